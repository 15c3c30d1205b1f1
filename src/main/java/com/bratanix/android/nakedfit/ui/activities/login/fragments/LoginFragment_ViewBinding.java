/*
 * Wires a LoginFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, stores the typed ones in the fragment's fields, and attaches text,
 * editor-action and click listeners that forward to the fragment's handler methods. The views that
 * get listeners, and the watchers, are kept here so unbind can detach exactly those listeners and
 * null the fragment's fields. unbind only works after the constructor has run, and only once.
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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled and whose methods receive the events; unbind sets it to null,
   * which is how a second unbind call is detected.
   */
  private LoginFragment target;

  /**
   * Kept with its watcher so unbind can remove that same watcher instance from this view.
   */
  private View emailEditTextView;

  private TextWatcher emailEditTextWatcher;

  private View passwordEditTextView;

  private TextWatcher passwordEditTextWatcher;

  /**
   * Button views are kept only so unbind can clear their click listeners.
   */
  private View logInButtonView;

  private View signUpButtonView;

  private View forgotPasswordView;

  private View backButtonView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the quoted text names the member
    // that needed the view in that error.
    target.mLoginContainer = Utils.findRequiredView(source, R.id.loginContainer, "field 'mLoginContainer'");
    target.mEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.loginEmail_emailTextInput, "field 'mEmailTextInputLayout'", TextInputLayout.class);
    // One lookup serves both the field and the text listener, so the same view object is cast for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.loginEmail_emailEt, "field 'mEmailEditText' and method 'onChangeEmailEditText'");
    target.mEmailEditText = Utils.castView(view, R.id.loginEmail_emailEt, "field 'mEmailEditText'", EditText.class);
    emailEditTextView = view;
    // Only onTextChanged forwards, with the before and after callbacks left empty, so the fragment
    // sees each edit once with its start, replaced-length and inserted-length values.
    emailEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChangeEmailEditText(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailEditTextWatcher);
    target.mPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.loginEmail_passwordTextInput, "field 'mPasswordTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.loginEmail_passwordEt, "field 'mPasswordEditText', method 'onNextAction', and method 'onChangePasswordEditText'");
    target.mPasswordEditText = Utils.castView(view, R.id.loginEmail_passwordEt, "field 'mPasswordEditText'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.loginEmail_loginBtn, "field 'mLogInButton' and method 'onLoginClick'");
    target.mLogInButton = Utils.castView(view, R.id.loginEmail_loginBtn, "field 'mLogInButton'", AppCompatButton.class);
    logInButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks until its posted reset runs, so a fast
    // double tap calls onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // Sign-up, forgot-password and back views have handlers but no fragment field, so they are
    // stored here only for unbinding.
    view = Utils.findRequiredView(source, R.id.loginEmail_signUpBtn, "method 'onSignUpClick'");
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginEmail_forgotPasswordTv, "method 'onForgotPasswordClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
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
    LoginFragment target = this.target;
    // A second unbind fails fast instead of reaching references that were already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so the guard trips on any later call, while the rest of this
    // method works through the local copy.
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its view hierarchy is gone.
    target.mLoginContainer = null;
    target.mEmailTextInputLayout = null;
    target.mEmailEditText = null;
    target.mPasswordTextInputLayout = null;
    target.mPasswordEditText = null;
    target.mLogInButton = null;

    ((TextView) emailEditTextView).removeTextChangedListener(emailEditTextWatcher);
    // Watcher and view references are dropped only after removal, because removal needs the exact
    // watcher instance that the constructor added.
    emailEditTextWatcher = null;
    emailEditTextView = null;
    ((TextView) passwordEditTextView).setOnEditorActionListener(null);
    ((TextView) passwordEditTextView).removeTextChangedListener(passwordEditTextWatcher);
    passwordEditTextWatcher = null;
    passwordEditTextView = null;
    // Clearing the click listeners releases the anonymous listeners, each of which holds the
    // fragment.
    logInButtonView.setOnClickListener(null);
    logInButtonView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
