package com.microsoft.clarity.mg0;

import com.taobao.taopai.ref.AtomicRefCounted;

/** A plane of image data from the camera: reference counted, with the time it was taken. */
public class u0<T> extends AtomicRefCounted<T> {
    private long timestamp;

    public u0(T value, Recycler<T> recycler) {
        super(value, recycler);
    }

    /** takes another reference, for the next receiver the plane is handed to */
    public u0<T> a() {
        retain();
        return this;
    }

    /** the time the plane was taken (ns) */
    public long d() {
        return timestamp;
    }

    /** gives up this reference */
    public void c() {
        release();
    }

    /** sets the time the plane was taken (ns) */
    public void e(long timestamp) {
        this.timestamp = timestamp;
    }
}
