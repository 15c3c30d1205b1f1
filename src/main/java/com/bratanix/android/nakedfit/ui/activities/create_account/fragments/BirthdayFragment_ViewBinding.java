/*
 * Connects BirthdayFragment's four views by id and routes clicks on the birthday field and the
 * continue button to the fragment's handlers; unbind releases all of it.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class BirthdayFragment_ViewBinding implements Unbinder {
  private BirthdayFragment target;

  private View birthdayEtView;

  private View continueButtonView;

  /**
   * findRequiredView throws if an id is missing from the inflated layout. The two clickable views
   * are kept so unbind can detach their listeners. DebouncingOnClickListener drops rapid repeated
   * clicks, so a double tap does not open two pickers or move forward twice.
   */
  public BirthdayFragment_ViewBinding(BirthdayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.birthday_et, "field 'mBirthdayEt' and method 'onBirthdateClick'");
    target.mBirthdayEt = Utils.castView(view, R.id.birthday_et, "field 'mBirthdayEt'", EditText.class);
    birthdayEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdateClick();
      }
    });
    target.mBirthdayError = Utils.findRequiredViewAsType(source, R.id.birthday_error, "field 'mBirthdayError'", TextView.class);
    target.mLegalTv = Utils.findRequiredViewAsType(source, R.id.legal_tv, "field 'mLegalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_bt, "field 'mContinueBt' and method 'onContinueClick'");
    target.mContinueBt = Utils.castView(view, R.id.continue_bt, "field 'mContinueBt'", TextView.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    BirthdayFragment target = this.target;
    // A second unbind throws. Clearing target first marks the binding as used before the fields
    // and listeners are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBirthdayEt = null;
    target.mBirthdayError = null;
    target.mLegalTv = null;
    target.mContinueBt = null;

    birthdayEtView.setOnClickListener(null);
    birthdayEtView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
