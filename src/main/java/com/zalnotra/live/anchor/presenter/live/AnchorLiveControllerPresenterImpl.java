package com.zalnotra.live.anchor.presenter.live;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.oe0.c;
import com.microsoft.clarity.oe0.d;
import com.microsoft.clarity.oe0.PowerMessage;
import com.taobao.living.api.TBConstants;
import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.network.LiveNetService;
import com.zalnotra.live.anchor.network.Request;
import com.zalnotra.live.anchor.view.live.AnchorLiveControllerView;
import com.zalnotra.live.powermsg.MessageReceiverImpl;
import com.zalnotra.live.powermsg.PowerMessageService;

import java.util.Map;

/**
 * Runs the go-live screen: the stream pusher (AnchorLiveService) previews the camera; starting
 * sends mtop.lazada.live.start and pushes the stream, keeps the live alive every minute and counts
 * its time; ending sends .destroy and stops the push. The room's likes (type 102) and viewers
 * (type 103) come from the live message channel, subscribed under the live's id.
 */
public class AnchorLiveControllerPresenterImpl implements AnchorLiveControllerPresenter,
        AnchorLiveService.OnLiveStateChangedListener, MessageReceiverImpl.OnPowerMessageListener {

    public static final long KEEP_ALIVE_INTERVAL = 60_000L;
    private static final String KEY_LIVING = "anchor_living";
    private static final String KEY_START_TIME = "anchor_live_start";

    private final AnchorLiveControllerView view;
    private final LiveItem liveItem;
    private final String liveUuid;
    private final String bizCode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnchorLiveService liveService;
    private boolean living;
    private boolean beautyOn = true;
    private boolean flashOn;
    private long liveStartTime;

    private final Runnable keepAlive = new Runnable() {
        @Override
        public void run() {
            LiveNetService.keepAlive(liveUuid, living, null);
            handler.postDelayed(this, KEEP_ALIVE_INTERVAL);
        }
    };

    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            view.onUpdateLiveTime(System.currentTimeMillis() - liveStartTime);
            handler.postDelayed(this, 1000L);
        }
    };

    public AnchorLiveControllerPresenterImpl(AnchorLiveControllerView view, LiveItem liveItem, String liveUuid, String bizCode) {
        this.view = view;
        this.liveItem = liveItem;
        this.liveUuid = liveUuid != null ? liveUuid : liveItem.uuid;
        this.bizCode = bizCode;
    }

    @Override
    public void initInfo() {
        view.onShowRoomInfo(liveItem);
        com.microsoft.clarity.pv.a.a().d((JSONObject) JSON.toJSON(liveItem));
        PowerMessageService.getInstance().getMessageReceiver().registerListener(this);
        PowerMessageService.getInstance().subscribeTopic(PowerMessageService.MSG_TYPE_PRIMARY, liveUuid, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        boolean landscape = view.onGetPreview().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        liveService = new AnchorLiveService(liveItem, view.onGetPreview(), this, landscape);
        liveService.startEngine(view.onGetPreview().getContext());
        if (living) {
            liveService.goLive();
            onLiveStarted();
        } else {
            liveService.startPreview();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            living = savedInstanceState.getBoolean(KEY_LIVING);
            liveStartTime = savedInstanceState.getLong(KEY_START_TIME);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_LIVING, living);
        outState.putLong(KEY_START_TIME, liveStartTime);
    }

    @Override
    public void onStart() {
        if (liveService != null) {
            liveService.startPreview();
        }
    }

    @Override
    public void onStop() {
        if (liveService != null) {
            liveService.stopPreview();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        PowerMessageService.getInstance().getMessageReceiver().unregisterListener(this);
        PowerMessageService.getInstance().unsubscribeTopic(PowerMessageService.MSG_TYPE_PRIMARY, liveUuid, null);
        if (liveService != null) {
            liveService.destroy();
        }
    }

    @Override
    public void toggleLiveState() {
        if (living) {
            endLive(false);
        } else {
            startLive();
        }
    }

    @Override
    public void startLive() {
        if (living) {
            return;
        }
        LiveNetService.startLive(liveUuid, bizCode, new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject data) {
                living = true;
                liveStartTime = System.currentTimeMillis();
                liveItem.roomStatus = "Online";
                if (liveService != null) {
                    liveService.goLive();
                }
                onLiveStarted();
                com.microsoft.clarity.ru.a.a().n(new com.microsoft.clarity.ru.f());
            }

            @Override
            public void onFailure() {
                view.onToast(com.sc.lazada.R.string.live_anchor_controller_start_failed);
            }
        });
    }

    private void onLiveStarted() {
        view.onStartLive();
        handler.removeCallbacks(keepAlive);
        handler.removeCallbacks(clock);
        handler.post(keepAlive);
        handler.post(clock);
    }

    @Override
    public void endLive(final boolean isForce) {
        if (!living && !isForce) {
            return;
        }
        LiveNetService.destroyLive(liveUuid, bizCode, new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject data) {
                onLiveEnded();
            }

            @Override
            public void onFailure() {
                if (isForce) {
                    onLiveEnded();
                } else {
                    view.onToast(com.sc.lazada.R.string.live_anchor_controller_end_failed);
                }
            }
        });
    }

    private void onLiveEnded() {
        living = false;
        handler.removeCallbacks(keepAlive);
        handler.removeCallbacks(clock);
        if (liveService != null) {
            liveService.stopLive();
        }
        com.microsoft.clarity.ru.a.a().n(new com.microsoft.clarity.ru.b());
        view.onEndLive(true);
    }

    @Override
    public boolean isLiving() {
        return living;
    }

    @Override
    public void toggleBeauty() {
        beautyOn = !beautyOn;
        if (liveService != null) {
            liveService.setFaceBeautyEnabled(beautyOn);
        }
    }

    @Override
    public boolean isUsingBeauty() {
        return beautyOn;
    }

    @Override
    public void toggleCamera() {
        if (liveService != null && liveService.engine != null) {
            // Flash is only on the back camera: it goes off with a switch.
            flashOn = false;
            liveService.switchCameraDelayed(liveService.engine.isFrontFacingCamera());
        }
    }

    @Override
    public boolean isUsingBackgroundCamera() {
        return liveService != null && liveService.engine != null && !liveService.engine.isFrontFacingCamera();
    }

    @Override
    public void toggleFlashLight() {
        if (isUsingBackgroundCamera()) {
            flashOn = !flashOn;
            liveService.enableCameraLight(flashOn);
        }
    }

    @Override
    public boolean isUsingFlashLight() {
        return flashOn;
    }

    @Override
    public void shareLive() {
        view.onShareUrl(liveItem.shareUrl, liveItem.title, liveItem.ratio_1_1);
    }

    @Override
    public void showSettingMenu() {
        view.onShowSettingMenu(living, beautyOn, liveService != null && liveService.engine != null);
    }

    @Override
    public void onNetworkStatus(TBConstants.TBMediaSDKNetworkStauts status) {
        if (status == TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkBad
                || status == TBConstants.TBMediaSDKNetworkStauts.TBMediaSDKNetworkWorse) {
            view.onToast(com.sc.lazada.R.string.taolive_anchor_network_error);
        }
    }

    @Override
    public void onTBMediaSDKError(Map map) {
        view.onToast(com.sc.lazada.R.string.live_anchor_controller_push_error);
    }

    @Override
    public void onTBMediaSDKState(TBConstants.TBMediaSDKState state) {
    }

    @Override
    public void onVideoFpsTooSlow() {
    }

    @Override
    public void onMsgError(int code, Object data) {
    }

    @Override
    public void onReceivePowerMessage(PowerMessage message) {
        if (!liveUuid.equals(message.c_4)) {
            return;
        }
        if (message instanceof c) {
            Long likes = ((c) message).a_10.get("dig");
            if (likes != null) {
                view.onUpdateLikeNums(likes);
            }
        } else if (message instanceof d) {
            view.onUpdateOnlineCount(((d) message).f_3);
        }
    }
}
