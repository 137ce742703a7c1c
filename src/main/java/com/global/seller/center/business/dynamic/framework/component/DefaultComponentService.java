/*
 * Supplies fixed settings for the shared component layer: a business code, a lazily filled table
 * from short API keys to remote API names, and two feature flags that are always on. The two
 * registration methods look up the message or settings-menu service through ServiceLocator at call
 * time and forward the call, logging or skipping when the service is absent.
 */
package com.global.seller.center.business.dynamic.framework.component;

import android.content.Context;

import com.global.seller.center.foundation.router.service.component.IComponentService;
import com.global.seller.center.foundation.router.service.im.IMessageService;
import com.global.seller.center.foundation.router.service.settingsmenu.ISettingsMenuService;
import com.global.seller.center.middleware.log.AppLog;
import com.global.seller.center.middleware.ui.setting.AsyncSettingMenuCallback;

import service.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

public class DefaultComponentService implements IComponentService {
    public static final String TAG = "DefaultComponentService";
    public static final String FEEDBACK_URL = "qap://feedback-list.js";
    /**
     * Filled on the first getApiMap call and refilled whenever it is null or empty; it is public,
     * so outside code can replace it.
     */
    public Map<String, String> apiMap;

    @Override
    public void init(Context context) {
    }

    @Override
    public String getBizCode() {
        return "lazada";
    }

    @Override
    public Map<String, String> getApiMap() {
        // Callers receive this same map object, so entries they add persist across calls, and
        // clearing it makes the next call rebuild the five defaults.
        if (apiMap == null || apiMap.size() == 0) {
            apiMap = new HashMap<>();
            apiMap.put("API_SOUND_GET", "mtop.alibaba.lazada.iopnotify.sound.get");
            apiMap.put("API_CATEGORY_LIST", "mtop.alibaba.lazada.iopnotify.category.my.get");
            apiMap.put("API_SOUND_SETTING", "mtop.alibaba.lazada.iopnotify.sound.setting");
            apiMap.put("API_UPGRADE", "mtop.alibaba.iopmeta.client.upgrade.my.get");
            apiMap.put("feedback_upload", "mtop.lazada.lsms.feedback.upload");
        }
        return apiMap;
    }

    @Override
    public void registerIMSettingItem(final Context context) {
        // Looked up on every call rather than cached, so a service registered after this object
        // was created is still found.
        IMessageService service = ServiceLocator.getInstance().getService(IMessageService.class);
        if (service == null) {
            AppLog.e(TAG, "ISettingsMenuService not registed");
        } else {
            service.registerIMSettingItem(context);
        }
    }

    @Override
    public void registerSettingItem(final Context context, final int groupId, AsyncSettingMenuCallback callback) {
        ISettingsMenuService service = ServiceLocator.getInstance().getService(ISettingsMenuService.class);
        // With no settings-menu service registered the call is silently skipped, whereas
        // registerIMSettingItem logs an error in the same case.
        if (service != null) {
            service.registerSettingItem(context, groupId);
        }
    }

    @Override
    public boolean needCamera() {
        return true;
    }

    @Override
    public boolean needImNotificationSetting() {
        return true;
    }
}
