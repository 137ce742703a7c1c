package com.global.seller.center.foundation.router.service.message;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The message module's notices as other modules reach them through the router.
 */
public interface INoticeService extends IProvider {

    /** Shows the system notification prompt; true when it was shown. */
    boolean showSystemNotification(Activity activity);
}
