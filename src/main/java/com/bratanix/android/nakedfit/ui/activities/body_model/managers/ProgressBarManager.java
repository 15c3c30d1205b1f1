/*
 * Drives a scan progress banner made of views bound from the host activity: a container, a
 * processing container, a title, a step counter, a description and a close icon. The constructor
 * binds the views and applies the colour scheme for the screen type. start makes the banner
 * visible, and only while it is visible do updateState and setError rewrite its texts. The last
 * state passed to updateState is kept so setError can pick a matching error message, and hide
 * clears the visible and errored flags. Taps on the banner and on the close icon are forwarded to
 * the listener.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.managers;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class ProgressBarManager {

    /**
     * Denominator of the step counter; updateState formats it together with step numbers 1 to 4,
     * so PROCESSING formats the pair (2, 4).
     */
    private static final int STEPS_NUMBER = 4;
    // --- Current step of the scan process
    public enum ProgressBarState {
        CHECKING_YOUR_POSE,
        PROCESSING,
        UPLOADING,
        DOWNLOADING,
        /**
         * updateState has no case for ERROR: passing it stores the state and hides the close icon
         * but leaves every text unchanged, and setError then keeps the texts as well.
         */
        ERROR,
        READY_TO_VIEW
    }

    /**
     * Selects the banner's colour scheme in initUI and the styling applied by start and
     * READY_TO_VIEW; only BODY_MODEL shows the close icon from the start.
     */
    public enum CurrentScreenType {
        BODY_MODEL,
        POST_FIRST_SCAN
    }

    // --- BINDINGS
    @BindView(R.id.progress_bar_container) RelativeLayout mProgressBarContainer;
    @BindView(R.id.scan_progress_processing_container) LinearLayout mProgressBarProcessingContainer;
    @BindView(R.id.progress_bar_text) TextView mProgressBarText;
    @BindView(R.id.progress_bar_step_number) TextView mProgressBarStepNumber;
    @BindView(R.id.progress_bar_description) TextView mProgressBarDescription;
    @BindView(R.id.progress_bar_close) ImageView mProgressBarClose;

    // --- ATTRIBUTES
    private Activity mActivity;
    /**
     * May be null; both click handlers check for null before forwarding.
     */
    private ProgressBarScanListener mListener;
    /**
     * Starts as PROCESSING, so a setError called before any updateState shows the processing error
     * text.
     */
    private ProgressBarState mCurrentState = ProgressBarState.PROCESSING;
    private CurrentScreenType mCurrentScreenType;
    /**
     * Gates start, updateState and setError; calls to updateState or setError while hidden are
     * dropped, not queued.
     */
    private boolean mIsVisible = false ;
    private boolean mIsErrored = false ;

    public ProgressBarManager(final Activity activity,
                              ProgressBarScanListener listener,
                              CurrentScreenType currentScreenType) {
        mActivity = activity;
        // Binding has to come before initUI, which writes to the bound views; the views are looked
        // up in the activity's window, so the activity's content view must already be set.
        ButterKnife.bind(this, mActivity);
        mListener = listener;
        mCurrentScreenType = currentScreenType;
        initUI();
    }

    private void initUI() {
        // In POST_FIRST_SCAN the close icon is hidden and all three texts turn white on the blue
        // container; BODY_MODEL keeps the layout's text colours and only changes the background.
        if (mCurrentScreenType == CurrentScreenType.BODY_MODEL){
            mProgressBarClose.setVisibility(View.VISIBLE);
            mProgressBarContainer.setBackgroundColor(UIUtils.getColorFromRes(mActivity, R.color.pearl));
        } else if (mCurrentScreenType == CurrentScreenType.POST_FIRST_SCAN){
            int textColor = UIUtils.getColorFromRes(mActivity, R.color.white);
            mProgressBarClose.setVisibility(View.GONE);

            mProgressBarContainer.setBackgroundColor(UIUtils.getColorFromRes(mActivity, R.color.item_blue));
            mProgressBarText.setTextColor(textColor);
            mProgressBarStepNumber.setTextColor(textColor);
            mProgressBarDescription.setTextColor(textColor);
        }
    }

    public ProgressBarState getCurrentState() {
        return mCurrentState;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public boolean isErrored() {
        return mIsErrored;
    }

    public void start() {
        // Only the first call after construction or a hide has any effect; repeat calls leave the
        // current texts and styling alone.
        if (!isVisible()){
            mIsVisible = true;
            mProgressBarContainer.setVisibility(View.VISIBLE);
            mProgressBarProcessingContainer.setVisibility(View.VISIBLE);
            // Restores the black title and regular description typeface, undoing the blue title
            // and italic typeface that READY_TO_VIEW applies on this screen type.
            if (this.mCurrentScreenType == CurrentScreenType.BODY_MODEL) {
                mProgressBarText.setTextColor(UIUtils.getColorFromRes(mActivity, R.color.black));
                Typeface description = UIUtils.getTypefaceFromFont(mActivity, mActivity.getAssets(), R.string.maison_neue_app_book);
                mProgressBarDescription.setTypeface(description);
            }
        }
    }

    public void updateState(ProgressBarState state, int progress) {
        if (isVisible()) {
            this.mCurrentState = state;
            // The close icon is hidden for every state and shown again only for DOWNLOADING and
            // READY_TO_VIEW.
            mProgressBarClose.setVisibility(View.GONE);

            switch (state) {
                case CHECKING_YOUR_POSE:
                    mProgressBarText.setText(mActivity.getString(R.string.body_model_scan_checking_for_movement));
                    mProgressBarStepNumber.setText(String.format(mActivity.getString(R.string.body_model_scan_progress_step_number), 1, STEPS_NUMBER));
                    mProgressBarDescription.setText(mActivity.getString(R.string.body_model_scan_checking_for_movement_sub));
                    break;
                // progress is used only as the description's format argument in PROCESSING,
                // UPLOADING and DOWNLOADING; for example PROCESSING with progress 40 gives the
                // step pair (2, 4) and a description formatted with 40.
                case PROCESSING:
                    mProgressBarText.setText(mActivity.getString(R.string.body_model_scan_processing));
                    mProgressBarStepNumber.setText(String.format(mActivity.getString(R.string.body_model_scan_progress_step_number), 2, STEPS_NUMBER));
                    mProgressBarDescription.setText(String.format(mActivity.getString(R.string.body_model_scan_progress_description_processing), progress));
                    break;
                case UPLOADING:
                    mProgressBarText.setText(mActivity.getString(R.string.body_model_scan_uploading));
                    mProgressBarStepNumber.setText(String.format(mActivity.getString(R.string.body_model_scan_progress_step_number), 3, STEPS_NUMBER));
                    mProgressBarDescription.setText(String.format(mActivity.getString(R.string.body_model_scan_progress_description_processing), progress));
                    break;
                case DOWNLOADING:
                    mProgressBarClose.setVisibility(View.VISIBLE);
                    mProgressBarText.setText(mActivity.getString(R.string.body_model_scan_downloading));
                    mProgressBarStepNumber.setText(String.format(mActivity.getString(R.string.body_model_scan_progress_step_number), 4, STEPS_NUMBER));
                    mProgressBarDescription.setText(String.format(mActivity.getString(R.string.body_model_scan_progress_description_processing), progress));
                    break;
                case READY_TO_VIEW:
                    mProgressBarClose.setVisibility(View.VISIBLE);

                    if (mCurrentScreenType == CurrentScreenType.BODY_MODEL){
                        mProgressBarText.setTextColor(UIUtils.getColorFromRes(mActivity, R.color.blue_button));
                        Typeface description = UIUtils.getTypefaceFromFont(mActivity, mActivity.getAssets(), R.string.maison_neue_app_book_italic);
                        mProgressBarDescription.setTypeface(description);
                        mProgressBarText.setText(mActivity.getString(R.string.body_model_scan_progress_finished));
                    } else {
                        mProgressBarText.setTextColor(UIUtils.getColorFromRes(mActivity, R.color.white));
                        mProgressBarText.setText(mActivity.getString(R.string.body_model_scan_fsf_progress_finished));
                    }
                    // The counter is blanked because the finished state has no step number.
                    mProgressBarStepNumber.setText("");

                    mProgressBarDescription.setText(mActivity.getString(R.string.body_model_scan_progress_finished_tap));
                    break;
            }
        }
    }

    public void setError() {
        if (isVisible()) {
            // The flag stays set until hide; a later updateState rewrites the texts but does not
            // clear it.
            mIsErrored = true;
            mProgressBarClose.setVisibility(View.VISIBLE);

            // Picks the message from the last state passed to updateState; READY_TO_VIEW and ERROR
            // keep their current texts, though the flag and close icon are still set.
            switch (mCurrentState) {
                case CHECKING_YOUR_POSE:
                    mProgressBarText.setText(mActivity.getString(R.string.body_model_scan_progress_error_checking_for_movement));
                    mProgressBarStepNumber.setText("");
                    mProgressBarDescription.setText(mActivity.getString(R.string.body_model_scan_progress_error_description));
                    break;
                case PROCESSING:
                    mProgressBarText.setText(mActivity.getString(R.string.body_model_scan_progress_error_processing));
                    mProgressBarStepNumber.setText("");
                    mProgressBarDescription.setText(mActivity.getString(R.string.body_model_scan_progress_error_description));
                    break;
                case UPLOADING:
                    mProgressBarText.setText(mActivity.getString(R.string.body_model_scan_progress_error_uploading));
                    mProgressBarStepNumber.setText("");
                    mProgressBarDescription.setText(mActivity.getString(R.string.body_model_scan_progress_error_description));
                    break;
                case DOWNLOADING:
                    mProgressBarText.setText(mActivity.getString(R.string.body_model_scan_progress_error_downloading));
                    mProgressBarStepNumber.setText("");
                    mProgressBarDescription.setText(mActivity.getString(R.string.body_model_scan_progress_error_download_description));
                    break;
                case READY_TO_VIEW:
                case ERROR:
                    break;
            }
        }
    }

    /**
     * Bound to a tap on the whole container; with no listener the tap is ignored.
     */
    @OnClick(R.id.progress_bar_container)
    public void onProgressBarClick() {
        if (mListener != null){
            mListener.onProgressBarClick();
        }
    }

    /**
     * This does not hide the banner itself; it stays up until hide is called.
     */
    @OnClick(R.id.progress_bar_close)
    public void onProgressBarCloseClick(){
        if (mListener != null){
            mListener.hideProgressBarScan();
        }
    }

    // -- HIDE
    public void hide() {
        // mCurrentState is not reset here, so a setError after the next start, with no updateState
        // in between, reports the state from before the hide.
        if (mIsVisible){
            mIsVisible = false;
            mIsErrored = false;
            mProgressBarContainer.setVisibility(View.GONE);
        }
    }

    // --- INTERFACE
    public interface ProgressBarScanListener {
        void hideProgressBarScan();
        void onProgressBarClick();
    }

}
