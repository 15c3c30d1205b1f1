/*
 * Wires the sign-up fragment's views to its fields and handlers, and later detaches them. The
 * constructor looks up each view in the source layout and stores it on the target fragment. It
 * routes text changes on the email and password fields, the password field's editor action, and
 * clicks on the sign-up and back buttons to the fragment's methods. Every view that gets a
 * listener, and each text watcher, is also kept in a field here, so unbind can remove exactly what
 * was added. unbind may run once, after the constructor.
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

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bound views. It is set to null by unbind, and that null is what marks
   * the bindings as cleared.
   */
  private SignUpFragment target;

  private View view7f0a02a3;

  /**
   * Kept so unbind can remove this same watcher instance, since removal needs the identical object
   * that was added.
   */
  private TextWatcher view7f0a02a3TextWatcher;

  private View view7f0a02a5;

  private TextWatcher view7f0a02a5TextWatcher;

  private View view7f0a02a7;

  private View view7f0a0041;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field or methods that needed the view in that error.
    target.mSignUpContainer = Utils.findRequiredView(source, R.id.signUpContainer, "field 'mSignUpContainer'");
    target.mEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.signUp_emailTextInput, "field 'mEmailTextInputLayout'", TextInputLayout.class);
    // One lookup serves both the field and the text handler, so the raw view is held in a local
    // before being cast.
    view = Utils.findRequiredView(source, R.id.signUp_emailEt, "field 'mEmailEditText' and method 'onChangeEmailEditText'");
    target.mEmailEditText = Utils.castView(view, R.id.signUp_emailEt, "field 'mEmailEditText'", EditText.class);
    view7f0a02a3 = view;
    // Only onTextChanged forwards anything, passing the text and its three position counts to the
    // fragment unchanged.
    view7f0a02a3TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0a02a3TextWatcher);
    target.mPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.signUp_passwordTextInput, "field 'mPasswordTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.signUp_passwordEt, "field 'mPasswordEditText', method 'onNextAction', and method 'onChangePasswordEditText'");
    target.mPasswordEditText = Utils.castView(view, R.id.signUp_passwordEt, "field 'mPasswordEditText'", EditText.class);
    view7f0a02a5 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onNextAction(p0, p1, p2);
      }
    });
    view7f0a02a5TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0a02a5TextWatcher);
    view = Utils.findRequiredView(source, R.id.signUp_signUpBtn, "field 'mSignUpButton' and method 'onSignUpClick'");
    target.mSignUpButton = Utils.castView(view, R.id.signUp_signUpBtn, "field 'mSignUpButton'", AppCompatButton.class);
    view7f0a02a7 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after a
    // handled one, so a fast double tap calls onSignUpClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    // The back button has no field on the fragment and is kept here only so its listener can be
    // cleared.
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
    // Copying to a local and nulling the field before anything else makes a second unbind throw
    // instead of touching the views again.
    SignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer references any bound view.
    target.mSignUpContainer = null;
    target.mEmailTextInputLayout = null;
    target.mEmailEditText = null;
    target.mPasswordTextInputLayout = null;
    target.mPasswordEditText = null;
    target.mSignUpButton = null;

    ((TextView) view7f0a02a3).removeTextChangedListener(view7f0a02a3TextWatcher);
    // The watcher has been removed from the email view, so both of its references can be dropped.
    view7f0a02a3TextWatcher = null;
    view7f0a02a3 = null;
    ((TextView) view7f0a02a5).setOnEditorActionListener(null);
    ((TextView) view7f0a02a5).removeTextChangedListener(view7f0a02a5TextWatcher);
    view7f0a02a5TextWatcher = null;
    view7f0a02a5 = null;
    // The password view lost its editor-action and text listeners just above, and both buttons are
    // cleared the same way by setting a null click listener.
    view7f0a02a7.setOnClickListener(null);
    view7f0a02a7 = null;
    view7f0a0041.setOnClickListener(null);
    view7f0a0041 = null;
  }
}
