package com.microsoft.clarity.d7;

import com.microsoft.clarity.e7.b;

/** Stand-in for SmartTable's cell info (not served): a cell's text (a_7), value, column and row. */
public class c<T> {
    public String a_7;
    public T data;
    public b<T> column;
    public int row;

    public c(String text, T data, b<T> column, int row) {
        this.a_7 = text;
        this.data = data;
        this.column = column;
        this.row = row;
    }
}
