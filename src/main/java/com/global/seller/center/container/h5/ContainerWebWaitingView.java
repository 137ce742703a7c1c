/*
 * Builds a centered loading overlay in code: a rounded, semi-transparent dark-gray square with an
 * indeterminate spinner tinted light gray centered on top of it. All three constructors call init,
 * so the overlay looks the same whether it is inflated from XML or created directly, as H5Fragment
 * does with a Context only.
 */
package com.global.seller.center.container.h5;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class ContainerWebWaitingView extends RelativeLayout {

    /**
     * Fixed ids are given to the two children, the background and the spinner, which are added in
     * code.
     */
    private static final int LOADING_BG_ID = 101;
    private static final int LOADING_PGBAR_ID = 102;

    public ContainerWebWaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ContainerWebWaitingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ContainerWebWaitingView(Context context) {
        super(context);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void init(Context context){
        // Device density turns dp into pixels; at density 2.0 the corner radius becomes 40px and
        // the square becomes 200px on a side.
        float scaledDensity = context.getResources().getDisplayMetrics().density;

        View bgview = new View(context);
        bgview.setId(LOADING_BG_ID);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(scaledDensity*20);
        drawable.setColor(Color.DKGRAY);
        // An alpha of 150 out of 255 leaves the background about 59 percent opaque.
        drawable.setAlpha(150);
        bgview.setBackground(drawable);
        int ph = (int)(100 * scaledDensity);
        RelativeLayout.LayoutParams rlParam = new LayoutParams(ph, ph);
        rlParam.addRule(CENTER_IN_PARENT);

        this.addView(bgview,rlParam);

        ProgressBar pgBar = new ProgressBar(context);
        pgBar.setId(LOADING_PGBAR_ID);
        pgBar.setIndeterminateTintList(ColorStateList.valueOf(Color.LTGRAY));
        // The spinner keeps its own size and is added after the background, so it is drawn over
        // the square's center.
        rlParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlParam.addRule(CENTER_IN_PARENT);

        this.addView(pgBar,rlParam);
    }
}
