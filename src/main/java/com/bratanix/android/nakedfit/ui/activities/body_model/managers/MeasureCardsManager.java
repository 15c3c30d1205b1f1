/*
 * Runs the row of measurement cards under the 3D body model, plus the enlarged copy of a tapped
 * card that opens like a dialog. The constructor stores the views and inflates the flip animators.
 * initCards builds one Measure per BodyPart and installs the adapter, so it must run before
 * updateCards, updateUnits or setCardSelected. Card selection lights up the matching band group on
 * the GL renderer. A tap on the selected card first inflates a copy into mMainContainer
 * (copySideCardViewInMainContainer), then grows and centres it (showDialogCard). A tap on the
 * overlay shrinks the copy back and removes it (hideDialogCard, removeSideCardCopy).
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
import com.bratanix.android.nakedfit.domain.model.BandsCalculated;
import com.bratanix.android.nakedfit.domain.model.GraphIntervals;
import com.bratanix.android.nakedfit.domain.model.GraphItem;
import com.bratanix.android.nakedfit.domain.model.Measure;
import com.bratanix.android.nakedfit.domain.model.ReminderBullet;
import com.bratanix.android.nakedfit.domain.model.UserBand;
import com.bratanix.android.nakedfit.fresh.FreshGLSurfaceView;
import com.bratanix.android.nakedfit.ui.adapters.BodyModelBottomCardsAdapter;
import com.bratanix.android.nakedfit.ui.animation.DialogCardResizeAnimation;
import com.bratanix.android.nakedfit.ui.animation.DialogCardTranslationAnimation;
import com.bratanix.android.nakedfit.ui.animation.TranslationAnimation;
import com.bratanix.android.nakedfit.ui.components.SnappingRecyclerView;
import com.bratanix.android.nakedfit.ui.helpers.GraphHelper;
import com.bratanix.android.nakedfit.ui.nlOpenGl.BodyPart;
import com.bratanix.android.nakedfit.ui.util.AnimationUtils;
import com.bratanix.android.nakedfit.ui.util.SystemUtils;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import fit.naked.naked.ui.interpolators.ReverseInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeasureCardsManager {

    /**
     * Size of the expanded card in dp, turned into pixels each time it is used. The show and hide
     * animations both use it, so the shrink starts where the grow ended.
     */
    private static int DIALOG_HEIGHT = 442;
    private static int DIALOG_WIDTH = 350;

    /**
     * Set on the expanded copy so that removeSideCardCopy can find it in mMainContainer by tag.
     */
    private static final String DIALOG_CARD_TAG = "DialogCard";

    private Activity mActivity;

    private RecyclerView.LayoutManager mLayoutManager;
    private FreshGLSurfaceView mFreshGLSurfaceView;
    private SnappingRecyclerView mBottomCards;
    private BodyModelBottomCardsAdapter mBottomCardsAdapter;
    /**
     * The expanded copy of the tapped card, replaced on each copySideCardViewInMainContainer call.
     * The dialog and flip methods read it without a null check, so a copy must exist before they
     * run.
     */
    private View mDialogCard;
    private View mOverlay;
    private ViewGroup mMainContainer;
    /**
     * Where the tapped card sits on screen (Y lifted by a margin dimension) and its collapsed
     * size, measured in showDialogCard. hideDialogCard animates back to these values.
     */
    private float mDialogCardOrgX;
    private float mDialogCardOrgY;
    private float mDialogCardOrgHeight;
    private float mDialogCardOrgWidth;
    /**
     * Header X before expansion, given to both resize animations.
     */
    private float mHeaderOrgX;
    private AnimatorSet mCardRightInAnimation;
    private AnimatorSet mCardRightOutAnimation;
    private AnimatorSet mCardLeftInAnimation;
    private AnimatorSet mCardLeftOutAnimation;
    /**
     * Supplies graph data. While it is null, setFrontCard skips graph binding entirely.
     */
    private MeasureCardsListener mListener;
    private GraphHelper mGraphHelper;
    /**
     * Kept so that removeSideCardCopy can pass the same instance to removeOnScrollChangedListener.
     */
    private ViewTreeObserver.OnScrollChangedListener mBackScrollListener;

    private String mUnit;
    /**
     * Lets showBottomCards and hideBottomCards skip the slide when the row is already in the
     * wanted state, so repeated calls don't move it twice.
     */
    private boolean mCardsVisible = false;
    /**
     * Only stored here; it reaches the adapter on the next updateCards call.
     */
    private boolean mHideData = false;
    /**
     * True while the back face shows. flipCard toggles it, the end of hideDialogCard resets it,
     * and both resize animations receive it.
     */
    private boolean mIsCardBackVisible = false;
    /**
     * Copied from the adapter's click callback. It chooses the double-card layout and hides the
     * header during the resize.
     */
    private boolean mIsCurrentCardDouble = false;

    // Initialization.

    public MeasureCardsManager(Activity activity, ViewGroup mainContainer,
                               View overlay, SnappingRecyclerView bottomCards, String unit, FreshGLSurfaceView freshGLSurfaceView) {
        mActivity = activity;
        mMainContainer = mainContainer;
        mOverlay = overlay;
        mBottomCards = bottomCards;
        mFreshGLSurfaceView = freshGLSurfaceView;
        mUnit = unit;
        mGraphHelper = new GraphHelper();
        // The flip animators are inflated once here; flipCard gives them new targets on each flip.
        loadAnimations();
    }

    /**
     * Assumes a card is expanded, since hideDialogCard dereferences mDialogCard.
     */
    public void handleOverlayClick() {
        hideDialogCard();
    }

    public boolean areCardsVisible() {
        return mCardsVisible;
    }


    public void setHideData(boolean hideData) {
        mHideData = hideData;
    }

    /**
     * Sets up the adapter and selection highlighting. Every method that touches
     * mBottomCardsAdapter depends on this having run.
     */
    public void initCards() {
        mBottomCards.setHasFixedSize(true);
        mBottomCards.enableViewScaling(true);

        // Linear layout.
        mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager llm = (LinearLayoutManager) mLayoutManager;
        mBottomCards.setLayoutManager(llm);

        // Case-insensitive match against "Imperial". For example, "imperial" gives "in"; any other
        // value, including a metric one, gives "cm".
        boolean userIsImperial = mUnit.toUpperCase().equals("Imperial".toUpperCase());
        String unitSymbol = userIsImperial ? "in" : "cm";

        List<Measure> measureCards = new ArrayList<>();
        // One card per BodyPart in enum order, each value starting at 0.0 until updateCards
        // supplies band data. Calculated parts get an empty unit. Any type other than "Single"
        // becomes a double card with a second value and unit.
        for (BodyPart part : BodyPart.values()) {
            if (part.getType().equals("Single")) {
                measureCards.add(new Measure(part, 0.0, part.isCalculatedValue() ? "" : unitSymbol, "Single"));
            } else {
                measureCards.add(new Measure(part, 0.0, part.isCalculatedValue() ? "" : unitSymbol,
                        "Double", 0.0, part.isCalculatedValue() ? "" : unitSymbol));
            }
        }

        // Expands only when the tapped card is the currently selected one, so taps on side cards
        // do nothing here. The double flag is stored before copying because the copy picks its
        // layout from it.
        mBottomCardsAdapter = new BodyModelBottomCardsAdapter(mActivity, measureCards, mUnit, (view, position, isDouble, isFront) -> {
            if (mBottomCards.getSelectedPosition() == position) {
                mIsCurrentCardDouble = isDouble;

                // Copy current card over view. This will be used for transition.
                copySideCardViewInMainContainer(view, mBottomCardsAdapter.getItem(position), -1, isFront);

                showDialogCard();
            }
        });
        mBottomCards.setAdapter(mBottomCardsAdapter);

        // On activity start highlight First card selected item.
        BodyPart part = mBottomCardsAdapter.getItem(0).getBodyPart();
        mFreshGLSurfaceView.mRenderer.hitBandGroup(part.getName(),true);
        mFreshGLSurfaceView.mRenderer.wakeupRenderer();


        // On swipe highlight selected item.
        mBottomCards.setOnViewSelectedListener((view, position) -> {
            BodyPart currentPart = mBottomCardsAdapter.getItem(position).getBodyPart();
            mFreshGLSurfaceView.mRenderer.hitBandGroup(currentPart.getName(),true);
            mFreshGLSurfaceView.mRenderer.wakeupRenderer();
        });
    }

    /**
     * Parks the row below the screen: screen height plus 170dp on Samsung devices with a nav bar,
     * 122dp otherwise. For example, a 2000 px screen at density 3 gives 2000 + 366 = 2366.
     */
    public void initBottomCardsPosition() {
        Point screenSize = UIUtils.getScreenDimensions(mActivity);
        int extraSpace = SystemUtils.deviceSamsungHasNavBar(mActivity) ? 170 : 122;
        mBottomCards.setY(screenSize.y + UIUtils.convertDipToPixels(mActivity, extraSpace));
    }

    /**
     * Slides the row down by the same extra space over 500 ms, keeping X. The visibility flag is
     * cleared even when no slide runs.
     */
    public void hideBottomCards() {
        if (mCardsVisible) {
            float initialXPos = mBottomCards.getX();
            float initialYPos = mBottomCards.getY();
            float finalXPos = mBottomCards.getX();
            int extraSpace = SystemUtils.deviceSamsungHasNavBar(mActivity) ? 170 : 122;
            float finalYPos = mBottomCards.getY() + UIUtils.convertDipToPixels(mActivity, extraSpace);

            TranslationAnimation translationAnimator = new TranslationAnimation(mBottomCards, initialXPos, initialYPos, finalXPos, finalYPos);
            translationAnimator.setDuration(500);

            mBottomCards.startAnimation(translationAnimator);
        }

        mCardsVisible = false;
    }

    /**
     * Uses the same Imperial test as initCards. It sets both the unit name and the symbol, then
     * redraws every card.
     */
    public void updateUnits(String unit) {

        mBottomCardsAdapter.setUnit(unit);

        String unitSym = unit.toUpperCase().equals("Imperial".toUpperCase()) ? "in" : "cm";
        mBottomCardsAdapter.updateCardsUnit(unitSym);

        mBottomCardsAdapter.notifyDataSetChanged();
    }

    /**
     * Forwards the hide flag before the band data, so the flag is in place when the data is set.
     */
    public void updateCards(HashMap<String, UserBand> currentUserBands, HashMap<String, UserBand> oldUserBands,
                            HashMap<String, BandsCalculated> currentUserBandsCalculated, HashMap<String, BandsCalculated> oldUserBandsCalculated) {

        mBottomCardsAdapter.setHideData(mHideData);
        mBottomCardsAdapter.setBandsData(currentUserBands, oldUserBands, currentUserBandsCalculated, oldUserBandsCalculated);
    }

    /**
     * Slides up until the row's top sits the extra space above the screen bottom, over 350 ms. For
     * example, 2000 - 366 = 1634 px.
     */
    public void showBottomCards() {

        if (!mCardsVisible) {

            float initialXPos = mBottomCards.getX();
            float initialYPos = mBottomCards.getY();
            float finalXPos = mBottomCards.getX();
            Point screenSize = UIUtils.getScreenDimensions(mActivity);
            int extraSpace = SystemUtils.deviceSamsungHasNavBar(mActivity) ? 170 : 122;
            float finalYPos = screenSize.y - UIUtils.convertDipToPixels(mActivity, extraSpace);

            TranslationAnimation translationAnimator = new TranslationAnimation(mBottomCards, initialXPos, initialYPos, finalXPos, finalYPos);
            translationAnimator.setDuration(350);

            mBottomCards.startAnimation(translationAnimator);
        }

        mCardsVisible = true;
    }

    public void setCardSelected(BodyPart part) {

        // A negative position means the part has no card, and nothing scrolls. Otherwise the row
        // scrolls from the current selection to that card.
        int position = mBottomCardsAdapter.getItemPosition(part);
        if (position >= 0) {

            int initPos = mBottomCards.getSelectedPosition();
            mBottomCards.scrollToPosition(initPos, position);
        }
    }


    //
    // Card Methods.

    public void copySideCardViewInMainContainer(View sideView, Measure data, int position, boolean showFront) {

        // Chooses the single or double expanded layout from mIsCurrentCardDouble, fills both
        // faces, places the copy over the tapped card and adds it on top of mMainContainer.
        LayoutInflater mInflater = LayoutInflater.from(mActivity);

        // Inflate proper view for a single or double card.
        if (!mIsCurrentCardDouble) {
            mDialogCard = mInflater.inflate(R.layout.item_bottom_body_model_card_expanded, null, false);
        } else {
            mDialogCard = mInflater.inflate(R.layout.item_bottom_double_card_expanded, null, false);
        }

        // Setup card front.
        setFrontCard(data, showFront);

        // Setup card back.
        setBackCard(data);

        // Screen coordinates of the tapped card. Y is lifted by a margin dimension so the copy
        // lines up with it.
        int[] location = new int[2];
        sideView.getLocationOnScreen(location);

        mDialogCardOrgX = location[0];
        mDialogCardOrgY = location[1] - mActivity.getResources().getDimension(R.dimen.activity_medium_horizontal_margin);

        mDialogCard.setX(mDialogCardOrgX);
        mDialogCard.setY(mDialogCardOrgY);

        // Tagged so that removeSideCardCopy can find and detach this view later.
        mDialogCard.setTag(DIALOG_CARD_TAG);

        mMainContainer.addView(mDialogCard);
    }

    private void setFrontCard(Measure data, boolean showFront) {

        // Set title.
        TextView textViewTitle = mDialogCard.findViewById(R.id.header);
        // The localized part name is both the header text and the label passed to the graph
        // helper.
        String key = mActivity.getString(data.getBodyPart().getIndividualName());
        textViewTitle.setText(key);

        // Set graph.
        if (mListener != null) {

            mGraphHelper.bindView(mDialogCard, mActivity, key, data.getUnit());
            if (data.getType().equals("Single")) {
                mGraphHelper.setGraph(mListener.onRequestForGraph(data.getBodyPart()));
            } else {
                if (showFront) {
                    mGraphHelper.setGraph(mListener.onRequestForGraph(data.getBodyPart(), 0),
                            mListener.onRequestForGraph(data.getBodyPart(), 1), 0);
                } else {
                    mGraphHelper.setGraph(mListener.onRequestForGraph(data.getBodyPart(), 1),
                            mListener.onRequestForGraph(data.getBodyPart(), 0), 1);
                }
            }
        }

        // Setup view back button click listener.
        mDialogCard.findViewById(R.id.flip).setOnClickListener(v -> {
            flipCard();
        });
    }

    private void setBackCard(Measure data) {

        // Init textView with the right values.
        TextView title = mDialogCard.findViewById(R.id.header_back);
        // The back header repeats the part's individual name.
        title.setText(mActivity.getString(data.getBodyPart().getIndividualName()));

        // Setup view back button click listener.
        mDialogCard.findViewById(R.id.back_flip).setOnClickListener(v -> {
            flipCard();
        });

        // Calculated parts show the bullet list and hide the default text. Single measured parts
        // show the default text and hide the list. Double measured parts keep the visibility set
        // in their layout.
        if (data.getBodyPart().isCalculatedValue()) {

            LinearLayout cardContent = mDialogCard.findViewById(R.id.waist_to_hip_description_ll);
            cardContent.setVisibility(View.VISIBLE);

            LinearLayout defaultContent = mDialogCard.findViewById(R.id.default_description_ll);
            LinearLayout itemsLayout = mDialogCard.findViewById(R.id.items_waist_to_hip_ll);
            defaultContent.setVisibility(View.GONE);

            generateItemsWaistToHip(itemsLayout);
        } else {

            if (data.getType().equals("Single")) {

                LinearLayout cardContent = mDialogCard.findViewById(R.id.waist_to_hip_description_ll);
                cardContent.setVisibility(View.GONE);

                LinearLayout defaultContent = mDialogCard.findViewById(R.id.default_description_ll);
                defaultContent.setVisibility(View.VISIBLE);
            }

            // Apply body part text.
            TextView titleTextView = mDialogCard.findViewById(R.id.back_content_title);
            TextView bodyTextView = mDialogCard.findViewById(R.id.back_content_body);

            // Sets the back text per part. Parts not listed keep whatever text the layout
            // supplies.
            switch (data.getBodyPart()) {
                case SHOULDERS:
                    titleTextView.setText(mActivity.getString(R.string.measure_shoulder_title));
                    bodyTextView.setText(mActivity.getString(R.string.measure_shoulder_description));
                    break;
                case CHEST:
                    titleTextView.setText(mActivity.getString(R.string.measure_chest_title));
                    bodyTextView.setText(mActivity.getString(R.string.measure_chest_description));
                    break;
                case ARMS:
                    titleTextView.setText(mActivity.getString(R.string.measure_arm_title));
                    bodyTextView.setText(mActivity.getString(R.string.measure_arm_description));
                    break;
                case WAIST:
                    titleTextView.setText(mActivity.getString(R.string.measure_waist_title));
                    bodyTextView.setText(mActivity.getString(R.string.measure_waist_description));
                    break;
                case STOMACH:
                    titleTextView.setText(mActivity.getString(R.string.measure_stomach_title));
                    bodyTextView.setText(mActivity.getString(R.string.measure_stomach_description));
                    break;
                case HIPS:
                    titleTextView.setText(mActivity.getString(R.string.measure_hip_title));
                    bodyTextView.setText(mActivity.getString(R.string.measure_hip_description));
                    break;
                case UPPER_THIGH:
                    titleTextView.setText(mActivity.getString(R.string.measure_upper_thigh_title));
                    bodyTextView.setText(mActivity.getString(R.string.measure_upper_thigh_description));
                    break;
                case LOWER_THIGH:
                    titleTextView.setText(mActivity.getString(R.string.measure_mid_thigh_title));
                    bodyTextView.setText(mActivity.getString(R.string.measure_mid_thigh_description));
                    break;
                case CALVES:
                    bodyTextView.setText(mActivity.getString(R.string.measure_calf_description));
                    break;
            }
        }

        // Hide the bottom shadow when the scroll view is scrolled to the bottom.
        RelativeLayout bodyContainer = mDialogCard.findViewById(R.id.back_text_container);
        ScrollView scrollView = mDialogCard.findViewById(R.id.back_scroll);
        View shadowBottomView = mDialogCard.findViewById(R.id.shadow_bottom);

        // Space left below the view: the last child's bottom minus (height + scrollY). For
        // example, 1200 - (800 + 400) = 0 hides the shadow, while scrollY 300 leaves 100 and shows
        // it. INVISIBLE keeps the shadow's layout space.
        mBackScrollListener = () -> {

            // Bottom of the last scroll view child compared with the visible bottom of the scroll view.
            int scrollViewBottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
            int yScrollPosition = scrollView.getHeight() + scrollView.getScrollY();
            int scroll = scrollViewBottom - yScrollPosition;

            if (scroll == 0) {
                shadowBottomView.setVisibility(View.INVISIBLE);
            } else {
                shadowBottomView.setVisibility(View.VISIBLE);
            }
        };
        scrollView.getViewTreeObserver().addOnScrollChangedListener(mBackScrollListener);
    }

    /**
     * Inflates one row for each of the four fixed bullet strings and appends it to the container
     * in order.
     */
    private void generateItemsWaistToHip(LinearLayout itemsContainer) {

        List<ReminderBullet> items = new ArrayList<>();
        items.add(new ReminderBullet(mActivity.getString(R.string.waist_to_hip_item_1)));
        items.add(new ReminderBullet(mActivity.getString(R.string.waist_to_hip_item_2)));
        items.add(new ReminderBullet(mActivity.getString(R.string.waist_to_hip_item_3)));
        items.add(new ReminderBullet(mActivity.getString(R.string.waist_to_hip_item_4)));

        for (ReminderBullet item : items) {

            LinearLayout itemContainer = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_waist_to_hip, null, false);
            TextView contentTextView = itemContainer.findViewById(R.id.content);

            contentTextView.setText(item.getContent());
            itemsContainer.addView(itemContainer);
        }
    }

    /*
     * Method to show the dialog card.
     * */
    public void showDialogCard() {

        // Grows the copy to the dialog size while moving it to the screen centre. Both animations
        // last 300 ms and run together in one set.
        AnimationSet mFrontCardSet = new AnimationSet(true);

        LinearLayout headerContainer = mDialogCard.findViewById(R.id.header_container);
        TextView headerTextView = mDialogCard.findViewById(R.id.header);

        LinearLayout headerBackContainer = mDialogCard.findViewById(R.id.header_container_back);
        TextView headerTextViewBack = mDialogCard.findViewById(R.id.header_back);

        LinearLayout chartContainer = mDialogCard.findViewById(R.id.chart_container);
        ImageView headerIconImageView = mDialogCard.findViewById(R.id.arrow);

        View flipFront = mDialogCard.findViewById(R.id.flip);
        View flipBack = mDialogCard.findViewById(R.id.back_flip);

        mHeaderOrgX = headerTextView.getX();

        // A zero measure spec is UNSPECIFIED, so the copy measures at its natural size. Its height
        // less 10dp becomes the collapsed height. The layout params used here exist only because
        // addView in the copy step assigned defaults.
        mDialogCard.measure(0, 0);
        mDialogCard.getLayoutParams().height = mDialogCard.getMeasuredHeight() - UIUtils.convertDipToPixels(mActivity, 10);

        mDialogCardOrgHeight = mDialogCard.getLayoutParams().height;
        mDialogCardOrgWidth = mDialogCard.getMeasuredWidth();

        // Receives the collapsed size, then the dialog size in pixels, plus the current header
        // text size and an 18dp value.
        DialogCardResizeAnimation dialogCardResizeAnimation = new DialogCardResizeAnimation(mActivity, mOverlay, mDialogCard, headerTextView, headerTextViewBack, chartContainer,
                mDialogCardOrgWidth, mDialogCardOrgHeight, UIUtils.convertDipToPixels(mActivity, DIALOG_WIDTH), UIUtils.convertDipToPixels(mActivity, DIALOG_HEIGHT),
                headerTextView.getTextSize(), UIUtils.convertDipToPixels(mActivity, 18), mHeaderOrgX, false, mIsCardBackVisible);
        dialogCardResizeAnimation.setDuration(300);
        // At the start the overlay shows, the flip button hides and the header centres. Double
        // cards also hide the header until the end, when it fades back in.
        dialogCardResizeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                mOverlay.setVisibility(View.VISIBLE);
                flipFront.setVisibility(View.INVISIBLE);
                headerContainer.setGravity(Gravity.CENTER);

                if (mIsCurrentCardDouble) {
                    headerTextView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                flipFront.setVisibility(View.VISIBLE);
                AnimationUtils.fadeInView(flipFront, 300, null);

                chartContainer.setVisibility(View.VISIBLE);
                AnimationUtils.fadeInView(chartContainer, 300, null);

                // Set once the card is full size, before any flip can run.
                changeCameraDistance();

                if (mIsCurrentCardDouble) {
                    headerTextView.setVisibility(View.VISIBLE);
                    AnimationUtils.fadeInView(headerTextView, 300, null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Centres the dialog. For example, width 1080 with 350dp at density 3 (1050 px) gives x =
        // (1080 - 1050) / 2 = 15.
        Point screenSize = UIUtils.getScreenDimensions(mActivity);
        int xCenterPosition = (screenSize.x - UIUtils.convertDipToPixels(mActivity, DIALOG_WIDTH)) / 2;
        int yCenterPosition = (screenSize.y - UIUtils.convertDipToPixels(mActivity, DIALOG_HEIGHT)) / 2;

        DialogCardTranslationAnimation dialogCardTranslationAnimation = new DialogCardTranslationAnimation(mActivity, mDialogCard, headerContainer, headerBackContainer,
                mDialogCardOrgX, mDialogCardOrgY, xCenterPosition, yCenterPosition, false);
        dialogCardTranslationAnimation.setDuration(300);

        // AnimationSet(true) makes both animations share the interpolator below, so size and
        // position change in step.
        mFrontCardSet.addAnimation(dialogCardResizeAnimation);
        mFrontCardSet.addAnimation(dialogCardTranslationAnimation);

        mFrontCardSet.setInterpolator(new AccelerateDecelerateInterpolator());
        mDialogCard.startAnimation(mFrontCardSet);
    }

    /*
     * Method to hide the dialog card.
     * */
    private void hideDialogCard() {

        // The reverse of showDialogCard. It starts from the card's current X/Y and size and
        // returns to the stored origin and collapsed size, with an 11dp header value.
        AnimationSet mFrontCardSet = new AnimationSet(true);

        LinearLayout headerContainer = mDialogCard.findViewById(R.id.header_container);
        TextView headerTextView = mDialogCard.findViewById(R.id.header);

        LinearLayout headerBackContainer = mDialogCard.findViewById(R.id.header_container_back);
        TextView headerTextViewBack = mDialogCard.findViewById(R.id.header_back);

        LinearLayout chartContainer = mDialogCard.findViewById(R.id.chart_container);
        ImageView headerIconImageView = mDialogCard.findViewById(R.id.arrow);

        View flipFront = mDialogCard.findViewById(R.id.flip);
        View flipBack = mDialogCard.findViewById(R.id.back_flip);
        LinearLayout backCardContent = mDialogCard.findViewById(R.id.back_card_content);

        mDialogCard.measure(0, 0);

        DialogCardResizeAnimation dialogCardResizeAnimation = new DialogCardResizeAnimation(mActivity, mOverlay, mDialogCard, headerTextView, headerTextViewBack, chartContainer,
                UIUtils.convertDipToPixels(mActivity, DIALOG_WIDTH), UIUtils.convertDipToPixels(mActivity, DIALOG_HEIGHT), mDialogCardOrgWidth, mDialogCardOrgHeight,
                headerTextView.getTextSize(), UIUtils.convertDipToPixels(mActivity, 11), mHeaderOrgX, true, mIsCardBackVisible);
        dialogCardResizeAnimation.setDuration(300);
        // At the start the chart, back content and both flip buttons are hidden, so only the
        // header shrinks with the card.
        dialogCardResizeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                chartContainer.setVisibility(View.GONE);
                backCardContent.setVisibility(View.GONE);

                flipFront.setVisibility(View.GONE);
                flipBack.setVisibility(View.GONE);

                if (mIsCurrentCardDouble) {
                    headerTextView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Resets the back-face flag so the next card opens front side up. It then hides
                // the overlay and fades the copy out over 300 ms, and a Handler removes the copy
                // from the container after 200 ms.
                mIsCardBackVisible = false;
                mOverlay.setVisibility(View.GONE);
                headerTextView.setVisibility(View.VISIBLE);
                AnimationUtils.fadeOutView(mDialogCard, 300, null);
                new Handler().postDelayed(() -> removeSideCardCopy(), 200);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        DialogCardTranslationAnimation dialogCardTranslationAnimation = new DialogCardTranslationAnimation(mActivity, mDialogCard, headerContainer, headerBackContainer,
                mDialogCard.getX(), mDialogCard.getY(), mDialogCardOrgX, mDialogCardOrgY, true);
        dialogCardTranslationAnimation.setDuration(300);

        mFrontCardSet.addAnimation(dialogCardResizeAnimation);
        mFrontCardSet.addAnimation(dialogCardTranslationAnimation);

        mFrontCardSet.setInterpolator(new AccelerateDecelerateInterpolator());
        mDialogCard.startAnimation(mFrontCardSet);
    }

    private void removeSideCardCopy() {
        // Looks the copy up by tag, drops the stored scroll listener and removes the view.
        View dialogCard = mMainContainer.findViewWithTag(DIALOG_CARD_TAG);
        mMainContainer.getViewTreeObserver().removeOnScrollChangedListener(mBackScrollListener);
        mMainContainer.removeView(dialogCard);
    }

    private void flipCard() {

        // Each flip retargets the two shared animators at this copy's faces, since a new copy may
        // exist since the last flip.
        RelativeLayout frontView = mDialogCard.findViewById(R.id.front);

        if (!mIsCardBackVisible) {
            // Clearing listeners first stops an earlier flip's listener from firing on this run.
            mCardRightOutAnimation.removeAllListeners();
            mCardRightOutAnimation.setTarget(mDialogCard.findViewById(R.id.front));
            mCardRightOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            mCardLeftInAnimation.setTarget(mDialogCard.findViewById(R.id.back));
            mCardLeftInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            mCardRightOutAnimation.start();
            mCardLeftInAnimation.start();

            // The front face is set GONE only after its out-animation ends, so it stays visible
            // while it turns.
            mCardRightOutAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    frontView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            mIsCardBackVisible = true;
        } else {

            // The front must be visible before the reversed run. ReverseInterpolator plays the
            // same two animators backwards, so no separate return animators are needed.
            frontView.setVisibility(View.VISIBLE);
            mCardRightOutAnimation.removeAllListeners();
            mCardRightOutAnimation.setTarget(mDialogCard.findViewById(R.id.front));
            mCardRightOutAnimation.setInterpolator(new ReverseInterpolator());
            mCardLeftInAnimation.setTarget(mDialogCard.findViewById(R.id.back));
            mCardLeftInAnimation.setInterpolator(new ReverseInterpolator());
            mCardRightOutAnimation.start();
            mCardLeftInAnimation.start();

            // The empty listener takes the place of the one that hid the front, since
            // removeAllListeners cleared that one first.
            mCardRightOutAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            mIsCardBackVisible = false;
        }
    }


    private void changeCameraDistance() {
        // The camera distance scales with screen density: density 3 gives 150000. Setting it on
        // both faces keeps their 3D flips alike.
        int distance = 50000;
        float scale = mActivity.getResources().getDisplayMetrics().density * distance;
        mDialogCard.findViewById(R.id.front).setCameraDistance(scale);
        mDialogCard.findViewById(R.id.back).setCameraDistance(scale);
    }

    private void loadAnimations() {
        // Each animator resource is cast to AnimatorSet, so each XML must have a set as its root.
        mCardRightInAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(mActivity, R.animator.card_flip_right_in);
        mCardRightOutAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(mActivity, R.animator.card_flip_right_out);
        mCardLeftInAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(mActivity, R.animator.card_flip_left_in);
        mCardLeftOutAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(mActivity, R.animator.card_flip_left_out);
    }


    //
    // Setters/Getters.

    public void setKeyStatsCardsManagerListener(MeasureCardsListener listener) {
        // Must be set before a card expands, or the expanded copy shows no graph.
        mListener = listener;
    }


    //
    // Inner classes.

    public interface MeasureCardsListener {

        /**
         * The single-argument form is used for single cards. The band form takes 0 or 1, one for
         * each half of a double card.
         */
        HashMap<GraphIntervals, List<GraphItem>> onRequestForGraph(BodyPart key);
        HashMap<GraphIntervals, List<GraphItem>> onRequestForGraph(BodyPart key, int band);
    }
}
