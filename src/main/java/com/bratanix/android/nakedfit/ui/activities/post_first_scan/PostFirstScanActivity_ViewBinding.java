/*
 * Looks up the activity's view pager and page indicator by id and stores them in its fields;
 * unbind clears them again.
 */
package com.bratanix.android.nakedfit.ui.activities.post_first_scan;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class PostFirstScanActivity_ViewBinding implements Unbinder {
  private PostFirstScanActivity target;

  public PostFirstScanActivity_ViewBinding(PostFirstScanActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public PostFirstScanActivity_ViewBinding(PostFirstScanActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or is not of the expected type; the quoted field
    // name appears in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.postFirstScan_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.postFirstScan_indicator, "field 'mPagerIndicator'", ScrollingPagerIndicator.class);
  }

  @Override
  public void unbind() {
    PostFirstScanActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPagerIndicator = null;
  }
}
