/*
 * Shows a 24-page swipeable carousel after the first body scan. It also follows the scan's cloud
 * status in a progress bar, and tapping the bar opens the body model, retries the download or
 * starts a new scan. The presenter drives the bar through the View callbacks, which move onto the
 * UI thread before they touch ProgressBarManager. A process-wide lifecycle observer reports when
 * the whole app goes to the foreground or background; the activity then turns push notifications
 * off or on, records the state for isInBackground, and resumes or pauses the download.
 * Connectivity callbacks cancel or restart the status pull.
 */
package com.bratanix.android.nakedfit.ui.activities.post_first_scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SocialMediaManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.body_model.BodyModelActivity;
import com.bratanix.android.nakedfit.ui.activities.body_model.managers.ProgressBarManager;
import com.bratanix.android.nakedfit.ui.activities.first_scan.FirstScanActivity;
import com.bratanix.android.nakedfit.ui.adapters.PostFirstScanPagerAdapter;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.observers.ForegroundBackgroundObserver;
import com.bratanix.android.nakedfit.ui.util.SystemUtils;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * The activity is the presenter's view, the progress bar's click listener and the lifecycle
 * observer's callback target at once.
 */
public class PostFirstScanActivity extends BaseActivity<PostFirstScanPresenter> implements
                                    PostFirstScan.View,
                                    ProgressBarManager.ProgressBarScanListener,
                                    ForegroundBackgroundObserver.ForegroundBackgroundInterface {

    /**
     * Returned by getTAG.
     */
    public static final String TAG = "PostFirstScanActivity";

    @BindView(R.id.postFirstScan_viewPager)
    ViewPager mViewPager;

    @BindView(R.id.postFirstScan_indicator)
    ScrollingPagerIndicator mPagerIndicator;

    @Inject
    NakedNotificationManager mNakedNotificationManager;

    @Inject
    SocialMediaManager mSocialMediaManager;

    /**
     * Created in initUI, so it stays null until onCreate has run; every progress bar callback
     * below dereferences it.
     */
    private ProgressBarManager mProgressBarManager;

    private PostFirstScanPagerAdapter mFragmentPagerAdapter;

    /**
     * Set by onBackground and cleared by onForeground; the presenter reads it through
     * isInBackground. Starts false.
     */
    private boolean mOnBackground = false;

    /**
     * Kept so onDestroy can remove this same instance; the observer is built with this activity,
     * so leaving it registered would keep the process lifecycle holding a destroyed activity.
     */
    private ForegroundBackgroundObserver mForegroundBackgroundObserver;

    /**
     * Constructs new intent for this activity
     *
     * @param context Context of the caller
     * @param clearTop Flag passed on to the base intent builder
     * @return The configured intent
     */
    public static Intent newInstance(final Context context, final boolean clearTop) {
        return newActivityInstance(context, clearTop, PostFirstScanActivity.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is applied before the layout is inflated.
        SystemUtils.fullScreenMode(this);
        setContentView(R.layout.activity_post_first_scan);
        // Binding must come before initUI, which uses mViewPager and mPagerIndicator.
        ButterKnife.bind(this);
        mForegroundBackgroundObserver = new ForegroundBackgroundObserver(this);
        // Registered with the process lifecycle, so callbacks follow the whole app moving between
        // foreground and background, not this activity's own start and stop.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mForegroundBackgroundObserver);
        initUI();
    }

    @Override protected void onStart() {
        super.onStart();
        // Push is turned off each time the activity starts; onBackground is where it is registered
        // again.
        mNakedNotificationManager.disablePushNotifications();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mForegroundBackgroundObserver);
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void injectDependencies() {
        // Builds a new component for each activity instance; inject fills the two @Inject fields
        // here plus the presenter, internet manager and session repository held by the base
        // activity.
        DaggerPostFirstScanComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new PostFirstScan.ViewModule(this))
                .build()
                .inject(this);
    }

    //region PostFirstScan.View implementation
    /**
     * {@inheritDoc}
     */
    @Override
    public void onProgressBarClick() {
        // A READY_TO_VIEW bar opens the body model with clearTop and an empty scan id. Otherwise
        // only an errored bar reacts: a failure while DOWNLOADING restarts the download through
        // the presenter, and any other errored state sends the user back to FirstScanActivity with
        // checkFlow set. A tap on a bar that is neither ready nor errored does nothing.
        if (mProgressBarManager.getCurrentState() == ProgressBarManager.ProgressBarState.READY_TO_VIEW) {
            startActivity(BodyModelActivity.newInstance(this,
                                                        /*clearTop*/ true,
                                                      /*fromScanDetails*/ false,
                                                              /*scanId*/ ""));
        } else if (mProgressBarManager.isErrored()){
            if (mProgressBarManager.getCurrentState() == ProgressBarManager.ProgressBarState.DOWNLOADING) {
                mPresenter.startScanDownload();
            } else {
                startActivity(FirstScanActivity.newInstance(this, /*checkFlow*/ true));
            }
        }
    }

    @Override
    public void updateProgressBar(final ProgressBarManager.ProgressBarState state, final int progressValue) {
        // Posted to the UI thread so the presenter may call this from any thread; the state and
        // value are applied later, in posting order.
        runOnUiThread(() -> mProgressBarManager.updateState(state, progressValue));
    }

    @Override
    public void setErroredProgressBar() {
        // Also posted to the UI thread, so it runs after any updates posted before it.
        runOnUiThread(() -> mProgressBarManager.setError());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTAG() {
        return PostFirstScanActivity.TAG;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Activity getContext() {
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isInBackground() {
        // Follows the process lifecycle flag, not this activity's own visibility.
        return mOnBackground;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showScanDownloadErrorDialog() {
        // Only the retry button is shown: cancel is hidden and there is no extra button, so the
        // cancel and extra callbacks below have nothing to do.
        final ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
                /*title*/ getString(R.string.body_model_download_scan_error_dialog_title),
                /*message*/ getString(R.string.body_model_download_scan_error_dialog_default_message),
                /*extraAction*/ null,
                /*confirmAction*/ getString(R.string.body_model_download_scan_error_dialog_retry_button),
                /*hideCancelButton*/ true,
                /*extraButton*/ false);
        dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                // Retry resumes the pending download before closing the dialog.
                mPresenter.resumePendingDownload();
                dialog.dismiss();
            }

            @Override
            public void onCancelDialogClick() {
                // Do nothing.
            }

            @Override
            public void onExtraClick() {
                // Do nothing.
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFacebookGroupClick() {
        // Opens the Facebook group whose identifier is kept in string resources, using the intent
        // built by the social media manager.
        startActivity(mSocialMediaManager.getIntentForFacebook(
                getString(R.string.about_screen_facebook_naked_group)));
    }

    /**
     * Left empty, so requests to hide the bar are ignored on this screen.
     */
    @Override
    public void hideProgressBarScan() {
        // Do nothing.
    }

    //endregion

    //region Private methods

    /**
     * Sets up the UI in initial state
     */
    private void initUI() {
        mFragmentPagerAdapter = new PostFirstScanPagerAdapter(getSupportFragmentManager());
        // The slides are filled before the adapter is set on the pager.
        setItems();
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // The indicator is attached after the pager has its adapter, so it attaches to a pager
        // that already holds all 24 pages.
        setPageIndicator();
        // The activity is passed as both arguments. The manager is created and started before the
        // status pull begins, so it exists before any update or click can reach it.
        mProgressBarManager = new ProgressBarManager(this, this,
                ProgressBarManager.CurrentScreenType.POST_FIRST_SCAN);
        mProgressBarManager.start();
        mPresenter.pullScanStatusFromCloud();
    }

    /**
     * Set all slides and their corresponding UIs.
     */
    private void setItems() {
        // Builds 24 slides, each made of a title and a description string resource numbered 1 to
        // 24, all with the same false flag.
        final List<PostFirstScanPagerAdapter.PostScanItem> items = new ArrayList<>();
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_1, R.string.post_first_scan_description_1, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_2, R.string.post_first_scan_description_2, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_3, R.string.post_first_scan_description_3, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_4, R.string.post_first_scan_description_4, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_5, R.string.post_first_scan_description_5, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_6, R.string.post_first_scan_description_6, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_7, R.string.post_first_scan_description_7, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_8, R.string.post_first_scan_description_8, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_9, R.string.post_first_scan_description_9, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_10, R.string.post_first_scan_description_10, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_11, R.string.post_first_scan_description_11, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_12, R.string.post_first_scan_description_12, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_13, R.string.post_first_scan_description_13, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_14, R.string.post_first_scan_description_14, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_15, R.string.post_first_scan_description_15, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_16, R.string.post_first_scan_description_16, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_17, R.string.post_first_scan_description_17, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_18, R.string.post_first_scan_description_18, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_19, R.string.post_first_scan_description_19, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_20, R.string.post_first_scan_description_20, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_21, R.string.post_first_scan_description_21, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_22, R.string.post_first_scan_description_22, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_23, R.string.post_first_scan_description_23, false));
        items.add(new PostFirstScanPagerAdapter.PostScanItem(R.string.post_first_scan_title_24, R.string.post_first_scan_description_24, false));
        mFragmentPagerAdapter.setDataList(items);
    }

    private void setPageIndicator() {
        // Unselected dots are gray and the current page's dot is blue.
        mPagerIndicator.setDotColor(UIUtils.getColorFromRes(this, R.color.gray_dot));
        mPagerIndicator.setSelectedDotColor(UIUtils.getColorFromRes(this, R.color.item_blue));
        mPagerIndicator.attachToPager(mViewPager);
    }

    //endregion

    /**
     * {@inheritDoc}
     */
    @Override
    public void onInternetServiceEnabled() {
        // The status pull restarts only while the no-internet dialog is showing; visibility is
        // checked before the base class handles the event.
        if (isNoInternetDialogVisible()) {
            mPresenter.pullScanStatusFromCloud();
        }
        super.onInternetServiceEnabled();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onInternetServiceDisabled() {
        // Any running status pull is cancelled before the base class reacts to the lost
        // connection.
        mPresenter.cancelPullStatus();
        super.onInternetServiceDisabled();
    }

    @Override
    public void onForeground() {
        // Coming back to the foreground turns push off, clears the flag and resumes a paused
        // download.
        mNakedNotificationManager.disablePushNotifications();
        mOnBackground = false;
        mPresenter.resumePendingDownload();
    }

    @Override
    public void onBackground() {
        // Going to the background registers for push, sets the flag and pauses the current
        // download.
        mNakedNotificationManager.registerForPush();
        mOnBackground = true;
        mPresenter.pauseCurrentDownload();
    }
}
