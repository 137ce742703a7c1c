/*
 * Wraps one native filter graph, held as a handle that the constructor obtains from nInitialize
 * and close() passes to nClose before resetting it to 0. Each other public method goes through
 * ensureOpen, so any use after close throws IllegalStateException, while close can be repeated and
 * is also run by finalize. Parsing, configuring, node lookup and property reads are native calls
 * keyed by node type, source or sink. Audio goes in through writeAudio and writeEndOfStream and
 * comes out through readAudio, with native return values passed straight back.
 */
package com.taobao.taopai.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.nio.ByteBuffer;

public class FFFilterGraph implements Closeable {

    /**
     * Node kinds handed to the native count, lookup and property calls to choose sources or sinks.
     */
    public static final int TYPE_SOURCE = 1;

    public static final int TYPE_SINK = 2;

    /**
     * Property IDs handed to the native property getters.
     */
    public static final int PROP_TYPE = 1;
    public static final int PROP_FORMAT = 2;
    public static final int PROP_CHANNELS = 3;
    public static final int PROP_TIMESTAMP = 4;
    public static final int PROP_BUFFER_SIZE = 5;

    /**
     * Zero means closed; close() sets it, so a second close or the finalizer skips nClose.
     */
    public long nativeHandle;

    public FFFilterGraph() {
        this.nativeHandle = nInitialize();
    }

    /**
     * Checking in Java means a closed graph throws here instead of handing handle 0 to native
     * code.
     */
    public final void ensureOpen() {
        if (0 == nativeHandle) {
            throw new IllegalStateException();
        }
    }

    @Override
    public void close() {
        if (0 != nativeHandle) {
            nClose(nativeHandle);
            nativeHandle = 0;
        }
    }

    public int configure() {
        ensureOpen();
        return nConfigure(nativeHandle);
    }

    public int getSourceCount() {
        ensureOpen();
        return nGetNodeCount(nativeHandle, FFFilterGraph.TYPE_SOURCE);
    }

    public int getSinkCount() {
        ensureOpen();
        return nGetNodeCount(nativeHandle, FFFilterGraph.TYPE_SINK);
    }

    public int findSourceNodeByName(String name) {
        ensureOpen();
        return nFindNodeByName(nativeHandle, FFFilterGraph.TYPE_SOURCE, name);
    }

    public int findSinkNodeByName(String name) {
        ensureOpen();
        return nFindNodeByName(nativeHandle, FFFilterGraph.TYPE_SINK, name);
    }

    /**
     * Of the node property getters, only getSinkPropertyType and getSinkPropertyInt query sinks;
     * this one and the format, channel, timestamp and buffer-size getters read source nodes.
     */
    public int getSourcePropertyType(int nodeId) {
        return getNodePropertyInt(nodeId, PROP_TYPE);
    }

    public int parse(String description) {
        ensureOpen();
        return nParse(nativeHandle, description);
    }

    /**
     * 输入音频流，并输出到 sink
     */
    public int writeAudio(int stream_index, ByteBuffer buffer, long presentationTimeUs) {
        ensureOpen();
        // The readable slice is passed as an offset and length: position 16 with limit 1040 sends
        // offset 16 and length 1024.
        return nWriteAudio(nativeHandle, stream_index, buffer, buffer.position(), buffer.remaining(), presentationTimeUs);
    }

    /**
     * 从 sink 中读取输出数据
     */
    public int readAudio(int stream_index, @NonNull ByteBuffer buffer) {
        ensureOpen();
        // The slice here is the free space from position up to limit; this method itself does not
        // move the buffer's position.
        return nReadAudio(nativeHandle, stream_index, buffer, buffer.position(), buffer.remaining());
    }

    public int writeEndOfStream(int stream_index) {
        ensureOpen();
        return nWriteEndOfStream(nativeHandle, stream_index);
    }

    public int getSinkPropertyType(int nodeId) {
        return getSinkPropertyInt(nodeId, PROP_TYPE);
    }

    public int getNodeFormat(int nodeid) {
        return getNodePropertyInt(nodeid, PROP_FORMAT);
    }

    public int getNodeChannelCount(int nodeid) {
        return getNodePropertyInt(nodeid, PROP_CHANNELS);
    }

