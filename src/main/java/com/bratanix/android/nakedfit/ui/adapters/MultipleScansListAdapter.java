/*
 * Shows scans in a RecyclerView, with one row per scan that displays its creation time. Every row
 * uses the same view type. onCreateViewHolder inflates a row, and RegularHolder binds its time
 * label through ButterKnife. onBindViewHolder fills that label from the scan at the row's
 * position. A tap on a row's container passes the holder's adapter position to the ItemListener
 * given at construction.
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
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.ui.util.DateUtils;

import java.util.ArrayList;

public class MultipleScansListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_REGULAR_ITEM = 100;

    private Context mContext;
    /**
     * The caller's list is stored as passed, so getItemCount and getItem read that same list.
     */
    private ArrayList<Scan> mDataset;
    private ItemListener mItemListener;

    public MultipleScansListAdapter(ArrayList<Scan> items, ItemListener listener) {
        mDataset = items;
        mItemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        RecyclerView.ViewHolder viewHolder;

        View v;

        switch (viewType) {
            case TYPE_REGULAR_ITEM:
                v = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.item_multiple_scans, parent, false);
                viewHolder = new RegularHolder(v);
                break;
            default:
                // Any viewType other than TYPE_REGULAR_ITEM fails fast. getItemViewType returns
                // only that type, so this branch runs only if the two fall out of step.
                throw new RuntimeException("there is no type that matches the type " +
                                                   viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RegularHolder) {
            // The pattern matches strings such as 2020-03-05T14:07:09.000Z, where the final Z is
            // matched as a literal letter. The parsed date is then passed to
            // DateUtils.getTime12Hours.
            Scan item = getItem(position);
            (((RegularHolder) holder).time).setText(DateUtils.getTime12Hours(
                    DateUtils.getDateFromDateFormat(item.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public Scan getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mDataset.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_REGULAR_ITEM;
    }

    public interface ItemListener {

        void onScanSelected(int position);
    }

    public class RegularHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time) TextView time;

        public RegularHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.container) public void onContainerClick() {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a removal is still
            // pending in the layout, and that value is passed on unchanged.
            mItemListener.onScanSelected(getAdapterPosition());
        }
    }
}
