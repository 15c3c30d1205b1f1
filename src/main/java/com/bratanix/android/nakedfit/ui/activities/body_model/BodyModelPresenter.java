/*
 * Drives the body-model screen: it polls scan-processing status on a Timer, loads the user's
 * non-deleted scans into the repository cache, and downloads scan archives from S3 with temporary
 * credentials so the view can show one model or a before/after comparison. Index 0 of the cached
 * list is what getLastScan, getLastScanDate and the scan-code lookup fall back on. A download runs
 * in two steps: downloadScan fetches a token and then credentials and stores them in
 * mPendingFileTransfer, and getScanFile starts the transfer and reacts to its states. Tag, delete
 * and baseline calls update the server first and then the cache and the view. When one of the tag
 * or delete calls fails, its arguments go into a Bundle so that retryAction can replay it.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.prirelor.sdk.Moments;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.manager.interfaces.GraphManager;
import com.bratanix.android.nakedfit.domain.model.GraphIntervals;
import com.bratanix.android.nakedfit.domain.model.GraphItem;
import com.bratanix.android.nakedfit.domain.model.KeyStatType;
import com.bratanix.android.nakedfit.domain.model.PendingFileTransfer;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.UrlManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.FileManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.ScanCredentialsDTO;
import com.bratanix.android.nakedfit.infraestructure.networking.DTO.ScanStatusDTO;
import com.bratanix.android.nakedfit.infraestructure.util.RxUtils;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.activities.body_model.managers.ProgressBarManager;
import com.bratanix.android.nakedfit.ui.activities.comparator.ScanComparator;
import com.bratanix.android.nakedfit.ui.nlOpenGl.BodyPart;
import com.bratanix.android.nakedfit.ui.util.DateUtils;
import com.bratanix.android.nakedfit.ui.util.DateUtilsThreeten;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScoped
public class BodyModelPresenter extends BasePresenter implements BodyModel.Presenter {
    /**
     * Picks which comparison slot a download fills and which local file name it uses.
     * DOWNLOAD_MODEL is the single viewed scan. DOWNLOAD_COMPARE fills the before side and then
     * chains to the last scan as the after side. DOWNLOAD_COMPARE_BEFORE and
     * DOWNLOAD_COMPARE_AFTER replace one side, and DOWNLOAD_COMPARE_SAME fills both sides from one
     * file.
     */
    public enum DownloadType {
        DOWNLOAD_MODEL,
        DOWNLOAD_COMPARE,
        DOWNLOAD_COMPARE_BEFORE,
        DOWNLOAD_COMPARE_AFTER,
        DOWNLOAD_COMPARE_SAME
    }

    /**
     * Holds the scan code of a scan last seen in PENDING state; checkPendingMission reads it once
     * and then clears it.
     */
    private static final String SHARED_PREFERENCES_KEY_SCAN_CODE = "SPScanCode";

    /**
     * Operation tags handed to showErrorMessageAndRetry and matched again in retryAction, so each
     * value must stay identical in both places.
     */
    private static final String ADD_TAG = "add_tag";
    private static final String REMOVE_TAG = "remove_tag";
    private static final String DELETE_SCAN = "delete_scan";

    /**
     * Bundle keys carrying the failed call's arguments from the error handlers to retryAction.
     */
    private static final String SCAN_CODE_KEY = "scan_code_key";
    private static final String REASON_KEY = "reason_key";
    private static final String TAG_KEY = "tag_key";

    /**
     * Every Rx subscription started here is added to this container so that stop and destroy can
     * end them together.
     */
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    @Inject
    BodyModel.View mView;
    @Inject
    SessionRepository mSessionRepository;
    @Inject
    UserRepository mUserRepository;
    @Inject
    InternetManager mInternetManager;
    @Inject
    UserPoolManager mUserPoolManager;
    @Inject
    FileManager mFileManager;
    @Inject
    DateUtilsThreeten mDateUtils;
    @Inject
    GraphManager mGraphManager;
    @Inject
    SharedPreferencesManager mSharedPreferencesManager;

    /**
     * Credentials and target of the latest requested download. They are kept so that
     * resumePendingDownload can restart a transfer that was deferred or lost. The field is cleared
     * on completion, and on error when the progress bar is in use.
     */
    private PendingFileTransfer mPendingFileTransfer;
    /**
     * Status-polling timer from the most recent pullScanStatusFromCloud call.
     */
    private Timer mTimer;
    private Scan mCurrentScan;
    /**
     * Before and after scans of the comparison; in DOWNLOAD_COMPARE_SAME and loadSameScan both
     * fields point at the same scan.
     */
    private Scan mBeforeScan;
    private Scan mAfterScan;
    private String mBeforeScanFilePath;
    private String mAfterScanFilePath;
    private String mCachedScanFilePath;
    /**
     * Each flag turns true only when its side's file is ready, or, for the after side, when no
     * after download is needed; areBothScansLoaded combines them.
     */
    private boolean mIsBeforeLoaded;
    private boolean mIsAfterLoaded;
    /**
     * Set when polling sees a completed scan. While it is true, a DOWNLOAD_MODEL completion moves
     * the progress bar to READY_TO_VIEW instead of showing the model, and transfer errors go to
     * the progress bar instead of a dialog.
     */
    private boolean mShowDownloadingProgress = false;
    /**
     * Turns true when a scan is selected through startScanDownload(Scan) and false again after a
     * successful delete.
     */
    private boolean mHasScans = false;

    @Inject
    BodyModelPresenter() {
        mIsBeforeLoaded = false;
        mIsAfterLoaded = false;
    }

    @Override
    public void stop() {
        // Once a CompositeDisposable is disposed, anything added to it later is disposed at once,
        // so subscriptions started after stop deliver nothing.
        mSubscriptions.dispose();
    }

    @Override
    public void pullScanStatusFromCloud(boolean enteredFromCheckStatus) {
        // Each call cancels the previous Timer and keeps only the latest one, so cancelPullStatus
        // stops the Timer from the most recent call.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The callbacks capture this local timer, not mTimer, so a finished or failed poll stops
        // its own timer even if a later call has already replaced the field.
        final Timer timer = new Timer();
        mTimer = timer;

        // The first check runs immediately and then every 10000 ms on the Timer's background
        // thread; each tick starts a fresh status request.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mSubscriptions.add(mUserRepository.getScanStatus()
                        .subscribe(scanStatusDTO -> {
                            LogDNA.d("Status of Progress Bar " + scanStatusDTO.getStatus());
                            Timber.d("Status of Progress Bar: %s ", scanStatusDTO.getStatus());

                            // Each of the three in-flight statuses shows the bar with the server's
                            // percent; only PENDING also saves the scan code for
                            // checkPendingMission.
                            if (scanStatusDTO.getStatus().equals(ScanStatusDTO.STATUS_CHECKING_YOUR_POSE)) {
                                mView.showProgressBar();
                                mView.updateProgressBar(ProgressBarManager.ProgressBarState.CHECKING_YOUR_POSE, scanStatusDTO.getPercent());
                            } else if (scanStatusDTO.getStatus().equals(ScanStatusDTO.STATUS_PENDING)) {
                                mView.showProgressBar();
                                mView.updateProgressBar(ProgressBarManager.ProgressBarState.PROCESSING, scanStatusDTO.getPercent());
                                mSharedPreferencesManager.save(SHARED_PREFERENCES_KEY_SCAN_CODE, scanStatusDTO.getScanCode());
                            } else if (scanStatusDTO.getStatus().equals(ScanStatusDTO.STATUS_UPLOADING)) {
                                mView.showProgressBar();
                                mView.updateProgressBar(ProgressBarManager.ProgressBarState.UPLOADING, scanStatusDTO.getPercent());
                            } else if (scanStatusDTO.getStatus().equals(ScanStatusDTO.STATUS_COMPLETED)) {
                                // The finished scan is downloaded only if the user is watching
                                // progress or came from a status check; otherwise polling just
                                // stops silently.
                                if (mView.isProgressBarVisible() || enteredFromCheckStatus) {
                                    mShowDownloadingProgress = true;
                                    startScanDownload();
                                }

                                timer.cancel();
                            } else if (scanStatusDTO.getStatus().equals(ScanStatusDTO.STATUS_ERRORED) || scanStatusDTO.getStatus().equals(ScanStatusDTO.STATUS_UPLOADING_ERROR)) {
                                // Both error statuses mark the bar as failed and drop the saved
                                // scan code, so no mission dialog is offered for that scan.
                                mView.setErroredProgressBar();
                                mSharedPreferencesManager.remove(SHARED_PREFERENCES_KEY_SCAN_CODE);
                                timer.cancel();
                            }

                        }, throwable -> {
                            // A failed status request also cancels this timer, so polling does not
                            // retry after a network error.
                            LogDNA.e("Error Status Progress Bar ", throwable);
                            Timber.d("Error Status Progress Bar: %s ", throwable.getMessage());
                            timer.cancel();
                        }));
            }
        }, 0, 10000);
    }

    @Override
    public void cancelPullStatus() {
        // Only the timer from the most recent pullScanStatusFromCloud call is cancelled.
        this.mTimer.cancel();
    }

    @Override
    public void startScanDownload() {
        // Requests every scan from a fixed start date up to today, formatted in UTC as MM-dd-yyyy.
        // Scans marked DELETED are dropped, and the rest are sorted and cached.
        mSubscriptions.add(mUserRepository.getScans("01-01-2017", DateUtils.getFormatStringUTC(new Date(), "MM-dd-yyyy"))
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(scans -> {
                    // toList always emits exactly one list, which is empty when every scan was
                    // deleted; that empty case sends the user to the welcome screen.
                    Observable.fromIterable(scans)
                            .filter(scan -> !scan.getStatus().equals("DELETED"))
                            .toList()
                            .subscribe(auxiliarScan -> {

                                if (!auxiliarScan.isEmpty()) {
                                    // Sorted in the reverse of ScanComparator's order before
                                    // caching, because the rest of the presenter treats index 0 as
                                    // the last scan.
                                    Collections.sort(auxiliarScan, Collections.reverseOrder(new ScanComparator()));
                                    mUserRepository.setCachedScans(auxiliarScan);

                                    if (mView.isMainContentLoaded() && auxiliarScan.size() > 0) {
                                        mView.onDateSelected(getLastScan(), false);
                                    }
                                } else {
                                    mView.goToWelcomeScreen();
                                }
                            });
                }, throwable -> {
                    Timber.d("Error Start Scan Download: %s", throwable.getMessage());
                }));
    }

    @Override
    public void startScanDownload(Scan mCurrentScan) {
        // Records the selection and then starts two independent requests: the DOWNLOAD_MODEL file
        // download and the graph data for this scan.
        this.mCurrentScan = mCurrentScan;
        mHasScans = true;

        mView.setTagOptionToMenu(mCurrentScan.getAnnotations());

        startScanDownload(mCurrentScan, DownloadType.DOWNLOAD_MODEL);
        generateChartLists(mCurrentScan);
    }

    @Override
    public void pauseCurrentDownload() {
        mFileManager.pauseCurrentFileTransfer();
    }

    @Override
    public void resumePendingDownload() {
        // UNKNOWN means the file manager holds no live transfer. In that case a saved pending
        // transfer is started afresh with its stored credentials, for example one that
        // downloadScan deferred while the view was in the background. Otherwise the manager's
        // current transfer is resumed.
        if (mFileManager.getCurrentFileTransferState() == TransferState.UNKNOWN && mPendingFileTransfer != null)
            getScanFile(mPendingFileTransfer.getAccessKey(),
                    mPendingFileTransfer.getSecretKey(),
                    mPendingFileTransfer.getSessionToken(),
                    mPendingFileTransfer.getBucket(),
                    mPendingFileTransfer.getObjectKey(),
                    mPendingFileTransfer.getDownloadType());
        else
            mFileManager.resumeCurrentFileTransfer();
    }

    @Override
    public String getCachedScanFilePath() {
        return mCachedScanFilePath;
    }

    @Override
    public void checkPendingMission() {
        // The dialog is shown only when the saved code equals the current scan's code. The key is
        // removed in every case, so a saved code can trigger the dialog at most once.
        if (mSharedPreferencesManager.getString(SHARED_PREFERENCES_KEY_SCAN_CODE) != null
                && mSharedPreferencesManager.getString(SHARED_PREFERENCES_KEY_SCAN_CODE).equals(mCurrentScan.getScanCode())) {
            mView.showMissionDialog(mSharedPreferencesManager.getString(SHARED_PREFERENCES_KEY_SCAN_CODE));
        }

        mSharedPreferencesManager.remove(SHARED_PREFERENCES_KEY_SCAN_CODE);
    }

    @Override
    public void sendMissionDataToPrirelor(String idScan) {
        try {
            // The build value is "Android_" plus the app's versionCode, for example Android_57. If
            // the package lookup fails, nothing is sent and only the stack trace is printed.
            PackageInfo pInfo = mView.getContext().getPackageManager().getPackageInfo(mView.getContext().getPackageName(), 0);
            int version = pInfo.versionCode;

            HashMap<String, String> data = new HashMap<>();
            data.put("scan", idScan);
            data.put("build", "Android_" + String.valueOf(version));
            data.put("scenario", "1");

            // The mission id comes from a string resource. The data map carries the scan id, the
            // build and scenario "1", and the resulting deeplink is opened through the Moments
            // singleton.
            String deeplink = Moments.getInstance().buildDeeplinkToMission(mView.getContext().getString(R.string.prirelor_scan_mission_id), data);
            Moments.getInstance().openPrirelorWithDeeplink(mView.getContext(), deeplink);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUserUnitChanged() {
        mView.updateCardsUnit(mSessionRepository.getCurrentUser().getUnit());
    }

    @Override
    public void startScanDownload(Scan scan, DownloadType downloadType) {
        downloadScan(scan, downloadType);
    }

    @Override
    public HashMap<GraphIntervals, List<GraphItem>> getKeyStatGraph(KeyStatType keyStatType) {
        return mGraphManager.getKeyStatGraph(keyStatType);
    }

    @Override
    public HashMap<GraphIntervals, List<GraphItem>> getMeasureGraph(BodyPart part) {
        return mGraphManager.getMeasureGraph(part);
    }

    @Override
    public HashMap<GraphIntervals, List<GraphItem>> getMeasureGraph(BodyPart part, int interval) {
        return mGraphManager.getMeasureGraph(part, interval);
    }

    @Override
    public User getCurrentUser() {
        return mSessionRepository.getCurrentUser();
    }

    @Override
    public boolean isDownloadingScan() {
        return mFileManager.isDownloadingFile();
    }

    @Override
    public boolean wasPermissionRequested() {
        // Returns the value stored before this call and then stores true, so every call after the
        // first returns true.
        boolean res = mSessionRepository.wasPermissionLocationShowed();
        mSessionRepository.setPermissionLocationShowed(true);
        return res;
    }

    @Override
    public void downloadScan(Scan scan, DownloadType downloadType) {
        LogDNA.d("BodyModelPresenter -- Downloading scan...");

        // Only the comparison types touch the slots and clear their loaded flags before
        // downloading; DOWNLOAD_MODEL leaves the comparison state unchanged.
        switch (downloadType) {
            case DOWNLOAD_COMPARE: {
                mIsBeforeLoaded = false;
                mIsAfterLoaded = false;
                mBeforeScan = scan;
                break;
            }
            case DOWNLOAD_COMPARE_BEFORE: {
                mIsBeforeLoaded = false;
                mBeforeScan = scan;
                break;
            }
            case DOWNLOAD_COMPARE_AFTER: {
                mIsAfterLoaded = false;
                mAfterScan = scan;
                break;
            }
            case DOWNLOAD_COMPARE_SAME: {
                mIsBeforeLoaded = false;
                mIsAfterLoaded = false;
                mBeforeScan = scan;
                mAfterScan = mBeforeScan;
                break;
            }
        }

        // The token request runs on the schedulers from RxUtils and only then are credentials
        // fetched for this scan's code. The S3 bucket and key come from the first entry of the
        // returned scans.
        mSubscriptions.add(mUserPoolManager.getOpenTokenId(mView.getContext())
                .compose(RxUtils.applySingleSchedulers())
                .flatMap(s -> mUserRepository.getScanCredentials(scan.getScanCode()))
                .subscribe(scanCredentialsScansDTO -> {
                    Timber.d("GetOpenTokenId Success: credentials");

                    ScanCredentialsDTO scanCredentialsRequest = scanCredentialsScansDTO.getScanCredentialsDTO();

                    mPendingFileTransfer = new PendingFileTransfer(scanCredentialsRequest.getCredentials().getAccessKeyId(),
                            scanCredentialsRequest.getCredentials().getSecretAccessKey(),
                            scanCredentialsRequest.getCredentials().getSessionToken(),
                            scanCredentialsScansDTO.getScans().get(0).getS3().getBucket(),
                            scanCredentialsScansDTO.getScans().get(0).getS3().getKey(),
                            downloadType);

                    // When the view is in the background, the transfer is not started.
                    // mPendingFileTransfer stays set, so resumePendingDownload can start it later.
                    if (mView != null && !mView.isInBackground()) {
                        getScanFile(mPendingFileTransfer.getAccessKey(),
                                mPendingFileTransfer.getSecretKey(),
                                mPendingFileTransfer.getSessionToken(),
                                mPendingFileTransfer.getBucket(),
                                mPendingFileTransfer.getObjectKey(),
                                mPendingFileTransfer.getDownloadType());
                    }

                }, throwable -> {
                    LogDNA.d("Error downloading: " + throwable.getMessage());
                    Timber.d(throwable);
                }));
    }

    private void getScanFile(String accessKey, String secretKey, String sessionToken, String bucket, String objectKey, DownloadType downloadType) {
        LogDNA.d("BodyModelPresenter -- Get Scan File");

        if (mShowDownloadingProgress) {
            mView.showProgressBar();
        }

        TransferObserver transferObserver;
        String auxiliaryFileTransfer;
        // Local file names: DOWNLOAD_COMPARE and DOWNLOAD_COMPARE_BEFORE use /beforeScan.zip and
        // DOWNLOAD_COMPARE_AFTER uses /afterScan.zip. DOWNLOAD_MODEL and DOWNLOAD_COMPARE_SAME use
        // /scan.zip, which the completion branch reads back through the no-argument
        // createFileScan.
        switch (downloadType) {
            case DOWNLOAD_COMPARE:
            case DOWNLOAD_COMPARE_BEFORE: {
                auxiliaryFileTransfer = "/beforeScan.zip";
                break;
            }
            case DOWNLOAD_COMPARE_AFTER: {
                auxiliaryFileTransfer = "/afterScan.zip";
                break;
            }
            default: {
                auxiliaryFileTransfer = "/scan.zip";
                break;
            }
        }
        transferObserver = mFileManager.getScanFile(accessKey, secretKey, sessionToken, bucket, objectKey, auxiliaryFileTransfer);

        transferObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {

                Timber.d("Transfer: State changed");
                LogDNA.d("Transfer: State changed to" + state.name());

                if (state == TransferState.COMPLETED) {

                    // The pending transfer is cleared on completion, so a later resume does not
                    // download this file again.
                    mFileManager.finishCurrentFileTransfer();
                    mPendingFileTransfer = null;
                    if (downloadType == DownloadType.DOWNLOAD_COMPARE || downloadType == DownloadType.DOWNLOAD_COMPARE_BEFORE) {

                        mIsBeforeLoaded = true;
                        mBeforeScanFilePath = mFileManager.createFileScan("/beforeScan.zip").getPath();

                        // Each model is shown only if the file path exists on disk; the loaded
                        // flag is set before that check.
                        if (new File(mBeforeScanFilePath).exists()) {
                            mView.showBeforeScanModel(mBeforeScanFilePath);
                        }

                        if (downloadType == DownloadType.DOWNLOAD_COMPARE) {
                            // Comparison chaining: if the before scan has the same captureId as
                            // the last scan, there is no newer scan to compare. The after side is
                            // then marked loaded with an empty path and shown as empty. Otherwise
                            // the last scan is downloaded as the after side. For example, with
                            // cached captureIds [12, 9, 5], picking 9 chains a download of 12,
                            // while picking 12 shows an empty after side.
                            if (getLastScan().getCaptureId().equals(mBeforeScan.getCaptureId())) {

                                mIsAfterLoaded = true;
                                mAfterScanFilePath = "";
                                mView.showEmptyScan(mAfterScanFilePath, false);

                            } else {
                                downloadScan(getLastScan(), DownloadType.DOWNLOAD_COMPARE_AFTER);
                            }
                        }
                    } else if (downloadType == DownloadType.DOWNLOAD_COMPARE_AFTER) {

                        mIsAfterLoaded = true;
                        mAfterScanFilePath = mFileManager.createFileScan("/afterScan.zip").getPath();

                        if (new File(mAfterScanFilePath).exists())
                            mView.showAfterScanModel(mAfterScanFilePath);

                    } else if (downloadType == DownloadType.DOWNLOAD_COMPARE_SAME) {
                        // Both sides share one downloaded file. Unlike the other comparison
                        // branches, both flags are set only if that file exists.
                        mBeforeScanFilePath = mFileManager.createFileScan().getPath();
                        mAfterScanFilePath = mBeforeScanFilePath;

                        if (new File(mAfterScanFilePath).exists()) {
                            mIsBeforeLoaded = true;
                            mView.showBeforeScanModel(mBeforeScanFilePath);
                            mIsAfterLoaded = true;
                            mView.showAfterScanModel(mAfterScanFilePath);
                        }
                    }
                }

                // The single-model download is handled here rather than in the block above,
                // because it also reacts to IN_PROGRESS. The bar always gets 0 percent, since byte
                // progress is only logged.
                if (downloadType == DownloadType.DOWNLOAD_MODEL) {
                    if (state == TransferState.IN_PROGRESS && mShowDownloadingProgress) {
                        mView.updateProgressBar(ProgressBarManager.ProgressBarState.DOWNLOADING, 0);
                    } else if (state == TransferState.COMPLETED) {
                        mCachedScanFilePath = mFileManager.createFileScan().getPath();
                        // A download started by polling ends with the READY_TO_VIEW bar and resets
                        // the flag, so later single-scan downloads show the model directly.
                        if (mShowDownloadingProgress) {
                            mView.updateProgressBar(ProgressBarManager.ProgressBarState.READY_TO_VIEW, 0);
                            mShowDownloadingProgress = false;
                        } else {
                            mView.showScanModel(mCachedScanFilePath, true);
                        }
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Timber.d("Transfer: Progress");
                LogDNA.d("Transfer: Progress");
            }

            @Override
            public void onError(int id, Exception ex) {
                LogDNA.d("Transfer: Error " + ex.getMessage());
                Timber.d("Transfer: Error: %s", ex.getMessage());
                // Errors are reported only when the device is online. While offline, nothing is
                // shown and mPendingFileTransfer is kept, so a later resumePendingDownload can
                // retry the transfer.
                mFileManager.finishCurrentFileTransfer();
                if (mInternetManager.isOnline()) {
                    if (mShowDownloadingProgress) {
                        mPendingFileTransfer = null;
                        mView.setErroredProgressBar();
                    } else {
                        mView.showScanDownloadErrorDialog();
                    }
                }
            }
        });
    }

    @Override
    public boolean areBothScansLoaded() {
        return mIsBeforeLoaded && mIsAfterLoaded;
    }

    @Override
    public Scan getBaselineScan() {
        // A scan with id -1 counts as no baseline, the same as null, so callers only ever receive
        // a real baseline or null.
        Scan baseline = mUserRepository.getScanBaseline();

        if (baseline == null || baseline.getId() == -1)
            baseline = null;

        return baseline;
    }

    @Override
    public Scan getCompareScanBefore() {
        return mBeforeScan;
    }

    @Override
    public Scan getCompareScanAfter() {
        return mAfterScan;
    }

    @Override
    public void loadSameScan(boolean isLeft) {
        // Copies the scan and file path already held for the other side, so no download is made;
        // the loaded flags are left unchanged.
        if (isLeft) {
            mBeforeScan = mAfterScan;
            mBeforeScanFilePath = mAfterScanFilePath;
            mView.showBeforeScanModel(mBeforeScanFilePath);
        } else {
            mAfterScan = mBeforeScan;
            mAfterScanFilePath = mBeforeScanFilePath;
            mView.showAfterScanModel(mAfterScanFilePath);
        }
    }

    @Override
    public void destroy() {
        // Cancels polling as well as disposing the subscriptions, unlike stop, so no timer thread
        // outlives the screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mSubscriptions.dispose();
    }

    public void login() {

    }

    @Override
    public void getScans(String url) {
        // A null cache means the scans were never loaded, so they are fetched from the cloud. A
        // non-null empty list fetches nothing and selects nothing.
        List<Scan> scans = mUserRepository.getCachedScans();
        if (scans == null) {
            getScansFromCloud(url);
        } else {
            if (mView.isMainContentLoaded() && scans.size() > 0) {
                // A non-empty url chooses the scan by its scanCode parameter. getScanFromScanCode
                // falls back to the last scan when no cached scan has that code.
                if (url != null && !url.equals(""))
                    mView.onDateSelected(getScanFromScanCode(UrlManager.getValueFromParameter(url, "scanCode")), true);
                else
                    mView.onDateSelected(getLastScan(), true);
            }
        }
    }

    @Override
    public void getScansFromCloud(String url) {
        // Same fetch, filter and sort as startScanDownload(), but an empty result does not open
        // the welcome screen. A scan is selected only while the body-model view is visible, and it
        // is passed with false rather than true.
        mSubscriptions.add(mUserRepository.getScans("01-01-2017", DateUtils.getFormatStringUTC(new Date(), "MM-dd-yyyy"))
                .subscribe(scans -> {
                    Observable.fromIterable(scans)
                            .filter(scan -> !scan.getStatus().equals("DELETED"))
                            .toList()
                            .subscribe(auxiliarScan -> {
                                Collections.sort(auxiliarScan, Collections.reverseOrder(new ScanComparator()));
                                mUserRepository.setCachedScans(auxiliarScan);

                                if (mView.isMainContentLoaded() && auxiliarScan.size() > 0 && mView.isBodyModelViewVisible()) {
                                    if (url != null && !url.equals(""))
                                        mView.onDateSelected(getScanFromScanCode(UrlManager.getValueFromParameter(url, "scanCode")), false);
                                    else
                                        mView.onDateSelected(getLastScan(), false);
                                }
                            });
                }, Timber::d));
    }

    @Override
    public Scan getCurrentScan() {
        return mCurrentScan;
    }

    @Override
    public Scan getLastScanWithData() {
        Scan scan;

        try {
            // Walks the cache in order and returns the first scan created strictly before the
            // current one that is accurate for the current user. Both dates are parsed from the
            // ISO timestamp pattern, and blockingFirst throws NoSuchElementException when no scan
            // matches, which becomes null.
            scan = Observable.fromIterable(mUserRepository.getCachedScans())
                    .filter(s -> DateUtils.getDateFromDateFormat(s.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            .compareTo(DateUtils.getDateFromDateFormat(mCurrentScan.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")) < 0)
                    .filter(s -> s.isAccurate(getCurrentUser()))
                    .blockingFirst();
        } catch (NoSuchElementException e) {
            scan = null;
        }
        return scan;
    }

    @Override
    public boolean hasScans() {
        return mHasScans;
    }

    @Override
    public Date getLastScanDate() {
        // Parses the createdAt of index 0 of the cache; returns null when the cache is missing or
        // empty.
        if (mUserRepository.getCachedScans() != null && mUserRepository.getCachedScans().size() > 0) {
            return DateUtils.getDateFromDateFormat(mUserRepository.getCachedScans().get(0).getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        }
        return null;
    }

    @Override
    public Scan getLastScan() {
        if (mUserRepository.getCachedScans() != null && mUserRepository.getCachedScans().size() > 0)
            return mUserRepository.getCachedScans().get(0);

        return null;
    }

    private Scan getScanFromScanCode(String scanCode) {
        // Returns the first cached scan whose code matches, or the last scan when none does,
        // because blockingFirst emits its default on an empty stream. The default is computed
        // before the search runs. The method returns null only when the cache is null or empty.
        if (mUserRepository.getCachedScans() != null && mUserRepository.getCachedScans().size() > 0)
            return Observable.fromIterable(mUserRepository.getCachedScans())
                    .filter(scan -> scan.getScanCode().equals(scanCode))
                    .blockingFirst(getLastScan());

        return null;
    }

    @Override
    public void getBaseline() {
        mUserPoolManager.getOpenTokenId(mView.getContext());

        Scan baseline = mUserRepository.getScanBaseline();

        // The baseline is requested from the server only when none is cached, with id -1 treated
        // as none.
        if (baseline == null || baseline.getId() == -1) {
            requestForBaseline();
        }
    }

    private void requestForBaseline() {
        mUserPoolManager.getOpenTokenId(mView.getContext());
        mSubscriptions.add(mUserRepository.getBaseline()
                .subscribe(scan -> {
                    // Only the captureId is cached, and only when the server returns a scan that
                    // has one; failures are just logged.
                    if (scan != null && scan.getCaptureId() != null)
                        mUserRepository.setCachedBaseline(scan.getCaptureId());
                }, throwable -> {
                    Timber.d("Error on Get Baseline: %s", throwable.getMessage());
                }));
    }

    @Override
    public int getCachedBaseline() {
        return mUserRepository.getCachedBaseline();
    }

    @Override
    public void setBaseline(boolean fromCompare) {
        // There are three outcomes. An inaccurate scan is refused, and a scan that is already the
        // baseline opens the change dialog. Any other scan either asks for confirmation with its
        // creation date or, when called from the comparison, is set on the server right away and
        // then cached and marked. Nothing happens without a current scan.
        if (mCurrentScan != null) {
            if (!mCurrentScan.isAccurate(mSessionRepository.getCurrentUser())) {
                mView.showBaselineNotAccurate();
            } else if (mUserRepository.getCachedBaseline() == mCurrentScan.getCaptureId()) {
                mView.showChangeBaselineDialog();
            } else {
                if (!fromCompare)
                    mView.showBaselineConfirmationDialog(DateUtils.getDateFromDateFormat(mCurrentScan.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                else {
                    mSubscriptions.add(mUserRepository.setBaseline(mCurrentScan.getCaptureId())
                            .doOnSubscribe(disposable -> {
                            })
                            .doFinally(() -> {
                            })
                            .subscribe(o -> {
                                mUserRepository.setCachedBaseline(mCurrentScan.getCaptureId());
                                mView.showSnackBar(R.string.baseline_success_message);
                                mView.showBaseLineIcon();
                            }, throwable -> Timber.d("Set baseline error: %s ", throwable.getMessage())));
                }
            }
        }
    }

    @Override
    public boolean isCurrentScanBaseline() {
        // Compares the current scan's captureId with the cached baseline id; false when no scan is
        // selected.
        return mCurrentScan != null && mCurrentScan.getCaptureId() == mUserRepository.getCachedBaseline();
    }

    @Override
    public boolean currentScanHasTag() {
        // A null or empty annotation both count as no tag.
        return mCurrentScan.getAnnotations() != null && !mCurrentScan.getAnnotations().equals("");
    }

    @Override
    public void addTagToScan(String scanId, String tag) {
        // A progress dialog is shown while the request runs and dismissed in doFinally on both
        // success and failure. The cache is updated before the menu so both show the new tag; a
        // failure keeps the scan id and tag for retry.
        mSubscriptions.add(mUserRepository.addTagToScan(scanId, tag)
                .doOnSubscribe(disposable -> mView.showProgressDialog(mView.getContext().getString(R.string.add_tag_progress_message)))
                .doFinally(() -> mView.dismissProgressDialog())
                .subscribe(o -> {
                    mUserRepository.addTagToScanInCache(scanId, tag);
                    mView.setTagOptionToMenu(tag);
                }, throwable -> {
                    Bundle data = new Bundle();
                    data.putString(SCAN_CODE_KEY, scanId);
                    data.putString(TAG_KEY, tag);
                    showErrorMessageAndRetry(R.string.add_tag_error_message, ADD_TAG, data);
                }));
    }

    @Override
    public void removeTagFromScan(String scanId) {
        // Mirrors addTagToScan: the cached tag is removed and the menu is cleared by passing null.
        mSubscriptions.add(mUserRepository.removeTagFromScan(scanId)
                .doOnSubscribe(disposable -> mView.showProgressDialog(mView.getContext().getString(R.string.remove_tag_progress_message)))
                .doFinally(() -> mView.dismissProgressDialog())
                .subscribe(o -> {
                    mUserRepository.removeTagFromCachedScan(scanId);
                    mView.setTagOptionToMenu(null);
                }, throwable -> {
                    Bundle data = new Bundle();
                    data.putString(SCAN_CODE_KEY, scanId);
                    showErrorMessageAndRetry(R.string.remove_tag_error_message, REMOVE_TAG, data);
                }));
    }

    @Override
    public void deleteScan(String scanId, String reason) {
        // After a successful delete, the baseline is fetched again and the scan list is reloaded.
        // If no scans remain, that reload sends the user to the welcome screen.
        mSubscriptions.add(mUserRepository.deleteScan(scanId, reason)
                .doOnSubscribe(disposable -> mView.showScanDialogForDelete())
                .subscribe(o -> {
                    mHasScans = false;
                    requestForBaseline();
                    startScanDownload();
                }, throwable -> {
                    Bundle data = new Bundle();
                    data.putString(SCAN_CODE_KEY, scanId);
                    data.putString(REASON_KEY, reason);
                    showErrorMessageAndRetry(R.string.delete_scan_error_message, DELETE_SCAN, data);
                }));
    }

    public void generateChartLists(Scan scan) {
        // Graphs are built only once the scan cache exists. The server's list, requested with the
        // device's time-zone offset, is reversed in place before use. The reference scan is the
        // baseline, or the first scan when no real baseline exists.
        if (mUserRepository.getCachedScans() != null) {
            mSubscriptions.add(mUserRepository.getGraphsData(mDateUtils.getOffsetTimeZone())
                    .map(scansList -> {
                        Collections.reverse(scansList);
                        return scansList;
                    })
                    .subscribe(scansList -> {
                        Scan baseline = mUserRepository.getScanBaseline();

                        if (baseline == null || baseline.getId() == -1) {
                            mGraphManager.generateGraphs(scan, mUserRepository.getFirstScan(), scansList);
                        } else {
                            mGraphManager.generateGraphs(scan, baseline, scansList);
                        }
                    }, throwable -> Timber.d("Error on Get Graphs Data: %s", throwable.getMessage())));
        }
    }

    @Override
    public void retryAction(String tag, Bundle bundle) {
        // Replays the failed call with the arguments saved in its Bundle; a null bundle or an
        // unknown tag does nothing.
        switch (tag) {
            case ADD_TAG:
                if (bundle != null)
                    addTagToScan(bundle.getString(SCAN_CODE_KEY), bundle.getString(TAG_KEY));
                break;
            case REMOVE_TAG:
                if (bundle != null)
                    removeTagFromScan(bundle.getString(SCAN_CODE_KEY));
                break;
            case DELETE_SCAN:
                if (bundle != null)
                    deleteScan(bundle.getString(SCAN_CODE_KEY), bundle.getString(REASON_KEY));
                break;
        }
    }
}
