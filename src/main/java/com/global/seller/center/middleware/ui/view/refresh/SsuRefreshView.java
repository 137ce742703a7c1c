/*
 * Draws the pull-to-refresh header for a CoPullToRefreshView. It shows an icon that fades, scales
 * and rotates with the pull distance, a status label, a bouncing arrow, and a ripple text that can
 * show a result message after loading. The pull framework drives it through onPositionChange,
 * performRefresh, onRefreshComplete, performShowResult and resetView. performRefresh starts an
 * endless spin and locks the label through isRefreshing until onRefreshComplete. When resultInfo
 * is non-empty, performShowResult swaps the icon for the result text and resumes completeHandler
 * after RESULT_SHOW_TIME milliseconds.
 */
package com.global.seller.center.middleware.ui.view.refresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.microsoft.clarity.wd0.b;
import com.taobao.qui.cell.CeRippleTextView;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.concurrent.atomic.AtomicBoolean;

public class SsuRefreshView extends AbsSsuRefreshView {
    ImageView refreshImageView;
    ImageView firstArrow;
    Animation refreshAnimation;
    Animation transYAnimation;

    /**
     * 刷新结果展示时间
     */
    private long RESULT_SHOW_TIME = 600;
    /**
     * Set by performRefresh and cleared by onRefreshComplete; while it is true, setRefreshText
     * ignores new labels so the refreshing text stays in place.
     */
    private AtomicBoolean isRefreshing = new AtomicBoolean(false);
    CeRippleTextView resultTextView;
    String resultInfo;
    private int NORMAL_HEIGHT;
    private int RESULT_HEIGHT;
    private TextView refreshText;

    /**
     * Posted on the result view by performShowResult; resuming completeHandler lets completion
     * continue once the result has been visible for RESULT_SHOW_TIME ms, which is 600 ms unless
     * setResultDuration changed it.
     */
    private Runnable delayCompleteTask = new Runnable() {
        @Override
        public void run() {
            completeHandler.resume();
        }
    };

    public SsuRefreshView(Context context, CoPullToRefreshView pullToRefreshView) {
        super(context, pullToRefreshView);
        NORMAL_HEIGHT = b.a(context, 38);
        RESULT_HEIGHT = b.a(context, 38);
    }

