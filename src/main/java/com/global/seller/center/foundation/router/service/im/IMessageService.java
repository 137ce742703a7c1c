package com.global.seller.center.foundation.router.service.im;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.global.seller.center.foundation.router.service.ServiceResultListener;

/**
 * The chat and message service of the app.
 */
public interface IMessageService extends IProvider {

    void registerIMSettingItem(Context context);

    boolean isOpenTranslation();

    void checnTranslationPermission(ServiceResultListener<Boolean> listener);

    boolean getTranslationSwitchStatus();

    void saveTranslationSwitch(Context context, String value, View item);

    boolean translationSettingRedPointShow();

    void setTranslationSettingRedPointShow(String shown);
}
