/*
 * Wires the view with id privacy to the fragment's onPrivacyClick through a debouncing listener
 * that filters rapid repeat clicks. The view is kept so that unbind can remove the listener later.
 */
package com.bratanix.android.nakedfit.ui.activities.creat_account_post.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class PostCreateAccount6Fragment_ViewBinding implements Unbinder {
  private PostCreateAccount6Fragment target;

  private View privacyView;

  public PostCreateAccount6Fragment_ViewBinding(final PostCreateAccount6Fragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacyClick'");
    privacyView = view;
    // The listener captures the final constructor parameter, not the target field. Nulling the
    // field in unbind therefore does not stop it; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
