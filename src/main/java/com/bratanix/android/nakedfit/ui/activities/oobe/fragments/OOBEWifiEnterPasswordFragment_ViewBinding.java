/*
 * Connects the password-entry fragment's views to its fields and handlers, and later undoes that
 * wiring. The constructor looks up each required view in the inflated source and stores it in the
 * fragment. It attaches a text watcher to the password field and debounced click listeners to join
 * and back. It keeps its own references to those views so unbind can detach the exact listener
 * objects it added. unbind works once per binding; a second call throws IllegalStateException.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bratanix.android.nakedfit.R;

public class OOBEWifiEnterPasswordFragment_ViewBinding implements Unbinder {
  private OOBEWifiEnterPasswordFragment target;

  private View passwordEtView;

  /**
   * Kept because removeTextChangedListener only removes the same watcher instance that was added.
   */
  private TextWatcher passwordEtTextWatcher;

  private View joinView;

  private View backView;

  public OOBEWifiEnterPasswordFragment_ViewBinding(final OOBEWifiEnterPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.password_et, "field 'mPasswordEt' and method 'onPasswordChanged'");
    target.mPasswordEt = Utils.castView(view, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    passwordEtView = view;
    passwordEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards, so the fragment is told once per edit, including text set
        // from code.
        target.onPasswordChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordEtTextWatcher);
    target.mPasswordTextInput = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordTextInput'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.join, "field 'mJoinView' and method 'onJoinClick'");
    target.mJoinView = view;
    joinView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap calls onJoinClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onJoinClick();
      }
    });
    // Back has no fragment field; only its click handler is wired, so only this binding holds the
    // view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    OOBEWifiEnterPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails at the check above instead of
    // touching nulled references.
    this.target = null;

    target.mTitle = null;
    target.mPasswordEt = null;
    target.mPasswordTextInput = null;
    target.mJoinView = null;

    ((TextView) passwordEtView).removeTextChangedListener(passwordEtTextWatcher);
    passwordEtTextWatcher = null;
    passwordEtView = null;

    // Removing the listeners drops the anonymous classes, and with them the captured fragment,
    // from views that may outlive it.
    joinView.setOnClickListener(null);
    joinView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
