/*
 * Lists security type names as text rows and marks the row whose text equals the selected string
 * with a check. The selection is held as item text rather than a position, so rows are matched by
 * equality on each bind. Taps reach the ItemListener as an adapter position, and the adapter does
 * not change the selection on a tap.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;

import java.util.List;

public class SecurityTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_REGULAR_ITEM = 100;
    private Context mContext;

    public interface ItemListener {
        void onClick(int position);
    }

    private ItemListener mItemListener;
    /**
     * Text of the selected type, starting as "None"; it must not be null, because bind calls
     * equals on it.
     */
    private String mSelected = "None";

    private List<String> mDataset;

    public SecurityTypesAdapter(List<String> myDataset, ItemListener itemClickListener) {
        mDataset = myDataset;
        mItemListener = itemClickListener;

    }

    /**
     * Does not refresh rows; the new check shows only after the list is rebound, e.g. after
     * notifyDataSetChanged.
     */
    public void setSelected(String selected) {
        this.mSelected = selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_REGULAR_ITEM:
                // attachToRoot false lets RecyclerView attach the row later while the row keeps
                // the parent's layout params.
                View regularView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_security_type, parent, false);
                holder = new SecurityTypesAdapter.RegularHolder(regularView);
                break;
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SecurityTypesAdapter.RegularHolder) {
            String item = getItem(position);
            SecurityTypesAdapter.RegularHolder genericViewHolder = (SecurityTypesAdapter.RegularHolder) holder;
            genericViewHolder.name.setText(item);
            // GONE takes the check out of the layout for unselected rows. If two items share the
            // selected text, both show the check.
            genericViewHolder.check.setVisibility((mSelected.equals(item)) ? View.VISIBLE : View.GONE);

        }
    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return mDataset.size();
    }

    public String getItem(int position) {
        return mDataset.get(position);
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_REGULAR_ITEM;//one type for now, can be changed according to you accessing the data item

    }


    public class RegularHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.check)
        ImageView check;

        public RegularHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.container)
        public void onContainerClick() {
            // May pass NO_POSITION (-1) while an adapter update is pending.
            mItemListener.onClick(getAdapterPosition());
        }
    }
}
