/*
 * Binds the done view of a ScanSuccessFragment so that a debounced click calls onDoneClick. unbind
 * removes that listener, and a second unbind throws IllegalStateException.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ScanSuccessFragment_ViewBinding implements Unbinder {
    private ScanSuccessFragment target;

    private View view7f0a00ea;

    public ScanSuccessFragment_ViewBinding(final ScanSuccessFragment target, View source) {
        this.target = target;

        View view;
        // Throws when the layout lacks the done view, naming onDoneClick in the message.
        view = Utils.findRequiredView(source, R.id.done, "method 'onDoneClick'");
        view7f0a00ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick();
            }
        });
    }

    @Override
    public void unbind() {
        ScanSuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener drops the anonymous listener's reference to target, so the view no
        // longer keeps the fragment alive.
        view7f0a00ea.setOnClickListener(null);
        view7f0a00ea = null;
    }
}
