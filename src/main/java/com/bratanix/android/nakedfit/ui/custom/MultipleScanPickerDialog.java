/*
 * Shows the scans of one day in a list and reports the tapped scan to a listener. newInstance
 * stores the date and the scans in the arguments bundle, and onCreateView reads them back to set
 * the title and fill the list. The adapter gives back a position, which is mapped to the scan in
 * that same list before the listener is called.
 */
package com.bratanix.android.nakedfit.ui.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.ui.adapters.MultipleScansListAdapter;
import com.bratanix.android.nakedfit.ui.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Lists the scans of one day by their time so the user can pick one. The listener hears of the
 * pick; closing the dialog is left to it.
 */
public class MultipleScanPickerDialog extends DialogFragment {

    /**
     * Keys of the arguments bundle, written by newInstance and read in onCreateView.
     */
    private static final String ARG_DATE = "date";
    private static final String ARG_SCANS = "scans";

    public interface MultipleScanPickerListener {
        void onScanSelected(Scan scan);
    }

    private MultipleScanPickerListener mListener;

    /**
     * Both values go in as Serializable, which is why the scans must be an ArrayList; being in the
     * arguments, they survive the framework recreating the dialog.
     */
    public static MultipleScanPickerDialog newInstance(Date date, ArrayList<Scan> scans) {
        MultipleScanPickerDialog dialog = new MultipleScanPickerDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATE, date);
        args.putSerializable(ARG_SCANS, scans);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The listener is a plain field, not in the arguments, so a recreated dialog has none until
     * this is called again; taps are ignored meanwhile.
     */
    public void setListener(MultipleScanPickerListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_multiple_scan_picker, container, false);
        // getArguments is only filled when the dialog was built through newInstance.
        Date date = (Date) getArguments().getSerializable(ARG_DATE);
        ArrayList<Scan> scans = (ArrayList<Scan>) getArguments().getSerializable(ARG_SCANS);

        ((TextView) view.findViewById(R.id.multiple_scan_picker_title)).setText(getString(R.string.multiple_scan_picker_title,
                DateUtils.getFormatString(date, "MMMM dd, yyyy")));
        // The title above uses the pattern "MMMM dd, yyyy", so a date reads as the full month
        // name, two-digit day and year.
        RecyclerView list = view.findViewById(R.id.multiple_scan_picker_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new MultipleScansListAdapter(scans, position -> {
            // Taps are skipped when no listener is set or the adapter reports NO_POSITION, so
            // scans.get never sees -1.
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onScanSelected(scans.get(position));
            }
        }));
        return view;
    }
}
