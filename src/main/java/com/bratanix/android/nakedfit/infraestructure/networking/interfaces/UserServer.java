/*
 * Declares the user-side server calls, each returning an RxJava Single that emits one value or one
 * error. The calls cover the current user, roles, baseline scan, scan list and tags, scan status
 * and credentials, token lookup by request id, scanner hardware by serial, graph data and
 * registration. Callers subscribe to the returned Single to run a call.
 */
package com.bratanix.android.nakedfit.infraestructure.networking.interfaces;

import com.bratanix.android.nakedfit.domain.model.GraphData;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.domain.model.ScannerHardwareInformation;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.model.UserRole;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.ScanCredentialsRequestDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.ScanStatusDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.UserRegisterDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.UserTokenDTO;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

public interface UserServer {

    /**
     * Emits a map from String keys to Integer values. The meaning of the keys is set by the
     * implementing server.
     */
    Single<HashMap<String, Integer>> getRaces();

    Single<User> getCurrentUser();

    Single<User> updateUser(User user);

    Single<ScanStatusDTO> getScanStatus();

    Single<ScanCredentialsRequestDTO> getScanCredentials(String thingId);

    Single<Scan> getBaseline();

    /**
     * setBaseline takes a plain int, while getBaseline emits a whole Scan. Calls typed
     * Single<Object> give the caller success or error, and their emitted value has no declared
     * type.
     */
    Single<Object> setBaseline(int baseline);

    Single<List<UserRole>> getUserRoles();

    Single<Object> addRoleToUser(UserRole role);

    Single<Object> removeRoleFromUser(UserRole role);

    Single<Object> removeTagFromScan(String tagId);

    Single<Object> addTagToScan(String scanId, String tag);

    Single<List<Scan>> getScans(String userId, String type);

    Single<Object> deleteScan(String userId, String action);

    Single<UserTokenDTO> getUserToken(String requestId);

    Single<ScannerHardwareInformation> getScannerHardwareInformation(String serial);

    Single<List<GraphData>> getGraphsData(String userId);

    /**
     * The arguments are positional and eight of them are Strings, so callers must keep this exact
     * order. roles is a boxed Integer array, and year is a primitive int.
     */
    Single<UserRegisterDTO> register(
            String firstName,
            String lastName,
            String email,
            String password,
            String phoneNumber,
            String address,
            String city,
            Integer[] roles,
            String country,
            int year,
            String language
    );
}
