/*
 * Data holder for one troubleshooting row: its title, content and action text, a status flag, and
 * the click handler for its action.
 */
package com.zalnotra.msg.ui.chatsetting.bean;

import android.view.View;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

public class TroubleShooterBean extends BaseListData {
    public String title;
    public String content;
    public String action;
    public boolean status;
    public View.OnClickListener actionListener;
}
