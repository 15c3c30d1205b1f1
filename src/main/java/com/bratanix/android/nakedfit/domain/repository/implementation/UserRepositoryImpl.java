/*
 * Fronts the user server and keeps in-memory caches of scans, races, user roles and the baseline
 * capture id. Each network method returns the UserServer Single after passing it through
 * RxUtils.applySingleSchedulers. The cache methods work on whatever lists callers set. A baseline
 * id of -1 means unset, and that value decides how getScanBaseline and the first-scan-of-day check
 * search the cached scans. Scan creation times are parsed from the "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
 * string format.
 */
package com.bratanix.android.nakedfit.domain.repository.implementation;

import com.bratanix.android.nakedfit.domain.model.GraphData;
import com.bratanix.android.nakedfit.domain.model.Race;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.domain.model.ScannerHardwareInformation;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.model.UserRole;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.ScanCredentialsRequestDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.ScanStatusDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.UserRegisterDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.UserTokenDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.interfaces.UserServer;
import com.bratanix.android.nakedfit.infraestructure.util.RxUtils;
import com.bratanix.android.nakedfit.ui.util.DateUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UserRepositoryImpl implements UserRepository{
    private UserServer mUserServer;
    /**
     * The caches are filled only through their setters; nothing in this class loads them from the
     * server.
     */
    private List<UserRole> mCachedUserRoles;
    private ArrayList<Race> mCachedRaces;
    private List<Scan> mCachedScans;
    /**
     * -1 marks no cached baseline. getScanBaseline and getFirstScanOfDate branch on it.
     */
    private int mBaseline = -1;
    public UserRepositoryImpl(UserServer userServer){
        mUserServer = userServer;
    }

    @Override
    public Single<User> getCurrentUser() {
        // Server calls apply the shared scheduler transformer and return the result uncached.
        return mUserServer.getCurrentUser().compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public Single<HashMap<String, Integer>> getRaces() {
        return mUserServer.getRaces().compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public void setCachedRaces(ArrayList<Race> races) {
        mCachedRaces = races;
    }

    @Override
    public ArrayList<Race> getCachedRaces() {
        return mCachedRaces;
    }

    @Override
    public Single<UserRegisterDTO> register(String email, String password, String firstName, String lastName, String phoneNumber, String country, String zipCode, Integer[] grades, String race, int gender, String birthDate ) {
        return mUserServer.register(email, password, firstName, lastName ,phoneNumber ,country ,zipCode, grades, race, gender, birthDate).compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public Single<List<Scan>> getScans(String page, String filters){
        return mUserServer.getScans(page,filters).compose(RxUtils.applySingleSchedulers());
    }
    @Override
    public Single<List<GraphData>> getGraphsData(String page) {
        return mUserServer.getGraphsData(page).compose(RxUtils.applySingleSchedulers());
    }
    @Override
    public List<Scan> getCachedScans() {
        return mCachedScans;
    }

    /**
     * Get user baseline from cached scans
     * */
    @Override
    public Scan getScanBaseline() {
        // Needs both cached scans and a baseline id. When either is missing, or no cached scan has
        // that capture id, Scan.defaultBaseline() is returned. The lookup runs synchronously
        // through blockingFirst, and the field is copied first so the filter compares against the
        // value read on entry.
        if (mCachedScans != null && mBaseline != -1){

            final int finalBaseline = mBaseline;
            return Observable.just(mCachedScans)
                    .flatMap(Observable::fromIterable)
                    .filter(scan -> scan.getCaptureId() == finalBaseline)
                    .defaultIfEmpty(Scan.defaultBaseline())
                    .blockingFirst();
        } else {
            return Scan.defaultBaseline();
        }
    }


    @Override
    public void setCachedScans(List<Scan> scans) {
        mCachedScans = scans;
    }

    @Override
    public void setCachedBaseline(int baseline) {
        mBaseline = baseline;
    }

    @Override
    public int getCachedBaseline() {
        return mBaseline;
    }


    @Override
    public Single<Scan> getBaseline() {
        return mUserServer.getBaseline().compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public Single<Object> setBaseline(int scanCode) {
        return mUserServer.setBaseline(scanCode).compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public Single<Object> addTagToScan(String scanCode, String tag) {
        return mUserServer.addTagToScan(scanCode, tag).compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public void addTagToScanInCache(String scanCode, String tag) {
        // Requires the scan cache to be set. Every cached scan with a matching code gets the tag,
        // which mirrors addTagToScan locally without a server call.
        for (Scan scan : mCachedScans) {
            if (scan.getScanCode().equals(scanCode)) {
                scan.setAnnotations(tag);
            }
        }
    }

    @Override
    public Single<Object> removeTagFromScan(String scanCode) {
        return mUserServer.removeTagFromScan(scanCode).compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public void removeTagFromCachedScan(String scanCode) {
        // Uses the same matching as addTagToScanInCache, but sets the annotation to null.
        for (Scan scan : mCachedScans) {
            if (scan.getScanCode().equals(scanCode)) {
                scan.setAnnotations(null);
            }
        }
    }

    @Override
    public Scan getScan(Date scanDate) {
        // Requires the cache to be set. Returns the first cached scan whose parsed creation time
        // matches scanDate by DateUtils.hasSameDateAndTime, or null when none does.
        for (Scan scan : mCachedScans) {
            Date date = DateUtils.getDateFromDateFormat(scan.getCreatedAt(),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            if (DateUtils.hasSameDateAndTime(date, scanDate)){
                return scan;
            }
        }
        return null;
    }

    @Override
    public Single<ScanCredentialsRequestDTO> getScanCredentials(String scanCode) {
        return mUserServer.getScanCredentials(scanCode).compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public Single<UserTokenDTO> getUserToken(String userName) {
        return mUserServer.getUserToken(userName).compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public Single<ScanStatusDTO> getScanStatus() {
        return mUserServer.getScanStatus().compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public Single<Object> deleteScan(String scanCode, String removeType) {
        return mUserServer.deleteScan(scanCode, removeType).compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public Single<User> updateUser(User user) {
        return mUserServer.updateUser(user).compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public boolean isFirstScanOfTheDay(Scan validScan) {
        // True only when this scan's createdAt string equals that of the earliest scan found for
        // its day. With no such scan the answer is false.
        Scan firstScan = getFirstScanOfDate(validScan.getCreatedAt());
        return firstScan != null && validScan.getCreatedAt().equals(firstScan.getCreatedAt());
    }

    @Override
    public Single<ScannerHardwareInformation> getScannerHardwareInformation(String serialNumber) {
        return mUserServer.getScannerHardwareInformation(serialNumber).compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public Single<List<UserRole>> getUserRoles() {
        return mUserServer.getUserRoles().compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public Single<Object> addRoleToUser(UserRole role) {
        return mUserServer.addRoleToUser(role).compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public Single<Object> removeRoleFromUser(UserRole role) {
        return mUserServer.removeRoleFromUser(role).compose(RxUtils.applySingleSchedulers());
    }

    @Override
    public void setCachedUserRoles(List<UserRole> roles) {
        mCachedUserRoles = roles;
    }

    @Override
    public List<UserRole> getCachedUserRoles() {
        return mCachedUserRoles;
    }

    /**
     * Requires a non-empty cache; on an empty list the index is -1 and get throws.
     */
    @Override
    public Scan getFirstScan() {
        // Cached scans are ordered newest first, so the oldest one is last
        return mCachedScans.get(mCachedScans.size()-1);
    }

    /**
     * Returns the earliest cached scan created on the same day as the given date
     * */
    private Scan getFirstScanOfDate(String date){
        // With the cache, baseline and date all present, scans are matched by calendar day: both
        // dates are reformatted to "yyyy/MM/dd" and compared as strings. The reduce keeps the
        // strictly earlier scan of each pair, so for scans at 08:00 and 19:30 on that day the
        // 08:00 one wins. On equal times the later list element is kept. No match gives null
        // through blockingGet.
        if (mCachedScans != null && mBaseline != -1 && date != null){
            String formatDate = DateUtils.getFormatString(DateUtils.getDateFromDateFormat(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "yyyy/MM/dd");
            return Observable.fromIterable(mCachedScans)
                    .filter(scan -> DateUtils.getFormatString(DateUtils.getDateFromDateFormat(scan.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),"yyyy/MM/dd").equals(formatDate))
                    .reduce((scan1, second) -> {
                if (scan1 == null){
                    return second;
                } else {
                    if  (DateUtils.getDateFromDateFormat(scan1.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            .compareTo( DateUtils.getDateFromDateFormat(second.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")) <=
                            -1){
                        return scan1;
                    }
                    else {
                        return second;
                    }
                }
            }).blockingGet();
        } else {
            // Without a baseline, the oldest cached scan overall is returned, whatever its day.
            // Otherwise the result is null, for example with no cache, an empty cache, or a null
            // date while a baseline is set.
            if (mCachedScans != null && !mCachedScans.isEmpty() && mBaseline == -1){
                return getFirstScan();
            } else {
                return null;
            }
        }
    }

}
