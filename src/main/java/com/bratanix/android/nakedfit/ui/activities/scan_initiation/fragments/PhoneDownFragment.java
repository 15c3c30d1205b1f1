/*
 * Shows a screen with a collapsible reminder card and a cancel action on top of a host activity
 * that must implement ScanInitiation.View. onAttach stores the host. onCreateView inflates the
 * layout, binds its views with ButterKnife and builds a SingleReminderCardManager from the host
 * context and those views. The click handlers then expand or collapse the card through that
 * manager, or ask the host to cancel. The manager is built from mListener, so onAttach must have
 * run before onCreateView, which the fragment lifecycle ensures.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.SingleReminderCardManager;

public class PhoneDownFragment extends Fragment {
    public static final String TAG = "PhoneDownFragment";

    /**
     * Host activity, set in onAttach and cleared in onDetach; onCreateView and onCancelClick
     * dereference it, so they rely on the fragment being attached.
     */
    private ScanInitiation.View mListener;
    private SingleReminderCardManager mSingleReminderCardManager;

    @BindView(R.id.reminder_card)
    LinearLayout mReminderCard;

    @BindView(R.id.overlay)
    View mOverlay;
    @BindView(R.id.container)
    RelativeLayout mContainer;

    public PhoneDownFragment() {
    }

    public static PhoneDownFragment newInstance() {
        return new PhoneDownFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_down, container, false);
        ButterKnife.bind(this, view);
        // Uses mListener and all three bound views, so it has to come after ButterKnife.bind; the
        // POSE type is handed to the manager as is.
        mSingleReminderCardManager = new SingleReminderCardManager(mListener.getContext(), mContainer, mReminderCard, mOverlay, SingleReminderCardManager.Type.POSE);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here makes a host without the interface crash as soon as the fragment attaches,
        // not later at the first click.
        if (context instanceof ScanInitiation.View) {
            mListener = (ScanInitiation.View) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ScanInitiation.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.card_container)
    public void onReminderCardClick() {
        // Tapping the card expands it through the manager, passing false to expand.
        mSingleReminderCardManager.expand(false);
    }

    @OnClick(R.id.overlay)
    public void onOverlayClick() {
        // Tapping the overlay collapses the card again.
        mSingleReminderCardManager.collapse();
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        // Passes true to the host's cancel.
        mListener.cancel(true);
    }
}
