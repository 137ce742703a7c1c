package com.global.seller.center.globalui.dialog;

/**
 * One entry of the global action menu: icon, title, description and what it does.
 */
public class GlobalActionSelectDialogItemBean {

    public int iconRes;
    public int titleRes;
    public String title;
    public int descRes;
    public Runnable action;
    public boolean isCustomAda;

    public GlobalActionSelectDialogItemBean(int iconRes, int titleRes, int descRes, Runnable action) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.action = action;
    }

    public GlobalActionSelectDialogItemBean(int iconRes, String title, int descRes, Runnable action) {
        this.iconRes = iconRes;
        this.title = title;
        this.descRes = descRes;
        this.action = action;
    }
}
