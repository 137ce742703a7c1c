/*
 * Keeps one shared live-video player and moves its view between a host layout and a floating
 * overlay window, while relaying player, app and phone events to registered listeners. getInstance
 * creates the manager lazily. Its constructor hooks a local broadcast, the app background listener
 * and the call-state listener; release undoes these and clears the instance, so the next
 * getInstance builds a fresh manager. getPlayer and ensurePlayer create the MediaPlayCenter on
 * first use and detach its view so the caller can attach it. showFloatingWindow moves that view
 * into a WindowManager overlay, and restoreToParent puts it back into the remembered parent.
 * Shared flags such as anchorLeft, completed, backgroundPaused and pausedByCall decide whether the
 * resume paths call start.
 */
package com.taobao.taolive.sdk.ui.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.qf0.a;
import com.microsoft.clarity.uf0.b;
import com.microsoft.clarity.uf0.d;
import com.microsoft.clarity.uf0.h;
import com.taobao.mediaplay.MediaPlayCenter;
import com.taobao.mediaplay.MediaPlayScreenType;
import com.taobao.mediaplay.player.IMediaPlayLifecycleListener;
import com.taobao.mediaplay.player.MediaAspectRatio;
import com.taobao.taolive.sdk.core.interfaces.IAppBackgroundStrategy;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;
import com.taobao.taolive.sdk.core.interfaces.ISmallWindowStrategy;
import com.taobao.taolive.sdk.model.TBLiveDataModel;
import com.taobao.taolive.sdk.permisson.PermissonUtils;
import com.taobao.taolive.sdk.utils.VideoStatus;

