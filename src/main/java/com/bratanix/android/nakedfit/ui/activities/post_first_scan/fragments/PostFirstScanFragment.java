package com.bratanix.android.nakedfit.ui.activities.post_first_scan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.post_first_scan.PostFirstScan;

/**
 * One slide of the post-first-scan pager: a title and a description, and, when asked for, a
 * button to the Facebook group that the host activity opens.
 */
public class PostFirstScanFragment extends Fragment {

    private static final String ARG_TITLE = "ArgTitle";
    private static final String ARG_DESCRIPTION = "ArgDescription";
    private static final String ARG_SHOW_FACEBOOK = "ArgShowFacebook";

    /**
     * The string resources and the flag travel in the arguments bundle, so they survive the
     * framework recreating the fragment.
     */
    public static PostFirstScanFragment newInstance(int titleRes, int descriptionRes, boolean showFacebook) {
        PostFirstScanFragment fragment = new PostFirstScanFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleRes);
        args.putInt(ARG_DESCRIPTION, descriptionRes);
        args.putBoolean(ARG_SHOW_FACEBOOK, showFacebook);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_first_scan, container, false);
        ((TextView) view.findViewById(R.id.post_first_scan_title)).setText(getArguments().getInt(ARG_TITLE));
        ((TextView) view.findViewById(R.id.post_first_scan_description)).setText(getArguments().getInt(ARG_DESCRIPTION));
        View facebookButton = view.findViewById(R.id.post_first_scan_facebook);
        facebookButton.setVisibility(getArguments().getBoolean(ARG_SHOW_FACEBOOK) ? View.VISIBLE : View.GONE);
        facebookButton.setOnClickListener(v -> ((PostFirstScan.View) getActivity()).onFacebookGroupClick());
        return view;
    }
}
