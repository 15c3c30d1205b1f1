/*
 * Connects an AccountInfoFragment to its inflated layout. The constructor looks up nine views by
 * id into the fragment's fields and wires two rows to fragment callbacks. It keeps those two row
 * views in its own fields so unbind can later detach their listeners. unbind is the matching
 * teardown for one binding, and a second call throws.
 */
package com.bratanix.android.nakedfit.ui.activities.profile.fragments.account_info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

/**
 * Binds AccountInfoFragment's views and its two click handlers in the constructor and undoes both
 * in unbind.
 */
public class AccountInfoFragment_ViewBinding implements Unbinder {
  private AccountInfoFragment target;

  private View scanReminderView;

  private View logOutView;

  public AccountInfoFragment_ViewBinding(final AccountInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view has another class. The
    // quoted string names the field in that error.
    target.mAccountInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_account_info_container, "field 'mAccountInfoContainer'", LinearLayout.class);
    target.mEditAccountInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_edit_account_info_container, "field 'mEditAccountInfoContainer'", LinearLayout.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.account_info_name_tv, "field 'mNameTextView'", TextView.class);
    target.mBirthdateTextView = Utils.findRequiredViewAsType(source, R.id.account_info_birthdate_tv, "field 'mBirthdateTextView'", TextView.class);
    target.mGenderTextView = Utils.findRequiredViewAsType(source, R.id.account_info_gender_tv, "field 'mGenderTextView'", TextView.class);
    target.mHeightTextView = Utils.findRequiredViewAsType(source, R.id.account_info_height_tv, "field 'mHeightTextView'", TextView.class);
    target.mUnitsTextView = Utils.findRequiredViewAsType(source, R.id.account_info_units_tv, "field 'mUnitsTextView'", TextView.class);
    target.mRaceTextView = Utils.findRequiredViewAsType(source, R.id.account_info_race_tv, "field 'mRaceTextView'", TextView.class);
    target.mScanReminderTextView = Utils.findRequiredViewAsType(source, R.id.account_info_scan_reminder_tv, "field 'mScanReminderTextView'", TextView.class);
    // The reminder row is looked up as a plain View because only its click is used. The field
    // keeps it so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.layout_account_info_scan_reminder, "method 'onScanReminderClick'");
    scanReminderView = view;
    // The debouncing listener ignores clicks that arrive too soon after one it has just handled,
    // so a double tap runs onScanReminderClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanReminderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account_info_log_out, "method 'onLogoutClick'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountInfoFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountInfoContainer = null;
    target.mEditAccountInfoContainer = null;
    target.mNameTextView = null;
    target.mBirthdateTextView = null;
    target.mGenderTextView = null;
    target.mHeightTextView = null;
    target.mUnitsTextView = null;
    target.mRaceTextView = null;
    target.mScanReminderTextView = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the fragment.
    scanReminderView.setOnClickListener(null);
    scanReminderView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
  }
}
