/*
 * Polls the backend for a scanner's hardware information while it updates its firmware, and sends
 * downloading, updated or failure broadcasts as the status changes. scheduleJob stores the device
 * hash, charge time and listener in static fields and resets the counters before handing the job
 * to JobScheduler, because the system creates the service instance itself and onStartJob can only
 * reach those values through the statics. onCreate injects dependencies and registers the status
 * receiver, and onDestroy unregisters it. finishJob ends the job on success or failure: it
 * disposes the polling subscription and clears mRestartServiceOnDestroy, so a later onStopJob does
 * not ask for a reschedule.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.application.NakedConfiguration;
import com.bratanix.android.nakedfit.ble.domain.model.ScaleChargingTime;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.util.RxUtils;
import com.bratanix.android.nakedfit.ui.broadcast.OTAStatusReceiver;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class OTAJobService extends JobService implements OTAStatusReceiver.OTAStatusReceiverListener {

    public static final String TAG = "OTAJobService" ;
    /**
     * Fixed id, so scheduleJob replaces any pending job of this service and cancelJob can find it.
     */
    private static final int JOB_ID = 1;
    /**
     * These statics are written only by scheduleJob. They are lost if the process dies, so a
     * persisted job that runs after a restart sees mTimeForChargeScale as null and stops at once.
     */
    private static String mDeviceHash;
    private static ScaleChargingTime mTimeForChargeScale;
    private static OTAJobServiceListener mListener;

    /**
     * Value returned by onStopJob. It stays true while polling should resume after a system stop,
     * and becomes false once the job has ended on purpose.
     */
    private boolean mRestartServiceOnDestroy = true;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Counts poll responses, one per interval tick, not wall-clock minutes. It is compared against
     * 360 and against the charge-time threshold.
     */
    private static int mAmountOfMinutesUpdating ;
    /**
     * Static and reset in scheduleJob, so the DOWNLOADING broadcast goes out at most once per
     * scheduling.
     */
    private static boolean mIsDownloadingShowed;

    @Inject
    UserRepository mUserRepository;

    @Inject
    SharedPreferencesManager mSharedPreferencesManager;

    @Inject
    OTAStatusReceiver mOTAStatusReceiver;

    public static void scheduleJob(Context context, String deviceHash, ScaleChargingTime timeForChargeScale, OTAJobServiceListener listener) {

        mDeviceHash = deviceHash;
        mTimeForChargeScale = timeForChargeScale;
        mListener = listener;
        // Resetting here starts each new update with a fresh tick budget and lets the downloading
        // notice show again.
        mAmountOfMinutesUpdating = 0;
        mIsDownloadingShowed = false;

        Timber.i("scheduleJob");
        ComponentName serviceComponent =
                new ComponentName(context, OTAJobService.class);

        JobInfo.Builder builder =
                new JobInfo.Builder(JOB_ID, serviceComponent);
        builder.setRequiresDeviceIdle(false);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // A persisted job survives a reboot, but the statics above do not, which is why onStartJob
        // checks for null.
        builder.setPersisted(true);

        JobScheduler jobScheduler =
                (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    public static void cancelJob(Context context) {
        JobScheduler jobScheduler =
                (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        jobScheduler.cancel(JOB_ID);
    }

    @Override
    public void onCreate() {
        injectDependencies();
        // Registering in onCreate and unregistering in onDestroy ties the receiver to the lifetime
        // of the service instance.
        registerReceiver(mOTAStatusReceiver, OTAStatusReceiver.getIntentFilter());
    }

    @Override
    public void onDestroy() {
        Timber.d("Destroy JobService");
        unregisterReceiver(mOTAStatusReceiver);
        super.onDestroy();
    }

    private void injectDependencies() {
        DaggerOTAJobServiceComponent.builder()
                .appComponent(NakedApp.getAppComponent())
                .build().inject(this);
    }

    /**
     * Shared end point for success and failure. Disposing first stops further ticks from firing
     * after jobFinished, and passing false to jobFinished means no reschedule.
     */
    private void finishJob(JobParameters params) {
        Timber.d("finishJob");
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        mRestartServiceOnDestroy = false;
        jobFinished(params, false);
    }

    /**
     * Used both for the tick limit and for an OTA_FAILURE status, so both paths send the same
     * FAILURE broadcast and end the job.
     */
    private void onUpdateScannerFails(JobParameters params) {
        LogDNA.d("NLALERT CUSTOMER_SERVICE: OOBE OTA Failure timeout");
        Intent intent = new Intent("com.bratanix.android.nakedfit.ui.broadcast.FAILURE");
        sendBroadcast(intent);
        finishJob(params);
    }

    private void showDownloading(){
        if (!mIsDownloadingShowed) {
            mIsDownloadingShowed = true;
            Intent intent = new Intent("com.bratanix.android.nakedfit.ui.broadcast.DOWNLOADING");
            sendBroadcast(intent);
        }
    }


    @Override
    public boolean onStartJob(final JobParameters params) {
        Timber.d("onStartJob");
        // With no charge time there is nothing to compare against. Returning false tells
        // JobScheduler that no work is running.
        if (mTimeForChargeScale == null) {
            mRestartServiceOnDestroy = false;
            return false;
        }
        // Each tick of the 15-unit interval fetches fresh hardware information. flatMapSingle
        // keeps the responses in one stream, and the result is observed through the shared RxUtils
        // schedulers.
        mCompositeDisposable = new CompositeDisposable(Observable.interval(15L, NakedConfiguration.TIME_UNIT_SECONDS)
                .flatMapSingle(aLong -> mUserRepository.getScannerHardwareInformation(mDeviceHash))
                .compose(RxUtils.applyObservableSchedulers())
                .subscribe((information) -> {
                    Timber.d("OTAJobService -- Amount of minutes updating: %d", ++mAmountOfMinutesUpdating);
                    // Hard limit on how long to wait: the 360th response ends the job as a
                    // failure, whatever status it reports.
                    if (mAmountOfMinutesUpdating >= 360) {
                        onUpdateScannerFails(params);
                        return;
                    }
                    switch (information.getCoordinatorStatus()) {
                        case "SHUTTING_DOWN":
                            Timber.d("Scanner Update State -- Coordinator Status: Shutting down...");
                            break;
                        case "ONLINE":
                            String newOSVersion = information.getOsVersion();
                            String lastOSVersion = mSharedPreferencesManager.getString("SPScannerOSVersion");
                            // Going ONLINE with a different OS version than the one saved counts
                            // as updated only after enough ticks have passed. An unchanged version
                            // means the update is still pending.
                            if (!newOSVersion.equals(lastOSVersion)) {
                                // The threshold is four ticks per unit of the charge time. For
                                // example, a charge time of 5 needs 20 responses before UPDATED is
                                // sent.
                                if (mAmountOfMinutesUpdating >= (mTimeForChargeScale.getTimeForCharge() * 4)) {
                                    Intent intent = new Intent("com.bratanix.android.nakedfit.ui.broadcast.UPDATED");
                                    sendBroadcast(intent);
                                    finishJob(params);
                                }else{
                                    showDownloading();
                                }
                            } else {
                                showDownloading();
                            }
                            break;
                        case "OFFLINE":
                            Timber.d("Scanner Update State -- Coordinator Status; Coordinator Offline");
                            break;
                        case "NOT_SET":
                            Timber.d("Scanner Update State -- Coordinator Status; Coordinator Not Set");
                            break;
                        case "OTA_FAILURE":
                            onUpdateScannerFails(params);
                            break;
                    }
                }, e -> {
                    Timber.d( "CheckScannerUpdateState Error: %s", e.getMessage());
                    LogDNA.e("CheckScannerUpdateState Error ", e);
                    // An error ends the polling stream. Passing true asks JobScheduler to run the
                    // job again with its backoff, while the statics keep their current counter.
                    jobFinished(params, true);
                }));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Timber.d("OTAJobService -- onStopJob executed");
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        // True asks the system to reschedule. It stays true unless finishJob ran or the start was
        // aborted.
        return mRestartServiceOnDestroy;
    }

    //region Implementation OTAStatusReceiverListener
    @Override
    public void showScannerUpdated() {
        // Each forwarder checks for null because scheduleJob may have received no listener or may
        // never have run in this process.
        if (mListener != null) {
            mListener.showScannerUpdated();
        }
    }

    @Override
    public void showDownloadingFirmWare() {
        if (mListener!= null) {
            mListener.showDownloadingFirmWare();
        }
    }

    @Override
    public void showUpdateFailed() {
        if (mListener != null) {
            mListener.showUpdateFailed();
        }
    }
    //endregion

    public interface OTAJobServiceListener {
        void showScannerUpdated();
        void showDownloadingFirmWare();
        void showUpdateFailed();
    }
}
