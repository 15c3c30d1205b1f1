/*
 * Controls a sliding-up disclosure panel inside an activity. setUI fills the title and description
 * from string resource ids, and the open and close methods expand or collapse the panel.
 * initSlidingPanel hides the panel and disables touch dragging, so the panel then moves only
 * through these calls.
 */
package com.bratanix.android.nakedfit.ui.helpers;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class OOBEDisclosureHelper {

    @BindView(R.id.oobe_sliding_panel)
    SlidingUpPanelLayout mSlidingUpPanelLayout;
    @BindView(R.id.oobe_disclosure_layout_titleTv)
    TextView mTitleTextView;
    @BindView(R.id.oobe_disclosure_layout_descriptionTv)
    TextView mDescriptionTextView;

    private BaseActivity mActivity;

    public OOBEDisclosureHelper(BaseActivity activity) {
        mActivity = activity;
        // The activity's current layout must already contain these ids, otherwise binding throws.
        ButterKnife.bind(this, activity);
    }

    public void setUI(int titleId, int descriptionId) {
        mTitleTextView.setText(mActivity.getText(titleId));
        mDescriptionTextView.setText(mActivity.getText(descriptionId));
    }

    /**
     * No click is bound to this method here, so callers must invoke it themselves.
     */
    public void onOpenClick() {
        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @OnClick(R.id.oobe_disclosure_layout_closeIv)
    public void onCloseClick() {
        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    public void initSlidingPanel() {
        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        mSlidingUpPanelLayout.setClipPanel(false);
        mSlidingUpPanelLayout.setTouchEnabled(false);

    }
}
