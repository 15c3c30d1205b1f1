/*
 * Binds a TimingOutFragment's proceed and cancel views so that debounced clicks call
 * onProceedClick and onCancelClick. Both views are kept so unbind can remove their listeners.
 * unbind clears target first and throws IllegalStateException on a second call.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class TimingOutFragment_ViewBinding implements Unbinder {
    private TimingOutFragment target;

    private View view7f0a022d;

    private View view7f0a0075;

    public TimingOutFragment_ViewBinding(final TimingOutFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming onProceedClick if proceed_bt is missing from the layout.
        view = Utils.findRequiredView(source, R.id.proceed_bt, "method 'onProceedClick'");
        view7f0a022d = view;
        // Debouncing drops a click that arrives too soon after another, so a double tap cannot
        // proceed twice.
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
        TimingOutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f0a022d.setOnClickListener(null);
        view7f0a022d = null;
        view7f0a0075.setOnClickListener(null);
        view7f0a0075 = null;
    }
}
