/*
 * Shows a horizontal list of reminder cards in one of three layouts: a small card, a small
 * first-scan card or a large expanded card. getItemViewType gives every position the same layout,
 * chosen from two flags. onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder then fills the holder from the reminder's type, and some images and animations
 * depend on the stored sex string. The expanded holder resets its image, title and animation state
 * on every bind, because HAIR and POSE change them and holders are reused. Taps on small cards go
 * to ItemListener with the adapter position.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Reminder;
import com.bratanix.android.nakedfit.domain.model.ReminderBullet;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.List;

public class ReminderCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes are only compared with each other, so all that matters is that the three
     * values differ.
     */
    public static final int TYPE_REGULAR_ITEM = 100;
    public static final int TYPE_EXPANDED_ITEM = 200;
    public static final int TYPE_FIRST_SCAN_REGULAR_ITEM = 300;

    /**
     * Set on each onCreateViewHolder call and read during binding, so binding relies on at least
     * one holder having been created first.
     */
    private Context mContext;
    private List<Reminder> mDataset;
    /**
     * Compared with "Male" ignoring case. "male" or "MALE" picks the male images and animations,
     * and any other value picks the female ones. Binding a CLOTHING or HAIR reminder calls
     * toUpperCase on it, so it must be non-null for those types.
     */
    private String mSex;
    private boolean mExpanded = false;
    private boolean mIsFirstScan;
    private ItemListener mItemListener;

    /**
     * The list is stored as given, not copied, so later changes to it show up in getItemCount and
     * getItem.
     */
    public ReminderCardsAdapter(List<Reminder> dataset, String sex, ItemListener itemListener, boolean isFirstScan) {
        mDataset = dataset;
        mSex = sex;
        mItemListener = itemListener;
        mIsFirstScan = isFirstScan;
    }

    /**
     * Only changes the flag. Holders already on screen keep their layout until the adapter is
     * refreshed and getItemViewType is asked again.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_REGULAR_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_card, parent, false);
            return new RegularHolder(v);
        } else if (viewType == TYPE_EXPANDED_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_card_expanded, parent, false);
            return new ExpandedHolder(v);
        } else if (viewType == TYPE_FIRST_SCAN_REGULAR_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder_card, parent, false);
            return new FirstScanViewHolder(v);
        } else {
            // Reached only if viewType is none of the three constants, which getItemViewType never
            // returns.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // An out-of-range position throws from List.get.
        Reminder reminder = getItem(position);

        // The holder's class decides how to bind it. For regular cards, setData then sizes the
        // card and sets its margins by position once the type switch has filled in its image and
        // text.
        if (holder instanceof RegularHolder) {
            // Each case sets the image, title and subtitle. A reminder type not listed here leaves
            // those views as they were.
            switch (reminder.getType()) {
                case BATTERY:
                    RegularHolder regularHolderBattery = (RegularHolder) holder;
                    regularHolderBattery.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_battery_small));
                    regularHolderBattery.title.setText(mContext.getString(R.string.help_card_battery_title));
                    regularHolderBattery.subtitle.setText(mContext.getString(R.string.help_card_battery_subtitle));
                    break;
                case SCANNING:
                    RegularHolder regularHolderScanning = (RegularHolder) holder;
                    regularHolderScanning.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_scanning_small));
                    regularHolderScanning.title.setText(mContext.getString(R.string.help_card_scanning_title));
                    regularHolderScanning.subtitle.setText(mContext.getString(R.string.help_card_scanning_subtitle));
                    break;
                case LIGHTING:
                    RegularHolder regularHolderLighting = (RegularHolder) holder;
                    regularHolderLighting.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_lighting_reminder_small));
                    regularHolderLighting.title.setText(mContext.getString(R.string.help_card_lighting_title));
                    regularHolderLighting.subtitle.setText(mContext.getString(R.string.help_card_lighting_subtitle));
                    break;
                case CLOTHING:
                    RegularHolder regularHolderClothing = (RegularHolder) holder;
                    // CLOTHING and HAIR pick a drawable based on mSex. The other types use one
                    // drawable for all.
                    regularHolderClothing.image.setImageDrawable(ContextCompat.getDrawable(mContext,
                            mSex.toUpperCase().equals("Male".toUpperCase()) ?
                                    R.drawable.ic_clothing_male_small_scan_flow :
                                    R.drawable.ic_clothing_female_scan_flow));
                    regularHolderClothing.title.setText(mContext.getString(R.string.help_card_clothing_title));
                    regularHolderClothing.subtitle.setText(mContext.getString(R.string.help_card_clothing_subtitle));
                    break;
                case HAIR:
                    RegularHolder regularHolderHair = (RegularHolder) holder;
                    regularHolderHair.image.setImageDrawable(ContextCompat.getDrawable(mContext,
                            mSex.toUpperCase().equals("Male".toUpperCase()) ?
                                    R.drawable.ic_hair_male_small :
                                    R.drawable.ic_hair_female_scan_flow));
                    regularHolderHair.title.setText(mContext.getString(R.string.help_card_hair_title));
                    regularHolderHair.subtitle.setText(mContext.getString(R.string.help_card_hair_subtitle));
                    break;
                case POSE:
                    RegularHolder regularHolderPose = (RegularHolder) holder;
                    regularHolderPose.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_pose_small));
                    regularHolderPose.title.setText(mContext.getString(R.string.help_card_pose_title));
                    regularHolderPose.subtitle.setText(mContext.getString(R.string.help_card_pose_subtitle));
                    break;
                case ROUTINE:
                    RegularHolder regularHolderRoutine = (RegularHolder) holder;
                    regularHolderRoutine.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_routine_small));
                    regularHolderRoutine.title.setText(mContext.getString(R.string.help_card_routine_title));
                    regularHolderRoutine.subtitle.setText(mContext.getString(R.string.help_card_routine_subtitle));
                    break;
            }

            ((RegularHolder) holder).setData(position);
        } else if (holder instanceof ExpandedHolder) {
            ExpandedHolder expandedHolder = (ExpandedHolder) holder;
            // Reset to the layout's default state first. A reused holder may still have HAIR's
            // title params, a hidden image or POSE's taller animation from an earlier bind.
            expandedHolder.image.setVisibility(View.VISIBLE);
            expandedHolder.animationView.setVisibility(View.GONE);
            expandedHolder.textAnimationView.setVisibility(View.GONE);
            expandedHolder.title.setLayoutParams(expandedHolder.defaultTitleParams);
            // getLayoutParams returns the live params object. It is edited in place and passed
            // back through setLayoutParams so the view lays itself out again.
            ViewGroup.LayoutParams defaultAnimParams = expandedHolder.animationView.getLayoutParams();
            defaultAnimParams.height = expandedHolder.defaultAnimationHeight;
            expandedHolder.animationView.setLayoutParams(defaultAnimParams);
            switch (reminder.getType()) {
                case BATTERY:
                    expandedHolder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_battery_large));
                    expandedHolder.title.setText(mContext.getString(R.string.help_card_battery_title));
                    break;
                case SCANNING:
                    expandedHolder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_scanning_large));
                    expandedHolder.title.setText(mContext.getString(R.string.help_card_scanning_title));
                    break;
                case LIGHTING:
                    expandedHolder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_lighting_reminder));
                    expandedHolder.title.setText(mContext.getString(R.string.help_card_lighting_title));
                    break;
                case CLOTHING:
                    // CLOTHING hides the static image and plays a Lottie animation instead. The
                    // animation is loaded by the name stored in a string resource.
                    expandedHolder.image.setVisibility(View.GONE);
                    expandedHolder.animationView.setVisibility(View.VISIBLE);
                    expandedHolder.animationView.setAnimation(mSex.toUpperCase().equals("Male".toUpperCase()) ?
                            mContext.getString(R.string.clothing_animation_men) :
                            mContext.getString(R.string.clothing_animation_women));
                    expandedHolder.title.setText(mContext.getString(R.string.help_card_clothing_title));
                    break;
                case HAIR:
                    // HAIR gives the title new wrap-content params with a smaller top margin. The
                    // next bind undoes this by restoring defaultTitleParams.
                    LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    titleLayoutParams.bottomMargin = 0;
                    // Integer division rounds down. For example, a dimension of 21 gives 10, which
                    // is then used as the pixel margin.
                    titleLayoutParams.topMargin = (int) mContext.getResources().getDimension(R.dimen.margin_top_reminder_card) / 2; //this is half m_top
                    expandedHolder.title.setLayoutParams(titleLayoutParams);
                    expandedHolder.image.setVisibility(View.GONE);
                    expandedHolder.animationView.setVisibility(View.VISIBLE);
                    expandedHolder.animationView.setAnimation(mSex.toUpperCase().equals("Male".toUpperCase()) ?
                            mContext.getString(R.string.hair_animation_men) :
                            mContext.getString(R.string.hair_animation_women));
                    expandedHolder.title.setText(mContext.getString(R.string.help_card_hair_title));
                    break;
                case POSE:
                    // POSE shows two animations, a body and a text, and makes the body animation
                    // taller.
                    expandedHolder.image.setVisibility(View.GONE);
                    expandedHolder.title.setText(mContext.getString(R.string.help_card_pose_title));
                    expandedHolder.animationView.setVisibility(View.VISIBLE);
                    expandedHolder.textAnimationView.setVisibility(View.VISIBLE);
                    // This cast needs the animation view's parent to be a LinearLayout. The height
                    // is read from an integer resource in dp and converted to pixels.
                    LinearLayout.LayoutParams animLayoutParams = (LinearLayout.LayoutParams) expandedHolder.animationView.getLayoutParams();
                    animLayoutParams.height = UIUtils.convertDipToPixels(mContext, mContext.getResources().getInteger(R.integer.pose_card_animation_height));
                    expandedHolder.animationView.setLayoutParams(animLayoutParams);

                    expandedHolder.animationView.setAnimation(mContext.getString(R.string.pose_animation_body));
                    expandedHolder.textAnimationView.setAnimation(mContext.getString(R.string.pose_animation_text));
                    break;
                case ROUTINE:
                    expandedHolder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_routine_large));
                    expandedHolder.title.setText(mContext.getString(R.string.help_card_routine_title));
                    break;
            }

            // Each expanded card gets a fixed width from a dimension. Its outer margins are wider
            // at the ends of the list than between cards.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) expandedHolder.container.getLayoutParams();
            params.width = (int) mContext.getResources().getDimension(R.dimen.reminder_card_big_width);
            // With three items, position 0 gets 30dp start and 5dp end, position 1 gets 5dp on
            // both sides, and position 2 gets 5dp start and 30dp end. A single item matches the
            // first branch and gets 30dp and 5dp.
            if (position == 0) {
                params.setMarginStart(UIUtils.convertDipToPixels(mContext, 30));
                params.setMarginEnd(UIUtils.convertDipToPixels(mContext, 5));
            } else if (position == getItemCount() - 1) {
                params.setMarginStart(UIUtils.convertDipToPixels(mContext, 5));
                params.setMarginEnd(UIUtils.convertDipToPixels(mContext, 30));
            } else {
                params.setMarginStart(UIUtils.convertDipToPixels(mContext, 5));
                params.setMarginEnd(UIUtils.convertDipToPixels(mContext, 5));
            }
            expandedHolder.container.setLayoutParams(params);

            // A reused holder still has the bullet rows from its earlier bind. Without clearing
            // them, a card with 2 bullets shown in a holder that once held 3 would list 5.
            expandedHolder.bullets.removeAllViews();
            // With null bullets the list stays empty. Otherwise one item_bullet row is added for
            // each bullet, in list order.
            if (reminder.getBullets() != null) for (ReminderBullet bullet : reminder.getBullets()) {
                LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_bullet, null, false);
                TextView content = (TextView) itemLayout.findViewById(R.id.content);
                content.setText(bullet.getContent());
                expandedHolder.bullets.addView(itemLayout);
            }
        } else if (holder instanceof FirstScanViewHolder) {
            // Only LIGHTING, CLOTHING and HAIR are filled in for first-scan cards. Their images
            // differ from the regular card's, while the title and subtitle strings are the same.
            switch (reminder.getType()) {
                case LIGHTING:
                    FirstScanViewHolder lightingHolder = (FirstScanViewHolder) holder;
                    lightingHolder.image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_lighting_first_scan));
                    lightingHolder.title.setText(mContext.getString(R.string.help_card_lighting_title));
                    lightingHolder.subtitle.setText(mContext.getString(R.string.help_card_lighting_subtitle));
                    break;
                case CLOTHING:
                    FirstScanViewHolder clothingHolder = (FirstScanViewHolder) holder;
                    clothingHolder.image.setImageDrawable(ContextCompat.getDrawable(mContext,
                            mSex.toUpperCase().equals("Male".toUpperCase()) ?
                                    R.drawable.ic_clothing_male_small :
                                    R.drawable.ic_clothing_female_small));
                    clothingHolder.title.setText(mContext.getString(R.string.help_card_clothing_title));
                    clothingHolder.subtitle.setText(mContext.getString(R.string.help_card_clothing_subtitle));
                    break;
                case HAIR:
                    FirstScanViewHolder hairHolder = (FirstScanViewHolder) holder;
                    hairHolder.image.setImageDrawable(ContextCompat.getDrawable(mContext,
                            mSex.toUpperCase().equals("Male".toUpperCase()) ?
                                    R.drawable.ic_hair_male_small :
                                    R.drawable.ic_hair_female_small));
                    hairHolder.title.setText(mContext.getString(R.string.help_card_hair_title));
                    hairHolder.subtitle.setText(mContext.getString(R.string.help_card_hair_subtitle));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The expanded flag takes priority, then the first-scan flag, and position is ignored. For
        // example, mExpanded false and mIsFirstScan true give 300 for every item, and mExpanded
        // true gives 200 whatever mIsFirstScan is.
        return !mExpanded ? mIsFirstScan ? TYPE_FIRST_SCAN_REGULAR_ITEM :
                TYPE_REGULAR_ITEM :
                TYPE_EXPANDED_ITEM;
    }

    public Reminder getItem(int position) {
        return mDataset.get(position);
    }


    /**
     * Small card for the first-scan flow. ButterKnife.bind fills its fields and attaches the
     * container click to onClick.
     */
    public class FirstScanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subtitle)
        TextView subtitle;

        public FirstScanViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.container)
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed, and the listener receives that value unchanged.
            mItemListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Small reminder card. Its width and margins are set in setData on each bind, not in the
     * layout alone.
     */
    public class RegularHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        LinearLayout container;

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subtitle)
        TextView subtitle;

        public RegularHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.container)
        public void onClick(View view) {
            mItemListener.onItemClick(view, getAdapterPosition());
        }

        public void setData(int position) {
            // This cast needs the container to be the item's root view, because only the root
            // holds RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
            params.width = (int) mContext.getResources().getDimension(R.dimen.reminder_card_small_width);
            // Same pattern as expanded cards but narrower. With three items, position 0 gets 16dp
            // start and 3dp end, position 1 gets 3dp on both sides, and position 2 gets 3dp start
            // and 16dp end.
            if (position == 0) {
                params.setMarginStart(UIUtils.convertDipToPixels(mContext, 16));
                params.setMarginEnd(UIUtils.convertDipToPixels(mContext, 3));
            } else if (position == getItemCount() - 1) {
                params.setMarginStart(UIUtils.convertDipToPixels(mContext, 3));
                params.setMarginEnd(UIUtils.convertDipToPixels(mContext, 16));
            } else {
                params.setMarginStart(UIUtils.convertDipToPixels(mContext, 3));
                params.setMarginEnd(UIUtils.convertDipToPixels(mContext, 3));
            }
            container.setLayoutParams(params);
        }
    }

    public class ExpandedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.animation_view)
        LottieAnimationView animationView;
        @BindView(R.id.text_animation_view)
        LottieAnimationView textAnimationView;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.bullets)
        LinearLayout bullets;
        /**
         * Captured once, before any bind, so every bind can restore the title after HAIR swaps in
         * a different params object. HAIR replaces the object rather than editing it, so this
         * reference keeps the original values.
         */
        ViewGroup.LayoutParams defaultTitleParams;
        /**
         * POSE edits the animation's live params object in place, so the original height is stored
         * as a plain number. Keeping the object would not preserve it.
         */
        int defaultAnimationHeight;

        public ExpandedHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            defaultTitleParams = title.getLayoutParams();
            defaultAnimationHeight = animationView.getLayoutParams().height;
        }
    }

    /**
     * Receives the tapped view and its adapter position. Only the two small-card holders call it.
     */
    public interface ItemListener {
        void onItemClick(View view, int position);
    }
}
