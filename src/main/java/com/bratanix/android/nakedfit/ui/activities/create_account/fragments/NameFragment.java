/*
 * Collects the first and last name during account creation. The User comes from the arguments, its
 * names fill the two fields, and continue stays enabled only while both fields are non-empty.
 * Tapping continue runs the form validators. Only when they succeed are the texts written to the
 * user, the keyboard hidden, and the user passed to the host through moveForward. The host must
 * implement CreateAccount.View, and the view bindings and the form are released in onDestroyView.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.create_account.CreateAccount;
import com.bratanix.android.nakedfit.ui.util.UIUtils;
import com.bratanix.android.nakedfit.ui.util.validations.NotSymbolValidation;

import java.util.List;

import julianfalcionelli.magicform.MagicForm;
import julianfalcionelli.magicform.base.FormError;
import julianfalcionelli.magicform.base.FormField;
import julianfalcionelli.magicform.base.ValidatorCallbacks;
import julianfalcionelli.magicform.validation.ValidationMaxLength;

public class NameFragment extends Fragment {

  private static final String ARG_PARAM_USER = "paramUser";

  public static final String TAG = "NameFragment";

  @BindView(R.id.name_et)
  EditText mNameEt;
  @BindView(R.id.last_name_et)
  EditText mLastNameEt;
  @BindView(R.id.continue_bt)
  TextView mContinueBt;
  @BindView(R.id.nameContainer)
  View mNameContainer;

  /**
   * Created in onCreateView once the fields are bound, and dropped in onDestroyView together with
   * the bindings.
   */
  private MagicForm mMagicForm;
  private Unbinder mUnbinder;
  private CreateAccount.View mListener;
  private User mUser;

  public NameFragment() {
    // Required empty public constructor
  }

  public static NameFragment newInstance(User user) {
    NameFragment fragment = new NameFragment();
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
    View view = inflater.inflate(R.layout.fragment_name, container, false);
    mUnbinder = ButterKnife.bind(this, view);
    // Order matters here. The button is disabled first, and then the setText calls in
    // setDataInView fire the already bound text watchers. As a result, onTextFieldChanged
    // re-enables continue when both stored names are non-empty.
    setContinueButtonEnabled(false);
    setDataInView();
    setMagicForm();
    return view;
  }

  private void setMagicForm() {
    // Both fields get the same two checks, at most 50 characters and no symbols, and each check
    // carries its own error message.
    Integer maxLength = 50;
    mMagicForm = new MagicForm()
        .addField(
            new FormField(mNameEt)
                .addValidation(new ValidationMaxLength(maxLength).setMessage(getResources().getString(R.string.error_max_length)))
                .addValidation(new NotSymbolValidation().setMessage(getResources().getString(R.string.error_do_not_allow_symbols)))
        )
        .addField(
            new FormField(mLastNameEt)
                .addValidation(new ValidationMaxLength(maxLength).setMessage(getResources().getString(R.string.error_max_length)))
                .addValidation(new NotSymbolValidation().setMessage(getResources().getString(R.string.error_do_not_allow_symbols)))
        )
        .setListener(new ValidatorCallbacks() {
          // Reached only when every validation on both fields passes. The user is updated from the
          // field texts at this point, not while typing.
          @Override public void onSuccess() {
            mUser.setName(mNameEt.getText().toString());
            mUser.setLastName(mLastNameEt.getText().toString());
            UIUtils.hideSoftwareKeyboard(getContext(), mNameContainer);
            mListener.moveForward(mUser);
          }

          @Override public void onFailed(List<FormError> list) {
          }
        });
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof CreateAccount.View) {
      mListener = (CreateAccount.View) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement CreateAccount.View");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mMagicForm = null;
    if (mUnbinder != null) {
      mUnbinder.unbind();
      mUnbinder = null;
    }
  }

  @Override public void onResume() {
    super.onResume();
    mListener.updateProgress();
  }

  @OnTextChanged({R.id.name_et, R.id.last_name_et})
  public void onTextFieldChanged() {
    // For example, with the name filled and the last name empty the button is disabled, and typing
    // any last name enables it.
    if (!mNameEt.getText().toString().isEmpty() && !mLastNameEt.getText().toString().isEmpty()) {
      setContinueButtonEnabled(true);
    } else {
      setContinueButtonEnabled(false);
    }
  }

  @OnTouch({R.id.name_et, R.id.last_name_et})
  public boolean onTouchNamingEditText(View view, MotionEvent event) {
    EditText editTextView = (EditText) view;
    // A touch on the end drawable clears the field and consumes the event, and clearing fires the
    // text watcher, which disables continue. Other touches return false so the field handles them
    // normally.
    if (UIUtils.onTouchDrawable(editTextView, event, UIUtils.TypeDrawable.DRAWABLE_END)) {
      editTextView.setText("");
      return true;
    }
    return false;
  }

  @OnClick(R.id.continue_bt)
  public void onContinueClick() {
    // Validation runs only while the button is enabled, which means both fields hold text.
    if (mContinueBt.isEnabled()) {
      mMagicForm.validate();
    }
  }

  private void setDataInView() {
    mNameEt.setText(mUser.getName());
    // Moves the cursor to the end of the restored text so typing continues after it.
    mNameEt.setSelection(mNameEt.length());

    mLastNameEt.setText(mUser.getLastName());
    mLastNameEt.setSelection(mLastNameEt.length());
  }

  private void setContinueButtonEnabled(boolean isEnable) {
    mContinueBt.setEnabled(isEnable);
  }
}
