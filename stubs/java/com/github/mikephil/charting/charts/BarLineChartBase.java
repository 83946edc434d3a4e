// Stand-in for MPAndroidChart (not served here): axes and the plain drawing of bars and lines shared by BarChart and CombinedChart, written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Draws bar and line data sets into one content rectangle, with one y range for the left axis
 * (index 0) and one for the right (index 1). drawBarsAndLines first calls computeRanges, which
 * scans every entry for the x range and for each axis's y range; each y range starts at 0. It then
 * shrinks the area for the x labels and the value text, and draws in this order: clipped bars and
 * lines, value labels, the x axis and the border. toX and toY read xMin, xMax, yMin, yMax and
 * content, so they give meaningful pixels only after computeRanges returns true and content is
 * set. Unlike MPAndroidChart, which draws y-axis labels and grid lines by default, this stub draws
 * neither, for either y axis.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawBorders;
    private boolean drawGridBackground;

    private final RectF content = new RectF();
    private final Path linePath = new Path();
    private float xMin;
    private float xMax;
    /** Range of the left (index 0) and the right (index 1) y axis. */
    private final float[] yMin = new float[2];
    private final float[] yMax = new float[2];

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

    /** This stand-in has no dragging; the flag is only kept. */
    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /** This stand-in has no zooming; the flag is only kept. */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /** This stand-in has no zooming; the flag is only kept. */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    /** A grey frame around the drawing area. */
    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    /** A light grey fill behind the drawing area. */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    @Override
    protected void collectLegendEntries(List<Integer> colors, List<String> labels) {
        for (IDataSet<?> set : getData().getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                colors.add(set.getColor());
                labels.add(set.getLabel());
            }
        }
    }

    /**
     * Bars grow from 0 and are barWidth x units wide, lines join their entries in order; each data
     * set is scaled to the y axis it depends on, which runs from 0 (or below, for negative values)
     * to the largest value unless the axis has a fixed minimum or maximum.
     */
    protected void drawBarsAndLines(Canvas canvas, RectF area, BarData bars, LineData lines) {
        if (!computeRanges(bars, lines)) {
            return;
        }
        content.set(area);
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = textPaint.getFontSpacing();
        if (xAxis.isEnabled()) {
            // Only BOTTOM puts the labels below the content. Every other position, including
            // BOTTOM_INSIDE and BOTH_SIDED, which MPAndroidChart lays out on their own, puts them
            // above the content here.
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                content.bottom -= xLabelHeight;
            } else {
                content.top += xLabelHeight;
            }
        }
        content.top += dp(maxValueTextSize(bars, lines)) + dp(2f);
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }
        viewPortHandler.setContentRect(content);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }

        canvas.save();
        canvas.clipRect(content);
        if (bars != null) {
            float half = bars.getBarWidth() / 2f;
            paint.setStyle(Paint.Style.FILL);
            for (IBarDataSet set : bars.getDataSets()) {
                int axis = set.getAxisDependency().ordinal();
                float base = Math.max(yMin[axis], Math.min(0f, yMax[axis]));
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    float top = toY(e.getY(), axis);
                    float bottom = toY(base, axis);
                    paint.setColor(set.getColor(i));
                    canvas.drawRect(toX(e.getX() - half), Math.min(top, bottom), toX(e.getX() + half),
                            Math.max(top, bottom), paint);
                }
            }
        }
        if (lines != null) {
            for (LineDataSet set : lines.getDataSets()) {
                if (set.getEntryCount() == 0) {
                    continue;
                }
                int axis = set.getAxisDependency().ordinal();
                linePath.reset();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (i == 0) {
                        linePath.moveTo(toX(e.getX()), toY(e.getY(), axis));
                    } else {
                        linePath.lineTo(toX(e.getX()), toY(e.getY(), axis));
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getLineWidth()));
                paint.setColor(set.getColor());
                canvas.drawPath(linePath, paint);
                paint.setStyle(Paint.Style.FILL);
                // Each point gets a solid circle in the set's circle colour. This stub draws no
                // circle hole, which MPAndroidChart's line data sets draw by default.
                paint.setColor(set.getCircleColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawCircle(toX(e.getX()), toY(e.getY(), axis), dp(set.getCircleRadius()), paint);
                }
            }
        }
        canvas.restore();

        textPaint.setTextAlign(Paint.Align.CENTER);
        if (bars != null) {
            List<IBarDataSet> sets = bars.getDataSets();
            for (int j = 0; j < sets.size(); j++) {
                IBarDataSet set = sets.get(j);
                if (!set.isDrawValuesEnabled()) {
                    continue;
                }
                int axis = set.getAxisDependency().ordinal();
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(set.getValueTextColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    float y = e.getY() >= 0f ? toY(e.getY(), axis) - dp(2f) - textPaint.descent()
                            : toY(e.getY(), axis) + dp(2f) - textPaint.ascent();
                    canvas.drawText(formatValue(set, e.getY(), e, j), toX(e.getX()), y, textPaint);
                }
            }
        }
        if (lines != null) {
            List<LineDataSet> sets = lines.getDataSets();
            for (int j = 0; j < sets.size(); j++) {
                LineDataSet set = sets.get(j);
                if (!set.isDrawValuesEnabled()) {
                    continue;
                }
                int axis = set.getAxisDependency().ordinal();
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(set.getValueTextColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float y = toY(e.getY(), axis) - dp(set.getCircleRadius()) - dp(2f) - textPaint.descent();
                    canvas.drawText(formatValue(set, e.getY(), e, j), toX(e.getX()), y, textPaint);
                }
            }
        }

        if (xAxis.isEnabled()) {
            drawXAxis(canvas, xLabelHeight);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(Color.GRAY);
            canvas.drawRect(content, paint);
        }
    }

    /** Sets xMin, xMax, yMin and yMax from the entries and the axes; false when there is no entry. */
    private boolean computeRanges(BarData bars, LineData lines) {
        boolean any = false;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin[0] = yMin[1] = 0f;
        yMax[0] = yMax[1] = 0f;
        if (bars != null) {
            float half = bars.getBarWidth() / 2f;
            for (IBarDataSet set : bars.getDataSets()) {
                int axis = set.getAxisDependency().ordinal();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    xMin = Math.min(xMin, e.getX() - half);
                    xMax = Math.max(xMax, e.getX() + half);
                    yMin[axis] = Math.min(yMin[axis], e.getY());
                    yMax[axis] = Math.max(yMax[axis], e.getY());
                    any = true;
                }
            }
        }
        if (lines != null) {
            for (LineDataSet set : lines.getDataSets()) {
                int axis = set.getAxisDependency().ordinal();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin[axis] = Math.min(yMin[axis], e.getY());
                    yMax[axis] = Math.max(yMax[axis], e.getY());
                    any = true;
                }
            }
        }
        if (!any) {
            return false;
        }
        if (xAxis.isAxisMinCustom()) {
            xMin = xAxis.getAxisMinimum();
        }
        if (xAxis.isAxisMaxCustom()) {
            xMax = xAxis.getAxisMaximum();
        }
        if (xMax <= xMin) {
            float middle = xMin;
            xMin = middle - 0.5f;
            xMax = middle + 0.5f;
        }
        YAxis[] axes = {axisLeft, axisRight};
        for (int k = 0; k < 2; k++) {
            if (axes[k].isAxisMinCustom()) {
                yMin[k] = axes[k].getAxisMinimum();
            }
            if (axes[k].isAxisMaxCustom()) {
                yMax[k] = axes[k].getAxisMaximum();
            }
            if (yMax[k] <= yMin[k]) {
                yMax[k] = yMin[k] + 1f;
            }
        }
        return true;
    }

    private float maxValueTextSize(BarData bars, LineData lines) {
        float size = 0f;
        if (bars != null) {
            for (IBarDataSet set : bars.getDataSets()) {
                if (set.isDrawValuesEnabled()) {
                    size = Math.max(size, set.getValueTextSize());
                }
            }
        }
        if (lines != null) {
            for (LineDataSet set : lines.getDataSets()) {
                if (set.isDrawValuesEnabled()) {
                    size = Math.max(size, set.getValueTextSize());
                }
            }
        }
        return size;
    }

    /** The axis line and a label every granularity step (fewer when there are more than the label count). */
    private void drawXAxis(Canvas canvas, float labelHeight) {
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? content.bottom : content.top;
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, axisY, content.right, axisY, paint);
        }
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = centredBaseline(bottom ? axisY + labelHeight / 2f : axisY - labelHeight / 2f);
        ValueFormatter formatter = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter() : DEFAULT_FORMATTER;

        float step = xAxis.getGranularity() > 0f ? xAxis.getGranularity() : 1f;
        int maxLabels = Math.max(1, xAxis.getLabelCount());
        if ((xMax - xMin) / step > maxLabels) {
            step *= (float) Math.ceil((xMax - xMin) / step / maxLabels);
        }
        float first = (float) Math.ceil(xMin / step) * step;
        int count = (int) Math.floor((xMax - first) / step + 0.001f);
        for (int i = 0; i <= count; i++) {
            float x = first + i * step;
            if (xAxis.isCenterAxisLabelsEnabled()) {
                x += step / 2f;
            }
            if (x > xMax) {
                continue;
            }
            String label = formatter.getFormattedValue(x);
            if (label != null) {
                canvas.drawText(label, toX(x), baseline, textPaint);
            }
        }
    }

    private float toX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toY(float y, int axis) {
        return content.bottom - (y - yMin[axis]) / (yMax[axis] - yMin[axis]) * content.height();
    }
}
