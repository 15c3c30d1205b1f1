/*
 * Binds ErrorFragment's views from an inflated layout and connects two events to it: a page
 * selection on the view pager calls onPageChange, and a click on the retry view calls
 * onRetryClick. The constructor does every lookup and attaches the listeners. unbind reverses this
 * once, clearing the target's fields and removing both listeners.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

import me.relex.circleindicator.CircleIndicator;

public class ErrorFragment_ViewBinding implements Unbinder {
  private ErrorFragment target;

  private View mViewPagerView;

  private ViewPager.OnPageChangeListener mOnPageChangeListener;

  private View mRetryView;

  public ErrorFragment_ViewBinding(final ErrorFragment target, View source) {
    this.target = target;

    View view;
    target.mErrorDescriptionsRv = Utils.findRequiredViewAsType(source, R.id.error_descriptions, "field 'mErrorDescriptionsRv'", RecyclerView.class);
    // The pager is looked up once and used both to fill mErrorsVp and to attach the page listener.
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'mErrorsVp' and method 'onPageChange'");
    target.mErrorsVp = Utils.castView(view, R.id.view_pager, "field 'mErrorsVp'", ViewPager.class);
    mViewPagerView = view;
    // Only onPageSelected forwards to the target; the scroll callbacks are left empty.
    mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int position) {
        target.onPageChange(position);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    };
    ((ViewPager) view).addOnPageChangeListener(mOnPageChangeListener);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCircleIndicator'", CircleIndicator.class);
    // The retry view is not stored on the target; it is kept here only so unbind can clear its
    // click listener.
    view = Utils.findRequiredView(source, R.id.retry, "method 'onRetryClick'");
    mRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    ErrorFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorDescriptionsRv = null;
    target.mErrorsVp = null;
    target.mCircleIndicator = null;

    ((ViewPager) mViewPagerView).removeOnPageChangeListener(mOnPageChangeListener);
    mOnPageChangeListener = null;
    mViewPagerView = null;
    mRetryView.setOnClickListener(null);
    mRetryView = null;
  }
}
