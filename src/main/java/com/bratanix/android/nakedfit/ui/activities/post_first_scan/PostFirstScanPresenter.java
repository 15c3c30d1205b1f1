/*
 * Drives the screen shown after a first scan. It polls the cloud for the scan's processing status
 * on a Timer and maps each status onto a progress-bar state on the injected view. Once the status
 * is completed, it fetches the user's scans, picks one and downloads its file from S3 using
 * temporary credentials. Control flows from pullScanStatusFromCloud to startScanDownload(),
 * startScanDownload(Scan), getScanCredentials and getScanFile, each started from the previous
 * step's success callback. Shared state is the current Timer, a CompositeDisposable of network
 * subscriptions and a transfer parked while the view is in the background.
 */
package com.bratanix.android.nakedfit.ui.activities.post_first_scan;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.model.PendingFileTransfer;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FileManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.ScanStatusDTO;
import com.bratanix.android.nakedfit.infraestructure.util.RxUtils;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.activities.body_model.managers.ProgressBarManager;
import com.bratanix.android.nakedfit.ui.activities.comparator.ScanComparator;
import com.bratanix.android.nakedfit.ui.util.DateUtils;
import com.bratanix.android.nakedfit.ui.util.ExceptionUtils;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Presenter whose collaborators are all written into package-access fields after the empty
 * constructor returns, so none of them can be used from the constructor.
 */
