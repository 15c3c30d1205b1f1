/*
 * Shows the scale-alignment step of the scan flow. It has a reminder card that expands over a
 * dimming overlay, plus cancel and continue buttons that forward to the hosting activity. The host
 * must implement ScanInitiation.View; it is captured in onAttach and released in onDetach.
 * onCreateView builds a SingleReminderCardManager from the bound views. Card and overlay clicks
 * drive that manager, while cancel, continue and lost connectivity go to the host.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.SingleReminderCardManager;

public class ScaleAlignFragment extends BaseFragment {

    public static final String TAG = ScaleAlignFragment.class.getSimpleName();

    @BindView(R.id.container)
    RelativeLayout mContainer;
    @BindView(R.id.reminder_card)
    LinearLayout mReminderCard;
    @BindView(R.id.overlay)
    View mOverlay;

    /**
     * Host callback; it is set in onAttach and nulled in onDetach, so code that can run outside
     * that window must check it.
     */
    private ScanInitiation.View mListener;
    /**
     * Built in onCreateView, so the card and overlay handlers depend on the view having been
     * inflated.
     */
    private SingleReminderCardManager mSingleReminderCardManager;

    public static ScaleAlignFragment newInstance() {
        return new ScaleAlignFragment();
    }

    public ScaleAlignFragment() {
        // Required empty public constructor
    }

    @Override
    protected void injectDependencies() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_scale_align, container, false);
        // Fills mContainer, mReminderCard and mOverlay and wires the click methods; this must
        // happen before the manager below reads those fields.
        ButterKnife.bind(this, rootView);

        // Takes the context from mListener, which relies on onAttach having run; the fragment
        // lifecycle calls onAttach before onCreateView.
        mSingleReminderCardManager = new SingleReminderCardManager(mListener.getContext(),
                mContainer,
                mReminderCard,
                mOverlay,
                SingleReminderCardManager.Type.SCALE_ALIGN);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host activity cannot receive the flow
        // callbacks.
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

    @Override
    public boolean shouldFragmentHandleInternetIssues() {
        return true;
    }

    /**
     * Acts only while attached. A connected scanner gets handleNoInternetOnScan; otherwise the
     * connection is terminated.
     */
    @Override
    public void onInternetServiceDisabled() {
        if (mListener != null) {
            if (mListener.isScannerConnected()) {
                mListener.handleNoInternetOnScan();

            } else {
                mListener.terminateConnection();
            }


            // Runs after either branch above and shows the device-no-internet error, using the
            // connectivity message as body and a separate title string.
            mListener.initErrorGenericAfterCancelled(ErrorGenericFragment.ErrorViewType.DEVICE_NO_INTERNET,
                    getString(R.string.scan_flow_error_internet_connectivity),
                    null,
                    "",
                    getString(R.string.scan_flow_error_internet_connectivity_title));

        }
    }

    @OnClick(R.id.reminder_card)
    public void onReminderCardClick() {
        // Passes true to expand; a click on the overlay collapses the card again.
        mSingleReminderCardManager.expand(true);
    }

    @OnClick(R.id.overlay)
    public void onOverlayClick() {
        mSingleReminderCardManager.collapse();
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        // Calls the host without a null check; click callbacks arrive only while the view exists,
        // which lies inside the attached window.
        mListener.cancel(true);
    }

    @OnClick(R.id.continue_bt)
    public void onContinueClick() {
        mListener.initScan();
    }
}
