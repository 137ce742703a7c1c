/*
 * Runs one fans live-room page: it loads the room's live detail, subscribes to the room's
 * push-message topic and forwards page lifecycle events to the view. onPageShowBySwitch sends a
 * detail request and registers this object as a message listener. The first successful response
 * stores liveDetail and subscribes to topic 108 unless the room status is "Notice", while later
 * responses only refresh the view. Pushed messages update the view and like counters and the
 * liveDetail state before going on to the view. release, run on hide-by-switch and destroy, undoes
 * the request, the pending retry, the subscription and the listener registration.
 */
package com.zalnotra.live.fans.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.zalnotra.live.fans.mtop.BaseMtopDataRequest;
import com.zalnotra.live.fans.mtop.GetNextLiveDetailRequest;
import com.zalnotra.live.fans.view.FansLiveView;
import com.zalnotra.live.powermsg.MessageReceiverImpl;
import com.zalnotra.live.powermsg.PowerMessageService;
import com.microsoft.clarity.a4.a;
import com.microsoft.clarity.oe0.c;
import com.microsoft.clarity.oe0.d;
import com.microsoft.clarity.oe0.PowerMessage;
import com.microsoft.clarity.pv.b;
import com.microsoft.clarity.uf0.f;
import com.taobao.taolive.sdk.core.TBLiveVideoEngine;
import com.taobao.taolive.sdk.model.common.LiveDetail;
import com.taobao.taolive.sdk.model.message.LiveEndMessage;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;

