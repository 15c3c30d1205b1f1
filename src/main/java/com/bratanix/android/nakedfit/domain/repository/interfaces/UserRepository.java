/*
 * Declares user data access in two styles: server operations return an RxJava Single that emits
 * one result or an error, while cache accessors for scans, baseline, races and user roles return
 * values directly. Several operations come in pairs, such as addTagToScan with addTagToScanInCache
 * and removeTagFromScan with removeTagFromCachedScan, so a caller changing a scan tag can update
 * both the remote copy and the cached list.
 */
package com.bratanix.android.nakedfit.domain.repository.interfaces;

import com.bratanix.android.nakedfit.domain.model.GraphData;
import com.bratanix.android.nakedfit.domain.model.Race;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.domain.model.ScannerHardwareInformation;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.model.UserRole;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.ScanCredentialsRequestDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.ScanStatusDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.UserRegisterDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.UserTokenDTO;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public interface UserRepository {

    Single<List<Scan>> getScans(String startDate, String endDate);

    /**
     * Races come back here as a map of String to Integer, while the cache holds a list of Race
     * objects.
     */
    Single<HashMap<String, Integer>> getRaces();

    /**
     * Registration takes races as an array of numeric ids, weight as whole kilograms and the time
     * zone as an id string.
     */
    Single<UserRegisterDTO> register(String firstName, String lastName, String email, String password, String sex,
                                     String dob, String zipCode, Integer[] raceIds, String country, int measuredWeightInKg,
                                     String timezoneID);

    Single<User> getCurrentUser();

    /**
     * The baseline is set by an int scan id, while the tag calls take scan ids as strings.
     */
    Single<Object> setBaseline(int scanId);

    int getCachedBaseline();

    void setCachedBaseline(int cachedBaseline);

    Single<Scan> getBaseline();

    Single<Object> addTagToScan(String tag, String scanId);

    Single<Object> removeTagFromScan(String scanId);

    Single<Object> deleteScan(String sessionId, String userId);

    Single<User> updateUser(User user);

    Single<UserTokenDTO> getUserToken(String idtoken);

    void setCachedScans(List<Scan> allAvailableScans);

    List<Scan> getCachedScans();

    Scan getFirstScan();

    Scan getScan(Date reminderDate);

    Scan getScanBaseline();

    void addTagToScanInCache(String tag, String scanId);

    void removeTagFromCachedScan(String scanId);

    Single<ScanCredentialsRequestDTO> getScanCredentials(String sessionId);

    Single<ScanStatusDTO> getScanStatus();

    boolean isFirstScanOfTheDay(Scan scan);

    Single<List<GraphData>> getGraphsData(String period);

    void setCachedUserRoles(List<UserRole> cachedUserRoles);

    ArrayList<Race> getCachedRaces();

    void setCachedRaces(ArrayList<Race> cachedRaces);

    Single<List<UserRole>> getUserRoles();

    Single<Object> addRoleToUser(UserRole role);

    Single<Object> removeRoleFromUser(UserRole role);

    List<UserRole> getCachedUserRoles();

    Single<ScannerHardwareInformation> getScannerHardwareInformation(String serialNumber);

}
