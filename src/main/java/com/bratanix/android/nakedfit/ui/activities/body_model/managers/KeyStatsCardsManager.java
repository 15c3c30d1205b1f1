/*
 * Builds a vertical list of four key-stat side cards and, when one is tapped, inflates a separate
 * card view at that card's screen position and animates it to a centered dialog with an overlay
 * behind it. The adapter's click callback runs copySideCardViewInMainContainer and then
 * showDialogCard. Both share mDialogCard, which holds the current copy, and showDialogCard records
 * the starting size that hideDialogCard later shrinks back to. The copy has a front with a chart,
 * filled from the listener's graph data, and a back with descriptive text; flipCard switches
 * between them and tracks the face in mIsCardBackVisible. A tap on the overlay runs the reverse
 * animation and removes the copy by its tag, while hideSideCards and showSideCards slide the list
 * itself out and back.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.managers;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.GraphIntervals;
import com.bratanix.android.nakedfit.domain.model.GraphItem;
import com.bratanix.android.nakedfit.domain.model.KeyStat;
import com.bratanix.android.nakedfit.domain.model.KeyStatType;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.ui.adapters.BodyModelSideCardsAdapter;
import com.bratanix.android.nakedfit.ui.animation.DialogCardResizeAnimation;
import com.bratanix.android.nakedfit.ui.animation.DialogCardTranslationAnimation;
import com.bratanix.android.nakedfit.ui.animation.TranslationAnimation;
import com.bratanix.android.nakedfit.ui.helpers.GraphHelper;
import com.bratanix.android.nakedfit.ui.nlOpenGl.BodyPart;
import com.bratanix.android.nakedfit.ui.util.AnimationUtils;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import fit.naked.naked.ui.interpolators.ReverseInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Responsible for managing everything related to side cards 
 * and animating the side card copy on click for the chart view
 * in the Body model view
 *
 */
public class KeyStatsCardsManager {
    
    /**
     * Set on each inflated copy so removeSideCardCopy can find it in the main container by tag.
     */
    private static final String DIALOG_CARD_TAG = "DialogCard";

    /**
     * Supplies chart data per interval for a key stat. It is only consulted if a listener was set
     * before a side card is tapped, and this class always passes a null body part.
     */
    public interface KeyStatsCardsManagerListener {
        HashMap<GraphIntervals, List<GraphItem>> onRequestForGraph(KeyStatType keyStatType, BodyPart bodyPart);
    }

    /**
     * Size of the expanded dialog card in dp. It is converted to pixels before being passed to the
     * resize animations and before computing the centering offsets.
     */
    private static int DIALOG_WIDTH = 350;
    private static int DIALOG_HEIGHT = 442;

    /**
     * The copy currently shown, replaced on every tap. The show, hide and flip methods all read
     * it, so copySideCardViewInMainContainer must have run first.
     */
    private View mDialogCard;
    /**
     * Where the copy starts, in screen coordinates, with Y raised by a margin; hideDialogCard
     * translates the card back to this point.
     */
    private float mDialogCardOrgX;
    private float mDialogCardOrgY;
    /**
     * The copy's natural size, measured in showDialogCard and used as the end size of the shrink
     * in hideDialogCard.
     */
    private float mDialogCardOrgWidth;
    private float mDialogCardOrgHeight;
    /**
     * Header text X recorded at show time and passed to both resize animations.
     */
    private float mHeaderOrgX;
    /**
     * X of the side card list when initCards ran. hideSideCards always starts from it and
     * showSideCards always returns to it.
     */
    private float mSideCardsOrgX;

    /**
     * True while the back face is showing. flipCard toggles it and hideDialogCard resets it, so
     * the next card opens on its front.
     */
    private boolean mIsCardBackVisible = false;
    /**
     * Starts true; lets the slide methods skip the animation when the list is already in the
     * requested state.
     */
    private boolean mCardsVisible = true;
    /**
     * Passed to the adapter on each updateCards call.
     */
    private boolean mHideData = false;
    
    /**
     * Flip animators inflated once in loadAnimations; flipCard retargets the right-out and left-in
     * sets on every flip.
     */
    private AnimatorSet mCardRightInAnimation;
    private AnimatorSet mCardRightOutAnimation;
    private AnimatorSet mCardLeftInAnimation;
    private AnimatorSet mCardLeftOutAnimation;
    
    private ViewGroup mMainContainer;
    private RecyclerView mSideCards;
    private View mOverlay;
    private Activity mContext;
    
    private BodyModelSideCardsAdapter mSideCardsAdapter;
    
    private String mUnit;

