package com.taobao.android.dinamicx;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for DinamicX's dark mode hook, set by the app to override the platform behaviour.
 */
public interface IDXDarkModeInterface {

    void disableForceDark(View view);

    boolean isDark(Context context);

    int switchDarkModeColor(int lightColor, int darkColor);
}
