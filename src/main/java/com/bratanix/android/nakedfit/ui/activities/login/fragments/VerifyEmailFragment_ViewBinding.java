/*
 * Connects the verification-code fragment's views and handlers, and later disconnects them. The
 * constructor finds the description text and the code field, and forwards each code change to
 * onCodeEntered as an Editable. It also routes clicks on the open-mail, resend and back buttons to
 * their methods. Views with listeners are kept in fields so unbind can remove those same
 * listeners, and a second unbind throws.
 */
package com.bratanix.android.nakedfit.ui.activities.login.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class VerifyEmailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private VerifyEmailFragment target;

  private View view7f0a0322;

  /**
   * This same instance must be passed to removeTextChangedListener.
   */
  private TextWatcher view7f0a0322TextWatcher;

  private View view7f0a0325;

  private View view7f0a0326;

  private View view7f0a0041;

  public VerifyEmailFragment_ViewBinding(final VerifyEmailFragment target, View source) {
    this.target = target;

    View view;
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.verifyEmail_descriptionTv, "field 'mDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verifyEmail_codeEt, "field 'mVerificationCodeEditText' and method 'onCodeEntered'");
    target.mVerificationCodeEditText = Utils.castView(view, R.id.verifyEmail_codeEt, "field 'mVerificationCodeEditText'", EditText.class);
    view7f0a0322 = view;
    view7f0a0322TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam turns the CharSequence into the Editable the handler takes, raising an error
        // that names both methods if it is not one. Only the text is passed on, and the position
        // counts are dropped.
        target.onCodeEntered(Utils.castParam(p0, "onTextChanged", 0, "onCodeEntered", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0322TextWatcher);
    // The three buttons have only click methods and no fields on the fragment, so their views are
    // held only here.
    view = Utils.findRequiredView(source, R.id.verifyEmail_openMailBtn, "method 'onOpenMailClick'");
    view7f0a0325 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap opens the mail app once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenMailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.verifyEmail_resendEmailBtn, "method 'onResendEmailClick'");
    view7f0a0326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClick'");
    view7f0a0041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target at this point means any repeated call stops at the check above.
    this.target = null;

    target.mDescriptionTextView = null;
    target.mVerificationCodeEditText = null;

    ((TextView) view7f0a0322).removeTextChangedListener(view7f0a0322TextWatcher);
    // The watcher was removed just above, so the code field no longer calls into the fragment and
    // both references can go.
    view7f0a0322TextWatcher = null;
    view7f0a0322 = null;
    view7f0a0325.setOnClickListener(null);
    view7f0a0325 = null;
    view7f0a0326.setOnClickListener(null);
    view7f0a0326 = null;
    view7f0a0041.setOnClickListener(null);
    view7f0a0041 = null;
  }
}
