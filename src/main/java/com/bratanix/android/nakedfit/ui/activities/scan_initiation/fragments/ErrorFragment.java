/*
 * Shows a list of scanner errors twice: as a vertical list of descriptions and as swipeable pages
 * with a dot indicator. The errors arrive in the arguments as a Serializable ArrayList, and
 * onCreateView builds both adapters from that same list. Swiping to a page highlights the matching
 * row in the list. The retry view asks the host, which must implement ScanInitiation.View, to show
 * the get-ready screen.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.ScannerError;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;
import com.bratanix.android.nakedfit.ui.adapters.ErrorDescriptionsListAdapter;
import com.bratanix.android.nakedfit.ui.adapters.ErrorDescriptionsViewPagerAdapter;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class ErrorFragment extends Fragment {

    @BindView(R.id.error_descriptions)
    RecyclerView mErrorDescriptionsRv;

    @BindView(R.id.indicator)
    CircleIndicator mCircleIndicator;

    @BindView(R.id.view_pager)
    ViewPager mErrorsVp;

    private static final String ARG_ERRORS = "ArgErrors";

    private ArrayList<ScannerError> mErrors;

    private ErrorDescriptionsListAdapter mListAdapter;
    private ScanInitiation.View mListener;

    public ErrorFragment() {}

    public static ErrorFragment newInstance(ArrayList<ScannerError> errors) {

        ErrorFragment fragment = new ErrorFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ERRORS, errors);
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The cast matches what newInstance stored; without arguments mErrors stays null and
            // both adapters are given null.
            mErrors = (ArrayList<ScannerError>) getArguments().getSerializable(ARG_ERRORS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_error, container, false);

        ButterKnife.bind(this, view);

        // Both run after binding because they configure the bound RecyclerView, ViewPager and
        // indicator.
        initDescriptionsList();
        initErrorsViewPager();

        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ScanInitiation.View) {
            mListener = (ScanInitiation.View) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ScanInitiation.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnPageChange(R.id.view_pager)
    public void onPageChange(int position) {
        // Page and row indexes line up because both adapters are built from the same mErrors, so
        // swiping to page 2 marks row 2 as selected; notifyDataSetChanged redraws every row so the
        // old highlight clears.
        mListAdapter.setSelectedItem(position);
        mListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.retry)
    public void onRetryClick() {
        mListener.initGetReadyFragment();
    }

    private void initDescriptionsList() {

        // Tells the RecyclerView that adapter changes do not change its own size, so the full
        // redraw on each page change does not re-measure it.
        mErrorDescriptionsRv.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mErrorDescriptionsRv.setLayoutManager(layoutManager);

        mListAdapter = new ErrorDescriptionsListAdapter(mErrors);
        mErrorDescriptionsRv.setAdapter(mListAdapter);

    }

    private void initErrorsViewPager() {
        // The child fragment manager ties any fragments the adapter adds to this fragment's
        // lifecycle rather than the activity's.
        ErrorDescriptionsViewPagerAdapter adapter = new ErrorDescriptionsViewPagerAdapter(getChildFragmentManager(), mErrors);
        mErrorsVp.setAdapter(adapter);
        // Linked after the adapter is set, so the pager already has its pages when the indicator
        // attaches to it.
        mCircleIndicator.setViewPager(mErrorsVp);
    }

}
