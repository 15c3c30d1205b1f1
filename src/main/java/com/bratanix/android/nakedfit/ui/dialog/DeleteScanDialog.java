/*
 * Asks for confirmation before a scan is deleted. newInstance stores the already formatted date in
 * the arguments, and onCreateView binds the views and puts the date into the description string.
 * The reason boxes keep mReason in step as they are checked and cleared. The nevermind and delete
 * buttons each dismiss the dialog and then call the listener, if one is set; delete passes the
 * checked box's label.
 */
package com.bratanix.android.nakedfit.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;

/**
 * Asks the user to confirm the deletion of the scan of the given date, with an optional reason:
 * one of the reason boxes, whose text is handed to the listener (null when none is checked).
 */
public class DeleteScanDialog extends DialogFragment {

    private static final String ARG_DATE = "date";

    public interface DeleteScanListener {
        void onDeleteClick(String reason);

        void onCancelClick();
    }

    @BindView(R.id.dialog_delete_scan_descriptionTv)
    TextView mDescriptionTextView;

    /**
     * Set through setListener; while null, the buttons only dismiss.
     */
    private DeleteScanListener mListener;
    /**
     * The box currently checked, or null; kept in step by onChooseReason.
     */
    private CompoundButton mReason;

    public static DeleteScanDialog newInstance(String formattedDate) {
        DeleteScanDialog dialog = new DeleteScanDialog();
        Bundle args = new Bundle();
        args.putString(ARG_DATE, formattedDate);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(DeleteScanListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delete_scan, container, false);
        ButterKnife.bind(this, view);
        // Fills the delete_scan_description format with the date from the arguments, so the dialog
        // must come from newInstance.
        mDescriptionTextView.setText(getString(R.string.delete_scan_description, getArguments().getString(ARG_DATE)));
        return view;
    }

    /**
     * Only one reason counts: checking a box clears the one checked before.
     */
    @OnCheckedChanged({R.id.dialog_delete_scan_someone_else, R.id.dialog_delete_scan_poor, R.id.dialog_delete_scan_improper,
            R.id.dialog_delete_scan_incorrect, R.id.dialog_delete_scan_other})
    void onChooseReason(CompoundButton reason, boolean checked) {
        if (checked) {
            // mReason moves to the new box before the previous one is unchecked, because
            // setChecked(false) calls this method again with checked false. At that point reason
            // is not mReason, so the new choice is kept.
            CompoundButton previous = mReason;
            mReason = reason;
            if (previous != null) {
                previous.setChecked(false);
            }
        } else if (reason == mReason) {
            mReason = null;
        }
    }

    @OnClick(R.id.dialog_delete_scan_nevermindBtn)
    void onCancelClick() {
        dismiss();
        if (mListener != null) {
            mListener.onCancelClick();
        }
    }

    @OnClick(R.id.dialog_delete_scan_deleteBtn)
    void onDeleteClick() {
        dismiss();
        if (mListener != null) {
            // The reason is the box's visible label, read at click time.
            mListener.onDeleteClick(mReason == null ? null : mReason.getText().toString());
        }
    }
}
