/*
 * Shows the firmware-update-failed screen. At view creation it sends the host the disclosure title
 * and description. It lets the user open that disclosure, and it offers a confirm dialog that
 * opens the phone dialer with a support number. The host must implement OOBE.View, which is
 * checked in onAttach.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;

public class OOBEUpdateFailedFragment extends Fragment {

	private OOBE.View mListener;

	public static OOBEUpdateFailedFragment newInstance() {
		return new OOBEUpdateFailedFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_oobe_update_failed, container, false);
		// No fields are bound here; binding only connects the two click handlers.
		ButterKnife.bind(this, view);
		// initUI calls mListener without a null check. It relies on onAttach, which runs before
		// onCreateView, having already set it.
		initUI();
		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OOBE.View) {
			mListener = (OOBE.View) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement OOBE.View");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@OnClick(2131362022)
	protected void onDisclosureClick() {
		// Skips the request if the fragment has been detached.
		if (mListener != null) {
			mListener.onOpenDisclosure();
		}
	}

	@OnClick(2131362523)
	protected void onSupportButtonClick() {
		// The dialog uses the support phone string as its message, a cancel label, and the call
		// text as its confirm label.
		final ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.oobe_scanner_update_firmware_failed_action_call),
                                    													   getString(R.string.oobe_scanner_update_firmware_failed_disclosure_phone),
                                    													   getString(R.string.custom_dialog_cancel),
                                    													   getString(R.string.oobe_scanner_update_firmware_failed_disclosure_call), false, true);
		dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
			@Override
			public void onConfirmClick() {
				// Dials the same phone string the dialog displays, then dismisses the dialog.
				callContactSupport(getString(R.string.oobe_scanner_update_firmware_failed_disclosure_phone));
				dialog.dismiss();
			}

			@Override
			public void onCancelDialogClick() {
				dialog.dismiss();
			}

			// Left empty: this screen has no extra action.
			@Override
			public void onExtraClick() {
			}
		});
		// getActivity is non-null only while attached, which holds whenever a bound click can
		// fire.
		dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
	}

	private void callContactSupport(String phoneNumber) {
		Intent dial = new Intent(Intent.ACTION_DIAL);
		// Hyphens are removed before the tel: URI is built; for example "123-456" becomes
		// "tel:123456". ACTION_DIAL opens the dialer with the number filled in but does not place
		// the call.
		dial.setData(Uri.parse("tel:" + phoneNumber.replaceAll("-", "")));
		startActivity(dial);
	}

	private void initUI(){
		mListener.onSetDisclosureUI(R.string.oobe_scanner_update_firmware_failed_disclosure_title,
									R.string.oobe_scanner_update_firmware_failed_disclosure_description);
	}
}
