/*
 * Client for the user endpoints under "me". The constructor asks RetrofitManager for its custom
 * Retrofit instance and creates one IUserServer proxy. Each public method then forwards its
 * arguments to a proxy method, sometimes adding fixed query values or choosing between two
 * overloads by its input. Methods return the proxy's Single as it is, without mapping it.
 */
package com.bratanix.android.nakedfit.infraestructure.networking.implementation;

import com.bratanix.android.nakedfit.domain.model.GraphData;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.domain.model.ScannerHardwareInformation;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.model.UserRole;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.ScanCredentialsRequestDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.ScanStatusDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.UserRegisterDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.UserTokenDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.RetrofitManager;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.UserServer;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * This class implements the communication through REST with the servers
 */
public class UserServerImpl extends BaseServerImpl implements UserServer {

    protected final static String TAG = "UserServerImpl";
    /**
     * Retrofit proxy for IUserServer; it is created once in the constructor and shared by every
     * endpoint method.
     */
    private IUserServer mIUserServer;

    @Inject
    UserServerImpl(RetrofitManager retrofitManager) {
        super(retrofitManager);

        // Every endpoint below uses the base URL, converters and call adapter of the instance from
        // getCustomRetrofit(). The Single return types require that instance to have an RxJava
        // call adapter.
        mIUserServer = mRetrofitManager.getCustomRetrofit().create(IUserServer.class);
    }

    @Override
    public Single<User> getCurrentUser() {
        return mIUserServer.getCurrentUser();
    }

    /**
     * The response body is read as a map of String keys to Integer values.
     */
    @Override
    public Single<HashMap<String, Integer>> getRaces(){
        return mIUserServer.getRaces();
    }

    /**
     * Picks one of two register overloads by raceOther. With a non-empty value the form includes
     * raceOther; otherwise that field is left out. Retrofit already skips a null field, so the
     * branch matters for an empty string: "" sends no raceOther= pair at all. Each element of race
     * becomes its own field, so {1, 3} sends race=1&race=3.
     */
    @Override
    public Single<UserRegisterDTO> register(String email, String birthday, String name, String lastName, String gender, String sex, String bodyShape, Integer[] race, String raceOther, int height, String units) {
        // Assigned in both branches below, so the initial null is never returned.
        Single <UserRegisterDTO> userRegisterDTO = null;


        if (raceOther!=null && !raceOther.isEmpty()){
            userRegisterDTO = mIUserServer.register(email,
                    birthday,
                    name,
                    lastName,
                    gender,
                    sex,
                    bodyShape,
                    race,
                    raceOther,
                    height,
                    units);
        }else{
            userRegisterDTO = mIUserServer.register(email,
                    birthday,
                    name,
                    lastName,
                    gender,
                    sex,
                    bodyShape,
                    race,
                    height,
                    units);
        }


        return userRegisterDTO;
    }

    /**
     * Requests scans newest first: direction DESC, ordered by createdAt, capped at 500 results.
     * The dates pass through in whatever format the caller uses, and Retrofit drops a null date
     * from the query.
     */
    @Override
    public Single<List<Scan>> getScans(String dateStart, String dateEnd) {
        return mIUserServer.getScans("DESC", "createdAt", dateStart, dateEnd, 500);
    }

    /**
     *
     * @return Baseline scan
     */
    @Override
    public Single<Scan> getBaseline() {
        return mIUserServer.getBaseline();
    }

    /**
     * Posts the id as the captureId form field to me/baseline; the reply is read as an untyped
     * Object.
     */
    @Override
    public Single<Object> setBaseline(int captureId) {
        return mIUserServer.setBaseline(captureId);
    }

    /**
     * Sends scanCode and the annotations text as two form fields to me/scans/annotations.
     */
    @Override
    public Single<Object> addTagToScan(String scanCode, String annotations) {
        return mIUserServer.addTagToScan(scanCode, annotations);
    }

    /**
     * Forwards to removeTagFromTag, which posts only the scan code to me/scans/annotations/remove.
     */
    @Override
    public Single<Object> removeTagFromScan(String scanCode) {
        return mIUserServer.removeTagFromTag(scanCode);
    }

