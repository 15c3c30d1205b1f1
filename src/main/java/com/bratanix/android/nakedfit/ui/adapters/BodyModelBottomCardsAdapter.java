/*
 * Feeds a RecyclerView with one card per Measure: a single card for one body part, or a double
 * card for two. Binding chooses each displayed value from the band maps given to setBandsData,
 * converted with UnitManager into mUnit. When no band map applies, it falls back to the calculated
 * map (single cards only) or to the measure's own content. Comparing the current value with the
 * "last" maps after rounding picks an up, flat or down arrow. Taps go to ItemListener with the
 * position and which box was hit. Of the state setters, only setBandsData triggers a redraw.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.manager.UnitManager;
import com.bratanix.android.nakedfit.domain.model.BandsCalculated;
import com.bratanix.android.nakedfit.domain.model.Measure;
import com.bratanix.android.nakedfit.domain.model.UserBand;
import com.bratanix.android.nakedfit.ui.nlOpenGl.BodyPart;
import com.bratanix.android.nakedfit.ui.util.MathUtils;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.HashMap;
import java.util.List;

public class BodyModelBottomCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; updateCardsUnit mutates these Measure objects in place, and
     * bind writes the up/down indexes back into them.
     */
    private List<Measure> mDataset;
    /**
     * Called from the holders' click handlers with no null check, so it must be non-null before
     * any card is tapped.
     */
    private ItemListener mItemListener;
    /**
     * Target unit key passed to UnitManager.getValue, both to convert band circumferences for
     * display and to compare them with the previous values.
     */
    private String mUnit;
    private Activity mActivity;
    /**
     * View-type codes: getItemViewType returns them and onCreateViewHolder dispatches on them to
     * choose the layout.
     */
    public static final int TYPE_SINGLE_ITEM = 100;
    public static final int TYPE_DOUBLE_ITEM = 200;

    /**
     * Keyed by body-part name; mBandsData holds current circumferences and mLastBandsData the
     * previous ones, used only for the trend arrow. Both stay null until setBandsData is called.
     */
    private HashMap<String, UserBand> mBandsData;
    private HashMap<String, UserBand> mLastBandsData;
    /**
     * When true, every value becomes a "- - -" placeholder and every arrow is hidden; the header
     * label is still shown.
     */
    private boolean mHideData = false;

    /**
     * Fallback keyed by body-part name, read only for single cards whose body part has no band
     * entry; these values are shown without unit conversion, at two decimals and with a blank
     * unit.
     */
    private HashMap<String, BandsCalculated> mCalculatedBandsData;
    private HashMap<String, BandsCalculated> mLastCalculatedBandsData;

    public class SingleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.header)
        TextView header;
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.unit)
        TextView unit;

        public SingleHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Reports isDouble false; isFirstItem is also false here and carries no meaning for a
         * single card.
         */
        @OnClick(R.id.container)
        protected void onItemClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed or a layout is pending, so the listener should check for it.
            mItemListener.onItemClick(view, getAdapterPosition(), false, false);
        }
    }

    /**
     * Shows two body parts side by side, one per box, each with its own header, value, unit and
     * arrow; the two boxes are told apart by isFirstItem.
     */
    public class DoubleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        RelativeLayout container;

        @BindView(R.id.header1)
        TextView header1;
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.content1)
        TextView content1;
        @BindView(R.id.unit1)
        TextView unit1;

        @BindView(R.id.header2)
        TextView header2;
        @BindView(R.id.arrow2)
        ImageView arrow2;
        @BindView(R.id.content2)
        TextView content2;
        @BindView(R.id.unit2)
        TextView unit2;

        public DoubleHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.first_box)
        protected void onFirstItemClick(View view) {
            // First box: isDouble true and isFirstItem true.
            mItemListener.onItemClick(view, getAdapterPosition(), true, true);
        }

        @OnClick(R.id.second_box)
        protected void onSecondItemClick(View view) {
            // Second box: isDouble true and isFirstItem false.
            mItemListener.onItemClick(view, getAdapterPosition(), true, false);
        }
    }

    public interface ItemListener {
        /**
         * isFirstItem only matters when isDouble is true.
         */
        void onItemClick(View v, int position, boolean isDouble, boolean isFirstItem);
    }

    public BodyModelBottomCardsAdapter(Activity activity, List<Measure> dataset, String unit, ItemListener listener) {
        this.mActivity = activity;
        this.mDataset = dataset;
        this.mUnit = unit;
        this.mItemListener = listener;
    }

    /**
     * Replaces all four maps at once and rebinds every visible card, so all arrows are worked out
     * again against the new "last" maps.
     */
    public void setBandsData(HashMap<String, UserBand> bandsData, HashMap<String, UserBand> lastBandsData, HashMap<String, BandsCalculated> calculatedBandsData, HashMap<String, BandsCalculated> lastCalculatedBandsData) {
        this.mBandsData = bandsData;
        this.mLastBandsData = lastBandsData;
        this.mCalculatedBandsData = calculatedBandsData;
        this.mLastCalculatedBandsData = lastCalculatedBandsData;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged; the change only shows on cards bound afterwards unless
     * the caller refreshes the adapter.
     */
    public void setHideData(boolean hide) {
        this.mHideData = hide;
    }

    /**
     * Like setHideData, this only affects later binds; the caller must refresh to redraw existing
     * cards.
     */
    public void setUnit(String unit) {
        this.mUnit = unit;
    }

    /**
     * Rewrites both unit labels on every measure whose unit is not empty, so measures with an
     * empty unit stay unitless. No notify is issued here either.
     */
    public void updateCardsUnit(String unit) {
        for (Measure _measure : this.mDataset) {
            if (!_measure.getUnit().equals("")) {
                _measure.setUnit(unit);
                _measure.setExtraUnit(unit);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two codes throws, which cannot happen while getItemViewType
        // returns only these values.
        if (viewType == TYPE_SINGLE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_body_model_card, parent, false);
            return new SingleHolder(view);
        } else if (viewType == TYPE_DOUBLE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doble_bottom_body_model_card, parent, false);
            return new DoubleHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SingleHolder) {
            Measure measure = getItem(position);
            // Reset to -2 (no arrow) on every bind; otherwise a trend computed in an earlier bind
            // of this Measure would survive when the maps no longer support one.
            measure.setUpDownIndex1(-2);
            double circumference = measure.getContent();
            // Keeps the raw, unconverted value; it stays equal to the measure content unless a
            // positive band circumference replaces it before conversion.
            double circumferenceAux = circumference;
            int rounding = 1;
            boolean calculated = false;
            // If mBandsData is null or empty, this whole block is skipped: the measure content is
            // shown raw, with no unit conversion, at one decimal and with no arrow.
            if (mBandsData != null && mBandsData.size() > 0) {
                if (null != mBandsData.get(measure.getBodyPart().getName())) {
                    if (mBandsData.get(measure.getBodyPart().getName()).getCircumference() > 0) {
                        circumferenceAux = mBandsData.get(measure.getBodyPart().getName()).getCircumference();
                        if (null != mLastBandsData && mLastBandsData.size() > 0 && null != mLastBandsData.get(measure.getBodyPart().getName()) && mLastBandsData.get(measure.getBodyPart().getName()).getCircumference() > 0) {
                            // Both values are rounded to one decimal in the display unit before
                            // comparing, so 80.04 against 80.01 becomes 80.0 against 80.0 and
                            // gives a flat arrow rather than an up arrow.
                            float a = MathUtils.round((float) UnitManager.getValue(mUnit, UnitManager.UnitType.SIZE, circumferenceAux), 1);
                            float b = MathUtils.round((float) UnitManager.getValue(mUnit, UnitManager.UnitType.SIZE, mLastBandsData.get(measure.getBodyPart().getName()).getCircumference()), 1);
                            // The comparison result is read by the switch below: 1 shows up, 0
                            // flat and -1 down.
                            measure.setUpDownIndex1(Double.compare(a, b));
                        }
                    }
                    // Runs whenever a band entry exists for this body part, even when the code
                    // above did not replace the value.
                    circumference = UnitManager.getValue(mUnit, UnitManager.UnitType.SIZE, circumferenceAux);
                    rounding = 1;
                    calculated = false;
                } else {
                    if (null != mCalculatedBandsData.get(measure.getBodyPart().getName()) && mCalculatedBandsData.get(measure.getBodyPart().getName()).getValue() > 0) {
                        // Calculated values are shown at two decimals, against one decimal for
                        // band values.
                        rounding = 2;
                        circumference = mCalculatedBandsData.get(measure.getBodyPart().getName()).getValue();
                        if ((null != mLastCalculatedBandsData && mLastCalculatedBandsData.size() > 0) && null != mLastCalculatedBandsData.get(measure.getBodyPart().getName()) && (mLastCalculatedBandsData.get(measure.getBodyPart().getName()).getValue() > 0)) {
                            // Rounded to two decimals, matching the display precision, with no
                            // unit conversion because these values carry no unit.
                            float a = MathUtils.round((float) circumference, 2);
                            float b = MathUtils.round((float) mLastCalculatedBandsData.get(measure.getBodyPart().getName()).getValue(), 2);
                            measure.setUpDownIndex1(Double.compare(a, b));
                        }
                        calculated = true;
                    }
                }
            }
            SingleHolder viewHolder = (SingleHolder) holder;
            viewHolder.header.setText(measure.getBodyPart().getLabel());
            if(mHideData) {
                viewHolder.content.setText("- - -");
                viewHolder.unit.setText("");
                viewHolder.arrow.setVisibility(View.INVISIBLE);
            } else {
                // The rounding is 1 or 2 decimals, depending on which branch above supplied the
                // value.
                viewHolder.content.setText(String.valueOf(MathUtils.round((float) circumference, rounding)));
                viewHolder.unit.setText(calculated ? "" : measure.getUnit());
                // Made visible before the switch so that a holder hidden in an earlier bind shows
                // its arrow again; the -2 case then hides it on purpose.
                viewHolder.arrow.setVisibility(View.VISIBLE);

                switch (measure.getUpDownIndex1()) {
                    case 1:
                        viewHolder.arrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_up));
                        break;
                    case 0:
                        viewHolder.arrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_flat));
                        break;
                    case -1:
                        viewHolder.arrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_down));
                        break;
                    case -2:
                        viewHolder.arrow.setVisibility(View.INVISIBLE);
                        break;
                }
            }
            // Holders are recycled across positions, so the margins must be set again on every
            // bind or an edge card's wide margin would move to a middle card.
            setMarginsToView(viewHolder.container, position);
        } else if (holder instanceof DoubleHolder) {
            Measure measure = getItem(position);
            measure.setUpDownIndex1(-2);

            double circumference = measure.getContent();
            // Double cards use only band data, with no fallback to calculated values; without a
            // usable entry the measure content is used.
            if(mBandsData != null && mBandsData.size() > 0 && mBandsData.get(measure.getBodyPart().getName()) != null && mBandsData.get(measure.getBodyPart().getName()).getCircumference() > 0) {
                circumference = mBandsData.get(measure.getBodyPart().getName()).getCircumference();
                // The comparison uses the one-argument MathUtils.round on the converted values,
                // not the explicit one-decimal rounding used by single cards.
                if (null != mLastBandsData && mLastBandsData.size() > 0 && null != mLastBandsData.get(measure.getBodyPart().getName()) && mLastBandsData.get(measure.getBodyPart().getName()).getCircumference() > 0)
                    measure.setUpDownIndex1(Double.compare(MathUtils.round((float) UnitManager.getValue(mUnit, UnitManager.UnitType.SIZE, circumference)), MathUtils.round((float) UnitManager.getValue(mUnit, UnitManager.UnitType.SIZE, mLastBandsData.get(measure.getBodyPart().getName()).getCircumference()))));
            }
            // Unlike single cards, conversion always happens here, including when there is no band
            // data at all.
            circumference = UnitManager.getValue(mUnit, UnitManager.UnitType.SIZE, circumference);

            DoubleHolder viewHolder = (DoubleHolder) holder;
            viewHolder.header1.setText(measure.getBodyPart().getLabel());
            if(mHideData) {
                viewHolder.content1.setText("- - -");
                viewHolder.unit1.setText("");
                viewHolder.arrow.setVisibility(View.INVISIBLE);
            } else {
                // String.format uses the default locale, so the decimal separator may be a comma;
                // single cards use String.valueOf instead.
                viewHolder.content1.setText(String.format("%.1f", circumference));
                viewHolder.unit1.setText(measure.getUnit());
                viewHolder.arrow.setVisibility(View.VISIBLE);
                switch (measure.getUpDownIndex1()) {
                    case 1:
                        viewHolder.arrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_up));
                        break;
                    case 0:
                        viewHolder.arrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_flat));
                        break;
                    case -1:
                        viewHolder.arrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_down));
                        break;
                    case -2:
                        viewHolder.arrow.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            // The second box repeats the same steps keyed by getName2, with its own up/down index,
            // so each box gets its own arrow.
            measure.setUpDownIndex2(-2);
            // With no band value for the second name, the second box falls back to the same
            // measure content as the first box.
            double circumference2 = measure.getContent();
            if(mBandsData != null && mBandsData.size() > 0 && mBandsData.get(measure.getBodyPart().getName2()) != null && mBandsData.get(measure.getBodyPart().getName2()).getCircumference() > 0)  {
                circumference2 = mBandsData.get(measure.getBodyPart().getName2()).getCircumference();
                if (null != mLastBandsData && mLastBandsData.size() > 0 && null != mLastBandsData.get(measure.getBodyPart().getName2()) && mLastBandsData.get(measure.getBodyPart().getName2()).getCircumference() > 0)
                    measure.setUpDownIndex2(Double.compare(MathUtils.round((float) UnitManager.getValue(mUnit, UnitManager.UnitType.SIZE, circumference2)), MathUtils.round((float) UnitManager.getValue(mUnit, UnitManager.UnitType.SIZE, mLastBandsData.get(measure.getBodyPart().getName2()).getCircumference()))));
            }
            circumference2 = UnitManager.getValue(mUnit, UnitManager.UnitType.SIZE, circumference2);
            viewHolder.header2.setText(measure.getBodyPart().getLabel2());
            if(mHideData) {
                viewHolder.content2.setText("- - -");
                viewHolder.unit2.setText("");
                viewHolder.arrow2.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.content2.setText(String.format("%.1f", circumference2));
                viewHolder.unit2.setText(measure.getExtraUnit());
                viewHolder.arrow2.setVisibility(View.VISIBLE);
                switch (measure.getUpDownIndex2()) {
                    case 1:
                        viewHolder.arrow2.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_up));
                        break;
                    case 0:
                        viewHolder.arrow2.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_flat));
                        break;
                    case -1:
                        viewHolder.arrow2.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_down));
                        break;
                    case -2:
                        viewHolder.arrow2.setVisibility(View.INVISIBLE);
                        break;
                }
            }
            // Margins go on the shared container, which wraps both boxes.
            setMarginsToView(viewHolder.container, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "Single" selects a single card; any other value, including a
        // different case, gives a double card.
        String itemType = getItem(position).getType();
        if (itemType.equals("Single")) {
            return TYPE_SINGLE_ITEM;
        }
        return TYPE_DOUBLE_ITEM;
    }

    public Measure getItem(int position) {
        return mDataset.get(position);
    }

    // The first and last cards get half the screen width as outer margin so they can be centered
    private void setMarginsToView(RelativeLayout relativeLayout, int position) {
        // The outer margin is half the screen width in pixels; a 1080 px wide screen gives 540,
        // while inner sides get 5 dp.
        int halfWidth = UIUtils.getScreenDimensions(mActivity).x / 2;
        // Position 0 is checked first, so in a one-item list that item gets the wide start margin
        // and only a 5 dp end margin.
        if (position == 0) {
            ((ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams()).setMarginStart(halfWidth);
            ((ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams()).setMarginEnd(UIUtils.convertDipToPixels(mActivity, 5));
        } else if (position == getItemCount() - 1) {
            ((ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams()).setMarginStart(UIUtils.convertDipToPixels(mActivity, 5));
            ((ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams()).setMarginEnd(halfWidth);
        } else {
            ((ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams()).setMarginStart(UIUtils.convertDipToPixels(mActivity, 5));
            ((ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams()).setMarginEnd(UIUtils.convertDipToPixels(mActivity, 5));
        }
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so changes made to it outside the adapter count only
        // after the caller notifies.
        return mDataset.size();
    }

    /**
     * Returns the index of the first measure whose primary body-part name matches, or -1 for a
     * null argument or no match. getName2 is not checked, so a part shown only as the second box
     * of a double card is not found.
     */
    public int getItemPosition(BodyPart bodyPart) {
        if (bodyPart != null) {
            int i = 0;
            for (Measure data : mDataset) {
                if (data.getBodyPart() != null && data.getBodyPart().getName().equals(bodyPart.getName()))
                    return i;
                // Also counted for measures with a null body part, so the returned index matches
                // the list position.
                i++;
            }
        }
        return -1;
    }
}
