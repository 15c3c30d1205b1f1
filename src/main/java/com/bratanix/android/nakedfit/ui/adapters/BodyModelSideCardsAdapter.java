/*
 * Shows a list of body-composition key stats as cards in a RecyclerView, one card per KeyStat in
 * the list given to the constructor. updateData and updateUnit change those KeyStat objects in
 * place and then redraw every card, and onBindViewHolder reads them back to fill the header,
 * value, unit and trend arrow. setHideData and setInvisibleCardPosition only change flags that are
 * read during binding, so they take effect on the next bind. Clicks on a card go to the
 * ItemListener with the card's adapter position.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.KeyStat;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.ui.util.UnitUtils;

import java.util.List;

public class BodyModelSideCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // The items to display in your RecyclerView
    private List<KeyStat> mDataset;
    private ItemListener mItemListener;
    public static final int TYPE_REGULAR_ITEM = 100;
    /**
     * Set from the parent in onCreateViewHolder and used by onBindViewHolder for strings,
     * drawables and locale, so binding relies on a holder having been created first.
     */
    private Context mContext;

    /**
     * -1 matches no adapter position, so by default every card is visible. A matching position
     * keeps its layout space but hides its container.
     */
    private int mInvisibleCardPosition = -1;
    /**
     * When true, bound cards show placeholder text instead of values.
     */
    private boolean mHideData = false;

    public BodyModelSideCardsAdapter(List<KeyStat> mDataset, ItemListener itemlistener)
    {
        this.mDataset = mDataset;
        this.mItemListener = itemlistener;
    }

    public void setHideData(boolean hideData) {
        this.mHideData = hideData;
    }

    /**
     * Copies the current scan's value into each matching stat and records the trend against the
     * last scan. Float.compare gives the sign, and -2 means there is no earlier scan. For example,
     * a body fat of 20.5 now against 21.0 before compares negative, which the binder shows as a
     * down arrow. Stat types other than these four are left untouched.
     */
    public void updateData(@NonNull Scan currentScan, @Nullable Scan lastScan) {

        for (KeyStat keyStat : mDataset) {
            switch (keyStat.getType()) {
                case BODY_FAT:
                    keyStat.setContent(currentScan.getBfp());
                    if (lastScan != null) {
                        keyStat.setUpDownIndex(Float.compare(currentScan.getBfp(), lastScan.getBfp()));
                    } else {
                        keyStat.setUpDownIndex(-2);
                    }
                    break;
                case WEIGHT:
                    keyStat.setContent(currentScan.getWeight());
                    if (lastScan != null) {
                        keyStat.setUpDownIndex(Float.compare(currentScan.getWeight(), lastScan.getWeight()));
                    } else {
                        keyStat.setUpDownIndex(-2);
                    }
                    break;
                case LEAN_MASS:
                    keyStat.setContent(currentScan.getLeanMass());
                    if (lastScan != null) {
                        keyStat.setUpDownIndex(Float.compare(currentScan.getLeanMass(), lastScan.getLeanMass()));
                    } else {
                        keyStat.setUpDownIndex(-2);
                    }
                    break;
                case FAT_MASS:
                    keyStat.setContent(currentScan.getFatMass());
                    if (lastScan != null) {
                        keyStat.setUpDownIndex(Float.compare(currentScan.getFatMass(), lastScan.getFatMass()));
                    } else {
                        keyStat.setUpDownIndex(-2);
                    }
                    break;
                default:
                    break;
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Sets one unit string on the weight, lean mass and fat mass stats, while body fat keeps
     * whatever unit it already has. Stored values are not converted here. Conversion happens only
     * when binding.
     */
    public void updateUnit(String units) {

        for (KeyStat keyStat : mDataset) {
            switch (keyStat.getType()) {
                case WEIGHT:
                    keyStat.setUnit(units);
                    break;
                case LEAN_MASS:
                    keyStat.setUnit(units);
                    break;
                case FAT_MASS:
                    keyStat.setUnit(units);
                    break;
                default:
                    break;
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Only stores the position, so the change shows once the cards are bound again.
     */
    public void setInvisibleCardPosition(int invisibleCardPosition) {
        mInvisibleCardPosition = invisibleCardPosition;
    }

    public class RegularHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.card_container) RelativeLayout container;
        @BindView(R.id.header) TextView header;
        @BindView(R.id.arrow) ImageView arrow;
        @BindView(R.id.content) TextView content;
        @BindView(R.id.unit) TextView unit;

        public RegularHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
           // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an item is being
           // removed, and that value is passed on unchanged.
           mItemListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case TYPE_REGULAR_ITEM:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_side_body_model_card, parent, false);

                return new RegularHolder(view);
            default:
                // getItemViewType always returns TYPE_REGULAR_ITEM, so this branch is reached only
                // if that method changes.
                throw new RuntimeException("there is no type that matches the type "
                        + viewType
                        + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RegularHolder) {
            KeyStat keyStat = getItem(position);
            RegularHolder regularHolder = (RegularHolder) holder;

            regularHolder.header.setText(mContext.getString(keyStat.getType().getId()));

            // INVISIBLE rather than GONE keeps the arrow's space, so the card layout does not
            // shift when data is hidden.
            if (mHideData)
            {
                regularHolder.unit.setText("");
                regularHolder.content.setText("- - -");
                regularHolder.arrow.setVisibility(View.INVISIBLE);
            } else
            {
                regularHolder.arrow.setVisibility(View.VISIBLE);
                switch (keyStat.getUpDownIndex()) {
                    case -1:
                        regularHolder.arrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_down));
                        break;
                    case 0:
                        regularHolder.arrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_flat));
                        break;
                    case 1:
                        regularHolder.arrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_up));
                        break;
                    // With no earlier scan the arrow is hidden. This case falls through to
                    // default, which does nothing more.
                    case -2:
                        regularHolder.arrow.setVisibility(View.INVISIBLE);
                    default:
                        break;
                }

                regularHolder.unit.setText(keyStat.getUnit());
                // Values are formatted with one decimal in the device locale. Only the exact unit
                // "lbs" passes the stored value through UnitUtils.getLbsFromKilograms first, so a
                // content of 70.0 with unit "kg" shows as "70.0".
                if (keyStat.getUnit().equals("lbs")) {
                    regularHolder.content.setText(String.format(mContext.getResources().getConfiguration().locale,"%.1f", UnitUtils.getLbsFromKilograms(keyStat.getContent())));
                } else {
                    regularHolder.content.setText(String.format(mContext.getResources().getConfiguration().locale,"%.1f", keyStat.getContent()));
                }
            }

            // Set on every bind, so a recycled holder becomes visible again once it is no longer
            // at the hidden position.
            regularHolder.container.setVisibility(mInvisibleCardPosition != position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public KeyStat getItem(int position) {
        return mDataset.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_REGULAR_ITEM;
    }

    public interface ItemListener {
        void onItemClick(View view, int position);
    }
}
