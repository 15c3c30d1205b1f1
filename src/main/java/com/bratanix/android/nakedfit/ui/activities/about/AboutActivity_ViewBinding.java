/*
 * Connects AboutActivity's layout to its fields and click handlers. The constructor looks up the
 * version text view and five clickable views, assigns the text view to the activity, and attaches
 * debouncing listeners. Those listeners forward to onPrivacyClick, onTermsClick,
 * onAcknowledgmentsClick, onFacebookClick and onInstagramClick. The clickable views are kept in
 * fields so that unbind can detach their listeners and drop every reference, after which the
 * binding cannot be used again.
 */
package com.bratanix.android.nakedfit.ui.activities.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131361802;

  private View view2131361803;

  private View view2131361798;

  private View view2131361800;

  private View view2131361801;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source view given, lookups run against the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if the id is absent from the layout, and the quoted
    // string names the field or method in that error.
    target.mBuildVersionTextView = Utils.findRequiredViewAsType(source, R.id.aboutActivity_buildVersionTextView, "field 'mBuildVersionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aboutActivity_privacyContainerLl, "method 'onPrivacyClick'");
    view2131361802 = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after a handled click, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutActivity_termsContainerLl, "method 'onTermsClick'");
    view2131361803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutActivity_acknowledgementsContainerLl, "method 'onAcknowledgmentsClick'");
    view2131361798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAcknowledgmentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutActivity_facebookIv, "method 'onFacebookClick'");
    view2131361800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutActivity_instagramIv, "method 'onInstagramClick'");
    view2131361801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInstagramClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind is rejected rather than repeated, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuildVersionTextView = null;

    view2131361802.setOnClickListener(null);
    view2131361802 = null;
    view2131361803.setOnClickListener(null);
    view2131361803 = null;
    view2131361798.setOnClickListener(null);
    view2131361798 = null;
    view2131361800.setOnClickListener(null);
    view2131361800 = null;
    view2131361801.setOnClickListener(null);
    view2131361801 = null;
  }
}
