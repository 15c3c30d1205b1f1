/*
 * Shows TagOption entries in a RecyclerView, each row holding the option's name and icon. The list
 * is fixed at construction and read through getItem on each bind. A tap on a row's container
 * reaches the ItemListener as that row's adapter position; the adapter itself changes nothing on a
 * tap.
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
import com.bratanix.android.nakedfit.domain.model.TagOption;

import java.util.List;

public class TagOptionsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_REGULAR_ITEM = 100;
    private Context mContext;

    public interface ItemListener {
        void onClick(int position);
    }

    private ItemListener mItemListener;

    /**
     * Stored as given rather than copied, so changes to the caller's list show here once the
     * adapter is notified.
     */
    private List<TagOption> mDataset;
    private int mSelectedItemPosition = RecyclerView.NO_POSITION;

    public TagOptionsListAdapter(List<TagOption> myDataset, ItemListener itemClickListener) {
        mDataset = myDataset;
        mItemListener = itemClickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_REGULAR_ITEM:
                // attachToRoot false lets RecyclerView attach the row itself while the row keeps
                // the parent's layout params.
                View regularView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_option, parent, false);
                holder = new TagOptionsListAdapter.RegularHolder(regularView);
                break;
            default:
                // Not reached while getItemViewType returns only TYPE_REGULAR_ITEM.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagOptionsListAdapter.RegularHolder) {
            TagOption item = getItem(position);
            TagOptionsListAdapter.RegularHolder genericViewHolder = (TagOptionsListAdapter.RegularHolder) holder;
            genericViewHolder.name.setText(item.getName());
            // Both name and icon are set on every bind, so a recycled row never keeps an earlier
            // option's content.
            genericViewHolder.icon.setImageDrawable(item.getIcon());

        }
    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return mDataset.size();
    }

    public TagOption getItem(int position) {
        return mDataset.get(position);
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_REGULAR_ITEM;//one type for now, can be changed according to you accessing the data item

    }


    public class RegularHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.icon)
        ImageView icon;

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
