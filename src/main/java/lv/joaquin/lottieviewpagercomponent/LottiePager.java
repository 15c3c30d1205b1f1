package lv.joaquin.lottieviewpagercomponent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.List;

/**
 * Swipeable text pages over one Lottie animation. Each page plays its own animation when it is
 * selected: either a file of its own, or the segment of one shared file that ends at the page's
 * time (the first page shows the file's first frame).
 */
public class LottiePager extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * SINGLE_FILE: one file cut into segments by a time array; FILE_PER_PAGE: a file per page.
     */
    public enum Type {
        SINGLE_FILE,
        FILE_PER_PAGE
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd(int position);
    }

    /**
     * Room above the animation for the page texts.
     */
    private static final int TEXT_HEIGHT_DP = 160;

    private LottieAnimationView mAnimationView;
    private ViewPager mViewPager;
    private LottieViewPagerAdapter mAdapter;
    private AnimationListener mAnimationListener;
    private LottieViewPagerAdapter.Listener mActionTextListener;
    private boolean mLoop;
    private int mCurrentPosition;

    public LottiePager(Context context) {
        this(context, null);
    }

    public LottiePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAnimationView = new LottieAnimationView(context);
        LayoutParams animationParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        animationParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TEXT_HEIGHT_DP,
                getResources().getDisplayMetrics());
        addView(mAnimationView, animationParams);
        mViewPager = new ViewPager(context);
        mViewPager.setId(generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(this);
        mAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd(mCurrentPosition);
                }
            }
        });
    }

    /**
     * One animation file for all pages: page i plays it from stepsMilliseconds[i - 1] to
     * stepsMilliseconds[i], out of totalMilliseconds. There is a page per step.
     */
    public void setUpView(String animationFile, int totalMilliseconds, int[] stepsMilliseconds,
                          List<LottieViewPagerDecorationItem> decorationItems, boolean loop, int startPosition) {
        double[] times = new double[stepsMilliseconds.length];
        for (int i = 0; i < stepsMilliseconds.length; i++) {
            times[i] = (double) stepsMilliseconds[i] / totalMilliseconds;
        }
        mLoop = loop;
        mAnimationView.setAnimation(animationFile);
        setAdapter(new LottieViewPagerAdapter(getContext(), Type.SINGLE_FILE, times, decorationItems,
                this::onActionTextClick), startPosition);
    }

    /**
     * An animation file per page, in page order.
     */
    public void setUpView(List<String> animationFiles, List<LottieViewPagerDecorationItem> decorationItems) {
        mLoop = false;
        setAdapter(new LottieViewPagerAdapter(getContext(), Type.FILE_PER_PAGE, animationFiles, decorationItems,
                this::onActionTextClick), 0);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setOnActionTextClickLister(LottieViewPagerAdapter.Listener listener) {
        mActionTextListener = listener;
    }

    public void setAnimationListener(AnimationListener listener) {
        mAnimationListener = listener;
    }

    /**
     * Plays the current page's animation again from its start.
     */
    public void replayAnimation() {
        playPage(mViewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        playPage(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void setAdapter(LottieViewPagerAdapter adapter, int startPosition) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(startPosition, false);
        playPage(startPosition);
    }

    private void onActionTextClick() {
        if (mActionTextListener != null) {
            mActionTextListener.onActionTextClick();
        }
    }

    private void playPage(int position) {
        mCurrentPosition = position;
        if (mAdapter.getType() == Type.SINGLE_FILE) {
            double[] times = mAdapter.getLottieTimeArray();
            mAnimationView.setMinAndMaxProgress((float) times[Math.max(position - 1, 0)], (float) times[position]);
        } else {
            mAnimationView.setAnimation(mAdapter.getLottieAnimationPaths().get(position));
        }
        mAnimationView.setRepeatCount(mLoop ? LottieDrawable.INFINITE : 0);
        mAnimationView.playAnimation();
    }
}
