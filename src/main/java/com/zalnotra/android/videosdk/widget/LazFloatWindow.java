/*
 * Shows a small video player in an application panel window anchored to the top-right of the
 * screen. The window has a close button, plays or goes fullscreen on tap, and can optionally be
 * dragged. Callers fill a FloatWindowModel, get an instance from newInstance, then call
 * addFloatView, which attaches the layout and starts playback; removeFloatView detaches it and
 * releases the player. The window size is fixed at construction from the video's aspect, and one
 * WindowManager.LayoutParams object is reused for adding and for every drag update. The caller may
 * supply a controller before playback starts, otherwise a default one is created, and only that
 * default one is destroyed here.
 */
package com.zalnotra.android.videosdk.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zalnotra.android.videosdk.R;
import com.zalnotra.android.videosdk.controller.LazPlayerController;
import com.zalnotra.android.videosdk.params.LazVideoViewParams;
import com.zalnotra.android.videosdk.utils.UiUtils;

public class LazFloatWindow {
    // 定义浮动窗口布局
    private RelativeLayout mFloatLayout;
    /**
     * Shared by addView and every drag update. With right-top gravity, x and y are offsets from
     * the right and top screen edges.
     */
    private WindowManager.LayoutParams wmParams;
    private WindowManager mWindowManager;
    private Context mContext;
    private LazVideoView mVideoView;
    /**
     * Created by play() when no controller was supplied; owned and destroyed by this class.
     */
    private LazPlayerController mController = null;
    /**
     * Supplied through setPlayController. It takes precedence over mController for clicks and
     * onResume, and it is never destroyed here.
     */
    private LazPlayerController mExternalController = null;
    /**
     * Pixel size of the window, set by calculateWindowSize before init() copies it into the layout
     * params.
     */
    private int mViewWidth;
    private int mViewHeight;
    private FloatWindowModel mParams;
    /**
     * When set, replaces the default tap behaviour of the window.
     */
    private OnClickListener mListener;

    private LazFloatWindow(Context context, FloatWindowModel params) {
        mParams = params;
        mContext = context;
        // The size must be known before init(), which reads it into the layout params.
        calculateWindowSize(params.mVideoWidth, params.mVideoHeight);
        init();
    }

    /**
     * Picks a fixed box from the aspect only: square videos get 100dp by 100dp, landscape 144dp by
     * 81dp, and portrait 81dp by 144dp, each side plus the padding dimension twice. For example,
     * with 10px padding and 144dp converting to 288px, a landscape window is 308px wide. The
     * actual video dimensions never scale the result.
     */
    private void calculateWindowSize(int videoW, int videoH) {
        int paddingW = mContext.getResources().getDimensionPixelSize(R.dimen.float_window_padding);
        if (videoW == videoH) {
            mViewHeight = mViewWidth = paddingW * 2 + UiUtils.dpToPx(mContext, 100);
        } else if (videoW > videoH) {
            mViewWidth = paddingW * 2 + UiUtils.dpToPx(mContext, 144);
            mViewHeight = paddingW * 2 + UiUtils.dpToPx(mContext, 81);
        } else {
            mViewHeight = paddingW * 2 + UiUtils.dpToPx(mContext, 144);
            mViewWidth = paddingW * 2 + UiUtils.dpToPx(mContext, 81);
        }
    }

