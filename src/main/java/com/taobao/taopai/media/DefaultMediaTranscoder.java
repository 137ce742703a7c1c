/*
 * Converts one media input into one output by running a media pipeline whose graph holds nodes
 * named demuxer, decoder, scaler, encoder and muxer. Public control calls post messages to the
 * worker thread, where handleMessage drives the pipeline; the pipeline is given buildPipelineGraph
 * as its graph client. buildGraph finds each node by a fixed ID and adds only the missing ones,
 * returning early while a decoder or encoder surface or the encoder output format is unavailable.
 * Completion, error and muxer progress reach the user through tasks posted to callbackHandler.
 * Setters should run before start(), since node settings are read only when nodes are created.
 */
package com.taobao.taopai.media;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import androidx.core.math.MathUtils;

import com.microsoft.clarity.gh0.g;
import com.microsoft.clarity.kh0.a;
import com.microsoft.clarity.kh0.c;
import com.microsoft.clarity.mg0.z;
import com.microsoft.clarity.sg0.a0;
import com.microsoft.clarity.sg0.e0;
import com.microsoft.clarity.sg0.f;
import com.microsoft.clarity.sg0.f0;
import com.microsoft.clarity.sg0.i0;
import com.microsoft.clarity.sg0.l;
import com.microsoft.clarity.sg0.l0;
import com.microsoft.clarity.sg0.m;
import com.microsoft.clarity.sg0.o0;
import com.microsoft.clarity.sg0.p;
import com.microsoft.clarity.sg0.p0;
import com.microsoft.clarity.sg0.r;
import com.microsoft.clarity.sg0.s;
import com.microsoft.clarity.sg0.x;
import com.microsoft.clarity.sg0.y;
import com.microsoft.clarity.ug0.d;
import com.microsoft.clarity.ug0.v;
import com.taobao.taopai.mediafw.MediaGraph;
import com.taobao.taopai.mediafw.MediaNode;
import com.taobao.taopai.mediafw.MediaPipeline;
import com.taobao.taopai.mediafw.MediaPipelineClient;
import com.taobao.taopai.mediafw.MediaPipelineException;
import com.taobao.taopai.mediafw.impl.DefaultMediaPipeline;
import com.taobao.taopai.tracking.MediaMuxerTracker;
import com.taobao.tixel.api.function.Supplier;
import com.taobao.tixel.api.media.OnProgressCallback;

import java.io.Closeable;
import java.io.File;

public final class DefaultMediaTranscoder implements Closeable, MediaPipelineClient, Handler.Callback {

    public static final String TAG = "MediaTranscoder";

    public interface Callback {

        void onComplete(DefaultMediaTranscoder transcoder);

        void onError(DefaultMediaTranscoder transcoder, MediaPipelineException error);
    }

    /**
     * Codes handled by handleMessage on the worker thread; start(), pause() and close() send
     * MSG_START, MSG_PAUSE and MSG_RELEASE.
     */
    public static final int MSG_START = 1;

    public static final int MSG_STOP = 2;

    public static final int MSG_PAUSE = 3;

    public static final int MSG_RELEASE = 4;

    /**
     * Bit in flags; when set, the video encoder node runs on encoderThread's looper instead of the
     * worker looper.
     */
    public static final int FLAG_AUDIO = 1;

    /**
     * Fixed IDs used with findNode and addNode so a repeated buildGraph finds the nodes it already
     * added; NODE_MUXER also picks which node's progress is reported.
     */
    public static final int NODE_DEMUXER = 0;

    public static final int NODE_AUDIO_DEMUXER = 1;

    public static final int NODE_VIDEO_DEC_IN = 2;

    public static final int NODE_VIDEO_DECODER = 3;

    public static final int NODE_VIDEO_DEC_OUT = 4;

    public static final int NODE_VIDEO_SCALER = 5;

    public static final int NODE_VIDEO_ENCODER = 6;

    public static final int NODE_VIDEO_ENC_OUT = 7;

    public static final int NODE_MUXER = 8;

    public static final int NODE_VIDEO_ENC_IN = 9;

    public static final int NODE_AUDIO_QUEUE = 16;

    public static final int MAX_BUFFER_SIZE = 1048576;

    public static final int QUEUE_CAPACITY = 16;

    /**
     * Long.MIN_VALUE means no trim; hasStartTime() tests for this value.
     */
    public long startTimeUs = Long.MIN_VALUE;

