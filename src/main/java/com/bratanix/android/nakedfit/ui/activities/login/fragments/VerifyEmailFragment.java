/*
 * Shows the screen where the user types the code sent to their email. newInstance stores the email
 * and a from-forgot-password flag as arguments, and onCreateView binds the views, reads the email
 * back and shows it as bold, colored text inside the description. The host activity must implement
 * Login.View and is held from attach to detach. Entering the code and resending the email go
 * through the host, and back asks the host to handle back. Once the typed code reaches six
 * characters, the code, the email and the flag are passed to the host, which can call
 * showErrorMessage to show a wrong-code dialog.
 */
package com.bratanix.android.nakedfit.ui.activities.login.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.login.Login;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class VerifyEmailFragment extends Fragment implements
    ConfirmDialogFragment.ConfirmDialogListener {

    /**
     * Length at which typed text is sent for checking, and any longer text is sent as well.
     */
    private static final int MINIMUN_CODE_LENGTH = 6;

    public static final String TAG = "VerifyEmailActivity";

    /**
     * Argument keys shared by newInstance and the readers getExtras and shouldGoBack.
     */
    private static final String EMAIL_KEY = "email_key";
    private static final String FROM_FORGOT_PASSWORD_KEY = "from_forgot_password_key";

    @BindView(R.id.verifyEmail_descriptionTv) TextView mDescriptionTextView;

    @BindView(R.id.verifyEmail_codeEt) EditText mVerificationCodeEditText;

    /**
     * Host activity, set in onAttach and cleared to null in onDetach.
     */
    private Login.View mListener;

    /**
     * Stays null when the fragment has no arguments.
     */
    private String mEmail;

    public VerifyEmailFragment() {
        // Required empty public constructor
    }

    /**
     * Data goes into the argument bundle rather than fields so it is still there when the fragment
     * is re-created.
     */
    public static VerifyEmailFragment newInstance(String email, boolean fromForgotPassword) {
        VerifyEmailFragment fragment = new VerifyEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EMAIL_KEY, email);
        bundle.putBoolean(FROM_FORGOT_PASSWORD_KEY, fromForgotPassword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_email, container, false);
        // Binding must come before initUI, which writes to the bound description view, and
        // getExtras must run before it so mEmail is set.
        ButterKnife.bind(this, view);
        getExtras();
        initUI();
        return view;
    }

    private void getExtras() {
        if (this.getArguments() != null) {
            mEmail = this.getArguments().getString(EMAIL_KEY);
        }
    }

    private void initUI() {
        // The email fills the string's format argument, then the same email text inside the
        // description is styled by LinkBuilder as a bold, non-underlined link in the pearl color.
        mDescriptionTextView.setText(getString(R.string.verify_email_description, mEmail));
        Link mailLink = new Link(mEmail).setTextColor(
            UIUtils.getColorFromRes(getActivity(), R.color.pearl))
            .setUnderlined(false)
            .setBold(true);
        LinkBuilder.on(mDescriptionTextView).addLink(mailLink).build();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time on a host without Login.View, since the code, resend and back
        // actions all go to it.
        if (context instanceof Login.View) {
            mListener = (Login.View) context;
        } else {
            throw new RuntimeException(context.toString()
                + " must implement LoginEmail.View");
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnTextChanged(R.id.verifyEmail_codeEt)
    public void onCodeEntered(Editable editable) {
        // Runs on every change, so with a limit of six, typing "abcdef" sends that code and a
        // seventh character sends all seven. The editable and the field's text hold the same
        // content here.
        if (editable.toString().length() >= MINIMUN_CODE_LENGTH && mListener != null) {
            mListener.onWantToCheckVerificationCode(
                mVerificationCodeEditText.getText().toString(),
                mEmail,
                shouldGoBack()
            );
        }
    }

    /**
     * True only when the fragment was created with fromForgotPassword set, and false when there
     * are no arguments.
     */
    private boolean shouldGoBack() {
        if (this.getArguments() != null) {
            return this.getArguments().getBoolean(FROM_FORGOT_PASSWORD_KEY);
        }
        return false;
    }

    @OnClick(R.id.verifyEmail_openMailBtn) public void onOpenMailClick() {
        // An ACTION_MAIN intent with the email app category opens whichever email app the device
        // has, so the user can read the code.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_EMAIL);
        startActivity(intent);
    }

    @OnClick(R.id.verifyEmail_resendEmailBtn) public void onResendEmailClick() {
        if (mListener != null) {
            mListener.onWantToResendEmail(mEmail);
        }
    }

    @OnClick(R.id.backButton) public void onBackClick() {
        mListener.getContext().onBackPressed();
    }

    public void showErrorMessage() {
        // The dialog is built and shown inside runOnUiThread, so callers may invoke this from a
        // background callback.
        mListener.getContext().runOnUiThread(
            () -> {
                // Arguments are the title, the description, null for the third text, the re-enter
                // label, then two flags passed as given.
                ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance(
                    getString(R.string.verify_email_wrong_code_title),
                    getString(R.string.verify_email_wrong_code_description),
                    null,
                    getString(R.string.verify_email_wrong_code_reenter),
                    true,
                    false);
                confirmDialog.setListener(VerifyEmailFragment.this);
                confirmDialog.show(mListener.getContext().getSupportFragmentManager(),
                    confirmDialog.getTag());
            }
        );
    }

    /**
     * All three dialog callbacks do nothing, so the dialog only informs the user.
     */
    @Override public void onCancelDialogClick() {

    }

    @Override public void onConfirmClick() {

    }

    @Override public void onExtraClick() {

    }

    /**
     * Gives static access to TAG.
     */
    public static String getFragmentTag() {
        return TAG;
    }
}