    private void init() {
        wmParams = new WindowManager.LayoutParams();
        // The panel window type set below attaches to an application window, and onResume casts
        // this same context to Activity, so an Activity context is expected.
        mWindowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // 设置window type
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // 设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // 调整悬浮窗显示的停靠位置为右上角
        wmParams.gravity = Gravity.RIGHT | Gravity.TOP;
        // 设置悬浮窗口长宽数据
        wmParams.width = mViewWidth;
        wmParams.height = mViewHeight;
        // The model's margins become the initial offsets from the right and top edges.
        wmParams.x = mParams.mRightMargin;
        wmParams.y = mParams.mTopMargin;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // 获取浮动窗口视图所在布局
        mFloatLayout = (RelativeLayout) inflater.inflate(
                R.layout.vs_float_window_player, null);

        FrameLayout viewHolder = mFloatLayout.findViewById(R.id.float_layout);
        // 创建视频播放视图
        mVideoView = new LazVideoView(mContext);
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        viewHolder.addView(mVideoView);
        // 关闭按钮
        mFloatLayout.findViewById(R.id.video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFloatView();
            }
        });
        // Raised above the video view so the close button stays drawn and tappable over the video.
        mFloatLayout.findViewById(R.id.video_close).bringToFront();
        mFloatLayout.findViewById(R.id.video_close).requestLayout();
        mFloatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 外部设置了点击监听时交由其处理，否则执行默认行为
                if (mListener != null) {
                    mListener.onClick(mFloatLayout);
                } else {
                    // An externally supplied controller wins over the default one, the same choice
                    // onResume makes.
                    LazPlayerController controller = mExternalController != null
                            ? mExternalController : mController;
                    // A tap on a player that is not playing only starts it; only a tap while
                    // playing switches to fullscreen.
                    if (!mVideoView.isPlaying()) {
                        mVideoView.start();
                        return;
                    }
                    if (!controller.isFullScreen()) {
                        // Wider than tall requests landscape fullscreen; square or taller requests
                        // portrait.
                        boolean isLand = mParams.mVideoWidth > mParams.mVideoHeight;
                        controller.toggleScreen(false, isLand);
                    }
                }
            }
        });
    }

    /**
     * Hands the model's token and business id to the video view, creates the default controller
     * only if none exists yet, then starts playback. Taps are disabled on that controller so that
     * the window's own click listener handles them.
     */
    private void play() {
        LazVideoViewParams params = new LazVideoViewParams();
        params.mToken = mParams.mToken;
        params.mBizId = mParams.mBizId;
        mVideoView.setVideoParams(params);
        if (mExternalController == null && mController == null) {
            mController = new LazPlayerController(mContext, mVideoView, !TextUtils.isEmpty(params.mToken));
            mController.enableTap(false);
            mController.setDefaultControllerHolder();
        }
        mVideoView.start();
    }

    /**
     * The view is attached before play() so that playback starts in a view that is already in a
     * window.
     */
    public void addFloatView() {
        // 显示悬浮窗
        mWindowManager.addView(mFloatLayout, wmParams);
        play();
    }

    /**
     * Dragging uses a touch listener that consumes every event, so a short tap has to be turned
     * back into a click by hand. Passing false removes the listener, and normal clicks apply
     * again.
     */
    public void enableDrag(boolean need) {
        // 设置监听浮动窗口的触摸移动
        if (need) {
            mFloatLayout.setClickable(true);
            mFloatLayout.setOnTouchListener(new View.OnTouchListener() {
                int lastX;
                int lastY;
                int paramX;
                int paramY;
                // Time of touch-down, used to tell a quick tap from a press or a drag.
                long startTime;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //记录下拖动开始时间
                            startTime = System.currentTimeMillis();
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            // The window offset is saved at touch-down, so each move is computed
                            // from the start of the gesture rather than added up step by step.
                            paramX = wmParams.x;
                            paramY = wmParams.y;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int dx = (int) event.getRawX() - lastX;
                            int dy = (int) event.getRawY() - lastY;
                            // x counts from the right edge, so it falls as the finger moves right.
                            // A 30px move right from x=40 gives x=10, which moves the window 30px
                            // right. y counts from the top and grows with the finger.
                            wmParams.x = paramX - dx;
                            wmParams.y = paramY + dy;
                            // 更新悬浮窗控件布局
                            mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                            break;
                        // A release within 5px of the down point on both axes and under 300ms
                        // counts as a tap and fires the layout's click listener; any other release
                        // just ends the drag.
                        case MotionEvent.ACTION_UP:
                            //只要是移动距离极小，就认为是单击的
                            if (Math.abs(event.getRawX() - lastX) < 5 && Math.abs(event.getRawY() - lastY) < 5) {
                                //移动距离极小(小于5个像素)
                                long endTime = System.currentTimeMillis();
                                //如果手指离开屏幕时，触摸移动事件小于某个值，则认为是单击事件
                                if ((endTime - startTime) < 300) {
                                    mFloatLayout.performClick();
                                }
                            }
                            break;
                    }
                    // Consuming the whole gesture is why the click has to be performed by hand
                    // above.
                    return true;
                }
            });
        } else {
            mFloatLayout.setOnTouchListener(null);
        }
    }

    /**
     * Hides the system bars again while the controller is in fullscreen, so that they stay hidden
     * when the screen resumes.
     */
    public void onResume() {
        // 全屏时隐藏状态栏和导航栏
        LazPlayerController controller = mExternalController != null
                ? mExternalController : mController;
        if (controller != null && controller.isFullScreen()) {
            Activity activity = (Activity) mContext;

            UiUtils.setSystemBarsVisibility(
                    activity.getWindow().getDecorView(), false);
        }
    }

    public void pause() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * Detaching, pausing and releasing run only while the layout is attached, so a second call
     * skips them; WindowManager.removeView throws for a view it does not hold.
     */
    public void removeFloatView() {
        //移除悬浮窗口
        if (mFloatLayout.getWindowToken() != null) {
            mWindowManager.removeView(mFloatLayout);
            mVideoView.pause();
            mVideoView.release();
        }

        // Only the controller created by play() is destroyed, and an external controller stays
        // with its owner. The field is cleared so that a later play() builds a new one.
        if (mController != null) {
            mController.destroy();
            mController = null;
        }

    }

    /**
     * Ignored once play() has created a default controller, so it must be called before
     * addFloatView to take effect.
     */
    public void setPlayController(LazPlayerController controller) {
        if (mController == null) {
            mExternalController = controller;
        }
    }

    public void start() {
        if (mVideoView != null) {
            mVideoView.start();
        }
    }

    public static LazFloatWindow newInstance(Context context, FloatWindowModel params) {
        return new LazFloatWindow(context, params);
    }

    public LazVideoView getVideoView() {
        return mVideoView;
    }

    /**
     * A window token is present only while the layout is attached to a window.
     */
    public boolean isShow() {
        return mFloatLayout != null && mFloatLayout.getWindowToken() != null;
    }

    /**
     * Filled by the caller. The margins are pixel offsets from the right and top edges. The video
     * dimensions are only compared with each other, to choose the window shape and the fullscreen
     * orientation.
     */
    public static class FloatWindowModel {
        public int mRightMargin;
        public int mTopMargin;
        public int mVideoWidth;
        public int mVideoHeight;
        public String mToken;
        public String mBizId;
    }

    /**
     * Replaces the default tap action and receives the root layout of the window.
     */
    public interface OnClickListener{
        void onClick(View view);
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }
}
