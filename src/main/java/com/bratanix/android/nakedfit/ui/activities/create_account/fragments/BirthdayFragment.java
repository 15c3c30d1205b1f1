/*
 * Collects a birthday for the User being built during account creation and lets the user continue
 * only when the picked date makes them 18 or older. The User arrives through the arguments set by
 * newInstance. onCreateView starts from a default date, then initUI restores any birthday already
 * on the User. Tapping the field opens a date picker whose result updates mDateSelected, the field
 * text and the age check. Continue writes both the yyyy-MM-dd form and the displayed form back to
 * the User before handing it to the host activity.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedConfiguration;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.create_account.CreateAccount;
import com.bratanix.android.nakedfit.ui.custom.CustomDatePickerDialog;
import com.bratanix.android.nakedfit.ui.util.DateUtils;
import com.bratanix.android.nakedfit.ui.util.EmailUtils;

import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 */
public class BirthdayFragment extends Fragment {

    public static final String TAG = "BirthdayFragment";

    @BindView(R.id.birthday_et)
    EditText mBirthdayEt;
    @BindView(R.id.birthday_error)
    TextView mBirthdayError;
    @BindView(R.id.legal_tv)
    TextView mLegalTv;
    @BindView(R.id.continue_bt)
    TextView mContinueBt;

    /**
     * Param user, to continue editing it
     */
    private static final String ARG_PARAM_USER = "paramUser";

    /**
     * Host activity, set in onAttach and cleared in onDetach; it receives the finished User and
     * the progress updates.
     */
    private CreateAccount.View mListener;
    /**
     * Date the picker opens on and the one saved on continue; it starts at the configured default
     * and is replaced by a restored or picked birthday.
     */
    private Date mDateSelected;
    private User mUser;

    public BirthdayFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the User through the arguments bundle, so it comes back with the fragment's arguments
     * when the fragment is recreated instead of living only in a field.
     */
    public static BirthdayFragment newInstance(User user) {
        BirthdayFragment fragment = new BirthdayFragment();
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
        View view = inflater.inflate(R.layout.fragment_birthday, container, false);
        ButterKnife.bind(this, view);

        setContinueButtonEnabled(false);

        // The three configuration entries go in the same order as the picker callback below passes
        // year, month and day to DateUtils.getDate. initUI runs after this, so a saved birthday
        // replaces the default.
        mDateSelected = DateUtils.getDate(NakedConfiguration.FIRST_DATE_SELECTED[0], NakedConfiguration.FIRST_DATE_SELECTED[1], NakedConfiguration.FIRST_DATE_SELECTED[2]);

        initUI();

        return view;
    }

    @OnClick(R.id.birthday_et)
    public void onBirthdateClick() {

        // A saved birthday in yyyy-MM-dd form seeds the picker while the field still shows it.
        // Otherwise the last picked or default date is used.
        if(mUser.getBirthday() != null && !mUser.getBirthday().isEmpty()
                && mBirthdayEt.getText().toString().equals(mUser.getBirthdayMasked())){
            mDateSelected = DateUtils.getDateFromDateFormat(mUser.getBirthday(), "yyyy-MM-dd");
        }

        // The picker opens on the day, month and year of mDateSelected.
        final CustomDatePickerDialog customDatePickerDialog = CustomDatePickerDialog.newInstance(DateUtils.getDayAsInt(mDateSelected), DateUtils.getMonthAsInt(mDateSelected), DateUtils.getYearAsInt(mDateSelected));
        customDatePickerDialog.setListener((day, month, year) -> {
            // Every pick rewrites the field in the displayed format and revalidates the age, so
            // choosing a later date can turn continue back off.
            mDateSelected = DateUtils.getDate(year, month, day);
            mBirthdayEt.setText(DateUtils.getFormatString(mDateSelected, "MMMM dd, yyyy"));
            validateAge();
        });
        customDatePickerDialog.show(getActivity().getSupportFragmentManager(), customDatePickerDialog.getTag());
    }

    @OnClick(R.id.continue_bt)
    public void onContinueClick() {
        // Continue is enabled only when validateAge passes or when initUI restores a saved
        // birthday, so this guard skips an underage date.
        if(mContinueBt.isEnabled()){

            // initUI and onBirthdateClick parse the yyyy-MM-dd value back later. The masked value
            // is the exact field text, which onBirthdateClick compares against to tell whether a
            // new date was picked since.
            mUser.setBirthday(DateUtils.getFormatString(mDateSelected, "yyyy-MM-dd"));
            mUser.setBirthdayMasked(mBirthdayEt.getText().toString());

            mListener.moveForward(mUser);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws RuntimeException when the host does not implement CreateAccount.View, so
        // mListener is non-null between attach and detach.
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
        // Runs on every resume, so coming back to this step also refreshes the host's progress.
        mListener.updateProgress();
    }

    /**
     * Method to validate the user is 18 or older
     */
    private void validateAge() {
        // The cutoff is inclusive: an age of 18 enables continue and 17 disables it. INVISIBLE
        // rather than GONE keeps the space of the error and legal views, so the layout around them
        // does not move.
        if (DateUtils.getAge(mDateSelected) < 18) {
            mBirthdayError.setVisibility(View.VISIBLE);
            mLegalTv.setVisibility(View.VISIBLE);
            setContinueButtonEnabled(false);
        } else {
            mBirthdayError.setVisibility(View.INVISIBLE);
            mLegalTv.setVisibility(View.INVISIBLE);
            setContinueButtonEnabled(true);
        }
    }

    private void setContinueButtonEnabled(boolean enabled) {
        mContinueBt.setEnabled(enabled);
    }

    private void initUI() {

        // A non-empty masked birthday means this step was finished before. Continue is re-enabled
        // without re-running validateAge, since onContinueClick only saves a date while continue
        // is enabled.
        if(mUser.getBirthdayMasked() != null && !mUser.getBirthdayMasked().isEmpty()){

            mBirthdayEt.setText(mUser.getBirthdayMasked());
            mDateSelected = DateUtils.getDateFromDateFormat(mUser.getBirthday(),"yyyy-MM-dd");

            setContinueButtonEnabled(true);
        }

        /* Link builder from the legal text */
        final String LEGAL_EMAIL = getString(R.string.birthday_legal_email);

        // Makes the legal email address inside the legal text tappable, opening an email composer
        // addressed to it through the host's context.
        final Link legalEmailLink = new Link(LEGAL_EMAIL)
                .setUnderlined(false)
                .setTextColor(getResources().getColor(R.color.blue_divider))
                .setOnClickListener(clickedText -> {
                    EmailUtils.composeEmail(mListener.getContext(), new String[]{LEGAL_EMAIL}, "");
                });

        LinkBuilder.on(mLegalTv)
                .addLink(legalEmailLink)
                .build();
    }
}
