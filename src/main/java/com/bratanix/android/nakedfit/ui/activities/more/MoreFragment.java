/*
 * Shows the "More" screen: the user's name and initials, the scanner's connection state over
 * Bluetooth, and links to profile, help, contact, about and scanner setup. On each resume it walks
 * a chain of checks (location service, then Bluetooth permissions) before asking MorePresenter to
 * handle the scanner status. The presenter reports back through the More.View callbacks, and each
 * callback shows one status panel and hides the others. A BluetoothReceiver registered between
 * onStart and onStop switches to the Bluetooth-disabled panel when the adapter turns off. Several
 * flags carry state across resumes, so returning from a settings screen shows a panel instead of
 * asking again.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedConfiguration;
import com.bratanix.android.nakedfit.ble.domain.model.DeviceState;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.domain.model.ScannerStatus;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.domain.util.PermissionsUtils;
import com.bratanix.android.nakedfit.infraestructure.manager.PermissionsManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SettingsManager;
import com.bratanix.android.nakedfit.ui.activities.about.AboutActivity;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.activities.body_model.BodyModelActivity;
import com.bratanix.android.nakedfit.ui.activities.connect_to_scanner.ConnectToScannerActivity;
import com.bratanix.android.nakedfit.ui.activities.help.HelpActivity;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBEActivity;
import com.bratanix.android.nakedfit.ui.activities.profile.ProfileActivity;
import com.bratanix.android.nakedfit.ui.activities.scanner_status.ScannerStatusActivity;
import com.bratanix.android.nakedfit.ui.broadcast.BluetoothReceiver;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.util.StringUtils;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class MoreFragment extends BaseFragment<MorePresenter> implements More.View, BluetoothReceiver.BluetoothConnectionListener {

    /**
     * Request code given to PermissionsManager for the Bluetooth permission request;
     * onRequestPermissionsResult passes results on so the manager can match this code.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 700;

    // Views
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.scanner_status_container)
    LinearLayout mScannerStatusContainer;

    @BindView(R.id.bluetooth_status_container)
    LinearLayout mBluetoothStatusContainer;

    @BindView(R.id.scanner_connected_container)
    LinearLayout mScannerConnectedContainer;

    @BindView(R.id.scanner_failed_container)
    LinearLayout mScannerFailedContainer;

    @BindView(R.id.location_service_disabled_container)
    LinearLayout mLocationServiceContainer;

    @BindView(R.id.location_service_device_disabled_container)
    LinearLayout mLocationServiceDeviceContainer;

    @BindView(R.id.name_tv)
    TextView mNameTv;

    @BindView(R.id.name_short_tv)
    TextView mNameShortTv;

    @BindView(R.id.scanner_connected_label)
    TextView mScannerConnectedLabel;

    @BindView(R.id.scanner_status_label)
    TextView mScannerStatusLabel;

    @BindView(R.id.scanner_status_progress)
    ProgressBar mStatusScannerProgress;

    @BindView(R.id.scroll)
    NestedScrollView mScroll;

    @BindView(R.id.status_led)
    View mStatusLed;

    @BindView(R.id.scanner_retry)
    TextView mScannerRetry;

    @Inject
    SessionRepository mSessionRepository;

    @Inject
    SettingsManager mSettingsManager;

    @Inject
    UserRepository mUserRepository;

    // Listener and receivers.
    private MoreSettings.View mListener;

    /**
     * Argument key that newInstance writes and onCreate reads; keeping the value in the arguments
     * lets it survive fragment re-creation.
     */
    private static final String PARAM_SHOW_TOOLBAR = "ParamShowToolbar";
    /**
     * Request codes that tell the two activity results apart in onActivityResult.
     */
    private static final int RC_ENABLE_BLUETOOTH = 101;
    private static final int RC_PROFILE = 104;
    /**
     * Defaults to true, so a fragment created without arguments shows its toolbar.
     */
    private boolean mShowToolbar = true;
    /**
     * When true, onStop only stops listening to connection changes instead of terminating the
     * presenter. It is set before opening a scanner screen and reset to false in onResume.
     */
    private boolean mDoNotDisconnect;
    private BluetoothReceiver mBluetoothReceiver;
    private IntentFilter mBluetoothFilter;

    /**
     * Set by the presenter through setShowOOBE and passed on to ScannerStatusActivity.
     */
    private boolean mShowOOBE = false;
    private PermissionsManager mPermissions;
    /**
     * Ensures checkPermissions sends the system permission request at most once per fragment
     * instance; later calls without the grant show the location panel instead.
     */
    private boolean mPermissionsAlreadyRequested = false;
    /**
     * Set when the user leaves for the app permission settings from createSettingsDialog, so the
     * next resume without the permission shows the disabled panel rather than prompting again.
     */
    private boolean mComesFromSettingsScreen = false;
    /**
     * Set when the user leaves for the device location settings, so the next resume with location
     * still off shows the turned-off panel instead of reopening the dialog.
     */
    private boolean mComesFromLocationTurnOnSettings = false;
    /**
     * Only the first resume without the permission goes through the rationale path; it is cleared
     * right away.
     */
    private boolean mIsFirstTimeShowed = true;

    public MoreFragment() {
    }

    /**
     * Builds the fragment with the toolbar flag in its arguments, the standard way to pass
     * creation data that survives re-creation.
     */
    public static MoreFragment newInstance(boolean showToolbar) {
        MoreFragment fragment = new MoreFragment();
        Bundle args = new Bundle();
        args.putBoolean(PARAM_SHOW_TOOLBAR, showToolbar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments mShowToolbar keeps its default of true.
        if (getArguments() != null) {
            mShowToolbar = getArguments().getBoolean(PARAM_SHOW_TOOLBAR);
        }
    }

    @Override
    protected void injectDependencies() {
        // Builds the Dagger component from the application component, the base module and a
        // More.ViewModule given this fragment, then fills the @Inject fields.
        DaggerMoreFragmentComponent
                .builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new More.ViewModule(this))
                .build()
                .inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Views must be bound before mToolbar and the name views are touched below.
        ButterKnife.bind(this, view);

        mToolbar.setTitle(getString(R.string.more_title));

        // When hidden, the toolbar is GONE, so it also takes no layout space.
        if (! mShowToolbar) {
            mToolbar.setVisibility(View.GONE);
        }

        // The receiver and its filter must exist before onStart registers them.
        initBluetoothReceiver();
        setDataInView();

        return view;
    }

    // -- LifeCycles Methods
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MoreSettings.View; any other host makes attachment fail with a
        // RuntimeException.
        if (context instanceof MoreSettings.View) {
            mListener = (MoreSettings.View) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement MoreSettings.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on the host activity, paired with the unregister in onStop, so Bluetooth
        // state broadcasts reach this fragment only while it is started.
        mListener.getContext().registerReceiver(mBluetoothReceiver, mBluetoothFilter);
    }

    @Override
    public void onStop() {
        // Leaving for a scanner screen keeps the presenter alive and only stops connection
        // listening; any other stop terminates it.
        if (! mDoNotDisconnect) {
            mPresenter.terminate();
        } else {
            mPresenter.stopListeningToConnectionChanges();
        }
        mListener.getContext().unregisterReceiver(mBluetoothReceiver);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // All checks are skipped while the host reports that a scan start was requested; in that
        // case mDoNotDisconnect and the progress bar keep their current state.
        if (!mListener.isScanInitRequested()) {
            // Init Bluetooth defaults.
            mDoNotDisconnect = false;
            mStatusScannerProgress.setVisibility(View.INVISIBLE);

            // First gate: whether PermissionsUtils reports that location can be obtained; if not,
            // the device location branch below runs.
            if (PermissionsUtils.canGetLocation(getContext())) {

                    // Second gate: the Bluetooth permissions. Only with all of them granted does
                    // checkPermissions go on to handle the scanner status.
                    if (!PermissionsManager.hasPermission(getContext(), NakedConfiguration.BLE_PERMISSIONS)) {
                    if (mIsFirstTimeShowed) {
                        mIsFirstTimeShowed = false;
                        // First resume without the permission: decide between the rationale and
                        // the settings dialog.
                        onWantToShowRationalDialog();
                    } else {
                        // Later resumes show the disabled panel only after a trip to settings or
                        // when the first permission is set to never ask again; otherwise the
                        // screen is left as it is.
                        if (mComesFromSettingsScreen) {
                            showLocationServiceDisabled();
                        } else {
                            if (PermissionsManager.onNeverAskAgainEnabled(getActivity(), NakedConfiguration.BLE_PERMISSIONS[0])) {
                                showLocationServiceDisabled();
                            }
                        }
                    }
                } else {
                    checkPermissions();
                }
            } else {
                // Location is off: after a trip to location settings the panel is shown; otherwise
                // the user is asked to turn location on.
                if (mComesFromLocationTurnOnSettings) {
                    showLocationServiceTurnedOff();
                } else {
                    createRequestLocationServiceOfDevice();
                }
            }
        }
    }

    /**
     * Chooses the first prompt when permissions are missing. If the presenter has no record of an
     * earlier request, it shows the rationale. If it has one and the first permission is set to
     * never ask again, it shows the disabled panel and offers the settings screen, since the
     * system dialog can no longer appear. Otherwise it shows the rationale again.
     */
    private void onWantToShowRationalDialog() {
        if ((!PermissionsManager.hasPermission(getContext(), NakedConfiguration.BLE_PERMISSIONS))) {
            if (!mPresenter.wasPermissionRequested()) {
                createRationalDialog();
            } else {
                if (PermissionsManager.onNeverAskAgainEnabled(getActivity(), NakedConfiguration.BLE_PERMISSIONS[0])) {
                    showLocationServiceDisabled();
                    createSettingsDialog();
                } else {
                    createRationalDialog();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // -- Bluetooth Methods.
    private void initBluetoothReceiver() {
        mBluetoothReceiver = new BluetoothReceiver(this);
        mBluetoothFilter = mBluetoothReceiver.getIntentFilter();
    }

    /**
     * Creates the PermissionsManager lazily on first use and keeps it for later calls and for
     * onRequestPermissionsResult. If the permissions are granted, it starts scanner handling.
     * Otherwise it asks the system once, and any later call shows the location-disabled panel.
     */
    private void checkPermissions() {
        if (mPermissions == null) {

            mPermissions = new PermissionsManager(null,
                    this, NakedConfiguration.BLE_PERMISSIONS, REQUEST_CODE_PERMISSIONS,
                    new PermissionsManager.IPermissionsService() {
                        @Override
                        public void onPermissionGranted() {}

                        @Override
                        public void onPermissionDenied() {
                            // A denial shows the panel and offers the app settings screen where
                            // the permission can still be granted.
                            showLocationServiceDisabled();
                            createSettingsDialog();
                        }
                    }
            );
        }

        if (mPermissions.hasPermissionsGranted()) {
            handleScannerStatus();
        } else {
            if (!mPermissionsAlreadyRequested) {
                mPermissionsAlreadyRequested = true;
                mPermissions.requestPermission();
            } else {
                showLocationServiceDisabled();
            }
        }
    }

    /**
     * Posted to the host's UI thread because callers such as permission callbacks may not run on
     * it; the progress bar shows before the presenter starts.
     */
    protected void handleScannerStatus() {
        mListener.getContext().runOnUiThread(() -> {
            mStatusScannerProgress.setVisibility(View.VISIBLE);
            mPresenter.handleScannerStatus();
        });
    }

    @Override
    public Activity getViewContext() {
        // Returns null once detached, so callers must handle a missing context.
        if (mListener == null) {
            return null;
        }
        return mListener.getContext();
    }

    /**
     * Like the other show methods below, sets exactly one status panel VISIBLE and the rest GONE,
     * so only one state shows at a time.
     */
    @Override
    public void showBluetoothStateDisabled() {
        mStatusScannerProgress.setVisibility(View.GONE);
        mScannerStatusContainer.setVisibility(View.GONE);
        mBluetoothStatusContainer.setVisibility(View.VISIBLE);
        mScannerFailedContainer.setVisibility(View.GONE);
        mScannerConnectedContainer.setVisibility(View.GONE);
        mLocationServiceContainer.setVisibility(View.GONE);
        mLocationServiceDeviceContainer.setVisibility(View.GONE);
    }

    /**
     * Panel for missing app permission; its click opens the app permission settings.
     */
    private void showLocationServiceDisabled() {
        mStatusScannerProgress.setVisibility(View.GONE);
        mScannerStatusContainer.setVisibility(View.GONE);
        mBluetoothStatusContainer.setVisibility(View.GONE);
        mScannerFailedContainer.setVisibility(View.GONE);
        mScannerConnectedContainer.setVisibility(View.GONE);
        mLocationServiceContainer.setVisibility(View.VISIBLE);
        mLocationServiceDeviceContainer.setVisibility(View.GONE);
    }

    /**
     * Panel for the device location service being off; its click opens the location settings.
     */
    private void showLocationServiceTurnedOff() {
        mStatusScannerProgress.setVisibility(View.GONE);
        mScannerStatusContainer.setVisibility(View.GONE);
        mBluetoothStatusContainer.setVisibility(View.GONE);
        mScannerFailedContainer.setVisibility(View.GONE);
        mScannerConnectedContainer.setVisibility(View.GONE);
        mLocationServiceContainer.setVisibility(View.GONE);
        mLocationServiceDeviceContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchingState() {
        mBluetoothStatusContainer.setVisibility(View.GONE);
        mScannerStatusContainer.setVisibility(View.VISIBLE);
        mStatusScannerProgress.setVisibility(View.VISIBLE);
        mScannerConnectedContainer.setVisibility(View.GONE);
        mScannerFailedContainer.setVisibility(View.GONE);
        mLocationServiceContainer.setVisibility(View.GONE);
        mLocationServiceDeviceContainer.setVisibility(View.GONE);
        mScannerStatusLabel.setText(getString(R.string.more_scanner_status_searching));
    }

    @Override
    public void showConnectingState() {
        mBluetoothStatusContainer.setVisibility(View.GONE);
        mStatusScannerProgress.setVisibility(View.VISIBLE);
        mScannerStatusContainer.setVisibility(View.VISIBLE);
        mScannerConnectedContainer.setVisibility(View.GONE);
        mScannerFailedContainer.setVisibility(View.GONE);
        mLocationServiceContainer.setVisibility(View.GONE);
        mLocationServiceDeviceContainer.setVisibility(View.GONE);
        mScannerStatusLabel.setText(getString(R.string.more_scanner_status_connecting));
    }

    @Override
    public void showDevicesFoundState(String scannerName) {
        mBluetoothStatusContainer.setVisibility(View.GONE);
        mScannerStatusContainer.setVisibility(View.VISIBLE);
        mStatusScannerProgress.setVisibility(View.GONE);
        mScannerConnectedContainer.setVisibility(View.GONE);
        mScannerFailedContainer.setVisibility(View.GONE);
        mLocationServiceContainer.setVisibility(View.GONE);
        mLocationServiceDeviceContainer.setVisibility(View.GONE);
        mScannerStatusLabel.setText(scannerName);
    }

    @Override
    public void showConnectedState(String name, DeviceState state) {
        // Maps the device state to a ScannerStatus for the LED tint. The LED is tinted only when a
        // status exists and its color resource is non-zero; otherwise it keeps its previous tint.
        ScannerStatus status = ScannerStatus.getByDeviceState(state);

        mBluetoothStatusContainer.setVisibility(View.GONE);
        mScannerStatusContainer.setVisibility(View.GONE);
        mStatusScannerProgress.setVisibility(View.GONE);
        mScannerConnectedContainer.setVisibility(View.VISIBLE);
        mScannerFailedContainer.setVisibility(View.GONE);
        mLocationServiceContainer.setVisibility(View.GONE);
        mLocationServiceDeviceContainer.setVisibility(View.GONE);
        // The name gets the suffix " scanner", e.g. "Pro" becomes "Pro scanner".
        mScannerConnectedLabel.setText(name.concat(" scanner"));
        if (status != null) {
            if (status.getColor() != 0)
                mStatusLed.setBackgroundTintList(ContextCompat.getColorStateList(mListener.getContext(), status.getColor()));
        }
    }

    @Override
    public void startConnectToScannerActivity(ArrayList<BaseScanner> scanners) {
    }

    @Override
    public void showBatteryLowDialog(Integer batteryLevel) {
        // Built on the UI thread. The level fills the title's format placeholder as text, e.g. 15
        // becomes "15". Only the confirm button has an action, and it dismisses the dialog.
        mListener.getContext().runOnUiThread(() ->
        {
            ConfirmDialogFragment dialogFrame =
                    ConfirmDialogFragment.newInstance(String.format(getString(R.string.post_check_battery_low_dialog_title), batteryLevel.toString()),
                            getString(R.string.post_check_battery_low_dialog_message),
                            null,
                            getString(R.string.post_check_battery_low_dialog_ok),
                            false,
                            false);

            dialogFrame.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {

                @Override
                public void onConfirmClick() {
                    dialogFrame.dismiss();
                }

                @Override
                public void onCancelDialogClick() {
                }

                @Override
                public void onExtraClick() {
                }
            });
            dialogFrame.show(mListener.getContext().getSupportFragmentManager(), dialogFrame.getTag());
        });
    }

    @Override
    public void onBonded() {
        // NOT USE
    }

    @Override
    public void onBondCancelled() {
        // NOT USE
    }

    @Override
    public void onBluetoothOn() {
        //Not Used
    }

    @Override
    public void onBluetoothOff() {
        // The broadcast switches the screen to the Bluetooth-disabled panel, whose click asks the
        // system to enable Bluetooth.
        showBluetoothStateDisabled();
    }

    @Override
    public void showToastMessage(String message) {
        // Toasts go through the host activity.
        mListener.showToastMessage(message);
    }

    // *****************************************************************************
    // UI Handlers
    // *****************************************************************************

    @OnClick(R.id.scanner_status_container)
    protected void onScannerStatusContainerClick() {
        // Does nothing until the presenter has found at least one scanner. Otherwise it sets
        // mDoNotDisconnect so onStop keeps the presenter alive, stops scanning and passes the
        // found list to the picker.
        if (mPresenter.getScannersFound().size() > 0) {
            mDoNotDisconnect = true;
            mPresenter.stopScanning();
            startActivity(ConnectToScannerActivity.newInstance(getActivity(), false, mPresenter.getScannersFound()));
        }
    }

    @OnClick(R.id.scanner_connected_container)
    protected void onScannerConnectedContainerClick() {
        // Clears the presenter's queries and keeps the connection across onStop before opening the
        // status screen with the current OOBE flag.
        mPresenter.clearQueries();
        mDoNotDisconnect = true;
        startActivity(ScannerStatusActivity.newInstance(getActivity(), false, null, mShowOOBE, false));
    }

    @OnClick(R.id.bluetooth_status_container)
    protected void onBluetoothStatusClick() {
        startBluetooth();
    }

    @OnClick(R.id.name_tv)
    public void onShowAccountInfo() {
        // Started for a result so onActivityResult can refresh the name and pass on a unit change.
        startActivityForResult(ProfileActivity.newInstance(getActivity(), false), RC_PROFILE);
    }

    @OnClick(R.id.help)
    public void onHelpClick() {
        startActivity(HelpActivity.newInstance(getActivity(), false));
    }

    @OnClick(R.id.contact)
    public void onContactClick() {
        UIUtils.openURL(getContext(), getString(R.string.contact_screen_url));
    }

    @OnClick(R.id.scanner_retry)
    public void onRetryClick() {
        // Starts a new device search from the failed panel.
        mPresenter.searchDevices();
    }

    @OnClick(R.id.about)
    public void onAboutClick() {
        startActivity(AboutActivity.newInstance(getActivity(), false));
    }

    @OnClick(R.id.location_service_container)
    public void onPermissionSettingsClick() {
        // Both location panels open a settings screen from SettingsManager, but unlike the dialogs
        // they set no return flag.
        startActivity(mSettingsManager.showEnablePermissionBySettings());
    }

    @OnClick(R.id.location_service_device_container)
    public void onLocationSettingsClick() {
        startActivity(mSettingsManager.showLocationsSettings());
    }

    /**
     * Public so the host can scroll this screen back to the top.
     */
    public void scrollToTop() {
        mScroll.smoothScrollTo(0, 0);
    }

    @Override
    public void showCouldNotConnectMessage() {
        // Posted to the UI thread. It shows the failed panel with its retry button and hides four
        // of the other panels; the progress bar and Bluetooth panel keep their state.
        mListener.getContext().runOnUiThread(() -> {
            mScannerConnectedContainer.setVisibility(View.GONE);
            mScannerStatusContainer.setVisibility(View.GONE);
            mLocationServiceContainer.setVisibility(View.GONE);
            mLocationServiceDeviceContainer.setVisibility(View.GONE);
            mScannerFailedContainer.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void setShowOOBE(boolean oobe) {
        // The flag is stored whether or not it is set; only true opens the setup dialog.
        mShowOOBE = oobe;
        if (oobe) {
            showNeedsOOBE();
        }
    }

    /**
     * Fills the name views from the current session user. If the name contains a space, the
     * initials come from its first two words: "Ana Maria" gives the first letters of "Ana" and
     * "Maria". A single word falls back to first name plus last name: name "Ana", last name
     * "Lopez" gives the first letters of "Ana" and "Lopez". The full name label uses getFullName.
     */
    private void setDataInView() {
        User user = mSessionRepository.getCurrentUser();
        String[] nameSplit = user.getName().split(" ");
        if (nameSplit.length > 1) {
            mNameShortTv.setText(StringUtils.getFirstLetter(nameSplit[0]).concat(StringUtils.getFirstLetter(nameSplit[1])));
        } else {
            mNameShortTv.setText(StringUtils.getFirstLetter(user.getName()).concat(StringUtils.getFirstLetter(user.getLastName())));
        }
        mNameTv.setText(user.getFullName());
    }

    // *****************************************************************************
    // Activity Methods
    // *****************************************************************************
    private void startBluetooth() {
        // The standard system request to turn Bluetooth on; the result comes back in
        // onActivityResult under RC_ENABLE_BLUETOOTH.
        Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBluetoothIntent, RC_ENABLE_BLUETOOTH);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK matter only for the Bluetooth request; a cancelled profile
        // screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RC_PROFILE:
                    setDataInView();
                    // Passes on a unit change only when the profile returned "unit_changed" true
                    // and the host is a BodyModelActivity.
                    if (data != null && getActivity() instanceof BodyModelActivity && data.getBooleanExtra("unit_changed", false)) {
                        ((BodyModelActivity) getActivity()).onChangeUnit();
                    }
                    break;

                case RC_ENABLE_BLUETOOTH:
                    // Bluetooth was just enabled, so scanning starts right away.
                    mPresenter.searchDevices();
                    break;
            }
        } else {
            if (requestCode == RC_ENABLE_BLUETOOTH) {
                // The user refused to enable Bluetooth, so a dialog offers the Bluetooth settings
                // instead.
                createBluetoothDialog();
            }
        }
    }

    /**
     * Dialog offering the first-run scanner setup. Confirming terminates the presenter before
     * opening OOBEActivity; dismissing only closes the dialog.
     */
    private void showNeedsOOBE() {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.oobe_required_title),
                getString(R.string.oobe_required_more_description),
                getString(R.string.oobe_set_up_dismiss),
                getString(R.string.oobe_required_set_up), false, true);

        dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                mPresenter.terminate();
                startActivity(OOBEActivity.newInstance(getActivity(), false));
            }

            @Override
            public void onCancelDialogClick() {
                dialog.dismiss();
            }

            @Override
            public void onExtraClick() {
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void showCouldNotConnectDialog() {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.could_not_connect_dialog_title),
                getString(R.string.could_not_connect_dialog_body),
                "",
                getString(R.string.could_not_connect_dialog_title_dismiss),
                false, false);

        dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                // Confirming switches to the failed panel, so the retry button stays available
                // after the dialog closes.
                showCouldNotConnectMessage();
                dialog.dismiss();
            }

            @Override
            public void onCancelDialogClick() {
            }

            @Override
            public void onExtraClick() {
            }
        });

        // Showing commits a fragment transaction, so it is skipped when the activity's
        // FragmentManager is already destroyed.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        if (!fragmentManager.isDestroyed()) {
            dialog.show(fragmentManager, dialog.getTag());
        }
    }

    @OnClick(R.id.new_scanner_container)
    public void onNewScannerClick() {
        // Opens the scanner setup flow directly, without the confirmation used by showNeedsOOBE.
        startActivity(OOBEActivity.newInstance(getActivity(), false));
    }

    /**
     * Reached when the Bluetooth enable request is not accepted; confirming opens the system
     * Bluetooth settings.
     */
    private void createBluetoothDialog() {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.confirm_dialog_go_bluetooth_title),
                getString(R.string.confirm_dialog_go_bluetooth_body),
                getString(R.string.could_not_connect_dialog_title_dismiss),
                getString(R.string.confirm_dialog_go_settings),
                false, true);


        dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                startActivity(mSettingsManager.showBluetoothForSettings());
                dialog.dismiss();
            }

            @Override
            public void onCancelDialogClick() {
                dialog.dismiss();
            }

            @Override
            public void onExtraClick() {

            }
        });

        dialog.show(mListener.getContext().getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Offers the app permission settings. Confirming sets mComesFromSettingsScreen first, so the
     * next onResume shows the disabled panel if the permission is still missing.
     */
    private void createSettingsDialog() {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.confirm_dialog_go_locations_title),
                getString(R.string.confirm_dialog_go_locations_more_body),
                getString(R.string.confirm_dialog_go_locations_more_dismiss),
                getString(R.string.confirm_dialog_go_settings),
                false, true, true);


        dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                mComesFromSettingsScreen = true;
                startActivity(mSettingsManager.showEnablePermissionBySettings());
                dialog.dismiss();
            }

            @Override
            public void onCancelDialogClick() {
                dialog.dismiss();
            }

            @Override
            public void onExtraClick() {

            }
        });

        dialog.show(mListener.getContext().getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded only once checkPermissions has created the manager; before that
        // they are ignored.
        if (mPermissions != null) {
            mPermissions.processResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Explains why the permission is needed before asking. The dialog has no dismiss label, and
     * confirming runs checkPermissions, which sends the system request.
     */
    private void createRationalDialog() {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.location_rationale_title),
                getString(R.string.location_rationale_description),
                null,
                getString(R.string.location_rationale_action),
                false, false, false);


        dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                checkPermissions();
                dialog.dismiss();
            }

            @Override
            public void onCancelDialogClick() {
            }

            @Override
            public void onExtraClick() {

            }
        });

        dialog.show(mListener.getContext().getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Asks the user to turn on device location. Confirming marks the trip to settings so the next
     * resume shows the turned-off panel instead of this dialog; cancelling shows that panel at
     * once.
     */
    private void createRequestLocationServiceOfDevice() {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.confirm_dialog_go_locations_device_title),
                getString(R.string.confirm_dialog_go_locations_device_body),
                getString(R.string.confirm_dialog_go_locations_device_dismiss),
                getString(R.string.confirm_dialog_go_locations_device_okay),
                false, true, true);


        dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                mComesFromLocationTurnOnSettings = true;
                startActivity(mSettingsManager.showLocationsSettings());
                dialog.dismiss();
            }

            @Override
            public void onCancelDialogClick() {
                showLocationServiceTurnedOff();
                dialog.dismiss();
            }

            @Override
            public void onExtraClick() {

            }
        });

        dialog.show(mListener.getContext().getSupportFragmentManager(), dialog.getTag());
    }
}
