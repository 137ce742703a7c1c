/*
 * Drives a media push engine for the anchor's camera preview and RTMP stream of one live item. The
 * constructor sets the ACCSManager app key and creates a controller for the item. startEngine must
 * run first, since every engine method here does nothing while engine is null. Engine callbacks
 * for network status, state changes, errors and low frame rate go to both the controller and the
 * optional OnLiveStateChangedListener. The previewing flag decides whether preview calls also push
 * or stop the stream.
 */
package com.zalnotra.live.anchor.presenter.live;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import anet.channel.strategy.HttpDnsAdapter;

import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.runtime.LazLivePushSDKRuntime;
import com.taobao.accs.ACCSManager;
import com.taobao.living.api.TBConstants;
import com.taobao.living.api.TBLSConfig;
import com.taobao.living.api.TBMediaSDKEngine;
import com.taobao.living.api.TBMediaSDKException;
import com.taobao.living.internal.TBMediaSDKEngineImpl;
import com.taobao.living.utils.TBLSLog;

import java.lang.reflect.Field;
import java.util.Map;

public class AnchorLiveService {

  public static final String TAG = "AnchorLiveService";

  public LiveItem liveItem;
  public RelativeLayout previewView;
  public TBMediaSDKEngine engine;
  public com.microsoft.clarity.gv.a liveController;
  public OnLiveStateChangedListener stateListener;

  /**
   * previewing becomes true in goLive and false in stopLive. startPreview, stopPreview and
   * restartLive read it to decide whether the stream must also be pushed or stopped.
   */
  public boolean previewing = false;
  /**
   * Kept so that a camera switch can turn beauty back on for the new camera.
   */
  public boolean faceBeautyEnabled = true;
  public boolean landscape = false;

  /**
   * 切换摄像头
   */
  public static final int MSG_SWITCH_CAMERA = 1233;

