/*
 * Connects a ScaleAlignFragment to its inflated layout. The constructor looks up each required
 * view, stores three of them into the fragment's fields and attaches debounced click listeners
 * that call the fragment's handlers. The four view fields keep the clicked views so that unbind
 * can detach their listeners, and unbind also clears the fragment's fields. unbind may be called
 * only once per instance.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ScaleAlignFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private ScaleAlignFragment target;

    private View view7f0a023f;

    private View view7f0a0206;

    private View view7f0a0075;

    private View view7f0a00ab;

    public ScaleAlignFragment_ViewBinding(final ScaleAlignFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has the wrong type.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
        // The reminder card is both a bound field and a click target, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.reminder_card, "field 'mReminderCard' and method 'onReminderCardClick'");
        target.mReminderCard = Utils.castView(view, R.id.reminder_card, "field 'mReminderCard'", LinearLayout.class);
        view7f0a023f = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so one tap
        // cannot fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReminderCardClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlay' and method 'onOverlayClick'");
        target.mOverlay = view;
        view7f0a0206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOverlayClick();
            }
        });
        // The cancel view is only a click target; the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
        view7f0a0075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.continue_bt, "method 'onContinueClick'");
        view7f0a00ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the fragment's fields can still be
        // reached below.
        ScaleAlignFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mReminderCard = null;
        target.mOverlay = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        view7f0a023f.setOnClickListener(null);
        view7f0a023f = null;
        view7f0a0206.setOnClickListener(null);
        view7f0a0206 = null;
        view7f0a0075.setOnClickListener(null);
        view7f0a0075 = null;
        view7f0a00ab.setOnClickListener(null);
        view7f0a00ab = null;
    }
}
