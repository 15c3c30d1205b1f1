/*
 * Lets the user pick a security type for a network entered by hand during OOBE. Each of the four
 * option views passes its own displayed label to the host's setSecurityNetworkResponse, and the
 * back view calls the host's onBackClick. The host must implement OOBE.View, and taps do nothing
 * while the fragment is detached.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;

public class OOBEWiFiOtherNetworkSecurityFragment extends Fragment {

    private OOBE.View mListener;

    public OOBEWiFiOtherNetworkSecurityFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment OOBEWiFiOtherNetworkSecurityFragment.
     */
    public static OOBEWiFiOtherNetworkSecurityFragment newInstance() {
        return new OOBEWiFiOtherNetworkSecurityFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_oobe_other_network_security, container, false);
        // The fragment has no view fields, so bind only attaches the click handlers.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OOBE.View) {
            mListener = (OOBE.View) context;
        } else {
            throw new RuntimeException(context.toString() +
                    " must implement OOBE.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.other_network_back)
    public void onBackClick() {
        if (mListener != null) {
            mListener.onBackClick();
        }
    }

    @OnClick({R.id.other_network_security_noneTv, R.id.other_network_security_wepTv, R.id.other_network_security_wpaTv, R.id.other_network_security_wpa2Tv})
    public void onSelectNetworkSecurity(View view) {
        if (mListener != null) {
            // The host receives the label text itself, not a type id, so the none, WEP, WPA and
            // WPA2 views must be TextViews or the cast throws. The other-network screen's join
            // step maps label text like this back to a type with findByName.
            mListener.setSecurityNetworkResponse(((TextView) view).getText().toString());
        }
    }
}
