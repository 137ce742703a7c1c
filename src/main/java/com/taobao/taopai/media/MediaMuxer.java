/*
 * Writes media tracks into an output through a native muxer handle built on an IOContext. The
 * constructor acquires the IOContext and creates the handle. addTrack reads a MediaFormat, packs
 * its codec-specific data into one direct buffer, and sends it to the video, audio or raw audio
 * add method. start, writeSampleData and stop each pass the handle to a native call and turn a
 * negative status into an IOException. close releases the IOContext and the handle once and zeroes
 * the handle, after which the guarded methods throw IllegalStateException.
 */
package com.taobao.taopai.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microsoft.clarity.kh0.c;
import com.microsoft.clarity.og0.a;
import com.taobao.taopai.media.ff.IOContext;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaMuxer implements Closeable {
    public final IOContext ioContext;

    /**
     * Zero means creation failed or close already ran; addTrack (through ensureOpen),
     * writeSampleData, start and stop throw IllegalStateException on it, while close just returns.
     */
    public long nativeHandle;

    private static final int MEDIA_TYPE_VIDEO = 0;
    private static final int MEDIA_TYPE_AUDIO = 1;

    public MediaMuxer(@NonNull String outputPath) throws IOException {
        // Opens a new IOContext for the path with the boolean flag set, passes no mov flags or
        // options, and forwards the same path as the mode argument.
        this(new IOContext(outputPath, true),null,outputPath,null);
    }

    public MediaMuxer(@NonNull IOContext ioContext,@Nullable String movFlags,@Nullable String mode,@Nullable String options) throws IOException {
        this.ioContext = ioContext;
        this.nativeHandle = nInitialize(ioContext.acquire(this),movFlags,mode,options);
        // The IOContext is closed here because the constructor throws, so no MediaMuxer is
        // returned whose close could release it later.
        if (0 == nativeHandle) {
            ioContext.close();
            throw new IOException("unable to create native muxer with AVIOContext");
        }
    }

    public final int addAudioTrack(
            int codecID,
            @NonNull MediaFormat format,
            @NonNull ByteBuffer codecData,
            int csd0Size, int csd1Size, int csd2Size) {
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channelcount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        return nAddAudioTrack(
                nativeHandle,
                codecID,
                sampleRate,
                channelcount,
                codecData,
                csd0Size,
                csd1Size,
                csd2Size);
    }

    public final int addRawAudioTrack(
            @NonNull MediaFormat format) {
        // Whatever these helpers return becomes the sampleRate, channelCount and sampleFormat
        // arguments of nAddUncodedAudioTrack; the encoding value first passes through a.
        int sampleRate = c.m(format);
        int channelCount = c.d(format);
        int encoding = a.c(c.k(format));

        return nAddUncodedAudioTrack(nativeHandle,
                sampleRate,
                channelCount,
                encoding);
    }

    /**
     * The track is added before the display matrix is set, because nSetVideoDisplayMatrix takes
     * the index that nAddVideoTrack returns; csd2Size is accepted, but only csd0Size and csd1Size
     * are passed on.
     */
    public final int addVideoTrack(
            int codecID,
            @NonNull MediaFormat format,
            @NonNull ByteBuffer codecData,
            int csd0Size, int csd1Size, int csd2Size) {
        int width = c.z(format);
        int height = c.y(format);
        int trackIndex = nAddVideoTrack(
                nativeHandle,
                codecID,
                width,
                height,
                codecData,
                csd0Size,
                csd1Size);
        // Rotation and crop are applied only when the native add returns a non-negative index.
        if (trackIndex >= 0) {
            int rotationDegrees = c.K(format,0);
            int cropLeft = c.t(format,0);
            int cropTop = c.v(format,0);
            int cropWidth = c.u(format,0);
            int cropHeight = c.s(format,0);
            // the display matrix is only applied for a valid crop size
            if (cropWidth > 0 && cropHeight > 0) {
                // A zero or negative crop width or height skips this call, so rotation is never
                // written on its own; the status this call returns is ignored, and a negative
                // index from the add comes back unchanged without an exception.
                nSetVideoDisplayMatrix(
                        nativeHandle,
                        trackIndex,
                        cropLeft,
                        cropTop,
                        cropWidth,
                        cropHeight,
                        rotationDegrees
                );
            }
        }
        return trackIndex;
    }

    /**
     * A format with no mime string leaves mimeType null, so the equals call below throws
     * NullPointerException.
     */
    public int addTrack(@NonNull MediaFormat format) {
        ensureOpen();
        String mimeType = format.getString(MediaFormat.KEY_MIME);
        // Raw audio returns before any csd buffer is read, since its add method takes no codec
        // data.
        if (mimeType.equals(MediaFormat.MIMETYPE_AUDIO_RAW)) {
            return addRawAudioTrack(format);
        }
        ByteBuffer firstData = format.getByteBuffer("csd-0");
        ByteBuffer secondData = format.getByteBuffer("csd-1");
        ByteBuffer thirdData = format.getByteBuffer("csd-2");
        // buffer length.
        int firstSize = 0;
        int secondSize = 0;
        int thirdSize = 0;
        if (firstData != null) {
            firstSize = firstData.remaining();
        }
        if (secondData != null) {
            secondSize = secondData.remaining();
        }
        if (thirdData != null) {
            thirdSize = thirdData.remaining();
        }
        // Each supported mime checks for the csd buffers its codec needs before a codec id is
        // chosen: HEVC and AAC need csd-0, AVC needs csd-0 and csd-1, and any other mime throws
        // IllegalArgumentException.
        int codecID;
        int mediaType = MEDIA_TYPE_VIDEO;
        switch (mimeType) {
            case MediaFormat.MIMETYPE_VIDEO_HEVC:
                if (null == firstData) {
                    throw new IllegalArgumentException("hevc: missing csd-0");
                }
                // H.265
                codecID = 174;
                break;
            case MediaFormat.MIMETYPE_AUDIO_AAC:
                if (firstData == null) {
                    throw new IllegalArgumentException("aac: missing csd-0");
                }
                mediaType = MEDIA_TYPE_AUDIO;
                // AAC
                codecID = 86018;
                break;
            case MediaFormat.MIMETYPE_VIDEO_AVC:
                if (null == firstData || null == secondData) {
                    throw new IllegalArgumentException("avc: missing csd-0 or csd-1");
                }
                // H.264
                codecID = 28;
                break;
            default:
                throw new IllegalArgumentException("unsupported mime: " + mimeType);
        }
        // Example: an AVC format whose csd-0 has 20 bytes remaining and whose csd-1 has 8 gives
        // sizes 20, 8 and 0, and a 28-byte buffer holding csd-0 then csd-1. addVideoTrack is then
        // called with codec 28 and those sizes.
        ByteBuffer codecData = ByteBuffer.allocateDirect(firstSize + secondSize + thirdSize);
        // The copy order csd-0, csd-1, csd-2 matches the order of the sizes passed alongside, and
        // each put also advances the source buffer's position.
        if (firstData != null) {
            codecData.put(firstData);
        }
        if (secondData != null) {
            codecData.put(secondData);
        }
        if (thirdData != null) {
            codecData.put(thirdData);
        }
        // call different method.
        switch (mediaType) {
            case MEDIA_TYPE_VIDEO:
                return addVideoTrack(codecID, format, codecData, firstSize, secondSize, thirdSize);
            case MEDIA_TYPE_AUDIO:
                return addAudioTrack(codecID, format, codecData, firstSize, secondSize, thirdSize);
            default:
                throw new AssertionError("BUG");
        }
    }

    private static native long nInitialize(long ioContextHandle, String movFlags, String mode, String options);

    private static native int nAddVideoTrack(
            long handle,
            int codecID,
            int width,
            int height,
            @NonNull ByteBuffer codecData,
            int csd0Size,
            int csd1Size);

    private static native int nAddAudioTrack(
            long handle,
            int codecID,
            int sampleRate,
            int channelCount,
            @NonNull ByteBuffer codecData,
            int csd0Size, int csd1Size, int csd2Size);

    private static native int nAddUncodedAudioTrack(
            long handle,
            int sampleRate,
            int channelCount,
            int sampleFormat);

    private static native int nSetVideoDisplayMatrix(
            long handle,
            int trackIndex,
            int cropLeft,
            int cropTop,
            int cropWidth,
            int cropHeight,
            int rotation);

    private static native int nWriteSampleData(
            long handle,
            int trackIndex,
            @NonNull ByteBuffer byteBuf,
            int offset,
            int size,
            long pts,
            long dts,
            int flags);

    private static native void nClose(long handle);

    private static native int nStart(long handle);

    private static native int nStop(long handle);

    public final void ensureOpen() {
        if (0L == nativeHandle) throw new IllegalStateException();
    }

    public void writeSampleData(
            int trackIndex,
            @NonNull ByteBuffer byteBuf,
            int offset,
            int size,
            long pts,
            long dts,
            int flags
    ) throws IOException {
        if (0L == nativeHandle) throw new IllegalStateException();
        int status = nWriteSampleData(nativeHandle,
                trackIndex,
                byteBuf,
                offset,
                size,
                pts,
                dts,
                flags);
        // Only a negative native status is treated as failure, and the IOException message carries
        // that number.
        if (status < 0) {
            throw new IOException("failed to write: " + status);
        }
    }

    public void writeSampleBuffer(
            int trackIndex, @NonNull ByteBuffer byteBuf, @NonNull MediaCodec.BufferInfo bufferInfo
    ) throws IOException {
        // Only the key-frame bit is kept, as 1, and other flags are dropped: key frame plus end of
        // stream gives 1, and end of stream alone gives 0. presentationTimeUs is sent as both pts
        // and dts.
        int flags = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) > 0 ? 1 : 0;
        this.writeSampleData(
                trackIndex,
                byteBuf,
                bufferInfo.offset,
                bufferInfo.size,
                bufferInfo.presentationTimeUs,
                bufferInfo.presentationTimeUs,
                flags);
    }

    public void start() throws IOException {
        if (0L == nativeHandle) throw new IllegalStateException();
        int status = nStart(nativeHandle);
        if (status < 0) {
            throw new IOException("failed to start: " + status);
        }
    }

    public void stop() throws IOException {
        if (0L == nativeHandle) throw new IllegalStateException();
        int status = nStop(nativeHandle);
        if (status < 0) {
            throw new IOException("failed to stop: " + status);
        }
    }

    @Override
    public void close() {
        if (0L == nativeHandle) {
            return;
        }
        // The IOContext is closed before the native handle is released, and the handle is zeroed
        // last so that later calls are rejected and a repeat close returns early.
        ioContext.close();
        nClose(nativeHandle);
        nativeHandle = 0L;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() {
        close();
    }
}