    /**
     * Upper trim bound; it reaches the nodes and the progress math only when a start time is set.
     */
    public long endTimeUs = Long.MAX_VALUE;

    /**
     * The longest stream's duration in microseconds, over which progress runs when no trim is set.
     */
    public long sourceDurationUs;

    public OnProgressCallback<? super DefaultMediaTranscoder> progressCallback;

    public Callback callback;

    /**
     * Source crop; a zero right or bottom edge means the full source width or height in
     * configureScaler, and a zero width or height makes addEncoderNode use the source size.
     */
    public final Rect cropRect = new Rect();

    /**
     * Delivers control messages to this class's handleMessage on workerThread, whose looper also
     * serves the pipeline and the demuxer, decoder and muxer nodes.
     */
    public final Handler workHandler;
    public final HandlerThread workerThread;

    /**
     * Started in the constructor, but its looper is used only when FLAG_AUDIO is set.
     */
    public final HandlerThread encoderThread;

    public final DefaultMediaPipeline pipeline;

    public final AssetManager assetManager;

    public final v nodeFactory;

    public final Handler callbackHandler;

    public final int flags;

    /**
     * Requested output size; zero in either dimension keeps the size worked out from the crop or
     * the source.
     */
    public int outputWidth;

    public int outputHeight;

    public final EncoderFactory encoderFactory;

    /**
     * Read by both demuxer nodes, so audio and video are read from the same input by separate
     * nodes.
     */
    public a inputSource;

    public a outputSource;

    public MediaMuxerTracker muxerTracker;

    public DefaultMediaTranscoder(v nodeFactory, AssetManager assetManager, Handler callbackHandler, EncoderFactory encoderFactory, int flags) {
        this.nodeFactory = nodeFactory;
        this.callbackHandler = callbackHandler;
        this.assetManager = assetManager;
        // HandlerThread.getLooper returns null until the thread is started, so each thread is
        // started before its looper is taken.
        this.workerThread = new HandlerThread("MediaTX");
        this.workerThread.start();
        final Looper workerLooper = this.workerThread.getLooper();
        this.workHandler = new Handler(workerLooper, this);
        this.encoderThread = new HandlerThread("MediaTX/Encoder");
        this.encoderThread.start();
        this.pipeline = new DefaultMediaPipeline(workerLooper);
        this.pipeline.setClient(this);
        this.pipeline.setGraphClient(this::buildPipelineGraph);
        this.encoderFactory = encoderFactory;
        this.flags = flags;
    }

    public void setInputFile(File file) {
        this.inputSource = new a(file);
    }

    public void setInputUri(Context context, Uri uri) {
        this.inputSource = new a(context, uri);
    }

    public void setOutputFile(File file) {
        this.outputSource = new a(file);
    }

    public void setOutputUri(Context context, Uri uri) {
        this.outputSource = new a(context, uri);
    }

    /**
     * Both bounds are in microseconds; nodes read them only when buildGraph creates them, though
     * progress reads them on every update.
     */
    public void setTrimRange(long startTimeUs, long endTimeUs) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setMuxerTracker(MediaMuxerTracker muxerTracker) {
        this.muxerTracker = muxerTracker;
    }

    public void setProgressCallback(OnProgressCallback<? super DefaultMediaTranscoder> callback) {
        this.progressCallback = callback;
    }

    public void setOutputSize(int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
    }

    public void setCropRect(int left, int top, int right, int bottom) {
        this.cropRect.set(left, top, right, bottom);
    }

    /**
     * Only posts MSG_START and returns at once; the pipeline is started later on the worker
     * thread.
     */
    public void start() {
        workHandler.sendEmptyMessage(MSG_START);
    }

    public void pause() {
        workHandler.sendEmptyMessage(MSG_PAUSE);
    }

    public final void pausePipeline() {
        this.pipeline.resumeNodes();
    }

    public final void startPipeline() {
        this.pipeline.start();
    }

    public final void stopPipeline() {
        this.pipeline.stop();
    }

    /**
     * Gates every use of the trim range: nodes get a range and progress uses the trim length only
     * when this is true.
     */
    public final boolean hasStartTime() {
        return Long.MIN_VALUE != startTimeUs;
    }

