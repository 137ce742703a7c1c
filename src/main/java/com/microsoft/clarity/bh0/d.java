package com.microsoft.clarity.bh0;

import java.nio.ByteBuffer;

/** One frame's face detection result: a record per face in the buffer (attachment) the detector filled. */
public class d {
    private final ByteBuffer attachment;
    private final int count;

    public d(ByteBuffer attachment, int count) {
        this.attachment = attachment;
        this.count = count;
    }

    /** the faces' records */
    public ByteBuffer f() {
        return attachment;
    }

    /** the number of faces */
    public int getCount() {
        return count;
    }
}
