package com.microsoft.clarity.vd0;

import java.io.Closeable;
import java.io.IOException;

/** Streams: a(closeable) closes it, if any, and lets a failure to close pass. */
public class h {
    public static void a(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing more is read or written through it
        }
    }
}
