/*
 * A RecyclerView with a LinearLayoutManager that moves the child nearest its middle to the exact
 * center once scrolling stops. The scroll listener keeps the flags mUserScrolling, mScrolling and
 * mScrollState, and dispatchTouchEvent reads them to decide whether a released tap should scroll
 * the tapped child to the center. When the list settles, notifyListener reports the adapter
 * position now at the center if it has changed. ChildViewMetrics maps size, position and center
 * onto the axis of the current orientation, and all distance maths goes through it.
 */
package com.bratanix.android.nakedfit.ui.components;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class SnappingRecyclerView extends RecyclerView {

    /**
     * Two touch events less than this many milliseconds apart, while dragging during a settle,
     * mark the gesture as user scrolling.
     */
    private static final int MINIMUM_SCROLL_EVENT_OFFSET_MS = 20;

    /**
     * mUserScrolling means the user dragged, so the idle handler must snap. mScrolling is true
     * while a settle or fling runs. mScrollState holds the last state the scroll listener saw.
     */
    private boolean mUserScrolling = false;
    private boolean mScrolling = false;
    private int mScrollState = 0;
    private long mLastScrollTime = 0;
    private Handler mHandler = new Handler();

    private OnViewSelectedListener mListener;
    private boolean mScaleViews = false;

    /**
     * Starts at 0, so if adapter position 0 is centered first, the listener is not called for it.
     */
    private int mSelectedPosition;

    private ChildViewMetrics mChildViewMetrics;

    private Orientation mOrientation = Orientation.HORIZONTAL;
    /**
     * Set once and never cleared, so the centering in onChildAttachedToWindow runs only for the
     * first child attached while idle.
     */
    private boolean scrolling;

    public SnappingRecyclerView(Context context) {
        this(context, null);
    }

    public SnappingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnappingRecyclerView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        setHasFixedSize(true);
        // Creates the layout manager and ChildViewMetrics, which every distance calculation needs,
        // so it must run before any scrolling.
        setOrientation(mOrientation);
        enableSnapping();
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);

        if(!scrolling && mScrollState == SCROLL_STATE_IDLE) {
            scrolling = true;
            scrollToView(getCenterView());
            updateViews();
        }
    }

    private void enableSnapping() {
        final ViewTreeObserver vto = getViewTreeObserver();
        // This listener only removes itself after the first layout pass and does nothing else.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // only the first layout pass is of interest
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateViews();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == SCROLL_STATE_DRAGGING) {
                    // we've scroll manually using the touch screen
                    if(!mScrolling) mUserScrolling = true;
                } else if (newState == SCROLL_STATE_IDLE) {
                    // stopped scrolling on its own, we need to clean up
                    // and snap to the center of a subview

                    if (mUserScrolling)
                        scrollToView(getCenterView());

                    mUserScrolling = false;
                    mScrolling = false;

                    // snap again if the center view is still off-center
                    if (getCenterView() != null) {
                        // Any offset gives a value above 0. Each snap ends in another IDLE state,
                        // which repeats this check. scrollToView skips the scroll when the
                        // truncated int distance is 0.
                        if (getPercentageFromCenter(getCenterView()) > 0)
                            scrollToView(getCenterView());
                    }
                    // Runs on every idle state, but the listener fires only when the centered
                    // position has changed.
                    notifyListener();
                } else if (newState == SCROLL_STATE_SETTLING) {
                    mScrolling = true;
                }

                // Recorded after the branches above, so dispatchTouchEvent and
                // onChildAttachedToWindow see the latest state.
                mScrollState = newState;
            }
        });
    }

    private void notifyListener() {
        View centerView = getCenterView();
        int currentPosition = getChildAdapterPosition(centerView);
        if (mListener != null && currentPosition != mSelectedPosition) {
            mListener.onSelected(centerView, currentPosition);
        }

        // Updated even when no listener is set, so a listener added later is told only about later
        // changes.
        mSelectedPosition = currentPosition;
    }

    public void setOrientation(Orientation orientation) {
        mOrientation = orientation;
        mChildViewMetrics = new ChildViewMetrics(orientation);
        // intValue 0 or 1 matches the LinearLayoutManager HORIZONTAL and VERTICAL constants, and
        // the layout is not reversed.
        setLayoutManager(new LinearLayoutManager(getContext(), mOrientation.intValue(), false));
    }

    public void setOnViewSelectedListener(OnViewSelectedListener listener) {
        mListener = listener;
    }

    public void enableViewScaling(boolean shouldEnable) {
        mScaleViews = shouldEnable;
    }

    private void updateViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View thisChild = getChildAt(i);
            if (mScaleViews) {
                float percentageFromCenter = getPercentageFromCenter(thisChild);
                // The Y offset grows with the distance from the center up to a cap. For example,
                // 0.25 gives an offset of 20dp, and anything from 0.4 up is held at 32dp.
                if (percentageFromCenter < 0.4f) {
                    thisChild.setY(percentageFromCenter * UIUtils.convertDipToPixels(getContext(), 80));
                } else {
                    thisChild.setY(0.4f * (UIUtils.convertDipToPixels(getContext(), 80)));
                }
            }
        }
    }

    private void setMarginsForChild(View child) {
        int endTag = getLayoutManager().getItemCount() - 1;
        int position = getChildAdapterPosition(child);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

        int topMargin = 0;
        int bottomMargin = 0;

        if (mOrientation == Orientation.VERTICAL) {
            // In vertical mode, the first and last items get half the view height as a margin, so
            // they can reach the center.
            if (position == 0) topMargin = getCenterLocation();
            if (position == endTag) bottomMargin = getCenterLocation();
        }

        if (mOrientation == Orientation.HORIZONTAL && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).setMarginStart(0);
            ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).setMarginEnd(0);
        }

        if (ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).setMargins(0, topMargin, 0, bottomMargin);
        } else {
            ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).setMargins(0, topMargin, 0, bottomMargin);
        }

        // isInLayout exists only from API 18. Calling requestLayout during a layout pass is
        // avoided.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (!child.isInLayout())
                child.requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        long currentEventTime = System.currentTimeMillis();

        /* Touch events arriving in quick succession while dragging are treated as user scrolling. */
        if (mScrolling && mScrollState == SCROLL_STATE_DRAGGING && currentEventTime - mLastScrollTime < MINIMUM_SCROLL_EVENT_OFFSET_MS) {
            mUserScrolling = true;
        }

        // Updated on every event, so the 20 ms check always compares consecutive events.
        mLastScrollTime = currentEventTime;

        View child = getChildClosestToLocation(mOrientation == Orientation.VERTICAL ? (int) event.getY() : (int) event.getX());

        // A release over a child other than the centered one scrolls that child to the center and
        // consumes the event, so the child never sees the click.
        if (!mUserScrolling && event.getAction() == MotionEvent.ACTION_UP && child != getCenterView()) {
            scrollToView(child);
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View child = getChildClosestToLocation(mOrientation == Orientation.VERTICAL ? (int) event.getY() : (int) event.getX());

        // Taking any gesture that starts over a non-center child leaves only the centered child
        // able to receive touches directly.
        if (child != getCenterView()) {
            return true;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void scrollToPosition(int targetIndex) {
        // Treats targetIndex as a count of items as wide as the first attached child and scrolls
        // relative to the current offset. For example, a width of 300 and a targetIndex of 3
        // scroll 900 px forward.
        smoothScrollBy(mChildViewMetrics.size(getChildAt(0)) * targetIndex);
    }

    /**
     * Counts one unit for each item of view type 100 and two units for any other type. Forward
     * from source 0 to target 3 with types [100, 5, 100], that gives 1+2+1 = 4 units. Going
     * backward counts down from sourceIndex to targetIndex+1 and gives negative units.
     */
    public void scrollToPosition(int sourceIndex, int targetIndex) {
        int items = 0;

        if(sourceIndex <= targetIndex) {
            for (int x = sourceIndex; x < targetIndex; x++) {
                if (getAdapter().getItemViewType(x) == 100) {
                    items++;
                } else {
                    items = items + 2;
                }

            }
        } else {
            for (int x = sourceIndex; x > targetIndex; x--) {
                if (getAdapter().getItemViewType(x) == 100) {
                    items--;
                } else {
                    items = items - 2;
                }
            }
        }

        // Needs at least one attached child, because the unit size is taken from getChildAt(0).
        smoothScrollBy(mChildViewMetrics.size(getChildAt(0)) * items);

        Log.d("Items", "items: " + items);
    }

    private View getChildClosestToLocation(int location) {
        if (getChildCount() <= 0) return null;

        View closestChild = null;
        // Children whose centers are 9999 px or more from the location are never chosen. Distance
        // keeps its sign but is compared by absolute value, and on a tie the earlier child wins.
        int distance = 9999;

        for (int i = 0; i < getChildCount(); i++) {
            View thisChild = getChildAt(i);
            int newDistance = (int) mChildViewMetrics.center(thisChild) - location;
            if (Math.abs(newDistance) < Math.abs(distance)) {
                distance = newDistance;
                closestChild = thisChild;
            }
        }

        return closestChild;
    }

    private boolean isChildCorrectlyCentered(View child) {
        int center = (int) mChildViewMetrics.center(child);

        // Counts as centered within 10 px either side, bounds excluded.
        return ( center > getCenterLocation() - 10 && center < getCenterLocation() + 10);
    }

    private View getCenterView() {
        return getChildClosestToLocation(getCenterLocation());
    }

    public void scrollToView(View view) {
        if (view == null)
            return;
        // Stopping first cancels any fling in progress, so the distance is measured from where the
        // child is now.
        stopScroll();
        int distance = getScrollDistance(view);
        if (distance != 0) smoothScrollBy(distance);
    }

    private int getScrollDistance(View view) {
        // A positive result means the child's center lies past the middle, so scrolling forward
        // brings it back.
        return (int) mChildViewMetrics.center(view) - getCenterLocation();
    }

    private float getPercentageFromCenter(View view) {
        float center = getCenterLocation();
        float centerChild = mChildViewMetrics.center(view);
        // The absolute distance divided by half the container plus the child size. With a width of
        // 1000 (center 500) and a 200-wide child centered at 700, that is 200/700 ≈ 0.29.
        return (Math.max(center, centerChild) - Math.min(center, centerChild)) / (center + mChildViewMetrics.size(view));
    }

    /**
     * Based on the measured size, so it returns 0 before the first measure.
     */
    public int getCenterLocation() {
        if (mOrientation == Orientation.VERTICAL)
            return getMeasuredHeight() / 2;
        else
            return getMeasuredWidth() / 2;
    }

    public void smoothScrollBy(int offset) {
        if (mOrientation == Orientation.VERTICAL)
            super.smoothScrollBy(0, offset);
        else
            super.smoothScrollBy(offset, 0);
    }

    public void scrollBy(int offset) {
        if (mOrientation == Orientation.VERTICAL)
            super.scrollBy(0, offset);
        else
            super.scrollBy(offset, 0);
    }

    private void scrollTo(int offset) {
        // Converts an absolute offset into the relative scrollBy that reaches it.
        scrollBy(offset - getScrollOffset());
    }

    public int getScrollOffset() {
        if (mOrientation == Orientation.VERTICAL)
            return computeVerticalScrollOffset();
        else
            return computeHorizontalScrollOffset();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public enum Orientation {
        HORIZONTAL(0),
        VERTICAL(1);

        Orientation(int i) {
            value = i;
        }

        int value;

        public int intValue() {
            return value;
        }
    }

    public interface OnViewSelectedListener {
        public void onSelected(View view, int position);
    }

    private static class ChildViewMetrics {
        private Orientation mOrientation;

        public ChildViewMetrics(Orientation orientation) {
            mOrientation = orientation;
        }

        public int size(View child) {
            if (mOrientation == Orientation.VERTICAL)
                return child.getHeight();
            else
                return child.getWidth();
        }

        public float location(View child) {
            if (mOrientation == Orientation.VERTICAL)
                return child.getY();
            else
                return child.getX();
        }

        public float center(View child) {
            // size/2 is integer division. For example, x=10 and width=101 give a center of 60.
            return location(child) + size(child) / 2;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any callbacks still queued on mHandler once the view leaves the window.
        mHandler.removeCallbacksAndMessages(null);
    }
}
