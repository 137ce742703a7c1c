/*
 * Shows a loading indicator: a vertical LinearLayout with an ImageView holding the progress
 * drawable and a caption TextView below it, on a rounded dark translucent background. The
 * constructor builds both children, initAttr fills the default colours and sizes, and updateView
 * then pushes every field into the drawable and the two views. Each public setter stores one field
 * and reruns updateView, so every change reapplies the whole style. The drawable's start and stop
 * follow attach, detach and visibility changes, and verifyDrawable accepts it because the
 * constructor made this view its callback.
 */
package com.taobao.windmill.api.basic.utils.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.microsoft.clarity.dj0.a;
import com.microsoft.clarity.jk0.e;

/**
 * loading控件，包括旋转loading和下面的文案
 */
public class TBCircularProgress extends LinearLayout {

    private static final String GREY = "#FF999999";
    private Context mContext;
    private ImageView mProgressView;
    private TextView mTextView;
    /**
     * A null caption is allowed: updateView skips setText, so the text already shown stays.
     */
    private String mProgressText = "Loading";
    private a mProgressDrawable;
    private int mRingColor;
    private int mTextColor;
    private int mRingWidth;
    private int mRingSize;
    private int mTextSize;
    /**
     * No method outside initAttr assigns this, so updateView always applies an alpha of 1.0.
     */
    private float mAlpha = 1.0f;
    private GradientDrawable mProgressBackground;
    private static final String WHITE_BLACK = "#b4000000";
    private static final String DEFAULT_TEXT = "Loading";

    public TBCircularProgress(Context context) {
        super(context);
        mContext = context;
        //默认circle和text都是深灰色
        mProgressDrawable = new a(Color.WHITE, 16);
        // Pairs with verifyDrawable below; the drawable's redraw requests reach this view only if
        // that method accepts it.
        mProgressDrawable.setCallback(this);
        mProgressView = new ImageView(mContext);
        mTextView = new TextView(mContext);
        //添加旋转动画的标识
        LayoutParams lllp = new LayoutParams(e.e(mContext, 32), e.e(mContext, 32));
        lllp.gravity = Gravity.CENTER_HORIZONTAL;
        lllp.bottomMargin = e.e(mContext, 12);
        lllp.topMargin = e.e(mContext, 16);
        addView(mProgressView, lllp);
        //具体的文字描述
        mTextView.setText(mProgressText);
        mTextView.setTextColor(Color.parseColor(GREY));
        // Temporary: updateView replaces this size with mTextSize in pixel units.
        mTextView.setTextSize(e.e(mContext, 2));
        LayoutParams llllp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llllp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mTextView, llllp);
        setOrientation(VERTICAL);
        // initAttr must run before updateView, which reads every field it sets, including
        // mProgressBackground; both children must already be added so getLayoutParams is non-null.
        initAttr();
        updateView();
    }

    private void initAttr() {
        mRingColor = Color.parseColor(GREY);
        mTextColor = Color.parseColor(GREY);
        mRingWidth = e.e(mContext, 2);
        mRingSize = e.e(mContext, 32);
        mTextSize = e.e(mContext, 14);
        mAlpha = 1.0f;
        mProgressBackground = new GradientDrawable();
        mProgressBackground.setShape(GradientDrawable.RECTANGLE);
        mProgressBackground.setCornerRadius(e.e(mContext, 4));
        mProgressBackground.setColor(Color.parseColor(WHITE_BLACK));
    }

    private void updateView() {
        mProgressDrawable.f(mRingColor);
        mProgressDrawable.g(mRingWidth);
        // Edits in place the LayoutParams object passed to addView in the constructor, so the ring
        // stays square at mRingSize pixels.
        mProgressView.getLayoutParams().width = mRingSize;
        mProgressView.getLayoutParams().height = mRingSize;
        mProgressView.setImageDrawable(mProgressDrawable);
        if (mProgressText != null) {
            mTextView.setText(mProgressText);
        }
        // Pixel units, so setTextSize(14) on this class means 14 pixels, not 14 sp.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTextView.setTextColor(mTextColor);
        // The same GradientDrawable instance is reapplied on every update.
        setBackgroundDrawable(mProgressBackground);
        setAlpha(mAlpha);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mProgressDrawable != null) {
            mProgressDrawable.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mProgressDrawable != null) {
            mProgressDrawable.stop();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds span the whole layout, e.g. a 200×150 view gives (0, 0, 200, 150).
        mProgressDrawable.setBounds(0, 0, w, h);
    }


    /**
     * visibility变化的时候，更新loading的动画状态
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mProgressDrawable != null) {
            // Only VISIBLE restarts the drawable; GONE and INVISIBLE both stop it.
            if (visibility == GONE || visibility == INVISIBLE) {
                mProgressDrawable.stop();
            } else {
                mProgressDrawable.start();
            }
        }
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        return who == mProgressDrawable || super.verifyDrawable(who);
    }

    //暴露方法可以更改文字 和loading的颜色 width等等
    public void setProgressText(String text) {
        mProgressText = text;
        updateView();
    }


    public void setRingColor(int ringColor) {
        mRingColor = ringColor;
        updateView();
    }

    /**
     * Value is in pixels and is used for both width and height of the image view.
     */
    public void setRingSize(int ringSize) {
        mRingSize = ringSize;
        updateView();
    }

    public void setRingWidth(int ringWidth) {
        mRingWidth = ringWidth;
        updateView();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        updateView();
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        updateView();
    }
}
