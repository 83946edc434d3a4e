/*
 * Draws a table whose top strip and left strip (y0 and x0 pixels) hold column and row captions,
 * and whose body splits each row into equal-width columns and each cell into stacked layers.
 * Callers supply captions and cell data through init, which stores them and triggers a redraw.
 * onDraw derives colWidth and rowHeight from the current view size and paints every layer, adding
 * a percentage bar, a selection frame and text to each layer that has a Cell entry. onTouchEvent
 * reuses the sizes from the last draw to map a tap to a row and column, and reports the first
 * layer's Cell to the registered CellClick.
 */
package com.zb.garment.qrcode.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class GridView extends View {
    /**
     * Width of the row-caption strip and height of the column-caption strip in pixels; every body
     * coordinate is offset by them.
     */
    int x0 = 40, y0 = 40;
    private Paint pText;            //绘制文本用
    private Paint pBar;
    private Paint pCell;
    private Paint pCellText;
    private Paint pSelect;
    private Paint paintColHeader;       //绘制行列表头画笔
    private Paint paintColCaption;
    /**
     * Filled from init's comma-separated strings; while any of cols, rows or lays is empty, onDraw
     * paints nothing.
     */
    private String[] cols = {};       //列名定义
    private String[] rows = {};
    private String[] lays = {};
    /**
     * Keys are "row,col,layer" with 1-based indexes, e.g. the second layer of the first row's
     * third column is "1,3,2"; positions without a key are drawn as plain white layers.
     */
    private Map<String, Cell> cells = new HashMap<String, Cell>();
    /**
     * Set in onDraw from the view size and read by onTouchEvent and getCellRect, so both rely on a
     * draw having happened with the current data.
     */
    private int colWidth;
    private int rowHeight;
    private int fontSize;
    private CellClick cellClick;


    public GridView(Context context) {
        super(context);
    }

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CellClick getCellClick() {
        return cellClick;
    }

    public void setOnCellClick(CellClick cellClick) {
        this.cellClick = cellClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A move only forces a redraw and then falls through to the superclass; a down event is
        // consumed by returning true whether or not a cell was hit.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                // Floor division maps the tap to 0-based indexes: with y0 40 and rowHeight 100, a
                // tap at y 265 gives floor(225 / 100) = 2, the third row.
                int iRow = (int) Math.round(Math.floor((event.getY() - y0) / rowHeight));
                int iCol = (int) Math.round(Math.floor((event.getX() - x0) / colWidth));
                // The lookup converts to 1-based indexes and always uses layer 1, so a tap
                // anywhere in a cell reports the first layer's Cell; the listener receives the
                // 0-based indexes plus the row and column captions.
                Cell cell = cells.get(String.valueOf(iRow + 1) + "," + String.valueOf(iCol + 1) + "," + 1);
                if (cell != null && cellClick != null) {
                    cellClick.onCellClick(cell.gridID, iRow, iCol, rows[iRow], cols[iCol]);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every paint is rebuilt on each draw, so changing its settings outside onDraw has no
        // lasting effect.
        paintColHeader = new Paint();
        paintColHeader.setStyle(Paint.Style.FILL);
        paintColHeader.setDither(true);
        paintColHeader.setAntiAlias(true);
        paintColHeader.setColor(Color.GRAY);
        paintColHeader.setTextSize(30);

        paintColCaption = new Paint();
        paintColCaption.setStyle(Paint.Style.FILL);
        paintColCaption.setDither(true);
        paintColCaption.setAntiAlias(true);
        paintColCaption.setColor(Color.WHITE);
        paintColCaption.setTextSize(40);
        paintColCaption.setTextAlign(Paint.Align.CENTER);

        pCell = new Paint();
        pCell.setStyle(Paint.Style.FILL);
        pCell.setDither(true);
        pCell.setAntiAlias(true);
        pCell.setColor(Color.WHITE);

        pCellText = new Paint();
        pCellText.setDither(true);
        pCellText.setAntiAlias(true);
        pCellText.setColor(Color.BLUE);
        pCellText.setTextSize(15);
        pCellText.setTextScaleX(4);
        pCellText.setTextAlign(Paint.Align.CENTER);

        pBar = new Paint();
        pBar.setStyle(Paint.Style.FILL);
        pBar.setDither(true);
        pBar.setAntiAlias(true);
        pBar.setColor(Color.RED);
        pBar.setTextSize(30);

        pSelect = new Paint();
        pSelect.setStyle(Paint.Style.STROKE);
        pSelect.setDither(true);
        pSelect.setAntiAlias(true);
        pSelect.setColor(Color.BLUE);
        pSelect.setStrokeWidth(3);

        Paint.FontMetrics fontMetricsColHeader = paintColCaption.getFontMetrics();
//求出文字的水平居中时的y坐标
        float baselineColHeader = (fontMetricsColHeader.bottom - fontMetricsColHeader.top) / 2 - fontMetricsColHeader.bottom;


        Paint.FontMetrics fontMetricsCell = pCellText.getFontMetrics();
        float baselineCell = fontMetricsCell.bottom - fontMetricsCell.top - fontMetricsCell.bottom;
        if (cols.length > 0 && rows.length > 0 && lays.length > 0) {
            // The width left after the caption strip is split evenly and integer division drops
            // the remainder: a 1000-pixel view with 7 columns gives 960 / 7 = 137, leaving 1 pixel
            // unused at the right edge.
            colWidth = (getWidth() - x0) / cols.length;
            rowHeight = (getHeight() - y0) / rows.length;
            // Fills the top-left corner where the two caption strips meet.
            canvas.drawRect(new Rect(0, 0, x0 - 1, y0 - 1), paintColHeader);
            for (int i = 0; i <= cols.length - 1; i++) {
                // Each caption box is inset 2 pixels on both sides, leaving a 4-pixel gap between
                // neighbouring boxes.
                Rect rectColheader = new Rect(
                        (x0 + colWidth * i) + 2,
                        0,
                        (x0 + colWidth * (i + 1)) - 2,
                        y0);
                canvas.drawRect(rectColheader, paintColHeader);
                canvas.drawText(cols[i], rectColheader.centerX(), rectColheader.centerY() + baselineColHeader, paintColCaption);
            }
            for (int i = 0; i <= rows.length - 1; i++) {
                //先绘制当前行的表头
                Rect rectRowHeader = new Rect(
                        0,
                        (y0 + rowHeight * i) + 2,
                        x0 - 1,
                        (y0 + rowHeight * (i + 1)) - 2);
                canvas.drawRect(rectRowHeader, paintColHeader);
                canvas.drawText(rows[i], rectRowHeader.centerX(), rectRowHeader.centerY() + baselineColHeader, paintColCaption);
                //再绘制本行的格子
                for (int j = 0; j < cols.length; j++) {
                    Rect rectCell = new Rect(
                            (x0 + colWidth * j) + 2,
                            (y0 + rowHeight * i) + 2,
                            (x0 + colWidth * (j + 1)) - 2,
                            (y0 + rowHeight * (i + 1)) - 2);
                    for (int k = 0; k < lays.length; k++) {
                        // Each layer is painted white first, so layers without a Cell entry still
                        // show as blank slots.
                        Rect layRect = getCellRect(i, j, k);
                        canvas.drawRect(layRect, pCell);
                        //====================begin======================格子相关显示============================
                        if (cells.containsKey(String.valueOf(i + 1) + "," + String.valueOf(j + 1) + "," + String.valueOf(k + 1))) {
                            Cell cell = cells.get(String.valueOf(i + 1) + "," + String.valueOf(j + 1) + "," + String.valueOf(k + 1));
                            int percent = cell.getPercent();
                            //绘制含比例的色阶pBar
                            if (percent > 0) {
                                if ("".equals(cell.barColor)) {
                                    pBar.setColor(Color.RED);
                                } else {
                                    pBar.setColor(Color.parseColor(cell.getBarColor()));
                                }
                                Rect barRect = getCellRect(i, j, k);
                                barRect.top = barRect.top + 1;
                                barRect.bottom = barRect.bottom - 1;
                                barRect.left = barRect.left + 1;
                                barRect.right = barRect.right - 1;
                                // The bar grows from the left edge of the layer inset by 1 pixel:
                                // an inset width of 200 with percent 45 ends 90 pixels from that
                                // edge.
                                barRect.right = barRect.left + barRect.width() * percent / 100;
                                canvas.drawRect(barRect, pBar);

                            }

                            // The frame sits 3 pixels inside the layer; selected values other than
                            // 1 or 2 draw no frame, but the text below is drawn in every case.
                            Rect selRect = getCellRect(i, j, k);
                            selRect.top = selRect.top + 3;
                            selRect.bottom = selRect.bottom - 3;
                            selRect.left = selRect.left + 3;
                            selRect.right = selRect.right - 3;
                            //当选定为级别为1时 绘制绿色边框
                            if (cell.getSelected() == 1) {
                                pSelect.setColor(Color.GREEN);
                                canvas.drawRect(selRect, pSelect);
                            }
                            //当选定为级别为2时 绘制蓝色边框
                            if (cell.getSelected() == 2) {
                                pSelect.setColor(Color.BLUE);
                                canvas.drawRect(selRect, pSelect);
                            }
                            //绘制文字行
                            pText = new Paint();
                            pText.setStyle(Paint.Style.FILL);
                            pText.setStrokeWidth(8);
                            pText.setTextSize(fontSize);
                            pText.setFakeBoldText(false);
                            pText.setTextAlign(Paint.Align.CENTER);
                            pText.setColor(Color.GRAY);
                            //求出文字的水平居中时的y坐标
                            Paint.FontMetrics fontMetricsText = pText.getFontMetrics();
                            float baselineText = (fontMetricsText.bottom - fontMetricsText.top) / 2 - fontMetricsText.bottom;
                            //绘制文字
                            float eTextX = selRect.centerX();
                            // The selection rectangle is inset evenly on all sides, so centring
                            // the text on it also centres it on the layer.
                            float textDrawY = selRect.centerY() + baselineText;
                            canvas.drawText(cell.text, eTextX, textDrawY, pText);

                        }
                        //=====================end===================格子相关显示============================
                    }

                }
            }
        }
    }

    /**
     * Returns a new Rect for one layer, so callers can adjust it in place. Row height minus 2 is
     * divided evenly between layers: with rowHeight 100 and 3 layers eHeight is 32, so layer index
     * 1 of row 0 spans y0+34 to y0+65, and consecutive layers are separated by a 1-pixel gap.
     */
    private Rect getCellRect(int iRow, int iCol, int iLay) {
        Rect layRect = new Rect();
        int eHeight = (rowHeight - 2) / lays.length;
        layRect.left = (x0 + colWidth * iCol) + 2;
        layRect.top = (y0 + rowHeight * iRow) + 2 + eHeight * iLay;
        layRect.right = (x0 + colWidth * (iCol + 1)) - 2;
        layRect.bottom = (y0 + rowHeight * iRow) + 2 + eHeight * (iLay + 1) - 1;
        return layRect;
    }


    /**
     * Splits each comma-separated string into captions, e.g. "S,M,L" gives three columns; the
     * count of layer captions sets how many layers each cell has, while their text is never drawn.
     * The map is kept by reference, so later changes to it appear on the next redraw.
     */
    public void init(String strRows, String strCols, String strLays, Map<String, Cell> cells, int fontSize) {
        this.rows = strRows.split(",");
        this.cols = strCols.split(",");
        this.lays = strLays.split(",");
        this.cells = cells;
        this.fontSize = fontSize;//设置字体大小
        invalidate();
    }

    /**
     * Data for one layer: an id reported back on tap, a bar percent, a selection level (1 draws a
     * green frame, 2 a blue one), a bar color string and the text drawn in the layer.
     */
    public static class Cell {
        int gridID;
        int percent;
        int selected;
        String barColor;
        String text;

        public Cell(int gridID, int percent, int selected, String barColor, String text) {
            this.gridID = gridID;
            this.percent = percent;
            this.selected = selected;
            this.barColor = barColor;
            this.text = text;
        }

        public int getGridID() {
            return gridID;
        }

        public void setGridID(int gridID) {
            this.gridID = gridID;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public String getBarColor() {
            return barColor;
        }

        public void setBarColor(String barColor) {
            this.barColor = barColor;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Receives the tapped cell's gridID, its 0-based row and column indexes, and the row and
     * column captions.
     */
    public interface CellClick {
        void onCellClick(int gridId, int iRow, int iCol, String row, String col);
    }

}
