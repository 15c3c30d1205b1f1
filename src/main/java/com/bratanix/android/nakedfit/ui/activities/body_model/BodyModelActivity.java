/*
 * Hosts the native-rendered body model screen and its compare screen in one activity. A
 * FreshGLSurfaceView is the content root, and one of two inflated layouts (activity_body_model or
 * layout_compare) is laid over it; showBodyModelView and showCompareView swap between them. Each
 * swap rebinds the ButterKnife fields and handlers to the new layout and rebuilds the helper
 * managers tied to its views. The presenter drives loading through view callbacks such as
 * onDateSelected, showScanModel, showBeforeScanModel and showAfterScanModel, which push scan files
 * and band JSON into the renderer and fill the cards. Other paths export a scan by email with a
 * rendered snapshot, start a scan after location, permission and Bluetooth checks, and pause
 * downloads and switch push registration when the whole process moves to the background.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedConfiguration;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.ble.infraestructure.manager.AnalyticsManager;
import com.bratanix.android.nakedfit.domain.manager.TagsManager;
import com.bratanix.android.nakedfit.domain.manager.UnitManager;
import com.bratanix.android.nakedfit.domain.model.BandsTypes;
import com.bratanix.android.nakedfit.domain.model.GraphIntervals;
import com.bratanix.android.nakedfit.domain.model.GraphItem;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.domain.model.TagOption;
import com.bratanix.android.nakedfit.domain.util.PermissionsUtils;
import com.bratanix.android.nakedfit.fresh.FreshGLSurfaceView;
import com.bratanix.android.nakedfit.infraestructure.manager.PermissionsManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.body_model.calendar.CalendarFragment;
import com.bratanix.android.nakedfit.ui.activities.body_model.dialogs.AddTagDialog;
import com.bratanix.android.nakedfit.ui.activities.body_model.dialogs.AddTagListener;
import com.bratanix.android.nakedfit.ui.activities.body_model.managers.CompareStatsManager;
import com.bratanix.android.nakedfit.ui.activities.body_model.managers.KeyStatsCardsManager;
import com.bratanix.android.nakedfit.ui.activities.body_model.managers.MeasureCardsManager;
import com.bratanix.android.nakedfit.ui.activities.body_model.managers.NavigationManager;
import com.bratanix.android.nakedfit.ui.activities.body_model.managers.OptionsManager;
import com.bratanix.android.nakedfit.ui.activities.body_model.managers.ProgressBarManager;
import com.bratanix.android.nakedfit.ui.activities.body_model.managers.TabsManager;
import com.bratanix.android.nakedfit.ui.activities.initial_setup.InitialSetupActivity;
import com.bratanix.android.nakedfit.ui.activities.more.MoreSettings;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiationActivity;
import com.bratanix.android.nakedfit.ui.activities.welcome.WelcomeActivity;
import com.bratanix.android.nakedfit.ui.animation.TranslationAnimation;
import com.bratanix.android.nakedfit.ui.components.SnappingRecyclerView;
import com.bratanix.android.nakedfit.ui.components.ZoomPanImageView;
import com.bratanix.android.nakedfit.ui.custom.ScanLoadingProgressDialog;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.dialog.DeleteScanDialog;
import com.bratanix.android.nakedfit.ui.nlOpenGl.BodyPart;
import com.bratanix.android.nakedfit.ui.observers.ForegroundBackgroundObserver;
import com.bratanix.android.nakedfit.ui.util.AnimationUtils;
import com.bratanix.android.nakedfit.ui.util.DateUtils;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class BodyModelActivity extends BaseActivity<BodyModelPresenter> implements BodyModel.View, CalendarFragment.CalendarFragmentListener,
        OptionsManager.OptionsManagerInterface, DeleteScanDialog.DeleteScanListener, ProgressBarManager.ProgressBarScanListener,
        CompareStatsManager.CompareManagerListener, ForegroundBackgroundObserver.ForegroundBackgroundInterface, MoreSettings.View {

    static {
        // Runs once, when the class is initialized, so the native library named fresh is loaded
        // before any instance exists; if the library cannot be found, class initialization fails
        // with UnsatisfiedLinkError.
        System.loadLibrary("fresh");
    }

    /**
     * Used as the prefix of every LogDNA message here and returned by getTAG.
     */
    public static final String TAG = "BodyModelActivity";

    /**
     * The two extra keys are written by newInstance and read back by setExtras. The fragment tag
     * lets the calendar be found again so startCalendarFragment never adds a second one.
     */
    private static final String DEEP_LINK_SCAN_KEY = "deep_link_scan_key";
    private static final String IS_SCAN_COMPLETED_KEY = "is_scan_completed_key";
    private static final String CALENDAR_FRAGMENT_TAG = "CalendarFragment";
    private final static int RC_ENABLE_BLUETOOTH = 101;
    private final static int RC_INIT_SCAN = 102;
    /**
     * Boolean extra that a scan-initiation result may carry; when it is set on a non-OK
     * RC_INIT_SCAN result, onActivityResult opens the More section.
     */
    public static final String RC_INTENT_START_MORE = "StartMore";
    private static final int RC_MORE = 103;
    public static final int RC_PROFILE = 104;
    private static final int RC_STORAGE = 105;

    /**
     * View fields are filled by ButterKnife.bind in showBodyModelView or showCompareView. They
     * hold nothing until one of those runs, and each rebind points them at the newly inflated
     * layout.
     */
    @BindView(R.id.main_container)
    RelativeLayout mMainContainer;
    @BindView(R.id.overlay)
    View mOverlay;
    @BindView(R.id.scan_tv)
    TextView mScanTv;
    @BindView(R.id.scan_icon)
    ImageView mScanIcon;
    @BindView(R.id.date_picker)
    LinearLayout mDatePicker;
    @BindView(R.id.date_picker_label)
    TextView mDatePickerLabel;
    @BindView(R.id.date_picker_label_before)
    TextView mDatePickerLabelBefore;
    @BindView(R.id.date_picker_label_after)
    TextView mDatePickerLabelAfter;
    @BindView(R.id.avatar_iv)
    ZoomPanImageView mAvatarIv;
    @BindView(R.id.avatar_iv_container)
    RelativeLayout mAvatarIvContainer;
    @BindView(R.id.snackbar_container)
    CoordinatorLayout mSnackbarContainer;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.more_options)
    ImageView mMoreOptions;
    @BindView(R.id.more_options_overlay)
    ImageView mMoreOptionsOverlay;
    @BindView(R.id.tag_option)
    ImageView mTagOption;
    @BindView(R.id.tag_option_overlay)
    ImageView mTagOptionOverlay;
    @BindView(R.id.tag_option_title)
    TextView mTagOptionTitle;
    @BindView(R.id.tag_option_title_overlay)
    TextView mTagOptionTitleOverlay;
    @BindView(R.id.more_options_dialog_content)
    LinearLayout mMoreOptionsDialogContent;
    @BindView(R.id.tag_options_dialog)
    RecyclerView mTagOptions;
    /**
     * Filled by the Dagger component built in injectDependencies, not by ButterKnife.
     */
    @Inject
    SettingsManager mSettingsManager;
    @Inject
    NakedNotificationManager mNakedNotificationManager;
    @BindView(R.id.side_left_cards)
    RecyclerView mSideLeftCards;
    @BindView(R.id.bottom_cards)
    SnappingRecyclerView mBottomCards;
    @BindView(R.id.stats_recycler)
    RecyclerView mStatsRecycler;
    @BindView(R.id.overlay_expanded_cards)
    View mOverlayExpandedCards;
    @BindView(R.id.model_view)
    View mContainerRendererCompare;
    @BindView(R.id.body_model_nav)
    LinearLayout mBodyModelNav;
    @BindView(R.id.compare_nav)
    LinearLayout mCompareNav;
    @BindView(R.id.more_nav)
    LinearLayout mMoreNav;
    /**
     * Format string that takes month code, day and year, in that order, in setDatePicker, the
     * before and after label setters, and nowhere else.
     */
    @BindString(R.string.compare_date_picker_format)
    String mDatePickerFormat;

    /**
     * Helpers rebuilt whenever a layout is shown. The card, tab and options managers are made in
     * showBodyModelView, the compare-stats manager in showCompareView, and the navigation manager
     * in both. Each one wraps views of the layout it was built with.
     */
    private TabsManager mTabsManager;
    private MeasureCardsManager mMeasureCardsManager;
    private KeyStatsCardsManager mKeyStatsCardsManager;
    private OptionsManager mOptionsManager;
    private ProgressBarManager mProgressBarManager;
    private NavigationManager mNavigationManager;
    private CompareStatsManager mCompareStatsManager;

    /**
     * Stays null for a logged-out user, since onCreate creates it only after the login check;
     * renderer calls go through its mRenderer field.
     */
    private FreshGLSurfaceView mFreshGLSV;
    /**
     * Replaced on every showScanLoading call, so dismissScanLoadingProgress acts only on the most
     * recent dialog; null until the first call.
     */
    private ScanLoadingProgressDialog mScanLoadingProgressDialog;
    /**
     * The overlays added over the GL surface. Each show method removes the other overlay from its
     * parent before inflating and adding its own.
     */
    private View mBodyModelView;
    private View mCompareView;

    /**
     * Date of the scan shown in body model mode, parsed from its createdAt. The instance
     * initializer starts it at construction time, and the calendar opens on it.
     */
    private Date mCurrentDate;
    /**
     * Dates of the two compare slots, set by the label setters from each scan's createdAt;
     * onDateCompareSelected compares a newly picked date against the opposite slot to choose the
     * download type.
     */
    private Date mBeforeDate = new Date();
    private Date mAfterDate = new Date();
    /**
     * Last snapshot taken from the renderer. showScanModel and showAvatarImage refresh it, and
     * export fetches it only when it is still null.
     */
    private Bitmap mQuadImage;
    /**
     * Ratio of the snapshot width to the background width, set by mergeImagesForQuadView and
     * applied as the avatar zoom; it stays 0 until a merge has run.
     */
    private float mQuadImageZoomScale;
    /**
     * Deep-link scan code from the launching intent; it reaches getScans only when the intent
     * reports a completed scan.
     */
    private String mLinkOfScan;
    /**
     * True from startScanInitActivity until its RC_INIT_SCAN result arrives in either branch of
     * onActivityResult.
     */
    private boolean mScanInitRequested = false;
    /**
     * Follows the process state reported by the ForegroundBackgroundObserver, not this activity's
     * own lifecycle.
     */
    private boolean mOnBackground = false;
    /**
     * Set in onSaveInstanceState and cleared in onResume or onRestoreInstanceState. While it is
     * set, onBackPressed may postpone a fragment pop during a download, and mPopBackstack marks
     * that pop for onForeground.
     */
    private boolean mInstanceSaved = false;
    private boolean mPopBackstack = false;
    /**
     * Each flag is set just before a dialog opens system settings, so onResume knows what to
     * re-check on return, and each is cleared as soon as onResume reads it.
     */
    private boolean mComesFromSettingsScreen = false;
    private boolean mComesFromLocationTurnOnSettings = false;
    /**
     * Read from IS_SCAN_COMPLETED_KEY and passed to the first showBodyModelView, where it decides
     * whether getScans receives the deep-link code.
     */
    private boolean mShowScanCompleted = false;
    private ForegroundBackgroundObserver mForegroundBackgroundObserver;

    {
        mCurrentDate = new Date();
    }

    /**
     * Builds the launch intent through BaseActivity.newActivityInstance and adds the
     * completed-scan flag and the deep-link code; a null appLinkScan is stored as a null string
     * extra and read back as null.
     */
    public static Intent newInstance(Context context, boolean isClear, boolean isScanCompleted, String appLinkScan) {
        Bundle extras = new Bundle();
        extras.putBoolean(IS_SCAN_COMPLETED_KEY, isScanCompleted);
        extras.putString(DEEP_LINK_SCAN_KEY, appLinkScan);
        Intent intent = BaseActivity.newActivityInstance(context, isClear, BodyModelActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogDNA.d(TAG + " onCreate start");
        super.onCreate(savedInstanceState);

        // Registered on the process lifecycle, so onForeground and onBackground fire when the
        // whole app changes state, not when only this screen is covered.
        mForegroundBackgroundObserver = new ForegroundBackgroundObserver(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mForegroundBackgroundObserver);
        mFreshGLSV = null;
        mQuadImage = null;

        // A logged-out user is sent to the welcome screen and this activity finishes without
        // creating the GL view, so mFreshGLSV and every manager stay null.
        if (mSessionRepository.isUserLoggedIn()) {
            mPresenter.getBaseline();

            // The GL surface becomes the root content view; the layouts are later stacked on top
            // of it with addContentView.
            mFreshGLSV = new FreshGLSurfaceView(this);
            setContentView(mFreshGLSV);
            // Must run before showBodyModelView, which reads mShowScanCompleted as its argument
            // and mLinkOfScan inside; without extras both keep their defaults of false and null.
            setExtras();
            showBodyModelView(mShowScanCompleted);
            getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.body_model_bg));
        } else {
            startActivity(WelcomeActivity.newInstance(this, false));
            finish();
        }
        LogDNA.d(TAG + " onCreate end");
    }

    private void setExtras() {
        if (getIntent().getExtras() != null) {
            mShowScanCompleted = getIntent().getBooleanExtra(IS_SCAN_COMPLETED_KEY, false);
            mLinkOfScan = getIntent().getStringExtra(DEEP_LINK_SCAN_KEY);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Push notifications stay off while the body model screen is showing; the compare and More
        // handlers and onBackground register for push again.
        if (isBodyModelViewVisible())
            mNakedNotificationManager.disablePushNotifications();
    }

    @Override
    protected void injectDependencies() {
        // Builds the Dagger component from the app component, the base activity module and a view
        // module wrapping this activity, then injects the @Inject fields such as mSettingsManager
        // and mNakedNotificationManager.
        DaggerBodyModelActivityComponent.builder().appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule()).viewModule(new BodyModel.ViewModule(this)).build().inject(this);
    }

    @Override
    protected void onResume() {
        LogDNA.d(TAG + " -- onResume start");
        super.onResume();
        // Once resumed, fragment transactions are allowed again, so onBackPressed no longer
        // postpones pops.
        mInstanceSaved = false;

        mSessionRepository.googleSilentSignIn();
        // Both references are checked because the GL view exists only for a logged-in user.
        if (mFreshGLSV != null && mFreshGLSV.mRenderer != null) {
            mFreshGLSV.mRenderer.wakeupRenderer();
        }

        // On return from app settings, the Bluetooth enable request starts if the
        // Bluetooth-related permissions are now granted; otherwise the settings dialog appears
        // again. On return from location settings, the whole scan check runs again.
        if (mComesFromSettingsScreen) {
            mComesFromSettingsScreen = false;
            if (PermissionsManager.hasPermission(this, NakedConfiguration.BLE_PERMISSIONS)) {
                startBluetooth();
            } else {
                createSettingsDialog();
            }
        } else if (mComesFromLocationTurnOnSettings) {
            mComesFromLocationTurnOnSettings = false;
            checkPermissionsForDoScan();
        }
        LogDNA.d(TAG + " onResume end");
    }

    @Override
    protected void onDestroy() {
        // The observer is removed first so no process callback can reach this activity or its
        // destroyed presenter afterward.
        if (mForegroundBackgroundObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(mForegroundBackgroundObserver);
        }
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onInternetServiceEnabled() {
        // Recovery runs only when the no-internet dialog is up, meaning connectivity has just
        // returned. A cached baseline of -1 is treated as no baseline loaded, so both the baseline
        // and the full scan list are fetched again; otherwise only the interrupted download
        // resumes.
        if (isNoInternetDialogVisible()) {
            mPresenter.pullScanStatusFromCloud(false);

            if (mPresenter.getCachedBaseline() == -1) {
                mPresenter.getBaseline();
                mPresenter.getScansFromCloud("");
            } else {
                mPresenter.resumePendingDownload();
            }
        }
        super.onInternetServiceEnabled();
    }

    //region Handling Dialogs
    @Optional
    @OnClick(R.id.overlay)
    public void onOverlayClick() {
        if (mOptionsManager.isDialogShown()) {
            mOptionsManager.closeOptionsDialog();
        }
    }

    @Optional
    @OnClick(R.id.overlay_expanded_cards)
    public void onOverlayExpandedCardsClick() {
        // Measure cards come first; the key stat cards handle the overlay tap only when no measure
        // cards are expanded.
        if (mMeasureCardsManager.areCardsVisible()) {
            mMeasureCardsManager.handleOverlayClick();
        } else if (mKeyStatsCardsManager.areCardsVisible()) {
            mKeyStatsCardsManager.handleOverlayClick();
        }
    }

    @Optional
    @OnClick(R.id.date_picker)
    public void onDatePickerClick() {
        if (mPresenter.hasScans()) {
            startCalendarFragment();
        }
    }

    @Optional
    @OnClick(R.id.date_picker_before)
    public void onDatePickerBeforeClick() {
        // Each compare picker opens the calendar on its own slot's current date and tells it which
        // slot it serves. The choice comes back through onDateCompareSelected with that isBefore
        // value.
        if (mPresenter.hasScans()) {
            startCalendarFragmentWithTitle(getString(R.string.compare_calendar_before), mBeforeDate, true);
        }
    }

    @Optional
    @OnClick(R.id.date_picker_after)
    public void onDatePickerAfterClick() {
        if (mPresenter.hasScans()) {
            startCalendarFragmentWithTitle(getString(R.string.compare_calendar_after), mAfterDate, false);
        }
    }

    @Optional
    @OnClick(R.id.tag_option)
    public void onTagOptionClick() {
        // Without a current scan the tag button does nothing. A scan with no tag, or with a tag
        // whose note is null or empty, opens the tag picker; a tag with a note opens AddTagDialog
        // in INFO mode for the option found by the tag key.
        if (mPresenter.getCurrentScan() != null) {
            if (!mPresenter.currentScanHasTag()) {
                mOptionsManager.showOptionsDialog(OptionsManager.DialogType.TAG);
            } else {
                String note = TagsManager.getTagNote(mPresenter.getCurrentScan().getAnnotations());
                if (note == null || note.isEmpty()) {
                    mOptionsManager.showOptionsDialog(OptionsManager.DialogType.TAG);
                } else {
                    String key = TagsManager.getTagKey(mPresenter.getCurrentScan().getAnnotations());
                    TagOption tagOption = mOptionsManager.getTagOptionByKey(key);
                    showAddTagDialog(tagOption, note, AddTagDialog.DialogType.INFO);
                }
            }
        }
    }

    @Optional
    @OnClick(R.id.more_options)
    public void onMoreOptionsClick() {
        if (mPresenter.getCurrentScan() != null) {
            mOptionsManager.showOptionsDialog(OptionsManager.DialogType.MORE_OPTIONS);
        }
    }

    @Optional
    @OnClick(R.id.set_as_baseline)
    public void onSetAsBaselineClick() {
        // The menu path passes false; the confirmation dialog built in
        // showBaselineConfirmationDialog passes true.
        mPresenter.setBaseline(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it call the @AfterPermissionGranted(RC_STORAGE)
        // method, so onExportScanClick runs again once storage access is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Optional
    @OnClick(R.id.export_scan)
    @AfterPermissionGranted(RC_STORAGE)
    public void onExportScanClick() {
        // Export needs a current scan; without one this returns at once, also when EasyPermissions
        // calls the method again after a grant.
        Scan scan = mPresenter.getCurrentScan();
        if (scan == null) {
            return;
        }
        // createdAt is parsed with a literal Z suffix. The same Date drives the subject, the file
        // name and the MediaStore lookup, so a later export of the same scan can find the image
        // saved before.
        Date date = DateUtils.getDateFromDateFormat(scan.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If the permission is held, the share starts now; otherwise requestPermissions shows the
        // rationale and, after a grant, the annotation brings control back into this method.
        if (EasyPermissions.hasPermissions(this, perms)) {
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to apps that declare they handle email
            // messages.
            emailIntent.setType("message/rfc822");
            StringBuilder subject = new StringBuilder(getString(R.string.body_model_export_data_email_subject));
            subject.append(" - ").append(DateUtils.getFormatString(date, "MMMM dd, yyyy"));
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject.toString());
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, exportMessage());

            // The renderer is asked for a snapshot only when none is cached from showScanModel or
            // showAvatarImage.
            if (mQuadImage == null) {
                mQuadImage = mFreshGLSV.mRenderer.getQuadImage();
            }
            // The file name is the attachment name, "-", the scan time as "yyyy-MM-dd-HH-mm", then
            // ".png".
            String imagePath = getString(R.string.body_model_event_export_attachment_name) + "-"
                    + DateUtils.getFormatString(date, "yyyy-MM-dd-HH-mm") + ".png";
            // An image already in MediaStore with this scan's exact timestamp is reused. Only when
            // none is found is the snapshot written to disk and inserted; saveImage gives null on
            // any failure.
            Uri uri = getImageUri(date);
            if (uri == null) {
                uri = saveImage(mQuadImage, this, imagePath, date);
            }
            emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
            // If no app can handle the chooser, ActivityNotFoundException is caught and a toast is
            // shown; the analytics event is recorded only after the chooser has started.
            try {
                this.startActivity(Intent.createChooser(emailIntent, getString(R.string.body_model_export_data_app_chooser)));
                AnalyticsManager.recordAnalyticsEventWithProperties(getString(R.string.event_export_scan_started));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "No email client configured. Please check.", Toast.LENGTH_SHORT).show();
            }
            // The options menu closes whether or not the chooser appeared.
            mOptionsManager.closeOptionsDialog();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.body_model_external_storage_rationale),
                    RC_STORAGE, perms);
        }
    }

    /**
     * Finds the image whose DATE_TAKEN equals the scan time in milliseconds. The argument is only
     * digits, with no % or _ wildcards, so LIKE acts as an exact text match: a time of 1500 ms
     * matches only a DATE_TAKEN of 1500. The first matching row's _ID becomes a content URI, and a
     * null cursor, an empty result or a failed move all give null.
     */
    private Uri getImageUri(Date date) {
        String[] projection = {MediaStore.Images.ImageColumns._ID};
        String selection = MediaStore.Images.ImageColumns.DATE_TAKEN + " LIKE ?";
        String[] selectionArgs = {String.format("%d", date.getTime())};
        String orderBy = null;
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, orderBy);

        if (cursor == null) {
            return null;
        }

        try {
            if (cursor.getCount() >= 1) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                if (cursor.moveToNext()) {
                    int imageId = cursor.getInt(columnIndex);
                    return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                }
            }
        } finally {
            // Closed in finally so the cursor is released on the early return inside the try block
            // as well.
            cursor.close();
        }
        return null;
    }

    private Uri saveImage(Bitmap myBitmap, Context context, String imagePath, Date photoIdDate) {
        // Images go to a NakedScans folder at the external storage root; mkdirs creates it and any
        // missing parents on first use.
        String rootPath = Environment.getExternalStorageDirectory().toString();
        File file = new File(rootPath + File.separator + "NakedScans");
        if (!file.exists()) {
            file.mkdirs();
        }

        try {
            File photoFile = new File(file, imagePath);
            // Opening and closing a stream creates the file, or cuts an existing one to zero
            // bytes. The second stream then receives the PNG and is closed by saveImageToStream.
            new FileOutputStream(photoFile).close();
            OutputStream fout = new FileOutputStream(photoFile);
            saveImageToStream(myBitmap, fout);
            if (photoFile.getAbsolutePath() != null) {
                // The DATA column points the new row at the written file, and the dates from
                // contentValues let getImageUri find it on a later export. The URI returned by
                // insert becomes the attachment.
                ContentValues values = contentValues(photoIdDate);
                values.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        } catch (Exception e) {
            // Any exception here, from opening the file to the insert, is printed, and the method
            // falls through to return null.
            e.printStackTrace();
        }

        return null;
    }

    private ContentValues contentValues(Date date) {
        String mimeType = "image/png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        // MediaStore keeps DATE_ADDED in seconds and DATE_TAKEN in milliseconds, so a time of
        // 1,500,000 ms is stored as 1500 and as 1,500,000.
        values.put(MediaStore.Images.Media.DATE_ADDED, date.getTime() / 1000L);
        values.put(MediaStore.Images.Media.DATE_TAKEN, date.getTime());
        return values;
    }

    private void saveImageToStream(Bitmap bitmap, OutputStream outputStream) {
        if (outputStream != null) {
            try {
                // PNG is lossless, so compress ignores the quality value of 100. The stream is
                // closed here after the write, and a null stream writes nothing.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the plain-text email body: the heading, a blank line, then one line per stat in the
     * form title: value, each value with one decimal. Without a current scan only the heading and
     * blank line are returned.
     */
    private String exportMessage() {
        String body = getString(R.string.body_model_export_data_email_heading) + "\n\n";
        Scan currentScan = mPresenter.getCurrentScan();
        if (currentScan != null) {
            // UnitSystem.valueOf needs the stored unit string to match a constant name exactly;
            // any other string throws IllegalArgumentException.
            String userUnit = mSessionRepository.getCurrentUser().getUnit();

            UnitManager.UnitSystem unit = UnitManager.UnitSystem.valueOf(userUnit);

            // Circumferences use the SIZE unit label and masses use the WEIGHT label. Each label
            // is passed to getValueFromUnit and also printed after the number.
            String cms = UnitManager.getUnitForTypeAndSystem(UnitManager.UnitType.SIZE, unit);
            String units = UnitManager.getUnitForTypeAndSystem(UnitManager.UnitType.WEIGHT, unit);
            // Body fat is printed as stored, with a literal percent sign and no unit conversion.
            // %.1f rounds to one decimal in the default locale, so 23.46 prints as 23.5.
            body += plainRow(getString(R.string.key_stats_body_fat), String.format("%.1f %s", currentScan.getBfp(), "%"));
            body += plainRow(getString(R.string.key_stats_fat_mass), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getFatMass(), units), units));
            body += plainRow(getString(R.string.key_stats_lean_mass), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getLeanMass(), units), units));
            body += plainRow(getString(R.string.key_stats_weight), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getWeight(), units), units));
            // Waist-to-hip comes from the calculated bands under the compare stat key; it is
            // passed an empty unit label and printed with none.
            body += plainRow(getString(R.string.compare_waist_to_hip), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(
                                    (float) currentScan.getCalculatedBands()
                                    .get(CompareStatsManager.CompareStatType.WAIST_TO_HIP.getKey()).getValue(), ""),
                            ""));
            // Each circumference line looks up the user band for one body region and formats its
            // circumference with the SIZE label.
            body += plainRow(getString(R.string.compare_shoulders), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getUserBandByRegion(BandsTypes.SHOULDER).getCircumference(), cms),
                    cms));
            body += plainRow(getString(R.string.compare_chest), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getUserBandByRegion(BandsTypes.CHEST).getCircumference(), cms), cms));
            body += plainRow(getString(R.string.compare_right_bicep), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getUserBandByRegion(BandsTypes.UPPER_ARM_RIGHT).getCircumference(), cms),
                    cms));
            body += plainRow(getString(R.string.compare_left_bicep), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getUserBandByRegion(BandsTypes.UPPER_ARM_LEFT).getCircumference(), cms),
                    cms));
            body += plainRow(getString(R.string.compare_waist), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getUserBandByRegion(BandsTypes.WAIST).getCircumference(), cms), cms));
            body += plainRow(getString(R.string.compare_stomach), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getUserBandByRegion(BandsTypes.STOMACH).getCircumference(), cms), cms));
            body += plainRow(getString(R.string.compare_hips), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getUserBandByRegion(BandsTypes.HIPS).getCircumference(), cms), cms));
            body += plainRow(getString(R.string.compare_right_upper), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getUserBandByRegion(BandsTypes.UPPER_THIGH_RIGHT).getCircumference(), cms),
                    cms));
            body += plainRow(getString(R.string.compare_left_upper), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getUserBandByRegion(BandsTypes.UPPER_THIGH_LEFT).getCircumference(), cms),
                    cms));
            body += plainRow(getString(R.string.compare_right_lower), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getUserBandByRegion(BandsTypes.LOWER_THIGH_RIGHT).getCircumference(), cms),
                    cms));
            body += plainRow(getString(R.string.compare_left_lower), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getUserBandByRegion(BandsTypes.LOWER_THIGH_LEFT).getCircumference(), cms),
                    cms));
            body += plainRow(getString(R.string.compare_right_calf), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getUserBandByRegion(BandsTypes.CALF_RIGHT).getCircumference(), cms),
                    cms));
            body += plainRow(getString(R.string.compare_left_calf), String.format("%.1f %s",
                    UnitManager.getValueFromUnit(currentScan.getUserBandByRegion(BandsTypes.CALF_LEFT).getCircumference(), cms),
                    cms));
        }
        return body;
    }

    /**
     * For example, plainRow("Weight", "70.0 kg") returns "Weight: 70.0 kg" followed by a newline.
     */
    private String plainRow(String title, String value) {
        return String.format("%s: %s\n", title, value);
    }

    @Optional
    @OnClick(R.id.delete_scan)
    public void onDeleteScanClick() {
        // The dialog shows the current scan's date as full month name, two-digit day and year; its
        // choice comes back through onDeleteClick or onCancelClick.
        DeleteScanDialog dialog = DeleteScanDialog.newInstance(DateUtils.getFormatString(
                DateUtils.getDateFromDateFormat(mPresenter.getCurrentScan().getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "MMMM dd, yyyy"));
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void onProgressBarClick() {
        // READY_TO_VIEW means the downloaded file is cached, so the model loads from
        // getCachedScanFilePath. A new loading dialog is then shown, and the posted task dismisses
        // it after 2500 ms.
        if (mProgressBarManager.getCurrentState() == ProgressBarManager.ProgressBarState.READY_TO_VIEW) {
            showScanModel(mPresenter.getCachedScanFilePath(), true);
            hideProgressBar();
            showScanLoading(false);

            final BodyModelActivity mBodyModelActivity = this;
            new Handler().postDelayed(() -> {
                mBodyModelActivity.dismissScanLoadingProgress();
            }, 2500);
        } else if (mProgressBarManager.isErrored()
                && mProgressBarManager.getCurrentState() == ProgressBarManager.ProgressBarState.DOWNLOADING) {
            // A download that failed while in the DOWNLOADING state restarts on tap; in other
            // states the tap is ignored.
            mPresenter.startScanDownload();
        }
    }

    @Override
    public void hideProgressBarScan() {
        hideProgressBar();
    }
    //endregion

    @OnClick(R.id.body_model_nav)
    public void onBodyModelNavClick() {
        // Going back to the body model turns push off, while the compare and More handlers
        // register for it again.
        mNakedNotificationManager.disablePushNotifications();
        mNavigationManager.onNavigationItemClick(NavigationManager.NavigationItem.BODY_MODEL);
    }

    @OnClick(R.id.compare_nav)
    public void onCompareNavClick() {
        mNakedNotificationManager.registerForPush();
        mNavigationManager.onNavigationItemClick(NavigationManager.NavigationItem.COMPARE);
    }

    @OnTouch(R.id.scan_nav)
    public boolean onScanTouch(View view, MotionEvent event) {
        // Both DOWN and UP tint the scan button gray. Returning true on DOWN keeps the later
        // events of the gesture, including UP, coming here. Only UP starts the scan checks, and
        // other actions return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mScanIcon.setColorFilter(ContextCompat.getColor(this, R.color.gray_item_profile));
            mScanTv.setTextColor(ContextCompat.getColor(this, R.color.gray_item_profile));
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mScanIcon.setColorFilter(ContextCompat.getColor(this, R.color.gray_item_profile));
            mScanTv.setTextColor(ContextCompat.getColor(this, R.color.gray_item_profile));
            checkPermissionsForDoScan();
            return true;
        }
        return false;
    }

    /**
     * Device location is checked first and, if it is off, the location dialog opens. Without the
     * Bluetooth-related permissions, startBluetooth still runs when they were never requested or
     * can still be asked for; only a never-ask-again mark on the first one opens the settings
     * dialog. If the permissions are held, startBluetooth runs directly.
     */
    private void checkPermissionsForDoScan() {
        if (PermissionsUtils.canGetLocation(this)) {
            if (!PermissionsManager.hasPermission(this, NakedConfiguration.BLE_PERMISSIONS)) {
                if (!mPresenter.wasPermissionRequested()) {
                    startBluetooth();
                } else if (PermissionsManager.onNeverAskAgainEnabled(this, NakedConfiguration.BLE_PERMISSIONS[0])) {
                    createSettingsDialog();
                } else {
                    startBluetooth();
                }
            } else {
                startBluetooth();
            }
        } else {
            createRequestLocationServiceOfDevice();
        }
    }

    @OnClick(R.id.more_nav)
    public void onMoreClick() {
        mNakedNotificationManager.registerForPush();
        mNavigationManager.onNavigationItemClick(NavigationManager.NavigationItem.MORE);
    }

    //region Handling Presenter callbacks
    @Override
    public void onDateSelected(Scan scan, boolean isCachedScan) {
        // A new loading dialog appears when none has been made yet, or when the picked scan is
        // cached and the existing dialog is not visible. For an uncached scan, once a dialog has
        // been made, none is added here.
        if (mScanLoadingProgressDialog != null) {
            if (isCachedScan && !mScanLoadingProgressDialog.isVisible()) {
                showScanLoading(false);
            }
        } else {
            showScanLoading(false);
        }

        // Updated before the download, because showScanModel sets the date picker from
        // mCurrentDate.
        mCurrentDate = DateUtils.getDateFromDateFormat(scan.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        mPresenter.startScanDownload(scan);
    }

    @Override
    public void onDateCompareSelected(Scan scan, boolean isCachedScan, boolean isBefore) {
        // Only a cached scan shows a loading dialog here.
        if (isCachedScan) {
            showScanLoading(false);
        }

        Date scanDate = DateUtils.getDateFromDateFormat(scan.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        // For the before picker, a date later than the after slot's date uses
        // DOWNLOAD_COMPARE_SAME, an earlier one uses DOWNLOAD_COMPARE_BEFORE, and the same
        // millisecond reloads with loadSameScan(true). The after picker does the mirror image
        // against mBeforeDate.
        if (isBefore) {
            if (scanDate.after(mAfterDate)) {
                mPresenter.startScanDownload(scan, BodyModelPresenter.DownloadType.DOWNLOAD_COMPARE_SAME);
            } else if (scanDate.before(mAfterDate)) {
                mPresenter.startScanDownload(scan, BodyModelPresenter.DownloadType.DOWNLOAD_COMPARE_BEFORE);
            } else {
                mPresenter.loadSameScan(true);
            }
        } else {
            if (scanDate.before(mBeforeDate)) {
                mPresenter.startScanDownload(scan, BodyModelPresenter.DownloadType.DOWNLOAD_COMPARE_SAME);
            } else if (scanDate.after(mBeforeDate)) {
                mPresenter.startScanDownload(scan, BodyModelPresenter.DownloadType.DOWNLOAD_COMPARE_AFTER);
            } else {
                mPresenter.loadSameScan(false);
            }
        }
    }

    @Override
    public void showMissionDialog(String scanCode) {
        // Confirm passes the scan code to the presenter and closes the dialog; cancel only closes
        // it.
        showAlertDialog(null,
                getString(R.string.mission_dialog_body),
                getString(R.string.mission_dialog_confirm),
                (dialog, id) -> {
                    mPresenter.sendMissionDataToPrirelor(scanCode);
                    dialog.dismiss();
                },
                getString(R.string.mission_dialog_cancel),
                (dialog, id) -> dialog.dismiss(),
                false);
    }

    @Override
    public void showBaseLineIcon() {
        mOptionsManager.setBaseIconSelected();
    }

    @Override
    public void updateCardsUnit(String userUnit) {
        mKeyStatsCardsManager.updateUnits(userUnit);
        mMeasureCardsManager.updateUnits(userUnit);
    }

    @Override
    public void goToWelcomeScreen() {
        // Opens InitialSetupActivity with isClear set to true, not WelcomeActivity.
        startActivity(InitialSetupActivity.newInstance(this, true));
    }

    @Override
    public void showCompareView() {
        // A loading dialog covers the switch while the baseline scan downloads as the first
        // compare model.
        showScanLoading(false);

        mPresenter.startScanDownload(mPresenter.getBaselineScan(), BodyModelPresenter.DownloadType.DOWNLOAD_COMPARE);

        // On leaving the body model, the renderer view changes and the body model overlay is
        // removed from its parent before the compare layout is added.
        if (mBodyModelView != null) {
            mFreshGLSV.mRenderer.changeView(1, 0.3f, 1.0f, 0.1f, 0.85f, 500f);
            ViewGroup parent = (ViewGroup) mBodyModelView.getParent();
            parent.removeView(mBodyModelView);
        }

        mCompareView = LayoutInflater.from(this).inflate(R.layout.layout_compare,
                (ViewGroup) findViewById(android.R.id.content), false);

        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Added over the GL surface at MATCH_PARENT; the ButterKnife bind that follows points the
        // fields and click handlers at this layout's views.
        addContentView(mCompareView, params);

        ButterKnife.bind(this, mCompareView);

        // Rebuilt for the compare layout's nav views; mOptionsManager is reused from the last body
        // model layout, since this method creates no new one.
        mNavigationManager = new NavigationManager(this, this, mOptionsManager, mBodyModelNav, mMoreNav, mCompareNav);
        mNavigationManager.initFromCompare();

        mCompareStatsManager = new CompareStatsManager(this, mStatsRecycler, mSessionRepository.getCurrentUser().getUnit());
        mCompareStatsManager.initCompare();

        // Index 0 is the "before" model, index 1 the "after" model
        mFreshGLSV.mRenderer.loadCompareBodyData(0, "", null);
        // Both compare slots are loaded with an empty path and null bands before any download
        // delivers files; showBeforeScanModel and showAfterScanModel fill them later.
        mFreshGLSV.mRenderer.loadCompareBodyData(1, "", null);
        mFreshGLSV.mRenderer.changeCompareView(0.0f, 1.0f, getBottomCompareViewSurface(), getTopCompareViewSurface(), 0.f, 0.95f, 500f);
        mFreshGLSV.mRenderer.wakeupRenderer();
    }

    @Override
    public void showBodyModelView(boolean showScanCompleted) {
        // Coming back from compare, the compare overlay is removed, and both compare slots and the
        // single-model slot are reset with empty paths before the single view returns. On the
        // first call from onCreate, mCompareView is null and this block is skipped.
        if (mCompareView != null) {
            ViewGroup parent = (ViewGroup) mCompareView.getParent();
            parent.removeView(mCompareView);

            mFreshGLSV.mRenderer.loadCompareBodyData(0, "", null);
            mFreshGLSV.mRenderer.loadCompareBodyData(1, "", null);
            mFreshGLSV.mRenderer.changeCompareView(0.0f, 1.0f, getBottomCompareViewSurface(), getTopCompareViewSurface(), 0.f, 0.95f, 500f);
            mFreshGLSV.mRenderer.loadBodyData("", null);

            mFreshGLSV.mRenderer.changeView(1, 0.3f, 1.0f, 0.1f, 0.85f, 500f);
            mFreshGLSV.mRenderer.wakeupRenderer();
        }

        mNakedNotificationManager.disablePushNotifications();

        // A new body model overlay is inflated on every call, so every manager below is rebuilt
        // and bound to the new views.
        mBodyModelView = LayoutInflater.from(this).inflate(R.layout.activity_body_model,
                (ViewGroup) findViewById(android.R.id.content), false);

        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        addContentView(mBodyModelView, params);

        ButterKnife.bind(this, mBodyModelView);

        mProgressBarManager = new ProgressBarManager(this, this, ProgressBarManager.CurrentScreenType.BODY_MODEL);

        // The card managers must exist before TabsManager, which receives both, and OptionsManager
        // must exist before NavigationManager, which receives it.
        mKeyStatsCardsManager = new KeyStatsCardsManager(this, mMainContainer, mOverlayExpandedCards,
                mSideLeftCards, mSessionRepository.getCurrentUser().getUnit());
        mMeasureCardsManager = new MeasureCardsManager(this, mMainContainer, mOverlayExpandedCards,
                mBottomCards, mSessionRepository.getCurrentUser().getUnit(), mFreshGLSV);
        // The card managers get graph data through listeners that call the presenter directly and
        // return its map of intervals to graph items.
        mKeyStatsCardsManager.setKeyStatsCardsManagerListener(
                (keyStatType, bodyPart) -> mPresenter.getKeyStatGraph(keyStatType));
        mMeasureCardsManager.setKeyStatsCardsManagerListener(new MeasureCardsManager.MeasureCardsListener() {
            @Override
            public HashMap<GraphIntervals, List<GraphItem>> onRequestForGraph(BodyPart bodyPart) {
                return mPresenter.getMeasureGraph(bodyPart);
            }

            @Override
            public HashMap<GraphIntervals, List<GraphItem>> onRequestForGraph(BodyPart bodyPart, int pos) {
                return mPresenter.getMeasureGraph(bodyPart, pos);
            }
        });
        mKeyStatsCardsManager.initCards();
        mMeasureCardsManager.initCards();

        mTabsManager = new TabsManager(this, mTabs, mKeyStatsCardsManager, mMeasureCardsManager, getAssets(), mFreshGLSV);
        mTabsManager.initTabs();

        mOptionsManager = new OptionsManager(this, mOverlay, mDatePicker, mTagOptionTitle, mTagOption,
                mMoreOptions, mTagOptionTitleOverlay, mTagOptionOverlay, mMoreOptionsOverlay,
                mMoreOptionsDialogContent, mTagOptions, this);

        mNavigationManager = new NavigationManager(this, this, mOptionsManager, mBodyModelNav, mMoreNav, mCompareNav);

        mMeasureCardsManager.initBottomCardsPosition();

        initAvatarImage();
        setDatePicker(new Date());

        // After a completed scan, the deep-link code picks which scan getScans loads; otherwise an
        // empty code is passed. The scan status pull from the cloud follows in both cases.
        if (showScanCompleted) {
            mPresenter.getScans(mLinkOfScan);
        } else {
            mPresenter.getScans("");
        }
        mPresenter.pullScanStatusFromCloud(false);
    }

    @Override
    public void showBeforeScanModel(String filePath) {
        if (mFreshGLSV != null) {
            // Slot 0 holds the before model; the scan's user bands go to the renderer as JSON made
            // by Gson.
            mFreshGLSV.mRenderer.loadCompareBodyData(0, filePath, new Gson().toJson(mPresenter.getCompareScanBefore().getUserBands()));
            adjustCompareView();
        }

        Scan compareScanBefore = mPresenter.getCompareScanBefore();
        setDatePickerLabelBefore(compareScanBefore.getCreatedAt());
        // Stats appear only when isAccurate is true for the current user; otherwise the before
        // column loads empty stats.
        if (compareScanBefore.isAccurate(mPresenter.getCurrentUser())) {
            mCompareStatsManager.updateStats(CompareStatsManager.CompareScans.BEFORE,
                    compareScanBefore.getBfp(),
                    compareScanBefore.getWeight(),
                    compareScanBefore.getLeanMass(),
                    compareScanBefore.getFatMass(),
                    compareScanBefore.getUserBands(),
                    compareScanBefore.getCalculatedBands());
        } else {
            mCompareStatsManager.loadEmptyStats(CompareStatsManager.CompareScans.BEFORE);
        }
    }

    @Override
    public void showAfterScanModel(String filePath) {
        if (mFreshGLSV != null) {
            mFreshGLSV.mRenderer.loadCompareBodyData(1, filePath, new Gson().toJson(mPresenter.getCompareScanAfter().getUserBands()));
            adjustCompareView();
        }

        Scan compareScanAfter = mPresenter.getCompareScanAfter();
        setDatePickerLabelAfter(compareScanAfter.getCreatedAt());
        if (compareScanAfter.isAccurate(mPresenter.getCurrentUser())) {
            mCompareStatsManager.updateStats(CompareStatsManager.CompareScans.AFTER,
                    compareScanAfter.getBfp(),
                    compareScanAfter.getWeight(),
                    compareScanAfter.getLeanMass(),
                    compareScanAfter.getFatMass(),
                    compareScanAfter.getUserBands(),
                    compareScanAfter.getCalculatedBands());
        } else {
            mCompareStatsManager.loadEmptyStats(CompareStatsManager.CompareScans.AFTER);
        }
    }

    @Override
    public void scrollCompareStatsToTop() {
        mCompareStatsManager.scrollCompareStatsToTop();
    }

    @Override
    public void showEmptyScan(String filePath, boolean isBefore) {
        // isBefore picks slot 0 or 1; the empty model gets no band JSON.
        if (mFreshGLSV != null) {
            mFreshGLSV.mRenderer.loadCompareBodyData(isBefore ? 0 : 1, filePath, null);
            adjustCompareView();
        }

        if (isBefore) {
            mDatePickerLabelBefore.setText(getString(R.string.compare_empty_after_date));
        } else {
            setDatePickerLabelAfterEmpty();
        }
        mCompareStatsManager.loadEmptyStats(isBefore ? CompareStatsManager.CompareScans.BEFORE : CompareStatsManager.CompareScans.AFTER);
    }

    @Override
    public void showSnackBar(int stringRes) {
        // Offset by the bottom bar height so the snackbar sits above the navigation bar.
        showSnackBar(mSnackbarContainer, stringRes,
                (int) getResources().getDimension(R.dimen.height_bottom_bar));
    }

    @Override
    public boolean isBodyModelViewVisible() {
        // Returns false until showBodyModelView has created a navigation manager, for example for
        // a logged-out user.
        if (mNavigationManager != null) {
            return mNavigationManager.isBodyModelViewVisible();
        }
        return false;
    }

    /**
     * Called after each compare slot loads, but acts only once the presenter reports both scans
     * loaded. It then resets the compare view, removes the loading dialog, and closes the calendar
     * if that is the fragment showing.
     */
    private void adjustCompareView() {
        if (mPresenter.areBothScansLoaded()) {
            mFreshGLSV.mRenderer.changeCompareView(0.0f, 1.0f, getBottomCompareViewSurface(), getTopCompareViewSurface(), 0.f, 0.95f, 500f);
            mFreshGLSV.mRenderer.wakeupRenderer();

            dismissScanLoadingProgress();

            if (isCalendarVisible())
                onBackPressed();
        }
    }

    @Override
    public void showScanDialogForDelete() {
        // No dialog is shown once the activity is finishing.
        if (!isFinishing()) {
            showScanLoading(true);
        }
    }

    private void setDatePickerLabelBefore(String createdAt) {
        // The parsed date is kept for the ordering checks in onDateCompareSelected before the
        // label is set.
        mBeforeDate = DateUtils.getDateFromDateFormat(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        mDatePickerLabelBefore.setText(String.format(mDatePickerFormat, DateUtils.getMonthCode(mBeforeDate),
                DateUtils.getDay(mBeforeDate), DateUtils.getYear(mBeforeDate)));
    }

    private void setDatePickerLabelAfter(String createdAt) {
        mAfterDate = DateUtils.getDateFromDateFormat(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        mDatePickerLabelAfter.setText(String.format(mDatePickerFormat, DateUtils.getMonthCode(mAfterDate),
                DateUtils.getDay(mAfterDate), DateUtils.getYear(mAfterDate)));
    }

    private void setDatePickerLabelAfterEmpty() {
        mDatePickerLabelAfter.setText(getString(R.string.compare_empty_after_date));
    }

    @Override
    public boolean isInBackground() {
        return mOnBackground;
    }

    @Override
    public void selectNavTabItem(TabsManager.NavTabItem navTabItem) {
        mTabsManager.selectTab(navTabItem);
    }

    @Override
    public boolean isCurrentScanBaseline() {
        return mPresenter.isCurrentScanBaseline();
    }

    @Override
    public void showAddTagDialog(TagOption tagOption, String tagNote, AddTagDialog.DialogType dialogType) {
        AddTagDialog addTagDialog = AddTagDialog.newInstance(tagNote, dialogType);
        addTagDialog.setTagOption(tagOption);
        addTagDialog.setDialogListener(new AddTagListener() {
            @Override
            public void addTag(TagOption tagOption, String tagNote) {
                // The tag change applies to the scan that is current at the moment of the click,
                // not the one current when the dialog opened.
                mPresenter.addTagToScan(mPresenter.getCurrentScan().getScanCode(), tagNote);
            }

            @Override
            public void removeTag() {
                mPresenter.removeTagFromScan(mPresenter.getCurrentScan().getScanCode());
            }
        });
        addTagDialog.show(getSupportFragmentManager(), "AddTagDialog");
    }

    @Override
    public void showToastMessage(String message) {
        // Posted to the UI thread so callers on any thread can show the toast.
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    @Override
    public void showScanDownloadErrorDialog() {
        // The loading dialog closes before the retry prompt. Retry resumes the pending download,
        // and the cancel and extra actions do nothing here.
        runOnUiThread(() -> {
            dismissScanLoadingProgress();
            ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.body_model_download_scan_error_dialog_title),
                    getString(R.string.body_model_download_scan_error_dialog_default_message), null,
                    getString(R.string.body_model_download_scan_error_dialog_retry_button), true, false);
            confirmDialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                @Override
                public void onConfirmClick() {
                    mPresenter.resumePendingDownload();
                    confirmDialogFragment.dismiss();
                }

                @Override
                public void onCancelDialogClick() {
                }

                @Override
                public void onExtraClick() {
                }
            });
            confirmDialogFragment.show(getSupportFragmentManager(), confirmDialogFragment.getTag());
        });
    }

    @Override
    public boolean isScanInitRequested() {
        return mScanInitRequested;
    }

    @Override
    public void startScanInitActivity() {
        mNakedNotificationManager.registerForPush();
        // Set before the launch so isScanInitRequested is already true while the scan-initiation
        // screen is open.
        mScanInitRequested = true;
        startActivityForResult(ScanInitiationActivity.newInstance(this, false), RC_INIT_SCAN);
    }

    @Override
    public void dismissProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void setOptionsVisible(boolean visible) {
        mOptionsManager.setOptionsVisible(visible);
    }

    @Override
    public void showProgressBar() {
        // Starting the bar only when it is hidden keeps repeated calls from restarting it. The
        // tabs stay in shrink mode until hideProgressBar turns it off.
        if (!mProgressBarManager.isVisible()) {
            mProgressBarManager.start();
            mTabsManager.setShrinkMode(true);
        }
    }

    @Override
    public void updateProgressBar(ProgressBarManager.ProgressBarState progressBarState, int progress) {
        // Progress may come from a download thread, so the update is posted to the UI thread.
        runOnUiThread(() -> mProgressBarManager.updateState(progressBarState, progress));
    }

    @Override
    public void setErroredProgressBar() {
        runOnUiThread(() -> mProgressBarManager.setError());
    }

    @Override
    public void hideProgressBar() {
        mProgressBarManager.hide();
        mTabsManager.setShrinkMode(false);
    }

    @Override
    public void onBackPressed() {
        // With an empty fragment back stack, a task root is moved to the background instead of
        // finishing, which keeps this activity alive; otherwise the default back behavior runs.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (isTaskRoot()) {
                moveTaskToBack(true);
            } else {
                super.onBackPressed();
            }
        } else {
            // With fragments stacked, the top one is popped at once unless state has been saved
            // and a scan is downloading. In that case mPopBackstack records the pop and
            // onForeground performs it.
            if (!mInstanceSaved) {
                getSupportFragmentManager().popBackStack();
            } else {
                if (!mPresenter.isDownloadingScan()) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    mPopBackstack = true;
                }
            }
        }
    }

    @Override
    public boolean isProgressBarVisible() {
        return mProgressBarManager.isVisible();
    }
    //endregion

    @Override
    public void showScanModel(String scanPath, boolean showNotAccurateDialog) {
        if (mFreshGLSV != null) {
            // Loads the scan file with the current scan's user bands as JSON, wakes the renderer,
            // and takes a new snapshot for the avatar view and for export.
            mFreshGLSV.mRenderer.loadBodyData(scanPath, new Gson().toJson(mPresenter.getCurrentScan().getUserBands()));

            mFreshGLSV.mRenderer.wakeupRenderer();
            mQuadImage = mFreshGLSV.mRenderer.getQuadImage();

            mTabsManager.setToActiveMode();
        }

        // The calendar closes through a posted back press, so the pop runs after this method
        // returns and not in the middle of the current callback.
        setDatePicker(mCurrentDate);
        dismissScanLoadingProgress();
        if (isCalendarVisible()) {
            new Handler().post(this::onBackPressed);
        }

        Scan currentScan = mPresenter.getCurrentScan();
        // An inaccurate scan hides the card data and, if the caller asks for it, shows the
        // not-accurate dialog.
        boolean isAccurate = currentScan.isAccurate(mPresenter.getCurrentUser());
        if (showNotAccurateDialog && !isAccurate)
            showNotAccurateDialog();

        mKeyStatsCardsManager.setHideData(!isAccurate);
        mMeasureCardsManager.setHideData(!isAccurate);

        // The cards compare the current scan with the last scan that has data; if there is none,
        // null is passed for both comparison band sets.
        Scan lastScanWithData = mPresenter.getLastScanWithData();

        mKeyStatsCardsManager.updateCards(currentScan, lastScanWithData);

        mMeasureCardsManager.updateCards(mPresenter.getCurrentScan().getUserBands(),
                lastScanWithData == null ? null : lastScanWithData.getUserBands(),
                mPresenter.getCurrentScan().getCalculatedBands(),
                lastScanWithData == null ? null : lastScanWithData.getCalculatedBands());

        // Offers the mission once, when the scan opened is the one last seen PENDING.
        mPresenter.checkPendingMission();
    }

    @Override
    public void setTagOptionToMenu(String tag) {
        mOptionsManager.setTagOption(TagsManager.getTagKey(tag));
    }

    @Override
    public void showBaselineConfirmationDialog(Date date) {
        // The message takes month code, day and year. Confirm calls setBaseline(true) and closes
        // the options menu.
        showAlertDialog(getString(R.string.baseline_confirm_dialog_title),
                String.format(getString(R.string.baseline_confirm_dialog_message), DateUtils.getMonthCode(date), DateUtils.getDay(date),
                        DateUtils.getYear(date)),
                getString(R.string.baseline_confirm_dialog_confirm),
                (dialog1, which) -> {
                    mPresenter.setBaseline(true);
                    mOptionsManager.closeOptionsDialog();
                },
                getString(R.string.baseline_confirm_dialog_cancel),
                (dialog1, which) -> {
                    dialog1.dismiss();
                    mOptionsManager.closeOptionsDialog();
                }, true);
    }

    @Override
    public void showChangeBaselineDialog() {
        showAlertDialog(getString(R.string.baseline_change_dialog_title),
                getString(R.string.baseline_change_dialog_message),
                getString(R.string.baseline_change_dialog_confirm),
                (dialog, which) -> {
                    dialog.dismiss();
                    mOptionsManager.closeOptionsDialog();
                }, null, null, true);
    }

    //region Private methods
    private void showNotAccurateDialog() {
        showAlertDialog(getString(R.string.not_accurate_dialog_title), getString(R.string.not_accurate_dialog_body),
                getString(R.string.not_accurate_dialog_ok), (dialog, id) -> dialog.dismiss(), null, null,
                false);
    }

    @Override
    public void showBaselineNotAccurate() {
        showAlertDialog(getString(R.string.baseline_no_measures_title), getString(R.string.baseline_no_measures_description),
                getString(R.string.baseline_no_measures_ok), (dialog, id) -> {
                    dialog.dismiss();
                    mOptionsManager.closeOptionsDialog();
                }, null, null,
                false);
    }

    private void startCalendarFragment() {
        // The tag lookup stops a second calendar from being added while one is open. The
        // transaction goes on the back stack so a back press removes it.
        if (getSupportFragmentManager().findFragmentByTag(CALENDAR_FRAGMENT_TAG) == null) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_in_down,
                    R.anim.slide_out_down, R.anim.slide_out_up)
                    .add(R.id.fragment_container, CalendarFragment.newInstance(mCurrentDate, mPresenter.getCachedBaseline()),
                            CALENDAR_FRAGMENT_TAG)
                    .addToBackStack(null).commit();
        }
    }

    private void startCalendarFragmentWithTitle(String title, Date date, boolean isBefore) {
        if (getSupportFragmentManager().findFragmentByTag(CALENDAR_FRAGMENT_TAG) == null) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_in_down,
                    R.anim.slide_out_down, R.anim.slide_out_up)
                    .add(R.id.fragment_container,
                            CalendarFragment.newInstance(date, mPresenter.getCachedBaseline(), title, isBefore), CALENDAR_FRAGMENT_TAG)
                    .addToBackStack(null).commit();
        }
    }

    private void startBluetooth() {
        // Asks the system to turn Bluetooth on; the result reaches onActivityResult under
        // RC_ENABLE_BLUETOOTH.
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), RC_ENABLE_BLUETOOTH);
    }

    private void setDatePicker(Date date) {
        mDatePickerLabel.setText(String.format(mDatePickerFormat, DateUtils.getMonthCode(date),
                DateUtils.getDay(date), DateUtils.getYear(date)));
    }

    public void showAvatarImage() {
        LogDNA.d(TAG + " showAvatarImage start");
        // With no snapshot only the background shows. With one, the snapshot is merged onto it,
        // which also sets mQuadImageZoomScale before setImageZoomAndPosition reads it.
        mQuadImage = mFreshGLSV.mRenderer.getQuadImage();

        if (mQuadImage == null) {
            mAvatarIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_quad_views));
        } else {
            mAvatarIv.setImageBitmap(mergeImagesForQuadView(this, BitmapFactory.decodeResource(getResources(), R.drawable.bg_quad_views), mQuadImage));
        }

        mAvatarIvContainer.setVisibility(View.VISIBLE);
        setImageZoomAndPosition();
        mTabsManager.setViewsMode();

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtils.getFadeInViewAnimation(mAvatarIvContainer, 500, null));

        // The container slides in from the screen's right edge to x 0 while fading in, both over
        // 500 ms.
        TranslationAnimation translationAnimation = new TranslationAnimation(mAvatarIvContainer,
                UIUtils.getScreenDimensions(this).x, mAvatarIvContainer.getY(), 0, mAvatarIvContainer.getY());
        translationAnimation.setDuration(500);
        animationSet.addAnimation(translationAnimation);

        mAvatarIvContainer.startAnimation(animationSet);
    }

    public void hideAvatarImage() {
        // Visibility is set to GONE before the 300 ms fade and slide toward the right edge start;
        // then the bitmap is dropped and the zoom is applied again.
        mAvatarIvContainer.setVisibility(View.GONE);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtils.getFadeOutViewAnimation(mAvatarIvContainer, 300, null));
        TranslationAnimation translationAnimation = new TranslationAnimation(mAvatarIvContainer, mAvatarIvContainer.getX(), mAvatarIvContainer.getY(),
                UIUtils.getScreenDimensions(this).x, mAvatarIvContainer.getY());
        translationAnimation.setDuration(300);
        animationSet.addAnimation(translationAnimation);

        mAvatarIvContainer.startAnimation(animationSet);
        mAvatarIv.setImageBitmap(null);
        setImageZoomAndPosition();
    }

    private void setImageZoomAndPosition() {
        mAvatarIv.setZoom(mQuadImageZoomScale, 0, 0.45f);
    }

    private void initAvatarImage() {
        // Limits user zoom to between 1x and 3x.
        mAvatarIv.setMaxZoom(3f);
        mAvatarIv.setMinZoom(1f);
    }

    /**
     * Merge img1 and img2 into one new image. img1 will be at the bottom and img2 on top.
     */
    public Bitmap mergeImagesForQuadView(Context context, Bitmap img1, Bitmap img2) {
        // Example: img1 of 1080x1920, img2 of 540x600, and 68 dp converting to 204 px give a
        // 1080x1716 result. The scale is 540/1080 = 0.5, so img2 is scaled to 1080x1200 and drawn
        // at y = 858 - 600 = 258, centered vertically. The bottom 204 px of img1 fall outside the
        // result.
        int bottomViewHeight = UIUtils.convertDipToPixels(context, 68);
        int targetImageHeight = img1.getHeight() - bottomViewHeight;

        Bitmap result = Bitmap.createBitmap(img1.getWidth(), targetImageHeight, img1.getConfig());

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(img1, new Matrix(), null);

        // Float division; when img2 is narrower than img1 the ratio is below 1, and dividing by it
        // stretches the snapshot to img1's width.
        mQuadImageZoomScale = (float) img2.getWidth() / img1.getWidth();
        int position = (targetImageHeight / 2) - (Math.round(img2.getHeight() / mQuadImageZoomScale) / 2);

        canvas.drawBitmap(Bitmap.createScaledBitmap(img2, Math.round(img2.getWidth() / mQuadImageZoomScale),
                        Math.round(img2.getHeight() / mQuadImageZoomScale), false),
                0, position, null);
        return result;
    }

    private boolean isCalendarVisible() {
        // Compares against the exact CalendarFragment class of whatever fragment sits in
        // fragment_container.
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null &&
                getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass() == CalendarFragment.class;

    }

    private boolean isCompareViewVisible() {
        return mCompareView.getVisibility() == View.VISIBLE;
    }

    private void showScanLoading(boolean isForDelete) {
        mScanLoadingProgressDialog = ScanLoadingProgressDialog.newInstance(isForDelete);
        // Cannot be cancelled by back or an outside touch; each call makes a new dialog and
        // replaces the stored reference.
        mScanLoadingProgressDialog.setCancelable(false);
        mScanLoadingProgressDialog.show(getSupportFragmentManager(), "");
    }

    private void dismissScanLoadingProgress() {
        // dismissAllowingStateLoss also works after onSaveInstanceState, when a plain dismiss
        // would throw IllegalStateException.
        mScanLoadingProgressDialog.dismissAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK from the Bluetooth request starts scan initiation; an OK from scan initiation
        // clears the request flag and pulls scan status with true. A refused Bluetooth request
        // opens the Bluetooth dialog, and a non-OK initiation result clears the flag and opens
        // More if RC_INTENT_START_MORE is set. Other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RC_ENABLE_BLUETOOTH:
                    startScanInitActivity();
                    break;
                case RC_INIT_SCAN:
                    mScanInitRequested = false;
                    mPresenter.pullScanStatusFromCloud(true);
                    break;
            }
        } else {
            switch (requestCode) {
                case RC_ENABLE_BLUETOOTH:
                    createBluetoothDialog();
                    break;
                case RC_INIT_SCAN:
                    mScanInitRequested = false;
                    if (data != null && data.getBooleanExtra(RC_INTENT_START_MORE, false)) {
                        onMoreClick();
                    }
                    break;
            }
        }
    }
    //endregion

    //region Delete Dialog Callbacks
    @Override
    public void onDeleteClick(String reason) {
        // Deletes the current scan with the reason picked in the dialog, then closes the options
        // menu.
        mPresenter.deleteScan(mPresenter.getCurrentScan().getScanCode(), reason);
        mOptionsManager.closeOptionsDialog();
    }

    @Override
    public void onCancelClick() {
        mOptionsManager.closeOptionsDialog();
    }
    //endregion

    @Override
    public void onUserBandChanged(String bandTitle) {
        mFreshGLSV.mRenderer.hitBandGroup(bandTitle, false);
        mFreshGLSV.mRenderer.wakeupRenderer();
    }

    //region Internal helpers
    private void createBluetoothDialog() {
        // Cancel only closes the dialog; confirm opens the Bluetooth settings intent from
        // SettingsManager. No return flag is set here, so onResume does nothing special on return.
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.confirm_dialog_go_bluetooth_title),
                getString(R.string.confirm_dialog_go_bluetooth_body), getString(R.string.oobe_set_up_dismiss),
                getString(R.string.confirm_dialog_go_settings), false, true);
        confirmDialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                BodyModelActivity.this.startActivity(mSettingsManager.showBluetoothForSettings());
                confirmDialogFragment.dismiss();
            }

            @Override
            public void onCancelDialogClick() {
                confirmDialogFragment.dismiss();
            }

            @Override
            public void onExtraClick() {
            }
        });
        confirmDialogFragment.show(getSupportFragmentManager(), confirmDialogFragment.getTag());
    }

    @Override
    public void onForeground() {
        // Returning to the foreground resumes the paused download and performs any fragment pop
        // that onBackPressed postponed.
        mOnBackground = false;
        mPresenter.resumePendingDownload();

        if (isBodyModelViewVisible())
            mNakedNotificationManager.disablePushNotifications();
        if (mPopBackstack) {
            getSupportFragmentManager().popBackStack();
            mPopBackstack = false;
        }
    }

    @Override
    public void onBackground() {
        // Leaving the app registers for push and pauses the current download; onForeground
        // reverses both.
        mNakedNotificationManager.registerForPush();
        mOnBackground = true;
        mPresenter.pauseCurrentDownload();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stays true until the next onResume or onRestoreInstanceState. onBackPressed reads it to decide whether a pop
        // may be deferred.
        mInstanceSaved = true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring clears the flag just as onResume does.
        mInstanceSaved = false;
    }

    private void createSettingsDialog() {
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.confirm_dialog_go_locations_title),
                getString(R.string.confirm_dialog_go_locations_scan_body),
                getString(R.string.confirm_dialog_go_locations_dismiss),
                getString(R.string.confirm_dialog_go_settings),
                false, true, true);
        confirmDialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                // Set before leaving so onResume re-checks the Bluetooth-related permissions on
                // return.
                mComesFromSettingsScreen = true;
                BodyModelActivity.this.startActivity(mSettingsManager.showEnablePermissionBySettings());
                confirmDialogFragment.dismiss();
            }

            @Override
            public void onCancelDialogClick() {
                confirmDialogFragment.dismiss();
            }

            @Override
            public void onExtraClick() {
            }
        });
        confirmDialogFragment.show(getSupportFragmentManager(), confirmDialogFragment.getTag());
    }

    private void createRequestLocationServiceOfDevice() {
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.confirm_dialog_go_locations_device_title),
                getString(R.string.confirm_dialog_go_locations_device_body),
                getString(R.string.confirm_dialog_go_locations_device_dismiss),
                getString(R.string.confirm_dialog_go_locations_device_okay),
                false, true, true);
        confirmDialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                // On return, onResume runs checkPermissionsForDoScan again from the start.
                mComesFromLocationTurnOnSettings = true;
                BodyModelActivity.this.startActivity(mSettingsManager.showLocationsSettings());
                confirmDialogFragment.dismiss();
            }

            @Override
            public void onCancelDialogClick() {
                confirmDialogFragment.dismiss();
            }

            @Override
            public void onExtraClick() {
            }
        });
        confirmDialogFragment.show(getSupportFragmentManager(), confirmDialogFragment.getTag());
    }

    public void onChangeUnit() {
        mPresenter.onUserUnitChanged();
    }

    private float getBottomCompareViewSurface() {
        // One minus the compare container's share of the GL view height: a 400 px container on a
        // 2000 px surface gives 1 - 0.2 = 0.8.
        return 1.0f - (getResources().getDimension(R.dimen.height_container_compare_view) / mFreshGLSV.getHeight());
    }

    private float getTopCompareViewSurface() {
        // A fixed 1.0, passed with the bottom value in every changeCompareView call.
        return 1.0f;
    }

    //Useless implementations
    @Override
    public FragmentActivity getContext() {
        // MoreSettings.View members with fixed answers: the context is this activity, the main
        // content always reports loaded, and the progress bar mode is ignored.
        return this;
    }

    @Override
    public boolean isMainContentLoaded() {
        return true;
    }

    @Override
    public void setProgressBarMode(boolean isProgressBar) {
    }

    @Override
    public String getTAG() {
        return BodyModelActivity.TAG;
    }
    //endregion
}
