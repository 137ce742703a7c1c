package com.microsoft.clarity.eq;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

/** The JSON reader a type adapter of the app reads from (gson's JsonReader under short names). */
public class a {

    public final JsonReader reader;

    public a(JsonReader reader) {
        this.reader = reader;
    }

    public JsonToken A() throws IOException {
        return reader.peek();
    }

    public void w() throws IOException {
        reader.nextNull();
    }

    public String y() throws IOException {
        return reader.nextString();
    }
}
