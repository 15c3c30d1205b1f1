/*
 * Asks for the password of a chosen Wi-Fi network during OOBE and passes the network and password
 * to the host's connectToWiFiNetwork. The network arrives as a Serializable argument from
 * newInstance and is read back in onCreate, and its SSID is kept separately and shown in the
 * title. The join view is enabled only while the password is non-empty. A non-ASCII password shows
 * an error on the input layout instead of connecting.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;
import com.bratanix.android.nakedfit.ui.util.SystemUtils;

public class OOBEWifiEnterPasswordFragment extends Fragment {

  private static final String ARG_PARAM_WIFI_NETWORK = "ParamWifiNetwork";

  @BindView(R.id.join)
  View mJoinView;
  @BindView(R.id.password_et)
  EditText mPasswordEt;
  @BindView(R.id.password)
  TextInputLayout mPasswordTextInput;
  @BindView(R.id.title)
  TextView mTitle;

  private OOBE.View mListener;
  private String mCurrentSSID;
  private WifiNetwork mWifiNetwork;

  public OOBEWifiEnterPasswordFragment() {
    // Required empty public constructor
  }

  public static OOBEWifiEnterPasswordFragment newInstance(WifiNetwork wifiNetwork) {
    OOBEWifiEnterPasswordFragment fragment = new OOBEWifiEnterPasswordFragment();
    Bundle args = new Bundle();
    // Passed in the arguments bundle so that onCreate can read it back, including when the
    // fragment is recreated from saved state.
    args.putSerializable(ARG_PARAM_WIFI_NETWORK, wifiNetwork);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      mWifiNetwork = (WifiNetwork) getArguments().getSerializable(ARG_PARAM_WIFI_NETWORK);
      // The SSID is kept apart so that onJoinClick can write it back into the network object
      // before connecting, which replaces any SSID set on that object since onCreate.
      mCurrentSSID = mWifiNetwork.getNetworkSSID();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_oobe_wifi_enter_password, container, false);

    ButterKnife.bind(this, rootView);

    initUI();

    return rootView;
  }

  @OnClick(R.id.back)
  protected void onBackClick() {
    mListener.onBackClick();
  }

  @OnClick(R.id.join)
  public void onJoinClick() {
    // The keyboard is hidden before validation, so it closes even when the non-ASCII error is
    // shown.
    SystemUtils.hideSoftKeyboard(mListener.getContext());

    // The whole password must be ASCII: "secret1" connects, but "pässword" sets the non-ASCII
    // error on mPasswordTextInput.
    if (mPasswordEt.getText().toString().matches("\\A\\p{ASCII}*\\z")) {
      mWifiNetwork.setNetworkSSID(mCurrentSSID);

      mListener.connectToWiFiNetwork(mWifiNetwork, mPasswordEt.getText().toString());
    } else {
      mPasswordTextInput.setError(getString(R.string.rejoin_network_non_ascii_chars_error));
    }
  }

  @OnTextChanged(R.id.password_et)
  public void onPasswordChanged() {
    // Runs on every text change. For example, clearing the field to "" disables join, and typing
    // one character enables it again.
    mJoinView.setEnabled(!TextUtils.isEmpty(mPasswordEt.getText()));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OOBE.View) {
      mListener = (OOBE.View) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OOBE.View");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  private void initUI() {
    // Fills the localized title template with the network's SSID using String.format.
    mTitle.setText(String.format(getString(R.string.oobe_wifi_enter_password),
        mWifiNetwork.getNetworkSSID()));
  }
}
