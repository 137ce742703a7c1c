package com.global.seller.center.globalui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * Base of the app's dialogs: subclasses set up the window in initWindow and choose its height.
 */
public abstract class GlobalBaseDialog extends Dialog {

    public GlobalBaseDialog(@NonNull Context context) {
        super(context);
    }

    public abstract void initWindow();

    public int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
