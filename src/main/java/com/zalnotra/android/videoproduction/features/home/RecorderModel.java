/*
 * Tracks the camera preview geometry, the chosen aspect ratio and the device orientation for a
 * recording screen, and derives from them the viewfinder size, the output video size stored in the
 * Project and a 3x3 transform from preview to output coordinates. setInputVideo and
 * setDeviceOrientation feed doVideoConfigurationChanged, which recomputes all derived values, so
 * the getters reflect only the last recompute. Recorder queries read the injected recorder's
 * getState code. newRecorderCreateInfo packages the current sizes, transform, speed and audio
 * settings with a timestamped cache file path.
 */
package com.zalnotra.android.videoproduction.features.home;

import android.content.Context;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import com.zalnotra.android.videoproduction.missing.ProjectCompat;
import com.zalnotra.android.videoproduction.utils.Matrix3;
import com.microsoft.clarity.qh0.c;
import com.microsoft.clarity.qh0.d;
import com.taobao.taopai.business.project.Project;
import com.taobao.tixel.api.android.media.AudioCaptureDevice;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecorderModel {

    private static final String TAG = "RecorderModel";

    /**
     * Multipliers chosen by getVideoSpeed for levels -2 to 2: values below 1 are slower (S1 is
     * half speed) and values above 1 are faster.
     */
    public static final float SPEED_LEVEL_S2 = 0.33333334f;
    public static final float SPEED_LEVEL_S1 = 0.5f;
    public static final float SPEED_LEVEL_0 = 1.0f;
    public static final float SPEED_LEVEL_F1 = 2.0f;
    public static final float SPEED_LEVEL_F2 = 3.0f;

    /**
     * Level read by getVideoSpeed; 0 maps to SPEED_LEVEL_0, that is 1.0.
     */
    private final int videoSpeedLevel = 0;

    private final Context context;
    private final Project project;
    @NonNull
    private final c mediaRecorder;
    @NonNull
    private final AudioCaptureDevice audioCapture;

    /**
     * Raw input size before rotation, used until setInputVideo supplies real values; 540x960 at
     * rotation 0 gives a 540x960 display size.
     */
    private int previewWidth = 540;
    private int previewHeight = 960;
    private int previewRotation = 0;
    /**
     * Row-major 3x3 identity matrix, overwritten by setInputVideo; its length of 9 decides how
     * many elements are copied there.
     */
    private final float[] previewTransform = new float[] {
        1, 0, 0,
        0, 1, 0,
        0, 0, 1,
    };

    /**
     * Video area inside the preview, fitted to the aspect ratio and rounded down to even values by
     * doVideoConfigurationChanged.
     */
    private int viewfinderWidth;
    private int viewfinderHeight;

    private int deviceOrientation;
    private boolean autoRotate;

    /**
     * Only mode 2 counts as landscape in isVideoLandscape, which gates auto-rotation.
     */
    private int videoAspectRatioMode = 0;

    public int getVideoAspectRatioMode() {
        return videoAspectRatioMode;
    }

    /**
     * Does not recompute the viewfinder or output size; those change only on the next call that
     * reaches doVideoConfigurationChanged.
     */
    public void setVideoAspectRatioMode(int videoAspectRatioMode) {
        this.videoAspectRatioMode = videoAspectRatioMode;
    }

    /**
     * Output rotation in degrees; only 90 and 270 swap width and height in the size calculations.
     */
    private int videoOutputRotation;
    /**
     * Rebuilt in place by doVideoConfigurationChanged and returned by reference from
     * getVideoOutputTransform.
     */
    private final float[] videoOutputTransform  = new float[] {
        1, 0, 0,
        0, 1, 0,
        0, 0, 1,
    };

    /**
     * Vertical padding per aspect mode: index 1 is read for mode 1, 2 for mode 2 and 0 for mode 3;
     * while null, no padding is applied.
     */
    private int[] mRatioPadding;

    public RecorderModel(
        Context context,
        @NonNull AudioCaptureDevice audioManager,
        Project project,
        @NonNull c mediaRecorder)
    {
        this.context = context;
        this.audioCapture = audioManager;
        this.project = project;
        // This runs before mediaRecorder is assigned; autoRotate is still false, so
        // isAutoRotateDisabled returns before isRecording reads the recorder.
        doVideoConfigurationChanged();
        this.mediaRecorder = mediaRecorder;
    }

    //------------------------ LIFE CYCLE -------------------------------//

    public void onResume(){
    }

    public void onPause(){
    }

    public void onDestroy(){
    }

    //------------------------ VIDEO STUFF -------------------------------//

    public boolean isAutoRotateDisabled() {
        // Auto-rotation applies only when it is enabled, nothing is recording and the mode is
        // landscape; if any of these fails, the current output rotation is kept.
        return !this.autoRotate || isRecording() || !isVideoLandscape();
    }

    /**
     * Fits the output aspect ratio inside the rotated preview, stores the viewfinder size, writes
     * the matching video size to the project and rebuilds the preview-to-output transform; each
     * step reads the fields set by the one before it.
     */
    private void doVideoConfigurationChanged() {

        // The output rotation follows the device only when auto-rotation is allowed; otherwise the
        // last value stays.
        if (false == isAutoRotateDisabled()) {
            this.videoOutputRotation = this.deviceOrientation;
        }

        // vw0, vh0 -- preview display size
        // ow, oh -- output aspect ratio

        final int vw0;
        final int vh0;
        {
            vw0 = getPreviewDisplayWidth();
            vh0 = getPreviewDisplayHeight();
        }

        final int ow0;
        final int oh0;
        {
            // aspect ratio mode: 1 = 1:1, 2 = 16:9, 3 = 3:4, others = 9:16
            switch (videoAspectRatioMode) {
                default:
                    ow0 = 9;
                    oh0 = 16;
                    break;
                case 2:
                    ow0 = 16;
                    oh0 = 9;
                    break;
                case 3:
                    ow0 = 3;
                    oh0 = 4;
                    break;
                case 1:
                    ow0 = 1;
                    oh0 = 1;
                    break;
            }
        }

        final int ow;
        final int oh;

        // swap w,h if the output is rotated by 90 or 270 degrees
        if (90 == this.videoOutputRotation || 270 == this.videoOutputRotation) {
            ow = oh0;
            oh = ow0;
        } else {
            ow = ow0;
            oh = oh0;
        }

        // Cross-multiplying compares the two aspect ratios without division. For a 540x960 preview
        // in mode 1: 540*1 < 960*1, so the width stays 540 and the height becomes 540. In 9:16
        // mode, 8640 equals 8640, so the height stays 960 and the width becomes 960*9/16 = 540.
        if (vw0 * oh < vh0 * ow) {
            this.viewfinderWidth = vw0;
            this.viewfinderHeight = vw0 * oh / ow;
        } else {
            this.viewfinderHeight = vh0;
            this.viewfinderWidth = vh0 * ow / oh;
        }

        // round down to even width/height
        this.viewfinderWidth = this.viewfinderWidth / 2 * 2;
        this.viewfinderHeight = this.viewfinderHeight / 2 * 2;

        final int videoWidth;
        final int videoHeight;
        // The stored video size is the viewfinder turned back into output orientation, so a 90 or
        // 270 rotation swaps it.
        if (90 == this.videoOutputRotation || 270 == this.videoOutputRotation) {
            videoWidth = this.viewfinderHeight;
            videoHeight = this.viewfinderWidth;
        } else {
            videoWidth = this.viewfinderWidth;
            videoHeight = this.viewfinderHeight;
        }

        // Overwrites the size that setInputVideo wrote; getVideoOutputWidth and
        // getVideoOutputHeight read this value back.
        ProjectCompat.setVideoSize(project, videoWidth, videoHeight);

        // Modes other than 1, 2 and 3 keep a difference of 0, and so does a null padding array.
        int heightDiff = 0;
        if (this.mRatioPadding != null) {
            switch (getVideoAspectRatioMode()) {
                case 1:
                    heightDiff = mRatioPadding[1];
                    break;
                case 2:
                    heightDiff = mRatioPadding[2];
                    break;
                case 3:
                    heightDiff = mRatioPadding[0];
                    break;
            }
        }

        // apply transform change
        // 1. move origin to middle point of preview (viewfinder)
        Matrix3.setTranslate(-vw0 / 2, (-vh0 + heightDiff) / 2, this.videoOutputTransform);

        // 2. rotate by device rotation
        if (0 != this.videoOutputRotation) {
            // Degrees are turned into radians, so 90 becomes PI/2.
            Matrix3.postRotateZ(
                this.videoOutputTransform,
                0,
                0,
                (float) (this.videoOutputRotation / 180. * Math.PI)
                , this.videoOutputTransform);
        }

        // 3. move origin to middle point of video
        Matrix3.postTranslate(this.videoOutputTransform, videoWidth / 2, (vh0 - heightDiff) / 2, this.videoOutputTransform);
    }

    /**
     * transform must hold at least 9 values or the copy throws; the size written to the project
     * here is replaced by the computed output size at the end of the recompute.
     */
    public void setInputVideo(int width, int height, int rotation, float[] transform) {
        ProjectCompat.setVideoSize(project, width, height);
        this.previewWidth = width;
        this.previewHeight = height;
        this.previewRotation = rotation;
        System.arraycopy(transform, 0, this.previewTransform, 0, this.previewTransform.length);
        doVideoConfigurationChanged();
    }

    /**
     * Display size is the input turned upright: 1280x720 at rotation 90 gives a width of 720 and a
     * height of 1280.
     */
    public int getPreviewDisplayWidth() {
        return (90 == previewRotation || 270 == previewRotation)
            ? previewHeight
            : previewWidth
            ;
    }

    public int getPreviewDisplayHeight() {
        return (90 == previewRotation || 270 == previewRotation)
            ? previewWidth
            : previewHeight
            ;
    }

    /**
     * @return 视频预览窗口的视频区域宽度(px)
     */
    public int getViewfinderWidth(){
        return this.viewfinderWidth;
    }

    /**
     * @return 视频预览窗口的视频区域高度(px)
     */
    public int getViewfinderHeight(){
        return this.viewfinderHeight;
    }

    /**
     * @return 视频宽度(px)
     */
    public int getVideoOutputWidth(){
        // Reads back from the project, so this is the size written by the last recompute, or by
        // another writer after it.
        return this.project.getWidth();
    }

    /**
     * @return 视频高度(px)
     */
    public int getVideoOutputHeight(){
        return this.project.getHeight();
    }

    /**
     * @return 视频旋转参数
     */
    public float[] getVideoOutputTransform() {
        // Returns the live array, so writes to it change this model's state; newRecorderCreateInfo
        // copies it instead.
        return videoOutputTransform;
    }

    public boolean isVideoLandscape(){
        return videoAspectRatioMode == 2;
    }

    public float getVideoSpeed() {
        // Any level outside -2 to 2 falls through to 1.0.
        switch (videoSpeedLevel) {
            case -2:
                return SPEED_LEVEL_S2;
            case -1:
                return SPEED_LEVEL_S1;
            case 0:
                return SPEED_LEVEL_0;
            case 1:
                return SPEED_LEVEL_F1;
            case 2:
                return SPEED_LEVEL_F2;
        }
        return SPEED_LEVEL_0;
    }

    //------------------------ DEVICE STUFF -------------------------------//

    public boolean setDeviceOrientation(int degree){
        // Returns true only when the configuration was recomputed; the new degree is stored even
        // when auto-rotation is disabled, so a later recompute uses it.
        if(this.deviceOrientation == degree){
            return false;
        }
        this.deviceOrientation = degree;
        if (isAutoRotateDisabled()) {
            return false;
        }
        doVideoConfigurationChanged();
        return true;
    }

    public boolean isDeviceLandscape(){
        return 90 == this.deviceOrientation || 270 == this.deviceOrientation;
    }

    //------------------------ RECORDER STUFF ---------------------------//

    public boolean isRecorderReady(){
        // Without a recorder every state query reports false.
        if(null == mediaRecorder){
            return false;
        }
        // state 0: ready
        return mediaRecorder.getState() == 0;
    }

    public boolean isRecorderBusy() {
        if (null == mediaRecorder) {
            return false;
        }

        final int state = mediaRecorder.getState();
        // States 1, 2 and 3 count as busy, but isRecording accepts only 1 and 3, so state 2 is
        // busy without recording.
        return 1 == state
            || 2 == state
            || 3 == state
            ;
    }

    public boolean isRecording() {
        if (null == mediaRecorder) {
            return false;
        }

        final int state = mediaRecorder.getState();
        return 1 == state
            || 3 == state
            ;
    }

    public boolean beforeStartRecord() {
        if (null == mediaRecorder) {
            return false;
        }

        final int state = mediaRecorder.getState();
        // A recording may start only from state 0, the ready state.
        if (  0 != state) {
            return false;
        }

        return true;
    }

    public d newRecorderCreateInfo() {
        d info = new d();

        File videoFolder = context.getExternalCacheDir();
        // The name has millisecond resolution, so two calls in the same millisecond produce the
        // same path.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd-HH-mm-ss-SSS", Locale.getDefault());
        String videoFileName = simpleDateFormat.format(new Date());
        File videoFile = new File(videoFolder, videoFileName + ".mp4");
        info.a_5 = videoFile.getAbsolutePath();
        MediaFormat activeFormat = this.audioCapture.getActiveFormat();
        // Without an active capture format, the audio settings fall back to 1 and to the project's
        // sample rate.
        if (activeFormat != null) {
            info.f = com.microsoft.clarity.kh0.c.d(activeFormat);
            info.e = com.microsoft.clarity.kh0.c.m(activeFormat);
        } else {
            info.f = 1;
            info.e = project.getAudioSampleRate();
        }

        // The output size comes from the project and the preview size is the rotated display size.
        info.a = getVideoOutputWidth();
        info.b = getVideoOutputHeight();
        info.c = getPreviewDisplayWidth();
        info.d = getPreviewDisplayHeight();
        // The copy keeps later recomputes from changing info; a_6 must be no longer than 9.
        System.arraycopy(getVideoOutputTransform(), 0, info.a_6, 0, info.a_6.length);
        info.a_7 = getVideoSpeed();
        return info;
    }
}
