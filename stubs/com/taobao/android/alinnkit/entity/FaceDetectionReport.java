package com.taobao.android.alinnkit.entity;

import android.graphics.Rect;

/** Stand-in for the AliNN face SDK's report of one detected face. */
public class FaceDetectionReport {
    public int faceID;
    public Rect rect;
    public float score;
    public float[] keyPoints;
    public float yaw;
    public float pitch;
    public float roll;
}
