/*
 * Wires two views of the inflated layout, ids tac and warranty, to the fragment's onTACClick and
 * onWarrantyClick through debouncing click listeners. Each view is kept so unbind can detach its
 * listener, and a missing view with either id makes the constructor fail.
 */
package com.bratanix.android.nakedfit.ui.activities.creat_account_post.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class PostCreateAccount7Fragment_ViewBinding implements Unbinder {
  private PostCreateAccount7Fragment target;

  private View tacView;

  private View warrantyView;

  public PostCreateAccount7Fragment_ViewBinding(final PostCreateAccount7Fragment target,
      View source) {
    this.target = target;

    // One local is reused for both lookups, so each view is copied to its own field right after
    // lookup, before the local is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.tac, "method 'onTACClick'");
    tacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTACClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.warranty, "method 'onWarrantyClick'");
    warrantyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWarrantyClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Both listeners must be removed, since each still holds the fragment through the captured
    // constructor parameter.
    tacView.setOnClickListener(null);
    tacView = null;
    warrantyView.setOnClickListener(null);
    warrantyView = null;
  }
}
