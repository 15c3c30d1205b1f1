/*
 * Binds the three view fields of the prepare host fragment to views in its inflated layout and
 * clears them on unbind, which may be called only once.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.prepare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.custom.CustomViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class FirstScanPrepareFragment_ViewBinding implements Unbinder {
  private FirstScanPrepareFragment target;

  public FirstScanPrepareFragment_ViewBinding(FirstScanPrepareFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with the quoted field name.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.first_scan_prepare_view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPagerIndicator'", ScrollingPagerIndicator.class);
    target.mOverlay = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlay'");
  }

  @Override
  public void unbind() {
    FirstScanPrepareFragment target = this.target;
    // Nulling target makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPagerIndicator = null;
    target.mOverlay = null;
  }
}
