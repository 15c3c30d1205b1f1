/*
 * Race-selection step of account creation: builds one checkbox per offered race from the
 * arguments, restores choices already stored on the user, and keeps the continue button enabled
 * only while at least one box is checked and, if the "other" box is checked, its free-text field
 * is non-empty. Every checkbox change and every edit of the text field funnels into validate. On
 * continue it writes the checked race ids and the other text into the user and hands the user to
 * the host activity. The host must implement CreateAccount.View and is told to update progress on
 * each resume.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Race;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.create_account.CreateAccount;
import com.bratanix.android.nakedfit.ui.activities.web_view.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class RaceFragment extends Fragment {
    @BindView(R.id.genderFragment_legendTv)
    TextView mLegendTextView;
    @BindView(R.id.races_container)
    LinearLayout mRacesContainer;
    @BindView(R.id.other_et)
    EditText mOtherEt;
    @BindView(R.id.continue_bt)
    TextView mContinueBt;

    public static final String TAG = "RaceFragment";
    private static final String ARG_PARAM_USER = "paramUser";
    private static final String ARG_PARAM_RACES = "paramRaces";

    /**
     * Read from the arguments in onCreate; setDataInView iterates it without a null check, so the
     * fragment must be created through newInstance.
     */
    private List<Race> mRaces;
    private User mUser;
    /**
     * Set in onAttach and cleared in onDetach; onResume and the continue click dereference it, so
     * they assume the fragment is attached.
     */
    private CreateAccount.View mListener;

    public RaceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param user the user being created
     * @param races the races to offer as choices
     * @return A new instance of fragment RaceFragment.
     */
    public static RaceFragment newInstance(User user, ArrayList<Race> races) {
        RaceFragment fragment = new RaceFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_USER, user);
        args.putSerializable(ARG_PARAM_RACES, races);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUser = (User) getArguments().getSerializable(ARG_PARAM_USER);
            mRaces = (ArrayList<Race>) getArguments().getSerializable(ARG_PARAM_RACES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_race, container, false);
        ButterKnife.bind(this, view);
        // Disabled first; restoring stored races in setDataInView checks boxes programmatically,
        // which fires checkChangedListener and so validate, re-enabling the button when the
        // restored state is valid.
        setContinueButtonEnabled(false);
        setDataInView();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CreateAccount.View) {
            mListener = (CreateAccount.View) context;
        } else {
            // Fails fast when attached to any host that cannot receive moveForward and
            // updateProgress.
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

    @OnClick(R.id.continue_bt)
    public void onContinueClick() {
        // Guards against a click delivered while the button is disabled, so an incomplete
        // selection is never written to the user.
        if (mContinueBt.isEnabled()) {
            mUser.setRacesI(getRacesSelected());
            // Null when the other box is unchecked, so text typed before unchecking it is dropped
            // rather than saved.
            mUser.setRaceOtherS(mOtherEt.getVisibility() == View.VISIBLE ? mOtherEt.getText().toString() : null);
            mListener.moveForward(mUser);
        }
    }

    @OnTextChanged(R.id.other_et)
    public void onOtherTextChanged() {
        validate();
    }


    private void setDataInView() {
        initLink();
        for (Race race : mRaces) {
            addCheckBox(race);
        }

        // Stored other text is restored only when stored race ids exist; selectRaces runs first so
        // the other box is checked and its field visible before the text is set, and that setText
        // itself triggers onOtherTextChanged.
        if (mUser.getRacesI() != null) {
            selectRaces(mUser.getRacesI());
            if (mUser.getRaceOtherS() != null && !mUser.getRaceOtherS().isEmpty()) {
                mOtherEt.setText(mUser.getRaceOtherS());
            }
        }

        // Caps the other field at 32 characters.
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(32);
        mOtherEt.setFilters(fArray);
    }

    private void initLink() {
        Link link = new Link(getString(R.string.naked_metrics_url_text))
                .setUnderlined(false)
                .setTextColor(getResources().getColor(R.color.blue_link))
                .setOnClickListener(clickedText ->
                        startActivity(
                                WebViewActivity.newInstance(
                                        getActivity(),
                                        false,
                                        getString(R.string.race_edition_url_title),
                                        getString(R.string.naked_metrics_url)
                                )
                        )
                );
        // Makes the naked_metrics_url_text phrase inside the legend clickable, opening the linked
        // page in WebViewActivity.
        LinkBuilder.on(mLegendTextView).addLink(link).build();
    }

    /**
     * Shared by every checkbox; the other box is recognised by comparing its label with the
     * localized OTHER string, so showing or hiding the text field depends on those labels matching
     * exactly.
     */
    private CompoundButton.OnCheckedChangeListener checkChangedListener = (compoundButton, b) -> {
        if (compoundButton.getText().equals(getString(Race.Type.OTHER.getStringId()))) {
            mOtherEt.setVisibility(b ? View.VISIBLE : View.GONE);
        }
        validate();
    };

    private void addCheckBox(Race race) {
        CheckBox checkBox = (CheckBox) getLayoutInflater().inflate(R.layout.race_checkbox_item, mRacesContainer, false);
        checkBox.setText(getString(race.getType().getStringId()));
        // The race id is stored as the tag; getRacesSelected and selectRaces read it back with an
        // int cast, so every child of the container must be a checkbox tagged this way.
        checkBox.setTag(race.getId());
        checkBox.setOnCheckedChangeListener(checkChangedListener);
        mRacesContainer.addView(checkBox);
    }

    /**
     * Walks the container in display order, e.g. boxes tagged 1, 2, 3 with the first and third
     * checked give [1, 3]; an empty array means nothing is checked.
     */
    private Integer[] getRacesSelected() {
        List<Integer> racesSelected = new ArrayList<>();
        for (int i = 0; i < mRacesContainer.getChildCount(); i++) {
            if (((CheckBox) mRacesContainer.getChildAt(i)).isChecked()) {
                racesSelected.add((int) mRacesContainer.getChildAt(i).getTag());
            }
        }

        return racesSelected.toArray(new Integer[racesSelected.size()]);
    }

    private void setContinueButtonEnabled(boolean enabled) {
        mContinueBt.setEnabled(enabled);
    }

    private void validate() {
        // A visible but empty other field blocks continuing even if other races are checked; e.g.
        // other checked with no text gives disabled, and typing one character then gives enabled.
        if (mOtherEt.getVisibility() == View.VISIBLE && mOtherEt.getText().toString().isEmpty()) {
            setContinueButtonEnabled(false);
        } else {
            if (getRacesSelected().length > 0) {
                setContinueButtonEnabled(true);
            } else {
                setContinueButtonEnabled(false);
            }
        }
    }

    /**
     * For each stored id, checks every box whose tag matches; ids with no matching box are
     * ignored, and each check fires checkChangedListener.
     */
    private void selectRaces(Integer[] race) {
        for (Integer id : race) {
            for (int i = 0; i < mRacesContainer.getChildCount(); i++) {
                if ((int) mRacesContainer.getChildAt(i).getTag() == id) {
                    CheckBox checkBox = (CheckBox) mRacesContainer.getChildAt(i);
                    checkBox.setChecked(true);
                }
            }
        }
    }
}
