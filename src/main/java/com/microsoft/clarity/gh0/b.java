package com.microsoft.clarity.gh0;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Direct buffers of floats for the GL device. */
public class b {
    public static ByteBuffer a(float[] values) {
        return b(values, values.length);
    }

    /** the first count values */
    public static ByteBuffer b(float[] values, int count) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder());
        buffer.asFloatBuffer().put(values, 0, count);
        return buffer;
    }
}
