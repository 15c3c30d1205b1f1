package com.bratanix.android.nakedfit.ui.activities.profile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.web_view.WebViewActivity;
import com.bratanix.android.nakedfit.ui.helpers.GenderHelper;
import com.bratanix.android.nakedfit.ui.util.ToolbarUtils;

/**
 * This Fragment contains all the Editable information related with the user gender.
 */
public class EditGenderFragment extends Fragment {

    //region Constants
    public static final String TAG = "EditGenderFragment";

    /**
     * Argument keys read back in initUI. Either value is null if newInstance was given null.
     */
    public static final String KEY_CURRENT_GENDER = "current_gender_key";

    public static final String KEY_CURRENT_SEX = "current_sex_key";
    //endregion Constants

    //region Views
    @BindView(R.id.gender_options)
    RadioGroup mGenderOptions;

    @BindView(R.id.male_option)
    RadioButton mMaleRadioButton;

    @BindView(R.id.female_option)
    RadioButton mFemaleRadioButton;

    @BindView(R.id.trans_male_option)
    RadioButton mTransMaleRadioButton;

    @BindView(R.id.trans_female_option)
    RadioButton mTransFemaleRadioButton;

    @BindView(R.id.other_option)
    RadioButton mOtherRadioButton;

    @BindView(R.id.biological_container)
    LinearLayout mBiologicalContainer;

    @BindView(R.id.gender_edition_gender_legend_tv)
    TextView mGenderLegendTv;

    @BindView(R.id.gender_edition_biological_legend_tv)
    TextView mBiologicalSexLegendTv;

    @BindView(R.id.biological_options)
    RadioGroup mBiologicalOptions;
    //endregion Views

    //region Helpers
    private GenderHelper mGenderHelper;
    //endregion Helpers

    //region Listener
    private EditGenderListener mListener;
    //endregion Listener

