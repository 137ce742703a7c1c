package com.microsoft.clarity.mg0;

import com.taobao.taopai.ref.AtomicRefCounted;

/** A plane of image data from the camera: reference counted, with the time it was taken. */
public class ImagePlane<T> extends AtomicRefCounted<T> {
    private long timestamp;

    public ImagePlane(T value, Recycler<T> recycler) {
        super(value, recycler);
    }

    /** takes another reference, for the next receiver the plane is handed to */
    public ImagePlane<T> acquire() {
        retain();
        return this;
    }

    /** the time the plane was taken (ns) */
    public long getTimestamp() {
        return timestamp;
    }

    /** sets the time the plane was taken (ns) */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
