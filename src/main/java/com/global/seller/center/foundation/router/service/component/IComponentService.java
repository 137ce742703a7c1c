package com.global.seller.center.foundation.router.service.component;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.global.seller.center.middleware.ui.setting.AsyncSettingMenuCallback;

import java.util.Map;

/**
 * What this build of the app is made of: its business code, its server APIs by key, the setting
 * items it adds and the features it needs.
 */
public interface IComponentService extends IProvider {

    String getBizCode();

    Map<String, String> getApiMap();

    void registerIMSettingItem(Context context);

    void registerSettingItem(Context context, int groupId, AsyncSettingMenuCallback callback);

    boolean needCamera();

    boolean needImNotificationSetting();
}
