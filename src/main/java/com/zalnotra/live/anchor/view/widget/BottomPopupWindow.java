/*
 * A popup set up to slide in from the bottom that dims its host activity while shown. Every
 * constructor runs init, which sets the background, focus and animation, then calls
 * setBackgroundDimEnabled(true), which turns outside touch back off and swaps the background. The
 * two overridden show methods lower the activity window's alpha, and dismiss restores it through
 * setBackgroundDimEnabled(false).
 */
package com.zalnotra.live.anchor.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.FloatRange;

import com.sc.lazada.R;

public class BottomPopupWindow extends PopupWindow {
    private Context mContext;

    public BottomPopupWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Replaced by the bitmap background that setBackgroundDimEnabled(true) sets at the end of
        // init.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.taolive_popup_from_bottom);
        this.setBackgroundDimEnabled(true);
    }

    /**
     * 设置背景 灰度渐变
     */
    private void setBackgroundDimEnabled(boolean enable) {

        // The true branch changes only popup flags and the background; alpha is handled by the
        // show methods.
        if (enable) {
            this.setOutsideTouchable(false);
            this.setFocusable(true);
            this.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        } else {
            // Used from dismiss after the popup has closed, returning the host window to full
            // opacity.
            this.setBackgroundDimAmount(1f);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims by lowering the whole window's alpha to 0.5 at each show. Dismiss sets it back to 1.
        setBackgroundDimAmount(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Same dimming as showAtLocation, for this four-argument drop-down variant.
        setBackgroundDimAmount(0.5f);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackgroundDimEnabled(false);
    }

    /**
     * 设置背景窗口的透明度
     *
     * @param alpha 透明度
     */
    public void setBackgroundDimAmount(@FloatRange(from = 0.0f, to = 1.0f) float alpha) {
        // Only an Activity context has a window to dim; with any other context, such as an
        // application context, dimming is skipped without notice.
        if (!(mContext instanceof Activity)) {
            return;
        }
        Activity instance = (Activity) mContext;
        // The attributes are changed and then set again so that the window applies the new alpha.
        WindowManager.LayoutParams lp = instance.getWindow().getAttributes();
        if (lp != null) {
            lp.alpha = alpha;
            instance.getWindow().setAttributes(lp);
        }
    }

    public BottomPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BottomPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public BottomPopupWindow(View contentView) {
        super(contentView);
        // Takes the context from the content view, so dimming works only if that view was created
        // with an activity context.
        init(contentView.getContext());
    }

    public BottomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        init(contentView.getContext());
    }

    public BottomPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        init(contentView.getContext());
    }
}
