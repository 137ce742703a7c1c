package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.table.TableData;
import com.microsoft.clarity.c7.b;
import com.microsoft.clarity.d7.c;

/**
 * Stand-in for SmartTable (not served): draws a table data's columns side by side, a title row
 * first, each cell sized and drawn by its column's draw format over the config's background, and
 * tells the data's listener of a tapped cell.
 */
public class SmartTable<T> extends View {
    private final b config = new b();
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private TableData<T> tableData;

    public SmartTable(Context context) {
        super(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b getConfig() {
        return config;
    }

    public void setTableData(TableData<T> data) {
        tableData = data;
        o();
    }

    /** The data changed: measure and draw again. */
    public void o() {
        requestLayout();
        invalidate();
    }

    private int titleHeight() {
        return config.columnTitleStyle.textSize + 2 * config.padding;
    }

    private int columnWidth(int i) {
        com.microsoft.clarity.e7.b<T> column = tableData.columns.get(i);
        return column.drawFormat.measureWidth(column, 0, config);
    }

    private int rowHeight() {
        if (tableData == null || tableData.columns.isEmpty()) {
            return 0;
        }
        com.microsoft.clarity.e7.b<T> column = tableData.columns.get(0);
        return column.drawFormat.measureHeight(column, 0, config);
    }

    private int rowCount() {
        int rows = 0;
        for (com.microsoft.clarity.e7.b<T> column : tableData.columns) {
            rows = Math.max(rows, column.values.length);
        }
        return rows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (tableData != null) {
            for (int i = 0; i < tableData.columns.size(); i++) {
                width += columnWidth(i);
            }
            height = titleHeight() + rowCount() * rowHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tableData == null) {
            return;
        }
        config.columnTitleStyle.fillPaint(titlePaint);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        int left = 0;
        int rowHeight = rowHeight();
        Rect rect = new Rect();
        for (int i = 0; i < tableData.columns.size(); i++) {
            com.microsoft.clarity.e7.b<T> column = tableData.columns.get(i);
            int width = columnWidth(i);
            canvas.drawText(column.name, left + width / 2f, config.padding + config.columnTitleStyle.textSize, titlePaint);
            for (int j = 0; j < column.values.length; j++) {
                T value = column.values[j];
                rect.set(left, titleHeight() + j * rowHeight, left + width, titleHeight() + (j + 1) * rowHeight);
                if (config.contentBackground != null) {
                    config.contentBackground.drawBackground(canvas, rect, backgroundPaint);
                }
                column.drawFormat.draw(canvas, rect, new c<>(value == null ? "" : value.toString(), value, column, j), config);
            }
            left += width;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tableData == null || event.getAction() != MotionEvent.ACTION_UP) {
            return tableData != null;
        }
        int rowHeight = rowHeight();
        int row = rowHeight == 0 ? -1 : (int) ((event.getY() - titleHeight()) / rowHeight);
        int left = 0;
        for (int i = 0; i < tableData.columns.size(); i++) {
            int width = columnWidth(i);
            com.microsoft.clarity.e7.b<T> column = tableData.columns.get(i);
            if (event.getX() >= left && event.getX() < left + width && event.getY() >= titleHeight()
                    && row >= 0 && row < column.values.length && tableData.onItemClickListener != null) {
                T value = column.values[row];
                // The indexes are those of the array data: column first, then row.
                tableData.onItemClickListener.onClick(column, value == null ? "" : value.toString(), value, i, row);
                return true;
            }
            left += width;
        }
        return true;
    }
}
