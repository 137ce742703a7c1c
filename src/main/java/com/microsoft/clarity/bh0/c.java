package com.microsoft.clarity.bh0;

import android.util.SparseIntArray;

/**
 * The layout of a face record in the detector's result buffer: the byte offset of each field by its
 * key, and the record's size.
 */
public class c {

    private final SparseIntArray offsets;
    private final int size;

    private c(SparseIntArray offsets, int size) {
        this.offsets = offsets;
        this.size = size;
    }

    /** the record's size in bytes */
    public int f() {
        return size;
    }

    /** the byte offset of a field in the record, -1 when the layout has none */
    public int offsetOf(int key) {
        return offsets.get(key, -1);
    }

    /** Builds a layout field by field. */
    public static class b {
        private final SparseIntArray offsets = new SparseIntArray();
        private int size;

        /** the face's rectangle (four ints) at the offset */
        public b f(int key, int offset) {
            offsets.put(key, offset);
            return this;
        }

        /** a list of pointCount points (two floats each) at the offset */
        public b d(int key, int pointCount, int offset) {
            offsets.put(key, offset);
            return this;
        }

        /** the face's angles (three floats) at the offset */
        public b e(int key, int offset) {
            offsets.put(key, offset);
            return this;
        }

        /** the face's id (an int) at the offset */
        public b c(int key, int offset) {
            offsets.put(key, offset);
            return this;
        }

        /** the face's score (a float) at the offset */
        public b b(int key, int offset) {
            offsets.put(key, offset);
            return this;
        }

        /** the record's size in bytes */
        public b h(int size) {
            this.size = size;
            return this;
        }

        public c g() {
            return new c(offsets, size);
        }
    }
}
