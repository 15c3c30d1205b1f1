/*
 * WorkManager worker that makes one request for a scanner's hardware information and returns the
 * coordinator status and OS version as output Data. The device hash comes from the worker's input
 * data under DEVICE_HASH_KEY. Dependencies are injected in the constructor, before WorkManager
 * calls createWork. Errors never reach the Single; they become retry or failure results.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.ui.util.ExceptionUtils;

import io.reactivex.Single;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class OTAStatusWorker extends RxWorker {

    public static final String TAG = "OTAStatusWorker";
    /**
     * Input key for the device hash. The other two keys name the output values read by whoever
     * observes this work.
     */
    public static final String DEVICE_HASH_KEY = "device_hash_key";
    public static final String COORDINATOR_STATUS_KEY = "coordinator_status_key";
    public static final String OS_VERSION_KEY = "os_version_key";
    /**
     * Per instance, so each worker keeps the device hash from its own input data.
     */
    private String mDeviceHash;

    @Inject
    UserRepository mUserRepository;

    public OTAStatusWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Read before injection. If the key is absent, getString returns null and that null is
        // passed to the repository.
        mDeviceHash = workerParams.getInputData().getString(DEVICE_HASH_KEY);
        injectDependencies();
    }

    private void injectDependencies() {
        DaggerOTAStatusWorkerComponent.builder()
                .appComponent(NakedApp.getAppComponent())
                .build().inject(this);
    }

    @NonNull
    @Override
    public Single<ListenableWorker.Result> createWork() {
        // The returned Single always succeeds with a Result. map packs the two strings into output
        // Data, and onErrorReturn turns every error into retry or failure.
        return mUserRepository.getScannerHardwareInformation(mDeviceHash)
                .doOnSuccess(information -> {

                })
                .map(information -> {
                    Data data = new Data.Builder()
                            .putString(COORDINATOR_STATUS_KEY, information.getCoordinatorStatus())
                            .putString(OS_VERSION_KEY, information.getOsVersion())
                            .build();
                    return Result.success(data);
                })
                .onErrorReturn((e) -> {
                    Timber.d( "CheckScannerUpdateState Error: %s", e.getMessage());
                    LogDNA.e("CheckScannerUpdateState Error ", e);
                    HttpException exception = ExceptionUtils.getHttpException(e);
                    // Only an HTTP 401 found in the error leads to Result.retry, so WorkManager
                    // runs the worker again with its backoff. Every other error, including errors
                    // with no HTTP cause, ends as Result.failure.
                    if (exception != null  && exception.code() == 401) {
                        LogDNA.d("CheckScannerUpdateState Retrying...");
                        return Result.retry();
                    }
                    LogDNA.d("CheckScannerUpdateState Fails...");
                    return Result.failure();
                });
    }
}
