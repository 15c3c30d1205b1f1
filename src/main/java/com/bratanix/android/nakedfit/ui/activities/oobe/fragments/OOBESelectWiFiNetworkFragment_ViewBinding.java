/*
 * Wires the Wi-Fi selection fragment's progress view and network list into its fields. Clicks on
 * the disclosure text and the other-network row go to onDisclosureClick and onOtherClick through
 * ButterKnife's debouncing listener. The two clicked views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBESelectWiFiNetworkFragment_ViewBinding implements Unbinder {
    private OOBESelectWiFiNetworkFragment target;

    private View view2131361834;

    private View view2131362624;

    public OOBESelectWiFiNetworkFragment_ViewBinding(final OOBESelectWiFiNetworkFragment target, View source) {
        this.target = target;

        View view;
        // These lookups throw if an id is absent or has the wrong type, so the layout must contain
        // all four views.
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", LinearLayout.class);
        target.mWifiNetworksRv = Utils.findRequiredViewAsType(source, R.id.wifi_networks, "field 'mWifiNetworksRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.action_text, "method 'onDisclosureClick'");
        view2131361834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDisclosureClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.wifi_other, "method 'onOtherClick'");
        view2131362624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOtherClick();
            }
        });
    }

    @Override
    public void unbind() {
        OOBESelectWiFiNetworkFragment target = this.target;
        // A second call finds target null and throws; the fragment guards against this by nulling
        // its Unbinder after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgress = null;
        target.mWifiNetworksRv = null;

        view2131361834.setOnClickListener(null);
        view2131361834 = null;
        view2131362624.setOnClickListener(null);
        view2131362624 = null;
    }
}