import java.util.ArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoViewManager {
    /**
     * Created lazily by getInstance and set back to null by release.
     */
    public static VideoViewManager instance;
    /**
     * A local broadcast with this action reaches startReceiver, which pauses this player and
     * records startPlayRequested.
     */
    public final static String ACTION_AVPLAYER_START = "com.taobao.avplayer.start";
    public final static String TAG = "VideoViewManager";
    /**
     * Created by showFloatingWindow and reused while it exists; removeFloatingView,
     * restoreToParent and release remove it from the window and destroy it.
     */
    public FloatingVideoView floatingView;
    public MediaPlayCenter mediaPlayCenter;
    /**
     * Holds the last ratio given to setAspectRatio; restoreToParent reapplies it after reattaching
     * the player view.
     */
    public MediaAspectRatio aspectRatio;
    /**
     * Read by applyAspectRatio for the keys width, height, top and left.
     */
    public JSONObject videoConfig;
    public IPowerMessageConnector powerMessageConnector;
    /**
     * Set by showFloatingWindow once the player is playing; cleared by removeFloatingView, by
     * restoreToParent when a parent was recorded, and by release.
     */
    public boolean floatingWindowShown = false;
    public WindowManager windowManager; /* 用于控制在屏幕前显示的View */
    /**
     * Built once by getFloatingLayoutParams. showFloatingWindow receives this same object as its
     * params, so its size and position edits persist between calls.
     */
    public WindowManager.LayoutParams windowParams;
    /**
     * The parent the player view was taken from when the overlay opened; restoreToParent
     * reattaches the view only when this is non-null.
     */
    public ViewGroup parentView;
    /**
     * Receives player, anchor and network events. release sets it to null, after which the null
     * checks make every notify loop and add or remove call do nothing.
     */
    public ArrayList<IOnVideoStatusListener> listeners = new ArrayList<>();
    public TelephonyManager telephonyManager;
    public PhoneStateListener phoneStateListener;
    /**
     * True while the app is in the background; while it is set, resumeFromAnchor returns without
     * restarting the player.
     */
    public boolean backgroundPaused = false;
    /**
     * Set only when a ringing or off-hook call paused a playing player, so going idle restarts
     * just what the call interrupted.
     */
    public boolean pausedByCall = false;

    public boolean isBackgroundPaused() {
        return backgroundPaused;
    }

    public AppLifecyclerListener appLifecycleListener;
    /**
     * Set on completion or onVideoEnd and cleared on prepare, error or info; while it is set,
     * restoreToParent does not restart playback.
     */
    public boolean completed = false;
    /**
     * Set by leaveAnchor and cleared by resumeFromAnchor; showFloatingWindow passes it to the
     * floating view.
     */
    public boolean anchorLeft = false;
    /**
     * Changes together with backgroundPaused in the background callbacks; it is volatile, so reads
     * on other threads see the latest value.
     */
    public volatile boolean backgroundFlag = false;
    /**
     * Set by startReceiver; it stays true until resetStartPlayRequested or release clears it.
     */
    public boolean startPlayRequested;
    /**
     * The anchor leave and resume paths touch the player only in VIDEO_NORMAL_STATUS; release
     * resets the status to it.
     */
    public VideoStatus videoStatus = VideoStatus.VIDEO_NORMAL_STATUS;

    /**
     * Read only in initMediaPlayCenter, so changing it after the player exists does not affect
     * that player.
     */
    public boolean lowDeviceRender = false;

    public boolean isPlaying() {
        return mediaPlayCenter != null && mediaPlayCenter.isPlaying();
    }

    /**
     * When true, going to the background only hides the floating view instead of pausing through
     * hideFloatingVideo.
     */
    public boolean bSmallWindow = false;

    public final boolean isAndroidOOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Clears anchorLeft and tells listeners before any check, so they hear onAnchorBack even when
     * playback stays stopped. The player restarts only when the app is not background-paused, the
     * overlay is not user-paused and the status is normal. setup precedes start because
     * leaveAnchor may have released the player.
     */
    public void resumeFromAnchor() {
        anchorLeft = false;

        if (listeners != null && listeners.size() > 0) {
            for (IOnVideoStatusListener listener : listeners) {
                listener.onAnchorBack();
            }
        }
        if (backgroundPaused) {
            return;
        }
        if (isFloatingWindowShown() && !isPlaying()) { // 小窗播放，用户暂停中
            return;
        }
        if (mediaPlayCenter != null && videoStatus == VideoStatus.VIDEO_NORMAL_STATUS){
            mediaPlayCenter.setup();
            mediaPlayCenter.start();
        }
    }

    /**
     * Releases the player rather than pausing it, and only in normal status, so the stream is
     * dropped while the anchor is away; resumeFromAnchor sets it up again.
     */
    public void leaveAnchor() {
        anchorLeft = true;
        if (listeners != null && listeners.size() > 0) {
            for (IOnVideoStatusListener listener : listeners) {
                listener.onAnchorLeave();
            }
        }
        if (mediaPlayCenter != null && videoStatus == VideoStatus.VIDEO_NORMAL_STATUS){
            mediaPlayCenter.release();
        }
    }

    /**
     * Marks completed before notifying, so a later restoreToParent does not restart the finished
     * video.
     */
    public void onVideoEnd() {
        completed = true;
        if (listeners != null && listeners.size() > 0) {
            for (IOnVideoStatusListener listener : listeners) {
                listener.onEnd();
            }
        }
    }

    public void notifyNetworkChange(boolean isMobileNetwork, boolean isPpv) {
        if (listeners != null && listeners.size() > 0) {
            for (IOnVideoStatusListener listener : listeners) {
                listener.onNetworkChange(isMobileNetwork, isPpv);
            }
        }
    }

    /**
     * Forwards pushFeature as the media source type; does nothing if the model, its video info or
     * the player is missing.
     */
    public final void applyVideoInfo(TBLiveDataModel model) {
        if (model != null && model.mVideoInfo != null) {
            if (mediaPlayCenter != null) {
                mediaPlayCenter.setMediaSourceType(model.mVideoInfo.pushFeature);
            }
        }
    }

    /**
     * Pauses without hiding the floating view and without the release branch that pauseVideo may
     * take.
     */
    public void pause2(){
        if (mediaPlayCenter != null){
            mediaPlayCenter.pause();
        }
    }

    /**
     * With DW_FIT_CENTER and a config, the config sets the layout; getIntValue reads absent keys
     * as 0. A width or height of 0 keeps the current value, while top and left always overwrite
     * the margins. For example, {width:720, top:100} gives width 720, an unchanged height,
     * topMargin 100 and leftMargin 0. Any other ratio, or no config, fills the parent with zero
     * margins. The cast needs the view's current params to be FrameLayout.LayoutParams.
     */
    public void applyAspectRatio(MediaAspectRatio ratio) {
        if (mediaPlayCenter != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mediaPlayCenter.getView().getLayoutParams();
            if (videoConfig != null && ratio == MediaAspectRatio.DW_FIT_CENTER) {
                int width = videoConfig.getIntValue("width");
                int height = videoConfig.getIntValue("height");
                int top = videoConfig.getIntValue("top");
                int left = videoConfig.getIntValue("left");
                if (width != 0) {
                    params.width = width;
                }
                if (height != 0) {
                    params.height = height;
                }
                params.topMargin = top;
                params.leftMargin = left;
            } else {
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                params.topMargin = 0;
                params.leftMargin = 0;
            }
            mediaPlayCenter.getView().requestLayout();
        }
    }

    public boolean isFloatingWindowShown() {
        return floatingWindowShown;
    }

    /**
     * Stores the ratio for restoreToParent, passes it to the player, then resizes the view to
     * match.
     */
    public void setAspectRatio(MediaAspectRatio ratio) {
        aspectRatio = ratio;
        if (mediaPlayCenter != null) {
            mediaPlayCenter.setMediaAspectRatio(ratio);
        }
        applyAspectRatio(ratio);
    }

    /**
     * Unregisters the previous connector before registering the new one, so only one connector
     * holds this manager. The connector must not be null, because it is registered directly.
     */
    public void setPowerMessageConnector(IPowerMessageConnector connector) {
        if (powerMessageConnector != null) {
            powerMessageConnector.onUnregisterPowerMessage(this);
        }
        powerMessageConnector = connector;
        powerMessageConnector.onRegisterPowerMessage(this);
    }

    /**
     * When another player announces a start, this one is paused or released via pauseVideo, and
     * the flag lets the host find out later through isStartPlayRequested.
     */
    public BroadcastReceiver startReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && action.equals(ACTION_AVPLAYER_START)) {
                pauseVideo();
                startPlayRequested = true;
            }
        }
    };

    public static VideoViewManager getInstance() {
        if (instance == null) {
            instance = new VideoViewManager();
        }
        return instance;
    }

    /**
     * Applies the fit-center layout at once, so the new config takes effect on an existing player
     * view.
     */
    public void setVideoConfig(JSONObject config) {
        videoConfig = config;
        applyAspectRatio(MediaAspectRatio.DW_FIT_CENTER);
    }

    /**
     * Without a context it returns early, leaving the receiver, background listener and call
     * listener unregistered and telephonyManager null.
     */
    public VideoViewManager() {
        Context context = a.d().b();
        if (context == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(startReceiver, new IntentFilter(ACTION_AVPLAYER_START));
        final IAppBackgroundStrategy appBackgroundStrategy = a.d().a();

        if (appBackgroundStrategy != null) {
            appBackgroundStrategy.setAppBackgroundListener(new IAppBackgroundStrategy.IAppBackgroundListener() {
                @Override
                public void onAppInBackgroud() {
                    // Without overlay permission and outside small-window mode, the overlay cannot
                    // stay on screen in the background, so hideFloatingVideo pauses the player.
                    if (!PermissonUtils.hasOverlayPermission() && !bSmallWindow) {
                        hideFloatingVideo();
                    }
                    if (appLifecycleListener != null) {
                        appLifecycleListener.onAppInBackgroud();
                    }
                    // In small-window mode the floating view is only hidden, and the player is not
                    // paused here.
                    if (bSmallWindow && floatingView != null) {
                        floatingView.setVisibility(View.GONE);
                    }
                    backgroundPaused = true;
                    backgroundFlag = true;

                }

                @Override
                public void onAppInForeground() {
                    if (appLifecycleListener != null) {
                        appLifecycleListener.onAppInForegroud();
                    }
                    // Only clears the flags; restarting playback is left to appLifecycleListener
                    // or later calls such as resumeFromAnchor.
                    backgroundPaused = false;
                    backgroundFlag = false;
                }
            });
        }

        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) { // 当电话状态变化时
                // Call events before the player exists are ignored.
                if (mediaPlayCenter == null) {
                    return;
                }
                switch (state) {
                    // Ringing and off-hook both pause a playing player and set pausedByCall; a
                    // player that was already paused is left alone, so the idle state will not
                    // start it.
                    case TelephonyManager.CALL_STATE_RINGING:
                        if (mediaPlayCenter.isPlaying()) {
                            mediaPlayCenter.pause();
                            pausedByCall = true;
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        if (mediaPlayCenter.isPlaying()) {
                            mediaPlayCenter.pause();
                            pausedByCall = true;
                        }
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        // Restarts only what a call paused, and clears the flag so the next idle
                        // event does nothing.
                        if (!mediaPlayCenter.isPlaying() && pausedByCall) {
                            mediaPlayCenter.start();
                            pausedByCall = false;
                        }
                        break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        // Any exception from listen is swallowed so construction still finishes; calls then simply
        // do not pause playback.
        try {
            telephonyManager // 为TelephonyManager设置监听器
                    .listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE); // 监听电话状态
        } catch (Exception e) {
        }

    }

    /**
     * Acts only when an overlay exists; pauseVideo then hides it and pauses or releases the
     * player.
     */
    public final void hideFloatingVideo() {
        if (floatingView != null) {
            pauseVideo();
        }
    }

    /**
     * 播放器
     */
    public final MediaPlayCenter ensurePlayer(Context context) {
        // The first call creates the player using the current bizCode and lowDeviceRender, and
        // later calls reuse it. The view is then detached from any parent, because
        // ViewGroup.addView throws if the child already has one.
        if (mediaPlayCenter == null) {
            initMediaPlayCenter(context);
        }
        ViewGroup pv = (ViewGroup) mediaPlayCenter.getView().getParent();
        if (pv != null) {
            pv.removeView(mediaPlayCenter.getView());
        }
        return mediaPlayCenter;
    }

    public String bizCode;

    /**
     * An empty bizCode keeps the previous one. Both values reach only a player that ensurePlayer
     * has yet to create.
     */
    public MediaPlayCenter getPlayer(Context context, String bizCode, boolean lowDeviceRender) {
        if (!TextUtils.isEmpty(bizCode)) {
            this.bizCode = bizCode;
        }
        this.lowDeviceRender = lowDeviceRender;
        return ensurePlayer(context);
    }

    /**
     * Tears down in order: call listener, overlay, player, listeners, broadcast receiver and power
     * connector, then resets the flags. Because instance becomes null, the next getInstance
     * constructs and registers a new manager.
     */
    public void release() {
        videoStatus = VideoStatus.VIDEO_NORMAL_STATUS;

        appLifecycleListener = null;
        if (telephonyManager != null && phoneStateListener != null) {
            // LISTEN_NONE stops call-state callbacks for this listener.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            telephonyManager = null;
            phoneStateListener = null;
        }
        try {
            if (floatingView != null && windowManager != null) {
                // The finally block destroys and clears floatingView even when removeView throws;
                // the outer catch then swallows that exception.
                try {
                    windowManager.removeView(floatingView);
                } finally {
                    floatingView.destroy();
                    floatingView = null;
                }
            }
        } catch (Exception e) {
        }
        if (mediaPlayCenter != null) {
            // The player is released before it is destroyed, and the field is cleared so
            // ensurePlayer builds a new one.
            mediaPlayCenter.release();
            mediaPlayCenter.destroy();
            mediaPlayCenter = null;
        }
        floatingWindowShown = false;
        if (listeners != null) {
            listeners.clear();
            // With listeners null, addVideoStatusListener on this object silently does nothing
            // from here on.
            listeners = null;
        }
        try {
            // Any failure from unregisterReceiver is caught and printed, so the rest of the reset
            // still runs.
            LocalBroadcastManager.getInstance(a.d().b()).unregisterReceiver(startReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (powerMessageConnector != null) {
            powerMessageConnector.onUnregisterPowerMessage(this);
        }
        windowParams = null;
        parentView = null;
        instance = null;
        completed = false;
        anchorLeft = false;
        backgroundPaused = false;
        floatingWindowShown = false;
        windowManager = null;
        bSmallWindow = false;
        bizCode = null;

        startPlayRequested = false;
    }


    public void seekTo(int pos) {
        if (mediaPlayCenter != null) {
            mediaPlayCenter.seekTo(pos);
        }
    }

    /**
     * Returns false with nothing changed when there is no player or it is not playing. Otherwise
     * it detaches the player view, remembering its parent, and adds the floating view to the
     * window manager. The return value tells whether addView succeeded.
     */
    public boolean showFloatingWindow(Context context, String dataId, int type, boolean anchorLeaveVisible) {
        /* 如果播放器不存在，或者播放器未播放的状态，忽略显示小窗逻辑 */
        if (mediaPlayCenter == null || !mediaPlayCenter.isPlaying()) {
            return false;
        }
        floatingWindowShown = true;
        /* 脱离播放器的parent，这样播放器就只在小窗播放了 */
        parentView = ((ViewGroup) mediaPlayCenter.getView().getParent());
        if (parentView != null) {
            parentView.removeView(mediaPlayCenter.getView());
        }

        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        if (floatingView == null) {
            // The click listener is attached only when the view is created, so it reports the
            // dataId and type from that call.
            floatingView = new FloatingVideoView(context, mediaPlayCenter, anchorLeaveVisible);
            floatingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String taglang = "";
                    // Type 1 is reported as "replay"; any other type is reported as "living".
                    if (type == 1) {
                        taglang = "replay";
                    } else {
                        taglang = "living";
                    }
                    ISmallWindowStrategy iSmallWindowStrategy = a.d().h();
                    if (iSmallWindowStrategy != null) {
                        iSmallWindowStrategy.onSmallWindowClick(view, dataId, taglang);
                    }
                }
            });
        }
        floatingView.setType(type);
        floatingView.setAnchorLeave(anchorLeft);
        // This is the cached windowParams object, so the x and y written below apply to the params
        // passed to addView.
        WindowManager.LayoutParams params = getFloatingLayoutParams();
        int videoWidth = 0;
        int videoHeight = 0;
        if (mediaPlayCenter != null) {
            videoWidth = mediaPlayCenter.getVideoWidth();
            videoHeight = mediaPlayCenter.getVideoHeight();

            // blockTouchEvent is called with false so the overlay player view is not set to block
            // touch events.
            mediaPlayCenter.blockTouchEvent(false);
        }
        int w = b.b(context);
        int h = b.a(context);

        // The short screen side divided by 3 sets one dimension. The other follows the video's
        // aspect ratio, or 9:16 when the video size is unknown. With w=1080, h=1920 and no size,
        // height=360 and width=360*9/16=202. A 1280x720 video gives width 360*1280/720=640.
        // Integer division is applied to w/3 first.
        if (videoWidth <= 0 || videoHeight <= 0) {
            if (h > w) {
                params.height = w / 3;
                params.width = w / 3 * 9 / 16;
            } else {
                params.width = h / 3;
                params.height = h / 3 * 9 / 16;
            }
        } else {
            if (h > w) {
                params.height = w / 3;
                params.width = w / 3 * videoWidth / videoHeight;
            } else {
                params.width = h / 3;
                params.height = h / 3 * videoHeight / videoWidth;
            }
        }

        // Padding widens the window by two paddings. Because gravity is top-left, x=w-width puts
        // the right edge at w, and y leaves seven paddings below the window.
        int padding = d.a(context, 12f);
        params.width += padding * 2;
        windowParams.x = w - params.width;
        windowParams.y = h - params.height - padding * 7;

        try {
            // On failure false is returned, but the player view stays detached and
            // floatingWindowShown stays set; restoreToParent can reattach the view.
            windowManager.addView(floatingView, params); // 将挂件加入windowManager中
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Removes only the overlay; the player view is not reattached to parentView, which
     * restoreToParent handles.
     */
    public void removeFloatingView() {
        try {
            if (floatingView != null && windowManager != null) {
                try {
                    windowManager.removeView(floatingView);
                } finally {
                    floatingView.destroy();
                    floatingView = null;
                }
            }
        } catch (Exception e) {
        }
        floatingWindowShown = false;
    }

    /**
     * Removes the overlay, then, only when a parent was recorded, reattaches the player at index 0
     * so it draws beneath the parent's other children. It reapplies the stored ratio and, if
     * asked, restarts a player that is neither playing nor completed. floatingWindowShown is
     * cleared only in that branch.
     */
    public void restoreToParent(Context context, boolean playVideo) {
        if (floatingView != null) {
            try {
                try {
                    windowManager.removeView(floatingView);
                } finally {
                    floatingView.destroy();
                    floatingView = null;
                }
            } catch (Exception e) {
            }
        }
        if (parentView != null) {
            // ensurePlayer also creates a player if none exists and detaches its view before it is
            // re-added.
            MediaPlayCenter mediaPlayCenter = ensurePlayer(context);
            ViewGroup pv = (ViewGroup) mediaPlayCenter.getView().getParent();
            if (pv != null) {
                pv.removeView(mediaPlayCenter.getView());
            }

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            parentView.addView(mediaPlayCenter.getView(), 0, params);
            applyAspectRatio(aspectRatio);
            if (playVideo) {
                if (!mediaPlayCenter.isPlaying() && !completed) {
                    mediaPlayCenter.setup();
                    mediaPlayCenter.start();
                }
            }
            floatingWindowShown = false;
        }
    }

    /**
     * Null and duplicate listeners are ignored, so each listener gets one callback per event.
     */
    public void addVideoStatusListener(IOnVideoStatusListener listener) {
        if (listeners != null && listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Null or unknown listeners are ignored.
     */
    public void removeVideoStatusListener(IOnVideoStatusListener listener) {
        if (listeners != null && listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public VideoStatus getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(VideoStatus status) {
        videoStatus = status;
    }

    public void setLinkLiveState(boolean connected) {
        if (floatingView != null) {
            floatingView.updateLinkLiveState(connected);
        }
    }

    /**
     * Hides the overlay without removing it. h.d() chooses between releasing and pausing the
     * player; after a release, setup is needed before start, which startPlayback and
     * resumeFromAnchor both call.
     */
    public void pauseVideo() {
        if (floatingView != null) {
            floatingView.setVisibility(View.GONE);
        }
        if (mediaPlayCenter != null) {
            if (h.d()) {
                mediaPlayCenter.release();
            } else {
                mediaPlayCenter.pause();
            }
        }
    }

    public void setAppLifecycleListener(AppLifecyclerListener listener) {
        this.appLifecycleListener = listener;
    }

    /**
     * setup before start lets this restart a player that pauseVideo or leaveAnchor released, not
     * only a paused one.
     */
    public void startPlayback() {
        if (mediaPlayCenter != null) {
            mediaPlayCenter.setup();
            mediaPlayCenter.start();
        }
    }

    public boolean isStartPlayRequested() {
        return startPlayRequested;
    }

    public void resetStartPlayRequested() {
        startPlayRequested = false;
    }

    /**
     * The params are built once and cached. Android O and later use the application overlay type;
     * earlier versions pick system alert or toast from checkOverlayPermission. Not focusable
     * leaves key input to the app beneath, and not touch modal lets touches outside the overlay
     * reach the windows behind it. The top-left gravity makes x and y offsets from that corner,
     * which showFloatingWindow later overwrites.
     */
    public WindowManager.LayoutParams getFloatingLayoutParams() {
        if (windowParams == null) {
            windowParams = new WindowManager.LayoutParams();
            if (isAndroidOOrLater()) { // O版本以上使用弹层类型
                windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                if (checkOverlayPermission()) {
                    windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    windowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                }

            }

            windowParams.format = PixelFormat.RGBA_8888; // 设置图片格式，效果为背景透明
            /* 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作） */
            windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            /* 调整悬浮窗口至左上角 */
            windowParams.gravity = Gravity.LEFT | Gravity.TOP;
            // 以屏幕左上角为原点，设置x、y初始值
            windowParams.x = 0;
            windowParams.y = 0;

            // 设置悬浮窗口长宽数据
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return windowParams;
    }

    public final boolean checkOverlayPermission() {
        // Android N and later return true without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // android 7.0不处理
            return true;
        } else {
            try {
                ContextCompat.checkSelfPermission(a.d().b(), Manifest.permission.SYSTEM_ALERT_WINDOW);
            } catch (NoSuchMethodError e) {
            }
        }
        return false;
    }

    public final void initMediaPlayCenter(Context context) {
        // Each new player gets the "DW" config group, the "TBLive" business id, the login user id
        // when a strategy exists, a non-empty bizCode, the low-device render flag and a
        // transparent background. The lifecycle listener turns player events into listener calls
        // and keeps completed in step.
        mediaPlayCenter = new MediaPlayCenter(context);
        mediaPlayCenter.setConfigGroup("DW");

        mediaPlayCenter.setBusinessId("TBLive");

        ILoginStrategy loginStrategy = a.d().f();
        if (loginStrategy != null) {
            mediaPlayCenter.setUserId(loginStrategy.getUserId());
        }
        if (!TextUtils.isEmpty(bizCode)) {
            mediaPlayCenter.setBizCode(bizCode);
        }
        mediaPlayCenter.setLowDeviceFirstRender(lowDeviceRender);
        mediaPlayCenter.getView().setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        mediaPlayCenter.setMediaLifecycleListener(new IMediaPlayLifecycleListener() {

            @Override
            public void onMediaScreenChanged(MediaPlayScreenType screenType) {
            }

            @Override
            public void onMediaSeekTo(int progress) {

            }

            @Override
            public void onMediaProgressChanged(int currentPosition, int duration, int playtime) {

            }

            @Override
            public void onMediaPause(boolean isMobile) {
                // Player pauses, including those caused by calls or pauseVideo, reach listeners as
                // onPause.
                if (listeners != null && listeners.size() > 0) {
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onPause();
                    }
                }
            }

            @Override
            public void onMediaPlay() {

            }

            @Override
            public void onMediaStart() {
                if (listeners != null && listeners.size() > 0) {
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onStart();
                    }
                }
            }

            @Override
            public void onMediaComplete() {
                // Marks completion first, so listeners that call restoreToParent do not restart
                // the finished stream.
                completed = true;
                if (listeners != null && listeners.size() > 0) {
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onCompletion();
                    }
                }
            }

            @Override
            public void onMediaClose() {

            }

            @Override
            public void onMediaPrepared(IMediaPlayer iMediaPlayer) {
                // A fresh prepare clears completed, so restoreToParent may start playback again.
                completed = false;
                if (listeners != null && listeners.size() > 0) {
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onPrepared();
                    }
                }
            }

            @Override
            public void onMediaError(IMediaPlayer iMediaPlayer, int i, int i1) {
                completed = false;
                if (listeners != null && listeners.size() > 0) {
                    for (IOnVideoStatusListener listener : listeners) {
                        listener.onError(iMediaPlayer, i, i1);
                    }
                }
            }

            @Override
            public void onMediaInfo(IMediaPlayer iMediaPlayer, long l, long l1, long l2, Object o) {
                completed = false;
                if (listeners != null && listeners.size() > 0) {
                    for (IOnVideoStatusListener listener : listeners) {
                        // The third long, l2, is dropped; listeners receive only l and l1.
                        listener.onInfo(iMediaPlayer, l, l1, o);
                    }
                }
            }
        });
    }

    /**
     * Read in the background callback to decide between hiding the floating view and pausing the
     * player.
     */
    public void setSmallWindowEnabled(boolean enabled) {
        bSmallWindow = enabled;
    }

    /**
     * Called from the app background strategy's callbacks after this manager has updated its own
     * overlay state.
     */
    public interface AppLifecyclerListener {
        void onAppInBackgroud();

        void onAppInForegroud();
    }

    /**
     * Receives the events this manager forwards from the player lifecycle, the anchor leave and
     * back calls, onVideoEnd and notifyNetworkChange.
     */
    public interface IOnVideoStatusListener {
        void onCompletion();
        void onEnd();
        boolean onInfo(IMediaPlayer iMediaPlayer, long arg1, long arg2, Object extra);
        boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err);
        void onStart();
        void onPause();
        void onPrepared();
        void onAnchorLeave();
        void onAnchorBack();
        void onSurfaceCreated();
        void onNetworkChange(boolean isNotOnCellularNetwork, boolean isPpvLiveMode);
        void onVideoClick(int x, int y, int width, int height, int gravity, String source);
    }

    /**
     * setPowerMessageConnector registers the connector, and release unregisters it.
     */
    public interface IPowerMessageConnector {
        void onRegisterPowerMessage(VideoViewManager viewManager);
        void onUnregisterPowerMessage(VideoViewManager viewManager);
    }

    public MediaPlayCenter getMediaPlayCenter() {
        return mediaPlayCenter;
    }

    public JSONObject getVideoConfig() {
        return videoConfig;
    }

    public String getPlayUrl() {
        // Returns an empty string when no player exists.
        if(mediaPlayCenter != null) {
            return mediaPlayCenter.getMediaPlayUrl();
        }
        return "";
    }
}
