/*
 * Connects OOBENoScannerFoundFragment to its layout. The constructor stores the subtitle view in
 * the fragment and routes taps on the help text and the retry button to the fragment's handlers;
 * unbind clears the field and both click listeners.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBENoScannerFoundFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound, so a second call to unbind throws.
   */
  private OOBENoScannerFoundFragment target;

  private View helpTextView;

  private View retryButtonView;

  @UiThread
  public OOBENoScannerFoundFragment_ViewBinding(final OOBENoScannerFoundFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no subtitle view or if that view is not a TextView.
    target.mSubtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_text, "method 'onDisclosureClick'");
    helpTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisclosureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClick'");
    retryButtonView = view;
    // A debounced listener, so quick repeated taps on retry are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OOBENoScannerFoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubtitleTv = null;

    helpTextView.setOnClickListener(null);
    helpTextView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
