package com.microsoft.clarity.e7;

import com.bin.david.form.data.format.draw.IDrawFormat;

/** Stand-in for SmartTable's column (not served): its title, its values and how they are drawn. */
public class b<T> {
    public final String name;
    public final T[] values;
    public final IDrawFormat<T> drawFormat;

    public b(String name, T[] values, IDrawFormat<T> drawFormat) {
        this.name = name;
        this.values = values;
        this.drawFormat = drawFormat;
    }
}
