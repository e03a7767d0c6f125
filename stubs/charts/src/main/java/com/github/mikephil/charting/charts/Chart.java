// Replacement for MPAndroidChart (not served by Maven Central), stubs/charts: a small working chart
// library with only the members the app's statistics screen calls; written from those calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * A chart view: axes, legend, the no-data text, and its data drawn by the subclass into the plot
 * area (x from the lowest to the highest entry x, y from the left axis minimum to the highest value).
 */
public abstract class Chart<D extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    /**
     * The description is kept but never drawn here, unlike MPAndroidChart, which draws its
     * description text in a corner of the chart by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is kept but never drawn here, unlike MPAndroidChart, where bar and line
     * charts show right-axis labels unless that axis is disabled.
     */
    private final YAxis axisRight = new YAxis();
    private String noDataText = "No chart data available.";
    /**
     * These flags, with drag, scale and pinch zoom below, are only stored: this view handles no
     * gestures, unlike MPAndroidChart, where they switch touch, dragging and zooming on and off.
     */
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private final float[] extraOffsets = new float[4];
    private D data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Extra space (dp) left, top, right and bottom of the plot. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    /** Animations are not played here: the chart is drawn at its end state. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    /** The x range the plot spans; bar charts widen it by half a bar each side. */
    protected float[] xRange(D data) {
        return new float[] {data.getXMin(), Math.max(data.getXMax(), data.getXMin() + 1f)};
    }

    protected abstract void drawData(Canvas canvas, D data, RectF plot, float xMin, float xMax, float yMin, float yMax);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(0xFF000000);
            paint.setTextSize(12f * density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float legendHeight = legend.isEnabled() ? legend.getTextSize() * density * 1.6f : 0f;
        RectF plot = new RectF(getPaddingLeft() + (extraOffsets[0] + 24f) * density,
                getPaddingTop() + (extraOffsets[1] + 8f) * density,
                getWidth() - getPaddingRight() - (extraOffsets[2] + 8f) * density,
                getHeight() - getPaddingBottom() - (extraOffsets[3] + 16f) * density - legendHeight);
        float[] x = xRange(data);
        float yMin = axisLeft.isAxisMinimumCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMax());
        float yMax = Math.max(data.getYMax(), yMin + 1f);

        paint.setColor(0xFF666666);
        paint.setTextSize(10f * density);
        // Only the left axis draws grid lines in this stub, while MPAndroidChart also draws
        // vertical x-axis grid lines by default.
        if (xAxis.isEnabled()) {
            float step = Math.max(xAxis.getGranularity(), 1e-3f);
            for (float v = (float) Math.ceil(x[0]); v <= x[1]; v += step) {
                float px = plot.left + (v - x[0]) / (x[1] - x[0]) * plot.width();
                float py = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? plot.top - 2f * density : plot.bottom + 12f * density;
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), px, py, paint);
            }
        }
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            int count = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < count; i++) {
                float v = yMin + (yMax - yMin) * i / (count - 1);
                if (axisLeft.getGranularity() >= 1f && v != Math.round(v)) {
                    continue;
                }
                float py = plot.bottom - (v - yMin) / (yMax - yMin) * plot.height();
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v), plot.left - 4f * density, py, paint);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    canvas.drawLine(plot.left, py, plot.right, py, paint);
                }
            }
        }
        drawData(canvas, data, plot, x[0], x[1], yMin, yMax);
        if (legend.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(legend.getTextSize() * density);
            float lx = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                    ? getWidth() / 2f : plot.left;
            float ly = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                    ? legendHeight : getHeight() - getPaddingBottom() - 4f * density;
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                float box = legend.getTextSize() * density;
                paint.setColor(set.getColor());
                canvas.drawRect(lx, ly - box, lx + box, ly, paint);
                paint.setColor(0xFF000000);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, lx + box * 1.5f, ly, paint);
                lx += box * 2.5f + paint.measureText(label);
            }
        }
    }
}
