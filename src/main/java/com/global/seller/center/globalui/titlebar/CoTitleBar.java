package com.global.seller.center.globalui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.global.seller.center.globalui.dialog.GlobalActionSelectDialogItemBean;

/**
 * The app's title bar; the global actions are the menu every title bar offers.
 */
public class CoTitleBar extends LinearLayout {

    private static GlobalActionSelectDialogItemBean[] globalActions = new GlobalActionSelectDialogItemBean[0];

    public CoTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setGlobalActions(GlobalActionSelectDialogItemBean[] actions) {
        globalActions = actions;
    }

    public static GlobalActionSelectDialogItemBean[] getGlobalActions() {
        return globalActions;
    }
}
