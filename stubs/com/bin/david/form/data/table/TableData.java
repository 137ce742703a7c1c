package com.bin.david.form.data.table;

import com.microsoft.clarity.e7.b;

import java.util.List;

/** Stand-in for SmartTable (not served): the columns a table shows and who hears a cell tap. */
public class TableData<T> {

    /** Told of a tapped cell: its column, text and value, and its indexes in the table's data. */
    public interface OnItemClickListener<T> {
        void onClick(b<T> column, String value, T data, int row, int col);
    }

    public final String tableName;
    public final List<b<T>> columns;
    public OnItemClickListener<T> onItemClickListener;

    public TableData(String tableName, List<b<T>> columns) {
        this.tableName = tableName;
        this.columns = columns;
    }

    /** Sets the cell tap listener. */
    public void G(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }
}
