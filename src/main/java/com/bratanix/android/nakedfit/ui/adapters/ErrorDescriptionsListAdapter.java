/*
 * Lists scanner error descriptions in a RecyclerView using one row layout, with the selected entry
 * in bold. setSelectedItem only stores the index. onBindViewHolder compares each bound position
 * against it, so the change appears on rows as they are next bound, for example after the caller
 * notifies the adapter.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.ScannerError;

import java.util.List;

public class ErrorDescriptionsListAdapter extends RecyclerView.Adapter {

    private List<ScannerError> mDataset;
    private Context mContext;

    /**
     * getItemViewType returns this for every position. The default branch in onCreateViewHolder is
     * therefore reached only when the two disagree.
     */
    public static final int TYPE_REGULAR_ITEM = 100;
    /**
     * Starts at 0, so the first row is bold until another position is set. A position outside the
     * list bolds no row.
     */
    private int mSelectedItemPosition = 0;

    public ErrorDescriptionsListAdapter(List<ScannerError> dataset) {
        mDataset = dataset;
    }

    public void setSelectedItem(int selectedItemPosition) {
        mSelectedItemPosition = selectedItemPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        switch (viewType){
            case TYPE_REGULAR_ITEM:
                View regularCard = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_error_description, parent, false);
                return new RegularHolder(regularCard);

            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof RegularHolder){
            ScannerError scannerError = getItem(position);
            RegularHolder regularHolder = (RegularHolder) holder;
            regularHolder.text.setText(scannerError.getDescription());

            if(position == mSelectedItemPosition) {
                // Both typefaces are set explicitly, because a recycled holder keeps the previous
                // row's style.
                regularHolder.text.setTypeface(null, Typeface.BOLD);
            } else {
                regularHolder.text.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public ScannerError getItem(int i) {
        return mDataset.get(i);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_REGULAR_ITEM;
    }

    public class RegularHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView text;

        public RegularHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
