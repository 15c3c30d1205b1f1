/*
 * Shows the connect step of the first-scan flow. The body text names the metric or imperial scale
 * and highlights two phrases, and the next button asks the system to turn Bluetooth on. The answer
 * comes back in onActivityResult under RC_ENABLE_BLUETOOTH: acceptance starts the scanner search
 * through the host, and refusal opens a dialog that can lead to the Bluetooth settings. The host
 * must implement FirstScanListener, stored in onAttach and cleared in onDetach. Unlike the
 * neighbouring steps, this class extends Fragment directly and has no internet-change handling.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.first_scan.FirstScanListener;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class FirstScanConnectFragment extends Fragment {

  public static final String TAG = FirstScanConnectFragment.class.getSimpleName();

  @BindView(R.id.fragment_first_scan_connect_body_tv) TextView mBodyTv;

  /**
   * Request code that ties the Bluetooth enable prompt to its result; onActivityResult ignores
   * results with any other code.
   */
  private static final int RC_ENABLE_BLUETOOTH = 101;

  private FirstScanListener mListener;

  public static FirstScanConnectFragment newInstance() {
    return new FirstScanConnectFragment();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK, including the user dismissing the prompt, counts as
    // refusal. For example, RESULT_CANCELED with code 101 opens the settings dialog.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == RC_ENABLE_BLUETOOTH) {
        mListener.searchForScanner();
      }
    } else {
      if (requestCode == RC_ENABLE_BLUETOOTH) {
        createBluetoothDialog();
      }
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_first_scan_connect, container, false);
    ButterKnife.bind(this, v);

    initUI();

    return v;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof FirstScanListener) {
      mListener = (FirstScanListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement ScanInitiation.View");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @OnClick(R.id.fragment_first_scan_connect_nextBtn) public void onSearchScanner() {
    startBluetooth();
  }

  private void initUI() {

    mBodyTv.setText(String.format(getString(R.string.first_scan_flow_connect_description),
        mListener.isMetricUser() ? getString(R.string.first_scan_flow_connect_description_metric)
            : getString(R.string.first_scan_flow_connect_description_imperial)));

    // Both phrases get the bottom_bar colour and a bold, non-underlined style; neither link has a
    // click listener, so they only style the text.
    Link linkNear = new Link(getString(R.string.first_scan_flow_connect_near)).setTextColor(
        UIUtils.getColorFromRes(getContext(), R.color.bottom_bar)).setUnderlined(false).setBold(true);
    Link linkBle = new Link(getString(R.string.first_scan_flow_connect_ble)).setTextColor(
        UIUtils.getColorFromRes(getContext(), R.color.bottom_bar)).setUnderlined(false).setBold(true);

    LinkBuilder.on(mBodyTv).addLink(linkNear).addLink(linkBle).build();
  }

  private void startBluetooth() {
    // ACTION_REQUEST_ENABLE shows the system prompt to turn Bluetooth on, and the user's choice
    // arrives in onActivityResult.
    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    startActivityForResult(enableBtIntent, RC_ENABLE_BLUETOOTH);
  }

  private void createBluetoothDialog() {
    ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.confirm_dialog_go_bluetooth_title),
        getString(R.string.confirm_dialog_go_bluetooth_body), getString(R.string.oobe_set_up_dismiss),
        getString(R.string.confirm_dialog_go_settings), false, true);
    dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
      @Override public void onConfirmClick() {
        // Opens the settings screen from the intent supplied by the host's settings manager, then
        // closes the dialog.
        startActivity(mListener.getSettingsManager().showBluetoothForSettings());
        dialog.dismiss();
      }

      @Override public void onCancelDialogClick() {
        dialog.dismiss();
      }

      @Override public void onExtraClick() {

      }
    });
    // Shown through the activity's fragment manager, so getActivity must not be null; this holds
    // while the fragment is attached and receiving its result.
    dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
  }
}
