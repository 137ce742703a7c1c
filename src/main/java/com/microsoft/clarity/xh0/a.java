package com.microsoft.clarity.xh0;

/** The media engine's native handles: a 64-bit handle carried as two ints. */
public class a {
    /** the handle whose high 32 bits are high and low 32 bits are low */
    public static long a(int high, int low) {
        return ((long) high << 32) | (low & 0xffffffffL);
    }
}
