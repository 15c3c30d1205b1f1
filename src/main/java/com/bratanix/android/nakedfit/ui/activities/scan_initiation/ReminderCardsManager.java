/*
 * Switches a reminder-card list between a collapsed strip and an expanded pager with an overlay
 * behind it, either through a 300 ms resize animation or by setting the height at once.
 * expandCards records the position, the animate choice and the list's natural height, and
 * collapseCards reads all three back, so it must follow an expandCards call. In both directions
 * the overlay visibility, the PagerSnapHelper attachment, the list's own expand or collapse call
 * and the adapter's expanded flag change together. The adapter is refreshed last so its items
 * redraw in the new mode.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.adapters.ReminderCardsAdapter;
import com.bratanix.android.nakedfit.ui.animation.ReminderCardsResizeAnimation;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class ReminderCardsManager {

    /**
     * Set at the start of expandCards and collapseCards, before any animation runs, so isExpanded
     * reports the target state while a resize is still in progress.
     */
    private boolean         mExpanded = false;

    /**
     * Chosen by the last expandCards call and reused by collapseCards, so a list expanded without
     * animation also collapses without it.
     */
    private boolean         mAnimate = true;
    /**
     * Card index given to expandCards; the non-animated collapse scrolls back to it.
     */
    private int             mCurrentPosition = 0;
    private float           mCardOrgWidth;
    /**
     * Collapsed list height in pixels, captured by expandCards and restored by collapseCards; it
     * stays 0 until expandCards has run.
     */
    private float           mCardsOrgHeight;

    private Context         mContext;
    private ReminderCardsList mCards;
    private ReminderCardsAdapter mAdapter;
    private View            mOverlay;
    /**
     * Attached only while expanded, so swipes settle on one card at a time; attaching null
     * detaches it and brings back free scrolling.
     */
    private SnapHelper      mSnapHelper;

    public ReminderCardsManager(Context context, ReminderCardsList recyclerView, ReminderCardsAdapter adapter, View overlay) {

        mContext = context;
        mCards = recyclerView;
        mAdapter = adapter;
        mOverlay = overlay;

        mSnapHelper = new PagerSnapHelper();
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Returns the left edge of the card view at position, or 0 when there is no layout manager or
     * no view for that card, as when it is scrolled off screen; the expand animation receives this
     * value as its horizontal start.
     */
    private float getCardX(int position) {
        View card = mCards.getLayoutManager() == null ? null : mCards.getLayoutManager().findViewByPosition(position);
        return card != null ? card.getX() : 0;
    }

    public void expandCards(int position, boolean animate) {

        mExpanded = true;
        mAnimate = animate;
        mCurrentPosition = position;

        // A measure spec of 0 means UNSPECIFIED with size 0, so the list reports its natural
        // height, which becomes the height to return to on collapse.
        mCards.measure(0, 0);
        mCardsOrgHeight = mCards.getMeasuredHeight();
        mCardOrgWidth = UIUtils.convertDipToPixels(mContext, 80);

        if (mAnimate) {

            AnimationSet animSet = new AnimationSet(true);
            // Resizes from the recorded height to the big card height dimension, starting from the
            // chosen card's x position.
            ReminderCardsResizeAnimation resize = new ReminderCardsResizeAnimation(mOverlay, mCards, mCardsOrgHeight, (int) mContext.getResources().getDimension(R.dimen.reminder_card_big_height), getCardX(position), ReminderCardsResizeAnimation.AnimationType.EXPAND);

            resize.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The overlay, the snap helper and the list expansion switch on when the
                    // animation starts, but the adapter changes mode only when it ends.
                    mOverlay.setVisibility(View.VISIBLE);
                    mSnapHelper.attachToRecyclerView(mCards);
                    mCards.expand();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mAdapter.setExpanded(true);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            resize.setDuration(300);

            animSet.addAnimation(resize);

            mCards.startAnimation(animSet);
        } else {
            mOverlay.setVisibility(View.VISIBLE);
            mOverlay.setAlpha(0.6f);
            ViewGroup.LayoutParams params = mCards.getLayoutParams();
            params.height = (int) mContext.getResources().getDimension(R.dimen.reminder_card_big_height);
            mCards.setLayoutParams(params);
            mCards.requestLayout();
            mAdapter.setExpanded(true);
            mAdapter.notifyDataSetChanged();
            mCards.scrollToPosition(position);
            // The snap helper is attached 200 ms later through a Handler on the calling thread's
            // looper, so the jump to position happens before any snapping is attached.
            new Handler().postDelayed(() -> mSnapHelper.attachToRecyclerView(mCards), 200);
        }
    }

    public void collapseCards() {

        mExpanded = false;
        if (mAnimate) {

            AnimationSet animSet = new AnimationSet(true);

            // Mirrors the expand animation, from the big height back to the recorded height, with
            // a start x of 0.
            ReminderCardsResizeAnimation resize
                    = new ReminderCardsResizeAnimation(mOverlay,
                        mCards,
                        (int) mContext.getResources().getDimension(R.dimen.reminder_card_big_height),
                        mCardsOrgHeight,
                        0,
                    ReminderCardsResizeAnimation.AnimationType.COLLAPSE);

            resize.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Snapping is dropped before the list shrinks, and the overlay is hidden only
                    // once the animation ends.
                    mSnapHelper.attachToRecyclerView(null);
                    mCards.collapse();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mOverlay.setVisibility(View.GONE);
                    mAdapter.setExpanded(false);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            resize.setDuration(300);

            animSet.addAnimation(resize);

            mCards.startAnimation(animSet);
        } else {
            mOverlay.setVisibility(View.GONE);
            mSnapHelper.attachToRecyclerView(null);
            ViewGroup.LayoutParams params = mCards.getLayoutParams();
            // The recorded height is written into the layout params and requestLayout asks for a
            // layout pass with it; the list then scrolls back to the card that was passed to
            // expandCards.
            params.height = (int) mCardsOrgHeight;
            mCards.requestLayout();
            mAdapter.setExpanded(false);
            mAdapter.notifyDataSetChanged();
            mCards.scrollToPosition(mCurrentPosition);
        }
    }


}
