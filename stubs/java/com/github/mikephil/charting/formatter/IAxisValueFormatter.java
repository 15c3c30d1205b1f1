// Stand-in for MPAndroidChart's axis value formatter (v3.0 API, as this app calls it): turns an axis
// label's value into its text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Gives the text of one axis label.
 */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
