/*
 * Screen where the user enters a verification code and a new password for an email passed in at
 * creation. The email is read from the fragment arguments and shown in the description with the
 * address highlighted. Together with the code and password, it is sent to the attached Login.View
 * when the button is clicked or Done is pressed. An edit to either field re-checks the password
 * rules and the non-empty code to enable the button. The host context must implement Login.View,
 * or attach fails.
 */
package com.bratanix.android.nakedfit.ui.activities.login.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.login.Login;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.helpers.PasswordRequirementsHelper;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class SetNewPasswordFragment extends Fragment implements ConfirmDialogFragment.ConfirmDialogListener {

  public static final String TAG = "SetNewPasswordFragment";
  /**
   * Argument key written by newInstance and read back by getExtras.
   */
  private static final String EMAIL_KEY = "email_key";

  @BindView(R.id.setNewPassword_descriptionTv) TextView mDescriptionTextView;
  @BindView(R.id.setNewPassword_codeEt) EditText mVerificationCodeEditText;
  @BindView(R.id.setNewPassword_passwordEt) EditText mPasswordEditText;
  @BindView(R.id.setNewPassword_loginBtn) AppCompatButton mLoginButton;
  @BindView(R.id.setNewPassword_passwordTextInput) TextInputLayout mPasswordTextInputLayout;

  /**
   * Host activity, set in onAttach and cleared in onDetach; the submit path skips the call while
   * this is null.
   */
  private Login.View mListener;
  /**
   * Stays null when the fragment has no arguments, because getExtras reads it only when they are
   * present.
   */
  private String mEmail;

  private PasswordRequirementsHelper mPasswordRequirementsHelper;
  private Unbinder mUnbinder;

  /**
   * The email travels in the arguments Bundle and is read back in onCreateView through getExtras.
   */
  public static SetNewPasswordFragment newInstance(String email) {
    SetNewPasswordFragment fragment = new SetNewPasswordFragment();
    Bundle args = new Bundle();
    args.putString(EMAIL_KEY, email);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_set_new_password, container, false);
    // Binding has to come before the helper and initUI, which both use the bound views; the
    // returned Unbinder is released in onDestroyView.
    mUnbinder = ButterKnife.bind(this, rootView);
    mPasswordRequirementsHelper = new PasswordRequirementsHelper(rootView);
    // getExtras must run before initUI, because initUI formats mEmail into the description.
    getExtras();
    initUI();
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null check lets this run even if binding never happened, and clearing the field stops a
    // second unbind, which would throw.
    if (mUnbinder != null) {
      mUnbinder.unbind();
      mUnbinder = null;
    }
  }

  /**
   * Both parts must hold: a code of "123456" with a password that fails the helper's rules gives
   * false, and so does a passing password with an empty code.
   */
  private boolean isInputValid() {
    return mPasswordRequirementsHelper.checkPasswordRequirements(mPasswordEditText.getText().toString()) &&
        !mVerificationCodeEditText.getText().toString().isEmpty();
  }

  private void initUI() {
    mDescriptionTextView.setText(getString(R.string.set_new_password_email_description, mEmail));
    // The email inside the formatted description becomes a bold, non-underlined link in the pearl
    // colour.
    Link link = new Link(mEmail)
        .setTextColor(UIUtils.getColorFromRes(getActivity(), R.color.pearl))
        .setUnderlined(false)
        .setBold(true);
    LinkBuilder.on(mDescriptionTextView).addLink(link).build();
    // The typeface is loaded from the app's assets each time the view is created and is applied to
    // the password input layout.
    final Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "Fonts/MaisonNeueAPP-Demi.otf");
    mPasswordTextInputLayout.setTypeface(typeface);
  }

  public void showErrorMessage() {
    // The dialog is built and shown inside runOnUiThread on the listener's context, so this method
    // can be called off the main thread.
    mListener.getContext().runOnUiThread(() -> {
      // Arguments in order: title, description, no extra-button text, the re-enter label, then two
      // flags.
      ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(
          getString(R.string.verify_email_wrong_code_title),
          getString(R.string.verify_email_wrong_code_description),
          null,
          getString(R.string.verify_email_wrong_code_reenter),
          true,
          false);
      // Every listener callback in this class does nothing, so closing the dialog leaves the
      // fields as they are.
      confirmDialogFragment.setListener(this);
      confirmDialogFragment.show(getActivity().getSupportFragmentManager(), confirmDialogFragment.getTag());
    });
  }

  private void getExtras() {
    if (getArguments() != null) {
      mEmail = getArguments().getString(EMAIL_KEY);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Attach throws a RuntimeException when the host does not implement Login.View, so mListener
    // never holds another type.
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
    // Cleared so that submit calls after detach are skipped.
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
    //Do nothing
  }

  @OnTextChanged(value = R.id.setNewPassword_passwordEt,
      callback = OnTextChanged.Callback.TEXT_CHANGED)
  public void onChangePasswordEditText(CharSequence text, int start, int before, int count) {
    // Enabled only when the password meets the requirements and the code is non-empty. Password
    // and code edits both re-run this check.
    mLoginButton.setEnabled(isInputValid());
  }

  @OnTextChanged(value = R.id.setNewPassword_codeEt,
      callback = OnTextChanged.Callback.TEXT_CHANGED)
  public void onChangeCodeEditText(CharSequence text, int start, int before, int count) {
    // Typing a code while the password still fails the rules keeps the button disabled.
    mLoginButton.setEnabled(isInputValid());
  }

  @OnClick(R.id.backButton)
  public void onBackClick() {
    // Back is handed to the activity without saving any field values.
    getActivity().onBackPressed();
  }

  @OnEditorAction(value = R.id.setNewPassword_passwordEt)
  public boolean onNextAction(TextView v, int actionId, KeyEvent event) {
    // Done submits only when the same checks that gate the button pass.
    if (actionId == EditorInfo.IME_ACTION_DONE && isInputValid()) {
      onSetNewPasswordClick();
    }
    // Returning false leaves the action unconsumed, so the keyboard's default Done handling still
    // runs after any submit.
    return false;
  }

  @OnClick(R.id.setNewPassword_loginBtn)
  public void onSetNewPasswordClick() {
    // Nothing happens while detached; the arguments go in the order code, email, new password.
    if (mListener != null) {
      mListener.onConfirmNewPassword(
          mVerificationCodeEditText.getText().toString(),
          mEmail,
          mPasswordEditText.getText().toString());
    }
  }

  /**
   * Returns the same value as TAG, for callers that look up the fragment by tag.
   */
  public static String getFragmentTag() {
    return TAG;
  }
}
