package com.global.seller.center.foundation.router.service.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.fastjson.JSONObject;

/**
 * The notice service: the channel of system messages (pushes) and what a tapped notification
 * opens.
 */
public interface INoticeService extends IProvider {
    void initIPC();

    void onMessageReceived(JSONObject message);

    void onNotificationClick(JSONObject exts, boolean warmStart);

    void onNotificationClick(String url, Context context, Bundle extras);

    boolean showSystemNotification(Activity activity);
}
