/*
 * Connects PostCreateAccountActivity to its layout: it finds the pager, the page indicator and the
 * buttons container, and routes the decline and agree buttons to onDeclineClick and onAgreeClick.
 * unbind reverses this by clearing the activity's view fields and the click listeners.
 */
package com.bratanix.android.nakedfit.ui.activities.creat_account_post;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class PostCreateAccountActivity_ViewBinding implements Unbinder {
  private PostCreateAccountActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a00c3;

  private View view7f0a0032;

  public PostCreateAccountActivity_ViewBinding(PostCreateAccountActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PostCreateAccountActivity_ViewBinding(final PostCreateAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type makes this throw, with the quoted field name in
    // the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPagerIndicator'", ScrollingPagerIndicator.class);
    target.mButtonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'mButtonsContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.decline_bt, "method 'onDeclineClick'");
    view7f0a00c3 = view;
    // Debounced, so a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeclineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_bt, "method 'onAgreeClick'");
    view7f0a0032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAgreeClick();
      }
    });
  }

  @Override
  public void unbind() {
    PostCreateAccountActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPagerIndicator = null;
    target.mButtonsContainer = null;

    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
    view7f0a0032.setOnClickListener(null);
    view7f0a0032 = null;
  }
}
