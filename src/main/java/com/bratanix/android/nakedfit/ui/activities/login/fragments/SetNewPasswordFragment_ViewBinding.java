/*
 * Connects a SetNewPasswordFragment to its layout. The constructor finds each required view, sets
 * the fragment's view fields, and routes code and password text changes, the password's editor
 * action, and the button and back clicks to the fragment's handlers. The views that get listeners,
 * and the watchers, are kept so unbind can remove them and null the fragment's fields. unbind may
 * run only once, after construction.
 */
package com.bratanix.android.nakedfit.ui.activities.login.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bratanix.android.nakedfit.R;

public class SetNewPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SetNewPasswordFragment target;

  /**
   * The code field and its watcher are kept as a pair so unbind removes the same watcher instance
   * it added.
   */
  private View codeEditTextView;

  private TextWatcher codeEditTextWatcher;

  private View passwordEditTextView;

  private TextWatcher passwordEditTextWatcher;

  /**
   * Stored only so unbind can clear its click listener.
   */
  private View loginButtonView;

  private View backButtonView;

  public SetNewPasswordFragment_ViewBinding(final SetNewPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, naming the field or method that required
    // it.
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.setNewPassword_descriptionTv, "field 'mDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setNewPassword_codeEt, "field 'mVerificationCodeEditText' and method 'onChangeCodeEditText'");
    target.mVerificationCodeEditText = Utils.castView(view, R.id.setNewPassword_codeEt, "field 'mVerificationCodeEditText'", EditText.class);
    codeEditTextView = view;
    // Only onTextChanged forwards, so each edit to the code triggers the fragment's enable check
    // once.
    codeEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChangeCodeEditText(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(codeEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.setNewPassword_passwordEt, "field 'mPasswordEditText', method 'onNextAction', and method 'onChangePasswordEditText'");
    target.mPasswordEditText = Utils.castView(view, R.id.setNewPassword_passwordEt, "field 'mPasswordEditText'", EditText.class);
    passwordEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onNextAction(p0, p1, p2);
      }
    });
    passwordEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChangePasswordEditText(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.setNewPassword_loginBtn, "field 'mLoginButton' and method 'onSetNewPasswordClick'");
    target.mLoginButton = Utils.castView(view, R.id.setNewPassword_loginBtn, "field 'mLoginButton'", AppCompatButton.class);
    loginButtonView = view;
    // The debouncing listener ignores repeat clicks until its posted reset runs, so a double tap
    // calls onSetNewPasswordClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetNewPasswordClick();
      }
    });
    // This layout gets no listener, so no reference to it is kept for unbinding.
    target.mPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.setNewPassword_passwordTextInput, "field 'mPasswordTextInputLayout'", TextInputLayout.class);
    // The back view is stored only for unbinding, since the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetNewPasswordFragment target = this.target;
    // A second call throws instead of reaching the references already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views past onDestroyView.
    target.mDescriptionTextView = null;
    target.mVerificationCodeEditText = null;
    target.mPasswordEditText = null;
    target.mLoginButton = null;
    target.mPasswordTextInputLayout = null;

    ((TextView) codeEditTextView).removeTextChangedListener(codeEditTextWatcher);
    // References are dropped only after removal, because removal needs the same watcher object.
    codeEditTextWatcher = null;
    codeEditTextView = null;
    ((TextView) passwordEditTextView).setOnEditorActionListener(null);
    ((TextView) passwordEditTextView).removeTextChangedListener(passwordEditTextWatcher);
    passwordEditTextWatcher = null;
    passwordEditTextView = null;
    // Clearing the click listeners releases the anonymous listeners that hold the fragment.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
