/*
 * Callback that receives a face detection result together with an ImagePlane, which may be null.
 */
package com.taobao.taopai.stage;

import androidx.annotation.Nullable;

import com.microsoft.clarity.bh0.FaceDetectResult;
import com.microsoft.clarity.mg0.ImagePlane;

public interface OnFaceDetectedListener {

    public abstract void updateFaceInfo(FaceDetectResult source, @Nullable ImagePlane<?> faceInfo);
}