    public final int buildGraph(MediaPipeline pipeline, MediaGraph graph) throws Throwable {
        // find exist
        Supplier<?> demuxerNode = graph.findNode(NODE_DEMUXER);
        // Each lookup returns null for an ID not yet added; non-null results come from an earlier
        // call and are reused as they are.
        Supplier<?> audioDemuxerNode = graph.findNode(NODE_AUDIO_DEMUXER);
        Supplier<?> videoDecInNode = graph.findNode(NODE_VIDEO_DEC_IN);
        Supplier<?> videoDecoderNode = graph.findNode(NODE_VIDEO_DECODER);
        Supplier<?> videoDecOutNode = graph.findNode(NODE_VIDEO_DEC_OUT);
        Supplier<?> videoScalerNode = graph.findNode(NODE_VIDEO_SCALER);
        Supplier<?> videoEncoderNode = graph.findNode(NODE_VIDEO_ENCODER);
        Supplier<?> videoEncOutNode = graph.findNode(NODE_VIDEO_ENC_OUT);
        Supplier<?> muxerNode = graph.findNode(NODE_MUXER);
        Supplier<?> audioQueueNode = graph.findNode(NODE_AUDIO_QUEUE);

        final Looper workerLooper = workHandler.getLooper();
        final Looper encoderLooper;
        // FLAG_AUDIO is the lowest bit, so flags 1 or 3 move the encoder to encoderThread, while 0
        // or 2 keep it on the worker looper.
        if (0 < (flags & FLAG_AUDIO)) {
            encoderLooper = encoderThread.getLooper();
        } else {
            encoderLooper = workerLooper;
        }

        // The main demuxer is configured only when first created; with a trim it also gets the
        // range, e.g. setTrimRange(2000000, 12000000) passes m(2000000, 12000000).
        if (null == demuxerNode) {
            demuxerNode = graph.addNode(NODE_DEMUXER, "Demuxer", (ctx) -> new r(ctx, workerLooper));
            ((r) demuxerNode.get()).Q(inputSource);
            if (hasStartTime()) {
                ((r) demuxerNode.get()).Y(new m(startTimeUs, endTimeUs));
            }
        }

        final r demuxer = (r) demuxerNode.get();

        MediaFormat audioFormat = null;
        MediaFormat videoFormat = null;
        int audioStreamNumber = -1;
        int videoStreamNumber = -1;

        // find audio / video streams
        for (int i = 0; ; ++i) {
            // Stream indices are probed upward from 0 until the demuxer has no source port, so
            // every stream is visited once per call.
            if (null == demuxer.getSourcePort(i)) {
                break;
            }
            MediaFormat format = demuxer.V(i);
            // Keeps the longest duration seen; the field is only ever raised here, so repeated
            // calls can never lower it.
            sourceDurationUs = Math.max(sourceDurationUs, c.A(format, 0));
            String mimeType = format.getString(MediaFormat.KEY_MIME);
            // The first stream matched by c.S becomes the video stream and the first matched by
            // c.Q the audio stream; later matches are logged and skipped, and streams matching
            // neither are skipped silently.
            if (c.S(mimeType)) {
                if (null == videoFormat) {
                    videoFormat = format;
                    videoStreamNumber = i;
                } else {
                    com.microsoft.clarity.lg0.MediaLog.warn(TAG, "video stream ignored: index=%d %s", i, mimeType);
                }
            } else if (c.Q(mimeType)) {
                if (null == audioFormat) {
                    audioFormat = format;
                    audioStreamNumber = i;
                } else {
                    com.microsoft.clarity.lg0.MediaLog.warn(TAG, "audio stream ignored: index=%d %s", i, mimeType);
                }
            }
        }

        // Audio gets its own demuxer over the same input, so the audio stream comes from a second
        // reader rather than from the main demuxer's port.
        if (audioStreamNumber >= 0) {

            if (null == audioDemuxerNode) {
                // audio pipeline
                audioDemuxerNode = graph.addNode(NODE_AUDIO_DEMUXER, "AudioDemuxer", (ctx) -> new r(ctx, workerLooper));
                ((r) audioDemuxerNode.get()).Q(inputSource);
                if (hasStartTime()) {
                    ((r) audioDemuxerNode.get()).Y(new m(startTimeUs, endTimeUs));
                }
            }

            if (null == audioQueueNode) {
                audioQueueNode = graph.addNode(NODE_AUDIO_QUEUE, "AudioQueue", (ctx) -> new f(ctx));
                // The queue gets a size from c.H with 1048576 as the fallback, and a value of
                // minus the trim start, e.g. -2000000 for a 2 s start, or 0 with no trim.
                final int bufferSize = c.H(audioFormat, MAX_BUFFER_SIZE);
                ((f) audioQueueNode.get()).h(bufferSize);
                ((f) audioQueueNode.get()).k(hasStartTime() ? -startTimeUs : 0);
                // The audio demuxer's port number is the audio stream index, matching the
                // one-port-per-stream probing above.
                graph.connect(audioDemuxerNode, audioStreamNumber, audioQueueNode, 0);
            }
        }

        if (videoStreamNumber >= 0) {
            // The decoder input node is fed from the main demuxer's port for the video stream.
            if (null == videoDecInNode) {
                videoDecInNode = graph.addNode(NODE_VIDEO_DEC_IN, "VideoD_In", (ctx) -> new o0<>(ctx));
                graph.connect(demuxerNode, videoStreamNumber, videoDecInNode, 0);
            }
        }

        MediaFormat encOutputFormat = null;

        if (videoStreamNumber >= 0) {

            if (null == videoDecOutNode) {
                final d indexStorage = nodeFactory.f(0);
                videoDecOutNode = graph.addNode(NODE_VIDEO_DEC_OUT, "VideoD_Out", (ctx) -> new p(ctx, indexStorage));
                if (hasStartTime()) {
                    ((p) videoDecOutNode.get()).a0(new a0(startTimeUs, endTimeUs));
                }
            }

            // The decoder must be configured with this surface, so nothing more is built until the
            // decoder output node can supply it; the nodes added so far stay in the graph for a
            // later call.
            final Surface decoderOutputSurface = ((p) videoDecOutNode.get()).S();
            if (null == decoderOutputSurface) {
                return 0;
            }

            // Configuring MediaCodec with a surface makes the decoder render frames into that
            // surface rather than return output buffers, so decoded video goes to the decoder
            // output node that supplied it.
            if (null == videoDecoderNode) {
                final String mimeType = videoFormat.getString(MediaFormat.KEY_MIME);
                final MediaCodec codec = MediaCodec.createDecoderByType(mimeType);
                codec.configure(videoFormat, decoderOutputSurface, null, 0);
                final z codecWrapper = new z(codec, videoFormat);
                videoDecoderNode = graph.addNode(NODE_VIDEO_DECODER, "VideoD", (ctx) -> new e0(ctx, workerLooper, codecWrapper, true));
                graph.connect(videoDecInNode, 0, videoDecoderNode, 0);
                graph.connect(videoDecoderNode, 0, videoDecOutNode, 0);
            }

            // Encoder size comes from the requested output size per dimension, else from the crop
            // size, else from the source size, as addEncoderNode works out.
            if (null == videoEncoderNode) {
                videoEncoderNode = addEncoderNode(graph, encoderLooper, videoFormat);
            }

            final MediaFormat encInputFormat;

            Supplier<?> encInNode;
            final Surface encInputSurface;
            // Two encoder kinds are handled: an f0 node supplies its own input format, output
            // format and input surface, while any other node is taken as y and gets a separate l0
            // input node that supplies the surface.
            if (videoEncoderNode.get() instanceof f0) {
                final i0 encoder = (f0) videoEncoderNode.get();
                encInputFormat = encoder.x();
                encOutputFormat = encoder.z();
                encInputSurface = encoder.y();
                encInNode = null;
            } else {
                final y encoder = (y) videoEncoderNode.get();
                encInputFormat = encoder.S();
                encOutputFormat = encoder.T();
                encInNode = graph.findNode(NODE_VIDEO_ENC_IN);
                if (null == encInNode) {
                    encInNode = graph.addNode(NODE_VIDEO_ENC_IN, "VideoE/In", (ctx) -> new l0(ctx));
                    graph.connect(encInNode, 0, videoEncoderNode, 0);
                    ((l0) encInNode.get()).i(encInputFormat, 2);
                }
                encInputSurface = ((l0) encInNode.get()).j();
            }

            // Added and connected before the surface check, so this node already exists if the
            // call returns early.
            if (null == videoEncOutNode) {
                videoEncOutNode = graph.addNode(NODE_VIDEO_ENC_OUT, "VideoE_Out", (ctx) -> new l(ctx));
                graph.connect(videoEncoderNode, 0, videoEncOutNode, 0);
            }

            // Without an encoder input surface the scaler has no target, so the scaler and muxer
            // are left for a later call.
            if (null == encInputSurface) {
                return 0;
            }

            // The scaler draws into the encoder input surface and sits between the decoder output
            // and whichever node takes encoder input: the l0 node when one was made, else the
            // encoder itself.
            if (null == videoScalerNode) {

                final d indexStorage = nodeFactory.f(0);
                videoScalerNode = graph.addNode(NODE_VIDEO_SCALER, "VideoScaler", (ctx) -> new p0(ctx, indexStorage, assetManager));
                ((p0) videoScalerNode.get()).O(encInputSurface);
                configureScaler((p0) videoScalerNode.get(), videoFormat, encInputFormat);

                graph.connect(videoDecOutNode, 0, videoScalerNode, 0);
                if (null != encInNode) {
                    graph.connect(videoScalerNode, 0, encInNode, 0);
                } else {
                    graph.connect(videoScalerNode, 0, videoEncoderNode, 0);
                }
            }
        }

        // The muxer needs the encoder output format to add the video track, so with a video stream
        // it is not built until that format is known.
        if ((null != videoFormat)&&(null == encOutputFormat)) {
            return 0; // encoder configuration required
        }

        // Built once; the output source and tracker are applied inside the node factory lambda
        // when the node is created.
        if (null == muxerNode) {
            // muxer
            muxerNode = graph.addNode(NODE_MUXER, "Muxer", (ctx) -> {
                final s node = new s(ctx, workerLooper, outputSource);
                node.X(muxerTracker);
                return node;
            });

            int videoPortNumber = -1;
            if (null != encOutputFormat) {
                videoPortNumber = ((s) muxerNode.get()).Q(encOutputFormat);
                graph.connect(videoEncOutNode, 0, muxerNode, videoPortNumber);
            }

            int audioEncPortNumber = -1;
            if (null != audioFormat) {
                audioEncPortNumber = ((s) muxerNode.get()).Q(audioFormat);
                // Y gets the video port, or the audio port when there is no video: audio-only
                // input leaves videoPortNumber at -1, so Y receives the audio port, and with
                // neither stream Y gets -1.
                if (videoPortNumber < 0) {
                    videoPortNumber = audioEncPortNumber;
                }
                graph.connect(audioQueueNode, 0, muxerNode, audioEncPortNumber);
            }

            ((s) muxerNode.get()).Y(videoPortNumber);
        }

        // Every path returns 0, including the early returns.
        return 0;
    }