    /**
     * Timestamp is the only property read as a long, through nGetNodePropertyJ.
     */
    public long getNodeTimestamp(int node_id) {
        return getNodePropertyLong(node_id, PROP_TIMESTAMP);
    }

    public int getNodeBufferSize(int node_id) {
        return getNodePropertyInt(node_id, PROP_BUFFER_SIZE);
    }

    public int getBufferSinkBufferSize(int index) {
        ensureOpen();
        return nGetBufferSinkBufferSize(nativeHandle, index);
    }

    public long getBufferSinkTimestamp(int index) {
        ensureOpen();
        return nGetBufferSinkTimestamp(nativeHandle, index);
    }

    public int getBufferSourceRequestCount(int index) {
        ensureOpen();
        return nGetBufferSourceRequestCount(nativeHandle, index);
    }

    public int setBufferSinkFrameSize(int index, int frame_size) {
        ensureOpen();
        return nSetBufferSinkFrameSize(nativeHandle, index, frame_size);
    }

    /**
     * Each array contributes only its first element; a null or empty array falls back to 0, or to
     * -1 for the channel layout. Example: sample_rates {44100, 48000} passes 44100.
     */
    public int setAudioBufferSink(int index,
                                  @Nullable int[] sample_fmts,
                                  @Nullable int[] channel_layouts,
                                  @Nullable long[] channel_counts,
                                  @Nullable int[] sample_rates) {
        ensureOpen();
        int fmt = (sample_fmts != null && sample_fmts.length > 0) ? sample_fmts[0] : 0;
        int layout = (channel_layouts != null && channel_layouts.length > 0) ? channel_layouts[0] : -1;
        long channel = (channel_counts != null && channel_counts.length > 0) ? channel_counts[0] : 0;
        int sample = (sample_rates != null && sample_rates.length > 0) ? sample_rates[0] : 0;
        return nSetAudioBufferSink(nativeHandle, index, fmt, layout, channel, sample);
    }

    private native static long nInitialize();

    private native static void nClose(long graph);

    private native static int nGetNodeCount(long graph, int type);

    private native static int nGetNodePropertyI(long graph, int type, int node_id, int prop_id);

    private native static long nGetNodePropertyJ(long graph, int type, int node_id, int prop_id);

    private native static int nConfigure(long graph);

    private native static int nParse(long graph, String description);

    private native static int nFindNodeByName(long graph, int type, String name);

    private native static int nWriteAudio(long graph,
                                          int stream_index,
                                          final ByteBuffer buffer,
                                          int position,
                                          int remaining,
                                          long ts);

    private native static int nReadAudio(long graph,
                                         int stream_index,
                                         ByteBuffer buffer,
                                         int position,
                                         int remaining);

    private native static int nWriteEndOfStream(long graph,
                                                int stream_index);

    private native static int nGetBufferSinkBufferSize(long graph,
                                                       int stream_index);

    private native static int nGetBufferSourceRequestCount(long graph,
                                                           int stream_index);

    private native static int nSetBufferSinkFrameSize(long graph,
                                                      int stream_index,
                                                      int frame_size);

    private native static int nSetAudioBufferSink(long graph,
                                                  int stream_index,
                                                  int sample_fmt,
                                                  int channel_layout,
                                                  long channel_count,
                                                  int sample_rate);

    private native static long nGetBufferSinkTimestamp(long graph,
                                                       int stream_index);

    /**
     * Always queries source nodes whatever nodeId refers to; sink properties need
     * getSinkPropertyInt.
     */
    public final int getNodePropertyInt(int nodeId, int propertyId) {
        ensureOpen();
        return nGetNodePropertyI(nativeHandle, FFFilterGraph.TYPE_SOURCE, nodeId, propertyId);
    }

    public final long getNodePropertyLong(int nodeId, int propertyId) {
        ensureOpen();
        return nGetNodePropertyJ(nativeHandle, FFFilterGraph.TYPE_SOURCE, nodeId, propertyId);
    }

    public final int getSinkPropertyInt(int nodeId, int propertyId) {
        ensureOpen();
        return nGetNodePropertyI(nativeHandle, FFFilterGraph.TYPE_SINK, nodeId, propertyId);
    }

    /**
     * Releases the native graph when the owner never called close(); after an explicit close it
     * does nothing.
     */
    @Override
    public void finalize() {
        close();
    }
}
