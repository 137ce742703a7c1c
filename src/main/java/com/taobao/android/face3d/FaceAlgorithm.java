/*
 * Holds a handle to a native face-algorithm object: the constructor creates it, initPoseData loads
 * data into it from a file path, and destroy or finalization release it and zero the field.
 * GetPose, GetSmilePose and InitData take a handle argument instead of the stored one, so the
 * caller picks the native object.
 */
package com.taobao.android.face3d;

import java.io.Serializable;

public class FaceAlgorithm implements Serializable {

    /**
     * Handle returned by initNativeFaceAlgorithm; it is 0 once released.
     */
    private long nativePtr;

    public native void destroyNativeFaceAlgorithm(long addr_p);


    public void destroy() {
        destroyNativeFaceAlgorithm(nativePtr);
        nativePtr = 0;
    }

    @Override
    public void finalize() throws Throwable {
        // Also runs at garbage collection; after destroy the handle is 0, so this passes 0 rather
        // than the released value.
        destroyNativeFaceAlgorithm(nativePtr);
        nativePtr = 0;
    }

    public native long initNativeFaceAlgorithm();

    public boolean initPoseData(String filePath) {
        return initNativeData(nativePtr, filePath);
    }

    public native boolean initNativeData(long addr_p, String pathtxt);
    public FaceAlgorithm(){
       nativePtr = initNativeFaceAlgorithm();
    }

    private static native float[] ReturnPose(long addr, float[] facekeypoint, float[] modifiedkeypoint, int maxabserr, int margin, int borderperc);


    private static native float[] ReturnSmilePose(long addr, float[] facekeypoint, float[] modifiedkeypoint, int maxabserr, int margin, int borderperc);

    /**
     * Shares Face3d's library loading; nothing in this class runs it automatically, unlike
     * PortraitBeauty's static block.
     */
    public static void initialize() throws UnsatisfiedLinkError {
        Face3d.initialize();
    }

    public float[] GetPose(long addr,
                           float[] facekeypoint, float[] modifiedkeypoint,
                           int maxabserr, int margin, int borderperc) {
        return ReturnPose(addr,facekeypoint, modifiedkeypoint, maxabserr, margin, borderperc);
    }

    public float[] GetSmilePose(long addr,
                           float[] facekeypoint, float[] modifiedkeypoint,
                           int maxabserr, int margin, int borderperc) {
        return ReturnSmilePose(addr,facekeypoint, modifiedkeypoint, maxabserr, margin, borderperc);
    }

    public boolean InitData(long addr, String pathtxt) {
        return initNativeData(addr,pathtxt);
    }
}