    /**
     * Sets the scaler's rotation, its source region from cropRect and its destination region from
     * the encoder input format's size plus values read by c.t, c.v, c.u and c.s, whose defaults
     * are 0, 0, the width and the height.
     */
    public final void configureScaler(p0 node, MediaFormat inputFormat, MediaFormat outputFormat) {
        final int rotation = c.F(inputFormat, MediaFormat.KEY_ROTATION, 0);
        node.W(rotation);

        final int outputWidth = outputFormat.getInteger(MediaFormat.KEY_WIDTH);
        final int outputHeight = outputFormat.getInteger(MediaFormat.KEY_HEIGHT);
        final int cropLeft = c.t(outputFormat, 0);
        final int cropTop = c.v(outputFormat, 0);
        final int cropRight = c.u(outputFormat, outputWidth);
        final int cropBottom = c.s(outputFormat, outputHeight);

        final int sourceWidth = c.z(inputFormat);
        final int sourceHeight = c.y(inputFormat);

        final Rect cropRect = this.cropRect;
        // T takes right and bottom edges, and a zero edge means the full source size: a 1280x720
        // source with an unset crop rect gives T(1280, 720, 0, 0, 1280, 720).
        node.T(
            sourceWidth,
            sourceHeight,
            cropRect.left, cropRect.top,
            (0 == cropRect.right ? sourceWidth : cropRect.right),
               (0 != cropRect.bottom ? cropRect.bottom : sourceHeight));
        // V takes a width and height instead of edges: output 720x1280 with the default values
        // gives V(720, 1280, 0, 0, 720, 1280).
        node.V(
            outputWidth, outputHeight, 
            cropLeft, cropTop,
            cropRight-cropLeft, cropBottom-cropTop);
        node.U(c.F(outputFormat, "ff-pixel-format", -1));
    }

