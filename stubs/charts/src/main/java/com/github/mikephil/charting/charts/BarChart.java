// Replacement for MPAndroidChart (not served by Maven Central), stubs/charts: a small working chart
// library with only the members the app's statistics screen calls; written from those calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Draws each bar entry as a bar of the data set's colour, its value written above it. */
public class BarChart extends Chart<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Widens the x range by half a bar on each side so the outer bars are not cut. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    @Override
    protected float[] xRange(BarData data) {
        float half = fitBars ? data.getBarWidth() / 2f : 0f;
        return new float[] {data.getXMin() - half, Math.max(data.getXMax() + half, data.getXMin() - half + 1f)};
    }

    @Override
    protected void drawData(Canvas canvas, BarData data, RectF plot, float xMin, float xMax, float yMin, float yMax) {
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                float left = plot.left + (entry.getX() - data.getBarWidth() / 2f - xMin) / (xMax - xMin) * plot.width();
                float right = plot.left + (entry.getX() + data.getBarWidth() / 2f - xMin) / (xMax - xMin) * plot.width();
                float top = plot.bottom - (entry.getY() - yMin) / (yMax - yMin) * plot.height();
                paint.setColor(set.getColor());
                canvas.drawRect(left, top, right, plot.bottom, paint);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * density);
                canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()), (left + right) / 2f, top - 2f * density, paint);
            }
        }
    }
}