    private GraphHelper mGraphHelper;
    private KeyStatsCardsManagerListener mListener;

    /**
     * Animators are loaded here, so flipCard can run as soon as a card exists.
     */
    public KeyStatsCardsManager(Activity context, ViewGroup mainContainer, View overlay, RecyclerView sideCards, String unit) {
        this.mContext = context;
        this.mMainContainer = mainContainer;
        this.mOverlay = overlay;
        this.mSideCards = sideCards;
        this.mUnit = unit;

        mGraphHelper = new GraphHelper();
        
        loadAnimations();
    }
    
    public boolean areCardsVisible() {
        return this.mCardsVisible;
    }

    public void setHideData(boolean hideData) {
        this.mHideData = hideData;
    }

    public void handleOverlayClick() {
        hideDialogCard();
    }

    /**
     * Creates mSideCardsAdapter, so it must run before updateCards or updateUnits, which both
     * dereference it.
     */
    public void initCards() {
        mSideCards.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mSideCards.setLayoutManager(llm);
        
        // Case-insensitive match: "imperial" or "IMPERIAL" gives "lbs", and any other value gives
        // "kg". Body fat always uses "%".
        String unitString = (mUnit.toUpperCase().equals("Imperial".toUpperCase())) ? "lbs" : "kg";
        // Cards start at zero and are filled by updateCards; the order in this list is the order
        // shown.
        KeyStat bodyFat = new KeyStat(KeyStatType.BODY_FAT, 0f, "%", 0);
        KeyStat weight = new KeyStat(KeyStatType.WEIGHT, 0f, unitString, 0);
        KeyStat leanMass = new KeyStat(KeyStatType.LEAN_MASS, 0f, unitString, 0);
        KeyStat fatMass = new KeyStat(KeyStatType.FAT_MASS, 0f, unitString, 0);
        
        mSideCardsAdapter = new BodyModelSideCardsAdapter(new ArrayList<>(Arrays.asList(
                bodyFat, weight, leanMass, fatMass
        )), (view, position) -> {
            // The copy is built before it is animated because showDialogCard reads views out of
            // mDialogCard.
            copySideCardViewInMainContainer(view, mSideCardsAdapter.getItem(position));
            showDialogCard();
        });

        mSideCards.setAdapter(mSideCardsAdapter);

        // Home X for the slide animations.
        mSideCardsOrgX = mSideCards.getX();
    }

    public void updateCards(Scan myScan, Scan secondaryScan) {
        // The hide flag is pushed before the data, so the new values are bound with the current
        // setting.
        mSideCardsAdapter.setHideData(mHideData);
        mSideCardsAdapter.updateData(myScan, secondaryScan);
    }

    public void updateUnits(String newUnit) {
        // Same mapping as initCards; only the unit label shown by the adapter changes.
        String unitString = (newUnit.toUpperCase().equals("Imperial".toUpperCase())) ? "lbs" : "kg";
        mSideCardsAdapter.updateUnit(unitString);
    }

    /**
     * Slides the cards out to the left
     */
    public void hideSideCards() {
        // Moves the list 500 px left of its home X over 500 ms. The flag is cleared even when no
        // animation runs.
        if (mCardsVisible) {
            TranslationAnimation translationAnimation = new TranslationAnimation(
                    mSideCards, mSideCardsOrgX, mSideCards.getY(),
                    mSideCardsOrgX - 500, mSideCards.getY()
            );
            translationAnimation.setDuration(500);
            mSideCards.startAnimation(translationAnimation);
        }
        mCardsVisible = false;
    }
    
    /**
     * Slides the cards in to the right
     */
    public void showSideCards() {
        if (!mCardsVisible) {
            // Starts from the current X rather than the shifted one and returns to the stored home
            // X over 350 ms.
            TranslationAnimation translationAnimation = new TranslationAnimation(
                    mSideCards, mSideCards.getX(), mSideCards.getY(),
                    mSideCardsOrgX, mSideCards.getY()
            );
            translationAnimation.setDuration(350);
            mSideCards.startAnimation(translationAnimation);
        }
        mCardsVisible = true;
    }

