package com.zalnotra.android.videosdk.utils;

import android.content.Context;
import android.view.View;

/** The video SDK's screen helpers: dp to pixels, and showing or hiding the system bars. */
public class UiUtils {

    private static final int HIDDEN_BARS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void setSystemBarsVisibility(View decorView, boolean visible) {
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(visible ? flags & ~HIDDEN_BARS : flags | HIDDEN_BARS);
    }
}