    public static EditGenderFragment newInstance(String currentGender, String currentSex) {

        // Values travel in the arguments Bundle so they survive the system recreating the
        // fragment.
        EditGenderFragment fragment = new EditGenderFragment();
        Bundle args = new Bundle();

        args.putString(KEY_CURRENT_GENDER, currentGender);
        args.putString(KEY_CURRENT_SEX, currentSex);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onOptionsItemSelected never receives the save action.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //Get connection with main fragment
        Fragment parentFragment = getActivity().getSupportFragmentManager().findFragmentByTag("AccountInfoFragment");
        // The listener is the fragment tagged "AccountInfoFragment" in the activity's fragment
        // manager, not getParentFragment(). Attaching while that fragment is absent, or while it
        // does not implement the interface, throws.
        if (parentFragment instanceof EditGenderListener) {
            mListener = (EditGenderListener) parentFragment;
        } else {
            throw new RuntimeException(context.toString() + " must implement EditGenderListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a save arriving after detach neither calls back nor navigates.
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_gender_edition, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //init the toolbar
        initializeToolbar(true, R.string.gender_edition_toolbar);

        //Init UI component
        initUI();
    }

    //region UI Methods
    private void initUI() {
        String currentGender = getArguments().getString(KEY_CURRENT_GENDER);
        String currentSex = getArguments().getString(KEY_CURRENT_SEX);
        mGenderHelper = new GenderHelper();
        mGenderHelper.initGenderOptions(currentGender, currentSex, mGenderOptions, mBiologicalOptions);

        String nakedMetricsLinkStr = getString(R.string.naked_metrics_url_text);
        // One Link instance serves both legends. Tapping the link text opens the metrics page in
        // WebViewActivity.
        Link link = new Link(nakedMetricsLinkStr)
                .setUnderlined(false)
                .setTextColor(getResources().getColor(R.color.blue_divider))
                .setOnClickListener(clickedText ->
                        startActivity(WebViewActivity.newInstance(getActivity(), false,
                                getString(R.string.metrics_title),
                                getString(R.string.naked_metrics_url))));
        LinkBuilder.on(mGenderLegendTv).addLink(link).build();
        LinkBuilder.on(mBiologicalSexLegendTv).addLink(link).build();
    }
    //endregion UI Methods

    // region MENU OPTIONS
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_save:
                saveGenderAndSex();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    //endregion MENU OPTIONS


    //region OnClick Methods
    @OnCheckedChanged({R.id.male_option,
            R.id.female_option,
            R.id.trans_male_option,
            R.id.trans_female_option,
            R.id.other_option})
    public void onChangeGender(CompoundButton buttonView, boolean isChecked) {
        // 0 means no biological sex option to select
        int newSelectedBiologicalId = 0;
        // Runs both for the button being checked and for the one being unchecked. Male and trans
        // male map to the male biological option; female and trans female map to the female one.
        switch (buttonView.getId()) {
            case R.id.male_option:
            case R.id.trans_male_option:
                newSelectedBiologicalId = R.id.biological_male_radio_button;
                break;
            case R.id.female_option:
            case R.id.trans_female_option:
                newSelectedBiologicalId = R.id.biological_female_radio_button;
                break;
            // Other reacts on both transitions. Checking it shows the biological choice and its
            // legend; unchecking it, by picking another gender, hides them again. The biological
            // selection itself is left unchanged.
            case R.id.other_option:
                mBiologicalContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mGenderLegendTv.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                mBiologicalSexLegendTv.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                return;
        }

        // Only the newly checked button moves the biological choice. 0 is never a valid resource
        // id, so here it means nothing to select.
        if (isChecked && newSelectedBiologicalId != 0) {
            mBiologicalOptions.check(newSelectedBiologicalId);
        }
    }
    //endregion OnClick Methods

    //region Main Logic
    private void saveGenderAndSex() {
        // The saved gender is the checked button's tag. Its visible label goes to the listener
        // separately as genderTxt.
        int selectedId = mGenderOptions.getCheckedRadioButtonId();
        View genderRadioButton = mGenderOptions.findViewById(selectedId);
        int idx = mGenderOptions.indexOfChild(genderRadioButton);
        String gender = mGenderOptions.getChildAt(idx).getTag().toString();

        int selectedBiologicalId = mBiologicalOptions.getCheckedRadioButtonId();
        String biologicalSex = "";
        // -1 is RadioGroup's value for no selection, in which case biologicalSex stays empty.
        if (selectedBiologicalId != -1) {
            View biologicalSexRadioButton = mBiologicalOptions.findViewById(selectedBiologicalId);
            int biologicalSexIdx = mBiologicalOptions.indexOfChild(biologicalSexRadioButton);
            biologicalSex = mBiologicalOptions.getChildAt(biologicalSexIdx).getTag().toString();
        }

        // The screen goes back only after the callback. With no listener the screen stays open.
        if (mListener != null) {
            mListener.onSaveGenderAndSex(gender, ((RadioButton)mGenderOptions.getChildAt(idx)).getText().toString(), biologicalSex);
            getActivity().onBackPressed();
        }
    }
    //endregion Main Logic

    //region Listener
    public interface EditGenderListener {

        void onSaveGenderAndSex(String gender, String genderTxt, String biologicalSex);
    }
    //endregion Listener

    //region Initialize header

    /**
     * Initialize the app toolbar
     *
     * @param showArrow A boolean parameter indicates if we need to use a back arrow for the toolbar
     * @param resTitle  integer string resource id, the value is any of @string resource or
     *                  R.string.* This title is not a screen title in this case is a title that
     *                  tell the user which is the view are in some very specific flow.
     */
    public void initializeToolbar(boolean showArrow, int resTitle) {
        initializeToolbar(showArrow, getString(resTitle));
    }

    /**
     * Initialize the app toolbar, in this case we set the toolbar title
     *
     * @param showArrow A boolean parameter indicates if we need to use a back arrow for the toolbar
     * @param title     {@link String} it can be any String in this case is a title that
     *                  tell the user which is the view are in some very specific flow.
     */
    public void initializeToolbar(boolean showArrow, String title) {
        ToolbarUtils.initializeToolbar(this, showArrow, title, R.id.genderToolbar);
    }
    //endregion Initialize header
}
