/*
 * Looks up the activity's views in a source hierarchy, writes eight TextView fields into the
 * activity, and attaches debounced click listeners to two views that both call onNameClick. The
 * two clickable views are kept in fields so that unbind can detach their listeners. unbind nulls
 * every field it set, and it may run only once per binding.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_additional_information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ScannerAdditionalInformationActivity_ViewBinding implements Unbinder {
  private ScannerAdditionalInformationActivity target;

  private View view2131362263;

  private View view2131362400;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs or the required-view lookups fail.
   */
  public ScannerAdditionalInformationActivity_ViewBinding(ScannerAdditionalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScannerAdditionalInformationActivity_ViewBinding(final ScannerAdditionalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The same view fills the name field and gets a click listener; findRequiredView throws if the
    // id is missing, and the description string names what needed it.
    view = Utils.findRequiredView(source, R.id.name, "field 'mNameTv' and method 'onNameClick'");
    target.mNameTv = Utils.castView(view, R.id.name, "field 'mNameTv'", TextView.class);
    // Kept only so that unbind can remove the listener later.
    view2131362263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
    target.mMirrorSnTv = Utils.findRequiredViewAsType(source, R.id.mirror_sn, "field 'mMirrorSnTv'", TextView.class);
    target.mScaleSnTv = Utils.findRequiredViewAsType(source, R.id.scale_sn, "field 'mScaleSnTv'", TextView.class);
    target.mIpAddressTv = Utils.findRequiredViewAsType(source, R.id.ip_address, "field 'mIpAddressTv'", TextView.class);
    target.mMacAddressTv = Utils.findRequiredViewAsType(source, R.id.mac_address, "field 'mMacAddressTv'", TextView.class);
    target.mOsTv = Utils.findRequiredViewAsType(source, R.id.os, "field 'mOsTv'", TextView.class);
    target.mScaleFwTv = Utils.findRequiredViewAsType(source, R.id.scale_fw, "field 'mScaleFwTv'", TextView.class);
    target.mMirrorFwTv = Utils.findRequiredViewAsType(source, R.id.mirror_fw, "field 'mMirrorFwTv'", TextView.class);
    // This view is looked up only for its click listener, not assigned to any field, and opens the
    // same name handler as the name field.
    view = Utils.findRequiredView(source, R.id.scanner_name_label, "method 'onNameClick'");
    view2131362400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScannerAdditionalInformationActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mMirrorSnTv = null;
    target.mScaleSnTv = null;
    target.mIpAddressTv = null;
    target.mMacAddressTv = null;
    target.mOsTv = null;
    target.mScaleFwTv = null;
    target.mMirrorFwTv = null;

    // The listeners are removed because the views outlive this binding and would otherwise keep
    // references to the activity through the anonymous listeners.
    view2131362263.setOnClickListener(null);
    view2131362263 = null;
    view2131362400.setOnClickListener(null);
    view2131362400 = null;
  }
}
