/*
 * Screen where the user types an email to reset a password. The host activity must implement
 * Login.View. It is captured in onAttach and dropped in onDetach. The host supplies the email
 * shown on open and receives the reset, resend and verification requests. The reset button is
 * enabled only while the text matches Android's email pattern. Leaving through the back button or
 * system back writes the typed email back to the host.
 */
package com.bratanix.android.nakedfit.ui.activities.login.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.login.Login;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class ForgotPasswordFragment extends Fragment implements ConfirmDialogFragment.ConfirmDialogListener, OnBackPressedFragment {

    public static final String TAG = "ForgotPasswordFragment";

    /**
     * Set in onAttach and cleared in onDetach, so handlers that may run while detached check it
     * for null before use.
     */
    private Login.View mListener;
    @BindView(R.id.forgotPassword_resetPasswordBtn)
    AppCompatButton mResetPasswordButton;
    @BindView(R.id.forgotPassword_emailEt)
    EditText mEmailEditText;
    @BindView(R.id.forgotPassword_emailTextInput)
    TextInputLayout mEmailTextInputLayout;
    @BindView(R.id.forgotPasswordContainer)
    View mForgotPasswordContainer;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initUI. initUI writes to the bound EditText, and that write
        // fires the text watcher, which sets the button's enabled state for the prefilled email.
        View view = inflater.inflate(R.layout.activity_forgot_password, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {
        if (mListener != null) {
            mEmailEditText.setText(mListener.getCurrentEmail());
        }
    }

    /**
     * Registers this fragment as the dialog listener, so confirming lands in onConfirmClick below.
     * It uses getActivity() for the fragment manager, so it needs the fragment attached.
     */
    public void showErrorMessage() {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
            getString(R.string.forgot_password_not_verified_title),
            getString(R.string.forgot_password_not_verified_description),
            null,
            getString(R.string.forgot_password_not_verified_verify),
            true,
            false
        );
        dialog.setListener(this);
        dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement Login.View, so later calls through
        // mListener can rely on the cast.
        if (context instanceof Login.View) {
            mListener = (Login.View) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement LoginEmail.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnTextChanged(value = R.id.forgotPassword_emailEt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onChangeEmailEditText(CharSequence text, int start, int before, int count) {
        // Runs on every edit, including the setText in initUI. An entry with no @ sign never
        // matches, so the button stays disabled.
        mResetPasswordButton.setEnabled(Patterns.EMAIL_ADDRESS.matcher(text).matches());
    }

    @OnClick(R.id.forgotPassword_resetPasswordBtn)
    public void onWantToResetPasswordClick() {
        if (mListener != null) {
            UIUtils.hideSoftwareKeyboard(getActivity(), mForgotPasswordContainer);
            mListener.onWantToResetPassword(mEmailEditText.getText().toString());
        }
    }

    @OnClick(R.id.backButton)
    public void onBackClick() {
        UIUtils.hideSoftwareKeyboard(getActivity(), mForgotPasswordContainer);
        // The email is saved before navigating back, so the host already holds the latest text
        // when the previous screen resumes and reads it.
        storeEmailState();
        getActivity().onBackPressed();
    }

    private void storeEmailState() {
        if (mListener != null) {
            mListener.setCurrentEmail(mEmailEditText.getText().toString());
        }
    }

    @OnClick(R.id.forgotPassword_contactSupportTv)
    public void onContactCustomerSupportClick() {
        UIUtils.hideSoftwareKeyboard(getActivity(), mForgotPasswordContainer);
        UIUtils.openURL(getContext(), getString(R.string.contact_screen_url));
    }

    /**
     * Handles system back: it only saves the email and does not navigate itself.
     */
    @Override
    public void onBackPressed() {
        storeEmailState();
    }

    @Override
    public void onCancelDialogClick() {
        // Nothing to do
    }

    @Override
    public void onConfirmClick() {
        // Sends the same address twice: first to resend the verification email, then to open the
        // verification screen for it.
        mListener.onWantToResendEmail(mEmailEditText.getText().toString());
        mListener.showVerificationEmail(mEmailEditText.getText().toString(), true);
    }

    public static String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onExtraClick() {
        // Nothing to do
    }
}
