package com.taobao.living.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.taobao.living.api.TBConstants;
import com.taobao.living.api.TBLSConfig;
import com.taobao.living.api.TBMediaSDKEngine;
import com.taobao.living.api.TBMediaSDKException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the live push SDK's engine. No camera or encoder runs: the engine keeps the camera
 * side, beauty and flash, and the push state, and tells its listeners (on the main thread) the
 * states a real push goes through: previewing, connecting, started, ended.
 */
public class TBMediaSDKEngineImpl extends TBMediaSDKEngine {

    public interface OnNetworkStatusListener {
        void a(TBConstants.TBMediaSDKNetworkStauts status);
    }

    /** a inited, f state changed, c background, e broadcast id, d error, b first frame, g fps too slow. */
    public interface OnTBMediaSDKStateListener {
        void a();

        void f(TBConstants.TBMediaSDKState state);

        void c(boolean isBackground);

        void e(String broadcastId);

        void d(Map map);

        void b();

        void g();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TBLSConfig config;
    private final OnNetworkStatusListener networkListener;
    private final OnTBMediaSDKStateListener stateListener;
    private boolean hasInited;
    public boolean frontFacing = true;
    public boolean faceBeauty;
    public boolean cameraLight;
    public ViewGroup previewView;
    public String pushUrl;
    public TBConstants.TBMediaSDKState state;

    public TBMediaSDKEngineImpl(Context context, TBLSConfig config, OnNetworkStatusListener networkListener,
                                OnTBMediaSDKStateListener stateListener) {
        this.config = config;
        this.networkListener = networkListener;
        this.stateListener = stateListener;
    }

    private void report(final TBConstants.TBMediaSDKState newState) {
        state = newState;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.f(newState);
                }
            }
        });
    }

    @Override
    public void init() {
        hasInited = true;
        faceBeauty = config.supportBeauty;
        if (stateListener != null) {
            stateListener.a();
        }
        report(TBConstants.TBMediaSDKState.TBMediaSDKStateInited);
    }

    @Override
    public void deInit() {
        hasInited = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void startPreview(ViewGroup previewView) throws TBMediaSDKException {
        if (!hasInited) {
            throw new TBMediaSDKException("engine not inited");
        }
        this.previewView = previewView;
        report(TBConstants.TBMediaSDKState.TBMediaSDKStatePreviewing);
    }

    @Override
    public void stopPreview() {
        previewView = null;
    }

    @Override
    public void startLive(final String liveId, final String pushUrl) {
        if (!hasInited || pushUrl == null) {
            // The push can't start: the error goes to the state listener, as a failed connection.
            report(TBConstants.TBMediaSDKState.TBMediaSDKStateError);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null) {
                        Map<String, Object> error = new HashMap<>();
                        error.put("pushUrl", pushUrl);
                        stateListener.d(error);
                    }
                }
            });
            return;
        }
        this.pushUrl = pushUrl;
        report(TBConstants.TBMediaSDKState.TBMediaSDKStateConnecting);
        report(TBConstants.TBMediaSDKState.TBMediaSDKStateStarted);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (networkListener != null) {
                    networkListener.a(TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkGood);
                }
                if (stateListener != null) {
                    stateListener.e(liveId);
                }
            }
        });
    }

    @Override
    public void stopLive() {
        if (pushUrl != null) {
            pushUrl = null;
            report(TBConstants.TBMediaSDKState.TBMediaSDKStateEnded);
        }
    }

    @Override
    public void switchCamera() {
        frontFacing = !frontFacing;
        if (frontFacing) {
            cameraLight = false;
        }
    }

    @Override
    public boolean isFrontFacingCamera() {
        return frontFacing;
    }

    @Override
    public boolean isFrontCameraAvaliable() {
        return true;
    }

    @Override
    public boolean isBackCameraAvaliable() {
        return true;
    }

    @Override
    public void setFaceBeautyEnable(boolean enable) {
        faceBeauty = enable;
    }

    /** The flash is the back camera's: on the front camera it stays off. */
    @Override
    public void enableCameraLight(boolean enable) {
        cameraLight = enable && !frontFacing;
    }
}
