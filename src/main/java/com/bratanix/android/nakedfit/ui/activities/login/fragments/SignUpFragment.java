/*
 * Sign-up screen that collects an email and a password, and enables the button only when the email
 * matches the platform email pattern and the password passes the requirements helper. Each field's
 * validity lives in a flag set by that field's own text handler, and the button reflects both
 * flags. When the view is created, the email and password are prefilled from the host Login.View.
 * They are written back to the host when the user leaves by the back button or a back press.
 * Submitting passes both values to the host's sign-up call.
 */
package com.bratanix.android.nakedfit.ui.activities.login.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.login.Login;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.helpers.PasswordRequirementsHelper;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class SignUpFragment extends Fragment implements ConfirmDialogFragment.ConfirmDialogListener, OnBackPressedFragment {

  public static final String TAG = "SignUpFragment";

  @BindView(R.id.signUp_emailEt) EditText mEmailEditText;
  @BindView(R.id.signUp_passwordEt) EditText mPasswordEditText;
  @BindView(R.id.signUp_signUpBtn) AppCompatButton mSignUpButton;
  @BindView(R.id.signUp_emailTextInput) TextInputLayout mEmailTextInputLayout;
  @BindView(R.id.signUp_passwordTextInput) TextInputLayout mPasswordTextInputLayout;
  @BindView(R.id.signUpContainer) View mSignUpContainer;

  private Login.View mListener;

  /**
   * These start false; initUI sets the text after binding, so the text handlers recompute them
   * from any prefilled values.
   */
  private boolean mIsValidEmail = false;
  private boolean mIsValidPass = false;
  /**
   * Survives view recreation, so the visibility change in initUI runs only for the first view this
   * instance creates.
   */
  private boolean mIsPasswordVisible = false;

  private PasswordRequirementsHelper mPasswordRequirementsHelper;

  private Unbinder mUnbinder;

  /**
   * Takes no arguments; the starting email and password come from the host in initUI.
   */
  public static SignUpFragment newInstance() {
    SignUpFragment fragment = new SignUpFragment();
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_signup, container, false);
    // Binding comes before the helper and initUI so the text handlers are already attached when
    // initUI sets the stored values.
    mUnbinder = ButterKnife.bind(this, rootView);
    mPasswordRequirementsHelper = new PasswordRequirementsHelper(rootView);
    initUI();
    return rootView;
  }

  private void initUI() {
    // The visibility helper is called once per instance, guarded by mIsPasswordVisible.
    if (!mIsPasswordVisible) {
      UIUtils.changePasswordVisibility(mPasswordTextInputLayout, mPasswordEditText);
      mIsPasswordVisible = true;
    }
    final Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "Fonts/MaisonNeueAPP-Demi.otf");
    mPasswordTextInputLayout.setTypeface(typeface);
    // onAttach runs before onCreateView, so the listener is normally set here; each setText fires
    // its change handler and updates the flags and the button.
    if (mListener != null) {
      mPasswordEditText.setText(mListener.getCurrentPassword());
      mEmailEditText.setText(mListener.getCurrentEmail());
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null check tolerates a missing binding, and clearing the field stops a second unbind,
    // which would throw.
    if (mUnbinder != null) {
      mUnbinder.unbind();
      mUnbinder = null;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Attach throws a RuntimeException when the host does not implement Login.View.
    if (context instanceof Login.View) {
      mListener = (Login.View)context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement LoginEmail.View");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so that later submit and save calls are skipped.
    mListener = null;
  }

  @Override
  public void onExtraClick() {
    //Do Nothing
  }

  @Override
  public void onCancelDialogClick() {
    //Do Nothing
  }

  @Override
  public void onConfirmClick() {
    //Do Nothing
  }

  public void showErrorMessage(String errorMessage) {
    // The title is the account-already-exists string and the body is the caller's message,
    // followed by no extra-button text, the OK label and two flags.
    ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(
        getString(R.string.account_already_exists),
        errorMessage,
        null,
        getString(R.string.account_already_exists_ok),
        true,
        false);
    // Every listener callback here does nothing, so closing the dialog leaves the form unchanged.
    confirmDialogFragment.setListener(this);
    confirmDialogFragment.show(getActivity().getSupportFragmentManager(), confirmDialogFragment.getTag());
  }

  @OnTextChanged(value = R.id.signUp_passwordEt,
      callback = OnTextChanged.Callback.TEXT_CHANGED)
  public void onChangePasswordEditText(CharSequence text, int start, int before, int count) {
    // Updates only the password flag and combines it with the last email result, so a valid email
    // with a failing password keeps the button disabled.
    mIsValidPass = mPasswordRequirementsHelper.checkPasswordRequirements(text.toString());
    mSignUpButton.setEnabled(mIsValidEmail && mIsValidPass);
  }

  @OnTextChanged(value = R.id.signUp_emailEt,
      callback = OnTextChanged.Callback.TEXT_CHANGED)
  public void onChangeEmailEditText(CharSequence text, int start, int before, int count) {
    mIsValidEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches();
    mSignUpButton.setEnabled(mIsValidEmail && mIsValidPass);
  }

  @OnEditorAction(value = R.id.signUp_passwordEt)
  public boolean onNextAction(TextView v, int actionId, KeyEvent event) {
    // Done submits only when the button would be enabled.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      // The keyboard is hidden on Done even when the fields are not valid.
      UIUtils.hideSoftwareKeyboard(getActivity(), mSignUpContainer);
      if (mIsValidEmail && mIsValidPass) {
        onSignUpClick();
      }
    }
    // Returning false leaves the action unconsumed for the keyboard's default handling.
    return false;
  }

  @OnClick(R.id.backButton)
  public void onBackClick() {
    UIUtils.hideSoftwareKeyboard(getActivity(), mSignUpContainer);
    // Values are saved before the activity handles back, while the views still hold them.
    storeEmailAndPasswordState();
    getActivity().onBackPressed();
  }

  private void storeEmailAndPasswordState() {
    // Skipped while detached; otherwise both current texts, empty ones included, overwrite the
    // host's stored values.
    if (mListener != null) {
      mListener.setCurrentEmail(mEmailEditText.getText().toString());
      mListener.setCurrentPassword(mPasswordEditText.getText().toString());
    }
  }

  @OnClick(R.id.signUp_signUpBtn)
  public void onSignUpClick() {
    // Nothing happens while detached, and the keyboard is hidden only when a request is actually
    // sent.
    if (mListener != null) {
      UIUtils.hideSoftwareKeyboard(getActivity(), mSignUpContainer);
      mListener.onWantToSignUp(
          mEmailEditText.getText().toString(),
          mPasswordEditText.getText().toString());
    }
  }

  @Override
  public void onBackPressed() {
    // Same save step as the back button, but without calling the activity's onBackPressed.
    UIUtils.hideSoftwareKeyboard(getActivity(), mSignUpContainer);
    storeEmailAndPasswordState();
  }

  /**
   * Returns the same value as TAG, for callers that look up the fragment by tag.
   */
  public static String getFragmentTag() {
    return TAG;
  }
}
