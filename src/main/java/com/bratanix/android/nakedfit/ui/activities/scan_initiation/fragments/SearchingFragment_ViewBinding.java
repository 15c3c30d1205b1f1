/*
 * Binds a SearchingFragment's body text view into its field and routes debounced cancel clicks to
 * onCancelClick. unbind clears the field, removes the listener and throws IllegalStateException if
 * called again.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class SearchingFragment_ViewBinding implements Unbinder {
    private SearchingFragment target;

    private View view7f0a0075;

    public SearchingFragment_ViewBinding(final SearchingFragment target, View source) {
        this.target = target;

        View view;
        // Throws when searching_body is missing from the layout or is not a TextView.
        target.mSearchingBodyTextView = Utils.findRequiredViewAsType(source, R.id.searching_body, "field 'mSearchingBodyTextView'", TextView.class);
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
        SearchingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared so the fragment holds no reference to a view once its layout is gone.
        target.mSearchingBodyTextView = null;

        view7f0a0075.setOnClickListener(null);
        view7f0a0075 = null;
    }
}