import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class FansLivePresenterImpl implements FansLivePresenter,
        BaseMtopDataRequest.ResponseListener<LiveDetail>, MessageReceiverImpl.OnPowerMessageListener {

    /**
     * Like total that triggers the celebration animation when a pushed count crosses it from
     * below, e.g. 9,800 stored and 10,200 pushed.
     */
    public static final long LIKE_THRESHOLD = 10000L;
    /**
     * Delay before retrying a failed subscription; each failure schedules one more retry until one
     * succeeds or release cancels it.
     */
    public static final long RETRY_DELAY_MS = 5000L;

    public FansLiveView view;

    /**
     * -1 means no count is known yet; the milestone checks need a positive stored value, so no
     * animation fires before the first response or after onDestroy resets this.
     */
    public long viewCount = -1L;
    public long praiseCount = -1L;
    public long userId;
    public boolean subscribed = false;

    public TBLiveVideoEngine videoEngine;

    public GetNextLiveDetailRequest detailRequest;

    /**
     * Null until the first successful response and again after release; whether it is null decides
     * between the first-response path (subscribe) and the refresh path.
     */
    public LiveDetail liveDetail;

    /**
     * Bound to the looper of the constructing thread; retryRunnable is posted here.
     */
    public Handler handler = new Handler();

    // Retries the channel subscription after a failed attempt
    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // A retry that runs after release finds liveDetail null and does nothing.
            if (liveDetail != null) {
                subscribeChannel(liveDetail.uuid);
            }
        }
    };

    public IViewPagerInfo pagerInfo;

    public FansLivePresenterImpl(FansLiveView view, long firstUserId, IViewPagerInfo pagerInfo) {
        this.view = view;
        this.userId = firstUserId;
        this.pagerInfo = pagerInfo;
        handleOnCreate();
    }

    @Override
    public void onResponseSuccess(BaseMtopDataRequest<LiveDetail> request, LiveDetail response) {
        // A response that arrives while liveDetail is set, e.g. one requested from
        // handleAuthSuccess, only refreshes the view; the stored liveDetail is kept and the
        // channel is not subscribed again.
        boolean freshView = false;
        if (liveDetail != null) {
            freshView = true;
        } else {
            liveDetail = response;

            if (!"Notice".equals(liveDetail.roomStatus)) {
                subscribeChannel(liveDetail.uuid);
            }
        }
        b.b().m(detailRequest.getJSONObject());
        b.b().l(response);
        view.setLiveDetail(response);
        // Counters take the server totals as the baseline that later pushed messages are compared
        // against.
        viewCount = response.totalViewCount;
        praiseCount = response.praiseCount;

        if (freshView) {
            view.freshLiveDetail();
        }
    }

    public final void release() {
        BaseMtopDataRequest request = detailRequest;
        if (request != null) {
            request.destroy();
        }

        // The pending retry is removed first so that it cannot subscribe again after the
        // unsubscribe below.
        handler.removeCallbacks(retryRunnable);

        if (liveDetail != null) {
            // The topic can only be unsubscribed while liveDetail is set, because the uuid comes
            // from it.
            PowerMessageService.getInstance().unsubscribeTopic(108, liveDetail.uuid, null);
            subscribed = false;
            liveDetail = null;
        }

        PowerMessageService.getInstance().getMessageReceiver().unregisterListener(this);
    }

    @Override
    public void handleOnCreate() {
        view.initViews();
    }

    @Override
    public void handleAuthSuccess() {
        // Does nothing before the first detail has arrived; after that it asks for the detail
        // again unless the room is in "Notice" status.
        if (liveDetail != null) {
            view.handleAuthSuccess();

            if (!"Notice".equals(liveDetail.roomStatus)) {
                detailRequest = new GetNextLiveDetailRequest(pagerInfo.getCurLiveUuid(), pagerInfo.getAction(), this);
                detailRequest.sendRequest();
            }
        }
    }

    @Override
    public void onInit() {
        view.onInit();
    }

    @Override
    public void onDestroy() {
        view.onDestroy();
        // Resetting to -1 stops the view milestone animation for any message still delivered.
        viewCount = -1L;
        release();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        view.onOrientationChanged(orientation);
    }


    @Override
    public void onPageShowBySwitch() {
        view.onPageShowBySwitch();
        // Each show sends a fresh request; the one from the previous show was destroyed by release
        // on hide.
        detailRequest = new GetNextLiveDetailRequest(pagerInfo.getCurLiveUuid(), pagerInfo.getAction(), this);
        detailRequest.sendRequest();
        PowerMessageService.getInstance().getMessageReceiver().registerListener(this);
    }

    @Override
    public void onPageHideBySwitch() {
        view.onPageHideBySwitch();
        release();
    }

    @Override
    public void onPageShowByBackground() {
        view.onPageShowByBackground();
    }

    @Override
    public void onPageHideByBackground() {
        view.onPageHideByBackground();
    }

    @Override
    public void onResponseError(BaseMtopDataRequest<LiveDetail> request, MtopResponse response, String retCode) {
        // The server's message is shown when present, otherwise the return code.
        if (!TextUtils.isEmpty(response.getRetMsg())) {
            view.showLiveDetailError(response.getRetMsg());
        } else {
            view.showLiveDetailError(retCode);
        }

        // Logs the failure with the raw response body, or an empty string when there is none.
        a.a_2.c("Lazada_Live_Room", "detailRequestFailed", pagerInfo.getCurLiveUuid(), retCode, response.getBytedata() == null ? "" : new String(response.getBytedata()));
    }

    @Override
    public void onResume() {
        if (view != null) {
            view.onResume();
        }
    }

    @Override
    public void transforAddCartMsg() {
        if (view != null) {
            view.transforAddCartMsg();
        }
    }

    @Override
    public void onReceivePowerMessage(PowerMessage msg) {
        // Dispatches on the message's type code; codes not listed only fall through to the
        // forwarding at the end.
        switch (msg.a_9) {
            case 102:
                if (msg instanceof c) {
                    Map<String, Long> dataMap = ((c) msg).a_10;
                    if (dataMap != null) {
                        Long likeNums = dataMap.get("dig");
                        if (likeNums != null) {
                            view.updateLikeNums(likeNums);

                            // The animation fires only on an upward crossing from a known positive
                            // count, e.g. 9,500 stored and 10,100 pushed; a stored 0 or -1 never
                            // triggers it.
                            if (praiseCount > 0 && praiseCount < LIKE_THRESHOLD && likeNums >= LIKE_THRESHOLD) {

                                view.showFunnyAnimation
                                        ("living_room_likes_10k.json","living_room_likes_10k_images");
                            }

                            // The stored count only rises, so once 10,100 is stored a later push
                            // cannot trigger the animation again.
                            if (praiseCount < likeNums) {
                                praiseCount = likeNums;
                            }

                        }
                    }
                }
                break;

            case 103:
                if (msg instanceof d) {
                    long pvNum = ((d) msg).b_6;
                    // Same crossing rule at 5,000 views, e.g. 4,900 stored and 5,100 pushed fires
                    // once, then 5,100 becomes the stored value.
                    if (viewCount > 0 && viewCount < 5000 && pvNum >= 5000) {
                        view.showFunnyAnimation("live_room_pv_5k.json","live_room_pv_5k_images");
                    }

                    if (viewCount < pvNum) {
                        viewCount = pvNum;
                    }

                    // The view gets the pushed value even when it is lower than the stored count.
                    view.updatePageViewNums(pvNum);
                }
                break;
            case 10008:
                try {
                    // The parsed result is discarded; only a parse failure has any effect, a
                    // printed stack trace.
                    TBLiveMessage.ShareGoodsListMsg.parseFrom(msg.a_7);
                } catch (InvalidProtocolBufferNanoException ex) {
                    ex.printStackTrace();
                }
                break;

            case 10001:

                String msgObject = new String(msg.a_7);
                if (!TextUtils.isEmpty(msgObject)) {
                    // The topic is read from the message text, which must be non-empty.
                    String topic = f.d(msgObject);
                    if ("endLiveVideo".equals(topic)) {
                        LiveEndMessage liveEndMessage = JSON.parseObject(msgObject, LiveEndMessage.class);
                        if (liveDetail != null) {
                            // Only the local room status changes; the view learns of the end
                            // through the forwarded message.
                            liveDetail.roomStatus = "End";
                        }
                    }
                }
                break;

            case 10002:
                String streamSourceMsgObject = new String(msg.a_7);
                if (!TextUtils.isEmpty(streamSourceMsgObject)) {
                    String topic = f.d(streamSourceMsgObject);
                    // A break or restore topic switches the stream status in the held detail;
                    // other topics are ignored.
                    if ("liveVideoStreamBreak".equals(topic)) {
                        if (liveDetail != null && liveDetail.streamInfo != null) {
                            liveDetail.streamInfo.status = "Offline";
                        }
                    } else if ("liveVideoStreamRestore".equals(topic)) {
                        if (liveDetail != null && liveDetail.streamInfo != null) {
                            liveDetail.streamInfo.status = "Online";
                        }
                    }
                }
                break;
        }

        // Every message, handled or not, reaches the view.
        view.transferMsgToWeex(msg);
    }

    @Override
    public void onMsgError(int error, Object data) {
        try {
            // Any exception while logging is swallowed so the error callback itself cannot throw.
            a.a_2.c("Lazada_Live_Room", "powerMsgError", pagerInfo.getCurLiveUuid(), "" + error, JSON.toJSONString(data));
        } catch (Exception ex) {

        }
    }

    public final void subscribeChannel(final String uuid) {
        PowerMessageService.getInstance().subscribeTopic(108, uuid, new PowerMessageService.SubscribeListener() {
            @Override
            public void onSubscribeFail(int error, Map<String, Object> map, Object... userData) {
                subscribed = false;
                // Failure clears the flag and schedules retryRunnable, which subscribes again with
                // the current liveDetail uuid.
                handler.postDelayed(retryRunnable, RETRY_DELAY_MS);
            }

            @Override
            public void onSubscribeSuccess(int channelId, Map<String, Object> map, Object... userData) {
                subscribed = true;
            }
        });
    }

    /**
     * Supplies the pager's current position and the room uuid and action used to build each detail
     * request.
     */
    public interface IViewPagerInfo {
        long getFirstUserId();

        int getCurrentItem();

        int getAction();

        String getCurLiveUuid();
    }

}