    /**
     * Inflate the dialog card in the layout
     */
    public void copySideCardViewInMainContainer(View targetView, KeyStat keyStat) {
        // With a null root the layout's own root params are not applied, and addView gives the
        // card the container's default params.
        mDialogCard = LayoutInflater.from(mContext).inflate(R.layout.item_side_body_model_card_charts, null, false);
        setFrontCard(keyStat, mDialogCard);
        setBackCard(keyStat);

        int[] location = new int[2];
        // Screen coordinates are applied as X/Y inside mMainContainer. For example, a card at (0,
        // 600) with a 16 px margin places the copy at (0, 584).
        targetView.getLocationOnScreen(location);
        mDialogCardOrgX = location[0];
        mDialogCardOrgY = location[1] - mContext.getResources().getDimension(R.dimen.activity_medium_horizontal_margin);

        mDialogCard.setX(mDialogCardOrgX);
        mDialogCard.setY(mDialogCardOrgY);
        mDialogCard.setTag(DIALOG_CARD_TAG);

        // Added as the last child, so it draws above the container's other children.
        mMainContainer.addView(mDialogCard);
    }

    /**
     * Sets the text and image to the views on the front side of the dialog card
     */
    private void setFrontCard(KeyStat keyStat, View dialogCard) {
        TextView headerText = mDialogCard.findViewById(R.id.header);
        headerText.setText(mContext.getString(keyStat.getType().getId()));

        View flip = mDialogCard.findViewById(R.id.flip);

        // Without a listener the chart is neither bound nor filled, and the front shows only its
        // header.
        if (mListener!=null) {
            mGraphHelper.bindView(dialogCard, mContext, mContext.getString(keyStat.getType().getId()),
                    keyStat.getUnit());
            mGraphHelper.setGraph(mListener.onRequestForGraph(keyStat.getType(), null));
        }

        // Tapping the front's flip button turns the card to its back.
        flip.setOnClickListener(v -> flipCard());
    }

