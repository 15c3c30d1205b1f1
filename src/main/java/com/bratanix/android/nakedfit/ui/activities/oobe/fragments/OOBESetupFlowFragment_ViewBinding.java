/*
 * Binds the setup flow fragment's Lottie pager, page indicator and Bluetooth/Wi-Fi button, and
 * sends button clicks to onBleWifiButtonClick through ButterKnife's debouncing listener. Unbind
 * clears the fields and detaches that listener, and it can run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

import lv.joaquin.lottieviewpagercomponent.LottiePager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class OOBESetupFlowFragment_ViewBinding implements Unbinder {
    private OOBESetupFlowFragment target;

    private View view2131361883;

    public OOBESetupFlowFragment_ViewBinding(final OOBESetupFlowFragment target, View source) {
        this.target = target;

        View view;
        target.mLottiePager = Utils.findRequiredViewAsType(source, R.id.lottie_view_pager, "field 'mLottiePager'", LottiePager.class);
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPagerIndicator'", ScrollingPagerIndicator.class);
        // The button view is looked up once and used both as the mBleWifiButton field (cast to
        // TextView) and as the click target. A missing id therefore fails both with one message.
        view = Utils.findRequiredView(source, R.id.ble_wifi_button, "field 'mBleWifiButton' and method 'onBleWifiButtonClick'");
        target.mBleWifiButton = Utils.castView(view, R.id.ble_wifi_button, "field 'mBleWifiButton'", TextView.class);
        view2131361883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBleWifiButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        OOBESetupFlowFragment target = this.target;
        // The target is nulled before the fields are cleared, so a repeated call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLottiePager = null;
        target.mPagerIndicator = null;
        target.mBleWifiButton = null;

        view2131361883.setOnClickListener(null);
        view2131361883 = null;
    }
}
