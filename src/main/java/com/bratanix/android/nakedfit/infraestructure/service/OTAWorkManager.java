/*
 * Tracks a scanner firmware update by chaining one-time OTAStatusWorker requests through
 * WorkManager and reacting to their output in LiveData observers. createOTAWorkManager starts a
 * polling loop through startOTAWork, where processOTAStatus either enqueues another check or ends
 * the flow. It also enqueues a long final check read by processOTAFail and, unless the charging
 * time is SCALE_5_PERCENT, a charging-time check read by processScaleCharging. The three readers
 * share mListener, mIsScaleCharged and the OS version stored in preferences, so
 * createOTAWorkManager must run before any observer fires. Both terminal paths call cancelAllWork.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import androidx.lifecycle.LifecycleOwner;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.application.NakedConfiguration;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingTime;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;

import java.util.Arrays;

import javax.inject.Inject;

import timber.log.Timber;

/**
 *
 * Manages the firmware update procedure using {@link OTAStatusWorker} and the Work Manager
 *
 * Checks the firmware update status from {@link OTAWorkManager#processOTAStatus(String, LifecycleOwner, WorkInfo)},
 * if it is not updated, the check is restarted with {@link OTAWorkManager#startOTAWork(String, LifecycleOwner)}
 *
 * If the total updating time has passed, the process will be stopped and {@link OTAWorkListener#showUpdateFailed()}
 * will be called to notify the user that the scale's firmware might not have been updated correctly
 *
 * */
public class OTAWorkManager  {

    /**
     * showDownloadingFirmWare fires at most once per createOTAWorkManager call, showScannerUpdated
     * only once the scale counts as charged, and showUpdateFailed on any terminal failure.
     */
    public interface OTAWorkListener {
        void showDownloadingFirmWare();

        void showScannerUpdated();

        void showUpdateFailed();
    }

    private ScaleChargingTime mTimeForChargeScale;
    private OTAWorkListener mListener;

    /**
     * Guards showDownloading so repeated polls that still see the old version notify the listener
     * only once.
     */
    private boolean mIsDownloadingShowed;

    /**
     * Gates onScannerUpdated. It is true at once for SCALE_5_PERCENT; otherwise it becomes true
     * only when the charging check finishes with both output keys present.
     */
    private boolean mIsScaleCharged;

    /**
     * Set by injectDependencies during construction and read for the stored "SPScannerOSVersion"
     * value, which every status reader compares with the version the worker reports.
     */
    @Inject
    SharedPreferencesManager mSharedPreferencesManager;

    /**
     * Injection runs here so the preferences field is already set before any observer registered
     * later can read it.
     */
    public OTAWorkManager() {
        injectDependencies();
    }

    private void injectDependencies() {
        // Requires NakedApp.getAppComponent() to be ready, since the component takes the
        // preferences binding from it.
        DaggerOTAWorkManagerComponent.builder()
                .appComponent(NakedApp.getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Starts the repeated OTA status check and enqueues the final check after the update timeout
     * and, if the scale is not charged, after the scale charging time
     *
     */
    public void createOTAWorkManager(String deviceHashKey, LifecycleOwner lifecycleOwner, ScaleChargingTime timeForChargeScale, OTAWorkListener otaWorkListener) {
        LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- " + "WorkManager Created");

        mTimeForChargeScale = timeForChargeScale;

        mListener = otaWorkListener;

        // Reset so a new run can show the downloading state again even if an earlier run already
        // did.
        mIsDownloadingShowed = false;

        // Polling starts before the final and charging checks are built, and runs as separate
        // requests independent of them.
        startOTAWork(deviceHashKey, lifecycleOwner);

        // Final timeout check, delayed by 90 in NakedConfiguration.TIME_UNIT_MINUTES and read by
        // processOTAFail. The linear 5-second backoff applies only if the worker asks for a retry.
        OneTimeWorkRequest otaStatusWorker = new OneTimeWorkRequest.Builder(OTAStatusWorker.class)
                .setInitialDelay(90L, NakedConfiguration.TIME_UNIT_MINUTES)
                .setInputData(new Data.Builder().putString("device_hash_key", deviceHashKey).build())
                .setConstraints(getConstraints())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, NakedConfiguration.TIME_UNIT_SECONDS)
                .build();

        // Any value other than SCALE_5_PERCENT is treated as a scale that still needs charging
        // time.
        if (mTimeForChargeScale != ScaleChargingTime.SCALE_5_PERCENT) {
            mIsScaleCharged = false;

            //Enqueues a work to check the OTA update status after the Scale charging time
            LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- " + "Scale is not charged. Have to wait for: " + mTimeForChargeScale.getTimeForCharge());

            // Delayed by the enum's charging time in ScaleChargingTime.TIME_UNIT. It is enqueued
            // together with the final check as the first, parallel step of one chain.
            OneTimeWorkRequest chargeScaleStatusWorker = new OneTimeWorkRequest.Builder(OTAStatusWorker.class)
                    .setInitialDelay(mTimeForChargeScale.getTimeForCharge(), ScaleChargingTime.TIME_UNIT)
                    .setInputData(new Data.Builder().putString("device_hash_key", deviceHashKey).build())
                    .setConstraints(getConstraints())
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, NakedConfiguration.TIME_UNIT_SECONDS)
                    .build();

            //When the worker has finished, we can return if the scanner has updated
            WorkManager.getInstance().beginWith(Arrays.asList(otaStatusWorker, chargeScaleStatusWorker)).enqueue();

            // Observes the result of the scale charging check
            WorkManager.getInstance().getWorkInfoByIdLiveData(chargeScaleStatusWorker.getId()).observe(lifecycleOwner, (WorkInfo info) -> processScaleCharging(info));

        } else {
            // With no charging check, onScannerUpdated can complete as soon as a new version is
            // seen.
            mIsScaleCharged = true;
            LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- " + "Scale is charged");

            WorkManager.getInstance().enqueue(otaStatusWorker);
        }

        // Observes the result of the final OTA check
        WorkManager.getInstance().getWorkInfoByIdLiveData(otaStatusWorker.getId()).observe(lifecycleOwner, (WorkInfo info) -> processOTAFail(info));
    }

