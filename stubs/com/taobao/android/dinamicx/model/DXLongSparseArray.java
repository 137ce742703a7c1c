package com.taobao.android.dinamicx.model;

import android.util.LongSparseArray;

/**
 * Stand-in for DinamicX's table keyed by long ids, on Android's LongSparseArray.
 */
public class DXLongSparseArray<E> extends LongSparseArray<E> {

    public DXLongSparseArray(int initialCapacity) {
        super(initialCapacity);
    }
}
