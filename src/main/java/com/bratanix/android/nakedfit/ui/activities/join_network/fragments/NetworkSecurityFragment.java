/*
 * Builds the labels of the joinable Wi-Fi security types from the WiFiSecurityType enum and shows
 * them in a RecyclerView. It reads the current choice from the host when the view is built, and it
 * reports a new choice back to the host. After reporting, it pops itself off the back stack.
 * Dagger injects its presenter from the app component, the base view module and a view module that
 * wraps this fragment as NetworkSecurity.View.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.WiFiSecurityType;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.adapters.SecurityTypesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the Wi-Fi security types over the join form, with the host's current choice checked. A
 * tap hands the chosen label to the host and closes the list.
 */
public class NetworkSecurityFragment extends BaseFragment<NetworkSecurityPresenter> implements NetworkSecurity.View {

    /**
     * The host must implement this. setSecurityType receives the localized label, not the enum
     * constant. The value getSelectedType returns is passed unchanged to the adapter's
     * setSelected.
     */
    public interface OnFragmentInteractionListener {
        void setSecurityType(String securityType);

        String getSelectedType();
    }

    @BindView(R.id.security_types)
    RecyclerView mSecurityTypesRv;

    private OnFragmentInteractionListener mListener;

    public NetworkSecurityFragment() {
        // Required empty public constructor
    }

    public static NetworkSecurityFragment newInstance() {
        return new NetworkSecurityFragment();
    }

    /**
     * Builds the Dagger component for this screen, combining the app-wide component with this
     * fragment as its view.
     */
    @Override
    protected void injectDependencies() {
        DaggerNetworkSecurityFragmentComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new NetworkSecurity.ViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network_security, container, false);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind, so mSecurityTypesRv is already set. It also reads
        // mListener, which onAttach set before onCreateView.
        initSecurityTypesList();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void initSecurityTypesList() {
        // Every type a network can be joined with; INVALID is no choice.
        List<String> securityTypes = new ArrayList<>();
        // values() returns the constants in declaration order, so the rows appear in that order.
        // For example, INVALID plus three other constants gives three rows.
        for (WiFiSecurityType type : WiFiSecurityType.values()) {
            if (type != WiFiSecurityType.INVALID) {
                // getName gives a string resource id, which is resolved here into the label that
                // is shown and later reported.
                securityTypes.add(getString(type.getName()));
            }
        }
        // The callback captures the same list, so a tapped position maps back to the label at that
        // index.
        SecurityTypesAdapter adapter = new SecurityTypesAdapter(securityTypes, position -> {
            // NO_POSITION marks a row that is no longer in the adapter. A null listener means the
            // fragment has already detached. In either case nothing is reported and the list stays
            // open.
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.setSecurityType(securityTypes.get(position));
                // Popping the back stack closes the list and returns to the form underneath it.
                getFragmentManager().popBackStack();
            }
        });
        // Marks the host's current choice, read once each time the view is created.
        adapter.setSelected(mListener.getSelectedType());
        mSecurityTypesRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mSecurityTypesRv.setAdapter(adapter);
    }
}
