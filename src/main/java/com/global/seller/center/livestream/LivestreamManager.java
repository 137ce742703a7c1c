/*
 * Shows a seller's current live room as a small muted video player and hides it again on timeout,
 * on user request or on pause. fetchLivestreamInfoAndShow asks the network for the seller's room
 * and keeps the first model in mLivestreamInfo. On success it resets the close flags and calls
 * playSmallVideo, which checks its guards, schedules a 5-minute close message and builds a player
 * through setupMediaPlayerAndStart. closeVideo, closeVideoByUser and the handler tear the player
 * down, and the flags they set decide whether later playSmallVideo calls do anything. A static
 * chat-message list is shared by all instances.
 */
package com.global.seller.center.livestream;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.taobao.mediaplay.MediaPlayCenter;
import com.taobao.mediaplay.MediaType;
import com.taobao.taolive.sdk.model.message.ChatMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LivestreamManager {

    private static final String TAG = "LivestreamManager";

    /**
     * Message code for the delayed auto-close; playSmallVideo only schedules it when none is
     * pending, and a successful fetch or onDestroy removes it.
     */
    private static final int CLOSE_VIDEO = 1;

    /**
     * Static, so the list outlives any one manager; it is changed only through the static
     * accessors near the end of the class and is null until set or after clearing.
     */
    private static List<ChatMessage> sTempChatMessages;
    private Context mContext;
    private ViewGroup mVideoContainer;
    private RelativeLayout mLivestreamView;
    private MediaPlayCenter mMediaPlayCenter;
    /**
     * True from the moment playSmallVideo adds the player until closeVideo runs; it stops a second
     * player being stacked into the container.
     */
    private boolean mSmallVideoPlaying = false;
    /**
     * Set by closeVideoByUser and cleared only by a successful fetch, so onResume cannot bring the
     * video back before the next fetch.
     */
    private boolean mVideoClosedByUser = false;
    /**
     * Set after the 5-minute message fires and cleared only by a successful fetch, like
     * mVideoClosedByUser.
     */
    private boolean mVideoClosedTimeout = false;
    /**
     * Never cleared, so a room the user closed stays hidden even after later fetches reset the
     * boolean flags; a new room with a different uuid can play.
     */
    private String mVideoUuidClosedByUser;
    private LivestreamInfo.Model mLivestreamInfo;

    /**
     * Handler built without a Looper, so it binds to the Looper of the thread that creates the
     * manager, and closeVideo runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CLOSE_VIDEO) {
                AppLogger.log(TAG, "handleMessage: CLOSE_VIDEO");
                closeVideo();
                // Set after closeVideo, which itself leaves this flag alone, so the timeout keeps
                // playSmallVideo from reopening the video until the next fetch.
                mVideoClosedTimeout = true;
            }
        }
    };

    public LivestreamManager(Context context, ViewGroup videoContainer) {
        mContext = context;
        mVideoContainer = videoContainer;
    }

    private void playSmallVideo() {
        AppLogger.log(TAG, "playSmallVideo(), videoUrl = " + getLivestreamUrl());

        // Compares the current uuid with the one the user closed; while the field is still null
        // the result is false.
        boolean forceHide = getUuid().equals(mVideoUuidClosedByUser);
        // Any one of these conditions stops playback. For example, once the timer has fired,
        // mVideoClosedTimeout is true and onResume does nothing until a fetch succeeds.
        if (!hasLivestream() || mSmallVideoPlaying || mVideoClosedByUser || mVideoClosedTimeout || forceHide) {
            return;
        }

        // Scheduled only when no close message is pending, so a pause/resume cycle does not
        // restart the count: 5 * 60 * 1000 = 300000 ms from the first start.
        if (!mHandler.hasMessages(CLOSE_VIDEO)) {
            AppLogger.log(TAG, "send CLOSE_VIDEO msg");
            mHandler.sendEmptyMessageDelayed(CLOSE_VIDEO, 5 * 60 * 1000L);
        }

        // The container's parent must be a RelativeLayout; it is the view that gets shown here and
        // hidden again by closeVideo.
        mLivestreamView = (RelativeLayout) mVideoContainer.getParent();
        mLivestreamView.setVisibility(View.VISIBLE);

        // A new player is made on each start because closeVideo destroys the old one and sets the
        // field to null.
        mMediaPlayCenter = new MediaPlayCenter(mContext);
        setupMediaPlayerAndStart();

        // The player is a square of 100 dp per side, converted to pixels for the layout params.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                DisplayMetricsUtil.dpToPx(100),
                DisplayMetricsUtil.dpToPx(100)
        );
        mVideoContainer.addView(mMediaPlayCenter.getView(), params);
        // The tag holds the room model serialised as JSON, so code holding only the container can
        // read which room is shown.
        mVideoContainer.setTag(JSON.toJSONString(mLivestreamInfo));
        mSmallVideoPlaying = true;
    }

    private void setupMediaPlayerAndStart() {
        String url = getLivestreamUrl();
        // Returns without configuring anything when there is no URL, no player, or hasLivestream
        // is false.
        if (TextUtils.isEmpty(url) || mMediaPlayCenter == null || !hasLivestream()) {
            return;
        }
        // Releases any earlier playback before the new URL and settings are applied to the same
        // player.
        mMediaPlayCenter.release();
        mMediaPlayCenter.setMediaUrl(url);
        mMediaPlayCenter.mute(true);
        mMediaPlayCenter.setMediaType(MediaType.LIVE);
        mMediaPlayCenter.setConfigGroup("DW");
        mMediaPlayCenter.setNeedPlayControlView(false);
        mMediaPlayCenter.setNeedScreenButton(false);
        mMediaPlayCenter.hideController();
        mMediaPlayCenter.hiddenPlayingIcon(true);
        mMediaPlayCenter.hiddenThumbnailPlayBtn(true);
        mMediaPlayCenter.setMediaSource("TBLive");
        mMediaPlayCenter.setPlayerType(3);
        mMediaPlayCenter.setBusinessId("Video");
        mMediaPlayCenter.setScenarioType(0);

        mMediaPlayCenter.setUseArtp(true);
        // The scenario type set above is overwritten here: URLs containing ".flv" get 0 and all
        // others get 2. For example, a URL such as "….flv?auth_key=…" gets 0 and one ending in
        // ".m3u8" gets 2.
        if (url.contains(".flv")) {
            mMediaPlayCenter.setScenarioType(0);
        } else {
            mMediaPlayCenter.setScenarioType(2);
        }

        // setup runs after all settings and before start, so the player starts with the
        // configuration above.
        mMediaPlayCenter.setup();
        mMediaPlayCenter.start();
    }

    /**
     * Can be called repeatedly: each step checks for null. It does not cancel a pending close
     * message, so the timer may still fire later and set mVideoClosedTimeout.
     */
    public void closeVideo() {
        if (mMediaPlayCenter != null) {
            mMediaPlayCenter.release();
            mMediaPlayCenter.destroy();
            mMediaPlayCenter = null;
        }

        if (mLivestreamView != null) {
            mLivestreamView.setVisibility(View.GONE);
        }
        if (mVideoContainer != null) {
            mVideoContainer.removeAllViews();
        }
        mSmallVideoPlaying = false;
    }

    public void closeVideoByUser() {
        mVideoClosedByUser = true;
        // Records the room's uuid before closing, so playSmallVideo keeps this room hidden even
        // after a later fetch resets mVideoClosedByUser.
        mVideoUuidClosedByUser = getUuid();
        closeVideo();
    }

    public void fetchLivestreamInfoAndShow() {
        JSONObject params = new JSONObject();
        try {
            String sellerId = LoginModule.getInstance().getRealSellerId();
            // Without a seller id no request is sent and the current state stays as it is.
            if (TextUtils.isEmpty(sellerId)) {
                return;
            }
            params.put("sellerId", Long.parseLong(sellerId));
            params.put("currentPage", 1);
            params.put("pageSize", 1);
            // Asks for the first page with a page size of 1, so at most one room is expected in
            // the response.
            params.put("roomStatus", 1);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request below is still sent with whatever
            // fields were added before it.
            e.printStackTrace();
        }
        AppLogger.log(TAG, "fetchLivestreamInfoAndShow(), params = " + params.toString());

        NetUtil.requestMtop(
                "mtop.lazada.lsms.livestream.getlivelist",
                "1.0",
                params.toString(),
                new AbsMtopListener() {

                    @Override
                    public void onResponseSuccess(String retCode, String retMsg, JSONObject dataJson) {
                        AppLogger.log(TAG, "onResponseSuccess, retCode=" + retCode + ", retMsg=" + retMsg + ", dataJson=" + dataJson.toString());

                        LivestreamInfo livestreamInfo = JSON.parseObject(dataJson.toString(), LivestreamInfo.class);
                        // Keeps only the first model; a missing or empty model array sets the
                        // field to null, which makes hasLivestream false, so playSmallVideo below
                        // shows nothing.
                        mLivestreamInfo = livestreamInfo != null && livestreamInfo.model != null && livestreamInfo.model.length > 0 ? livestreamInfo.model[0] : null;

                        mVideoClosedByUser = false;
                        mVideoClosedTimeout = false;
                        // Clears the flags and any pending close message so a newly fetched room
                        // gets a fresh start and a new 5-minute timer from playSmallVideo.
                        mHandler.removeMessages(CLOSE_VIDEO);
                        playSmallVideo();
                    }

                    @Override
                    public void onResponseError(String retCode, String retMsg, JSONObject originJson) {
                        // Failures are only logged; the current model and player are left as they
                        // were.
                        AppLogger.log(TAG, "retCode=" + retCode + ", retMsg=" + retMsg + ", dataJson=" + originJson.toString());
                    }
                }
        );
    }

    public String getLivestreamState() {
        // Only the first entry of streamInfoList is read; with no model or an empty list the
        // result is the empty string.
        if (mLivestreamInfo != null && mLivestreamInfo.streamInfoList != null && mLivestreamInfo.streamInfoList.length > 0) {
            return mLivestreamInfo.streamInfoList[0].status;
        }
        return "";
    }

    public String getLivestreamUrl() {
        if (mLivestreamInfo != null && mLivestreamInfo.streamInfoList != null && mLivestreamInfo.streamInfoList.length > 0) {
            return mLivestreamInfo.streamInfoList[0].liveUrl;
        }
        return "";
    }

    public String getRoomState() {
        // Returns the raw roomStatus, which markLivestreamFinished may have changed to "End".
        return mLivestreamInfo != null ? mLivestreamInfo.roomStatus : "";
    }

    public String getUuid() {
        return mLivestreamInfo != null ? mLivestreamInfo.uuid : "";
    }

    /**
     * All four checks must pass, and both status strings must equal "Online" exactly
     * (case-sensitive). Any other value, or an empty URL, makes the result false.
     */
    public boolean hasLivestream() {
        return mLivestreamInfo != null && !TextUtils.isEmpty(getLivestreamUrl())
                && "Online".equals(getLivestreamState())
                && "Online".equals(getRoomState());
    }

    /**
     * Changing roomStatus to "End" makes hasLivestream false, so later playSmallVideo calls return
     * early until a fetch replaces the model. A player that is already running is not stopped
     * here.
     */
    public void markLivestreamFinished() {
        if (mLivestreamInfo != null) {
            mLivestreamInfo.roomStatus = "End";
        }
    }

    /**
     * Frees the player and cancels the timer, but unlike closeVideo it neither hides the views nor
     * resets mSmallVideoPlaying.
     */
    public void onDestroy() {
        mHandler.removeMessages(CLOSE_VIDEO);
        if (mMediaPlayCenter != null) {
            mMediaPlayCenter.release();
            mMediaPlayCenter.destroy();
            mMediaPlayCenter = null;
        }
    }

    /**
     * Closes the video as closeVideo does, so onResume plays the room again through the guards of
     * playSmallVideo.
     */
    public void onPause() {
        closeVideo();
    }

    public void onResume() {
        // Goes through every guard in playSmallVideo, so a user close, a timeout or an ended room
        // keeps the video hidden.
        playSmallVideo();
    }

    public static void clearTempChatMessages() {
        sTempChatMessages = null;
    }

    /**
     * Returns a fixed JSON text with a model array in the same shape onResponseSuccess parses; its
     * first room and first stream both have status "Online" and a non-empty liveUrl.
     */
    public static String getLivestreamMockData() {
        return "{\n" +
                "\t\t\"model\": [{\n" +
                "\t\t\t\"bizCode\": \"SELLER_ID_CB\",\n" +
                "\t\t\t\"channelId\": 0,\n" +
                "\t\t\t\"coverUrlMap\": {\n" +
                "\t\t\t\t\"RATIO_5_8\": \"https://img.media.example/other/common/4360600eb077483691d94b7ee091187a.jpeg\",\n" +
                "\t\t\t\t\"RATIO_1_1\": \"https://img.media.example/other/common/4360600eb077483691d94b7ee091187a.jpeg\",\n" +
                "\t\t\t\t\"RATIO_16_9\": \"https://img.media.example/other/common/4360600eb077483691d94b7ee091187a.jpeg\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"endTime\": \"2020-09-30 10:18:53\",\n" +
                "\t\t\t\"features\": {\n" +
                "\t\t\t\t\"app\": \"push.stream.example\",\n" +
                "\t\t\t\t\"node\": \"203.0.113.10\",\n" +
                "\t\t\t\t\"keepAlive\": \"false\",\n" +
                "\t\t\t\t\"live_checked\": \"false\",\n" +
                "\t\t\t\t\"appName\": \"peacock\",\n" +
                "\t\t\t\t\"ip\": \"203.0.113.20\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"gmtCreateTime\": \"2020-08-31 09:08:52\",\n" +
                "\t\t\t\"gmtModifyTime\": \"2020-08-31 13:11:51\",\n" +
                "\t\t\t\"haedPic\": \"https://img.media.example/other/common/2fb0ddb96d574123b0053599106f5405.jpeg\",\n" +
                "\t\t\t\"intro\": \"\",\n" +
                "\t\t\t\"keepAlive\": false,\n" +
                "\t\t\t\"liveId\": 101598843332770,\n" +
                "\t\t\t\"location\": \"\",\n" +
                "\t\t\t\"onlineCount\": 289,\n" +
                "\t\t\t\"praiseCount\": 169,\n" +
                "\t\t\t\"replayUrl\": \"https://replay.stream.example/peacock/b4597816-89b6-4d21-b25e-3380af7a6f2b.m3u8\",\n" +
                "\t\t\t\"roomStatus\": \"Online\",\n" +
                "\t\t\t\"roomType\": 0,\n" +
                "\t\t\t\"rotation\": \"Portrait\",\n" +
                "\t\t\t\"startTime\": \"2020-08-31 13:55:34\",\n" +
                "\t\t\t\"streamInfoList\": [{\n" +
                "\t\t\t\t\"extendProps\": {},\n" +
                "\t\t\t\t\"inputCodeLevel\": 3,\n" +
                "\t\t\t\t\"inputStreamUrl\": \"rtmp://push.stream.example/peacock/b4597816-89b6-4d21-b25e-3380af7a6f2b?auth_key=AUTH_KEY_PLACEHOLDER\",\n" +
                "\t\t\t\t\"liveUUID\": \"b4597816-89b6-4d21-b25e-3380af7a6f2b\",\n" +
                "\t\t\t\t\"liveUrl\": \"https://pull.stream.example/peacock/b4597816-89b6-4d21-b25e-3380af7a6f2b.flv?auth_key=AUTH_KEY_PLACEHOLDER\",\n" +
                "\t\t\t\t\"liveUrlHls\": \"https://pull.stream.example/peacock/b4597816-89b6-4d21-b25e-3380af7a6f2b.m3u8?auth_key=AUTH_KEY_PLACEHOLDER\",\n" +
                "\t\t\t\t\"liveUrlList\": [{\n" +
                "\t\t\t\t\t\"codeLevel\": -1,\n" +
                "\t\t\t\t\t\"flvUrl\": \"http://pull.stream.example/peacock/b4597816-89b6-4d21-b25e-3380af7a6f2b_liveng-270p.flv?auth_key=AUTH_KEY_PLACEHOLDER\",\n" +
                "\t\t\t\t\t\"hlsUrl\": \"http://pull.stream.example/peacock/b4597816-89b6-4d21-b25e-3380af7a6f2b_liveng-270p.m3u8?auth_key=AUTH_KEY_PLACEHOLDER\",\n" +
                "\t\t\t\t\t\"name\": \"流畅\"\n" +
                "\t\t\t\t}, {\n" +
                "\t\t\t\t\t\"codeLevel\": 1,\n" +
                "\t\t\t\t\t\"flvUrl\": \"http://pull.stream.example/peacock/b4597816-89b6-4d21-b25e-3380af7a6f2b_liveng-360p.flv?auth_key=AUTH_KEY_PLACEHOLDER\",\n" +
                "\t\t\t\t\t\"hlsUrl\": \"http://pull.stream.example/peacock/b4597816-89b6-4d21-b25e-3380af7a6f2b_liveng-360p.m3u8?auth_key=AUTH_KEY_PLACEHOLDER\",\n" +
                "\t\t\t\t\t\"name\": \"标清\"\n" +
                "\t\t\t\t}, {\n" +
                "\t\t\t\t\t\"codeLevel\": 2,\n" +
                "\t\t\t\t\t\"flvUrl\": \"http://pull.stream.example/peacock/b4597816-89b6-4d21-b25e-3380af7a6f2b_liveng-480p.flv?auth_key=AUTH_KEY_PLACEHOLDER\",\n" +
                "\t\t\t\t\t\"hlsUrl\": \"http://pull.stream.example/peacock/b4597816-89b6-4d21-b25e-3380af7a6f2b_liveng-480p.m3u8?auth_key=AUTH_KEY_PLACEHOLDER\",\n" +
                "\t\t\t\t\t\"name\": \"高清\"\n" +
                "\t\t\t\t}, {\n" +
                "\t\t\t\t\t\"codeLevel\": 3,\n" +
                "\t\t\t\t\t\"flvUrl\": \"http://pull.stream.example/peacock/b4597816-89b6-4d21-b25e-3380af7a6f2b_liveng-720p.flv?auth_key=AUTH_KEY_PLACEHOLDER\",\n" +
                "\t\t\t\t\t\"hlsUrl\": \"http://pull.stream.example/peacock/b4597816-89b6-4d21-b25e-3380af7a6f2b_liveng-720p.m3u8?auth_key=AUTH_KEY_PLACEHOLDER\",\n" +
                "\t\t\t\t\t\"name\": \"超清\"\n" +
                "\t\t\t\t}],\n" +
                "\t\t\t\t\"playbackUrl\": \"http://replay.stream.example/peacock/b4597816-89b6-4d21-b25e-3380af7a6f2b.m3u8\",\n" +
                "\t\t\t\t\"rotation\": \"Portrait\",\n" +
                "\t\t\t\t\"status\": \"Online\"\n" +
                "\t\t\t}],\n" +
                "\t\t\t\"title\": \"Tambah Cuan Di 9.9 Dengan CEM!\",\n" +
                "\t\t\t\"totalJoinCount\": 386,\n" +
                "\t\t\t\"totalViewCount\": 567,\n" +
                "\t\t\t\"userId\": 100000001,\n" +
                "\t\t\t\"userNick\": \"demo_seller\",\n" +
                "\t\t\t\"uuid\": \"b4597816-89b6-4d21-b25e-3380af7a6f2b\"\n" +
                "\t\t}]\n" +
                "\t}";
    }

    /**
     * Returns the shared list as it is stored (null if never set or after clearTempChatMessages),
     * with no synchronisation.
     */
    public static List<ChatMessage> getTempChatMessages() {
        return sTempChatMessages;
    }

    /**
     * Replaces the shared reference; the list is not copied, so later changes by the caller are
     * visible to every reader.
     */
    public static void setTempChatMessages(List<ChatMessage> chatMessages) {
        sTempChatMessages = chatMessages;
    }

    public LivestreamInfo.Model getLivestreamInfo() {
        return mLivestreamInfo;
    }

    /**
     * Reflects the flag kept by playSmallVideo and closeVideo; onDestroy leaves it unchanged.
     */
    public boolean isSmallVideoPlaying() {
        return mSmallVideoPlaying;
    }
}
