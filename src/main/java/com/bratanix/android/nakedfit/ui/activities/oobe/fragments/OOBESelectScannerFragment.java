/*
 * Lists available scanners in a RecyclerView and reports the one the user taps to the host's
 * OOBE.View. The first list arrives through fragment arguments, is read in onCreate and fills the
 * adapter when the view is built. updateScannerList later swaps in a new list. onAttach supplies
 * the host that receives selections.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;
import com.bratanix.android.nakedfit.ui.adapters.ScannersListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OOBESelectScannerFragment extends Fragment {

    // region Variables
    private static final String ARG_SCANNERS = "ArgScanners";

    /**
     * Starts as an empty list so the adapter still gets a list when the fragment has no arguments.
     */
    private List<BaseScanner> mScanners = new ArrayList<>();

    @BindView(R.id.scanners)
    RecyclerView mScannersRv;

    private OOBE.View mListener;
    private ScannersListAdapter mListAdapter;
    // endregion

    // region Lifecycle Methods
    public OOBESelectScannerFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the list in the arguments as a Serializable, so it stays with the fragment's saved
     * arguments.
     */
    public static OOBESelectScannerFragment newInstance(ArrayList<BaseScanner> scanners) {
        OOBESelectScannerFragment fragment = new OOBESelectScannerFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SCANNERS, scanners);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast: the value is assumed to be the ArrayList<BaseScanner> that
            // newInstance stored.
            mScanners = (ArrayList<BaseScanner>) getArguments()
                    .getSerializable(ARG_SCANNERS);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_oobe_select_scanner, container, false);
        // Binding must come before initScannersList, which uses mScannersRv.
        ButterKnife.bind(this, view);
        initScannersList();
        return view;
    }
    // endregion

    // region UI Methods

    public void updateScannerList(ArrayList<BaseScanner> scanners) {
        // Requires the view to exist, because mListAdapter is created only in initScannersList.
        // notifyDataSetChanged makes the list rebind every row instead of applying item-level
        // changes.
        mScanners = scanners;
        mListAdapter.setDataset(scanners);
        mListAdapter.notifyDataSetChanged();
    }

    private void initScannersList() {
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relaying itself out when items change.
        mScannersRv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mScannersRv.setLayoutManager(layoutManager);
        // The click callback gets a position, looks up the scanner through the adapter when the
        // click happens, and passes it to mListener. Selections therefore follow the adapter's
        // current dataset, including one set by updateScannerList.
        mListAdapter = new ScannersListAdapter(mScanners,
                position -> mListener.onSelectedScanner(mListAdapter.getItem(position)));
        mScannersRv.setAdapter(mListAdapter);
    }
    // endregion

    // region Lifecycle Methods
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws if the host cannot receive OOBE.View callbacks.
        if (context instanceof OOBE.View) {
            mListener = (OOBE.View) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OOBE.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    // endregion
}
