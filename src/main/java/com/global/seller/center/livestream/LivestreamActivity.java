/*
 * Full-screen player screen for either a live stream or its recorded playback. The mode comes from
 * an int intent extra, and the stream description comes from a JSON string extra parsed into
 * LivestreamInfo.Model. onCreate reads both extras and returns early if either is absent or the
 * model fails isModelValid. Otherwise it binds views; in live mode only, it also wires chat, like
 * and the danmu toggle and subscribes to power messages, then calls playVideo2. A survey panel is
 * shown through fetchSurveyInfo after playback completes or when a live end message arrives.
 * onDestroy releases the player, unsubscribes and reports the watch time measured from
 * enterTimeMillis.
 */
package com.global.seller.center.livestream;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.livestream.fans.view.LivestreamInputDialog;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.router.api.INavigatorService;
import com.zalnotra.live.powermsg.MessageReceiverImpl;
import com.zalnotra.live.powermsg.PowerMessageService;
import com.microsoft.clarity.oe0.PowerMessage;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oe0.f;
import com.microsoft.clarity.oe0.h;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.yh.d;
import com.taobao.mediaplay.MediaPlayCenter;
import com.taobao.mediaplay.MediaPlayScreenType;
import com.taobao.mediaplay.MediaType;
import com.taobao.mediaplay.player.IMediaPlayLifecycleListener;
import com.taobao.phenix.compat.effects.RoundedCornersBitmapProcessor;
import com.taobao.phenix.intf.Phenix;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.taolive.sdk.model.message.ChatMessage;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 包含直播和直播回看两种
 */
@Route(path = "/livestream/main")
public class LivestreamActivity extends AbsBaseActivity implements LivestreamInputDialog.OnSendChatMsgCallback, View.OnClickListener, MessageReceiverImpl.OnPowerMessageListener {

    /**
     * Values read from the EXTRA_MODE extra. A missing extra reads as -1 and stops onCreate; any
     * other unknown value skips both mode branches but still reaches playVideo2 with an empty URL.
     */
    public static final int MODE_LIVE = 1; //直播模式
    public static final int MODE_PLAYBACK = 2; //直播回看模式
    public static final String EXTRA_MODE = "param_mode";
    /**
     * Carries the stream description as a JSON string, which onCreate maps with fastjson onto the
     * public fields of LivestreamInfo.Model.
     */
    public static final String EXTRA_LIVE_STREAM_INFO = "param_live_stream_info";
    private static final String LOG_TAG = LivestreamActivity.class.getSimpleName();

    private FrameLayout videoContainer;
    private ImageView closeButton;
    private TextView anchorNameView;
    private TextView watchingNumView;
    private TextView inputEditText;
    private ViewStub chatViewStub;
    private LottieAnimationView likeButton;
    private ImageView danMuSwitch;
    private LinearLayout chatJoinLayout;
    private RelativeLayout surveyPanel;
    private TextView surveyLinkView;
    private ImageView surveyThumbUp;
    private ImageView surveyThumbDown;
    /**
     * Whether chatJoinLayout is visible. It starts true, so the first danMuSwitch click hides the
     * layout, and each later click flips it.
     */
    private boolean danMuEnabled = true;
    /**
     * Recorded at the very start of onCreate; onDestroy subtracts it from the current time to get
     * the watch duration in seconds.
     */
    private long enterTimeMillis;
    private MediaPlayCenter mediaPlayCenter;
    private com.microsoft.clarity.zh.b chatController;

