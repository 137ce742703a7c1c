/*
 * Runs face detection on a dedicated HandlerThread and reports each frame's result to a listener.
 * Callers post frames, a detection net, a listener and the device orientation as messages.
 * handleMessage applies these on the worker thread in queue order, starting with the detector
 * setup that the constructor posts. processFrame computes the frame rotation and runs the
 * humanAction detector when it was set up, otherwise the detection net. It substitutes an empty
 * result for failed or dropped frames, notifies the listener and releases the frame. Statistics
 * callbacks bracket each detection with begin and end calls that carry the frame timestamp.
 */
package com.taobao.taopai.recoder;

import android.content.Context;
import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.microsoft.clarity.bh0.c;
import com.microsoft.clarity.bh0.FaceDetectResult;
import com.microsoft.clarity.lg0.MediaLog;
import com.microsoft.clarity.mg0.ImagePlane;
import com.microsoft.clarity.mg0.y;
import com.taobao.android.alinnkit.core.AliNNFlipType;
import com.taobao.android.alinnkit.entity.FaceDetectionReport;
import com.taobao.android.alinnkit.net.FaceDetectionNet;
import com.taobao.taopai.ref.PassRef;
import com.taobao.taopai.stage.OnFaceDetectedListener;
import com.taobao.taopai.vision.STMobile;
import com.taobao.taopai.vision.STMobileHumanAction;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FaceDetectWorker
    implements Handler.Callback, Closeable
{
    public static final String TAG = "FaceWorker";

    /**
     * Caps the number of faces detectWithSenseMe has room for, because its output buffer is sized
     * for five.
     */
    public static final int MAX_FACE_COUNT = 5;

    public static final int MSG_INIT = 0;
    public static final int MSG_FRAME = 1;
    public static final int MSG_SET_NET = 2;
    public static final int MSG_SET_LISTENER = 3;
    public static final int MSG_SET_ORIENTATION = 4;
    public static final int MSG_SHUTDOWN = 5;

    public final Context appContext;
    public final HandlerThread workerThread;
    public final Handler workerHandler;
    /**
     * Written directly by setPreviewInfo on the caller's thread, unlike the message-driven fields,
     * and read by both detectors as the frame size.
     */
    public int previewWidth;
    public int previewHeight;
    public int sensorRotation;
    public boolean mirrored;
    public FaceDetectionNet detectionNet;
    public STMobileHumanAction humanAction;
    public OnFaceDetectedListener faceListener;
    /**
     * Degrees from MSG_SET_ORIENTATION, combined with sensorRotation in processFrame.
     */
    public int deviceOrientation;

    /**
     * Writes one record per report into a single direct, native-order buffer. Each field's offset
     * comes from offsetOf on the new result, and the face index i selects the record.
     */
    public static FaceDetectResult buildFaceData(FaceDetectionReport[] reports, int rotation)
    {
        // Null or empty reports return the shared empty result FaceDetectResult.EMPTY.
        if (reports == null || reports.length == 0) {
            return FaceDetectResult.EMPTY;
        }

        c actionConfig = STMobileHumanAction.ACTION_CONFIG;
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(actionConfig.f() * reports.length);
        byteBuffer.order(ByteOrder.nativeOrder());
        FaceDetectResult faceData = new FaceDetectResult(byteBuffer, reports.length, actionConfig);
        int faceIDIndex = faceData.offsetOf(256);
        int scoreIndex = faceData.offsetOf(259);
        int keyPointsIndex = faceData.offsetOf(272);
        int pointsIndex = faceData.offsetOf(258);
        int rectIndex = faceData.offsetOf(257);
        float[] pointsArray = new float[3];
        for (int i = 0; i < reports.length; i++) {
            FaceDetectionReport report = reports[i];

            int id = report.faceID;
            faceData.putInt(faceIDIndex, i, id);

            float[] keyPoints = report.keyPoints;
            faceData.putFloats(keyPointsIndex, i, keyPoints);

            float score = report.score;
            faceData.putFloat(scoreIndex, i, score);

            Rect rect = report.rect;
            faceData.putRect(rectIndex, i, rect.left, rect.top, rect.right, rect.bottom);

            // yaw, pitch and negated roll
            float[] angles = pointsArray;
            angles[0] = report.yaw;
            angles[1] = report.pitch;
            angles[2] = -report.roll;
            faceData.putFloats(pointsIndex, i, angles);
        }

        return faceData;
    }

    /**
     * The looper must exist before the Handler is built, so the thread starts first. MSG_INIT is
     * queued first, so detectors are set up before any frame posted later is handled.
     */
    public FaceDetectWorker(Context context)
    {
        this.appContext = context;
        this.workerThread = new HandlerThread(TAG, 1);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper(), this);
        workerHandler.sendEmptyMessage(MSG_INIT);
    }

    @Override
    public void close()
    {
        // Shutdown is queued behind pending frames. quitSafely lets messages that are already due
        // run, so resources are released on the worker thread before it stops, and later posts are
        // not delivered.
        workerHandler.sendEmptyMessage(MSG_SHUTDOWN);
        workerThread.quitSafely();
    }

    public void setPreviewInfo(y msg)
    {
        previewWidth = msg.c;
        previewHeight = msg.d;
        sensorRotation = msg.a;
        // mirrored is true when field b of the message is zero; it flips the sign of
        // deviceOrientation in processFrame.
        mirrored = msg.b == 0;
    }

    /**
     * Reached through MSG_SHUTDOWN on the worker thread, so it runs after frames queued before
     * close; clearing the listener stops further notifications.
     */
    public final void releaseResources()
    {
        if (detectionNet != null) {
            detectionNet.release();
            detectionNet = null;
        }
        if (humanAction != null) {
            humanAction.close();
            humanAction = null;
        }
        faceListener = null;
    }

    /**
     * Returns null when no net is set or when inference throws, and processFrame turns null into
     * an empty result. When inference throws, onDetectEnd is not called for that timestamp.
     */
    public final FaceDetectResult detectWithNet(ByteBuffer data, long timestamp, int rotation)
    {
        if (detectionNet == null) {
            return null;
        }
        try {
            for (StatisticsCallback callback : statisticsCallbacks) {
                callback.onDetectBegin(timestamp);
            }
            FaceDetectionReport[] reports;
            // Direct buffers go to the ByteBuffer entry point, while heap buffers pass their
            // backing array.
            if (data.isDirect()) {
                reports = detectionNet.inferenceByteBuffer(data, FaceDetectionNet.FacePixelFormat.FACE_PIXEL_FORMAT_Y,
                        previewWidth, previewHeight, rotation, 0L, rotation, AliNNFlipType.FLIP_NONE, true, null);
            } else {
                reports = detectionNet.inference(data.array(), previewWidth, previewHeight, rotation, 0L, rotation, AliNNFlipType.FLIP_NONE, true, null);
            }
            for (StatisticsCallback callback : statisticsCallbacks) {
                callback.onDetectEnd(timestamp);
            }
            return buildFaceData(reports, sensorRotation);
        } catch (Exception e) {
            MediaLog.error(TAG, "failed to detect", e);
            return null;
        }
    }

    /**
     * Requires humanAction to be set, which processFrame checks before calling this method.
     */
    public final FaceDetectResult detectWithSenseMe(ByteBuffer data, long timestamp, int rotation)
    {
        int orientation;
        // Degrees become quarter-turn indices. Any other value falls back to 0.
        switch (rotation) {
            default:
            case 0:
                orientation = 0;
                break;
            case 90:
                orientation = 1;
                break;
            case 180:
                orientation = 2;
                break;
            case 270:
                orientation = 3;
                break;
        }
        for (StatisticsCallback callback : statisticsCallbacks) {
            callback.onDetectBegin(timestamp);
        }
        // A fresh buffer for up to MAX_FACE_COUNT faces is allocated for each frame and handed to
        // the result together with the count the detector returns.
        ByteBuffer subBuffer = ByteBuffer.allocateDirect(STMobileHumanAction.ACTION_CONFIG.f() * MAX_FACE_COUNT);
        subBuffer.order(ByteOrder.nativeOrder());
        int totalFaceCount;
        if (data.isDirect()) {
            totalFaceCount = humanAction.detectFromByteBuffer(
                    data,
                    131073L,
                    0,
                    previewWidth, previewWidth, previewHeight, orientation,
                    subBuffer);
        } else {
            totalFaceCount = humanAction.detectFromBytes(
                    data.array(),
                    131073L,
                    3,
                    previewWidth, previewWidth, previewHeight, orientation,
                    subBuffer);
        }
        for (StatisticsCallback callback : statisticsCallbacks) {
            callback.onDetectEnd(timestamp);
        }
        return new FaceDetectResult(subBuffer, totalFaceCount, STMobileHumanAction.ACTION_CONFIG);
    }

    public final void processFrame(@PassRef ImagePlane<?> input)
    {
        long timestamp = input.getTimestamp();

        FaceDetectResult faceData;
        // we are processing frames too slowly, drop the frame
        if (faceListener != null && !workerHandler.hasMessages(MSG_FRAME)) {
            // Example: sensor 270 with device 90 gives 180 when mirrored and 0 when not.
            int finalRotation = ((sensorRotation + (mirrored ? -deviceOrientation : deviceOrientation)) % 360 + 360) % 360;
            Object sharable = input.get();
            ByteBuffer data;
            // An Image contributes only the buffer of its first plane.
            if (sharable instanceof Image) {
                data = ((Image)sharable).getPlanes()[0].getBuffer();
            } else {
                data = (ByteBuffer)sharable;
            }

            if (humanAction != null) {
                faceData = detectWithSenseMe(data, timestamp, finalRotation);
            } else {
                faceData = detectWithNet(data, timestamp, finalRotation);
            }
        } else {
            faceData = null;
        }

        // if the previous action failed, just ignore it
        if (null == faceData) {
            faceData = FaceDetectResult.EMPTY;
        }

        // The listener sees the frame before it is released here; processFrame owns the frame
        // passed in and releases it on every path.
        notifyFaceListener(faceData, input);
        input.release();
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        // Always returns true, so codes that are not listed are treated as handled and otherwise
        // ignored.
        switch (msg.what) {
            case MSG_INIT:
                initDetectors();
                break;
            case MSG_FRAME:
                ImagePlane<?> frame = (ImagePlane<?>) msg.obj;
                processFrame(frame);
                break;
            case MSG_SHUTDOWN:
                releaseResources();
                break;
            case MSG_SET_NET:
                setDetectionNet((FaceDetectionNet) msg.obj);
                break;
            case MSG_SET_LISTENER:
                faceListener = (OnFaceDetectedListener) msg.obj;
                break;
            case MSG_SET_ORIENTATION:
                applyDeviceOrientation(msg.arg1);
                break;
        }
        return true;
    }

    /**
     * If activation or detector construction throws, humanAction stays null and frames fall back
     * to the detection net.
     */
    public final void initDetectors()
    {
        try {
            STMobile.activate(appContext);
        } catch (Throwable e) {
            MediaLog.error(TAG, "SenseME initialization failed", e);
            return;
        }

        try {
            humanAction = new STMobileHumanAction(appContext, 131136);

            humanAction.setParameter(3, 1);
        } catch (Exception e) {
            MediaLog.error(TAG, "failed to initialize SenseME detector", e);
            return;
        }
    }

    public final void notifyFaceListener(FaceDetectResult faceData, ImagePlane<?> input)
    {
        if (faceListener != null) {
            faceListener.updateFaceInfo(faceData, input);
        }
    }

    /**
     * A null net clears detectionNet, which makes detectWithNet return null. Each net that is set
     * gets a smooth threshold of 0.2.
     */
    public final void setDetectionNet(FaceDetectionNet net)
    {
        try {
            detectionNet = net;
        } catch (Throwable e) {
            MediaLog.error(TAG, "unable to load FaceDetectNet", e);
        }
        if (detectionNet != null) {
            try {
                detectionNet.setSmoothThreshold(0.2f);
            } catch (Throwable e) {
                MediaLog.error(TAG, "unable to set smooth threshold", e);
            }
        }
    }

    public final void applyDeviceOrientation(int degree)
    {
        deviceOrientation = degree;
    }

    public void addStatisticsCallback(StatisticsCallback callback)
    {
        statisticsCallbacks.add(callback);
    }

    public void removeStatisticsCallback(StatisticsCallback callback)
    {
        statisticsCallbacks.remove(callback);
    }

    public void clearStatisticsCallbacks()
    {
        statisticsCallbacks.clear();
    }

    /**
     * CopyOnWriteArrayList lets callbacks be added or removed from other threads while the worker
     * iterates over a snapshot.
     */
    public List<StatisticsCallback> statisticsCallbacks = new CopyOnWriteArrayList<>();

    public interface StatisticsCallback {
        void onDetectBegin(long timestamp);

        void onDetectEnd(long timestamp);
    }

    public final float[] transformMatrix = new float[16];

    /**
     * Ownership of input passes to the worker, which releases it after notifying the listener.
     */
    public void postFrame(@PassRef ImagePlane<?> input)
    {
        workerHandler.obtainMessage(MSG_FRAME, input)
                .sendToTarget();
    }

    public void postDetectionNet(FaceDetectionNet net)
    {
        workerHandler.obtainMessage(MSG_SET_NET, net)
                .sendToTarget();
    }

    public void postFaceListener(OnFaceDetectedListener listener)
    {
        workerHandler.obtainMessage(MSG_SET_LISTENER, listener)
                .sendToTarget();
    }

    public void setDeviceOrientation(int degree)
    {
        // The degree travels in arg1 and is applied on the worker thread.
        workerHandler.obtainMessage(MSG_SET_ORIENTATION, degree, 0)
                .sendToTarget();
    }

    /**
     * Exposes the worker's Handler; messages sent through it are dispatched by handleMessage.
     */
    public Handler getHandler() {
        return workerHandler;
    }
}
