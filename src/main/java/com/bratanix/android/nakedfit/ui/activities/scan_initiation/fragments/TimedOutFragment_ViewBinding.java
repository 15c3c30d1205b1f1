/*
 * Binds a TimedOutFragment's start-over and cancel views so that debounced clicks call
 * onProceedClick and onCancelClick. Each view is kept in a field so unbind can remove its
 * listener. A second unbind throws IllegalStateException.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class TimedOutFragment_ViewBinding implements Unbinder {
    private TimedOutFragment target;

    private View view7f0a02c2;

    private View view7f0a0075;

    public TimedOutFragment_ViewBinding(final TimedOutFragment target, View source) {
        this.target = target;

        View view;
        // The start_over_bt view feeds onProceedClick; the id and the handler names differ.
        view = Utils.findRequiredView(source, R.id.start_over_bt, "method 'onProceedClick'");
        view7f0a02c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProceedClick();
            }
        });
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
        TimedOutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeat call fails on the check above instead of touching fields
        // already nulled.
        this.target = null;

        view7f0a02c2.setOnClickListener(null);
        view7f0a02c2 = null;
        view7f0a0075.setOnClickListener(null);
        view7f0a0075 = null;
    }
}
