package com.global.seller.center.business.message;

import android.content.Context;

import com.global.seller.center.foundation.router.service.settingsmenu.ISettingsMenuService;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;

import java.util.ArrayList;
import java.util.List;

import service.ServiceLocator;

/**
 * The app's chat service: keeps the context it starts with, and gathers the IM settings entries
 * (quick reply, auto reply, work time, admin account) that the IM settings page lists.
 */
public class BaseMessageService {
    public Context context;
    public final List<SettingsMenu> imSettingItems = new ArrayList<>();

    public void init(Context context) {
        this.context = context;
    }

    /** Builds the IM settings entries with the settings menu service; none without that service. */
    public void registerIMSettingItem(Context context) {
        ISettingsMenuService menus = ServiceLocator.getInstance().getService(ISettingsMenuService.class);
        imSettingItems.clear();
        if (menus == null) {
            return;
        }
        imSettingItems.add(menus.getQuickReplyMenu(context));
        imSettingItems.add(menus.getAutoReplyMenu(context));
        imSettingItems.add(menus.getWorkTimeMenu(context));
        imSettingItems.add(menus.getAdminAccountMenu(context));
    }
}
