/*
 * Draws the pull-to-refresh background: an image plus five pulse points and five labelled texts,
 * with all ten animations driven together. The public start, stop, pause and resume calls update
 * mAnimState and forward to the child views only while the view is attached; when it is detached
 * they only record the state. Attaching replays the recorded state, and detaching ends all child
 * animations without changing that state. A view that is re-attached while started therefore
 * restarts its animations from the beginning.
 */
package com.global.seller.center.home.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.global.seller.center.home.HomeResources;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.request.SchemeInfo;

public class SsuHomeRefreshBgView extends RelativeLayout {

    private SsuRefreshPoint point1;
    private SsuRefreshPoint point2;
    private SsuRefreshPoint point3;
    private SsuRefreshPoint point4;
    private SsuRefreshPoint point5;
    private SsuRefreshText text1;
    private SsuRefreshText text2;
    private SsuRefreshText text3;
    private SsuRefreshText text4;
    private SsuRefreshText text5;


    /**
     * The values are ordered: onAttachedToWindow treats anything above STATE_STOPPED as needing
     * the child animators.
     */
    private static final int STATE_STOPPED = 0;
    private static final int STATE_PAUSED = 1;
    private static final int STATE_STARED = 2;

    /**
     * The recorded intent, kept across detach and attach; it starts in the stopped state.
     */
    private int mAnimState = STATE_STOPPED;

    public SsuHomeRefreshBgView(Context context) {
        this(context, null);
    }

    public SsuHomeRefreshBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SsuHomeRefreshBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout2.ssu_refresh_bg, this);
        ImageView bgImage = findViewById(HomeResources.Id.ssu_home_refresh_bg_img);
        // The background drawable is loaded through Phenix from a resource, skipping its cache.
        Phenix.instance().with(context).load(SchemeInfo.wrapRes(HomeResources.DrawableRes2.ssu_home_refresh_bg)).skipCache().into(bgImage);

        point1 = findViewById(HomeResources.Id.refresh_point_1);
        point2 = findViewById(HomeResources.Id.refresh_point_2);
        point3 = findViewById(HomeResources.Id.refresh_point_3);
        point4 = findViewById(HomeResources.Id.refresh_point_4);
        point5 = findViewById(HomeResources.Id.refresh_point_5);

        text1 = findViewById(HomeResources.Id.refresh_text_1);
        text1.setText("Pakistan");
        text2 = findViewById(HomeResources.Id.refresh_text_2);
        text2.setText("Nepal");
        text3 = findViewById(HomeResources.Id.refresh_text_3);
        text3.setText("Bangladesh");
        text4 = findViewById(HomeResources.Id.refresh_text_4);
        text4.setText("Myanmar");
        text5 = findViewById(HomeResources.Id.refresh_text_5);
        text5.setText("Srilanka");
    }

    private void pauseAnimInner() {
        point1.pauseAnim();
        point2.pauseAnim();
        point3.pauseAnim();
        point4.pauseAnim();
        point5.pauseAnim();
        text1.pauseAnim();
        text2.pauseAnim();
        text3.pauseAnim();
        text4.pauseAnim();
        text5.pauseAnim();
    }

    private void resumeAnimInner() {
        point1.resumeAnim();
        point2.resumeAnim();
        point3.resumeAnim();
        point4.resumeAnim();
        point5.resumeAnim();
        text1.resumeAnim();
        text2.resumeAnim();
        text3.resumeAnim();
        text4.resumeAnim();
        text5.resumeAnim();
    }

    /**
     * needRestart is passed through to each child: true builds and starts every animator, while
     * false only builds them without starting.
     */
    private void startAnimInner(boolean needRestart) {
        point1.startAnim(needRestart);
        point2.startAnim(needRestart);
        point3.startAnim(needRestart);
        point4.startAnim(needRestart);
        point5.startAnim(needRestart);
        text1.startAnim(needRestart);
        text2.startAnim(needRestart);
        text3.startAnim(needRestart);
        text4.startAnim(needRestart);
        text5.startAnim(needRestart);
    }

    private void stopAnimInner() {
        point1.stopAnim();
        point2.stopAnim();
        point3.stopAnim();
        point4.stopAnim();
        point5.stopAnim();
        text1.stopAnim();
        text2.stopAnim();
        text3.stopAnim();
        text4.stopAnim();
        text5.stopAnim();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The paused state builds the animators without starting them (false), and the started
        // state restarts them (true). The stopped state does nothing here.
        if (mAnimState > STATE_STOPPED) {
            startAnimInner(mAnimState == STATE_STARED);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the child animations on every detach but leaves mAnimState alone, so the next
        // attach can restore it.
        stopAnimInner();
    }

    public void pauseAnim() {
        // Only a running animation can be paused, so calls in the stopped or paused state are
        // ignored.
        if (mAnimState != STATE_STARED) return;
        mAnimState = STATE_PAUSED;
        if (!isAttachedToWindow()) return;
        pauseAnimInner();
    }

    public void resumeAnim() {
        // Only the paused state can resume.
        if (mAnimState != STATE_PAUSED) return;
        mAnimState = STATE_STARED;
        if (!isAttachedToWindow()) return;
        resumeAnimInner();
    }

    public void startAnim() {
        // Works from the stopped or paused state. From paused it restarts from the beginning
        // instead of continuing.
        if (mAnimState == STATE_STARED) return;
        mAnimState = STATE_STARED;
        // While detached only the state is recorded, and onAttachedToWindow starts the animations
        // later.
        if (!isAttachedToWindow()) return;
        startAnimInner(true);
    }

    public void stopAnim() {
        // Any state other than stopped, including paused, ends the child animations.
        if (mAnimState == STATE_STOPPED) return;
        mAnimState = STATE_STOPPED;
        if (!isAttachedToWindow()) return;
        stopAnimInner();
    }
}
