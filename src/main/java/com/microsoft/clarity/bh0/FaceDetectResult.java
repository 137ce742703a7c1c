package com.microsoft.clarity.bh0;

import java.nio.ByteBuffer;

/**
 * One frame's face detection result: a record per face in the buffer (attachment) the detector filled,
 * laid out as its record layout says.
 */
public class FaceDetectResult {
    /** the result with no face */
    public static final FaceDetectResult EMPTY = new FaceDetectResult(ByteBuffer.allocate(0), 0);

    private final ByteBuffer attachment;
    private final int count;
    private final c layout;

    public FaceDetectResult(ByteBuffer attachment, int count) {
        this(attachment, count, null);
    }

    public FaceDetectResult(ByteBuffer attachment, int count, c layout) {
        this.attachment = attachment;
        this.count = count;
        this.layout = layout;
    }

    /** the byte offset of a field of the record */
    public int offsetOf(int key) {
        return layout.offsetOf(key);
    }

    /** writes an int field of face i */
    public void putInt(int offset, int i, int value) {
        attachment.putInt(i * layout.f() + offset, value);
    }

    /** writes a float field of face i */
    public void putFloat(int offset, int i, float value) {
        attachment.putFloat(i * layout.f() + offset, value);
    }

    /** writes a rectangle field (left, top, right, bottom) of face i */
    public void putRect(int offset, int i, int left, int top, int right, int bottom) {
        int at = i * layout.f() + offset;
        attachment.putInt(at, left).putInt(at + 4, top).putInt(at + 8, right).putInt(at + 12, bottom);
    }

    /** writes a float array field of face i */
    public void putFloats(int offset, int i, float[] values) {
        int at = i * layout.f() + offset;
        for (int k = 0; k < values.length; k++) {
            attachment.putFloat(at + 4 * k, values[k]);
        }
    }

    /** the faces' records */
    public ByteBuffer getAttachment() {
        return attachment;
    }

    /** the number of faces */
    public int getCount() {
        return count;
    }
}
