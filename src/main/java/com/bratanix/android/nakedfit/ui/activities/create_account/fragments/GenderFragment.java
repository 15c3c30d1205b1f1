/*
 * Lets the user choose a gender and, when needed, a biological sex, and stores both on the User
 * passed in through newInstance before handing it to the host activity. Picking a female or male
 * gender, trans or not, checks the matching biological sex automatically and keeps that group
 * hidden. Picking the other option clears the sex, shows the biological group and keeps continue
 * off until a biological option is chosen. onCreateView wires these listeners before setDataInView
 * restores saved choices, so restoring a gender runs the same listener logic as a tap.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.create_account.CreateAccount;
import com.bratanix.android.nakedfit.ui.activities.web_view.WebViewActivity;

/**
 * A simple {@link Fragment} subclass.
 */
public class GenderFragment extends Fragment {

    public static final String TAG = "GenderFragment";

    @BindView(R.id.continue_bt)
    TextView mContinueBt;
    @BindView(R.id.gender_options)
    RadioGroup mGenderOptions;
    @BindView(R.id.biological_options)
    RadioGroup mBiologicalOptions;
    @BindView(R.id.gender_legend_tv)
    TextView mGenderLegendTv;
    @BindView(R.id.biological_sex_legend_tv)
    TextView mBiologicalSexLegendTv;
    @BindView(R.id.biological_options_container)
    LinearLayout mBiologicalContainer;

    /**
     * Param user, to continue editing it
     */
    private static final String ARG_PARAM_USER = "paramUser";

    /**
     * Host activity from onAttach; it is null after onDetach.
     */
    private CreateAccount.View mListener;

    private User mUser;

    public GenderFragment() {
        // Required empty public constructor
    }

    public static GenderFragment newInstance(User user) {
        GenderFragment fragment = new GenderFragment();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gender, container, false);
        ButterKnife.bind(this, view);

        setContinueButtonEnabled(false);

        initControls();
        initUI();

        setDataInView();
        return view;
    }

    /**
     * Validate options and move forward
     */
    @OnClick(R.id.continue_bt)
    public void onContinueClick() {
        if(mContinueBt.isEnabled()){

            // Maps the checked gender button to its position in the group, then reads its tag as
            // the stored gender code and its label as the formatted gender.
            int checkedId = mGenderOptions.getCheckedRadioButtonId();
            View radioButton = mGenderOptions.findViewById(checkedId);
            int index = mGenderOptions.indexOfChild(radioButton);
            String genderTag = mGenderOptions.getChildAt(index).getTag().toString();

            mUser.setGender(genderTag);
            mUser.setGenderFormatted(((RadioButton) mGenderOptions.getChildAt(index)).getText().toString());

            // -1 means no biological button is checked, which leaves sex empty; otherwise the
            // button's label text, not its tag, is stored.
            checkedId = mBiologicalOptions.getCheckedRadioButtonId();
            String sex = "";
            if (checkedId != -1) {
                radioButton = mBiologicalOptions.findViewById(checkedId);
                index = mBiologicalOptions.indexOfChild(radioButton);
                sex = ((RadioButton) mBiologicalOptions.getChildAt(index)).getText().toString();
            }
            mUser.setSex(sex);
            mListener.moveForward(mUser);
        }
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

    private void initControls() {
        // Each gender change first resets to a hidden biological group with the gender legend
        // shown and continue enabled; only the other option undoes that below.
        mGenderOptions.setOnCheckedChangeListener((radioGroup, i) -> {

            mBiologicalContainer.setVisibility(View.GONE);
            mGenderLegendTv.setVisibility(View.VISIBLE);
            mBiologicalSexLegendTv.setVisibility(View.GONE);
            setContinueButtonEnabled(true);
            //update biological sex accordingly to gender selected
            int bioId = 0;
            switch (i) {
                case R.id.female_option:
                case R.id.trans_female_option:
                    bioId = R.id.female_sex_option;
                    break;
                case R.id.male_option:
                case R.id.trans_male_option:
                    bioId = R.id.male_sex_option;
                    break;
                case R.id.other_option:
                    // if other is selected. asks for biological sex and sets to empty characters the sex on user.
                    mUser.setSex("");
                    // clearCheck fires the biological listener, which enables continue, so the
                    // disable below has to stay after this call.
                    mBiologicalOptions.clearCheck();
                    mBiologicalContainer.setVisibility(View.VISIBLE);
                    mGenderLegendTv.setVisibility(View.GONE);
                    mBiologicalSexLegendTv.setVisibility(View.VISIBLE);
                    setContinueButtonEnabled(false);
                    break;
            }
            //If biological id is different to 0 then marks the according radio button
            if (bioId != 0) {
                // check also fires the biological listener, which only enables continue again.
                mBiologicalOptions.check(bioId);
            }


        });

        // Any biological selection enables continue, including one made by the gender listener or
        // by setDataInView.
        mBiologicalOptions.setOnCheckedChangeListener((radioGroup, i) -> {
            //Enables continue button
            setContinueButtonEnabled(true);
        });
    }

    private void setContinueButtonEnabled(boolean enabled) {
        mContinueBt.setEnabled(enabled);
    }

    private void setDataInView() {
        // Read before the gender is restored, because restoring the other option runs the gender
        // listener, which clears the User's sex.
        String savedSex = mUser.getSex();
        if (mUser.getGender() != null && !mUser.getGender().isEmpty()) {
            for (int i = 0; i < mGenderOptions.getChildCount(); i++) {
                // Matches the saved gender code against each button's tag. check fires the gender
                // listener, which may also check a biological option automatically.
                if (mGenderOptions.getChildAt(i).getTag().equals(mUser.getGender())) {
                    mGenderOptions.check(mGenderOptions.getChildAt(i).getId());
                }
            }
        }

        if (savedSex != null && !savedSex.isEmpty()) {
            for (int i = 0; i < mBiologicalOptions.getChildCount(); i++) {
                // The saved sex is a button label, and it is compared upper-cased against the
                // tags; for example, a saved "Male" would match a tag of "MALE". A match also
                // shows the biological group and its legend, whatever gender was restored.
                if (mBiologicalOptions.getChildAt(i).getTag().equals(savedSex.toUpperCase())) {
                    mBiologicalOptions.check(mBiologicalOptions.getChildAt(i).getId());

                    mBiologicalContainer.setVisibility(View.VISIBLE);
                    mGenderLegendTv.setVisibility(View.GONE);
                    mBiologicalSexLegendTv.setVisibility(View.VISIBLE);

                }
            }
        }

    }

    /**
     * Makes the metrics link text in both legends open a WebViewActivity on the metrics URL; the
     * same Link object is added to each legend.
     */
    private void initUI() {
        /* Link builder from GenderFragment */
        final Link legendLink = new Link(getString(R.string.naked_metrics_url_text))
                .setUnderlined(false)
                .setTextColor(getResources().getColor(R.color.blue_link))
                .setOnClickListener(clickedText -> startActivity(WebViewActivity.newInstance(getActivity(), false, getString(R.string.race_edition_url_title), getString(R.string.naked_metrics_url))));

        LinkBuilder.on(mGenderLegendTv)
                .addLink(legendLink)
                .build();

        LinkBuilder.on(mBiologicalSexLegendTv)
                .addLink(legendLink)
                .build();
    }
}
