/*
 * Shows one card per body statistic, comparing a before scan with an after scan in a RecyclerView.
 * The caller fills one side with updateCompareValues, which converts the new figures and stores
 * them on the shared CompareStat objects, or marks a side empty with updateEmptyScan. Both then
 * call notifyDataSetChanged, so onBindViewHolder redraws every row. Binding shows the two values,
 * their signed difference and an up, down or right arrow, or a placeholder for any empty side.
 * Taps on a row go to the CompareItemListener with the row's adapter position.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.manager.UnitManager;
import com.bratanix.android.nakedfit.domain.model.BandsCalculated;
import com.bratanix.android.nakedfit.domain.model.BandsTypes;
import com.bratanix.android.nakedfit.domain.model.CompareStat;
import com.bratanix.android.nakedfit.domain.model.UserBand;
import com.bratanix.android.nakedfit.ui.activities.body_model.managers.CompareStatsManager;
import com.bratanix.android.nakedfit.ui.util.MathUtils;

import java.util.HashMap;
import java.util.List;

public class CompareCardsAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, and the update methods change its CompareStat objects in
     * place, so the caller's list holds the same changed objects.
     */
    private List<CompareStat> mDataset;
    /**
     * Receives every row tap. It is called without a null check, so a null listener fails on the
     * first tap.
     */
    private CompareItemListener mCompareItemListener;
    /**
     * Set in onCreateViewHolder and read by onBindViewHolder for the locale and strings.
     * RecyclerView creates a holder before binding it, so this is set by the time binding runs.
     */
    private Context mContext;
    /**
     * Only passed to UnitManager.getValue when converting new weights and circumferences. The unit
     * labels shown on screen come from each CompareStat's getUnit instead.
     */
    private String mUnit;

    /**
     * Number of decimal places used for rounding before the difference is taken. Waist-to-hip,
     * whose unit views are hidden, uses two places; every other stat uses one.
     */
    private static final int PLACES_DECIMAL_DEFAULT = 1;
    private static final int PLACES_DECIMAL_WAIST_TO_HIP = 2;

    public CompareCardsAdapter(List<CompareStat> dataset, CompareItemListener compareItemListener, String unit) {
        mDataset = dataset;
        mCompareItemListener = compareItemListener;
        mUnit = unit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stat_compare, parent, false);
        return new CompareStatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof CompareStatViewHolder) {

            // A recycled holder still shows the previous row, so each branch below sets the text
            // or visibility of the unit and difference views it touches.
            CompareStat compareStat = mDataset.get(position);
            CompareStatViewHolder compareStatViewHolder = (CompareStatViewHolder) holder;
            compareStatViewHolder.statName.setText(compareStat.getIdStatName());

            // The difference and arrow are shown only when both sides hold a value.
            if(!compareStat.isEmptyBefore() && !compareStat.isEmptyAfter()) {

                boolean isWaistToHip = (compareStat.getStatType() == CompareStatsManager.CompareStatType.WAIST_TO_HIP);

                int placesDecimal = isWaistToHip ? PLACES_DECIMAL_WAIST_TO_HIP : PLACES_DECIMAL_DEFAULT;
                float afterRounded = MathUtils.round(compareStat.getAfterValue(), placesDecimal);
                float beforeRounded = MathUtils.round(compareStat.getBeforeValue(), placesDecimal);
                // The difference comes from the values after MathUtils.round, not from the raw
                // values printed beside it. For example, before 80.0 and after 78.5 give -1.5, a
                // down arrow and the text -1.5.
                float difference = afterRounded - beforeRounded;

                if(isWaistToHip) {
                    // Formatting uses the configuration locale, so the decimal separator follows
                    // the device, for example 0.85 in English and 0,85 in German.
                    compareStatViewHolder.statValueBefore.setText(String.format(mContext.getResources().
                            getConfiguration().locale, "%.2f", compareStat.getBeforeValue()));
                    compareStatViewHolder.statValueAfter.setText(String.format(mContext.getResources().
                            getConfiguration().locale, "%.2f", compareStat.getAfterValue()));

                    // Only a positive difference gets an explicit plus sign. 2.0 shows as +2.0,
                    // -1.5 already carries its minus as -1.5, and zero shows as 0.00 with no sign.
                    compareStatViewHolder.statDifferenceValue.setText(difference > 0 ? "+"+
                            String.format(mContext.getResources().getConfiguration().locale, "%.2f", difference) :
                            String.format(mContext.getResources().getConfiguration().locale, "%.2f", difference));

                    // Waist-to-hip shows no unit beside its difference.
                    compareStatViewHolder.statDifferenceUnit.setVisibility(View.GONE);
                } else {
                    compareStatViewHolder.statValueBefore.setText(String.format(mContext.getResources().
                            getConfiguration().locale, "%.1f", compareStat.getBeforeValue()));
                    compareStatViewHolder.statValueAfter.setText(String.format(mContext.getResources().
                            getConfiguration().locale, "%.1f", compareStat.getAfterValue()));

                    compareStatViewHolder.statDifferenceValue.setText(difference > 0 ? "+"+
                            String.format(mContext.getResources().getConfiguration().locale, "%.1f", difference) :
                            String.format(mContext.getResources().getConfiguration().locale, "%.1f", difference));
                    compareStatViewHolder.statDifferenceUnit.setVisibility(View.VISIBLE);
                    compareStatViewHolder.statDifferenceUnit.setText(compareStat.getUnit());
                }

                // The unit views are visible for every stat except waist-to-hip, though their text
                // is set in both cases.
                compareStatViewHolder.statUnitBefore.setVisibility(isWaistToHip ? View.GONE : View.VISIBLE);
                compareStatViewHolder.statUnitBefore.setText(String
                        .valueOf(compareStat.getUnit()));
                compareStatViewHolder.statUnitAfter.setVisibility(isWaistToHip ? View.GONE : View.VISIBLE);
                compareStatViewHolder.statUnitAfter.setText(String
                        .valueOf(compareStat.getUnit()));

                compareStatViewHolder.statDifferenceValue.setVisibility(View.VISIBLE);

                // The arrow goes in the third, right-hand slot of the name's compound drawables
                // (left, top, right, bottom). Equal rounded values get the right arrow.
                if(difference > 0){
                    compareStatViewHolder.statName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_arrow_up, 0);
                } else if(difference < 0){
                    compareStatViewHolder.statName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_arrow_down, 0);
                } else {
                    compareStatViewHolder.statName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_arrow_right, 0);
                }

            } else {
                // At least one side is empty here, so the difference and arrow from a recycled
                // complete row are hidden or cleared.
                compareStatViewHolder.statDifferenceUnit.setVisibility(View.GONE);
                compareStatViewHolder.statDifferenceValue.setVisibility(View.GONE);
                compareStatViewHolder.statName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                String emptyStatString = mContext.getString(R.string.compare_empty_stat);
                boolean isWaistToHip = (compareStat.getStatType() == CompareStatsManager.CompareStatType.WAIST_TO_HIP);

                // Only the before side is empty. The after value uses the same decimal rule as
                // above, while before shows the placeholder with its unit hidden.
                if(compareStat.isEmptyBefore() && !compareStat.isEmptyAfter()){
                    compareStatViewHolder.statValueAfter.setText(String.format(mContext.getResources().
                            getConfiguration().locale, isWaistToHip ? "%.2f" : "%.1f", compareStat.getAfterValue()));
                    compareStatViewHolder.statUnitAfter.setText(String.
                            valueOf(compareStat.getUnit()));
                    compareStatViewHolder.statUnitAfter.setVisibility(isWaistToHip ? View.GONE : View.VISIBLE);

                    compareStatViewHolder.statValueBefore.setText(emptyStatString);
                    compareStatViewHolder.statUnitBefore.setVisibility(View.GONE);

                } else if(compareStat.isEmptyAfter() && !compareStat.isEmptyBefore()){
                    compareStatViewHolder.statValueBefore.setText(String.format(mContext.getResources().
                            getConfiguration().locale, isWaistToHip ? "%.2f" : "%.1f", compareStat.getBeforeValue()));
                    compareStatViewHolder.statUnitBefore.setText(String.
                            valueOf(compareStat.getUnit()));
                    compareStatViewHolder.statUnitBefore.setVisibility(isWaistToHip ? View.GONE : View.VISIBLE);

                    compareStatViewHolder.statValueAfter.setText(emptyStatString);
                    compareStatViewHolder.statUnitAfter.setVisibility(View.GONE);

                } else {
                    compareStatViewHolder.statValueBefore.setText(emptyStatString);
                    compareStatViewHolder.statUnitBefore.setVisibility(View.GONE);

                    compareStatViewHolder.statValueAfter.setText(emptyStatString);
                    compareStatViewHolder.statUnitAfter.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Returns the key of the stat type shown at a row, for example to resolve a position passed to
     * the listener.
     */
    public String getKeyByPosition(int position) {
        return mDataset.get(position).getStatType().getKey();
    }

    /**
     * Fills the BEFORE side, or the after side for any other value. Every stat in the list is
     * marked non-empty for that side, including a type with no case below, which keeps its earlier
     * value. Weight, fat mass and lean mass are converted by UnitManager as WEIGHT, and band
     * circumferences from userBandsMap as SIZE. Body fat and waist-to-hip are stored unconverted.
     */
    public void updateCompareValues(CompareStatsManager.CompareScans whichScan, float newBodyFat,
                                    float newWeight, float newLeanMass, float newFatMass,
                                    HashMap<String, UserBand> userBandsMap, HashMap<String,
            BandsCalculated> calculatedBandsMap) {
        for(CompareStat compareStat : mDataset) {

            if(whichScan == CompareStatsManager.CompareScans.BEFORE) {
                compareStat.setEmptyBefore(false);
            } else {
                compareStat.setEmptyAfter(false);
            }

            switch (compareStat.getStatType()){
                case WEIGHT:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.WEIGHT, newWeight), whichScan);
                    break;
                case FAT_MASS:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.WEIGHT, newFatMass), whichScan);
                    break;
                case LEAN_MASS:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.WEIGHT, newLeanMass), whichScan);
                    break;
                case BODY_FAT:
                    updateValue(compareStat, newBodyFat, whichScan);
                    break;
                // Each circumference case needs its band key in userBandsMap. A missing key yields
                // null, and getCircumference on null throws a NullPointerException partway through
                // the loop, after earlier stats have already changed.
                case SHOULDER:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.SIZE, userBandsMap.get(
                                    BandsTypes.SHOULDER.getKey()).getCircumference()), whichScan);
                    break;
                case CHEST:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.SIZE, userBandsMap.get(
                                    BandsTypes.CHEST.getKey()).getCircumference()), whichScan);
                    break;
                case WAIST:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.SIZE, userBandsMap.get(
                                    BandsTypes.WAIST.getKey()).getCircumference()), whichScan);
                    break;
                case STOMACH:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.SIZE, userBandsMap.get(
                                    BandsTypes.STOMACH.getKey()).getCircumference()), whichScan);
                    break;
                // Read from calculatedBandsMap under the compare stat type's own key, not a
                // BandsTypes key.
                case WAIST_TO_HIP:
                    updateValue(compareStat, (float) calculatedBandsMap.get(
                            CompareStatsManager.CompareStatType.WAIST_TO_HIP.getKey()).getValue(), whichScan);
                    break;
                case UPPER_ARM_LEFT:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.SIZE, userBandsMap.get(
                                    BandsTypes.UPPER_ARM_LEFT.getKey()).getCircumference()), whichScan);
                    break;
                case UPPER_ARM_RIGHT:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.SIZE, userBandsMap.get(
                                    BandsTypes.UPPER_ARM_RIGHT.getKey()).getCircumference()), whichScan);
                    break;
                case HIPS:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.SIZE, userBandsMap.get(
                                    BandsTypes.HIPS.getKey()).getCircumference()), whichScan);
                    break;
                case UPPER_THIGH_LEFT:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.SIZE, userBandsMap.get(
                                    BandsTypes.UPPER_THIGH_LEFT.getKey()).getCircumference()), whichScan);
                    break;
                case UPPER_THIGH_RIGHT:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.SIZE, userBandsMap.get(
                                    BandsTypes.UPPER_THIGH_RIGHT.getKey()).getCircumference()), whichScan);
                    break;
                case LOWER_THIGH_LEFT:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.SIZE, userBandsMap.get(
                                    BandsTypes.LOWER_THIGH_LEFT.getKey()).getCircumference()), whichScan);
                    break;
                case LOWER_THIGH_RIGHT:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.SIZE, userBandsMap.get(
                                    BandsTypes.LOWER_THIGH_RIGHT.getKey()).getCircumference()), whichScan);
                    break;
                case CALF_LEFT:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.SIZE, userBandsMap.get(
                                    BandsTypes.CALF_LEFT.getKey()).getCircumference()), whichScan);
                    break;
                case CALF_RIGHT:
                    updateValue(compareStat, (float) UnitManager.getValue
                            (mUnit, UnitManager.UnitType.SIZE, userBandsMap.get(
                                    BandsTypes.CALF_RIGHT.getKey()).getCircumference()), whichScan);
                    break;

            }
        }
        // Every stat may have changed, so all rows are rebound.
        notifyDataSetChanged();
    }

    /**
     * Marks one side empty on every stat but keeps the stored values. Binding then shows the
     * placeholder for that side and hides the difference and arrow.
     */
    public void updateEmptyScan(boolean isBefore) {
        for(CompareStat compareStat : mDataset) {
            if(isBefore) {
                compareStat.setEmptyBefore(true);
            } else {
                compareStat.setEmptyAfter(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Any value other than BEFORE writes the after value.
     */
    private void updateValue(CompareStat compareStat, float newValue, CompareStatsManager.CompareScans whichScan) {
        if(whichScan == CompareStatsManager.CompareScans.BEFORE) {
            compareStat.setBeforeValue(newValue);
        } else {
            compareStat.setAfterValue(newValue);
        }
    }

    public interface CompareItemListener{
        void onItemClick(View view, int position);
    }

    /**
     * An inner, non-static class, so that onClick can reach the adapter's listener.
     * ButterKnife.bind fills the annotated fields from the row view.
     */
    public class CompareStatViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.stat_value_before)
        TextView statValueBefore;
        @BindView(R.id.stat_unit_before)
        TextView statUnitBefore;

        @BindView(R.id.stat_name)
        TextView statName;
        @BindView(R.id.stat_difference_value)
        TextView statDifferenceValue;
        @BindView(R.id.stat_difference_unit)
        TextView statDifferenceUnit;

        @BindView(R.id.stat_value_after)
        TextView statValueAfter;
        @BindView(R.id.stat_unit_after)
        TextView statUnitAfter;

        @BindView(R.id.stat_compare_container)
        View container;

        public CompareStatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while a row is being removed or
            // before layout runs after a data change. The listener receives that value unchanged.
            mCompareItemListener.onItemClick(view, getAdapterPosition());
        }
    }
}
