/*
 * Shows the scanner firmware update progress screen inside an OOBE host, which must implement
 * OOBE.View. On attach the host becomes the listener. On view creation the layout is bound, and
 * initUI asks the host to set the disclosure panel's title and description and fills the
 * description text with the host's firmware update time. Taps on the disclosure view, and calls to
 * showMessageAfterTimer, go to the host's onOpenDisclosure while the fragment is attached.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;

public class OOBEUpdatingScannerFragment extends Fragment {

  @BindView(R.id.fragment_oobe_updating_descriptionTv)
  TextView mDescriptionTextView;

  private OOBE.View mListener;

  public OOBEUpdatingScannerFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of this fragment.
   *
   * @return A new instance of fragment OOBEUpdatingScannerFragment.
   */
  public static OOBEUpdatingScannerFragment newInstance() {
    return new OOBEUpdatingScannerFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_oobe_updating_scanner, container, false);

    ButterKnife.bind(this, rootView);

    // initUI must come after bind so that mDescriptionTextView is set. mListener is already set
    // here because onAttach runs before onCreateView.
    initUI();

    return rootView;
  }

  @OnClick(R.id.fragment_oobe_downloading_disclosureTv)
  public void onDisclosureClick() {
    if (mListener != null) {
      mListener.onOpenDisclosure();
    }
  }

  /**
   * Also stands for the downloading-firmware screen: a message shown after a while opens the
   * update's help panel.
   */
  public void showMessageAfterTimer() {
    // Does nothing once the fragment is detached, because onDisclosureClick checks mListener.
    onDisclosureClick();
  }

  private void initUI() {
    if (mListener != null) {
      mListener.onSetDisclosureUI(
          R.string.oobe_disclosure_updating_firmware_title,
          R.string.oobe_disclosure_updating_firmware_description);

      mDescriptionTextView.setText(
          getString(R.string.oobe_scanner_updating_scanner_description, mListener.getTimeForUpdateFirmware()));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OOBE.View) {
      mListener = (OOBE.View) context;
    } else {
      throw new RuntimeException(context.toString() +
          " must implement OOBE.View");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so that later taps or timer calls become no-ops instead of reaching a detached host.
    mListener = null;
  }
}
