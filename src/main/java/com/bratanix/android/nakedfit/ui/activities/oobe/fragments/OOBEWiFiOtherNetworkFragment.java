/*
 * Collects the name, security type and password of a network typed in by hand during OOBE and
 * hands them to the host, which must implement OOBE.View. The password row starts hidden, and
 * setSecurityName shows it for any security label other than the none label. Joining, from either
 * the join view or the keyboard's Done action, validates the fields and then either calls
 * setNewWiFiNetwork or shows a snackbar error through the host. Tapping the end drawable of either
 * text field clears that field.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTouch;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.WiFiSecurityType;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;
import com.bratanix.android.nakedfit.ui.util.KeyboardUtils;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class OOBEWiFiOtherNetworkFragment extends Fragment {

  @BindView(R.id.fragment_wifi_oobe_nameEt)
  EditText mNetworkNameEditText;

  @BindView(R.id.fragment_wifi_oobe_passwordEt)
  EditText mPasswordEditText;

  @BindView(R.id.fragment_wifi_oobe_securityNameTv)
  TextView mSecurityNameTextView;

  @BindView(R.id.fragment_wifi_oobe_passwordContainerLl)
  LinearLayout mPasswordContainerLinearLayout;

  private OOBE.View mListener;

  public OOBEWiFiOtherNetworkFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of this fragment.
   *
   * @return A new instance of fragment OOBEWiFiOtherNetworkFragment.
   */
  public static OOBEWiFiOtherNetworkFragment newInstance() {
    return new OOBEWiFiOtherNetworkFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_oobe_other_wifi_network, container, false);
    ButterKnife.bind(this, rootView);

    initUI();

    return rootView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OOBE.View) {
      mListener = (OOBE.View) context;
    } else {
      throw new RuntimeException(context.toString() +
          " must implement OOBE.View");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @OnClick(R.id.other_network_back)
  public void onBackClick() {
    if (mListener != null) {
      mListener.onBackClick();
    }
  }

  private void initUI() {
    // Stays hidden until setSecurityName receives a label other than the oobe_other_network_none
    // string.
    mPasswordContainerLinearLayout.setVisibility(View.GONE);
  }

  @OnClick(R.id.other_network_joinTv)
  public void onJoinOtherNetwork() {
    if (mListener != null) {
      String ssid = mNetworkNameEditText.getText().toString();
      String password = mPasswordEditText.getText().toString();
      // The security is sent as the numeric value of the type found by matching the label text.
      // For example, a type whose value is 1 becomes the string "1".
      String security = String.valueOf(
          WiFiSecurityType.findByName(mSecurityNameTextView.getText().toString(), getContext()).getValue());

      // The keyboard is hidden before validation, so it also closes when an error snackbar
      // follows.
      KeyboardUtils.hideSoftKeyboard(getActivity());

      // The ASCII test runs first and matches the whole string, so "pass123" and "" pass but
      // "café" fails. A non-ASCII password therefore gets the non-ASCII error even when the SSID
      // is empty.
      if (password.matches("\\A\\p{ASCII}*\\z")) {
        if (!ssid.isEmpty() && !password.isEmpty()) {
          mListener.setNewWiFiNetwork(ssid, password, security);
        } else if (!ssid.isEmpty() && security.equals(String.valueOf(1))) {
          // security value 1 joins without a password
          mListener.setNewWiFiNetwork(ssid, "", security);
        } else {
          // Worked cases: SSID "" gives the SSID error whatever the password is. SSID "Home" with
          // an empty password and a security value other than "1" gives the password error.
          if (ssid.isEmpty()) {
            mListener.showSnackBarError(R.string.other_network_error_ssid_empty);
          } else {
            mListener.showSnackBarError(R.string.other_network_error_password_empty);
          }
        }
      } else {
        mListener.showSnackBarError(R.string.rejoin_network_non_ascii_chars_error);
      }
    }
  }

  @OnTouch({R.id.fragment_wifi_oobe_nameEt, R.id.fragment_wifi_oobe_passwordEt})
  public boolean onTouchNamingEditText(View v, MotionEvent event) {
    EditText editText= (EditText) v;
    // When the touch lands on the end drawable, the text is cleared and the event is consumed.
    // Otherwise false is returned so the EditText handles the touch normally.
    if (UIUtils.onTouchDrawable(editText, event, UIUtils.TypeDrawable.DRAWABLE_END)) {
      editText.setText("");
      return true;
    } else {
      return false;
    }
  }

  @OnClick(R.id.fragment_wifi_oobe_securityRl)
  public void onSetSecurityClick() {
    if (mListener != null) {
      KeyboardUtils.hideSoftKeyboard(getActivity());
      mListener.showSetSecurityNetworkFragment();
    }
  }

  /**
   * Set security name and show/hide password field
   */
  public void setSecurityName(String securityName) {
    // Needs the views bound, so it is only valid after onCreateView. The label is compared with
    // the localized none string, so only that exact text hides the password row.
    mSecurityNameTextView.setText(securityName);

    if (!securityName.equals(getString(R.string.oobe_other_network_none))) {
      mPasswordContainerLinearLayout.setVisibility(View.VISIBLE);
    } else {
      mPasswordContainerLinearLayout.setVisibility(View.GONE);
    }
  }

  @OnEditorAction(R.id.fragment_wifi_oobe_passwordEt)
  public boolean onNextAction(TextView textView, int action, KeyEvent keyEvent) {
    // Only the Done action starts a join. false is returned in every case, so the editor action is
    // never marked as consumed.
    if (action == EditorInfo.IME_ACTION_DONE) {
      onJoinOtherNetwork();
    }
    return false;
  }
}
