/*
 * Manages an options bar on a body-model screen: a tag button, a more-options button, their copies
 * on an overlay layer, a date picker and two popup panels. The constructor builds a fixed list of
 * six tag options and wires them into a RecyclerView. Tapping a row passes that option to the
 * listener and closes the popup. showOptionsDialog dims the screen, hides the date picker and
 * places one panel beside its button, and closeOptionsDialog puts every view back.
 * setOptionsVisible moves the date picker and both buttons up by 100 dp and back, using saved Y
 * positions and flags that stop one slide from starting while the other is running.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.managers;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.TagOption;
import com.bratanix.android.nakedfit.ui.activities.body_model.dialogs.AddTagDialog;
import com.bratanix.android.nakedfit.ui.adapters.TagOptionsListAdapter;
import com.bratanix.android.nakedfit.ui.animation.TranslationAnimation;
import com.bratanix.android.nakedfit.ui.item_decoration.SimpleDividerItemDecoration;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionsManager {
    private Context mContext;

    /**
     * Set only by showOptionsDialog and closeOptionsDialog, and read through isDialogShown.
     */
    private boolean mDialogIsShown = false;
    /**
     * Starts true, so a first setOptionsVisible(true) does nothing and the first hide is what
     * records the original Y positions.
     */
    private boolean mOptionsVisible = true;
    /**
     * True only between the start and end callbacks of the show slide. While true, hideOptions
     * does nothing.
     */
    private boolean mShowAnimating = false;
    /**
     * True only while the hide slide runs. While true, showOptions does nothing.
     */
    private boolean mHideAnimating = false;

    private View mOverlay;
    private LinearLayout mDatePicker;
    private TextView mTagOptionTitle;
    private ImageView mTagOption;
    private ImageView mMoreOptions;
    private TextView mTagOptionTitleOverlay;
    private ImageView mTagOptionOverlay;
    private ImageView mMoreOptionsOverlay;

    /**
     * Captured at the start of each hide and used as the targets of the next show. They stay 0
     * until the first hide, but showOptions cannot run before then because mOptionsVisible starts
     * true.
     */
    private float mDatePickerOrgY;
    private float mMoreOptionsOrgY;
    private float mTagOptionsOrgY;

    private LinearLayout mMoreOptionsDialogContent;
    private RecyclerView mTagOptionsDialog;
    private TagOptionsListAdapter mTagOptionsListAdapter;

    private List<TagOption> mTagOptions;

    private OptionsManagerInterface mInterface;

    /**
     * The tag, more-options and title views, and their overlay copies, must have
     * LinearLayout.LayoutParams, because the constructor and later calls cast their layout params
     * to that type to set margins.
     */
    public OptionsManager(Context context,
                          View overlay,
                          LinearLayout datePicker,
                          TextView tagOptionTitle,
                          ImageView tagOption,
                          ImageView moreOptions,
                          TextView tagOptionTitleOverlay,
                          ImageView tagOptionOverlay,
                          ImageView moreOptionsOverlay,
                          LinearLayout moreOptionsDialogContent,
                          RecyclerView tagOptionsDialog,
                          OptionsManagerInterface listener) {
        this.mContext = context;

        this.mOverlay = overlay;
        this.mDatePicker = datePicker;
        this.mTagOptionTitle = tagOptionTitle;
        this.mTagOption = tagOption;
        this.mMoreOptions = moreOptions;
        this.mTagOptionTitleOverlay = tagOptionTitleOverlay;
        this.mTagOptionOverlay = tagOptionOverlay;
        this.mMoreOptionsOverlay = moreOptionsOverlay;
        this.mMoreOptionsDialogContent = moreOptionsDialogContent;
        this.mTagOptionsDialog = tagOptionsDialog;

        // The listener must be assigned before initTagOptionsItems runs, because that calls
        // resetMoreOption, which asks the listener whether the current scan is the baseline.
        this.mInterface = listener;
        initTagOptionsItems();
    }

    /**
     * A call is ignored when the bar is already in the requested state, or when the opposite slide
     * is still running.
     */
    public void setOptionsVisible(boolean visible) {
        if (visible) {
            showOptions();
        } else {
            hideOptions();
        }
    }

    /**
     * INVISIBLE keeps the date picker's layout space, so the buttons do not shift while the panel
     * is open. The overlay is shown at 70% opacity behind the panel.
     */
    public void showOptionsDialog(DialogType type) {
        mDialogIsShown = true;
        mDatePicker.setVisibility(View.INVISIBLE);
        mOverlay.setVisibility(View.VISIBLE);
        mOverlay.setAlpha(0.7f);

        // Each branch hides the other button with INVISIBLE and positions only its own panel. The
        // panel left over from an earlier call is cleared only by closeOptionsDialog.
        switch (type) {
            case TAG:
                setTagOptions();
                break;
            case MORE_OPTIONS:
                setMoreOptions();
                break;
        }
    }

    /**
     * Restores the default state whatever panel was open: both buttons and their copies become
     * visible, titles and both panels become GONE. It also undoes hideOptionsMenu.
     */
    public void closeOptionsDialog() {
        mDialogIsShown = false;
        mDatePicker.setVisibility(View.VISIBLE);
        mOverlay.setVisibility(View.GONE);
        mTagOption.setVisibility(View.VISIBLE);
        mTagOptionTitle.setVisibility(View.GONE);
        mMoreOptions.setVisibility(View.VISIBLE);
        mTagOptionOverlay.setVisibility(View.VISIBLE);
        mTagOptionTitleOverlay.setVisibility(View.GONE);
        mMoreOptionsOverlay.setVisibility(View.VISIBLE);
        mMoreOptionsDialogContent.setVisibility(View.GONE);
        mTagOptionsDialog.setVisibility(View.GONE);
    }

    public boolean isDialogShown() {
        return mDialogIsShown;
    }

    /**
     * Uses GONE, so the buttons give up their layout space. No flags are changed, and
     * closeOptionsDialog brings the buttons back.
     */
    public void hideOptionsMenu() {
        mTagOption.setVisibility(View.GONE);
        mMoreOptions.setVisibility(View.GONE);
        mTagOptionOverlay.setVisibility(View.GONE);
        mMoreOptionsOverlay.setVisibility(View.GONE);
    }

    public void showOptionsMenu() {
        mTagOption.setVisibility(View.VISIBLE);
        mMoreOptions.setVisibility(View.VISIBLE);
        mTagOptionOverlay.setVisibility(View.VISIBLE);
        mMoreOptionsOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Matches the key with exact, case-sensitive equals against the six options. For example,
     * "Diet" puts that option's white icon on both tag buttons. A null, empty or unknown key falls
     * back to the default tag icon and also refreshes the more-options icon. A match leaves the
     * more-options icon unchanged.
     */
    public void setTagOption(String tagKey) {
        boolean isItemSet = false;
        if (tagKey != null && !tagKey.isEmpty()) {
            for (TagOption item : mTagOptions) {
                if (item.getKey().equals(tagKey)) {
                    mTagOption.setImageDrawable(item.getIconWhite());
                    ((LinearLayout.LayoutParams) mTagOption.getLayoutParams()).setMargins(
                            0,
                            UIUtils.convertDipToPixels(mContext, 4),
                            0,
                            0
                    );
                    mTagOptionOverlay.setImageDrawable(item.getIconWhite());
                    ((LinearLayout.LayoutParams) mTagOptionOverlay.getLayoutParams()).setMargins(
                            0,
                            UIUtils.convertDipToPixels(mContext, 4),
                            0,
                            0
                    );
                    // The loop stops at the first match, so with duplicate keys the earlier option
                    // in the list wins.
                    isItemSet = true;
                    break;
                }
            }
        }

        if(!isItemSet){
            resetTagOption();
            resetMoreOption();
        }
    }

    /**
     * The top margin is 4 dp here too, matching setTagOption, so switching between the default
     * icon and a chosen icon does not move the button.
     */
    public void resetTagOption() {
        mTagOption.setImageDrawable(mContext.getDrawable(R.drawable.ic_tag));
        ((LinearLayout.LayoutParams) mTagOption.getLayoutParams()).setMargins(
                0,
                UIUtils.convertDipToPixels(mContext, 4),
                0,
                0
        );
        mTagOptionOverlay.setImageDrawable(mContext.getDrawable(R.drawable.ic_tag));
        ((LinearLayout.LayoutParams) mTagOptionOverlay.getLayoutParams()).setMargins(
                0,
                UIUtils.convertDipToPixels(mContext, 4),
                0,
                0
        );
    }

    /**
     * The baseline answer comes from the listener on each call, so this must be called again
     * whenever the current scan changes. Both branches use a 4 dp top and right margin.
     */
    public void resetMoreOption() {
        if (mInterface.isCurrentScanBaseline()) {
            setBaseIconSelected();
        } else {
            mMoreOptions.setImageDrawable(mContext.getDrawable(R.drawable.ic_more_options));
            ((LinearLayout.LayoutParams) mMoreOptions.getLayoutParams()).setMargins(
                    0,
                    UIUtils.convertDipToPixels(mContext, 4),
                    UIUtils.convertDipToPixels(mContext, 4),
                    0
            );
            mMoreOptionsOverlay.setImageDrawable(mContext.getDrawable(R.drawable.ic_more_options));
            ((LinearLayout.LayoutParams) mMoreOptionsOverlay.getLayoutParams()).setMargins(
                    0,
                    UIUtils.convertDipToPixels(mContext, 4),
                    UIUtils.convertDipToPixels(mContext, 4),
                    0
            );
        }
    }

    /**
     * Does a linear scan in list order and returns the first option whose key equals the argument,
     * or null when none does.
     */
    public TagOption getTagOptionByKey(String key){
        for (TagOption option: mTagOptions
             ) {
            if(option.getKey().equals(key)){
                return option;
            }
        }
        return null;
    }

    /**
     * Sets the adapter, layout manager and divider on the RecyclerView once, then sets the initial
     * icons and margins. setHasFixedSize fits here because the list always holds the same six
     * items.
     */
    private void initTagOptionsItems() {
        mTagOptions = getTagOptions();

        mTagOptionsDialog.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mTagOptionsDialog.setLayoutManager(mLayoutManager);

        mTagOptionsListAdapter = new TagOptionsListAdapter(
                mTagOptions,
                (final int position) -> {
                    mInterface.showAddTagDialog(
                            mTagOptionsListAdapter.getItem(position),
                            null,
                            AddTagDialog.DialogType.ADD
                    );
                    closeOptionsDialog();
                }
        );
        mTagOptionsDialog.setAdapter(mTagOptionsListAdapter);

        SimpleDividerItemDecoration itemDecoration = new SimpleDividerItemDecoration(
                UIUtils.getDrawable(mContext, R.drawable.shape_item_decorator_divider)
        );

        mTagOptionsDialog.addItemDecoration(itemDecoration);

        // Sets the default tag icon and the baseline-dependent more-options icon before the screen
        // is first shown.
        resetTagOption();
        resetMoreOption();

        ((LinearLayout.LayoutParams) mTagOptionTitle.getLayoutParams()).setMargins(
                0,
                UIUtils.convertDipToPixels(mContext, 4),
                0,
                0
        );
        ((LinearLayout.LayoutParams) mTagOptionTitleOverlay.getLayoutParams()).setMargins(
                0,
                UIUtils.convertDipToPixels(mContext, 4),
                0,
                0
        );
    }

    /**
     * Builds the six options in display order. Each one takes a localized label, two icons and a
     * fixed English literal as its last argument, which stays the same in every locale.
     */
    private List<TagOption> getTagOptions() {
        TagOption item1 = new TagOption(
                mContext.getString(R.string.tag_option_good_day),
                mContext.getDrawable(R.drawable.ic_goodday),
                mContext.getDrawable(R.drawable.ic_goodday_white),
                "Good Day"
        );
        TagOption item2 = new TagOption(
                mContext.getString(R.string.tag_option_bad_day),
                mContext.getDrawable(R.drawable.ic_badday),
                mContext.getDrawable(R.drawable.ic_badday_white),
                "Bad Day"
        );
        TagOption item3 = new TagOption(
                mContext.getString(R.string.tag_option_fitness),
                mContext.getDrawable(R.drawable.ic_fitness),
                mContext.getDrawable(R.drawable.ic_fitness_white),
                "Fitness"
        );
        TagOption item4 = new TagOption(
                mContext.getString(R.string.tag_option_diet),
                mContext.getDrawable(R.drawable.ic_diet),
                mContext.getDrawable(R.drawable.ic_diet_white),
                "Diet"
        );
        TagOption item5 = new TagOption(
                mContext.getString(R.string.tag_option_special_event),
                mContext.getDrawable(R.drawable.ic_special_event),
                mContext.getDrawable(R.drawable.ic_special_event_white),
                "Special Event"
        );
        TagOption item6 = new TagOption(
                mContext.getString(R.string.tag_option_other),
                mContext.getDrawable(R.drawable.ic_other),
                mContext.getDrawable(R.drawable.ic_other_white),
                "Other"
        );

        // Wrapped in an ArrayList so the list can be resized, unlike the fixed-size list from
        // Arrays.asList.
        return new ArrayList<>(Arrays.asList(item1, item2, item3, item4, item5, item6));
    }

    /**
     * Shows the title next to the tag button and hides more-options with INVISIBLE, so the tag
     * button keeps its place. The overlay copies change in the same way.
     */
    private void setTagOptions() {
        mMoreOptions.setVisibility(View.INVISIBLE);
        mTagOption.setVisibility(View.VISIBLE);
        mTagOptionTitle.setVisibility(View.VISIBLE);

        mMoreOptionsOverlay.setVisibility(View.INVISIBLE);
        mTagOptionOverlay.setVisibility(View.VISIBLE);
        mTagOptionTitleOverlay.setVisibility(View.VISIBLE);

        int[] location = new int[2];

        mTagOption.getLocationOnScreen(location);
        mTagOptionsDialog.setVisibility(View.VISIBLE);
        // Aligns the panel's right edge with the button's right edge, pushed right by the
        // middle_globe_tag dimension. For example, with the button at screen x 900 and 100 px
        // wide, a panel 600 px wide and a dimension of 16, x = 900 - 600 + 100 + 16 = 416, so the
        // panel ends at 1016. This needs a fixed pixel width in the layout params, since
        // MATCH_PARENT and WRAP_CONTENT are negative constants.
        mTagOptionsDialog.setX(
                location[0] - mTagOptionsDialog.getLayoutParams().width +
                        mTagOption.getWidth() +
                        mContext.getResources().getDimension(R.dimen.middle_globe_tag)
        );
        // Puts the panel a quarter of the button's height below the button's top. The division is
        // integer, so a 90 px button gives an offset of 22.
        mTagOptionsDialog.setY(location[1] + (mTagOption.getHeight() / 4));
    }

    /**
     * Hides the tag button with INVISIBLE and removes the title with GONE, so only the
     * more-options button stays visible next to its panel.
     */
    private void setMoreOptions() {
        mMoreOptions.setVisibility(View.VISIBLE);
        mTagOption.setVisibility(View.INVISIBLE);
        mTagOptionTitle.setVisibility(View.GONE);

        mMoreOptionsOverlay.setVisibility(View.VISIBLE);
        mTagOptionOverlay.setVisibility(View.INVISIBLE);
        mTagOptionTitleOverlay.setVisibility(View.GONE);

        int[] location = new int[2];

        mMoreOptions.getLocationOnScreen(location);
        mMoreOptionsDialogContent.setVisibility(View.VISIBLE);
        // Uses the same right-edge alignment as the tag panel, with this panel's own layout width.
        mMoreOptionsDialogContent.setX(
                location[0] - mMoreOptionsDialogContent.getLayoutParams().width +
                        mMoreOptions.getWidth() +
                        mContext.getResources().getDimension(R.dimen.middle_globe_tag)
        );
        // The vertical offset below the button's top is the activity_horizontal_margin dimension,
        // not a fraction of the button's height.
        mMoreOptionsDialogContent.setY(
                location[1] + mContext.getResources().getDimension(R.dimen.activity_horizontal_margin)
        );
    }

    private void showOptions() {
        if (!mOptionsVisible && !mHideAnimating) {
            // The flag is flipped before the animation starts, so a repeated call during the slide
            // is already ignored by the first check.
            mOptionsVisible = true;

            // Each translation runs from the view's current Y back to the Y saved by the last
            // hide, while X stays the same.
            AnimationSet slide = new AnimationSet(true);
            TranslationAnimation dateSlide = new TranslationAnimation(
                    mDatePicker,
                    mDatePicker.getX(), mDatePicker.getY(),
                    mDatePicker.getX(), mDatePickerOrgY
            );
            TranslationAnimation optionsSlide = new TranslationAnimation(
                    mMoreOptions,
                    mMoreOptions.getX(), mMoreOptions.getY(),
                    mMoreOptions.getX(), mMoreOptionsOrgY
            );
            TranslationAnimation tagOptionSlide = new TranslationAnimation(
                    mTagOption,
                    mTagOption.getX(), mTagOption.getY(),
                    mTagOption.getX(), mTagOptionsOrgY
            );

            slide.addAnimation(dateSlide);
            slide.addAnimation(optionsSlide);
            slide.addAnimation(tagOptionSlide);
            // The duration is set on the whole set, so all three translations run for 500 ms.
            slide.setDuration(500);

            slide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mShowAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mShowAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The set is started on the date picker view only, even though it holds translations
            // for the two buttons as well.
            mDatePicker.startAnimation(slide);
        }
    }

    private void hideOptions() {
        if (mOptionsVisible && !mShowAnimating) {
            // The current positions must be stored before the slide, because showOptions returns
            // each view to exactly these values.
            mDatePickerOrgY = mDatePicker.getY();
            mMoreOptionsOrgY = mMoreOptions.getY();
            mTagOptionsOrgY = mTagOption.getY();

            mOptionsVisible = false;

            AnimationSet slide = new AnimationSet(true);
            // Each view moves 100 dp up from where it is now. The distance is converted from dp,
            // so it scales with screen density.
            TranslationAnimation dateSlide = new TranslationAnimation(
                    mDatePicker,
                    mDatePicker.getX(), mDatePicker.getY(),
                    mDatePicker.getX(), mDatePicker.getY() - UIUtils.convertDipToPixels(mContext, 100)
            );
            TranslationAnimation optionsSlide = new TranslationAnimation(
                    mMoreOptions,
                    mMoreOptions.getX(), mMoreOptions.getY(),
                    mMoreOptions.getX(), mMoreOptions.getY() - UIUtils.convertDipToPixels(mContext, 100)
            );
            TranslationAnimation tagOptionSlide = new TranslationAnimation(
                    mTagOption,
                    mTagOption.getX(), mTagOption.getY(),
                    mTagOption.getX(), mTagOption.getY() - UIUtils.convertDipToPixels(mContext, 100)
            );

            slide.addAnimation(dateSlide);
            slide.addAnimation(optionsSlide);
            slide.addAnimation(tagOptionSlide);
            slide.setDuration(500);

            slide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mHideAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mHideAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mDatePicker.startAnimation(slide);
        }
    }

    /**
     * Public so callers can show the baseline icon right away. resetMoreOption also uses it when
     * the listener reports a baseline scan, with the same 4 dp top and right margins.
     */
    public void setBaseIconSelected() {
        mMoreOptions.setImageDrawable(UIUtils.getDrawable(mContext, R.drawable.ic_tag_baseline_selected));
        ((LinearLayout.LayoutParams) mMoreOptions.getLayoutParams()).setMargins(
                0,
                UIUtils.convertDipToPixels(mContext, 4),
                UIUtils.convertDipToPixels(mContext, 4),
                0
        );
        mMoreOptionsOverlay.setImageDrawable(UIUtils.getDrawable(mContext, R.drawable.ic_tag_baseline_selected));
        ((LinearLayout.LayoutParams) mMoreOptionsOverlay.getLayoutParams()).setMargins(
                0,
                UIUtils.convertDipToPixels(mContext, 4),
                UIUtils.convertDipToPixels(mContext, 4),
                0
        );
    }

    public enum DialogType {TAG, MORE_OPTIONS}

    /**
     * Callbacks supplied by the host: whether the current scan is the baseline, which picks the
     * more-options icon, and opening the add-tag dialog for a chosen option.
     */
    public interface OptionsManagerInterface {
        boolean isCurrentScanBaseline();
        void showAddTagDialog(TagOption option, String optionValue, AddTagDialog.DialogType dialogType);
    }
}
