package com.microsoft.clarity.eq;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** The JSON writer a type adapter of the app writes to (gson's JsonWriter under short names). */
public class c {

    public final JsonWriter writer;

    public c(JsonWriter writer) {
        this.writer = writer;
    }

    public void r() throws IOException {
        writer.nullValue();
    }

    public void F(String value) throws IOException {
        writer.value(value);
    }
}
