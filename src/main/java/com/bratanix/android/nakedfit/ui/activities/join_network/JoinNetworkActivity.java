/*
 * Screen where the user types a network name, picks a security type and enters a password, then
 * asks the presenter to join that network. The join menu action validates the inputs and calls
 * checkForConnection, which hands the name, the password and the displayed security label to the
 * presenter. The presenter answers through the JoinNetwork.View methods. On success the activity
 * returns the network and password to its caller and finishes; otherwise it shows a dialog.
 * NetworkSecurityFragment picks the security type and writes it back through setSecurityType.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.domain.model.WiFiSecurityType;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.join_network.fragments.NetworkSecurityFragment;
import com.bratanix.android.nakedfit.ui.util.SystemUtils;

public class JoinNetworkActivity extends BaseActivity<JoinNetworkPresenter>
        implements JoinNetwork.View, NetworkSecurityFragment.OnFragmentInteractionListener {

    public static final String TAG = "JoinNetworkActivity";

    @BindView(R.id.name_et)
    EditText mNameEt;

    @BindView(R.id.security)
    TextView mSecurityTypeTv;

    @BindView(R.id.password_container)
    TextInputLayout mPasswordContainer;
    @BindView(R.id.password)
    EditText mPasswordEt;

    public static Intent newInstance(Context context, boolean isFinishingCurrent) {
        // isFinishingCurrent is passed unchanged to BaseActivity.newActivityInstance, with this
        // class as the target.
        return BaseActivity.newActivityInstance(context, isFinishingCurrent, JoinNetworkActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_network);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        initializeToolbar(true, getString(R.string.join_network_title));
    }

    @Override
    protected void onDestroy() {
        // The presenter is terminated before the base class tears the activity down.
        mPresenter.terminate();
        super.onDestroy();
    }

    @Override
    protected void injectDependencies() {
        // build throws IllegalStateException if any of the three modules is left out. The
        // ViewModule gives the presenter this activity as its JoinNetwork.View.
        DaggerJoinNetworkActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new JoinNetwork.ViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_rejoin_network, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // An empty name shows a snackbar. A name whose security label needs a password, with an
        // empty password field, shows the password dialog. Any other case runs checkForConnection.
        // Every path then passes the event on to the base class.
        if (item.getItemId() == R.id.action_join) {
            if (!TextUtils.isEmpty(mNameEt.getText().toString())) {
                if (!requiresPassword()){
                    checkForConnection();
                } else {
                    if (!TextUtils.isEmpty(mPasswordEt.getText())) checkForConnection();
                    else showLengthNotValidError();
                }
            } else {
                showSnackBar(R.string.other_network_error_ssid_empty);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the label shown in mSecurityTypeTv, so the answer follows whatever setSecurityType
     * last wrote there.
     */
    private boolean requiresPassword() {
        // Compares the displayed label with WiFiSecurityType.NONE's label.
        return !mSecurityTypeTv.getText().toString().equals(getString(WiFiSecurityType.NONE.getName()));
    }

    private void checkForConnection() {
        // The regex anchors the whole input with \A and \z and allows only characters U+0000 to
        // U+007F. An empty password passes, while "café" fails on the é, which sets an error on
        // the password field instead of calling the presenter.
        SystemUtils.hideSoftKeyboard(this);
        // Only ASCII passwords are accepted
        if (mPasswordEt.getText().toString().matches("\\A\\p{ASCII}*\\z"))
        mPresenter.connectToOtherWifiNetwork(mNameEt.getText().toString(), mPasswordEt.getText().toString(),
                mSecurityTypeTv.getText().toString());
        else
            mPasswordContainer.setError(getString(R.string.rejoin_network_non_ascii_chars_error));

    }

    private void showLengthNotValidError() {
        // The single button only dismisses; the user then edits the password and presses join
        // again.
        showAlertDialog(
                null,
                getString(R.string.network_password_invalid_length),
                getString(R.string.network_password_ok),
                (dialog, which) -> dialog.dismiss(),
                null,
                null,
                false
        );
    }

    @OnClick(R.id.security_container)
    public void onSecurityClick() {
        // Adds the picker on top of the form and records it on the back stack, so Back removes it
        // and returns to this screen.
        this.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, NetworkSecurityFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    //region ###### Util Methods ######
    @Override
    public void setSecurityType(String securityType) {
        // NetworkSecurityFragment calls this with the chosen label. The password field is hidden
        // only when that label equals the literal "None" and is shown for any other value.
        mSecurityTypeTv.setText(securityType);
        mPasswordContainer.setVisibility(securityType.equals("None") ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    public String getSelectedType() {
        return mSecurityTypeTv.getText().toString();
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void showConnectingProgress(String ssid) {
        showProgressDialog(
                String.format(getString(R.string.rejoin_network_connecting_message), ssid)
        );
    }

    @Override
    public void dismissConnectingProgress() {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so the presenter may call these view methods from any thread.
        runOnUiThread(() -> {
            super.hideProgressDialog();
        });
    }

    @Override
    public void displayConnectionResult(Boolean success, WifiNetwork wifiNetwork) {
        runOnUiThread(() -> {
            if (success) {
                // The network goes under "EWifiNetwork" and the typed password under
                // "EWifiPassword"; the caller must read the same keys.
                Intent intent = new Intent();
                // Add data to the intent, the receiving activity will catch it on onActivityResult method
                intent.putExtra("EWifiNetwork", wifiNetwork);
                intent.putExtra("EWifiPassword", mPasswordEt.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // Retry calls checkForConnection again, which rereads the current fields and
                // repeats the ASCII check before calling the presenter.
                showAlertDialog(
                        getString(R.string.rejoin_network_connection_error_connecting_wifi_title),
                        getString(R.string.rejoin_network_connection_error_connecting_wifi_body),
                        getString(R.string.rejoin_network_connection_error_connecting_wifi_retry),
                        (dialog, which) -> checkForConnection(),
                        getString(R.string.rejoin_network_connection_error_connecting_wifi_dismiss),
                        (dialog, which) -> dialog.dismiss(),
                        false
                );
            }
        });
    }

    @Override
    public void showWifiTimeoutError() {
        runOnUiThread(() -> {
            showAlertDialog(
                    null,
                    getString(R.string.oobe_wifi_timeout_description),
                    getString(R.string.oobe_wifi_timeout_dismiss),
                    (dialog, which) -> dialog.dismiss(),
                    null,
                    null,
                    false
            );
        });
    }

    @Override
    public void showIncorrectPasswordPopUp() {
        runOnUiThread(()-> {
            showAlertDialog(
                    getString(R.string.rejoin_network_connection_error_incorrect_password_title),
                    getString(R.string.rejoin_network_connection_error_incorrect_password_body),
                    getString(R.string.rejoin_network_connection_error_incorrect_password_bt),
                    (dialog, which) -> dialog.dismiss(),
                    null,
                    null,
                    false
            );
        });
    }

    //endregion

}