    /**
     * Only the first call per run reaches the listener; later calls see the flag already set.
     */
    private void showDownloading() {
        if (!mIsDownloadingShowed) {
            mIsDownloadingShowed = true;
            mListener.showDownloadingFirmWare();
        }
    }

    /**
     * Each call builds a new request and a new observer, so the loop continues only while
     * processOTAStatus keeps calling back here. Observers are bound to lifecycleOwner, so once
     * that owner is destroyed, later results are no longer delivered.
     */
    private void startOTAWork(String deviceHashKey, LifecycleOwner lifecycleOwner) {
        OneTimeWorkRequest otaStatusWorker = new OneTimeWorkRequest.Builder(OTAStatusWorker.class)
                .setInitialDelay(15L, NakedConfiguration.TIME_UNIT_SECONDS)
                .setInputData(new Data.Builder().putString("device_hash_key", deviceHashKey).build())
                .setConstraints(getConstraints())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, NakedConfiguration.TIME_UNIT_SECONDS)
                .build();

        WorkManager.getInstance().enqueue(otaStatusWorker);
        // Observes the result of the OTA status check
        WorkManager.getInstance().getWorkInfoByIdLiveData(otaStatusWorker.getId()).observe(lifecycleOwner, (WorkInfo info) -> processOTAStatus(deviceHashKey, lifecycleOwner, info));
    }

    /**
     * All checks wait until a network connection is available before they run.
     */
    private Constraints getConstraints() {
        return new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
    }

    /**
     * The observer also fires for non-finished states, which are ignored. If either output key is
     * missing, or the status matches no case, nothing is re-enqueued and this polling chain stops.
     */
    private void processOTAStatus(String deviceHashKey, LifecycleOwner lifecycleOwner, WorkInfo workInfo) {
        //Received the coordinator status
        if (workInfo != null && workInfo.getState().isFinished()) {
            String coordinatorStatus = workInfo.getOutputData().getString("coordinator_status_key");
            String scanOSVersion = workInfo.getOutputData().getString("os_version_key");

            if (coordinatorStatus != null && scanOSVersion != null) {
                switch (coordinatorStatus) {
                    case "ONLINE":
                        LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- COORDINATOR_STATUS_ONLINE with OsVersion: " + scanOSVersion);

                        // The same version as the stored one means the update is not applied yet,
                        // so polling continues. For example, stored "1.0" and reported "1.0" polls
                        // again, while a reported "1.1" calls onScannerUpdated. If the scale is
                        // not charged then, that call only logs and polling stops, leaving the
                        // outcome to the charging or final check.
                        if (scanOSVersion.equals(mSharedPreferencesManager.getString("SPScannerOSVersion"))) {
                            showDownloading();
                            startOTAWork(deviceHashKey, lifecycleOwner);
                        } else {
                            onScannerUpdated();
                        }

                        break;
                    // NOT_SET, OFFLINE and SHUTTING_DOWN are treated as not ready yet: each only
                    // logs and schedules another check.
                    case "NOT_SET":
                        Timber.d("Scanner Update State -- Coordinator Status; Coordinator Not Set");
                        LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- Coordinator Status; Coordinator Not Set");

                        startOTAWork(deviceHashKey, lifecycleOwner);

                        break;
                    case "OFFLINE":
                        Timber.d("Scanner Update State -- Coordinator Status; Coordinator Offline");
                        LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- Coordinator Status; Coordinator Offline");

                        startOTAWork(deviceHashKey, lifecycleOwner);

                        break;
                    case "SHUTTING_DOWN":
                        Timber.d("Scanner Update State -- Coordinator Status: Shutting down...");
                        LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- Coordinator Status: Shutting down...");

                        startOTAWork(deviceHashKey, lifecycleOwner);

                        break;
                    // Ends the whole flow with a failure without waiting for the timeout check.
                    case "OTA_FAILURE":
                        onUpdateScannerFails();

                        break;
                }
            }
        }
    }

    //Return Error
    private void processOTAFail(WorkInfo workInfo) {
        // Runs once after the timeout. Apart from ONLINE with a new version, every status with
        // both output keys present ends in failure.
        if (workInfo != null && workInfo.getState().isFinished()) {

            String coordinatorStatus = workInfo.getOutputData().getString("coordinator_status_key");
            String scanOSVersion = workInfo.getOutputData().getString("os_version_key");

            if (coordinatorStatus != null && scanOSVersion != null) {
                Timber.d("Scanner Update State -- " + "OTA FAILS");
                LogDNA.d(OTAWorkManager.class.getSimpleName() + "-- OTA FAILS with Coordinator Status: " + coordinatorStatus);

                // During the scale charging, the scanner might have been updated recently. We have to compare scan version
                switch (coordinatorStatus) {
                    case "ONLINE":
                        // A changed version means the update landed late, possibly during the
                        // charging time. If the scale is still not charged, onScannerUpdated only
                        // logs and no failure is shown.
                        if (!scanOSVersion.equals(mSharedPreferencesManager.getString("SPScannerOSVersion"))) {
                           onScannerUpdated();
                        } else {
                            Timber.d("OTAWorkManager -- OTA FAILS and the scale is charged: %s", String.valueOf(mIsScaleCharged));
                            LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- OTA FAILS and the scale is charged: " + String.valueOf(mIsScaleCharged));
                            onUpdateScannerFails();
                        }

                        break;

                    case "OFFLINE":
                    case "SHUTTING_DOWN":
                    case "NOT_SET":
                    // Unknown statuses fall into the failure branch here too, unlike in
                    // processOTAStatus.
                    default:
                        onUpdateScannerFails();

                        break;
                }
            }
        }
    }

    /**
     * Marks the scale as charged, then reports success only if the scanner is ONLINE with a new
     * version. Statuses that are not ready only log, leaving the outcome to later polls or the
     * final check.
     */
    private void processScaleCharging(WorkInfo workInfo) {
        if (workInfo != null && workInfo.getState().isFinished()) {
            String coordinatorStatus = workInfo.getOutputData().getString("coordinator_status_key");
            String scanOSVersion = workInfo.getOutputData().getString("os_version_key");

            if (coordinatorStatus != null && scanOSVersion != null) {
                // Must be set before onScannerUpdated below, or the success would only be logged.
                mIsScaleCharged = true;

                Timber.d("Scanner Update State -- Scale Charged");
                LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- Scale Charged");

                // During the scale charging, the scanner might have been updated recently
                switch (coordinatorStatus) {

                    case "ONLINE":

                        if (!scanOSVersion.equals(mSharedPreferencesManager.getString("SPScannerOSVersion"))) {
                            onScannerUpdated();
                        }

                        break;

                    case "OFFLINE":
                        Timber.d("Scanner Update State -- Coordinator Status; Coordinator Offline");
                        LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- Coordinator Status; Coordinator Offline");

                        break;
                    case "SHUTTING_DOWN":
                        Timber.d("Scanner Update State -- Coordinator Status: Shutting down...");
                        LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- Coordinator Status: Shutting down...");

                        break;
                    case "NOT_SET":
                        Timber.d("Scanner Update State -- Coordinator Status; Coordinator Not Set");
                        LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- Coordinator Status; Coordinator Not Set");

                        break;

                    case "OTA_FAILURE":

                        onUpdateScannerFails();

                        break;
                }
            }
        }
    }

    /**
     * Success reaches the listener only when mIsScaleCharged is true. Otherwise it just logs, and
     * a later reader has to see the new version again.
     */
    private void onScannerUpdated() {
        if (mIsScaleCharged) {
            LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- Scanner is updated");

            mListener.showScannerUpdated();

            // Cancels every enqueued request on the default WorkManager instance, including the
            // polling chain and any pending final or charging check.
            WorkManager.getInstance().cancelAllWork();
        } else {
            LogDNA.d(OTAWorkManager.class.getSimpleName() + " -- Scanner is updated but scale is not charged");
        }
    }

    /**
     * Notifies the listener, then cancels every request on the default WorkManager instance, so
     * further polling and checks stop.
     */
    private void onUpdateScannerFails() {
        LogDNA.d("NLALERT CUSTOMER_SERVICE: OOBE OTA Failure timeout");

        mListener.showUpdateFailed();

        WorkManager.getInstance().cancelAllWork();
    }
}
