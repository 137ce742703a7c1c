package com.microsoft.clarity.yp;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.microsoft.clarity.eq.a;
import com.microsoft.clarity.eq.c;

import java.io.IOException;

/** A gson type adapter written against the app's reader and writer (eq.a, eq.c). */
public abstract class l<T> extends TypeAdapter<T> {

    public abstract T read(a in) throws IOException;

    public abstract void write(c out, T value) throws IOException;

    @Override
    public final T read(JsonReader in) throws IOException {
        return read(new a(in));
    }

    @Override
    public final void write(JsonWriter out, T value) throws IOException {
        write(new c(out), value);
    }
}
