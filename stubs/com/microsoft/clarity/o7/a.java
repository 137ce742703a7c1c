package com.microsoft.clarity.o7;

import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.microsoft.clarity.e7.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SmartTable's array table data (not served): data[i] is column i, titled titles[i];
 * data[i][j] is its cell in row j.
 */
public class a<T> extends TableData<T> {
    private final T[][] data;

    private a(String tableName, List<b<T>> columns, T[][] data) {
        super(tableName, columns);
        this.data = data;
    }

    public static <T> a<T> S(String tableName, String[] titles, T[][] data, IDrawFormat<T> format) {
        List<b<T>> columns = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            columns.add(new b<>(titles != null && i < titles.length ? titles[i] : "", data[i], format));
        }
        return new a<>(tableName, columns, data);
    }

    /** The table's data, live: a change shows at the next draw. */
    public T[][] U() {
        return data;
    }
}