    /**
     * Builds the raw video format handed to encoderFactory and adds the matching encoder node.
     * Example: crop (100, 0, 740, 720) gives 640x720, and with setOutputSize(320, 0) the format
     * becomes 320x720.
     */
    public final Supplier<? extends MediaNode> addEncoderNode(MediaGraph graph, Looper looper, MediaFormat rawVideoFormat) throws Throwable {
        final int encoderedWidth;
        final int encoderedHeight;
        final int w = cropRect.width();
        final int h = cropRect.height();
        // A zero crop width or height falls back to both source dimensions, so a crop rect with
        // only one side set is ignored for sizing.
        if ((0 == w) || (0 == h)) {
            encoderedWidth = c.z(rawVideoFormat);
            encoderedHeight = c.y(rawVideoFormat);
        }else {
            encoderedWidth = w;
            encoderedHeight = h;
        }

        final MediaFormat outputFormat = MediaFormat.createVideoFormat(
            "video/raw",
                (0 != this.outputWidth ? this.outputWidth : encoderedWidth),
                (0 != this.outputHeight ? this.outputHeight : encoderedHeight));
        outputFormat.setString("ff-colorspace", "bt470bg");
        final Object encoder = encoderFactory.createEncoder(outputFormat);
        // An encoder of type z is wrapped in an x node; any other object is cast to c from the og0
        // package and wrapped in a y node with 16 as its last argument.
        if (encoder instanceof z) {
            return graph.addNode(NODE_VIDEO_ENCODER, "VideoE", (ctx) -> new x(ctx, looper, (z) encoder));
        } else {
            return graph.addNode(NODE_VIDEO_ENCODER, "VideoE", (ctx) -> new y(ctx, looper, (com.microsoft.clarity.og0.c) encoder, 16));
        }
    }

