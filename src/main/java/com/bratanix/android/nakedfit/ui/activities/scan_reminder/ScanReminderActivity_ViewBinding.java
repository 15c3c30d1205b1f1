/*
 * Connects a ScanReminderActivity to the views of its layout and routes their events back to it.
 * The constructor looks up each required view under a root view, stores it in the activity's
 * fields, and attaches listeners that forward switch changes, clicks on the seven day containers
 * and clicks on the time container to the activity's handler methods. It keeps its own references
 * to every view that got a listener so that unbind can later detach those listeners and clear the
 * activity's fields; a binding can be unbound once only.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_reminder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ScanReminderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ScanReminderActivity target;

  /**
   * Views kept only so unbind can remove their listeners; the time container is held here although
   * the activity has no field for it.
   */
  private View view7f0a0242;

  private View view7f0a02da;

  private View view7f0a01c7;

  private View view7f0a0313;

  private View view7f0a0330;

  private View view7f0a02fe;

  private View view7f0a013d;

  private View view7f0a024d;

  private View view7f0a0300;

  public ScanReminderActivity_ViewBinding(ScanReminderActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set, otherwise the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public ScanReminderActivity_ViewBinding(final ScanReminderActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, when no view with this id exists under source, so a
    // layout missing any of these views stops binding instead of leaving null fields.
    view = Utils.findRequiredView(source, R.id.reminder_switch, "field 'mSwitch' and method 'onSwitchChanged'");
    // castView throws if the view is not a SwitchCompat, so the field type and the layout must
    // agree.
    target.mSwitch = Utils.castView(view, R.id.reminder_switch, "field 'mSwitch'", SwitchCompat.class);
    // The cast to CompoundButton below is needed because View has no checked-change listener; the
    // activity gets both the button and its new checked state.
    view7f0a0242 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChanged(p0, p1);
      }
    });
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mSettingsContainer = Utils.findRequiredViewAsType(source, R.id.reminder_settings, "field 'mSettingsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sundays_container, "field 'mSundaysContainer' and method 'onDayContainerClick'");
    target.mSundaysContainer = Utils.castView(view, R.id.sundays_container, "field 'mSundaysContainer'", LinearLayout.class);
    view7f0a02da = view;
    // All seven day containers share onDayContainerClick and pass the clicked view, so the handler
    // must tell the days apart by that view; DebouncingOnClickListener drops clicks arriving
    // before its posted re-enable step runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayContainerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mondays_container, "field 'mMondaysContainer' and method 'onDayContainerClick'");
    target.mMondaysContainer = Utils.castView(view, R.id.mondays_container, "field 'mMondaysContainer'", LinearLayout.class);
    view7f0a01c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayContainerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuesdays_container, "field 'mTuesdaysContainer' and method 'onDayContainerClick'");
    target.mTuesdaysContainer = Utils.castView(view, R.id.tuesdays_container, "field 'mTuesdaysContainer'", LinearLayout.class);
    view7f0a0313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayContainerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wednesdays_container, "field 'mWednesdaysContainer' and method 'onDayContainerClick'");
    target.mWednesdaysContainer = Utils.castView(view, R.id.wednesdays_container, "field 'mWednesdaysContainer'", LinearLayout.class);
    view7f0a0330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayContainerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thursdays_container, "field 'mThursdaysContainer' and method 'onDayContainerClick'");
    target.mThursdaysContainer = Utils.castView(view, R.id.thursdays_container, "field 'mThursdaysContainer'", LinearLayout.class);
    view7f0a02fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayContainerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fridays_container, "field 'mFridaysContainer' and method 'onDayContainerClick'");
    target.mFridaysContainer = Utils.castView(view, R.id.fridays_container, "field 'mFridaysContainer'", LinearLayout.class);
    view7f0a013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayContainerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saturdays_container, "field 'mSaturdaysContainer' and method 'onDayContainerClick'");
    target.mSaturdaysContainer = Utils.castView(view, R.id.saturdays_container, "field 'mSaturdaysContainer'", LinearLayout.class);
    view7f0a024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayContainerClick(p0);
      }
    });
    // No field is bound for the time container, only its click handler, which takes no arguments.
    view = Utils.findRequiredView(source, R.id.time_container, "method 'onTimeContainerClick'");
    view7f0a0300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanReminderActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.mSwitch = null;
    target.mTimeTv = null;
    target.mSettingsContainer = null;
    target.mSundaysContainer = null;
    target.mMondaysContainer = null;
    target.mTuesdaysContainer = null;
    target.mWednesdaysContainer = null;
    target.mThursdaysContainer = null;
    target.mFridaysContainer = null;
    target.mSaturdaysContainer = null;

    ((CompoundButton) view7f0a0242).setOnCheckedChangeListener(null);
    view7f0a0242 = null;
    // Each listener is removed before its view reference is cleared, since the field is the only
    // way to reach the view, so the views keep no callbacks into the activity.
    view7f0a02da.setOnClickListener(null);
    view7f0a02da = null;
    view7f0a01c7.setOnClickListener(null);
    view7f0a01c7 = null;
    view7f0a0313.setOnClickListener(null);
    view7f0a0313 = null;
    view7f0a0330.setOnClickListener(null);
    view7f0a0330 = null;
    view7f0a02fe.setOnClickListener(null);
    view7f0a02fe = null;
    view7f0a013d.setOnClickListener(null);
    view7f0a013d = null;
    view7f0a024d.setOnClickListener(null);
    view7f0a024d = null;
    view7f0a0300.setOnClickListener(null);
    view7f0a0300 = null;
  }
}
