/*
 * Shows one tip for a scanner error, made of an icon and a label chosen by the error's type.
 * newInstance stores the ScannerError as a serializable argument, and onCreate reads it back into
 * mError. onCreateView binds the views with Butter Knife and fills them. Because setDataInView
 * reads mError, the fragment has to be created through newInstance so the argument exists before
 * the view is built.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.ScannerError;

public class ErrorTipFragment extends Fragment {
    private static final String ARG_ERROR = "ArgError";

    @BindView(R.id.image)
    ImageView mImageIv;
    @BindView(R.id.name)
    TextView mNameTv;

    /**
     * Read from the arguments in onCreate; it stays null if the fragment has no arguments.
     */
    private ScannerError mError;

    public static ErrorTipFragment newInstance(ScannerError error) {
        ErrorTipFragment fragment = new ErrorTipFragment();
        Bundle args = new Bundle();
        // Fragment arguments survive recreation, so the error comes back without any extra saved
        // state.
        args.putSerializable(ARG_ERROR, error);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mError = (ScannerError) getArguments().getSerializable(ARG_ERROR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_tip, container, false);
        // Binding must come before setDataInView, which writes to mImageIv and mNameTv.
        ButterKnife.bind(this, view);
        setDataInView();
        return view;
    }

    private void setDataInView() {
        // Only POSE and MOVEMENT set content, and any other type leaves the views as the layout
        // inflated them. MOVEMENT shows the mirror icon with the scale-alignment text.
        switch (mError.getType()) {
            case POSE:
                mImageIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_pose));
                mNameTv.setText(getString(R.string.scale_align_pose));
                break;
            case MOVEMENT:
                mImageIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_mirror));
                mNameTv.setText(getString(R.string.scale_align_scale));
                break;
        }
    }
}
