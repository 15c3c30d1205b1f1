/*
 * Callback a fragment implements to react to a back press.
 */
package com.bratanix.android.nakedfit.ui.activities.login.fragments;

public interface OnBackPressedFragment {

  void onBackPressed();
}
