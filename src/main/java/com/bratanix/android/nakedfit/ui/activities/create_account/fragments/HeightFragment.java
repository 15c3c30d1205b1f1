/*
 * Collects the user's height during account creation. The User arrives serialized in the
 * arguments, is edited in place by a picker dialog, and is handed back to the host through
 * moveForward when continue is tapped. The continue button starts disabled and is enabled only
 * once a height exists, either restored from the user's stored masked text or chosen in the
 * dialog. The host must implement CreateAccount.View; this is checked on attach, and the host is
 * asked to update progress on each resume.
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

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.create_account.CreateAccount;
import com.bratanix.android.nakedfit.ui.custom.CustomHeightPickerDialog;

public class HeightFragment extends Fragment {

  private static final String ARG_PARAM_USER = "paramUser";

  public static final String TAG = "HeightFragment";

  @BindView(R.id.height_et)
  EditText mHeightEt;
  @BindView(R.id.continue_bt)
  TextView mContinueBt;

  private CreateAccount.View mListener;
  private User mUser;
  /**
   * Initial value for the picker. It stays 178 until setDataInView restores a stored height or the
   * dialog returns a new one.
   */
  private int mSelectedHeight = 178;

  public HeightFragment() {

  }

  public static HeightFragment newInstance(User user) {
    HeightFragment fragment = new HeightFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_PARAM_USER, user);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mUser = (User) getArguments().getSerializable(ARG_PARAM_USER);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_height, container, false);
    ButterKnife.bind(this, view);
    setDataInView();
    return view;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof CreateAccount.View) {
      mListener = (CreateAccount.View) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement CreateAccount.View");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override public void onResume() {
    super.onResume();
    mListener.updateProgress();
  }

  @OnClick(R.id.height_et)
  public void onHeightClick() {
    CustomHeightPickerDialog dialog = CustomHeightPickerDialog.newInstance(false);

    dialog.setCancelable(true);
    // The callback writes the numeric height, the unit as the upper-cased enum name, and the
    // display text to both the user and the field, then enables continue.
    dialog.setDialogListener(
        (type, numericHeight, heightMasked) -> {
          mSelectedHeight = numericHeight;
          mUser.setHeight(mSelectedHeight);
          mUser.setUnit((type).name().toUpperCase());
          mHeightEt.setText(heightMasked);
          mUser.setHeightMasked(heightMasked);
          setContinueButtonEnabled(true);
        });

    // Metric is preselected only when the user already has a unit and isMetric is true. When no
    // unit has been set yet, imperial is preselected.
    if (mUser.getUnit() != null) {
      dialog.setUnitSelected(mUser.isMetric() ? CustomHeightPickerDialog.UnitType.METRIC : CustomHeightPickerDialog.UnitType.IMPERIAL);
    } else {
      dialog.setUnitSelected(CustomHeightPickerDialog.UnitType.IMPERIAL);
    }

    dialog.setSelectedHeight(mSelectedHeight);
    dialog.show(getActivity().getSupportFragmentManager(), "CustomHeightPickerDialog");
  }

  @OnClick(R.id.continue_bt)
  public void onContinueClick() {
    // The enabled check ignores clicks while no height exists. The height and display text are
    // then copied from the fragment's current values before the user is passed on.
    if (mContinueBt.isEnabled()) {
      mUser.setHeight(mSelectedHeight);
      mUser.setHeightMasked(mHeightEt.getText().toString());
      mListener.moveForward(mUser);
    }
  }

  private void setContinueButtonEnabled(boolean isEnable) {
    mContinueBt.setEnabled(isEnable);
  }

  private void setDataInView() {
    mContinueBt.setEnabled(false);

    // The stored height is restored only when its masked text is non-empty. For example, a user
    // with no stored height leaves the field blank and continue disabled, and the picker opens at
    // 178.
    if (mUser.getHeightMasked() != null && !mUser.getHeightMasked().isEmpty()) {
      mHeightEt.setText(mUser.getHeightMasked());
      mSelectedHeight = mUser.getHeight();

      setContinueButtonEnabled(true);
    }
  }
}
