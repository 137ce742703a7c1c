/*
 * Sets up one video playback frame and drives it from player status callbacks. initView inflates
 * the layout, gets a MediaPlayCenter from the VideoViewManager singleton, places its view and
 * registers a listener whose callbacks toggle the status hint, error page and end page. The play
 * methods configure that one player and then call release, setup and start. The playMode field,
 * the endReached, pendingResume and pausedByUser flags, and the manager's VideoStatus are read by
 * tryPlay, markResumeIfPlaying and resumePlayback to move playback to a floating window, pause or
 * stop it, and later resume it. The error, end and controller views are built on first use, and
 * destroy must run last.
 */
package com.taobao.taolive.sdk.ui.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.uikit.view.image.TUrlImageView;
import com.sc.lazada.R;
import com.microsoft.clarity.uf0.d;
import com.microsoft.clarity.uf0.h;
import com.taobao.mediaplay.MediaPlayCenter;
import com.taobao.mediaplay.MediaType;
import com.taobao.mediaplay.player.MediaAspectRatio;
import com.taobao.taolive.sdk.permisson.PermissonUtils;
import com.taobao.taolive.sdk.ui.view.PlayerController2;
import com.taobao.taolive.sdk.ui.view.VideoViewManager;
import com.taobao.taolive.sdk.utils.VideoStatus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements PlayProgressListener, but onPlayProgress does nothing, so no playback position is
 * tracked through that callback; positions are only captured on demand by savePosition.
 */
public class VideoFrame implements PlayerController2.PlayProgressListener {
    public static final String TAG = "VideoFrame";

    // ==================== 播放模式常量 ====================
    /** 直播模式 */
    public static final int MODE_LIVE = 0;

    /**
     * Shares the value 1 with SCENARIO_TIMESHIFT. The status listener passes SCENARIO_* constants
     * to isPlayMode, which gives the intended result only because modes and scenarios use the same
     * numbers 0 to 2.
     */
    public static final int MODE_TIMESHIFT = 1;

    /** 视频模式 */
    public static final int MODE_VIDEO = 2;

    /**
     * In replay mode, tryPlay and markResumeIfPlaying only pause the player through
     * stopOrPausePlayer. Replay never moves to a floating window.
     */
    public static final int MODE_REPLAY = 3;

    /** 直播类型标识 */
    public static final String LIVE_TYPE = "live";

    /** 视频类型标识 */
    public static final String VIDEO_TYPE = "video";

    // ==================== 场景类型常量 ====================
    /** 场景类型常量：直播 */
    public static final int SCENARIO_LIVE = 0;
    /** 场景类型常量 */
    public static final int SCENARIO_TIMESHIFT = 1;
    /** 场景类型常量：点播 */
    public static final int SCENARIO_VIDEO = 2;

    // ==================== UI 组件引用 ====================

    /** 根视图 */
    public View rootView;

    /** 错误页重试按钮 */
    public Button retryButton;

    public TextView hintText;

    /** 状态栏区域 */
    public View statusBarView;

    /** 状态提示文本 */
    public TextView statusHintText;

    /** 视频错误页面 */
    public View errorView;
    /** 视频错误页面关闭图标 */
    public ImageView errorCloseIcon;
    /** 视频播放完成页面 */
    public View endLayout;

    /** 视频错误文案提示TextView */
    public TextView errorHintText;

    /** 结束页返回按钮 */
    public View endCloseIcon;

    /** 视频多媒体UI根布局 */
    public FrameLayout videoContentLayout;

    /** 设置提示文本图像位置layout */
    public FrameLayout errorImageLayout;

    /** 视频播放容器 */
    public FrameLayout videoContainer;

    /** 背景图（可设置） */
    public TUrlImageView backgroundImage;

    /** 播放器控制栏父容器 */
    public ViewGroup controllerParent;

    /** 互动组件容器 */
    public FrameLayout interactContainer;

    // ==================== 播放器核心组件 ====================

    /** 播放器控制器 */
    public PlayerController2 playerController;

    /** 视频播放器 */
    public MediaPlayCenter mediaPlayCenter;

    /** Surface 视图 */
    public SurfaceView surfaceView;

    // ==================== 播放状态变量 ====================

    /** 当前播放模式 */
    public int playMode = -1;

    /** 播放锁定状态 */
    public boolean playLocked = false;

    // ==================== 延迟任务与标志 ====================

    /** 延迟任务处理器 */
    public Handler delayHandler = new Handler();

    /** 用户手动暂停标志 */
    public boolean pausedByUser = false;

    public boolean isLandscape = false;

    /** 播放结束标志 */
    public boolean endReached = false;
    /** 重试播放标志 */
    public boolean retryPending = false;

    /** 待恢复播放标志 */
    public boolean pendingResume = false;

    /** 播放状态：0=正常，1=主播离开，2=结束 */
    public int playbackState = 0;

    // ==================== 外部回调 ====================

    /** 错误监听器 */
    public IOnVideoErrorListener errorListener;

    /** 外部状态监听器 */
    public VideoViewManager.IOnVideoStatusListener externalStatusListener;

    /** 视频结束事件监听器 */
    public IOnVideoEndListener endListener;

    /** 视频视图点击事件监听器 */
    public IOnVideoViewTouchListener touchListener;

    /** WEEX 渲染状态监听器 */
    public IOnWeexRenderStatusListener weexRenderListener;

    /** 进度拖动停止跟踪监听器 */
    public ISeekStopTrackingListener seekStopListener;

    /** 屏幕方向切换按钮点击监听器 */
    public IOnOrientationButtonClickedListener orientationListener;

    /** 状态栏显示监听器 */
    public IOnVideoContainerShowListener containerShowListener;

    /** 视频错误页关闭点击监听器 */
    public IOnVideoErrorClickListener errorClickListener;

    /** 手势起始X坐标（用于判断是否为点击） */
    public float touchStartX;

    /** 手势起始Y坐标（用于判断是否为点击） */
    public float touchStartY;

    // ==================== 其他组件 ====================

    public PlayerController2 getPlayerController() {
        // Lazily creates the controller from whatever mediaPlayerCenter and controllerParent hold
        // at the first call, so call it only after initView has set both. destroy and the live
        // branch of startPlayback null the field, so the next call builds a new controller.
        if (playerController == null) {
            playerController = new PlayerController2(context, mediaPlayCenter, controllerParent);
        }
        return playerController;
    }

    /** 错误页提示视图对应的文案 */
    public String tipText;

    public View loadingView;

    /** 纵横屏切换按钮 */
    public ImageView orientationButton;

    /** 上下文 */
    public Context context;

    /** 来源标识 */
    public String sourceTag;

    // 结束页面的"观看更多"按钮
    public Button watchMoreButton;

    /**
     * 控制栏隐藏延迟时间（毫秒）
     */
    public static final long CONTROLLER_HIDE_DELAY = 4000L;

    /**
     * Used only for the controller auto-hide task. destroy clears its queue but, unlike
     * delayHandler, never sets it to null, so toggleController still works after destroy.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Checks both existence and visibility, so a post that fires after the controller was hidden
     * or destroyed does nothing.
     */
    public Runnable hideControllerTask = new Runnable() {
        @Override
        public void run() {
            if (playerController != null && playerController.isVisible()) {
                playerController.hideController();
            }
        }
    };
    /**
     * Written by savePosition in video mode and read by resumeFromPosition. Nothing here resets
     * it, so a later resume seeks to the last saved value again.
     */
    public long savedPosition = 0L;

    // ==================== 监听器接口 ====================

    /**
     * 错误事件监听接口
     */
    public interface IOnVideoErrorListener {
        /**
         * 隐藏错误页回调
         */
        void onHideError();

