package com.global.seller.center.business.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.global.seller.center.foundation.router.service.ServiceResultListener;
import com.global.seller.center.foundation.router.service.settingsmenu.ISettingsMenuService;

import com.taobao.message.kit.ConfigManager;
import com.zalnotra.msg.ui.view.common.SingleLineItem;

import app.config.ImConfigParamProvider;
import service.ServiceLocator;
import settings.SettingsMenuRegistry;

/**
 * The app's chat service: keeps the context it starts with, hands the chat module the app's
 * configuration (ImConfigParamProvider), and gathers the IM settings entries
 * (quick reply, auto reply, work time, admin account) into the settings registry's group of their
 * type (IM_MENU_TYPE), which the IM settings page lists. The chat
 * translation switch and whether its new-setting dot was seen are kept on the device; translation
 * is offered to every seller.
 */
public class BaseMessageService {
    public Context context;

    public void init(Context context) {
        this.context = context;
        ConfigManager.getInstance().setConfigParamProvider(new ImConfigParamProvider());
    }

    /** Builds the IM settings entries with the settings menu service; none without that service. */
    public void registerIMSettingItem(Context context) {
        ISettingsMenuService menus = ServiceLocator.getInstance().getService(ISettingsMenuService.class);
        if (menus == null) {
            return;
        }
        SettingsMenuRegistry.getInstance().addMenu(menus.getQuickReplyMenu(context), 0);
        SettingsMenuRegistry.getInstance().addMenu(menus.getAutoReplyMenu(context), 1);
        SettingsMenuRegistry.getInstance().addMenu(menus.getWorkTimeMenu(context), 2);
        SettingsMenuRegistry.getInstance().addMenu(menus.getAdminAccountMenu(context), 3);
    }

    private SharedPreferences translationPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("im_translation", Context.MODE_PRIVATE);
    }

    public boolean isOpenTranslation() {
        return true;
    }

    public void checnTranslationPermission(ServiceResultListener<Boolean> listener) {
        listener.onSuccess(isOpenTranslation());
    }

    public boolean getTranslationSwitchStatus() {
        return translationPrefs(context).getBoolean("switch", false);
    }

    /** Saves the switch ("1" on, "0" off) and shows it on the settings row. */
    public void saveTranslationSwitch(Context context, String value, View item) {
        boolean on = "1".equals(value);
        translationPrefs(context).edit().putBoolean("switch", on).apply();
        if (item instanceof SingleLineItem) {
            ((SingleLineItem) item).setCheck(on);
        }
    }

    public boolean translationSettingRedPointShow() {
        return "1".equals(translationPrefs(context).getString("red_point_shown", null));
    }

    public void setTranslationSettingRedPointShow(String shown) {
        translationPrefs(context).edit().putString("red_point_shown", shown).apply();
    }
}
