/*
 * Binds the scanner list RecyclerView from a fragment's inflated layout into the fragment's
 * mScannersRv field. Unbind later clears that field and the stored target, and it may run only
 * once, because a second call finds no target and throws.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBESelectScannerFragment_ViewBinding implements Unbinder {
    private OOBESelectScannerFragment target;

    public OOBESelectScannerFragment_ViewBinding(OOBESelectScannerFragment target, View source) {
        this.target = target;
        target.mScannersRv = Utils.findRequiredViewAsType(source, R.id.scanners, "field 'mScannersRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OOBESelectScannerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScannersRv = null;
    }
}
