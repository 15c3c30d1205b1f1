/*
 * Binds the activity's progress bar and scanner list to the views with those resource ids, and
 * clears both fields on unbind.
 */
package com.bratanix.android.nakedfit.ui.activities.connect_to_scanner;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ConnectToScannerActivity_ViewBinding implements Unbinder {
  private ConnectToScannerActivity target;

  public ConnectToScannerActivity_ViewBinding(ConnectToScannerActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectToScannerActivity_ViewBinding(ConnectToScannerActivity target, View source) {
    this.target = target;

    // Required bindings: if either view is missing from the layout or has another type,
    // construction throws instead of leaving the field null.
    target.mDiscoveringProgress = Utils.findRequiredViewAsType(source, R.id.discovering_progress, "field 'mDiscoveringProgress'", ProgressBar.class);
    target.mScannersRv = Utils.findRequiredViewAsType(source, R.id.scanners, "field 'mScannersRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConnectToScannerActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscoveringProgress = null;
    target.mScannersRv = null;
  }
}