    /**
     * Null until onCreate parses the extra. It stays null when the mode or JSON extra is missing,
     * which onDestroy checks before unsubscribing and tracking.
     */
    private LivestreamInfo.Model livestreamInfo;
    private ImageView avatarView;
    /**
     * MODE_LIVE or MODE_PLAYBACK, or -1 when the extra is absent; trackEvent and playVideo2 branch
     * on it.
     */
    private int mode;
    /**
     * Set from the link of the first model entry in the survey response. It stays null if no link
     * arrives and is passed unchanged to the navigator when surveyLinkView is clicked.
     */
    private String surveyLink;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.microsoft.clarity.jp.a.i(this);
    }

    /**
     * 获取问卷调研的链接，显示问卷调研完成的view
     */
    private void fetchSurveyInfo() {
        AppLogger.log(LivestreamActivity.LOG_TAG, "fetchSurveyInfoAndShow()");
        JSONObject queryParams = new JSONObject();
        try {
            // The login user id is parsed as a long for sellerId. A JSONException is only printed,
            // which leaves the query without that key.
            queryParams.put("sellerId", Long.parseLong(LoginModule.getInstance().getUserId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both the error and success callbacks end in showSurveyPanel, so the panel appears even
        // when no link was fetched. Success hands its data to onCache so the parsing lives in one
        // place.
        NetUtil.postMtop("mtop.lazada.lsms.livestream.getsurveyinfo",
                "1.0", queryParams.toString(), new AbsMtopCacheResultListener() {
                    @Override
                    public void onResponseError(String retType, String retCode, JSONObject data) {
                        AppLogger.log(LivestreamActivity.LOG_TAG, "onResponseError. retCode = " + retType + ", retMsg = " + retCode);
                        LivestreamActivity.this.showSurveyPanel();
                    }

                    @Override
                    public void onResponseSuccess(String retType, String retCode, JSONObject data) {
                        AppLogger.log(LivestreamActivity.LOG_TAG, "onResponseSuccess");
                        onCache(data);
                    }

                    @Override
                    public void onCache(JSONObject cacheData) {
                        AppLogger.log(LivestreamActivity.LOG_TAG, "onCache. dataJson = " + cacheData.toString());
                        try {
                            JSONObject dataObj;
                            // Only model[0].link is read. A missing model key, an empty array or
                            // an entry without link leaves surveyLink unchanged; a JSON type
                            // mismatch is printed and skipped, and the panel is shown either way.
                            if (cacheData.has("model")) {
                                JSONArray data = cacheData.getJSONArray("model");
                                if (data != null && data.length() > 0) {
                                    dataObj = data.getJSONObject(0);
                                    if (dataObj != null && dataObj.has("link")) {
                                        surveyLink = dataObj.getString("link");
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showSurveyPanel();
                    }
                });
    }

    /**
     * Requires a parsed model, a non-empty uuid and at least one stream entry. Later code indexes
     * streamInfoList[0] and keys messages and tracking by uuid.
     */
    private boolean isModelValid() {
        if (livestreamInfo == null || TextUtils.isEmpty(livestreamInfo.uuid) || livestreamInfo.streamInfoList == null || livestreamInfo.streamInfoList.length == 0) {
            return false;
        }
        return true;
    }

    /**
     * 直播是否在线
     */
    private boolean isLiveOnline() {
        // All three conditions must hold: a non-empty liveUrl on the first stream, and the exact,
        // case-sensitive string Online for both the room status and the first stream's status. It
        // reads streamInfoList[0], so it depends on isModelValid having passed.
        return !TextUtils.isEmpty(livestreamInfo.streamInfoList[0].liveUrl) && "Online".equals(livestreamInfo.roomStatus) && "Online".equals(livestreamInfo.streamInfoList[0].status);
    }


    /**
     * 用MediaPlayCenter播放直播或回看视频
     */
    private void playVideo2() {
        AppLogger.log(LivestreamActivity.LOG_TAG, "playVideo()");
        // onCreate makes a single call here, once every view is bound. The player is created fresh
        // and its view is added to video_container at the end.
        videoContainer = (FrameLayout) findViewById(LivestreamResources.id.video_container);

        mediaPlayCenter = new MediaPlayCenter(this);
        String videoUrl = "";

        // Live mode plays liveUrl with the controller hidden. Playback mode plays playbackUrl with
        // controls and a lifecycle listener whose only non-empty callback is completion.
        if (mode == MODE_LIVE) {
            mediaPlayCenter.setMediaType(MediaType.LIVE);
            videoUrl = livestreamInfo.streamInfoList[0].liveUrl;
            mediaPlayCenter.setNeedPlayControlView(false);
            mediaPlayCenter.hideController();

        } else if (mode == MODE_PLAYBACK) {
            mediaPlayCenter.setMediaType(MediaType.VIDEO);
            videoUrl = livestreamInfo.streamInfoList[0].playbackUrl;
            mediaPlayCenter.setNeedPlayControlView(true);
            mediaPlayCenter.showController();
            mediaPlayCenter.setPropertyLong(20131, 1L);

            mediaPlayCenter.setMediaLifecycleListener(new IMediaPlayLifecycleListener() {
                @Override
                public void onMediaPrepared(IMediaPlayer arg0) {

                }

                @Override
                public void onMediaSeekTo(int arg0) {

                }

                @Override
                public void onMediaPlay() {

                }

                @Override
                public void onMediaClose() {

                }

                @Override
                public void onMediaStart() {

                }

                @Override
                public void onMediaPause(boolean arg0) {

                }

                @Override
                public void onMediaInfo(IMediaPlayer arg0, long arg1, long arg2, long arg3, Object arg4) {

                }

                @Override
                public void onMediaError(IMediaPlayer arg0, int arg1, int arg2) {

                }

                // When the recorded video finishes, the survey link is requested and the panel is
                // then shown.
                @Override
                public void onMediaComplete() {
                    AppLogger.log(LivestreamActivity.LOG_TAG, "onMediaComplete()");
                    fetchSurveyInfo();
                }

                @Override
                public void onMediaProgressChanged(int currentPosition, int duration, int bufferPercentage) {

                }

                @Override
                public void onMediaScreenChanged(MediaPlayScreenType screenType) {

                }
            });

        }

        mediaPlayCenter.setMediaUrl(videoUrl);
        AppLogger.log(LivestreamActivity.LOG_TAG, "videoUrl = " + videoUrl);
        mediaPlayCenter.mute(false);

        mediaPlayCenter.setConfigGroup("DW");
        mediaPlayCenter.setMediaSource("TBLive");
        mediaPlayCenter.setPlayerType(3);
        mediaPlayCenter.setBusinessId("Video");
        mediaPlayCenter.setUseArtp(true);

        // The scenario depends on the URL. One containing .flv gets 0; anything else, including a
        // null URL, gets 2. For example, an .m3u8 playback link takes 2.
        if (videoUrl != null && videoUrl.contains(".flv")){
            mediaPlayCenter.setScenarioType(0);
        }else {
            mediaPlayCenter.setScenarioType(2);
        }

        // All settings above are applied before setup and start, and the player view is attached
        // to the container only after start.
        mediaPlayCenter.setup();
        mediaPlayCenter.start();




        videoContainer.addView(mediaPlayCenter.getView(),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 显示问卷调研面板
     */
    private void showSurveyPanel() {
        surveyPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a click event on Page_livestream with the uuid and the seller and user ids;
     * watchDuration is in seconds. It is added only when positive, so callers pass 0 to omit it.
     * Mode maps to livestream or history_video. Reads livestreamInfo.uuid, so the model must be
     * set.
     */
    private void trackEvent(String eName, long watchDuration) { //单位：秒
        Map<String, String> params = new HashMap<>();
        params.put("uuid", livestreamInfo.uuid);
        params.put("realSellerId", LoginModule.getInstance().getRealSellerId());
        params.put("userId", LoginModule.getInstance().getUserId());
        if (watchDuration > 0) {
            params.put("watchDuration", String.valueOf(watchDuration));
        }
        if (mode == LivestreamActivity.MODE_LIVE) {
            params.put("mode", "livestream");
        } else if (mode == LivestreamActivity.MODE_PLAYBACK) {
            params.put("mode", "history_video");
        }
        UTTrackUtil.commitClickEvent("Page_livestream", eName, params);
    }

    @Override
    public void OnSendChatMsg(final String msg) {
        // Nothing is displayed, sent or tracked unless isLiveOnline holds; an offline or ended
        // room silently drops the text.
        if (!isLiveOnline()) {
            return;
        }
        // The shop name is the sender nickname, with the display nick used when the shop name is
        // empty.
        String nickName = LoginModule.getInstance().getShopName();
        if (TextUtils.isEmpty(nickName)) {
            nickName = LoginModule.getInstance().getShowNick();
        }

        // chatController is created only in live mode, hence the null check.
        if (chatController != null) {
            chatController.i(ChatMessage.createConventionMessage(nickName, msg));
        }

        // The outgoing message copies the text, room uuid, nickname and user id. The 109 here
        // matches the number used with subscribeTopic in onCreate, and the send result is only
        // logged.
        h powerMessageModel = new h();
        powerMessageModel.f_3 = msg;
        powerMessageModel.d_3 = 109;
        powerMessageModel.c_4 = livestreamInfo.uuid;
        powerMessageModel.d_4 = nickName;
        powerMessageModel.b_4 = LoginModule.getInstance().getUserId();
        f.j(109, powerMessageModel,
                new IPowerMsgCallback() {
                    @Override
                    public void onResult(int i, Map<String, Object> map, Object... args) {
                        AppLogger.log(LivestreamActivity.LOG_TAG, "sendTextMsg onResult. i = " + i);
                    }
                });
        trackEvent("livestream_send_msg", 0);
    }

    @Override
    public void onMsgError(int i, Object o) {

    }

    /**
     * Zero or negative counts leave the previous text in place. The ',###' pattern groups
     * thousands, so 12345 shows as 12,345 in an English locale, followed by the localized watching
     * label.
     */
    private void updateWatchingNum(int num) {
        if (num > 0) {
            DecimalFormat dformat = new DecimalFormat(",###");
            watchingNumView.setText(dformat.format(num) + " " + getResources().getString(LivestreamResources.string.live_mustbuy_watching));
        }
    }

    @Override
    public void onClick(View view) {
        // The close button releases and destroys the player before finishing.
        if (view == closeButton) {
            mediaPlayCenter.release();
            mediaPlayCenter.destroy();
            finish();
        } else if (view == inputEditText) {
            // A new input dialog is built on each tap, and its send callback is this activity's
            // OnSendChatMsg.
            LivestreamInputDialog dialog = new LivestreamInputDialog(this, LivestreamResources.style.live_input_dialog);
            dialog.setSendChatMsgCallback(this);
            dialog.show();
        } else if (view == likeButton) {
            // The button is disabled for 3000 ms, so taps within that window send no further likes
            // while the animation plays.
            likeButton.setClickable(false);
            likeButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    likeButton.setClickable(true);
                }
            }, 3000);
            likeButton.playAnimation();

            // like item.
            HashMap<String, Double> params = new HashMap<String, Double>() {{
                put("dig", 1.0D);
            }};
            // The params map carries dig = 1.0 for this room's uuid under the same 109 number as
            // subscribe and chat. The result is only logged.
            f.a(109, livestreamInfo.uuid, params, false, new IPowerMsgCallback() {
                @Override
                public void onResult(int i, Map<String, Object> map, Object... objects) {
                    AppLogger.log(LivestreamActivity.LOG_TAG, "send like onResult. i = " + i);
                }
            });

            trackEvent("livestream_like_btn_clicked", 0);
        } else if (view == danMuSwitch) {
            // Shows or hides the chat layout and swaps the switch icon. The flag is updated last,
            // so the branch taken reflects the state before the click.
            if (danMuEnabled) {
                danMuSwitch.setBackgroundResource(LivestreamResources.drawable.close_dan_mu);
                chatJoinLayout.setVisibility(View.GONE);
                danMuEnabled = false;
            } else {
                danMuSwitch.setBackgroundResource(LivestreamResources.drawable.open_dan_mu);
                chatJoinLayout.setVisibility(View.VISIBLE);
                danMuEnabled = true;
            }
        } else if (view == surveyLinkView) {
            // Opens surveyLink through the router's navigator service; the link is whatever the
            // survey response supplied, or null if none arrived.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INavigatorService.class).navigate(LivestreamActivity.this, surveyLink);
        } else if (view == surveyThumbUp) {
            // Either vote disables both thumbs, so only one vote is tracked per screen, and only
            // the chosen thumb switches to its selected image.
            surveyThumbUp.setImageResource(LivestreamResources.drawable.survey_thumb_up_selected);
            surveyThumbUp.setClickable(false);
            surveyThumbDown.setClickable(false);
            trackEvent("livestream_end_like_btn_clicked", 0);
        } else if (view == surveyThumbDown) {
            surveyThumbDown.setImageResource(LivestreamResources.drawable.survey_thumb_down_selected);
            surveyThumbUp.setClickable(false);
            surveyThumbDown.setClickable(false);
            trackEvent("livestream_end_dislike_btn_clicked", 0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PowerMessageService.getInstance();
        // The entry time is taken before layout and player setup, so the duration reported in
        // onDestroy includes that setup time.
        enterTimeMillis = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(LivestreamResources.layout.activity_livestream);

        // Each early return below leaves the layout visible but with no player, click listeners or
        // message subscription.
        mode = getIntent().getIntExtra(EXTRA_MODE, -1);
        if (mode == -1) {
            return;
        }

        if (mode == MODE_PLAYBACK) {
            //历史回看的要竖屏播放
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        String liveStreamJson = getIntent().getStringExtra(EXTRA_LIVE_STREAM_INFO);
        if (TextUtils.isEmpty(liveStreamJson)) {
            return;
        }
        // The JSON keys are mapped by name onto Model's public fields.
        livestreamInfo = JSON.parseObject(liveStreamJson, LivestreamInfo.Model.class);

        if (!isModelValid()) {
            return;
        }
        AppLogger.log(LivestreamActivity.LOG_TAG, "onCreate(), uuid = " + livestreamInfo.uuid);
        avatarView = findViewById(LivestreamResources.id.avatar_iv);
        // The avatar is loaded from haedPic with rounded corners of 32 dp converted to pixels.
        final String imgUrl = livestreamInfo.haedPic;
        Phenix.instance().load(imgUrl).bitmapProcessors(new RoundedCornersBitmapProcessor(DisplayMetricsUtil.dpToPx(32), 0)).into(avatarView);

        anchorNameView = findViewById(LivestreamResources.id.anchor_name);
        anchorNameView.setText(livestreamInfo.title);

        watchingNumView = findViewById(LivestreamResources.id.watching_num);

        chatViewStub = findViewById(LivestreamResources.id.chat_view_stub);

        inputEditText = findViewById(LivestreamResources.id.input_edit_text);

        likeButton = findViewById(LivestreamResources.id.like_btn);

        danMuSwitch = findViewById(LivestreamResources.id.dan_mu_switch);
        chatJoinLayout = findViewById(LivestreamResources.id.chat_join_layout);
        surveyPanel = findViewById(LivestreamResources.id.survey_panel);
        surveyLinkView = findViewById(LivestreamResources.id.survey_link);
        surveyThumbUp = findViewById(LivestreamResources.id.survey_thumb_up);
        surveyThumbDown = findViewById(LivestreamResources.id.survey_thumb_down);

        // Live mode passes any chat messages that onSaveInstanceState stored in LivestreamManager
        // to the new chatController, then clears the store so they are handed over only once.
        if (mode == MODE_LIVE) { //直播
            chatController = new com.microsoft.clarity.zh.b(this);
            chatController.c(chatViewStub);
            List<ChatMessage> tempList = LivestreamManager.getTempChatMessages();
            if (tempList != null && tempList.size() > 0) {
                chatController.k(tempList);
                LivestreamManager.clearTempChatMessages();
            }

            inputEditText.setVisibility(View.VISIBLE);
            inputEditText.setOnClickListener(this);
            likeButton.setVisibility(View.VISIBLE);
            likeButton.setOnClickListener(this);
            danMuSwitch.setVisibility(View.VISIBLE);
            danMuSwitch.setOnClickListener(this);

            // Subscribes under this room's uuid and registers this activity as receiver; onDestroy
            // undoes both.
            PowerMessageService.getInstance().subscribeTopic(109, livestreamInfo.uuid, null);
            PowerMessageService.getInstance().getMessageReceiver().registerListener(this);
        } else if (mode == MODE_PLAYBACK) { //直播回看
            // Playback hides the chat, like and danmu controls with INVISIBLE, which keeps their
            // layout space, and never sets their click listeners.
            inputEditText.setVisibility(View.INVISIBLE);
            likeButton.setVisibility(View.INVISIBLE);
            danMuSwitch.setVisibility(View.INVISIBLE);
        }

        // Shows the initial count from the model; type 103 messages update it later.
        updateWatchingNum(livestreamInfo.onlineCount);

        closeButton = findViewById(LivestreamResources.id.livestream_close_btn);
        closeButton.setOnClickListener(this);

        // The survey views get listeners in both modes, because the panel can appear when a
        // playback finishes or when a live stream ends.
        surveyLinkView.setOnClickListener(this);
        surveyThumbUp.setOnClickListener(this);
        surveyThumbDown.setOnClickListener(this);

        // Playback starts last, after every view is bound, including surveyPanel, which the
        // completion callback makes visible.
        playVideo2();
    }

    @Override
    public void onDestroy() {
        // onDestroy also runs after an early return in onCreate, so the player and the model are
        // null-checked before use.
        super.onDestroy();
        if (mediaPlayCenter != null) {
            mediaPlayCenter.release();
            mediaPlayCenter.destroy();
        }
        // 启动参数缺失时没有直播信息
        if (livestreamInfo == null) {
            return;
        }
        PowerMessageService.getInstance().unsubscribeTopic(109, livestreamInfo.uuid, null);
        PowerMessageService.getInstance().getMessageReceiver().unregisterListener(this);
        // Elapsed time since enterTimeMillis, truncated to whole seconds; for example, 95400 ms
        // gives 95.
        long timeNow = (System.currentTimeMillis() - enterTimeMillis) / 1000;
        trackEvent("livestream_watch_event", timeNow);
    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this, d.b, null);
    }

    @Override
    public void onReceivePowerMessage(PowerMessage powerMessage) {
        // Dispatches on the message type. Type 103 feeds the watching count, and 10001 triggers
        // the survey when its method is endLiveVideo. The break and restore methods of 10002 are
        // matched but not acted on, and all other types, including 102 and 10008, do nothing.
        int type = powerMessage.a_9;
        AppLogger.log(LivestreamActivity.LOG_TAG, "onReceivePowerMessage, type = " + type);
        switch (type) {
            case 102:
                break;
            case 103:
                if (powerMessage instanceof com.microsoft.clarity.oe0.d) {
                    updateWatchingNum(((com.microsoft.clarity.oe0.d) powerMessage).f_3);
                }
                break;
            case 10001:
                // The payload bytes are decoded with the default charset, which is UTF-8 on
                // Android, and an empty payload is skipped.
                String msg = new String(powerMessage.a_7);
                if (!TextUtils.isEmpty(msg)) {
                    String method = com.microsoft.clarity.uf0.f.d(msg);
                    if ("endLiveVideo".equals(method)) {
                        fetchSurveyInfo();
                    }
                }
                break;
            case 10002:
                String liveMsg = new String(powerMessage.a_7);
                if (!TextUtils.isEmpty(liveMsg)) {
                    String method = com.microsoft.clarity.uf0.f.d(liveMsg);
                    if ("liveVideoStreamBreak".equals(method)) {
                        //视频流中断

                    } else if ("liveVideoStreamRestore".equals(method)) {
                        //视频流恢复

                    }
                }
                break;
            case 10008:
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page appearance is reported on every resume under the same name that getPageName
        // returns.
        UTTrackUtil.pageAppear(this, "Page_livestream");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        AppLogger.log(LivestreamActivity.LOG_TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // chatController exists only in live mode, so only live chat is stored in
        // LivestreamManager for onCreate to restore after recreation.
        if (null != chatController) {
            LivestreamManager.setTempChatMessages(chatController.l());
        }
    }

    @Override
    public String getPageName() {
        return "Page_livestream";
    }


}
