/*
 * Lists scanned WiFi networks by SSID, each row with a status icon. The network whose SSID equals
 * the connected name shows a done mark, and every other network shows a signal icon chosen from
 * its strength type. setConnected and clearData change the adapter's state, then redraw every row.
 * Row taps reach the ItemListener as an adapter position. Icons are loaded through mContext, which
 * onCreateViewHolder sets before any bind.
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
import com.bratanix.android.nakedfit.ble.domain.model.WifiNetwork;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.List;

public class WifiNetworksListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_REGULAR_ITEM = 100;
    private Context mContext;
    public interface ItemListener {
        void onClick(int position);
    }

    private ItemListener mItemListener;
    /**
     * SSID of the connected network; it is compared with equals on each bind, so it must not be
     * null.
     */
    private String mConnected = "";

    /**
     * The same list object the constructor received.
     */
    private List<WifiNetwork> mDataset;

    public WifiNetworksListAdapter(List<WifiNetwork> myDataset, ItemListener itemClickListener) {
        mDataset = myDataset;
        mItemListener = itemClickListener;

    }

    /**
     * Redraws all rows, because the done mark may move from one row to another.
     */
    public void setConnected(String connected) {
        this.mConnected = connected;
        notifyDataSetChanged();
    }

    public void clearData() {
        // Empties the list object in place, so the list the caller passed to the constructor is
        // emptied too.
        mDataset.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Bind reads mContext to load icons. RecyclerView creates a holder before binding it, so
        // mContext is set by then.
        mContext = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_REGULAR_ITEM:
                View regularView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_network, parent, false);
                holder = new WifiNetworksListAdapter.RegularHolder(regularView);
                break;
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WifiNetworksListAdapter.RegularHolder) {
            WifiNetwork item = getItem(position);
            WifiNetworksListAdapter.RegularHolder genericViewHolder = (WifiNetworksListAdapter.RegularHolder) holder;
            genericViewHolder.name.setText(item.getNetworkSSID());

            // The connected check wins over signal strength: a connected network shows the done
            // icon whatever its strength type.
            if (mConnected.equals(item.getNetworkSSID())) {
                genericViewHolder.mWifiStatusImageView.setImageDrawable(UIUtils.getDrawable(mContext, R.drawable.ic_done_blue));
            } else {
                // Signal strength types: 80 = poor, 79 = medium, 67 = full
                switch (item.getSignalStrengthType()) {
                    // For example, a network with type 79 that is not connected gets the medium
                    // icon.
                    case 80:
                        genericViewHolder.mWifiStatusImageView.setImageDrawable(UIUtils.getDrawable(mContext, R.drawable.ic_wi_fi_low));
                        break;
                    case 79:
                        genericViewHolder.mWifiStatusImageView.setImageDrawable(UIUtils.getDrawable(mContext, R.drawable.ic_wi_fi_medium));
                        break;
                    case 67:
                        genericViewHolder.mWifiStatusImageView.setImageDrawable(UIUtils.getDrawable(mContext, R.drawable.ic_wi_fi_full));
                        break;
                }
            }

        }
    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return mDataset.size();
    }

    public WifiNetwork getItem(int position) {
        return mDataset.get(position);
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_REGULAR_ITEM;//one type for now, can be changed according to you accessing the data item

    }


    public class RegularHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.wifi_status)
        ImageView mWifiStatusImageView;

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