    /**
     * Sets the text and image to the views on the back side of the dialog card
     */
    private void setBackCard(KeyStat keyStat) {
        TextView headerText = mDialogCard.findViewById(R.id.header_back);
        headerText.setText(mContext.getString(keyStat.getType().getId()));

        mDialogCard.findViewById(R.id.back_flip).setOnClickListener(v -> flipCard());

        TextView title = mDialogCard.findViewById(R.id.back_content_title);
        TextView body = mDialogCard.findViewById(R.id.back_content_body);

        // Back text is chosen per stat type; any other type keeps the layout's own text.
        switch (keyStat.getType()) {
            case BODY_FAT:
                title.setText(mContext.getString(R.string.key_stats_body_fat_back_title));
                body.setText(mContext.getString(R.string.key_stats_body_fat_back_description));
                break;
            case WEIGHT:
                title.setText(mContext.getString(R.string.key_stats_weight_back_title));
                body.setText(mContext.getString(R.string.key_stats_weight_back_description));
                break;
            case LEAN_MASS:
                title.setText(mContext.getString(R.string.key_stats_lean_mass_back_title));
                body.setText(mContext.getString(R.string.key_stats_lean_mass_back_description));
                break;
            case FAT_MASS:
                title.setText(mContext.getString(R.string.key_stats_fat_mass_back_title));
                body.setText(mContext.getString(R.string.key_stats_fat_mass_back_description));
                break;
        }

        RelativeLayout textContainer = mDialogCard.findViewById(R.id.back_text_container);

        final ScrollView scrollContainer = mDialogCard.findViewById(R.id.back_scroll);
        final View shadowView = mDialogCard.findViewById(R.id.shadow_bottom);
        // diff is the bottom of the last child minus the visible bottom. For example, content
        // bottom 900, height 600 and scrollY 300 give 0, so the shadow hides; scrollY 100 gives
        // 200, so it shows. The listener only runs on scroll changes, so before the first scroll
        // the shadow keeps its layout state.
        final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
            int diff = (scrollContainer.getChildAt(scrollContainer.getChildCount() - 1).getBottom()
                    - (scrollContainer.getHeight() + scrollContainer.getScrollY()));// Calculate the scrolldiff
            if (diff == 0) {// if diff is zero, then the bottom has been reached
                shadowView.setVisibility(View.INVISIBLE);
            } else {
                shadowView.setVisibility(View.VISIBLE);
            }
        };
        // The scroll listener is added on attach and removed on detach, so a removed copy no
        // longer gets scroll callbacks.
        mDialogCard.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Children detach before the card, so only the card still holds the window's
                // observer here.
                v.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
        });
    }

    /**
     * Fade the overlay in and start the animations of the side card
     */
    public void showDialogCard() {
        // With true, the set's single interpolator drives both children, so the resize and the
        // translation advance together over 320 ms.
        AnimationSet animationSet = new AnimationSet(true);

        final LinearLayout headerContainer = mDialogCard.findViewById(R.id.header_container);
        final TextView headerText = mDialogCard.findViewById(R.id.header);
        final LinearLayout headerContainerBack = mDialogCard.findViewById(R.id.header_container_back);
        final TextView headerTextBack = mDialogCard.findViewById(R.id.header_back);
        final LinearLayout chartContainer = mDialogCard.findViewById(R.id.chart_container);
        final ImageView imageView = mDialogCard.findViewById(R.id.arrow);
        final View flip = mDialogCard.findViewById(R.id.flip);
        final View flipBack = mDialogCard.findViewById(R.id.back_flip);

        // Header X is captured before the resize moves it, because both resize animations take it
        // as the reference.
        mHeaderOrgX = headerText.getX();
        // measure(0, 0) uses UNSPECIFIED in both dimensions, giving the card's natural size. That
        // size is the start of this expansion and the end of the later shrink.
        mDialogCard.measure(0, 0);
        mDialogCardOrgWidth = mDialogCard.getMeasuredWidth();
        mDialogCardOrgHeight = mDialogCard.getMeasuredHeight();

        // Expands from the natural size to the dialog size and grows the header text from its
        // current size to 18 dp. hideDialogCard passes the sizes swapped and true in place of
        // false.
        Animation dialogResizeAnimation = new DialogCardResizeAnimation(
                mContext, mOverlay, mDialogCard,
                headerText, headerTextBack, chartContainer,
                mDialogCardOrgWidth, mDialogCardOrgHeight,
                UIUtils.convertDipToPixels(mContext, DIALOG_WIDTH), UIUtils.convertDipToPixels(mContext, DIALOG_HEIGHT),
                headerText.getTextSize(), UIUtils.convertDipToPixels(mContext, 18),
                mHeaderOrgX, false, mIsCardBackVisible
        );
        dialogResizeAnimation.setDuration(320);
        dialogResizeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The overlay appears as expansion begins, and the flip button stays hidden until
                // the card reaches its final size.
                mOverlay.setVisibility(View.VISIBLE);
                flip.setVisibility(View.INVISIBLE);
                headerContainer.setGravity(Gravity.CENTER);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the card is full size, the flip button and chart fade in over 300 ms, and
                // the camera distance is raised before any flip can run.
                flip.setVisibility(View.VISIBLE);
                AnimationUtils.fadeInView(flip, 300, null);

                chartContainer.setVisibility(View.VISIBLE);
                AnimationUtils.fadeInView(chartContainer, 300, null);

                changeCameraDistance();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        Point screenDim = UIUtils.getScreenDimensions(mContext);
        // Centering offset = (screen − dialog) / 2. For example, a 1080 px screen and 350 dp at
        // density 3 (1050 px) give 15 px.
        int headerOffsetX = (screenDim.x - UIUtils.convertDipToPixels(mContext, DIALOG_WIDTH)) / 2;
        int headerOffsetY = (screenDim.y - UIUtils.convertDipToPixels(mContext, DIALOG_HEIGHT)) / 2;

        // Moves the card from the side card's position to the centered position while it resizes.
        Animation dialogTranslationAnimation = new DialogCardTranslationAnimation(
                mContext, mDialogCard,
                headerContainer, headerContainerBack,
                mDialogCardOrgX, mDialogCardOrgY,
                headerOffsetX, headerOffsetY, false
        );
        dialogTranslationAnimation.setDuration(320);

        animationSet.addAnimation(dialogResizeAnimation);
        animationSet.addAnimation(dialogTranslationAnimation);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());

        mDialogCard.startAnimation(animationSet);
    }

    /**
     * Hide the overlay and animate the dialog card back to the side card position
     */
    private void hideDialogCard() {
        // Reverse of showDialogCard: shrinks from dialog size to the recorded size, shrinks the
        // header text to 11 dp and moves the card back to the recorded origin.
        AnimationSet animationSet = new AnimationSet(true);

        final LinearLayout headerContainer = mDialogCard.findViewById(R.id.header_container);
        final TextView headerText = mDialogCard.findViewById(R.id.header);
        final LinearLayout headerContainerBack = mDialogCard.findViewById(R.id.header_container_back);
        final TextView headerTextBack = mDialogCard.findViewById(R.id.header_back);
        final LinearLayout chartContainer = mDialogCard.findViewById(R.id.chart_container);
        final ImageView imageView = mDialogCard.findViewById(R.id.arrow);
        final View flip = mDialogCard.findViewById(R.id.flip);
        final View flipBack = mDialogCard.findViewById(R.id.back_flip);
        final LinearLayout backCardContent = mDialogCard.findViewById(R.id.back_card_content);

        mDialogCard.measure(0, 0);

        Animation dialogResizeAnimation = new DialogCardResizeAnimation(
                mContext, mOverlay,mDialogCard,
                headerText, headerTextBack, chartContainer,
                UIUtils.convertDipToPixels(mContext, DIALOG_WIDTH), UIUtils.convertDipToPixels(mContext, DIALOG_HEIGHT),
                mDialogCardOrgWidth, mDialogCardOrgHeight,
                headerText.getTextSize(), UIUtils.convertDipToPixels(mContext, 11),
                mHeaderOrgX, true, mIsCardBackVisible
        );
        dialogResizeAnimation.setDuration(320);
        dialogResizeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Content and flip buttons are hidden at the start so they don't show while the
                // card shrinks.
                chartContainer.setVisibility(View.GONE);
                backCardContent.setVisibility(View.GONE);
                flip.setVisibility(View.GONE);
                flipBack.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Resets to the front face, hides the overlay, fades the card out over 300 ms and
                // removes it 200 ms later by its tag.
                mIsCardBackVisible = false;
                mOverlay.setVisibility(View.GONE);
                AnimationUtils.fadeOutView(mDialogCard, 300, null);

                new Handler().postDelayed(() -> {
                    removeSideCardCopy();
                }, 200);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Starts from the card's current X/Y rather than the centered offsets computed in
        // showDialogCard.
        Animation dialogTranslationAnimation = new DialogCardTranslationAnimation(
                mContext, mDialogCard,
                headerContainer, headerContainerBack,
                mDialogCard.getX(), mDialogCard.getY(),
                mDialogCardOrgX, mDialogCardOrgY,
                true
        );
        dialogTranslationAnimation.setDuration(320);

        animationSet.addAnimation(dialogResizeAnimation);
        animationSet.addAnimation(dialogTranslationAnimation);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());

        mDialogCard.startAnimation(animationSet);
    }

    private void removeSideCardCopy() {
        // Finds the copy by tag in the container rather than through mDialogCard.
        mMainContainer.removeView(mMainContainer.findViewWithTag(DIALOG_CARD_TAG));
    }

    /**
     * Front to back: the front plays right-out, the back plays left-in, and the front is set GONE
     * when its animation ends. Back to front: the front is made visible first and the same two
     * sets play under ReverseInterpolator, running them backwards. removeAllListeners comes first
     * so the listener that hides the front does not fire on the return flip.
     */
    private void flipCard() {
        RelativeLayout front = mDialogCard.findViewById(R.id.front);

        if (!mIsCardBackVisible) {
            mCardRightOutAnimation.removeAllListeners();

            mCardRightOutAnimation.setTarget(mDialogCard.findViewById(R.id.front));
            mCardRightOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

            mCardLeftInAnimation.setTarget(mDialogCard.findViewById(R.id.back));
            mCardLeftInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

            mCardRightOutAnimation.start();
            mCardLeftInAnimation.start();

            mCardRightOutAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    front.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });

            // The flag changes as soon as the animation starts, not when it ends.
            mIsCardBackVisible = true;
        }
        else {
            front.setVisibility(View.VISIBLE);
            mCardRightOutAnimation.removeAllListeners();

            mCardRightOutAnimation.setTarget(mDialogCard.findViewById(R.id.front));
            mCardRightOutAnimation.setInterpolator(new ReverseInterpolator());

            mCardLeftInAnimation.setTarget(mDialogCard.findViewById(R.id.back));
            mCardLeftInAnimation.setInterpolator(new ReverseInterpolator());

            mCardRightOutAnimation.start();
            mCardLeftInAnimation.start();

            mCardRightOutAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });

            mIsCardBackVisible = false;
        }
    }

    //changes camera distance for the card, so it won't disappear when it rotates
    private void changeCameraDistance() {
        float distance = 50000;
        // Scaled by density, so the perspective matches across screens; for example, density 2
        // gives 100000.
        float scale = mContext.getResources().getDisplayMetrics().density * distance;
        mDialogCard.findViewById(R.id.front).setCameraDistance(scale);
        mDialogCard.findViewById(R.id.back).setCameraDistance(scale);
    }

    private void loadAnimations() {
        // Each result is cast to AnimatorSet, so each of these animator resources must have a set
        // as its root, or this cast throws.
        mCardRightInAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(
                mContext, R.animator.card_flip_right_in
        );
        mCardRightOutAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(
                mContext, R.animator.card_flip_right_out
        );
        mCardLeftInAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(
                mContext, R.animator.card_flip_left_in
        );
        mCardLeftOutAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(
                mContext, R.animator.card_flip_left_out
        );
    }

    /**
     * Must be set before a card is tapped, because setFrontCard reads it when the copy is built.
     */
    public void setKeyStatsCardsManagerListener(KeyStatsCardsManagerListener listener) {
        mListener = listener;
    }
}
