/*
 * Shows BaseScanner devices in a RecyclerView, one row per scanner with its name, a progress
 * spinner for the row being connected and a check mark for the selected row. The adapter keeps two
 * positions, selected and connecting, which outside code sets and which each bind compares with
 * the row's position. A tap on a row reaches the ItemListener as an adapter position; the adapter
 * does not change its selection on a tap. setDataset swaps the whole list and redraws every row.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;

import java.util.List;

public class ScannersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_REGULAR_ITEM = 100;
    private Context mContext;

    private List<BaseScanner> mDataset;
    /**
     * Position that shows the check mark, or NO_POSITION for none; setting it through
     * setSelectedItemPosition does not refresh any row.
     */
    private int mSelectedItemPosition = RecyclerView.NO_POSITION;
    /**
     * Position that shows the progress spinner; like the selection, setting it does not refresh
     * rows by itself.
     */
    private int mConnectingItemPosition = RecyclerView.NO_POSITION;
    private ItemListener mItemListener;

    public interface ItemListener {
        void onClick(int position);
    }

    public ScannersListAdapter(List<BaseScanner> myDataset, ItemListener itemClickListener) {
        mDataset = myDataset;
        mItemListener = itemClickListener;
    }

    public void setDataset(List<BaseScanner> dataset) {
        mDataset = dataset;
        notifyDataSetChanged();
    }

    /**
     * Clears the selection but redraws only the given row, so the caller must pass the position
     * that was selected, e.g. 3, or that row keeps its check mark.
     */
    public void removeSelected(int previousSelectedPosition) {
        mSelectedItemPosition = RecyclerView.NO_POSITION;
        notifyItemChanged(previousSelectedPosition);
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        mSelectedItemPosition = position;
    }

    public void setConnectingItemPosition(int position) {
        mConnectingItemPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept. Inflating with attachToRoot false lets RecyclerView attach
        // the row itself while the row still takes layout params from the parent.
        mContext = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_REGULAR_ITEM:
                View regularView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scanner, parent, false);
                holder = new ScannersListAdapter.RegularHolder(regularView);
                break;
            default:
                // Not reached while getItemViewType returns only TYPE_REGULAR_ITEM; a new view
                // type needs its own case here.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ScannersListAdapter.RegularHolder) {
            BaseScanner item = getItem(position);
            String name = item.getBLEDevice().getName();
            // Name fallback order: the scanner's BLE name, then the system Bluetooth device name,
            // then a fixed label when both are null or empty.
            if (TextUtils.isEmpty(name)) {
                name = item.getBLEDevice().getBluetoothDevice().getName();
                if (TextUtils.isEmpty(name))
                    name = "Unnamed Scanner";
            }
            ScannersListAdapter.RegularHolder genericViewHolder = (ScannersListAdapter.RegularHolder) holder;
            genericViewHolder.name.setText(name);

            // INVISIBLE rather than GONE keeps the space for the spinner and check reserved, so
            // the row's layout does not change when they appear.
            genericViewHolder.progress.setVisibility((mConnectingItemPosition == position) ? View.VISIBLE : View.INVISIBLE);
            genericViewHolder.check.setVisibility((mSelectedItemPosition == position) ? View.VISIBLE : View.INVISIBLE);
            genericViewHolder.setData(position);
        }
    }


    @Override
    public int getItemCount() {
        // A null dataset counts as empty, though getItem still needs a non-null list.
        return (mDataset != null) ? mDataset.size() : 0;
    }

    public BaseScanner getItem(int position) {
        return mDataset.get(position);
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_REGULAR_ITEM;//one type for now, can be changed according to you accessing the data item
    }


    public class RegularHolder extends RecyclerView.ViewHolder {

        @BindDrawable(R.drawable.bg_options_field_empty)
        Drawable mLastOptionFieldDrawable;
        @BindDrawable(R.drawable.bg_options_field)
        Drawable mOptionFieldDrawable;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.check)
        ImageView check;
        @BindView(R.id.container)
        LinearLayout container;

        public RegularHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setData(int position) {
            // getItemCount here is the outer adapter's. With 3 scanners, position 2 gets
            // mLastOptionFieldDrawable, and positions 0 and 1 get mOptionFieldDrawable.
            container.setBackground((position == getItemCount() - 1) ? mLastOptionFieldDrawable : mOptionFieldDrawable);
        }

        @OnClick(R.id.container)
        public void onContainerClick() {
            // getAdapterPosition can return NO_POSITION (-1) while an adapter update is pending,
            // so the listener may receive -1.
            mItemListener.onClick(getAdapterPosition());
        }
    }
}
