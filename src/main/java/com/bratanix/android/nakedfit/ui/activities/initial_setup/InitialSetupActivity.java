/*
 * Runs the welcome screen shown during initial setup. It binds its views with ButterKnife and
 * builds a DaggerInitialSetupComponent, passing itself in as the view. On each resume it asks the
 * presenter for user info, and initSetup fills the title and completion marks. Button handlers
 * open the OOBE, web help, more-settings and first-scan screens. The first scan opens only after
 * the system Bluetooth-enable dialog returns RESULT_OK. A small menu toggles between visible and
 * gone together with its touch-interaction view.
 */
package com.bratanix.android.nakedfit.ui.activities.initial_setup;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.first_scan.FirstScanActivity;
import com.bratanix.android.nakedfit.ui.activities.more.MoreSettingsActivity;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBEActivity;
import com.bratanix.android.nakedfit.ui.activities.web_view.WebViewActivity;

public class InitialSetupActivity extends BaseActivity<InitialSetupPresenter> implements InitialSetup.View {
    public static final String TAG = "InitialSetupActivity";
    /**
     * Request code that marks the Bluetooth-enable result in onActivityResult; results with any
     * other code are ignored there.
     */
    private static final int RC_ENABLE_BLUETOOTH = 101;

    @BindView(R.id.more_menu)  CardView mMoreMenu;
    @BindView(R.id.more_menu_touch_interaction_view)  View mMoreMenuTouchInteractionView;
    @BindView(R.id.welcomeActivity_demoCompletedIv) ImageView mDemoCompletedImageView;
    @BindView(R.id.welcomeActivity_demoIv) ImageView mDemoImageView;
    @BindView(R.id.welcomeActivity_OOBECompletedIv) ImageView mOOBECompletedImageView;
    @BindView(R.id.welcomeActivity_OOBEIv) ImageView mOOBEImageView;
    @BindView(R.id.welcomeActivity_welcomeTitleTv) TextView mWelcomeTitleTextView;

    public static Intent newInstance(Context context, boolean isFirstActivity) {
        return newActivityInstance(context, isFirstActivity, InitialSetupActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_setup);
        // Binding must follow setContentView, since ButterKnife looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void injectDependencies() {
        // All three builder calls are required; skipping one makes build() throw
        // IllegalStateException. Passing this activity to ViewModule makes it the
        // InitialSetup.View the presenter receives.
        DaggerInitialSetupComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new InitialSetup.ViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed. If the user declines the Bluetooth prompt, the result is not
        // RESULT_OK and no scan screen opens. Results for other request codes pass through
        // untouched.
        if (resultCode == RESULT_OK && requestCode == RC_ENABLE_BLUETOOTH) startActivity(FirstScanActivity.newInstance(this, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back from the OOBE or other screens
        // asks the presenter again for the setup state.
        mPresenter.setupInfoUser();
    }

    //---------------------------------//
    //              Views              //
    //---------------------------------//
    @Override
    public void initSetup(String userName, boolean isDemoCompleted, boolean isOOBECompleted) {
        // Visibility is only ever set to VISIBLE here. A false flag leaves the mark as it was, so
        // on this activity instance a mark shown once is not hidden again.
        mWelcomeTitleTextView.setText(getString(R.string.welcome_screen_title, userName));
        if(isDemoCompleted) mDemoCompletedImageView.setVisibility(View.VISIBLE);
        if(isOOBECompleted) {
            mOOBECompletedImageView.setVisibility(View.VISIBLE);
            mOOBEImageView.setImageDrawable(getDrawable(R.drawable.ic_welcome_setup_complete));
        }
    }

    @OnClick(R.id.welcomeActivity_demoBtn)
    public void onDemoModeClick() {
    }

    @OnClick(R.id.welcomeActivity_doNotHaveAScannerBtn)
    public void onDoNotHaveScannerClick() {
        startActivity(WebViewActivity.newInstance(this, false, getString(R.string.welcome_screen_title_web), getString(R.string.welcome_screen_do_not_have_scanner_url)));
    }

    @OnClick(R.id.container)
    protected void onContainerClick() {
        hideMoreSettingsMenu();
    }

    @OnClick(R.id.more_settings_icon)
    protected void onMoreClick() {
        // Acts as a toggle: a visible menu is hidden, and any other state (GONE or INVISIBLE)
        // shows it.
        if(mMoreMenu.getVisibility() == View.VISIBLE) hideMoreSettingsMenu();
        else showMoreSettingsMenu();
    }

    @OnClick(R.id.more_menu)
    protected void onMoreMenuClick() {
        // The menu is hidden before navigating, so it is closed when the user returns.
        hideMoreSettingsMenu();
        startActivity(MoreSettingsActivity.newInstance(this, false));
    }

    @OnClick(R.id.welcomeActivity_OOBEBtn)
    public void onOOBEClick() { startActivity(OOBEActivity.newInstance(this, false)); }

    @OnClick(R.id.welcomeActivity_firstScanFlowBtn)
    public void onFirstScanFlowClick() { startBluetooth(); }

    //---------------------------------//
    //              Actions            //
    //---------------------------------//
    private void startBluetooth(){
        Intent enableBleIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBleIntent, RC_ENABLE_BLUETOOTH);
    }

    /**
     * The touch-interaction view follows the menu's visibility, so the two are shown and hidden
     * together.
     */
    private void showMoreSettingsMenu() {
        mMoreMenu.setVisibility(View.VISIBLE);
        mMoreMenuTouchInteractionView.setVisibility(View.VISIBLE);
    }

    private void hideMoreSettingsMenu() {
        mMoreMenu.setVisibility(View.GONE);
        mMoreMenuTouchInteractionView.setVisibility(View.GONE);
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
