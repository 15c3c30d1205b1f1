/*
 * A RecyclerView that can swallow touch input and resize its cards between a small and a big
 * width. expand and collapse go through the child views attached at that moment and start a 300 ms
 * ReminderCardResizeAnimation on each, with the start and end widths taken from two dimension
 * resources in opposite order. Both do nothing while animation is turned off via setAnimate.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.animation.ReminderCardResizeAnimation;

/**
 * List to hold the reminder cards and animate their expansion and collapsion.
 */
public class ReminderCardsList extends RecyclerView {

    public interface StateListener {
        void onPopulationFinished();
    }

    private StateListener mListener;

    /**
     * Child count captured at the start of the most recent expand or collapse.
     */
    private int mChildCount = 0;

    private boolean mAnimate = true;
    private boolean mExpanded = false;
    /**
     * When false, dispatchTouchEvent consumes every touch, so the list does not scroll and its
     * cards get no taps.
     */
    private boolean mScrollable = true;

    /**
     * The shorter constructors chain to the three-argument one with null attributes and a zero
     * default style.
     */
    public ReminderCardsList(Context context) {
        this(context, null);
    }

    public ReminderCardsList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReminderCardsList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling super marks the event as handled, so neither the list nor
        // any child view ever sees it.
        return (!mScrollable) ? true : super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Runs the expand animation on each one of the items.
     */
    public void expand() {
        // With animation off, the cards keep whatever width they currently have.
        if (mAnimate) {
            // getChildCount counts only the views currently attached to the RecyclerView, not
            // every adapter item, so items outside that set are not animated.
            mChildCount = getChildCount();
            for (int i = 0; i < getChildCount(); i++) {
                animateExpand(getChildAt(i), i);
            }
        }
    }

    /**
     * Runs the collapse animation on each one of the items.
     */
    public void collapse() {
        if (mAnimate) {
            mChildCount = getChildCount();
            for (int i = 0; i < getChildCount(); i++) {
                animateCollapse(getChildAt(i), i);
            }
        }
    }

    /**
     * Passing false turns expand and collapse into no-ops.
     */
    public void setAnimate(boolean mAnimate) {
        this.mAnimate = mAnimate;
    }

    public void setAnimationListener(StateListener listener) {
        mListener = listener;
    }

    private void animateExpand(View view, final int itemIndex) {
        // getDimension returns pixels as a float, and the cast truncates it, so for example 152.6
        // becomes 152.
        int initialWidth = (int) getContext().getResources().getDimension(R.dimen.reminder_card_small_width);
        int finalWidth = (int) getContext().getResources().getDimension(R.dimen.reminder_card_big_width);
        ReminderCardResizeAnimation animation = new ReminderCardResizeAnimation(view, initialWidth, finalWidth);
        // The duration is fixed and matches animateCollapse, so expanding and collapsing take the
        // same time.
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    private void animateCollapse(View view, final int itemIndex) {
        // The same widths as animateExpand, swapped so the card shrinks from big to small.
        int initialWidth = (int) getContext().getResources().getDimension(R.dimen.reminder_card_big_width);
        int finalWidth = (int) getContext().getResources().getDimension(R.dimen.reminder_card_small_width);
        ReminderCardResizeAnimation animation = new ReminderCardResizeAnimation(view, initialWidth, finalWidth);
        animation.setDuration(300);
        view.startAnimation(animation);
    }
}
