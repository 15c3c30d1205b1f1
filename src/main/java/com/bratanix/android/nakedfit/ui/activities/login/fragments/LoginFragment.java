/*
 * Email and password sign-in screen. The host activity must implement Login.View; it is kept
 * between onAttach and onDetach and receives the login, sign-up and forgot-password requests. Two
 * flags track whether the email matches Android's email pattern and whether the password passes
 * PasswordRequirementsHelper. Both the login button and the keyboard Done action require both
 * flags. Before any forward navigation the typed email and password are written to the host, and
 * onResume reads them back.
 */
package com.bratanix.android.nakedfit.ui.activities.login.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.login.Login;
import com.bratanix.android.nakedfit.ui.helpers.PasswordRequirementsHelper;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class LoginFragment extends Fragment {

    public static final String TAG = "LoginEmailActivity";

    @BindView(R.id.loginEmail_emailEt)
    EditText mEmailEditText;
    @BindView(R.id.loginEmail_passwordEt)
    EditText mPasswordEditText;
    @BindView(R.id.loginEmail_loginBtn)
    AppCompatButton mLogInButton;
    @BindView(R.id.loginEmail_emailTextInput)
    TextInputLayout mEmailTextInputLayout;
    @BindView(R.id.loginEmail_passwordTextInput)
    TextInputLayout mPasswordTextInputLayout;
    @BindView(R.id.loginContainer)
    View mLoginContainer;

    private Login.View mListener;

    /**
     * Starts false, so initUI toggles the password field's visibility once. After that it stays
     * true for the life of this fragment instance.
     */
    private boolean mIsPasswordVisible = false;

    /**
     * Both start false and are changed only by the two text-change handlers below.
     */
    private boolean mIsValidEmail;
    private boolean mIsValidPass;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_login, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {

        if (!mIsPasswordVisible) {
            UIUtils.changePasswordVisibility(mPasswordTextInputLayout, mPasswordEditText);
            mIsPasswordVisible = true;
        }

        // Applied only to the password input layout. The font is loaded from app assets on every
        // view creation.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "Fonts/MaisonNeueAPP-Demi.otf");
        mPasswordTextInputLayout.setTypeface(typeface);
    }

    /**
     * Runs after onCreateView, when the text watchers are already bound. These setText calls
     * therefore also recompute mIsValidEmail, mIsValidPass and the button state from the restored
     * values.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mEmailEditText.setText(mListener.getCurrentEmail());
            mPasswordEditText.setText(mListener.getCurrentPassword());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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

    /**
     * Returns false, so the action is not reported as handled and the system's default handling
     * for it still runs.
     */
    @OnEditorAction(R.id.loginEmail_passwordEt)
    public boolean onNextAction(TextView v, int actionId, KeyEvent event) {
        // Example: with a matching email but a password the helper rejects, mIsValidPass is false,
        // so Done does nothing.
        if (actionId == EditorInfo.IME_ACTION_DONE && mIsValidEmail && mIsValidPass) {
            onLoginClick();
        }
        return false;
    }

    @OnClick(R.id.loginEmail_signupBtn)
    public void onSignUpClick() {
        if (mListener != null) {
            UIUtils.hideSoftwareKeyboard(getActivity(), mLoginContainer);
            setEmailAndPassword();
            mListener.showSignUpFragment();
        }
    }

    @OnClick(R.id.loginEmail_forgotPasswordBtn)
    public void onForgotPasswordClick() {
        if (mListener != null) {
            UIUtils.hideSoftwareKeyboard(getActivity(), mLoginContainer);
            setEmailAndPassword();
            mListener.showForgotPasswordFragment();
        }
    }

    @OnClick(R.id.loginEmail_loginBtn)
    public void onLoginClick() {
        if (mListener != null) {
            UIUtils.hideSoftwareKeyboard(getActivity(), mLoginContainer);
            // Saved before the request so onResume can restore both fields if the host switches
            // screens and comes back.
            setEmailAndPassword();
            // Also reached from the keyboard Done action, which checks the same flags that enable
            // the button.
            mListener.onWantToLogin(mEmailEditText.getText().toString(), mPasswordEditText.getText().toString());
        }
    }

    @OnClick(R.id.backButton)
    public void onBackClick() {
        // Unlike the other navigation handlers, this one does not save the fields first, so edits
        // made here are not written to the host.
        getActivity().onBackPressed();
    }

    @OnTextChanged(value = R.id.loginEmail_passwordEt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onChangePasswordEditText(CharSequence text, int start, int before, int count) {
        // Recomputes only the password flag; the email flag keeps its last value, so the button
        // reflects both fields.
        mIsValidPass = PasswordRequirementsHelper.checkIfPasswordIsCorrect(text.toString());

        mLogInButton.setEnabled(mIsValidEmail && mIsValidPass);
    }

    @OnTextChanged(value = R.id.loginEmail_emailEt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onChangeEmailEditText(CharSequence text, int start, int before, int count) {
        mIsValidEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches();

        mLogInButton.setEnabled(mIsValidEmail && mIsValidPass);
    }

    /**
     * Requires mListener to be non-null; every caller checks it before calling.
     */
    private void setEmailAndPassword() {
        mListener.setCurrentEmail(mEmailEditText.getText().toString());
        mListener.setCurrentPassword(mPasswordEditText.getText().toString());
    }

    public static String getFragmentTag() {
        return TAG;
    }
}
