/*
 * Final review step of account creation: shows the user's name, birthdate, height, gender,
 * biological sex and races as read from the user argument, and on confirm asks the host activity
 * to start the post-create-account flow. Race ids become labels through the race list supplied by
 * the host, with the free-text other race appended after them.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Race;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.create_account.CreateAccount;

import java.util.Arrays;
import java.util.List;

public class ReviewAccountInfoFragment extends Fragment {
    public final static String TAG = "ReviewAccountInfoFragment";

    @BindView(R.id.name)
    TextView mNameTv;
    @BindView(R.id.birthdate)
    TextView mBirthdateTv;
    @BindView(R.id.height)
    TextView mHeightTv;
    @BindView(R.id.gender)
    TextView mGenderTv;
    @BindView(R.id.biological_container)
    RelativeLayout mBiologicalContainer;
    @BindView(R.id.biological)
    TextView mBiologicalTv;
    @BindView(R.id.race)
    TextView mRaceTv;
    private static final String ARG_PARAM_USER = "paramUser";

    private CreateAccount.View mListener;
    /**
     * Set in onCreate from the arguments; setDataInView dereferences it, so the fragment must come
     * from newInstance.
     */
    private User mUser;

    public ReviewAccountInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param user the user whose data is reviewed
     * @return A new instance of fragment ReviewAccountInfoFragment.
     */
    public static ReviewAccountInfoFragment newInstance(User user) {
        ReviewAccountInfoFragment fragment = new ReviewAccountInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUser = (User) getArguments().getSerializable(ARG_PARAM_USER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_account_info, container, false);
        ButterKnife.bind(this, view);
        // Runs after onAttach, so mListener is already set when getFormattedRaces calls getRaces.
        setDataInView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CreateAccount.View) {
            mListener = (CreateAccount.View) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement CreateAccount.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mListener.updateProgress();
    }

    @OnClick(R.id.confirm_bt)
    public void onConfirmClick() {
        // Sends no user data with the call, unlike the race step, which passes the user to
        // moveForward.
        mListener.startPostCreateAccount();
    }

    private void setDataInView() {
        mNameTv.setText(mUser.getName() + " " + mUser.getLastName());
        mBirthdateTv.setText(mUser.getBirthdayMasked());
        mHeightTv.setText(mUser.getHeightMasked());
        mGenderTv.setText(mUser.getGenderFormatted());
        // The biological row is hidden entirely rather than shown blank when sex is null or empty.
        if (mUser.getSex() != null && !mUser.getSex().isEmpty()) {
            mBiologicalTv.setText(mUser.getSex());
        } else {
            mBiologicalContainer.setVisibility(View.GONE);
        }

        String races = getFormattedRaces(mUser.getRacesI());
        mRaceTv.setText(races);
        if (mUser.getRaceOtherS() != null && !mUser.getRaceOtherS().isEmpty()) {
            // The comma is added only when known races were listed, e.g. labels "A" plus other
            // text "Mixed" give "A, Mixed", while no listed labels give just "Mixed".
            String other = races.isEmpty() ? mUser.getRaceOtherS() : ", " + mUser.getRaceOtherS();
            mRaceTv.setText(mRaceTv.getText().toString().concat(other));
        }

    }

    /**
     * Labels follow the order of the host's race list, not of racesI, and ids absent from that
     * list are skipped; OTHER is left out because its free text is appended separately by
     * setDataInView.
     */
    private String getFormattedRaces(Integer[] racesI) {
        StringBuilder stringBuilder = new StringBuilder();
        List<Race> races = mListener.getRaces();
        for (Race race : races) {
            if (Arrays.asList(racesI).contains(race.getId())) {
                if (race.getType() != Race.Type.OTHER) {
                    stringBuilder.append(getString(race.getType().getStringId()));
                    stringBuilder.append(", ");
                }
            }
        }
        // Strips the trailing ", " left by the loop, e.g. "A, B, " becomes "A, B"; an empty
        // builder is returned as is, which avoids a negative substring end.
        return stringBuilder.toString().isEmpty() ? stringBuilder.toString() : stringBuilder.toString().substring(0, stringBuilder.toString().length() - 2);
    }
}
