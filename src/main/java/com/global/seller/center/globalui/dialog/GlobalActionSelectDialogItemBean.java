package com.global.seller.center.globalui.dialog;

/**
 * One row of the GlobalActionSelectDialog: icon, title (text or string id), description and the action
 * run on a click.
 */
public class GlobalActionSelectDialogItemBean {
    public int drawableId;
    public int titleId;
    public String title;
    public int descriptionId;
    public Runnable action;
    public boolean isCustomAda;
    public boolean redDot;

    public GlobalActionSelectDialogItemBean(int drawableId, int titleId, int descriptionId, Runnable action) {
        this.drawableId = drawableId;
        this.titleId = titleId;
        this.descriptionId = descriptionId;
        this.action = action;
    }

    public GlobalActionSelectDialogItemBean(int drawableId, String title, int descriptionId, Runnable action) {
        this.drawableId = drawableId;
        this.title = title;
        this.descriptionId = descriptionId;
        this.action = action;
    }
}
