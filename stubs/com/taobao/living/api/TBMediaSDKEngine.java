package com.taobao.living.api;

import android.content.Context;
import android.view.ViewGroup;

import com.taobao.living.internal.TBMediaSDKEngineImpl;

/**
 * Stand-in for the live push SDK's engine (camera, beauty and the RTMP pusher). The camera and the
 * pusher are devices: TBMediaSDKEngineImpl keeps their state and tells the listeners each change.
 */
public abstract class TBMediaSDKEngine {

    public static TBMediaSDKEngine create(Context context, TBLSConfig config,
                                          TBMediaSDKEngineImpl.OnNetworkStatusListener networkListener,
                                          TBMediaSDKEngineImpl.OnTBMediaSDKStateListener stateListener,
                                          Object mediaListener) throws TBMediaSDKException {
        if (config == null) {
            throw new TBMediaSDKException("no config");
        }
        return new TBMediaSDKEngineImpl(context, config, networkListener, stateListener);
    }

    public abstract void init() throws TBMediaSDKException;

    public abstract void deInit();

    public abstract void startPreview(ViewGroup previewView) throws TBMediaSDKException;

    public abstract void stopPreview();

    public abstract void startLive(String liveId, String pushUrl);

    public abstract void stopLive();

    public abstract void switchCamera();

    public abstract boolean isFrontFacingCamera();

    public abstract boolean isFrontCameraAvaliable();

    public abstract boolean isBackCameraAvaliable();

    public abstract void setFaceBeautyEnable(boolean enable);

    public abstract void enableCameraLight(boolean enable);
}