    /**
     * The scan code travels as a query parameter. The reply wraps the credentials and a scan list;
     * see ScanCredentialsRequestDTO.
     */
    @Override
    public Single<ScanCredentialsRequestDTO> getScanCredentials(String scanCode) {
        return mIUserServer.getScanCredentials(scanCode);
    }

    /**
     * Posts the device hash as a form field to me/scans and returns the userToken from the body.
     * The path me/scans is shared with getScans and deleteScan, and the HTTP method tells them
     * apart: POST here, GET and DELETE there.
     */
    @Override
    public Single<UserTokenDTO> getUserToken(String deviceHash) {
        return mIUserServer.getUserToken(deviceHash);
    }

    /**
     * Takes no scan code; GET me/scans/status answers with a single ScanStatusDTO.
     */
    @Override
    public Single<ScanStatusDTO> getScanStatus() {
        return mIUserServer.getScanStatus();
    }

    /**
     * A null comment selects the overload without the reason field. Any other value, including an
     * empty string, is sent as reason. Both overloads send DELETE to me/scans with a form body.
     */
    @Override
    public Single<Object> deleteScan(String scanCode, String comment) {
        if (comment != null)
            return mIUserServer.deleteScan(scanCode, comment);
        else
            return mIUserServer.deleteScan(scanCode);
    }

    /**
     * Posts every profile field read from user to me, including phone, which register never sends.
     * user must be non-null, or the getters throw before any request is built. Retrofit leaves any
     * null string value out of the form.
     */
    @Override
    public Single<User> updateUser(User user) {
        Single <User> userUpdated = null;
        userUpdated = mIUserServer.updateUser(user.getEmail(), user.getPhone(), user.getBirthday(), user.getName(), user.getLastName(), user.getGender(), user.getSex(), user.getBodyShape(), user.getRacesI(), user.getRaceOtherS(), user.getHeight(), user.getUnit());
        return userUpdated;
    }

    /**
     * deviceHash fills the {deviceHash} path segment, which Retrofit URL-encodes by default.
     */
    @Override
    public Single<ScannerHardwareInformation> getScannerHardwareInformation(String deviceHash) {
        return mIUserServer.getScannerHardwareInformation(deviceHash);
    }

    /**
     * Reads the list from /me/roles/available; see the note on that endpoint below about its
     * leading slash.
     */
    @Override
    public Single<List<UserRole>> getUserRoles() {
        return mIUserServer.getUserRoles();
    }

    /**
     * Sends only the role's id, as the {roleId} path segment of a PUT.
     */
    @Override
    public Single<Object> addRoleToUser(UserRole userRole) {
        return mIUserServer.addRoleToUser(userRole.getId());
    }

    /**
     * Sends only the role's id, as the {roleId} path segment of a DELETE.
     */
    @Override
    public Single<Object> removeRoleFromUser(UserRole userRole) {
        return mIUserServer.removeRoleFromUser(userRole.getId());
    }

    /**
     * Retrofit definition of the server endpoints
     */
    interface IUserServer {

        @GET("me")
        Single<User> getCurrentUser();

        @GET("me/races")
        Single<HashMap<String, Integer>> getRaces();

        @FormUrlEncoded
        @POST("me/register")
        Single<UserRegisterDTO> register(
                @Field("email") String email,
                @Field("birthDate") String birthday,
                @Field("firstName") String name,
                @Field("lastName") String lastName,
                @Field("gender") String gender,
                @Field("sex") String sex,
                @Field("bodyShape") String bodyshape,
                @Field("race") Integer race[],
                @Field("height") int heigth,
                @Field("units") String units
        );
        @FormUrlEncoded
        @POST("me/register")
        Single<UserRegisterDTO> register(
                @Field("email") String email,
                @Field("birthDate") String birthday,
                @Field("firstName") String name,
                @Field("lastName") String lastName,
                @Field("gender") String gender,
                @Field("sex") String sex,
                @Field("bodyShape") String bodyshape,
                @Field("race") Integer race[],
                @Field("raceOther") String raceOther,
                @Field("height") int heigth,
                @Field("units") String units
        );

