/*
 * Shows a tip dialog whose title, image and three tip lines are picked by a TipType. The caller
 * sets the type with setDialogType before showing it. onCreateView then removes the window title
 * and background, inflates the layout, binds the views with ButterKnife and fills them in
 * setDataInView. The type is written to the instance state bundle, so a dialog rebuilt after
 * recreation gets it back before its views are filled. Tapping the close view dismisses the
 * dialog, and it can also be cancelled.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;

public class ScaleAlignTipDialogFragment extends DialogFragment implements ScaleAlignTipDialogListner{

    public static final String TAG = ScaleAlignTipDialogFragment.class.getSimpleName();

    /**
     * Bundle key under which onSaveInstanceState stores mTipType and onCreateView reads it back.
     */
    private static final String STATE_TIP_TYPE = "tip_type";

    /**
     * Each constant picks one title, drawable and set of three tip strings in setDataInView; a
     * constant with no case there leaves the views showing the layout's own contents.
     */
    public enum TipType {
        CLOTHING,
        HAIR,
        SCALE,
        POSE
    }

    private Context mContext;
    /**
     * Must be non-null by the time onCreateView runs, either set through setDialogType or restored
     * from saved state; setDataInView switches on it, and switching on null throws
     * NullPointerException.
     */
    private TipType mTipType;

    @BindView(R.id.title) TextView mTitleTv;
    @BindView(R.id.image) ImageView mImageIv;
    @BindView(R.id.first_tip) TextView mFirstTipTv;
    @BindView(R.id.second_tip) TextView mSecondTipTv;
    @BindView(R.id.third_tip) TextView mThirdTipTv;

    protected ScaleAlignTipDialogListner mDialogListener;

    public ScaleAlignTipDialogFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // requestFeature only takes effect before the window's content is set, so it runs here,
        // before the inflated view is handed back to the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A transparent window background removes the default dialog frame, so only what the
        // layout draws is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCancelable(true);

        View view = inflater.inflate(R.layout.dialog_scale_align_tip, container, false);

        // Kept for the ContextCompat.getDrawable calls in setDataInView.
        mContext = inflater.getContext();

        // After recreation this is a new instance whose field is null, so the type comes from the
        // bundle; a type set on this instance through setDialogType takes priority over the saved
        // one.
        if (mTipType == null && savedInstanceState != null) {
            mTipType = (TipType) savedInstanceState.getSerializable(STATE_TIP_TYPE);
        }

        // Binding must come before setDataInView, which writes into the bound views.
        ButterKnife.bind(this, view);

        setDataInView();

        return view;

    }

    public void setDialogListener(ScaleAlignTipDialogListner listener) {
        mDialogListener = listener;
    }

    public void setDialogType(TipType tipType) {
        mTipType = tipType;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_TIP_TYPE, mTipType);
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        dismiss();
    }

    private void setDataInView() {
        switch (mTipType) {
            case CLOTHING:
                mTitleTv.setText(getString(R.string.scale_align_tip_dialog_clothing_title));
                mImageIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_clothes));
                mFirstTipTv.setText(getString(R.string.scale_align_tip_dialog_clothing_1));
                mSecondTipTv.setText(getString(R.string.scale_align_tip_dialog_clothing_2));
                mThirdTipTv.setText(getString(R.string.scale_align_tip_dialog_clothing_3));
                break;
            case HAIR:
                mTitleTv.setText(getString(R.string.scale_align_tip_dialog_hair_title));
                mImageIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_hair));
                mFirstTipTv.setText(getString(R.string.scale_align_tip_dialog_hair_1));
                mSecondTipTv.setText(getString(R.string.scale_align_tip_dialog_hair_2));
                mThirdTipTv.setText(getString(R.string.scale_align_tip_dialog_hair_3));
                break;
            case SCALE:
                mTitleTv.setText(getString(R.string.scale_align_tip_dialog_scale_title));
                mImageIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_mirror));
                mFirstTipTv.setText(getString(R.string.scale_align_tip_dialog_scale_1));
                mSecondTipTv.setText(getString(R.string.scale_align_tip_dialog_scale_2));
                mThirdTipTv.setText(getString(R.string.scale_align_tip_dialog_scale_3));
                break;
            case POSE:
                mTitleTv.setText(getString(R.string.scale_align_tip_dialog_pose_title));
                mImageIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_pose));
                mFirstTipTv.setText(getString(R.string.scale_align_tip_dialog_pose_1));
                mSecondTipTv.setText(getString(R.string.scale_align_tip_dialog_pose_2));
                mThirdTipTv.setText(getString(R.string.scale_align_tip_dialog_pose_3));
                break;
        }
    }

}
