/*
 * Connects ForgotPasswordFragment's bound fields and handlers to the views in its layout. The
 * constructor looks up each required view and assigns the fragment's fields. It then attaches a
 * text watcher to the email box and debouncing click listeners to the reset, back and
 * contact-support views, keeping each view in a field. unbind reverses all of this: it clears the
 * fragment's fields and detaches every listener, and it may run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.login.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bratanix.android.nakedfit.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View view2131361857;

  private View view2131362074;

  private View view2131362075;

  private TextWatcher emailEditTextWatcher;

  private View view2131362077;

  /**
   * Each lookup throws an exception naming the field or method if the required view is missing
   * from source, so a layout mismatch fails here rather than later.
   */
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mForgotPasswordContainer = Utils.findRequiredView(source, R.id.forgotPasswordContainer, "field 'mForgotPasswordContainer'");
    target.mEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.forgotPassword_emailTextInput, "field 'mEmailTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.forgotPassword_emailEt, "field 'mEmailEditText' and method 'onChangeEmailEditText'");
    target.mEmailEditText = Utils.castView(view, R.id.forgotPassword_emailEt, "field 'mEmailEditText'", EditText.class);
    view2131362075 = view;
    // Only onTextChanged forwards to the fragment, matching the TEXT_CHANGED callback chosen
    // there. The other two callbacks do nothing.
    emailEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChangeEmailEditText(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(emailEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.forgotPassword_resetPasswordBtn, "field 'mResetPasswordButton' and method 'onWantToResetPasswordClick'");
    target.mResetPasswordButton = Utils.castView(view, R.id.forgotPassword_resetPasswordBtn, "field 'mResetPasswordButton'", AppCompatButton.class);
    view2131362077 = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // runs onWantToResetPasswordClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWantToResetPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClick'");
    view2131361857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword_contactSupportTv, "method 'onContactCustomerSupportClick'");
    view2131362074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactCustomerSupportClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a second unbind throw instead of touching views
    // already released.
    ForgotPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgotPasswordContainer = null;
    target.mEmailTextInputLayout = null;
    target.mEmailEditText = null;
    target.mResetPasswordButton = null;

    ((TextView) view2131362075).removeTextChangedListener(emailEditTextWatcher);
    emailEditTextWatcher = null;
    view2131362075 = null;
    view2131362077.setOnClickListener(null);
    view2131362077 = null;
    view2131361857.setOnClickListener(null);
    view2131361857 = null;
    view2131362074.setOnClickListener(null);
    view2131362074 = null;
  }
}
