package com.zalnotra.live.fans.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.oe0.PowerMessage;
import com.microsoft.clarity.zh.b;
import com.taobao.taolive.sdk.model.common.LiveDetail;
import com.taobao.taolive.sdk.ui.component.VideoFrame;
import com.zalnotra.live.fans.FansLiveActivity;
import com.zalnotra.live.fans.fragment.FansLiveFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * A live room page as the viewer sees it: the room's video (live or replay, VideoFrame), its
 * title, viewers and likes, the floating hearts, the chat and the error of a room that can't load.
 * Room messages reach the page as the "powermsg" event of its Weex overlay (LazLiveWeexFragment)
 * when the page has one.
 */
public class FansLiveViewImpl implements FansLiveView {
    public final FansLiveActivity activity;
    public final FansLiveFragment fragment;
    public final FrameLayout root;
    public VideoFrame videoFrame;
    public b chatController;
    public LiveDetail liveDetail;
    public TextView titleView;
    public TextView viewCountView;
    public TextView likeCountView;
    public TextView errorView;
    public FavorLayout favorLayout;
    public LottieAnimationView animationView;
    public boolean playing;

    public FansLiveViewImpl(FansLiveActivity activity, FansLiveFragment fragment, FrameLayout root) {
        this.activity = activity;
        this.fragment = fragment;
        this.root = root;
    }

    @Override
    public void initViews() {
        View page = LayoutInflater.from(activity).inflate(com.sc.lazada.R.layout.fans_live_room, root, true);
        titleView = page.findViewById(com.sc.lazada.R.id.fans_live_title);
        viewCountView = page.findViewById(com.sc.lazada.R.id.fans_live_view_count);
        likeCountView = page.findViewById(com.sc.lazada.R.id.fans_live_like_count);
        errorView = page.findViewById(com.sc.lazada.R.id.fans_live_error);
        favorLayout = page.findViewById(com.sc.lazada.R.id.fans_live_favor);
        animationView = page.findViewById(com.sc.lazada.R.id.fans_live_animation);
        animationView.setFailureListener(result -> animationView.setVisibility(View.GONE));
        videoFrame = new VideoFrame(activity);
        videoFrame.initView((ViewStub) page.findViewById(com.sc.lazada.R.id.fans_live_video_stub), null, false,
                (FrameLayout) page.findViewById(com.sc.lazada.R.id.fans_live_controller));
        chatController = new b(activity);
        chatController.c((ViewStub) page.findViewById(com.sc.lazada.R.id.chat_viewstub));
        page.findViewById(com.sc.lazada.R.id.fans_live_like).setOnClickListener(v -> favorLayout.addFavor(true));
    }

    @Override
    public void setLiveDetail(LiveDetail detail) {
        liveDetail = detail;
        errorView.setVisibility(View.GONE);
        titleView.setText(detail.title);
        updatePageViewNums(detail.totalViewCount);
        updateLikeNums(detail.praiseCount);
        play();
    }

    private void play() {
        if (liveDetail == null || playing || !fragment.isPageShown()) {
            return;
        }
        String url = "Online".equals(liveDetail.roomStatus) ? liveDetail.liveUrl : liveDetail.replayUrl;
        if (url != null) {
            playing = true;
            videoFrame.startPlayback(null, url, "Online".equals(liveDetail.roomStatus) ? "live" : "video");
        }
    }

    @Override
    public void showLiveDetailError(String errorMessage) {
        errorView.setText(errorMessage);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void transferMsgToWeex(PowerMessage message) {
        if (message.a_9 == 102) {
            favorLayout.addFavor(false);
        }
        JSONObject object = (JSONObject) JSON.toJSON(message);
        object.remove("a_7");
        if (message.a_7 != null) {
            object.put("data", new String(message.a_7));
        }
        fireEvent("powermsg", object);
    }

    private void fireEvent(String event, Object data) {
        androidx.fragment.app.Fragment weex = fragment.getChildFragmentManager().findFragmentByTag("WeexFragment");
        if (weex instanceof com.zalnotra.live.weex.LazLiveWeexFragment
                && ((com.zalnotra.live.weex.LazLiveWeexFragment) weex).getWXSDKInstance() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put(event, data);
            ((com.zalnotra.live.weex.LazLiveWeexFragment) weex).getWXSDKInstance().fireGlobalEventCallback(event, params);
        }
    }

    @Override
    public void handleAuthSuccess() {
        fireEvent("loginSuccess", true);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        fireEvent("orientation", orientation);
    }

    @Override
    public void freshLiveDetail() {
        if (liveDetail != null) {
            setLiveDetail(liveDetail);
        }
    }

    @Override
    public void updatePageViewNums(long pageViewNums) {
        viewCountView.setText(activity.getString(com.sc.lazada.R.string.lazlive_fans_view_count, pageViewNums));
    }

    @Override
    public void updateLikeNums(long likeNums) {
        likeCountView.setText(String.valueOf(likeNums));
    }

    @Override
    public void showFunnyAnimation(String url, String resId) {
        animationView.setVisibility(View.VISIBLE);
        animationView.setImageAssetsFolder(resId);
        animationView.setAnimation(url);
        animationView.playAnimation();
    }

    @Override
    public void transforAddCartMsg() {
        fireEvent("addCart", true);
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onPageShowBySwitch() {
        play();
    }

    @Override
    public void onPageHideBySwitch() {
        playing = false;
        videoFrame.pausePlayback();
    }

    @Override
    public void onPageShowByBackground() {
        videoFrame.resumePlayback();
    }

    @Override
    public void onPageHideByBackground() {
        videoFrame.pausePlayback();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        chatController.d();
        videoFrame.destroy(true);
    }
}