    /**
     * Builds the arrow bounce once and reuses it: the arrow slides down by 10% of its own height
     * over 300 ms, then back, repeating until stopAnim clears it.
     */
    private void performArrowRefresh() {
        if (transYAnimation == null) {
            transYAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0.1f);
            transYAnimation.setRepeatCount(Animation.INFINITE);
            transYAnimation.setRepeatMode(Animation.REVERSE);
            transYAnimation.setFillAfter(true);
            transYAnimation.setDuration(300);

        }
        firstArrow.startAnimation(transYAnimation);
    }

    @Override
    public void initView() {
        // With a null parent, the layout root's own layout attributes are ignored and addView
        // gives it default params; the four views looked up below must exist in this layout.
        View view = LayoutInflater.from(getContext()).inflate(com.sc.lazada.R.layout.ssu_refersh, null);
        addView(view);
        refreshImageView = (ImageView) view.findViewById(com.sc.lazada.R.id.image_refresh);
        resultTextView = view.findViewById(com.sc.lazada.R.id.ripple_text);
        firstArrow = view.findViewById(com.sc.lazada.R.id.first_arrow);
        refreshText = view.findViewById(com.sc.lazada.R.id.refresh_text_view);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the spin and removes the pending result task, so completeHandler is not resumed
        // after the view has left the window.
        if (refreshAnimation != null) {
            refreshAnimation.cancel();
        }
        refreshImageView.clearAnimation();
        resultTextView.removeCallbacks(delayCompleteTask);
    }

    @Override
    public void onPositionChange(int isUnderTouch, PtrIndicator indicator) {
        // Pull progress is capped at 1, so past the threshold the icon stays fully opaque at full
        // size; at 50% pulled the alpha is 127 and the scale is 0.5.
        float pullHeight = Math.min(1, indicator.getCurrentPercent());
        refreshImageView.setAlpha((int) (pullHeight * 255));
        refreshImageView.setScaleX(pullHeight);
        refreshImageView.setScaleY(pullHeight);
        // integer division: rotation changes in whole dp steps
        float transYDis = indicator.getCurrentPosY() / b.a(getContext(), 1);
        // Rotation grows against the pull: when transYDis is 20 the icon is turned to -30 degrees.
        refreshImageView.setRotation(transYDis * -1.5f);
        invalidate();
    }

    @Override
    public void onRefreshComplete() {
        if (refreshAnimation != null) {
            refreshAnimation.cancel();
        }
        // Clearing the flag lets setRefreshText change the label again; with a result pending, the
        // icon is shown and the result text hidden.
        isRefreshing.set(false);
        if (needShowResult()) {
            refreshImageView.setVisibility(VISIBLE);
            resultTextView.setVisibility(GONE);
        }
    }

    @Override
    public void performRefresh() {
        isRefreshing.set(true);
        // The spin is created lazily and reused: one counter-clockwise turn around the icon centre
        // every 200 ms, linear so the speed stays even, repeating until cancelled.
        if (refreshAnimation == null) {
            refreshAnimation = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            refreshAnimation.setInterpolator(new LinearInterpolator());
            refreshAnimation.setRepeatCount(Animation.INFINITE);
            refreshAnimation.setFillAfter(true);
            refreshAnimation.setDuration(200);
        }
        refreshText.setText(getContext().getString(com.sc.lazada.R.string.ssu_refreshing));
        refreshImageView.startAnimation(refreshAnimation);
    }

    @Override
    public boolean performShowResult() {
        // Always returns true; completion goes on only when delayCompleteTask runs
        // RESULT_SHOW_TIME ms later.
        refreshImageView.setVisibility(GONE);
        resultTextView.setVisibility(VISIBLE);
        resultTextView.startRipple();
        resultTextView.setText(resultInfo);
        resultTextView.postDelayed(delayCompleteTask, RESULT_SHOW_TIME);

        return true;
    }

    @Override
    public void resetView() {
        // Clearing resultInfo makes needShowResult false until setResultInfo supplies a new
        // message, so a message is shown for one refresh only unless it is set again.
        resultInfo = null;
        refreshImageView.setVisibility(VISIBLE);
        resultTextView.setVisibility(GONE);
        if (refreshAnimation != null) {
            refreshAnimation.cancel();
        }
        refreshImageView.clearAnimation();
        refreshText.setText(getContext().getString(com.sc.lazada.R.string.ssu_pull_to_refresh));

    }

    public void setRefreshHeight(int height) {
        // Non-positive heights are ignored; only the icon's height changes, and its layout params
        // must be FrameLayout params for the cast to succeed.
        if (height > 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) refreshImageView.getLayoutParams();
            params.height = height;
            NORMAL_HEIGHT = height;
            refreshImageView.setLayoutParams(params);
        }
    }

    public void setRefreshText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Skipped during a refresh so the refreshing label set by performRefresh is not replaced.
        if (isRefreshing.get()) {
            return;
        }
        refreshText.setText(text);
    }

    @Override
    public boolean needShowResult() {
        return !TextUtils.isEmpty(resultInfo);
    }


    public void setRefreshDrawable(Drawable drawable) {
        if (drawable != null) {
            refreshImageView.setImageDrawable(drawable);
        }
    }


    public void setResultBgColor(int color) {
        resultTextView.setRippleColor(color);
    }

    public void setResultDuration(int duration) {
        // Non-positive durations keep the previous delay, which starts at 600 ms.
        if (duration > 0) {
            RESULT_SHOW_TIME = duration;
        }
    }

    public void setResultHeight(int height) {
        if (height > 0) {
            RESULT_HEIGHT = height;
        }
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public void setResultTextColor(int textColor) {
        resultTextView.setTextColor(textColor);
    }

    public void setResultTextSize(float textSize) {
        // The size is taken in pixels, not scaled units.
        resultTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void startAnim() {
        performArrowRefresh();
    }

    public void stopAnim() {
        firstArrow.clearAnimation();
    }
}