        @FormUrlEncoded
        @POST("me")
        Single<User> updateUser(
                @Field("email") String email,
                @Field("phone") String phone,
                @Field("birthDate") String birthday,
                @Field("firstName") String name,
                @Field("lastName") String lastName,
                @Field("gender") String gender,
                @Field("sex") String sex,
                @Field("bodyShape") String bodyshape,
                @Field("race") Integer race[],
                @Field("raceOther") String raceOther,
                @Field("height") int heigth,
                @Field("units") String units
        );

        @GET("me/scans")
        Single<List<Scan>> getScans(@Query("direction") String direction,
                                     @Query("order") String order,
                                     @Query("dateStart") String dateStart,
                                     @Query("dateEnd") String dateEnd,
                                     @Query("limit") int limit);



        @GET("me/baseline")
        Single<Scan> getBaseline();

        @FormUrlEncoded
        @POST("me/baseline")
        Single<Object> setBaseline(@Field("captureId") int captureId);

        @FormUrlEncoded
        @POST("me/scans/annotations")
        Single<Object> addTagToScan(@Field("scanCode") String scanCode, @Field("annotations") String annotations);

        @FormUrlEncoded
        @POST("me/scans/annotations/remove")
        Single<Object> removeTagFromTag(@Field("scanCode") String scanCode);

        @FormUrlEncoded
        @HTTP(method = "DELETE", path = "me/scans", hasBody = true)
        Single<Object> deleteScan(@Field("scanCode") String scanCode);

        @GET("me/scans/credentials")
        Single<ScanCredentialsRequestDTO> getScanCredentials(@Query("scanCode") String scanCode);

        @FormUrlEncoded
        @HTTP(method = "DELETE", path = "me/scans", hasBody = true)
        Single<Object> deleteScan(@Field("scanCode") String scanCode, @Field("reason") String reason);

        @FormUrlEncoded
        @POST("me/scans")
        Single<UserTokenDTO> getUserToken(@Field("deviceHash") String deviceHash);

        @GET("me/scans/status")
        Single<ScanStatusDTO> getScanStatus();

        @GET("me/hardware/{deviceHash}")
        Single<ScannerHardwareInformation> getScannerHardwareInformation(@Path("deviceHash") String deviceHash);

        /**
         * The leading slash makes this path resolve from the host root, so any path segment in the
         * base URL is dropped, unlike the relative me/... paths. The same holds for the two role
         * endpoints below.
         */
        @GET("/me/roles/available")
        Single<List<UserRole>> getUserRoles();

        @PUT("/me/roles/{roleId}")
        Single<Object> addRoleToUser(@Path("roleId") int userRoleId);

        @DELETE("/me/roles/{roleId}")
        Single<Object> removeRoleFromUser(@Path("roleId") int userRoleId);

        /**
         * timezoneOffset goes out as a plain query string, exactly as the caller passes it.
         */
        @GET("me/scans/graphs")
        Single<List<GraphData>> getGraphsData(@Query("timezoneOffset") String timezoneOffset, @Query("limit") int limit);
    }

    /**
     * Same mapping as the one in ScanServerImpl: fromInt returns the matching constant or null.
     * For example, 200001 gives INVALID_CREDENTIALS and any other code gives null.
     */
    public enum Subcode {
        INVALID_CREDENTIALS (200001);
        private int mSubcode;

        private Subcode(int subcode) { mSubcode = subcode; }
        public static Subcode fromInt(int subcode) {
            for (Subcode e : Subcode.values()) {
                if (e.getSubcode() == subcode) {
                    return e;
                }
            }
            return null;
        }

        public int getSubcode() { return mSubcode; }
    }

    /**
     * Forwards the timezone offset and caps the result at 500 entries, the same limit getScans
     * uses.
     */
    @Override
    public Single<List<GraphData>> getGraphsData(String timezoneOffset){
        return mIUserServer.getGraphsData(timezoneOffset, 500);
    }
}