        /**
         * 显示错误页回调
         */
        void onShowError();
    }

    /**
     * 视频播放结束事件监听接口
     */
    public interface IOnVideoEndListener {
        /**
         * 点击关闭按钮回调
         */
        void onCloseClick();

        /**
         * 隐藏播放结束页回调
         */
        void onHideEnd();

        /**
         * 显示播放结束页回调
         */
        void onShowEnd();

        /**
         * 点击"观看更多"按钮回调
         */
        void onWatchMoreClick();
    }

    /**
     * 视频视图点击事件监听接口
     */
    public interface IOnVideoViewTouchListener {
        /**
         * 触摸抬起（点击）事件回调
         */
        void actionUp();
    }

    /**
     * WEEX 渲染状态监听接口
     *
     * <p>正在渲染 WEEX 时不展示原生播放结束页。</p>
     */
    public interface IOnWeexRenderStatusListener {
        /**
         * 判断当前是否正在渲染 WEEX
         * @return true 表示上层正在渲染 WEEX，应跳过原生播放结束页
         */
        boolean isWeexRendering();
    }

    /**
     * 进度条拖动停止时的回调接口
     */
    public interface ISeekStopTrackingListener {
        /**
         * 拖动进度条停止时回调
         * @param isCurrentStreamError 刚才播放的流是否有问题
         */
        void onStopTrackingTouch(boolean isCurrentStreamError);
    }

    /**
     * 屏幕方向切换按钮被点击时的回调接口
     */
    public interface IOnOrientationButtonClickedListener {
        /**
         * 屏幕旋转按钮被点击回调
         */
        void onOrientationButtonClicked();
    }

    /**
     * 状态栏显示监听接口
     */
    public interface IOnVideoContainerShowListener {
        /**
         * 状态栏显示回调
         */
        void onShow();
    }

    /**
     * 视频错误页面点击事件监听接口
     */
    public interface IOnVideoErrorClickListener {
        /**
         * 点击错误页关闭图标回调
         */
        void onClick();
    }

    // ==================== 构造函数 ====================

    /**
     * 构造函数
     *
     * @param context 上下文环境
     */
    public VideoFrame(Context context){
        // Only stores the context. No views or player exist until initView runs, and many methods
        // dereference videoContentLayout or mediaPlayCenter without a null check.
        this.context = context;
    }

    // ==================== 监听器设置方法 ====================

