package com.taobao.windmill.bundle.container.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The header a page's pull-to-refresh shows above the page: a spinner and a line of text in the page's style. */
public class RefreshHeader extends LinearLayout {
    public enum RefreshHeaderStyle {
        NORMAL,
        DARK
    }

    private final TextView text;

    public RefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context), new LayoutParams(dp(20), dp(20)));
        text = new TextView(context);
        text.setText("Refreshing");
        text.setPadding(dp(8), 0, 0, 0);
        addView(text);
        switchStyle(RefreshHeaderStyle.NORMAL);
    }

    private int dp(int dip) {
        return Math.round(dip * getResources().getDisplayMetrics().density);
    }

    /** NORMAL is dark text on the page's light background, DARK light text on a dark one. */
    public void switchStyle(RefreshHeaderStyle style) {
        text.setTextColor(style == RefreshHeaderStyle.DARK ? Color.WHITE : Color.DKGRAY);
    }
}