    public final int buildPipelineGraph(MediaPipeline pipeline, MediaGraph graph) throws Throwable {
        return buildGraph(pipeline, graph);
    }

    ///////////////////////////////////////////////////////////////////////////
    // MediaPipelineClient

    @Override
    public void onStateTransition(MediaPipeline pipeline) {
    }

    /**
     * Posted so the user callback runs on callbackHandler's thread; the callback field is read
     * when the task runs, and a null callback drops the error.
     */
    @Override
    public void onError(MediaPipeline pipeline, MediaPipelineException error) {
        callbackHandler.post(() -> {
            final Callback callback = this.callback;
            if (null != callback) {
                callback.onError(this, error);
            }
        });
    }

    /**
     * Any node reporting completion stops the whole pipeline right away on the calling thread, and
     * only then is onComplete posted.
     */
    @Override
    public void onNodeComplete(MediaPipeline pipeline, Supplier<?> node, int port) {
        pipeline.stop();
        callbackHandler.post(() -> {
            final Callback callback = this.callback;
            if (null != callback) {
                callback.onComplete(this);
            }
        });
    }

    /**
     * Progress is elapsed time over the trim length, or over the source's duration when no trim is
     * set, clamped to the range 0 to 1. Example: with a trim of 2 s to 12 s and durationSec 5,
     * progress is 5 / 10 = 0.5.
     */
    public final void dispatchProgress(float durationSec) {
        if (null != progressCallback) {
            // Microseconds become seconds here: with no trim and sourceDurationUs 8000000 the
            // divisor is 8, so durationSec 2 gives 0.25.
            float progress = durationSec / ((hasStartTime() ? endTimeUs - startTimeUs : sourceDurationUs) / 1000000.0f);
            progress = MathUtils.clamp(progress, 0.0f, 1.0f);
            progressCallback.onProgress(this, 0, progress);
        }
    }

    /**
     * Only the muxer's progress reaches the callback, posted to callbackHandler; progress from
     * every other node is dropped.
     */
    @Override
    public void onNodeProgress(MediaPipeline pipeline, Supplier<?> node, float durationSec) {
        if (NODE_MUXER != pipeline.getNodeID(node)) {
            // drop callback
            return;
        }
        callbackHandler.post(() -> dispatchProgress(durationSec));
    }

    /**
     * Release runs on the worker thread after any control messages already queued; join waits at
     * most 1000 ms and an interrupt is swallowed, so close can return before release finishes.
     */
    @Override
    public void close() {
        workHandler.sendEmptyMessage(MSG_RELEASE);
        try {
            workerThread.join(1000);
        } catch (InterruptedException ignore) {
        }
    }

    /**
     * Returning false lets Handler also run its own handleMessage, which does nothing for a plain
     * Handler.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_START:
                startPipeline();
                break;
            case MSG_PAUSE:
                pausePipeline();
                break;
            case MSG_STOP:
                stopPipeline();
                break;
            case MSG_RELEASE:
                releaseResources();
                break;
        }
        return false;
    }

    /**
     * Runs on the worker thread through MSG_RELEASE; the pipeline, which uses that thread's
     * looper, is closed before either thread is passed to g.f.
     */
    public final void releaseResources() {
        pipeline.close();
        g.f(workerThread);
        g.f(encoderThread);
    }
}
