/*
 * Passes face-detection buffers to native rig and landmark routines, sending each ByteBuffer with
 * its current position as the byte offset native code starts from. createFaceRigFromFrame unpacks
 * a FaceDetectResult's attachment and face count into createFaceRigFromBuffers, which checks the
 * count and the geometry buffer's size before the native call. transformFace unpacks a result the
 * same way but makes no checks. readFaceFloats copies one face's block of floats back out of a
 * buffer.
 */
package com.taobao.taopai.stage.content;

import com.microsoft.clarity.bh0.FaceDetectResult;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public class SkeletonInterop {
    public static final int MAX_FACE_COUNT = 16;
    public static final int FACE_STRIDE_BYTES = 64;
    public static final int RIG_PADDING_BYTES = 1024;
    public static final int MODE_NONE = 0;
    public static final int MODE_RIG = 1;
    public static final int MODE_TRANSFORM = 2;
    public static final int MODE_EXPORT = 3;
    public static final int MODE_RESERVED_4 = 4;
    public static final int MODE_RESERVED_5 = 5;
    public static final int MODE_RESERVED_6 = 6;

    public static final int BU114_POINT_COUNT = 114;
    public static final int ST106_POINT_COUNT = 106;
    /**
     * 212 is 106 points times 2 coordinates, and 848 is 212 times 4 bytes, one 4-byte value per
     * coordinate.
     */
    public static final int ST106_COORD_COUNT = 212;
    public static final int ST106_BYTE_SIZE = 848;

    public static void createFaceRigFromBuffers(ByteBuffer rectangles /* in */, ByteBuffer faceActionArgbBU114, int geometryStrideBytes, int countOfFaces, boolean flipY, ByteBuffer face106BU114) {
        // Zero or negative counts are rejected before sizing, because the size formula below
        // assumes at least one face.
        if (countOfFaces <= 0) {
            throw new IllegalArgumentException();
        }
        // The last face begins (countOfFaces - 1) strides in and needs RIG_PADDING_BYTES from
        // there. For example, stride 512 with 3 faces needs 512 * 2 + 1024 = 2048 bytes remaining
        // after the position.
        final int minimumRequiredBufferSize = geometryStrideBytes * (countOfFaces - 1) + RIG_PADDING_BYTES;
        if (faceActionArgbBU114.remaining() < minimumRequiredBufferSize) {
            throw new BufferOverflowException();
        }

        nCreateFaceRig1(
                rectangles,
                rectangles.position(),

                faceActionArgbBU114,
                faceActionArgbBU114.position(),
                geometryStrideBytes,
                countOfFaces,
                flipY,

                face106BU114,
                face106BU114.position()
        );
    }

    public static void readFaceFloats(ByteBuffer buffer, int i, float[] dst) {
        // The float view starts at the byte buffer's current position and uses its byte order.
        // Moving the view's position below leaves the source buffer's position unchanged.
        FloatBuffer floatBuffer = buffer.asFloatBuffer();
        // each face occupies 64 floats
        final int advance = FACE_STRIDE_BYTES * i;
        ((Buffer) floatBuffer).position(advance);
        // Reads dst.length floats starting at float 64 * i, so i = 2 starts 128 floats (512 bytes)
        // in. A BufferUnderflowException is thrown if fewer floats remain.
        floatBuffer.get(dst);
    }

    public static void transformFace(FaceDetectResult result, boolean flipX, ByteBuffer landmarks106CT) {
        ByteBuffer attachment = result.getAttachment();
        nTransformFace(
                attachment,
                attachment.position(),
                result.getCount(),
                flipX,
                landmarks106CT,
                landmarks106CT.position()
        );
    }

    public static void createFaceRigFromFrame(FaceDetectResult result, ByteBuffer faceActionArgbBU114, int geometryStrideBytes, boolean flipY, ByteBuffer face106CT) {
        createFaceRigFromBuffers(result.getAttachment(), faceActionArgbBU114, geometryStrideBytes, result.getCount(), flipY, face106CT);
    }

    public static void convertToBU114(ByteBuffer attachment, int countOfFaces) {
        // Only the buffer and count are passed here, with no position offset.
        nST106ToBU114(attachment, countOfFaces);
    }

    private static native void nCreateFaceRig1(ByteBuffer rectangles, int rectanglesOffset, ByteBuffer faceActionArgbBU114, int geometryOffset, int geometryStrideBytes, int countOfFaces, boolean flipY, ByteBuffer face106CT, int face106CTOffset);
    private static native void nST106ToBU114(ByteBuffer landmarks106CT, int countOfFaces);
    private static native void nTransformFace(ByteBuffer faceActionArgbBU114, int faceActionArgbBU114Offset, int countOfFaces, boolean flipX, ByteBuffer landmarks106CT, int face106Offset);
}
