/*
 * Binds a WarmingUpFragment's cancel view so that a debounced click calls onCancelClick. unbind
 * removes the listener and clears the fields, and throws IllegalStateException if called twice.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class WarmingUpFragment_ViewBinding implements Unbinder {
    private WarmingUpFragment target;

    private View view7f0a0075;

    public WarmingUpFragment_ViewBinding(final WarmingUpFragment target, View source) {
        this.target = target;

        View view;
        // Throws when the layout lacks a cancel view, naming onCancelClick in the message.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
        view7f0a0075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        WarmingUpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener ends the anonymous listener's reference to the fragment.
        view7f0a0075.setOnClickListener(null);
        view7f0a0075 = null;
    }
}
