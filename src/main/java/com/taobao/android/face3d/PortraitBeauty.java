/*
 * Wraps a native portrait-beauty object: the static block loads the libraries when the class
 * loads, the constructor stores a native handle, and the instance methods forward that handle with
 * their arguments. GetTriangleIndices uses no handle, and destroy or finalization release it and
 * zero the field.
 */
package com.taobao.android.face3d;

import java.io.Serializable;

public class PortraitBeauty  implements Serializable {

    private long nativePtr;
    static{
        Face3d.initialize();
    }

    public static native boolean initNativeData(long addr_p, String pathtxt,  float [] facekeypoint, int [] triangle_list);

    public static native  void destroyNativePortraitBeauty(long addr_p);
    public static native  long initNativePortraitBeauty();
    public void destroy()  {
        destroyNativePortraitBeauty(nativePtr);
        nativePtr = 0;
    }

    @Override
    public void finalize() throws Throwable {
        destroyNativePortraitBeauty(nativePtr);
        nativePtr = 0;
    }

    private static native float[] modifyKeyPointsNative(long addr, float[] modifiedkeypoint,  int size);
    public static native short[] getTriangleIndicesNative(float[] pnts, float[] normals, int normal_size, int index_dim);
    private static native void SetDefaultFaceShapeParamsNative(long addr);
    private static native void SetFaceParamNative(long addr,float  value, int type);
    public PortraitBeauty() {
        nativePtr = initNativePortraitBeauty();
    }

    /**
     * Each forwarding method uses the stored handle, which is 0 after destroy.
     */
    public float[] ModifyKeyPoints(float[] modifiedkeypoint, int size){
        return modifyKeyPointsNative(nativePtr,modifiedkeypoint,size);
    }

    public short[] GetTriangleIndices(float[] pnts, float[] normals, int normal_size, int index_dim){
        return getTriangleIndicesNative(pnts,normals,normal_size,index_dim);
    }

    public void SetDefaultFaceShapeParams() {
        SetDefaultFaceShapeParamsNative(nativePtr);
    }

    public void SetFaceParam(float value, int type) {
        SetFaceParamNative(nativePtr,value,type);
    }

    /**
     * Unlike FaceAlgorithm.initPoseData, this also sends key points and a triangle list along with
     * the path.
     */
    public boolean initPoseData(String filePath,  float [] facekeypoint, int [] triangle_list) {
        return initNativeData(nativePtr, filePath,facekeypoint,triangle_list);
    }



}