@ActivityScoped
public class PostFirstScanPresenter extends BasePresenter implements
        PostFirstScan.Presenter {

    @Inject
    PostFirstScan.View mView;

    @Inject
    UserRepository mUserRepository;

    @Inject
    SharedPreferencesManager mSharedPreferencesManager;

    @Inject
    FileManager mFileManager;

    @Inject
    UserPoolManager mUserPoolManager;

    @Inject
    InternetManager mInternetManager;

    /**
     * Holds the subscriptions of every status poll, the scan-list request and the credentials
     * request; each poll tick adds one more entry.
     */
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();
    /**
     * Latest polling timer; it stays null until pullScanStatusFromCloud first runs.
     */
    private Timer mTimer;
    /**
     * Download parameters waiting for the view to reach the foreground; set in getScanCredentials
     * when the view is absent or in the background, and cleared as soon as getScanFile starts a
     * transfer.
     */
    private PendingFileTransfer mPendingFileTransfer;

    @Inject
    PostFirstScanPresenter() {
        // Do nothing.
    }

    @Override
    public void pullScanStatusFromCloud() {
        // Each call cancels the previous Timer and keeps only the latest one, which
        // cancelPullStatus stops.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The task captures this local rather than mTimer, so a terminal status cancels the timer
        // that ran the task even after a later call has replaced mTimer.
        final Timer timer = new Timer();
        mTimer = timer;
        // Poll the scan status immediately and then every 10 seconds.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick issues a fresh getScanStatus request; a status not matched by the
                // chain below leaves the bar unchanged and lets polling continue.
                mSubscriptions.add(mUserRepository
                        .getScanStatus()
                        .subscribe(
                                getScanStatusDTOS -> {
                                    Timber.d("Status of Progress Bar: %s ", getScanStatusDTOS.getStatus());
                                    // Statuses map onto bar states with the server's percent:
                                    // STATUS_CHECKING_YOUR_POSE to CHECKING_YOUR_POSE,
                                    // STATUS_PENDING to PROCESSING and STATUS_UPLOADING to
                                    // UPLOADING; e.g. a pending response with percent 40 shows
                                    // PROCESSING at 40.
                                    if (getScanStatusDTOS.getStatus().equals(ScanStatusDTO.STATUS_CHECKING_YOUR_POSE)) {
                                        LogDNA.d("Status of Progress Bar " + getScanStatusDTOS.getStatus());
                                        mView.updateProgressBar(ProgressBarManager.ProgressBarState.CHECKING_YOUR_POSE, getScanStatusDTOS.getPercent());
                                    } else if (getScanStatusDTOS.getStatus().equals(ScanStatusDTO.STATUS_PENDING)) {
                                        LogDNA.d("Status of Progress Bar " + getScanStatusDTOS.getStatus() + " " + getScanStatusDTOS.getPercent() + "%");
                                        mView.updateProgressBar(ProgressBarManager.ProgressBarState.PROCESSING, getScanStatusDTOS.getPercent());
                                    } else if (getScanStatusDTOS.getStatus().equals(ScanStatusDTO.STATUS_UPLOADING)) {
                                        LogDNA.d("Status of Progress Bar " + getScanStatusDTOS.getStatus() + " " + getScanStatusDTOS.getPercent() + "%");
                                        mView.updateProgressBar(ProgressBarManager.ProgressBarState.UPLOADING, getScanStatusDTOS.getPercent());
                                    } else if (getScanStatusDTOS.getStatus().equals(ScanStatusDTO.STATUS_COMPLETED)) {
                                        // The download is started before polling stops.
                                        startScanDownload();
                                        timer.cancel();
                                    } else if (getScanStatusDTOS.getStatus().equals(ScanStatusDTO.STATUS_ERRORED) || getScanStatusDTOS.getStatus().equals(ScanStatusDTO.STATUS_UPLOADING_ERROR)) {
                                        // Both the errored and upload-error statuses are terminal:
                                        // the bar shows an error and this timer schedules no
                                        // further polls.
                                        LogDNA.d("Status of Progress Bar " + getScanStatusDTOS.getStatus());
                                        mView.setErroredProgressBar();
                                        timer.cancel();
                                    }
                                },
                                e -> {
                                    // A failed request is handled like an errored scan, so a
                                    // single network failure ends polling until
                                    // pullScanStatusFromCloud is called again.
                                    LogDNA.e("Error Status Progress Bar ", e);
                                    Timber.d("Error Status Progress Bar: %s ", e.getMessage());
                                    mView.setErroredProgressBar();
                                    timer.cancel();
                                }
                        ));
            }
        }, 0, 10000);
    }

    @Override
    public void startScanDownload() {
        // Asks for every scan from a fixed start date up to the current date, formatted in UTC as
        // month-day-year, which is the form the end-date argument takes here.
        mSubscriptions.add(mUserRepository.getScans("01-01-2017", DateUtils.getFormatStringUTC(new Date(), "MM-dd-yyyy"))
                .doOnSubscribe(dispose -> {
                        }
                )
                .doFinally(() -> {
                        }
                )
                .subscribe(scans -> {
                            LogDNA.d("PostFirstScanFlow -- startScanDownload Success");
                            // Drops scans whose status is the string DELETED, sorts the rest with
                            // ScanComparator reversed, caches that list and downloads its first
                            // element, the scan ScanComparator ranks highest; e.g. three scans
                            // with one DELETED leave two, and whichever the comparator orders last
                            // is downloaded. An empty result still replaces the cache but starts
                            // no download.
                            Observable.just(scans)
                                    .flatMap(Observable::fromIterable)
                                    .filter((item) -> !item.getStatus().equals("DELETED"))
                                    .toList()
                                    .subscribe(scanList -> {
                                        Collections.sort(scanList, Collections.reverseOrder(new ScanComparator()));
                                        mUserRepository.setCachedScans(scanList);
                                        if (scanList.size() > 0) {
                                            startScanDownload(scanList.get(0));
                                        }
                                    });
                        },
                        e -> {
                            // The bar is moved to DOWNLOADING at 0 before being errored, the same
                            // sequence the credentials failure uses.
                            Timber.d("PostFirstScanFlow -- startScanDownload Error: %s", e.getMessage());
                            LogDNA.e("PostFirstScanFlow -- getScanCredentials Error: " + e.getMessage(), e);
                            mView.updateProgressBar(ProgressBarManager.ProgressBarState.DOWNLOADING, 0);
                            mView.setErroredProgressBar();
                        })
        );
    }

    /**
     * Only the scan code of the chosen scan is needed; it keys the credentials request.
     */
    private void startScanDownload(Scan scan) {
        getScanCredentials(scan.getScanCode());
    }

    private void getScanCredentials(String scanCode) {
        // An open ID token is fetched first and the credentials request runs only after it
        // succeeds; the token value itself is not passed on.
        mSubscriptions.add(
                mUserPoolManager.getOpenTokenId(mView.getContext())
                        .compose(RxUtils.applySingleSchedulers())
                        .flatMap(idToken -> mUserRepository
                                .getScanCredentials(scanCode)
                        )
                        .subscribe(
                                scanCredentialsDTO -> {
                                    Timber.d("PostFirstScanFlow -- getScanCredentials Success");
                                    LogDNA.d("PostFirstScanFlow -- getScanCredentials Success");

                                    // Access key, secret and session token come from the
                                    // response's credentials, while bucket and object key come
                                    // from its first scan entry only.
                                    PendingFileTransfer pendingFileTransfer = new PendingFileTransfer(scanCredentialsDTO.getScanCredentialsDTO().getCredentials().getAccessKeyId(),
                                            scanCredentialsDTO.getScanCredentialsDTO().getCredentials().getSecretAccessKey(),
                                            scanCredentialsDTO.getScanCredentialsDTO().getCredentials().getSessionToken(),
                                            scanCredentialsDTO.getScans().get(0).getS3().getBucket(),
                                            scanCredentialsDTO.getScans().get(0).getS3().getKey()
                                    );

                                    // A foreground view gets the download at once; otherwise the
                                    // parameters replace any earlier parked transfer and wait for
                                    // resumePendingDownload.
                                    if (mView != null && !mView.isInBackground()) {
                                        getScanFile(pendingFileTransfer.getAccessKey(),
                                                pendingFileTransfer.getSecretKey(),
                                                pendingFileTransfer.getSessionToken(),
                                                pendingFileTransfer.getBucket(),
                                                pendingFileTransfer.getObjectKey());
                                    } else {
                                        mPendingFileTransfer = pendingFileTransfer;
                                    }
                                },
                                e -> {
                                    // Errors here are logged and the bar is errored in its
                                    // downloading state, so a tap retries the download.
                                    HttpException httpException = ExceptionUtils.getHttpException(e);

                                    // ExceptionUtils unwraps an HttpException only to choose the
                                    // log message; the bar handling after the branch is the same
                                    // for both cases.
                                    if (httpException != null) {
                                        Timber.d("PostFirstScanFlow -- getScanCredentials HttpException: %s", httpException.getMessage());
                                        LogDNA.d("PostFirstScanFlow -- getScanCredentials HttpException: " + httpException.getMessage());
                                    } else {
                                        Timber.d("PostFirstScanFlow -- getScanCredentials Error: %s", e.getMessage());
                                        LogDNA.d("PostFirstScanFlow -- getScanCredentials Error: " + e.getMessage());
                                    }
                                    mView.updateProgressBar(ProgressBarManager.ProgressBarState.DOWNLOADING, 0);
                                    mView.setErroredProgressBar();

                                }
                        )
        );
    }

    private void getScanFile(String accessKey, String secretKey, String sessionToken, String bucket, String objectKey) {
        // Cleared first, so a later resumePendingDownload resumes this transfer through the file
        // manager instead of starting it again.
        mPendingFileTransfer = null;
        // The listener is attached to the object that getScanFile returns, and from here on its
        // callbacks alone drive the bar.
        mFileManager.getScanFile(accessKey, secretKey, sessionToken, bucket, objectKey).setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState transferState) {
                Timber.d("PostFirstScanFlow -- onStateChanged transferState= %s", transferState);
                LogDNA.d("PostFirstScanFlow -- onStateChanged transferState= " + transferState);
                // IN_PROGRESS shows DOWNLOADING at 0 and COMPLETED shows READY_TO_VIEW; any other
                // state changes nothing on the bar.
                if (transferState == TransferState.IN_PROGRESS) {
                    mView.updateProgressBar(ProgressBarManager.ProgressBarState.DOWNLOADING, 0);

                } else if (transferState == TransferState.COMPLETED) {
                    mView.updateProgressBar(ProgressBarManager.ProgressBarState.READY_TO_VIEW, 0);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Byte progress is only logged; the bar stays at the 0 set on IN_PROGRESS, e.g.
                // 512 of 2048 bytes is not shown as 25%.
                Timber.d("PostFirstScanFlow -- onProgressChanged bytesCurrent= %s bytesTotal = %s", bytesCurrent, bytesTotal);
                LogDNA.d("PostFirstScanFlow -- onProgressChanged bytesCurrent= " + bytesCurrent + ",bytesTotal = " + bytesTotal);
            }

            @Override
            public void onError(int id, Exception ex) {
                Timber.d("PostFirstScanFlow -- getScanFile onError id = %s", id);

                LogDNA.e("PostFirstScanFlow -- getScanFile onError id = " + id, ex);
                // After erroring the bar the file manager is told to finish its current transfer,
                // and the download-error dialog appears only while the device is online, so an
                // offline failure shows just the errored bar.
                mView.setErroredProgressBar();
                mFileManager.finishCurrentFileTransfer();
                if (mInternetManager.isOnline()) {
                    mView.showScanDownloadErrorDialog();
                }
            }
        });
    }

    @Override
    public void cancelPullStatus() {
        Timber.d("PostFirstScanFlow -- Pull status cancelled");
        LogDNA.d("PostFirstScanFlow --  Pull status cancelled");
        // Stops only the most recent timer; pullScanStatusFromCloud must have run before this
        // call, since mTimer starts out null.
        mTimer.cancel();
    }

    @Override
    public void resumePendingDownload() {
        // A transfer parked by getScanCredentials takes priority and is started fresh; otherwise
        // the file manager resumes whatever transfer it currently holds.
        if (mPendingFileTransfer != null) {
            getScanFile(
                    mPendingFileTransfer.getAccessKey(),
                    mPendingFileTransfer.getSecretKey(),
                    mPendingFileTransfer.getSessionToken(),
                    mPendingFileTransfer.getBucket(),
                    mPendingFileTransfer.getObjectKey()
            );
        } else {
            mFileManager.resumeCurrentFileTransfer();
        }
    }

    @Override
    public void pauseCurrentDownload() {
        // Delegates to the file manager; the else branch of resumePendingDownload is the matching
        // resume call.
        mFileManager.pauseCurrentFileTransfer();
    }
}