    /**
     * 设置错误监听器
     *
     * @param listener 错误监听器实例
     */
    public void setErrorListener(IOnVideoErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * 设置外部视频状态监听器
     *
     * @param listener 状态监听器实例
     */
    public void setExternalStatusListener(VideoViewManager.IOnVideoStatusListener listener) {
        // In onError this listener is asked first. If it returns true, the built-in hint hiding
        // and error page are skipped entirely.
        this.externalStatusListener = listener;
    }

    /**
     * 设置视频来源标识
     *
     * @param tag 标识标签
     */
    public void setSourceTag(String tag) {
        this.sourceTag = tag;
    }

    /**
     * 设置视频结束事件监听器
     *
     * @param listener 视频结束事件监听器实例
     */
    public void setEndListener(IOnVideoEndListener listener) {
        this.endListener = listener;
    }

    /**
     * 设置视频视图触摸事件监听器
     *
     * @param listener 触摸事件监听器实例
     */
    public void setTouchListener(IOnVideoViewTouchListener listener) {
        this.touchListener = listener;
    }

    /**
     * 设置 WEEX 渲染状态监听器
     *
     * @param listener WEEX 渲染状态监听器实例
     */
    public void setWeexRenderListener(IOnWeexRenderStatusListener listener) {
        // With no WEEX listener set, onEnd always shows the native end page.
        this.weexRenderListener = listener;
    }

    /**
     * 设置进度条拖动停止监听器
     *
     * @param listener 停止拖动监听器实例
     */
    public void setSeekStopListener(ISeekStopTrackingListener listener) {
        this.seekStopListener = listener;
    }

    /**
     * 设置屏幕旋转按钮点击监听器
     *
     * @param listener 旋转按钮点击监听器实例
     */
    public void setOrientationListener(IOnOrientationButtonClickedListener listener) {
        this.orientationListener = listener;
    }

    /**
     * 设置状态栏显示监听器
     *
     * @param listener 容器显示监听器实例
     */
    public void setContainerShowListener(IOnVideoContainerShowListener listener) {
        this.containerShowListener = listener;
    }

    /**
     * 设置视频错误点击监听器
     *
     * @param listener 错误点击监听器实例
     */
    public void setErrorClickListener(IOnVideoErrorClickListener listener) {
        this.errorClickListener = listener;
    }

    // ==================== 视图初始化 ====================

    /**
     * 移除 SurfaceView，重新显示并启动播放器视图
     */
    public void showPlayerView() {
        // If a SurfaceView had replaced the player, it is detached and hidden first so that the
        // player view is the only video layer again.
        if (surfaceView != null) {
            videoContentLayout.removeView(surfaceView);
            surfaceView.setVisibility(View.GONE);
        }
        if (mediaPlayCenter != null && mediaPlayCenter.getView() != null) {
            // The view is re-added only when detached, because adding a view that already has a
            // parent throws IllegalStateException. Index 0 places it behind the other children of
            // videoContentLayout.
            if (mediaPlayCenter.getView().getParent() == null) {
                videoContentLayout.addView(mediaPlayCenter.getView(), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // setup must run before start. showSurfaceView released the player, so a plain start
            // would not resume it.
            mediaPlayCenter.setup();
            mediaPlayCenter.start();
            mediaPlayCenter.getView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 释放播放器并用指定的 SurfaceView 替换播放器视图
     *
     * @param view 要显示的 SurfaceView
     */
    public void showSurfaceView(SurfaceView view) {
        // A null argument changes nothing, and the player keeps its view and state.
        if (view != null) {
            if (mediaPlayCenter != null && mediaPlayCenter.getView() != null) {
                // The player is released rather than paused, which is why showPlayerView calls
                // setup and start again when switching back.
                mediaPlayCenter.release();
                videoContentLayout.removeView(mediaPlayCenter.getView());
                mediaPlayCenter.getView().setVisibility(View.GONE);
            }
            this.surfaceView = view;
            view.setVisibility(View.VISIBLE);
            // Unlike showPlayerView, the surface is appended after the existing children, so it is
            // drawn above them.
            if (surfaceView.getParent() == null) {
                videoContentLayout.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * Passes the position straight to the player. Before initView it is a no-op.
     */
    public void seekTo(int position) {
        if (mediaPlayCenter != null) {
            mediaPlayCenter.seekTo(position);
        }
    }

    /**
     * Replaces any previous image view. Passing null only clears the area, and showErrorView then
     * hides the image area because it shows it only when it has a child. Before initView only
     * tipText is stored.
     */
    public void setTipView(String text, View view) {
        this.tipText = text;
        if (errorImageLayout != null) {
            errorImageLayout.removeAllViews();
            if (view != null) {
                errorImageLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * 显示视频内容布局
     */
    public void showVideoContent() {
        // Undoes hideVideoContent. Each call is a no-op until initView has found the layout.
        if (videoContentLayout != null) {
            videoContentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏视频内容布局（保留占位）
     */
    public void hideVideoContent() {
        // INVISIBLE keeps the layout's measured space, so surrounding views do not shift as they
        // would with GONE.
        if (videoContentLayout != null) {
            videoContentLayout.setVisibility(View.INVISIBLE);
        }
    }

    // ==================== 播放相关方法 ====================

    /**
     * 初始化视图
     *
     * <p>加载并初始化视频框架布局，包括：
     * <ul>
     *   <li>加载视图资源</li>
     *   <li>获取视图引用</li>
     *   <li>创建播放器并添加到容器</li>
     *   <li>设置触摸监听</li>
     *   <li>注册状态监听</li>
     * </ul>
     * </p>
     *
     * @param viewStub 视图存根
     * @param url 视频播放地址
     * @param androidVideoToArtp 创建播放器时透传的开关
     * @param controllerContainer 播放器控制栏父容器
     */
    public void initView(ViewStub viewStub, String url, boolean androidVideoToArtp,
                        ViewGroup controllerContainer) {
        // With a null stub, every view field and the player stay null, so the later methods that
        // dereference them must not be called.
        if (viewStub != null) {
            // 加载视图资源
            viewStub.setLayoutResource(R.layout.taolive_frame_video);
            // A ViewStub can inflate only once because it leaves its parent. Calling initView a
            // second time with the same stub throws IllegalStateException.
            rootView = viewStub.inflate();

            // 获取控制栏父容器
            this.controllerParent = controllerContainer;

            // 获取视图引用
            videoContentLayout = rootView.findViewById(R.id.taolive_video_content);
            // Most children are looked up inside videoContentLayout and the background inside
            // rootView. The error and end views are looked up later, on first display.
            videoContainer = videoContentLayout.findViewById(R.id.video_container);
            statusBarView = videoContentLayout.findViewById(R.id.taolive_video_status_bar);
            statusHintText = videoContentLayout.findViewById(R.id.taolive_status_hint);
            errorImageLayout = videoContentLayout.findViewById(R.id.taolive_video_error_img_layout);
            interactContainer = videoContentLayout.findViewById(R.id.interact_container);
            backgroundImage = rootView.findViewById(R.id.taolive_video_background);
            backgroundImage.setAutoRelease(false);

            // 创建播放器
            mediaPlayCenter = VideoViewManager.getInstance().getPlayer(context, url, androidVideoToArtp);

            // 添加播放器视图到容器
            FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            // addView throws IllegalStateException if the player view still has a parent, so the
            // manager must hand back a detached view.
            videoContainer.addView(mediaPlayCenter.getView(), containerLayoutParams);

            // 注册状态监听
            registerStatusListener();

            // 设置触摸监听
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Treats a gesture as a tap when the up point lies close to the down point
                    // recorded here. Other actions, such as MOVE or CANCEL, are ignored.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchStartX = event.getX();
                            touchStartY = event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            // 判断是否是点击事件（移动距离小于阈值）
                            if (touchListener != null &&
                                    Math.abs(event.getX() - touchStartX) < 20 &&
                                    Math.abs(event.getY() - touchStartY) < 20) {
                                // Example: down at (100, 200) and up at (112, 185) differ by 12
                                // and 15 pixels, both under 20, so actionUp fires. A move of 20 or
                                // more pixels on either axis counts as a drag.
                                touchListener.actionUp();
                            }
                            break;
                        default:
                            break;
                    }
                    // Returning false never consumes the event, so rootView's own touch handling
                    // and its parent still see every touch.
                    return false;
                }
            });
        }
    }

    /**
     * 注册视频状态监听器
     *
     * <p>处理从 VideoViewManager 接收到的视频状态变化事件，
     * 根据不同的事件类型执行相应的 UI 更新和逻辑处理。</p>
     */
    public final void registerStatusListener() {
        // Each call builds a new listener and overwrites the field. destroy removes only the
        // instance held here, so a second registration would leave the earlier one attached to the
        // manager.
        videoStatusListener = new VideoViewManager.IOnVideoStatusListener() {
            @Override
            public void onStart() {
                // 播放开始，隐藏状态栏和错误页
                hideStatusHint();
                // hideStatusHint clears delayHandler first, so a delayed "waiting" hint scheduled
                // by onInfo is cancelled as well.
                hideErrorView();
            }

            @Override
            public void onPrepared() {
                // Clearing the end flag on each prepare lets tryPlay consider floating playback
                // again for the new stream.
                endReached = false;
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onCompletion() {
                // 点播播放完成，标记结束并释放播放器
                if (isPlayMode(SCENARIO_VIDEO)) {
                    endReached = true;
                    if (mediaPlayCenter!= null) {
                        mediaPlayCenter.release();
                    }
                }
            }

            @Override
            public void onAnchorBack() {
                // 主播返回
                playbackState = 0;
            }

            @Override
            public void onEnd() {
                // 视频结束，标记播放完成并显示结束页
                playbackState = 2;
                endReached = true;
                // The end page is skipped while WEEX renders, but endReached and playbackState are
                // still set, so tryPlay still refuses floating playback after the end.
                if (weexRenderListener == null || !weexRenderListener.isWeexRendering()) {
                    showEndLayout();
                }
            }

            @Override
            public void onAnchorLeave() {
                // 主播离开
                playbackState = 1;
                VideoViewManager.getInstance().getVideoStatus();
                VideoStatus normalStatus = VideoStatus.VIDEO_NORMAL_STATUS;
            }

            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // In timeshift status, the whole error path is bypassed and false is returned: no
                // external callback, no hint change and no error page.
                if (VideoViewManager.getInstance().getVideoStatus() != VideoStatus.VIDEO_TIMESHIFT_STATUS) {
                    if (externalStatusListener != null) {
                        // A true return from the external listener means it handled the error, and
                        // the frame leaves its UI as it is.
                        boolean ret = externalStatusListener.onError(mp, what, extra);
                        if (ret) {
                            return true;
                        }
                    }
                    hideStatusHint();
                    // An error page replaces any end page. endReached is cleared, and tryPlay
                    // instead refuses floating play because the error view is visible.
                    endReached = false;
                    // 显示错误信息并处理 UI 状态
                    if (!isPlayMode(SCENARIO_TIMESHIFT)) {
                        hideEndLayout();
                        // anchorLeave is false here, so the error text depends on what: -103 gives
                        // the network text and any other code gives the generic one.
                        showErrorView(false, what);
                    }
                    return false;
                }
                return false;
            }

            @Override
            public void onVideoClick(int videoPlayMode, int scenarioType, int width, int height, int needLivePlay, String uri) {

            }

            @Override
            public void onNetworkChange(boolean firstStarted, boolean pointStatsSuccess) {
            }

            @Override
            public void onSurfaceCreated() {
            }

            @Override
            public boolean onInfo(IMediaPlayer mp, long what, long extra, Object obj) {
                // Any info event clears the end state and hides the end page before the code is
                // dispatched. A stream that reports activity after onEnd therefore removes the end
                // page.
                endReached = false;
                hideEndLayout();

                // 处理播放器信息回调
                switch ((int) what) {
                    // Codes 3, 301 and 702 all clear both the status hint and the error page.
                    case 3:
                        hideStatusHint();
                        hideErrorView();
                        break;
                    // The waiting hint appears only after 1000 ms. If code 3, 301 or 702 arrives
                    // within that window, it cancels the hint, because both use delayHandler.
                    case 300:
                        // 显示等待提示
                        showStatusHint(R.string.taolive_live_status_waiting, 1000);
                        break;
                    case 301:
                        hideStatusHint();
                        hideErrorView();
                        break;
                    case 701:
                        // Only in video mode. Removing the pending hide first keeps a single
                        // timer, so the controller stays visible for 4000 ms after the most recent
                        // 701.
                        if (playMode == MODE_VIDEO) {
                            mainHandler.removeCallbacks(hideControllerTask);
                            // getPlayerController creates the controller here if it does not exist
                            // yet, bound to the current player and controllerParent.
                            getPlayerController().setDefaultControllerHolder();
                            getPlayerController().showController();
                            // 自动隐藏控制栏
                            mainHandler.postDelayed(hideControllerTask, CONTROLLER_HIDE_DELAY);
                        }
                        break;
                    case 702:
                        hideStatusHint();
                        hideErrorView();
                        break;
                    default:
                        break;
                }
                // Every code, handled or not, reports the info as consumed.
                return true;
            }
        };

        // 添加新的监听器
        VideoViewManager.getInstance().addVideoStatusListener(videoStatusListener);
    }
    /**
     * Keeps the exact instance registered with the manager so that destroy can remove it.
     */
    public VideoViewManager.IOnVideoStatusListener videoStatusListener;

    /**
     * 销毁：清理延迟任务、权限检查、控制器、监听器与视图
     *
     * @param releasePlayer 是否释放播放器
     */
    public void destroy(boolean releasePlayer) {
        // Afterwards delayHandler is null, so showStatusHint, hideStatusHint and the permission
        // retry in tryPlay all become no-ops for this frame.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
        // The permission state is reset even when no check was running.
        stopPermissionCheck();
        mainHandler.removeCallbacksAndMessages(null);
        // With releasePlayer false the player is not released, but its view is still detached from
        // videoContainer below. The manager release that follows runs in both cases.
        if (mediaPlayCenter != null && releasePlayer) {
            mediaPlayCenter.release();
        }
        VideoViewManager.getInstance().release();
        if (playerController != null) {
            playerController.removeControllerView();
            playerController.destroy();
            playerController = null;
        }
        // The listener is unregistered before the views are cleared. Otherwise late status
        // callbacks would keep toggling hint, error and end views on a detached layout.
        if (videoStatusListener != null) {
            VideoViewManager.getInstance().removeVideoStatusListener(videoStatusListener);
            videoStatusListener = null;
        }
        if (videoContainer != null) {
            videoContainer.removeAllViews();
        }
        if (interactContainer != null) {
            interactContainer.removeAllViews();
        }
        // Children are removed first, then the content layout is detached from its parent, so
        // nothing from this frame stays in the hierarchy.
        if (videoContentLayout != null) {
            videoContentLayout.removeAllViews();
            ViewGroup parent = (ViewGroup) videoContentLayout.getParent();
            if (parent != null) {
                parent.removeView(videoContentLayout);
            }
        }
    }

    /**
     * 停止/暂停播放并标记待恢复，同时解除播放锁定
     */
    public void markResumeAndUnlock(String url) {
        // Clears the lock that makes tryPlay pause instead of starting floating playback.
        markResumeIfPlaying(url, true);
        playLocked = false;
    }

    /**
     * 处理停止播放/暂停播放请求
     * */
    public void markResumeIfPlaying(String url, boolean forceShowFloatWindow) {
        // Modes other than live and video, outside timeshift status, fall here. Only replay is
        // paused, and mode -1 or timeshift mode leave the player untouched.
        if (!isPlayMode(MODE_LIVE) && !isPlayMode(MODE_VIDEO) &&
                VideoViewManager.getInstance().getVideoStatus() != VideoStatus.VIDEO_TIMESHIFT_STATUS) {
            if (isPlayMode(MODE_REPLAY) && stopOrPausePlayer()) {
                pendingResume = true;
            }
        } else if ((!VideoViewManager.getInstance().isFloatingWindowShown() ||
                VideoViewManager.getInstance().isBackgroundPaused()) && stopOrPausePlayer()) {
            // For live, video or timeshift status, the player is stopped or paused only when no
            // floating window shows or the manager reports a background pause. A running floating
            // window keeps playing, and pendingResume is left unchanged.
            pendingResume = true;
        }
    }

    /**
     * 设置播放锁定状态
     *
     * @param locked 是否锁定播放
     */
    public void setPlayLocked(boolean locked) {
        // While locked, tryPlay skips floating playback and stops or pauses the player instead.
        playLocked = locked;
    }

    /**
     * 停止权限检查
     *
     * <p>清除权限检查状态和相关广播通知。</p>
     */
    public final void stopPermissionCheck() {
        // The stop broadcast goes through LocalBroadcastManager, so only in-process receivers see
        // it, and it is sent only while a check is in progress.
        if (PermissonUtils.isChecking()) {
            Intent stopIntent = new Intent("com.taobao.taolive.sdk.permission.stop");
            LocalBroadcastManager.getInstance(context).sendBroadcast(stopIntent);
        }
        // 不管系统的权限状态如何，这里的权限检测需要做一下重置
        PermissonUtils.reset();
    }

    /**
     * 启动悬浮窗播放
     *
     * <p>尝试显示悬浮窗口：
     * <ul>
     *   <li>成功则移除播放器控制栏</li>
     *   <li>失败则停止或暂停播放器并标记待恢复</li>
     *   <li>最后执行回调</li>
     * </ul>
     * </p>
     *
     * @param url 视频播放地址
     * @param hasFloatWindow 透传给悬浮窗的开关
     * @param callback 处理完成后的回调
     */
    public final void startPlayInternal(String url, boolean hasFloatWindow, Runnable callback) {
        // 直播模式为 0，其他模式为 1
        int bizType = !isPlayMode(MODE_LIVE) ? 1 : 0;

        // If the floating window cannot be shown, the code falls back to stopping or pausing and
        // still runs the callback. Either way the callback runs exactly once per call.
        if (!VideoViewManager.getInstance().showFloatingWindow(context, url, bizType, hasFloatWindow)) {
            if (stopOrPausePlayer()) {
                pendingResume = true;
            }
            if (callback != null) {
                callback.run();
            }
            return;
        }
        // 移除视频播放控制
        if (playerController != null) {
            // Playback now lives in the floating window, so the page controller is removed.
            // resumePlayback adds it back after restoring.
            playerController.removeControllerView();
        }
        if (callback != null) {
            callback.run();
        }
    }

    /** 延迟申请悬浮窗权限后播放的任务 */
    private static class PermissionPlayTask implements Runnable {
        /**
         * The task holds the frame strongly until it runs, which can be up to 500 ms after tryPlay
         * posts it.
         */
        private VideoFrame frame;
        private String url;
        private boolean flag;
        private Runnable callback;

        PermissionPlayTask(VideoFrame frame, String url, boolean flag,
                              Runnable callback) {
            this.frame = frame;
            this.url = url;
            this.flag = flag;
            this.callback = callback;
        }

        @Override
        public void run() {
            // The request answers asynchronously through PermissionCheckCallback, which routes
            // back to the same frame.
            PermissonUtils.requestOverlayPermission(frame.context, new PermissionCheckCallback(this));
        }

        /** 权限检查回调 */
        private static class PermissionCheckCallback implements PermissonUtils.IPermissonCheckListener {
            private final PermissionPlayTask playTask;

            PermissionCheckCallback(PermissionPlayTask task) {
                playTask = task;
            }

            /**
             * On a grant, the task continues through startPlayInternal, which can still fail and
             * fall back to stopping or pausing.
             */
            @Override
            public void onGranted() {
                // 权限已授予，启动播放
                playTask.frame.startPlayInternal(playTask.url, playTask.flag, playTask.callback);
            }

            /**
             * On a denial, the code takes the same fallback as a failed floating window: stop or
             * pause, mark for resume, then run the callback.
             */
            @Override
            public void onDenied() {
                // 权限被拒绝，停止播放
                if (playTask.frame.stopOrPausePlayer()) {
                    playTask.frame.pendingResume = true;
                }
                if (playTask.callback != null) {
                    playTask.callback.run();
                }
            }
        }
    }

    /**
     * 尝试播放
     *
     * <p>根据当前条件决定是否启动悬浮窗播放：
     * <ul>
     *   <li>仅对 LIVE、VIDEO 模式或时移状态生效</li>
     *   <li>且满足所有播放条件（无悬浮窗、未锁定、未结束、无错误页、无状态栏等）</li>
     *   <li>则启动悬浮窗播放（需要时先检查悬浮窗权限）</li>
     *   <li>否则停止或暂停播放器并标记待恢复</li>
     * </ul>
     * </p>
     *
     * @param url 视频播放地址
     * @param flag 透传给悬浮窗的开关
     * @param callback 处理完成后的回调
     */
    public void tryPlay(String url, boolean flag, final Runnable callback) {
        // Floating playback is considered only for live or video mode, or while the manager is in
        // timeshift status. Any other mode goes to the replay branch or does nothing.
        if (isPlayMode(MODE_LIVE) || isPlayMode(MODE_VIDEO) ||
                VideoViewManager.getInstance().getVideoStatus() == VideoStatus.VIDEO_TIMESHIFT_STATUS) {
            // 检查错误页是否可见
            boolean errorVisible = errorView != null && errorView.getVisibility() == View.VISIBLE;
            // 检查状态栏是否可见
            boolean statusVisible = statusBarView != null && statusBarView.getVisibility() == View.VISIBLE;
            // Every condition must hold, and h.e() must return true. For example, a visible error
            // page makes the check fail, and the player is only stopped or paused.
            if (!VideoViewManager.getInstance().isFloatingWindowShown() && !playLocked &&
                    !endReached && !errorVisible && !statusVisible && h.e()) {
                // 检查后台暂停状态
                if (VideoViewManager.getInstance().isBackgroundPaused()) {
                    // A background pause takes priority: the player is stopped or paused without
                    // trying a floating window.
                    if (stopOrPausePlayer()) {
                        pendingResume = true;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 7.0 以上的版本需要判断悬浮窗权限
                    if (Settings.canDrawOverlays(context)) {
                        // Overlay permission is already granted, so the code starts immediately.
                        startPlayInternal(url, flag, callback);
                    } else {
                        // 延迟重试
                        if (delayHandler != null) {
                            // The task is posted on the handler that also carries status hints.
                            // hideStatusHint and showStatusHint clear all its messages, which
                            // drops this task. After destroy the handler is null, and neither the
                            // task nor the callback runs.
                            delayHandler.postDelayed(new PermissionPlayTask(this, url, flag, callback), 500);
                        }
                    }
                } else {
                    startPlayInternal(url, flag, callback);
                }
            } else if (stopOrPausePlayer()) {
                // When the floating conditions fail, the callback is not run on this path.
                pendingResume = true;
            }
        } else if (isPlayMode(MODE_REPLAY)) {
            // Replay only pauses and does not run the callback. Modes that match no branch do
            // nothing at all.
            if (stopOrPausePlayer()) {
                pendingResume = true;
            }
        }
    }

    /**
     * 停止或暂停播放器
     *
     * @return 是否成功停止或暂停
     */
    public boolean stopOrPausePlayer() {
        // Without a player it returns false, and callers then leave pendingResume unset.
        if (mediaPlayCenter != null) {
            // LIVE模式直接停止播放，其他模式暂停播放
            if (playMode == MODE_LIVE) {
                // Live is released, so a later resume needs setup, which resumeFromPosition's
                // non-seek branch performs. Other modes pause and keep their position.
                mediaPlayCenter.release();
            } else {
                mediaPlayCenter.pause();
            }
            // Returns true whenever a player exists, even if it was already stopped.
            return true;
        }
        return false;
    }

    /**
     * 显示错误视图
     *
     * @param anchorLeave true 表示显示主播离开提示并隐藏重试按钮
     * @param reason 错误原因（播放器 what 码或业务码）
     */
    public void showErrorView(boolean anchorLeave, int reason) {
        // Built on first display, so initView must have run. The listeners and bringToFront are
        // applied only this once.
        if (errorView == null) {
            errorView = videoContentLayout.findViewById(R.id.taolive_video_error);
            // 初始化错误页面关闭图标
            errorCloseIcon = errorView.findViewById(R.id.ic_close);
            retryButton = errorView.findViewById(R.id.retry_btn);
            errorHintText = errorView.findViewById(R.id.taolive_video_error_hint);
            // 防止错误页透传点击事件
            errorView.setOnTouchListener(new View.OnTouchListener() {
                // Consuming every touch keeps taps on the error page from reaching rootView's tap
                // detection and the views beneath it.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 拦截事件，防止透传到下层View
                    return true;
                }
            });
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry only shows the waiting hint and hides the page; it does not restart
                    // the player here. retryPending makes the next showErrorView skip refreshing
                    // the text.
                    if (mediaPlayCenter != null) {
                        showStatusHint(R.string.taolive_live_status_waiting, 0);
                        hideErrorView();
                        retryPending = true;
                    }
                }
            });
            // 设置关闭图标点击事件
            errorCloseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (errorClickListener != null) {
                        errorClickListener.onClick();
                    }
                }
            });
            // bringToFront is applied only at creation, so views added to the parent later can
            // still cover the error page.
            errorView.bringToFront();
        }
        // Example: tap retry, and retryPending becomes true. If playback fails again, this call
        // clears the flag and shows the page with its previous text and image state unchanged.
        if (retryPending) {
            retryPending = false;
        } else {
            // The image area is visible only when setTipView has placed a child in it.
            errorImageLayout.setVisibility(errorImageLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            retryButton.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
            if (!anchorLeave) {
                String tip = null;
                // 根据错误码显示不同的提示文本（-103 为网络错误）
                if (reason == -103) {
                    // -103 selects the network text. Any other reason, including positive player
                    // codes, selects the generic text.
                    tip = context.getString(R.string.taolive_anchor_network_error);
                } else {
                    String tipText = context.getString(R.string.taolive_video_error);
                    tip = String.format(tipText);
                }
                errorHintText.setText(tip);
            } else {
                // 主播离开时不需要展示重新播放的按钮
                retryButton.setVisibility(View.GONE);
                // Anchor leave uses its own text, and the retry button is hidden so that it cannot
                // be tapped.
                String text = context.getString(R.string.lazlive_live_anchor_leave_hint);
                errorHintText.setText(text);
            }
        }

        // The page is shown and the listener notified on every call, including repeated calls
        // while it is already visible.
        errorView.setVisibility(View.VISIBLE);
        if (errorListener != null) {
            errorListener.onShowError();
        }
    }
    /**
     * Unlike the three-argument overload, this leaves playMode, scenario and manager status
     * untouched and always passes transH265 as true.
     */
    public void startPlayback(final String url, final boolean useArtp, boolean showHevcCode) {
        playWithOptions(url, useArtp, showHevcCode, -1, true);
    }

    public void startPlayback(String optionsJson, final String url, String type) {
        // An empty url or a missing player returns before playMode or the manager status change.
        if(TextUtils.isEmpty(url)){
            return;
        }
        if(mediaPlayCenter == null){
            return;
        }
        // Only the exact string "video" selects video mode. Any other type, including null,
        // selects live.
        if(VIDEO_TYPE.equals(type)){
            playMode = MODE_VIDEO;
            // The status is set on the shared manager, which tryPlay, markResumeIfPlaying and
            // onError then read.
            VideoViewManager.getInstance().setVideoStatus(VideoStatus.VIDEO_HEIGHLIGHT_STATUS);

            mediaPlayCenter.setScenarioType(SCENARIO_VIDEO);
            mediaPlayCenter.setPlayerType(3);
            mediaPlayCenter.setMediaType(MediaType.VIDEO);
            mediaPlayCenter.setNeedPlayControlView(false);

            mediaPlayCenter.hideController();
        }else {
            playMode = MODE_LIVE;
            VideoViewManager.getInstance().setVideoStatus(VideoStatus.VIDEO_NORMAL_STATUS);

            mediaPlayCenter.setScenarioType(SCENARIO_LIVE);
            mediaPlayCenter.setPlayerType(3);
            // 直播需要设置 MediaType.LIVE
            mediaPlayCenter.setMediaType(MediaType.LIVE);
            mediaPlayCenter.setNeedPlayControlView(false);

            mediaPlayCenter.hideController();

            // Switching to live destroys the controller only when it is visible. A hidden one
            // stays and is reused by getPlayerController.
            if(playerController != null && playerController.isVisible()){
                playerController.removeControllerView();
                playerController.destroy();
                playerController = null;
            }
        }
        // Only the "useArtp" key is read. Example: {"useArtp":true} gives true, while an empty or
        // null string skips parsing and keeps false.
        boolean useArtp = false;
        JSONObject options = null;
        if(!TextUtils.isEmpty(optionsJson)){
            options = JSON.parseObject(optionsJson);
            if(options != null && options.containsKey("useArtp")){
                useArtp = options.getBoolean("useArtp");
            }
        }
        // The parsed options are passed on but not read there. In video mode, startPlayerWithUrl
        // creates the controller before start.
        startPlayerWithUrl(options, url, useArtp);
    }

    /**
     * 按点播或直播配置重新播放指定地址
     *
     * @param options 配置选项（未使用）
     * @param url 视频播放地址，为 null 时不处理
     * @param isVideo true 为点播，false 为直播
     */
    public void playMediaUrl(JSONObject options, String url, boolean isVideo) {
        if (mediaPlayCenter == null) {
            return;
        }
        // Only null is skipped; an empty string still releases and restarts the player. Unlike
        // startPlayback, playMode and the manager status are not changed.
        if (url != null) {
            mediaPlayCenter.release();
            if (isVideo) {
                mediaPlayCenter.setMediaUrl(url);
                mediaPlayCenter.setScenarioType(SCENARIO_VIDEO);
                mediaPlayCenter.setPlayerType(3);
                mediaPlayCenter.setMediaType(MediaType.VIDEO);
            } else {
                mediaPlayCenter.setMediaUrl(url);
                mediaPlayCenter.setScenarioType(SCENARIO_LIVE);
                mediaPlayCenter.setPlayerType(3);
                mediaPlayCenter.setMediaType(MediaType.LIVE);
            }
            mediaPlayCenter.setup();
            mediaPlayCenter.start();
        }
    }

    /**
     * 使用指定 URL 启动播放器
     *
     * @param options 配置选项（未使用）
     * @param url 视频播放地址
     * @param useArtp 是否使用 artp
     */
    public final void startPlayerWithUrl(JSONObject options, final String url, boolean useArtp) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mediaPlayCenter == null) {
            return;
        }

        // The player is released first, and the ARTP flag and URL are set before setup so that
        // setup uses them.
        mediaPlayCenter.release();
        mediaPlayCenter.setUseArtp(useArtp);
        mediaPlayCenter.setMediaUrl(url);
        mediaPlayCenter.setup();

        // 点播模式创建播放控制器
        if (playMode == MODE_VIDEO) {
            // The controller exists before start, so it is in place once playback begins.
            getPlayerController();
        }

        mediaPlayCenter.start();
    }

    public void playWithOptions(final String url, final boolean useArtp, boolean showHevcCode,
                               int playerBizType, boolean transH265) {
        if (mediaPlayCenter == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The same release, setup, start order applies, without touching the scenario. Whatever
        // scenario the mode methods set earlier stays in effect.
        mediaPlayCenter.release();
        mediaPlayCenter.setUseArtp(useArtp);
        mediaPlayCenter.setTransH265(transH265);
        mediaPlayCenter.setMediaUrl(url);
        mediaPlayCenter.setup();
        mediaPlayCenter.start();
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        // The flag is set before release so that resumePlayback does not restart playback. Because
        // the player is released, any later start needs setup.
        pausedByUser = true;
        if (mediaPlayCenter != null) {
            mediaPlayCenter.release();
        }
        // The error page is hidden directly, without notifying errorListener, unlike
        // hideErrorView.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * 恢复播放
     */
    public void resumePlayback() {
        // 悬浮窗正在显示时，将播放器恢复到原页面
        if (VideoViewManager.getInstance().isFloatingWindowShown() && h.e()) {
            // The restore call is told whether the user had not paused, and the page controller is
            // re-added once the player is back.
            VideoViewManager.getInstance().restoreToParent(context, !pausedByUser);
            if (playerController != null) {
                playerController.addControllerView();
            }
        } else {
            // 检查是否有待恢复的播放请求
            if (pendingResume || VideoViewManager.getInstance().isStartPlayRequested()) {
                // 如果没有暂停标志，则恢复播放
                if (!pausedByUser) {
                    // Both resume markers are cleared even when the user paused, so a user pause
                    // discards the pending resume.
                    resumeFromPosition();
                }
                pendingResume = false;
                VideoViewManager.getInstance().resetStartPlayRequested();
            }
        }

        // 重置暂停标志
        pausedByUser = false;
    }

    /**
     * 从保存的位置恢复播放
     */
    public void resumeFromPosition() {
        if (mediaPlayCenter != null) {
            // 对于点播视频，需要 seek 到保存的位置
            if (isPlayMode(MODE_VIDEO) && savedPosition > 0) {
                // The seek path skips setup, so it relies on the player being paused rather than
                // released. Example: savedPosition 0 in video mode, or any live mode, takes the
                // setup and start branch instead.
                mediaPlayCenter.seekTo((int) savedPosition);
                mediaPlayCenter.start();
            } else {
                // 其他情况直接重新播放
                mediaPlayCenter.setup();
                mediaPlayCenter.start();
            }
        }
    }

    /**
     * 重新开始播放
     */
    public void restartPlayback() {
        if (mediaPlayCenter == null) {
            return;
        }
        // A full cycle with the current URL and settings, so playback starts over rather than
        // continuing.
        mediaPlayCenter.release();
        mediaPlayCenter.setup();
        mediaPlayCenter.start();
    }

    /**
     * 保存播放位置（用于恢复播放）
     */
    public void savePosition() {
        if (isPlayMode(MODE_VIDEO)) {
            // There is no null check, so call this only after initView. The long value is cast to
            // int when resumeFromPosition seeks.
            savedPosition = mediaPlayCenter.getCurrentPosition();
        }
    }

    /**
     * 设置封面图像
     *
     * @param drawable 封面图像资源
     * @param needFitScreen 是否需要适配屏幕
     */
    public void setCoverImage(Drawable drawable, boolean needFitScreen) {
        if (mediaPlayCenter != null && drawable != null) {
            // A null drawable is ignored, and the previous cover stays.
            mediaPlayCenter.setCoverImg(drawable, needFitScreen);
        }
    }

    /**
     * 设置账号标识符
     *
     * @param startTime 未使用
     * @param originStartTime 传给播放器的账号标识
     */
    public void setAccountIdentifier(String startTime, String originStartTime) {
        if (mediaPlayCenter != null) {
            mediaPlayCenter.setAccountId( originStartTime);
        }
    }

    /**
     *设置静音状态
     */
    public void setMuted(boolean isMuted) {
        if (mediaPlayCenter != null) {
            mediaPlayCenter.setMute(isMuted);
        }
    }

    // ==================== 插件方法 ====================

    /**
     * 设置连麦状态（透传给 VideoViewManager）
     *
     * @param enabled 状态开关
     */
    public void setControllerEnabled(boolean enabled) {
        VideoViewManager.getInstance().setLinkLiveState(enabled);
    }

    /**
     * 设置画面比例
     *
     * @param ratio 宽高比枚举
     */
    public void setAspectRatio(MediaAspectRatio ratio) {
        VideoViewManager.getInstance().setAspectRatio(ratio);
    }

    /**
     * 设置视频副标题（空实现）
     *
     * @param title 视频副标题文本
     */
    public void setSubtitle(String title) {
    }

    /**
     * 设置视频标题（空实现）
     *
     * @param title 视频标题文本
     */
    public void setTitle(String title) {
    }

    // ==================== 辅助方法 ====================

    /**
     * 应用状态栏内边距
     *
     * <p>沉浸式模式下，调整视频内容的顶部内边距，避免被状态栏遮挡。</p>
     */
    public void applyStatusBarPadding() {
        // 沉浸式模式下，调整视频内容的顶部内边距，避免被状态栏遮挡
        int topInset = context.getResources().getDimensionPixelSize(
                R.dimen.common_fit_system_status_bar_size);
        // The error and end views are dereferenced without checks, so the inflated layout must
        // contain both ids.
        if (videoContentLayout != null) {
            // 调整错误页的内边距
            videoContentLayout.findViewById(R.id.taolive_video_error).setPadding(
                    0, topInset, 0, 0);
            // 调整结束页的内边距
            videoContentLayout.findViewById(R.id.end_layout).setPadding(
                    0, topInset, 0, 0);
        }
    }

    /**
     * 重置状态栏内边距
     *
     * <p>与 applyStatusBarPadding() 相对，用于在退出沉浸式模式时重置内边距。</p>
     */
    public void resetStatusPadding() {
        // Reverts applyStatusBarPadding and has the same requirement that both views exist in the
        // layout.
        if (videoContentLayout != null) {
            videoContentLayout.findViewById(R.id.taolive_video_error).setPadding(
                    0, 0, 0, 0);
            videoContentLayout.findViewById(R.id.end_layout).setPadding(
                    0, 0, 0, 0);
        }
    }

    /**
     * 显示屏幕旋转按钮
     *
     * <p>在播放器视图右下角显示屏幕旋转按钮，用于切换纵横屏。</p>
     */
    public void showOrientationButton() {
        // 创建旋转按钮（按需创建）
        if (orientationButton == null) {
            // The button is built once and reused until removeOrientationButton sets the field to
            // null.
            orientationButton = new ImageView(context);
            orientationButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            orientationButton.setImageResource(R.drawable.ic_lazlive_landscape_orientation);
            orientationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (orientationListener != null) {
                        orientationListener.onOrientationButtonClicked();
                    }
                }
            });
        }

        // The button is detached first so that adding it again does not throw
        // IllegalStateException.
        if (orientationButton.getParent() != null) {
            ((ViewGroup) orientationButton.getParent()).removeView(orientationButton);
        }

        // mediaPlayCenter must be non-null, or this throws before any check.
        View playerView = mediaPlayCenter.getView();
        if (playerView != null) {
            int videoRight = playerView.getRight();
            int videoBottom = playerView.getBottom();

            // 按钮尺寸 40dp 转换为像素
            int buttonSize = d.a(context, 40.0F);
            final int size = buttonSize;

            FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(
                    size, size);
            buttonLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            // Example: if the player's right edge is 1080, its bottom is 608 and size comes to 120
            // pixels, the margins are 960 and 488, which puts the button in the bottom-right
            // corner.
            buttonLayoutParams.leftMargin = videoRight - size;
            buttonLayoutParams.topMargin = videoBottom - size;

            // The button goes inside the player view itself, so that view must be a ViewGroup or
            // the cast throws ClassCastException.
            ViewGroup container = (ViewGroup) mediaPlayCenter.getView();
            container.addView(orientationButton, buttonLayoutParams);

            // 监听视频区域布局变化，动态调整旋转按钮位置
            playerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                          int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Each call adds another layout listener. Every listener keeps repositioning
                    // the button while it exists and unregisters itself at the first layout after
                    // the field becomes null.
                    if (orientationButton != null) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) orientationButton.getLayoutParams();
                        layoutParams.leftMargin = right - size;
                        layoutParams.topMargin = bottom - size;
                        orientationButton.requestLayout();
                    } else {
                        // 按钮已移除，注销监听器
                        view.removeOnLayoutChangeListener(this);
                    }
                }
            });
        }
    }

    /**
     * 移除屏幕旋转按钮
     */
    public void removeOrientationButton() {
        if (orientationButton != null) {
            // Requires the player. Setting the field to null is what lets the layout listeners
            // remove themselves.
            ViewGroup viewGroup = (ViewGroup) mediaPlayCenter.getView();
            viewGroup.removeView(orientationButton);
            orientationButton = null;
        }
    }

    /**
     * 显示结束页
     *
     */
    public void showEndLayout() {
        // 懒加载结束页面和按钮（首次调用时）
        if (endLayout == null) {
            // The end page and its buttons are looked up and wired only on first display.
            endLayout = videoContentLayout.findViewById(R.id.end_layout);
            // Consuming all touches stops taps on the end page from reaching rootView and the
            // video below.
            endLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 拦截事件，防止透传到下层View
                    return true;
                }
            });
            // 初始化"观看更多"按钮
            watchMoreButton = videoContentLayout.findViewById(R.id.watch_more_btn);
            watchMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (endListener != null) {
                        endListener.onWatchMoreClick();
                    }
                }
            });
            // 初始化结束页close按钮
            endCloseIcon = videoContentLayout.findViewById(R.id.end_ic_close);
            endCloseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (endListener != null) {
                        endListener.onCloseClick();
                    }
                }
            });
            // 将结束页置于最上层
            endLayout.bringToFront();
        }
        // 显示结束页
        endLayout.setVisibility(View.VISIBLE);
        // 通知监听器显示结束页事件
        if (endListener != null) {
            // The listener is notified on every call, even when the page was already visible.
            endListener.onShowEnd();
        }
    }

    /**
     * 进入时移状态
     *
     * @param state 播放状态
     */
    public void startTimeShift(int state) {
        // The manager switches to timeshift status before the player is configured, so onError
        // ignores errors from this point on.
        this.playbackState = state;
        VideoViewManager.getInstance().setVideoStatus(VideoStatus.VIDEO_TIMESHIFT_STATUS);
        if (mediaPlayCenter != null && mediaPlayCenter.getView() != null) {
            mediaPlayCenter.getView().setVisibility(View.VISIBLE);
            mediaPlayCenter.setScenarioType(SCENARIO_VIDEO);
            mediaPlayCenter.setPlayerType(3);
            // The property id and value are passed to the player unchanged.
            mediaPlayCenter.setPropertyLong(20132, 1L);
        }
    }

    /**
     * 设置播放器属性并切换播放场景
     *
     * @param scenarioType 属性 20133 的值
     * @param timeMode 属性 20134 的值
     * @param playStartTime 属性 20135 的值
     */
    public void applyPlaybackProperties(int scenarioType, int timeMode, int playStartTime) {
        // Unlike startTimeShift, this ends with normal status. switchPlayMode(MODE_TIMESHIFT)
        // treats that status as the cue to release and hide the player.
        if (mediaPlayCenter != null && mediaPlayCenter.getView() != null) {
            mediaPlayCenter.getView().setVisibility(View.VISIBLE);
            mediaPlayCenter.setScenarioType(SCENARIO_TIMESHIFT);
            mediaPlayCenter.setPlayerType(1);
            // 设置播放器自定义属性
            mediaPlayCenter.setPropertyLong(20133, scenarioType);
            mediaPlayCenter.setPropertyLong(20134, timeMode);
            mediaPlayCenter.setPropertyLong(20135, playStartTime);
        }
        // 设置视频状态为正常状态
        VideoViewManager.getInstance().setVideoStatus(VideoStatus.VIDEO_NORMAL_STATUS);
    }

    /**
     * 应用直播模式
     */
    public final void applyLiveMode() {
        // The status is reset to normal even when there is no player to configure.
        if (mediaPlayCenter != null && mediaPlayCenter.getView() != null) {
            mediaPlayCenter.getView().setVisibility(View.VISIBLE);
            // 设置直播场景
            mediaPlayCenter.setScenarioType(SCENARIO_LIVE);
            mediaPlayCenter.setPlayerType(3);
        }
        // 设置视频状态为正常状态
        VideoViewManager.getInstance().setVideoStatus(VideoStatus.VIDEO_NORMAL_STATUS);
    }

    /**
     * 应用高亮模式（点播模式）
     */
    public final void applyHighlightMode() {
        // Highlight and record modes configure the player identically; only the mode that selects
        // them differs.
        if (mediaPlayCenter != null && mediaPlayCenter.getView() != null) {
            mediaPlayCenter.getView().setVisibility(View.VISIBLE);
            // 设置点播场景
            mediaPlayCenter.setScenarioType(SCENARIO_VIDEO);
            mediaPlayCenter.setPlayerType(3);
        }
        // 设置视频状态为正常状态
        VideoViewManager.getInstance().setVideoStatus(VideoStatus.VIDEO_NORMAL_STATUS);
    }

    /**
     * 应用回放模式
     */
    public final void applyRecordMode() {
        if (mediaPlayCenter != null && mediaPlayCenter.getView() != null) {
            mediaPlayCenter.getView().setVisibility(View.VISIBLE);
            // 设置点播场景
            mediaPlayCenter.setScenarioType(SCENARIO_VIDEO);
            mediaPlayCenter.setPlayerType(3);
        }
        // 设置视频状态为正常状态
        VideoViewManager.getInstance().setVideoStatus(VideoStatus.VIDEO_NORMAL_STATUS);
    }

    /**
     * 切换播放模式
     *
     * @param mode 播放模式
     */
    public void switchPlayMode(int mode) {
        // The mode is stored first so that the isPlayMode checks below see the new value.
        this.playMode = mode;
        // Example: after applyPlaybackProperties (normal status), switchPlayMode(1) releases and
        // hides the player. After startTimeShift (timeshift status), the same call changes
        // nothing.
        if (isPlayMode(MODE_TIMESHIFT)
                && VideoViewManager.getInstance().getVideoStatus() == VideoStatus.VIDEO_NORMAL_STATUS) {
            if (mediaPlayCenter != null && mediaPlayCenter.getView() != null) {
                mediaPlayCenter.release();
                mediaPlayCenter.getView().setVisibility(View.GONE);
            }
            hideStatusHint();
            hideErrorView();
        } else if (isPlayMode(MODE_VIDEO)) {
            applyHighlightMode();
        } else if (isPlayMode(MODE_LIVE)) {
            applyLiveMode();
        } else if (isPlayMode(MODE_REPLAY)) {
            applyRecordMode();
        }
    }

    /**
     * 隐藏错误页面
     */
    public final void hideErrorView() {
        // errorListener is notified even when the error view was never created or is already
        // hidden.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (errorListener != null) {
            errorListener.onHideError();
        }
    }

    /**
     * 隐藏结束页
     *
     * <p>隐藏播放完成页面。</p>
     */
    public void hideEndLayout() {
        // 隐藏结束页
        if (endLayout != null && endLayout.getVisibility() == View.VISIBLE) {
            // The listener is notified only when the page was actually visible, so repeated hides
            // do not repeat onHideEnd.
            endLayout.setVisibility(View.GONE);
            if (endListener != null) {
                endListener.onHideEnd();
            }
        }
    }

    /**
     * 隐藏状态提示
     *
     * <p>取消待显示的提示并隐藏状态栏。</p>
     */
    public final void hideStatusHint() {
        // Clearing every message cancels pending hints and a queued permission task. The hide is
        // posted rather than run at once, so it takes effect after the current callback returns.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler.post(new Runnable() {
                @Override
                public void run() {
                    // statusBarView is dereferenced without a check, so the post must not run
                    // before initView.
                    statusBarView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 显示状态提示（带延迟）
     *
     * <p>在延迟指定时间后显示状态提示和状态栏。</p>
     *
     * @param resId 文本资源 ID
     * @param delayMs 延迟时间（毫秒）
     */
    public final void showStatusHint(final int resId, int delayMs) {
        // Only the latest hint survives because earlier ones are cleared. A delay of 0 still shows
        // the hint asynchronously.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The hint text comes from the resource id captured when the hint was
                    // scheduled.
                    statusHintText.setText(resId);
                    statusBarView.setVisibility(View.VISIBLE);
                    // 通知监听器状态栏已显示
                    if (containerShowListener != null) {
                        containerShowListener.onShow();
                    }
                }
            }, delayMs);
        }
    }

    /**
     * 处理播放进度回调
     *
     * @param position 播放进度
     */
    @Override
    public void onPlayProgress(int position) {
        // 播放进度回调（空实现）
    }

    /**
     * 空实现
     */
    public void onAttach() {
    }

    // ==================== Getter 方法 ====================

    /**
     * 获取多媒体播放容器的视图
     *
     * @return 多媒体播放容器的视图对象
     */
    public View getPlayerView() {
        // Throws if called before initView, because mediaPlayCenter is still null.
        return mediaPlayCenter.getView();
    }

    /**
     * 获取背景图像视图
     *
     * @return 背景图像
     */
    public TUrlImageView getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * 获取根视图
     *
     * @return 根视图
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 获取播放器实例
     *
     * @return 播放器实例
     */
    public MediaPlayCenter getMediaPlayCenter() {
        return mediaPlayCenter;
    }

    /**
     * 获取互动组件容器
     *
     * @return 互动组件容器
     */
    public FrameLayout getInteractContainer() {
        return interactContainer;
    }

    /**
     * 检查当前是否处于指定播放模式
     *
     * @param mode 播放模式
     * @return true 表示处于该模式
     */
    public boolean isPlayMode(int mode) {
        // Compares raw ints. Because SCENARIO_* and MODE_* share the values 0 to 2, either set of
        // constants matches the same mode here.
        return playMode == mode;
    }

    /**
     * 切换播放器控制器的显示/隐藏状态
     *
     * <p>如果控制器当前可见，则隐藏；否则显示并启动自动隐藏任务。</p>
     */
    public void toggleController() {
        // 取消之前的隐藏任务，避免重复执行
        mainHandler.removeCallbacks(hideControllerTask);

        // With no controller, the call only cancels a pending hide. Showing the controller
        // restarts the 4000 ms timer from this tap.
        if (playerController != null) {
            if (playerController.isVisible()) {
                // 如果控制器可见，则隐藏
                playerController.hideController();
            } else {
                // 如果控制器不可见，则显示
                playerController.showController();
                // 启动自动隐藏任务
                mainHandler.postDelayed(hideControllerTask, CONTROLLER_HIDE_DELAY);
            }
        }
    }

}
