package com.global.seller.center.business.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.global.seller.center.foundation.router.service.ServiceResultListener;
import com.global.seller.center.foundation.router.service.settingsmenu.ISettingsMenuService;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;

import java.util.ArrayList;
import java.util.List;

import com.taobao.message.kit.ConfigManager;
import com.zalnotra.msg.ui.view.common.SingleLineItem;

import app.config.ImConfigParamProvider;
import service.ServiceLocator;

/**
 * The app's chat service: keeps the context it starts with, hands the chat module the app's
 * configuration (ImConfigParamProvider), and gathers the IM settings entries
 * (quick reply, auto reply, work time, admin account) that the IM settings page lists. The chat
 * translation switch and whether its new-setting dot was seen are kept on the device; translation
 * is offered to every seller.
 */
public class BaseMessageService {
    public Context context;
    public final List<SettingsMenu> imSettingItems = new ArrayList<>();

    public void init(Context context) {
        this.context = context;
        ConfigManager.getInstance().setConfigParamProvider(new ImConfigParamProvider());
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
