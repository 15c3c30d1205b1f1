/*
 * Shows a list of scanners in a RecyclerView and passes the one the user picks to the host
 * activity. The list arrives through the newInstance arguments and is read in onCreate.
 * onCreateView shows it through a ScannersListAdapter, and updateScannerList can replace it later.
 * A tap on a row enables the continue button and moves the adapter's selection, and
 * onContinueClick sends the item at the selected position to the host's onSelectedScanner. The
 * host must implement ScanInitiation.View, and the presenter and repository are injected through a
 * Dagger component in injectDependencies.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;
import com.bratanix.android.nakedfit.ui.adapters.ScannersListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PickScannerFragment extends BaseFragment<PickScannerPresenter> implements PickScanner.View {
    public static final String TAG = "PickScannerFragment";
    /**
     * Bundle key for the serialized scanner list.
     */
    private static final String ARG_SCANNERS = "ArgScanners";
    @Inject
    ScannerRepository mScannerRepository;

    @BindView(R.id.scanners)
    RecyclerView mScannersRv;
    @BindView(R.id.continue_bt)
    View mContinueButton;


    private ScannersListAdapter mListAdapter;
    private ScanInitiation.View mListener;
    /**
     * Starts empty so the adapter has a list even when no arguments were set; onCreate and
     * updateScannerList replace it.
     */
    private List<BaseScanner> mScanners = new ArrayList<>();

    public PickScannerFragment() {
    }

    public static PickScannerFragment newInstance(ArrayList<BaseScanner> scanners) {
        PickScannerFragment fragment = new PickScannerFragment();
        Bundle args = new Bundle();
        // ArrayList is Serializable, so the whole list goes into the bundle as one value; the
        // BaseScanner elements must also be serializable whenever the bundle is written out.
        args.putSerializable(ARG_SCANNERS, scanners);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast that relies on the value being the ArrayList stored by newInstance.
            mScanners = (ArrayList<BaseScanner>) getArguments().getSerializable(ARG_SCANNERS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_scanner, container, false);
        ButterKnife.bind(this, view);
        // Has to follow ButterKnife.bind, because it uses mScannersRv and mContinueButton.
        initScannersList();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    protected void injectDependencies() {
        // Builds a component from the app component, the base view module and a PickScanner module
        // that wraps this fragment, then injects the presenter and mScannerRepository into this
        // fragment.
        DaggerPickScannerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new PickScanner.ViewModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        // Cancel goes back through the host activity's back handling rather than the host's cancel
        // method.
        mListener.getContext().onBackPressed();
    }

    /**
     * Replaces the backing list and redraws every row; mListAdapter is created in onCreateView, so
     * this works only after the view exists.
     */
    public void updateScannerList(ArrayList<BaseScanner> scanners) {
        mScanners = scanners;
        mListAdapter.setDataset(mScanners);
        mListAdapter.notifyDataSetChanged();
    }

    private void initScannersList() {
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // measuring itself again.
        mScannersRv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mScannersRv.setLayoutManager(layoutManager);
        // Row tap callback: the continue button is enabled on every tap, but the selection changes
        // only when the tapped row differs from the current one. Example: with row 2 selected,
        // tapping row 5 calls removeSelected(2), sets the selection to 5 and refreshes row 5;
        // tapping row 5 again only enables the button again.
        mListAdapter = new ScannersListAdapter(mScanners, (adapterPosition) -> {
            mContinueButton.setEnabled(true);
            int lastPosition = mListAdapter.getSelectedItemPosition();
            if (lastPosition != adapterPosition) {
                mListAdapter.removeSelected(lastPosition);
                mListAdapter.setSelectedItemPosition(adapterPosition);
                mListAdapter.notifyItemChanged(adapterPosition);
            }
        });

        mScannersRv.setAdapter(mListAdapter);
    }

    @OnClick(R.id.continue_bt)
    public void onContinueClick() {
        // Sends the adapter item at the current selected position to the host.
        mListener.onSelectedScanner(mListAdapter.getItem(mListAdapter.getSelectedItemPosition()));
    }
}
