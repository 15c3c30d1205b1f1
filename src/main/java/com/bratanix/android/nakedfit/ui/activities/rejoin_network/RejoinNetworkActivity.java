/*
 * Screen for rejoining a scanner's Wi-Fi network. It receives a WifiNetwork through its launch
 * intent, shows the network's SSID and reads a password. It then passes both to the presenter,
 * which reports back through the RejoinNetwork.View callbacks. A successful join returns the
 * network to the caller as the activity result and closes the screen. Failures show dialogs, and a
 * failed join offers a retry that runs the same checks again. The presenter comes from
 * injectDependencies and is terminated in onDestroy.
 */
package com.bratanix.android.nakedfit.ui.activities.rejoin_network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.domain.model.WiFiSecurityType;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.util.SystemUtils;

public class RejoinNetworkActivity extends BaseActivity<RejoinNetworkPresenter> implements
        RejoinNetwork.View {

    /**
     * Key under which newInstance stores the network and onCreate reads it back; both sides must
     * use this constant.
     */
    public static final String EXTRA_WIFI_NETWORK = "EScanner";
    /**
     * Returned by getTAG as this screen's tag.
     */
    public static final String TAG = "RejoinNetworkActivity";

    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.password)
    TextInputLayout mPasswordTextInput;
    
    /**
     * Network being rejoined, read from the intent. onCreate dereferences it, so the activity must
     * be launched through newInstance with a non-null network. The same object is sent to the
     * presenter and returned as the result.
     */
    private WifiNetwork mConnectedNetwork;

    /**
     * SSID captured at launch. It is written back into mConnectedNetwork before each connect
     * attempt and before the result is returned, so the outgoing network carries the launch SSID.
     */
    private String mCurrentSSID = "";

    /**
     * The network travels as a Serializable extra in a Bundle; the intent itself comes from
     * BaseActivity.newActivityInstance with launchAnimation passed through.
     */
    public static Intent newInstance(Context ctx, WifiNetwork scan, boolean launchAnimation) {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_WIFI_NETWORK, scan);
        Intent i = BaseActivity.newActivityInstance(ctx, launchAnimation, RejoinNetworkActivity.class);
        i.putExtras(b);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejoin_network);
        // Binding must follow setContentView so the annotated views exist; setDataInView below
        // needs mNameEt bound.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            mConnectedNetwork = (WifiNetwork) getIntent().getSerializableExtra(EXTRA_WIFI_NETWORK);
            mCurrentSSID = mConnectedNetwork.getNetworkSSID();
        }

        // The toolbar title is the network's SSID.
        initializeToolbar(true, mConnectedNetwork.getNetworkSSID());
        setDataInView();
    }

    @Override
    protected void onDestroy() {
        mPresenter.terminate();
        super.onDestroy();
    }

    @Override
    protected void injectDependencies() {
        DaggerRejoinNetworkActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new RejoinNetwork.ViewModule(this))
                .build().inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rejoin_network, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On an open network Join proceeds with whatever is in the password field. On a secured
        // network an empty field shows the length error, and no connection is tried.
        if (item.getItemId() == R.id.action_join) {
            if (!requiresPassword()) {
                checkForConnection();
            } else if (!TextUtils.isEmpty(mPasswordEt.getText())) {
                checkForConnection();
            } else {
                showLengthNotValidError();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void showLengthNotValidError() {
        showAlertDialog(null,
                getString(R.string.network_password_invalid_length),
                getString(R.string.network_password_ok), (dialogInterface, i) -> dialogInterface
                        .dismiss(),
                null,
                null,
                false);
    }

    /**
     * Displays connecting to wifi dialog
     */
    @Override
    public void showConnectingDialog(String networkSsid) {
        // The message is formatted with mCurrentSSID, the SSID captured at launch.
        showProgressDialog(String.format(getString(R.string.rejoin_network_connecting_message),
                mCurrentSSID));
    }

    /**
     * Dismiss connecting to wifi dialog
     */
    @Override
    public void dismissConnectingDialog() {
        hideProgressDialog();
    }

    /**
     * Returns the network as result on success, otherwise displays the Wifi connection error dialog
     *
     * @param success whether the scanner joined the network
     * @param title message resource for the result
     */
    @Override
    public void displayWifiConnectionResult(boolean success, @StringRes int title) {
        // Called from presenter callbacks that may arrive off the main thread, so all view and
        // activity work is posted to the UI thread.
        runOnUiThread(() -> {
            if (success) {
                Intent intent = new Intent();
                mConnectedNetwork.setNetworkSSID(mCurrentSSID);
                // The caller reads the network back under this key, which is not
                // EXTRA_WIFI_NETWORK.
                intent.putExtra("EWifiNetwork", mConnectedNetwork);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // The retry button calls checkForConnection, so the ASCII check and the whole
                // presenter flow run again with the password still in the field.
                showAlertDialog(
                        getString(R.string.rejoin_network_connection_error_connecting_wifi_title),
                        getString(R.string.rejoin_network_connection_error_connecting_wifi_body),
                        getString(R.string.rejoin_network_connection_error_connecting_wifi_dismiss),
                        (dialogInterface, i) -> dialogInterface
                                .dismiss(),
                        getString(R.string.rejoin_network_connection_error_connecting_wifi_retry),
                        (dialogInterface, i) -> checkForConnection(),
                        false);
            }
        });
    }

    /**
     * Show incorrect password pop up
     */
    @Override
    public void showIncorrectPasswordPopUp() {
        runOnUiThread(() -> showAlertDialog(
                getString(R.string.rejoin_network_connection_error_incorrect_password_title),
                getString(R.string.rejoin_network_connection_error_incorrect_password_body),
                getString(R.string.rejoin_network_connection_error_incorrect_password_bt),
                (dialogInterface, i) -> dialogInterface.dismiss(),
                null,
                null,
                false));
    }

    /**
     * True unless the stored security type string equals the decimal text of
     * WiFiSecurityType.NONE's value.
     */
    private boolean requiresPassword() {
        return !mConnectedNetwork.getSecurityType()
                .equals(String.valueOf(WiFiSecurityType.NONE.getValue()));
    }

    /**
     * Hides the keyboard, then validates and connects. An empty password passes the check below,
     * which the open-network path depends on.
     */
    private void checkForConnection() {
        SystemUtils.hideSoftKeyboard(this);
        // Only passwords made of ASCII characters are accepted
        if (mPasswordEt.getText().toString().matches("\\A\\p{ASCII}*\\z")) {
            mConnectedNetwork.setNetworkSSID(mCurrentSSID);
            mPresenter.connectToNetwork(mConnectedNetwork, mPasswordEt.getText().toString());
        } else {
            mPasswordTextInput.setError(getString(R.string.rejoin_network_non_ascii_chars_error));
        }
    }

    private void setDataInView() {
        mNameEt.setText(mConnectedNetwork.getNetworkSSID());
        // Places the cursor after the last character of the SSID.
        mNameEt.setSelection(mNameEt.getText().length());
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
