package com.global.seller.center.foundation.router.service.im;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The chat and message service of the app.
 */
public interface IMessageService extends IProvider {

    void registerIMSettingItem(Context context);
}
