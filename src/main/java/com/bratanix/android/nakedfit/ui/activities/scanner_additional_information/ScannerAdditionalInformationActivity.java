/*
 * Displays the selected scanner's name, serial numbers, network addresses and firmware, and lets
 * the user rename it. onCreate registers a process-wide foreground/background observer and hands
 * the caller's inactivity counters to the presenter. It then asks the presenter for the friendly
 * name and device details, which come back through setFriendlyName and loadInformationInView.
 * Leaving by back press, by the app going to background, or by a disconnect reported from the
 * rename screen returns the presenter's counters to the caller. The result code is 10 when
 * disconnected and RESULT_OK otherwise.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_additional_information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceAdditionalInformation;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.domain.model.Scanner;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.change_scanner_name.ChangeScannerNameActivity;
import com.bratanix.android.nakedfit.ui.observers.ForegroundBackgroundObserver;

import javax.inject.Inject;

public class ScannerAdditionalInformationActivity extends BaseActivity<ScannerAdditionalInformationPresenter>
    implements ScannerAdditionalInformation.View, ForegroundBackgroundObserver.ForegroundBackgroundInterface {

    public static final String TAG = "ScannerAdditionalInformationActivity";
    public static final String EXTRA_SCANNER = "EScanner";
    /**
     * Keys for the counters coming in. The result sent back on exit uses different keys,
     * key_extra_time_without_interaction and key_extra_has_timing_out.
     */
    private static final String KEY_TIME_WITHOUT_INTERACTION = "key_time_without_interaction";
    private static final String KEY_HAS_TIMING_OUT = "key_has_timing_out";
    private ForegroundBackgroundObserver mForegroundBackgroundObserver;
    @BindView(R.id.name) TextView mNameTv;
    @BindView(R.id.scale_sn) TextView mScaleSnTv;
    @BindView(R.id.mirror_sn) TextView mMirrorSnTv;
    @BindView(R.id.ip_address) TextView mIpAddressTv;
    @BindView(R.id.mac_address) TextView mMacAddressTv;
    @BindView(R.id.os) TextView mOsTv;
    @BindView(R.id.scale_fw) TextView mScaleFwTv;
    @BindView(R.id.mirror_fw) TextView mMirrorFwTv;
    @Inject ScannerRepository mScannerRepository;
    private Scanner mScanner;
    private BaseScanner mExtraScanner;
    /**
     * Request code that marks results coming back from the rename screen.
     */
    private static final int RC_CHANGE_NAME = 101;
    /**
     * Chooses the result code in onBackPressed: true gives 10, false gives RESULT_OK.
     */
    private boolean mDisconnected = false;


    /**
     * Packs the scanner (which must be Serializable) and the counters into extras. The caller
     * receives the counters back through the result of this screen.
     */
    public static Intent newInstance(Context context, Scanner scanner, boolean deletePrevActivities,
                                     int timeWithoutInteraction, boolean hasTimingOut) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_SCANNER, scanner);
        bundle.putInt(KEY_TIME_WITHOUT_INTERACTION, timeWithoutInteraction);
        bundle.putBoolean(KEY_HAS_TIMING_OUT, hasTimingOut);
        Intent intent = newActivityInstance(context, deletePrevActivities, ScannerAdditionalInformationActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scanner_additional_information);
        // Observes the whole process, not just this activity, so onBackground fires when the app
        // leaves the foreground; onDestroy removes it again.
        mForegroundBackgroundObserver = new ForegroundBackgroundObserver(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mForegroundBackgroundObserver);

        // Must follow setContentView, because binding looks up the views of the layout just set.
        ButterKnife.bind(this);

        initializeToolbar(true, getString(R.string.scanner_additional_information_title));

        if (getIntent() != null) {
            mScanner = (Scanner) getIntent().getSerializableExtra(EXTRA_SCANNER);
        }
        // The repository's current scanner, not the intent extra, supplies the device name shown
        // by setDataInView.
        mExtraScanner = mScannerRepository.getCurrentScanner();

        mPresenter.listenToConnectionChanges();
        // Counters are passed to the presenter before observeInteractionWithUI starts, so
        // observation begins from the carried-over values.
        updateInteractionValues();

        mPresenter.getFriendlyName();
        mPresenter.getScannerAdditionalInformation();
        mPresenter.observeInteractionWithUI();

        setDataInView();
    }

    private void updateInteractionValues() {
        // Runs only when the intent has extras; missing keys fall back to 0 and false.
        if (getIntent().getExtras() != null) {
            int extraPrevTimeWithoutInteraction = getIntent().getIntExtra(KEY_TIME_WITHOUT_INTERACTION, 0);
            boolean extraPrevHasTiming = getIntent().getBooleanExtra(KEY_HAS_TIMING_OUT, false);

            mPresenter.updateInteractionValues(extraPrevTimeWithoutInteraction, extraPrevHasTiming);
        }
    }
    @Override
    protected void injectDependencies() {
        // The view module wraps this activity, so the presenter receives it as its View.
        DaggerScannerAdditionalInformationActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new ScannerAdditionalInformation.ViewModule(this))
                .build()
                .inject(this);
    }

    /**
     * Both the edit control and the name label open the rename screen, passing the currently shown
     * text.
     */
    @OnClick({R.id.edit_name, R.id.name})
    public void onNameClick() {
        Intent intent = ChangeScannerNameActivity.newInstance(this, mNameTv.getText().toString(), false);
        startActivityForResult(intent, RC_CHANGE_NAME);
    }

    @Override
    public void loadInformationInView(DeviceAdditionalInformation additionalInformation) {
        // runOnUiThread lets the presenter call this from any thread; on the main thread the block
        // runs at once.
        runOnUiThread(() -> {
            mScaleSnTv.setText(additionalInformation.getScaleSerialNumber());
            mMirrorSnTv.setText(additionalInformation.getMirrorSerialNumber());
            mIpAddressTv.setText(additionalInformation.getNetworkIp());
            mMacAddressTv.setText(additionalInformation.getNetworkMac());
            mOsTv.setText(additionalInformation.getScannerOS());
            mScaleFwTv.setText(additionalInformation.getScaleFw());
            mMirrorFwTv.setText(additionalInformation.getMirrorFw());
        });
    }

    @Override
    public void setFriendlyName(String friendlyName) {
        runOnUiThread(() -> mNameTv.setText(friendlyName));
    }

    private void setDataInView() {
        // Requires the repository to hold a current scanner with a BLE device, or this throws a
        // NullPointerException.
        String nameTitle = String.format(getString(R.string.scanner_name_title), mExtraScanner.getBLEDevice().getName());
        mNameTv.setText(nameTitle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result from the rename screen, such as a cancel, is ignored.
        if (requestCode == RC_CHANGE_NAME) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.getFriendlyName();
            } else if (resultCode == 10) {
                // disconnected while in background
                mDisconnected = true;
                onBackPressed();
            }
        }
    }

    @Override
    public void onForeground() { }

    /**
     * Going to background is treated as a disconnect: the presenter is stopped and the screen
     * closes, so the caller gets result code 10.
     */
    @Override
    public void onBackground() {
        mPresenter.terminate();
        mDisconnected = true;
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The observer is removed before the presenter is destroyed, so no background callback can
        // reach a destroyed presenter.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mForegroundBackgroundObserver);
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        // The presenter's long counter is narrowed to int to match the int extra used by
        // newInstance.
        bundle.putInt("key_extra_time_without_interaction", (int)mPresenter.getTimeWithoutInteraction());
        bundle.putBoolean("key_extra_has_timing_out", mPresenter.getHasTimingOut());
        Intent intent = new Intent();
        intent.putExtras(bundle);

        // The result must be set before super.onBackPressed() finishes the activity, or the caller
        // would not receive it.
        setResult(mDisconnected ? 10 : Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        mPresenter.onInteraction();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
