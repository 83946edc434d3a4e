// Stand-in for MPAndroidChart (not served here): a plain View that keeps its data, legend and description and draws them, written for this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    /** Used for the value labels of data sets that have no formatter of their own. */
    static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    private T data;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private boolean touchEnabled = true;
    private float extraRightOffset;

    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF area = new RectF();
    private final List<Integer> legendColors = new ArrayList<>();
    private final List<String> legendLabels = new ArrayList<>();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Drops the data; the chart draws empty until new data is set. */
    public void clear() {
        data = null;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** This stand-in reacts to no touch; the flag is only kept. */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /** Extra empty space at the right of the chart, in dp. */
    public void setExtraRightOffset(float offset) {
        this.extraRightOffset = offset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    /** No animation here: the chart is drawn at once in its final state. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** No animation here: the chart is drawn at once in its final state. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        area.set(getPaddingLeft() + dp(5f), getPaddingTop() + dp(5f),
                getWidth() - getPaddingRight() - dp(5f) - dp(extraRightOffset),
                getHeight() - getPaddingBottom() - dp(5f));
        legendColors.clear();
        legendLabels.clear();
        if (legend.isEnabled()) {
            collectLegendEntries(legendColors, legendLabels);
        }
        if (!legendLabels.isEmpty()) {
            drawLegend(canvas);
        }
        if (area.width() <= 0f || area.height() <= 0f) {
            return;
        }
        viewPortHandler.setContentRect(area);
        drawData(canvas, area);
    }

    /** Adds one colour and one label per legend entry. */
    protected abstract void collectLegendEntries(List<Integer> colors, List<String> labels);

    /** Draws the data inside area (the view less its padding and the legend's strip). */
    protected abstract void drawData(Canvas canvas, RectF area);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The label text of one drawn value, from the data set's formatter or the default one. */
    protected String formatValue(IDataSet<?> set, float value, Entry entry, int dataSetIndex) {
        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : DEFAULT_FORMATTER;
        String text = formatter.getFormattedValue(value, entry, dataSetIndex, viewPortHandler);
        return text != null ? text : "";
    }

    /** Text baseline that centres the text of textPaint on y. */
    protected float centredBaseline(float y) {
        return y - (textPaint.ascent() + textPaint.descent()) / 2f;
    }

    /**
     * A colour square and a label per entry, in a row or a column placed by the legend's
     * alignment. Unless drawn inside, the legend's strip is taken off area.
     */
    private void drawLegend(Canvas canvas) {
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float square = textPaint.getTextSize() * 0.8f;
        float formGap = dp(4f);
        float lineHeight = textPaint.getFontSpacing();
        float xSpace = dp(legend.getXEntrySpace());
        float ySpace = dp(legend.getYEntrySpace());
        int count = legendLabels.size();
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;

        float[] textWidths = new float[count];
        float maxWidth = 0f;
        float totalWidth = 0f;
        for (int i = 0; i < count; i++) {
            textWidths[i] = textPaint.measureText(legendLabels.get(i));
            float width = square + formGap + textWidths[i];
            maxWidth = Math.max(maxWidth, width);
            totalWidth += width + (i > 0 ? xSpace : 0f);
        }
        float blockWidth = vertical ? maxWidth : totalWidth;
        float blockHeight = vertical ? count * lineHeight + (count - 1) * ySpace : lineHeight;

        float left;
        switch (legend.getHorizontalAlignment()) {
            case LEFT:
                left = area.left;
                break;
            case RIGHT:
                left = area.right - blockWidth;
                break;
            default:
                left = area.centerX() - blockWidth / 2f;
                break;
        }
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                top = area.top + dp(legend.getYOffset());
                break;
            case BOTTOM:
                top = area.bottom - blockHeight - dp(legend.getYOffset());
                break;
            default:
                top = area.centerY() - blockHeight / 2f;
                break;
        }

        paint.setStyle(Paint.Style.FILL);
        boolean squareFirst = legend.getDirection() == Legend.LegendDirection.LEFT_TO_RIGHT;
        float x = left;
        float y = top;
        for (int i = 0; i < count; i++) {
            float squareLeft = squareFirst ? x : x + textWidths[i] + formGap;
            float textLeft = squareFirst ? x + square + formGap : x;
            float squareTop = y + (lineHeight - square) / 2f;
            paint.setColor(legendColors.get(i));
            canvas.drawRect(squareLeft, squareTop, squareLeft + square, squareTop + square, paint);
            canvas.drawText(legendLabels.get(i), textLeft, centredBaseline(y + lineHeight / 2f), textPaint);
            if (vertical) {
                y += lineHeight + ySpace;
            } else {
                x += square + formGap + textWidths[i] + xSpace;
            }
        }

        if (legend.isDrawInsideEnabled()) {
            return;
        }
        float gap = dp(5f);
        if (vertical) {
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                area.left += blockWidth + gap;
            } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                area.right -= blockWidth + gap;
            }
        } else {
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                area.top = top + blockHeight + gap;
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                area.bottom = top - gap;
            }
        }
    }
}