  /**
   * Overriding dispatchMessage means MSG_SWITCH_CAMERA messages never reach handleMessage or a
   * callback. All other messages go to the default dispatch.
   */
  public Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void dispatchMessage(Message msg) {
      switch (msg.what) {
        case MSG_SWITCH_CAMERA:
          boolean front = (boolean) msg.obj;
          try {
            // A switch happens in only two cases. The first is when front is true and the engine
            // is front-facing with a back camera available. The second is when front is false and
            // the engine is not front-facing with a front camera available. In any other case
            // nothing changes.
            if (front
                && engine.isBackCameraAvaliable()
                && engine.isFrontFacingCamera()) {
              engine.switchCamera();
              if (faceBeautyEnabled){
                engine.setFaceBeautyEnable(true);
              }
              refreshLiveState();
            } else if (!front
                && engine.isFrontCameraAvaliable()
                && !engine.isFrontFacingCamera()) {
              engine.switchCamera();
              if (faceBeautyEnabled){
                engine.setFaceBeautyEnable(true);
              }
              refreshLiveState();
            }
          } catch (Exception e) {
            e.printStackTrace();
            TBLSLog.e(TAG, "error", e);
          }
          break;
        default:
          super.dispatchMessage(msg);
      }
    }
  };

  public AnchorLiveService(LiveItem liveItem, RelativeLayout preview,
      OnLiveStateChangedListener stateListener , boolean landscape) {
    // ACCSManager gets the provider's app key and env code before any fields are set. preview must
    // be non-null, since its context is used here.
    int envCode = LazLivePushSDKRuntime.getInstance().getLivePushProvider().getEnvCode();
    String APP_KEY = LazLivePushSDKRuntime.getInstance().getLivePushProvider().getAppkey();
    ACCSManager.setAppkey(preview.getContext(), APP_KEY, envCode);
    this.liveItem = liveItem;
    this.liveController = new com.microsoft.clarity.gv.a(liveItem.uuid, liveItem);
    this.previewView = preview;
    this.stateListener = stateListener;
    this.landscape = landscape;
  }

  public void startEngine(Context context) {
    try {
      // Network status goes to the controller before the listener, and SDK state goes to the
      // listener first. A failure in create or init is only logged, so engine may stay null, or be
      // non-null but not initialised.
      engine = TBMediaSDKEngine.create(context, buildConfig(), new TBMediaSDKEngineImpl.OnNetworkStatusListener() {
        @Override
        public void a(TBConstants.TBMediaSDKNetworkStauts status) {
          liveController.c(status);
          if (stateListener != null) {
            stateListener.onNetworkStatus(status);
          }
        }
      }, new TBMediaSDKEngineImpl.OnTBMediaSDKStateListener() {
        @Override
        public void a() {
          //do nothing
        }

        @Override
        public void f(TBConstants.TBMediaSDKState state) {
          if (stateListener != null) {
            stateListener.onTBMediaSDKState(state);
          }
          liveController.f(state);
        }

        @Override
        public void c(boolean isBackground) {
          //do nothing
        }

        @Override
        public void e(String broadcastId) {
          //do nothing
        }

        @Override
        public void d(Map map) {
          liveController.e(map);
          if (stateListener != null) {
            stateListener.onTBMediaSDKError(map);
          }
        }

        @Override
        public void b() {
          //do nothing
        }

        @Override
        public void g() {
          liveController.g();
          if (stateListener != null) {
            stateListener.onVideoFpsTooSlow();
          }
        }
      }, null);
      engine.init();
    } catch (TBMediaSDKException e) {
      TBLSLog.e(TAG, "error", e);
    }
  }

  public void switchCameraDelayed(boolean front) {
    if (engine != null) {
      // Removing pending switches first means calls made less than 500 ms apart collapse, and only
      // the last requested direction runs.
      handler.removeMessages(MSG_SWITCH_CAMERA);
      handler.sendMessageDelayed(handler.obtainMessage(MSG_SWITCH_CAMERA, front), 500L);
    }
  }

  public void destroy() {
    // Pending switch messages are dropped before deInit, so a delayed switch cannot run against
    // the released engine. engine itself is not set to null afterwards.
    handler.removeCallbacksAndMessages(null);
    if (engine != null) {
      try {
        engine.deInit();
      } catch (Exception e) {
        e.printStackTrace();
        TBLSLog.e(TAG, "error", e);
      }
    }
  }

  public void startPreview() {
    if (engine != null) {
      try {
        engine.startPreview(previewView);
        // While live, the stream is pushed again after the preview restarts. This pairs with
        // stopPreview, which stops the stream but keeps previewing true.
        if (previewing){
          pushStream();
          refreshLiveState();
        }
      } catch (Exception e) {
        e.printStackTrace();
        TBLSLog.e(TAG, "error", e);
      }
    }
  }

  /**
   * 恢复页面以后需要重新推流
   */
  public void stopPreview() {
    // previewing is left true so the next startPreview pushes again. hasInited is reset before
    // stopLive. Any Throwable is printed but not logged through TBLSLog.
    if (engine != null) {
      try {
        engine.stopPreview();
        if (previewing){
          //重置推流Engine
          setHasInited(false);
          engine.stopLive();
        }
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
    }
  }

  public void setFaceBeautyEnabled(boolean enable) {
    if (engine != null) {
      try {
        faceBeautyEnabled = enable;
        engine.setFaceBeautyEnable(enable);
        if (enable){
          refreshLiveState();
        }
      } catch (Exception e) {
        e.printStackTrace();
        TBLSLog.e(TAG, "error", e);
      }
    }
  }

  public void restartLive() {
    // Runs only while previewing. It calls the controller's d() first, then fully stops and
    // restarts preview and stream on the same previewView.
    if (engine != null && previewing) {
      liveController.d();
      try {
        engine.stopLive();
        engine.stopPreview();

        engine.startPreview(previewView);
        pushStream();
        refreshLiveState();
      } catch (Exception e) {
        e.printStackTrace();
        TBLSLog.e(TAG, "error", e);
      }
    }
  }

  /**
   * Writes the engine class's own declared hasInited field by reflection. If the field is missing
   * or not writable, the stack trace is printed and the flag stays unchanged.
   */
  public final void setHasInited(boolean hasInited){
    if (engine==null){
      return;
    }
    try {
      Field field = engine.getClass().getDeclaredField("hasInited");
      if (field!=null){
        field.setAccessible(true);
        field.setBoolean(engine,hasInited);
      }
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  public void enableCameraLight(boolean enable) {
    if (engine != null) {
      try {
        engine.enableCameraLight(enable);
        refreshLiveState();
      } catch (Exception e) {
        e.printStackTrace();
        TBLSLog.e(TAG, "error", e);
      }
    }
  }

  public void goLive() {
    if (engine != null) {
      // previewing is set before the engine calls, so it stays true even if startPreview or
      // pushStream throws.
      previewing = true;
      try {
        engine.startPreview(previewView);
        pushStream();
        refreshLiveState();
      } catch (TBMediaSDKException e) {
        TBLSLog.e(TAG, "error", e);
      }
    }
  }

  public final void pushStream() {
    if (com.microsoft.clarity.fv.a.h()) {
      Uri uri = Uri.parse(liveItem.streamInfo.inputStreamUrl);
      String ipStr = HttpDnsAdapter.getIpByHttpDns(uri.getHost());
      String url = liveItem.streamInfo.inputStreamUrl;
      if (!TextUtils.isEmpty(ipStr)) url = liveItem.streamInfo.inputStreamUrl.replace(uri.getHost(), ipStr + ":1935/" + uri.getHost());
      engine.startLive(liveItem.uuid, url);
    }else{
      engine.startLive(liveItem.uuid,liveItem.streamInfo.inputStreamUrl);
    }
  }

  public final void refreshLiveState() {
  }

  public void stopLive() {
    if (engine != null) {
      // Only the stream is stopped, so the camera preview keeps running.
      previewing = false;
      try {
        engine.stopLive();
      } catch (Exception e) {
        e.printStackTrace();
        TBLSLog.e(TAG, "error", e);
      }
    }
  }

  public final TBLSConfig buildConfig() {
    int envCode = LazLivePushSDKRuntime.getInstance().getLivePushProvider().getEnvCode();
    String APP_KEY = LazLivePushSDKRuntime.getInstance().getLivePushProvider().getAppkey();

    TBConstants.VideoDefinition videoDefinition = null;
    // Only inputCodeLevel 3 selects high definition. Any other value gives standard definition.
    if (liveItem.streamInfo.inputCodeLevel == 3){
      videoDefinition = TBConstants.VideoDefinition.HighDefinition;
    }else{
      videoDefinition = TBConstants.VideoDefinition.StandardDefinition;
    }

    return new TBLSConfig.Builder()
        .setAppKey(APP_KEY)
        .setServiceName("lazada_live")
        .setSupportBeauty(true)
        .setRole(TBConstants.Role.ANCHOR)
        .setLocalUserId(String.valueOf(liveItem.userId))
        .setEnv(envCode)
        .setPushStreamMode(TBConstants.PushStreamMode.MODE_RTMP)
        .setIsLandscape(landscape)
        .setVideoDefinition(videoDefinition)
        .setEnableHwcode(com.microsoft.clarity.fv.a.g())
        .build();
  }

  public interface OnLiveStateChangedListener {
    void onNetworkStatus(TBConstants.TBMediaSDKNetworkStauts status);
    void onTBMediaSDKError(Map map);
    void onTBMediaSDKState(TBConstants.TBMediaSDKState state);
    void onVideoFpsTooSlow();
  }

}
