// Stand-in for MPAndroidChart's Description (v3.0 API, as this app calls it): the text drawn in a
// corner of the chart.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A chart's description, drawn at the bottom right of its content; empty text draws nothing.
 */
public class Description extends ComponentBase {

    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public void draw(Canvas canvas, RectF content, float density) {
        if (!mEnabled || mText == null || mText.isEmpty()) {
            return;
        }
        Paint paint = textPaint(density);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mText, content.right - 4f * density, content.bottom - 4f * density, paint);
    }
}
