/*
 * Inflates the marker layout and shifts the marker up and left by half the width and height it
 * reports while being constructed.
 */
package com.bratanix.android.nakedfit.ui.custom;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.bratanix.android.nakedfit.R;

public class ChartMarker extends MarkerView {

    public ChartMarker(Context context) {
        super(context, R.layout.layout_custom_marker_chart);

        setOffset(-(getWidth() / 2), -(getHeight() / 2));
    }

}
