// Replacement for MPAndroidChart (not served by Maven Central), stubs/charts: a small working chart
// library with only the members the app's statistics screen calls; written from those calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** Draws each data set as a line through its entries, in entry order, with a dot at each. */
public class LineChart extends Chart<ChartData<DataSet<Entry>>> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, ChartData<DataSet<Entry>> data, RectF plot, float xMin, float xMax, float yMin, float yMax) {
        float density = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2f * density);
        for (DataSet<Entry> set : data.getDataSets()) {
            paint.setColor(set.getColor());
            float lastX = 0f;
            float lastY = 0f;
            boolean first = true;
            for (Entry entry : set.getEntries()) {
                float px = plot.left + (entry.getX() - xMin) / (xMax - xMin) * plot.width();
                float py = plot.bottom - (entry.getY() - yMin) / (yMax - yMin) * plot.height();
                if (!first) {
                    canvas.drawLine(lastX, lastY, px, py, paint);
                }
                canvas.drawCircle(px, py, 3f * density, paint);
                lastX = px;
                lastY = py;
                first = false;
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
