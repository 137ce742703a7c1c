/*
 * Hooks notice handling into app startup. On app creation it asks ARouter for the notice service
 * and starts its IPC, then registers a system-message listener that logs each non-null message and
 * hands it to that service.
 */
package com.sc.lazada.notice;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.router.service.message.INoticeService;
import com.global.seller.center.middleware.agoo.dispatcher.SystemMessageDispatcher;
import com.global.seller.center.middleware.log.AppLogger;

public class NoticeBundle extends com.microsoft.clarity.ad.a {
    @Override
    public void attachBaseContext() {}

    @Override
    public void onAppCreate() {
        INoticeService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INoticeService.class);

        if (service != null) {
            service.initIPC();
        }

        SystemMessageDispatcher.getInstance().addListener(new SystemMessageDispatcher.SystemMessageDataListener() {
            @Override
            public void onMessage(JSONObject jsonObject) {
                if (jsonObject == null) {
                    return;
                }

                // The service is looked up again for each message, so one that was unavailable at
                // startup can still receive later messages; if it is still null the message is
                // only logged.
                INoticeService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(
                        INoticeService.class);

                AppLogger.log(getName(), "notify- handleBizData: " + jsonObject.toString());

                if (service != null) {
                    service.onMessageReceived(jsonObject);
                }
            }
        });
    }

    @Override
    public String getName() {
        return "NoticeBundle";
    }
}
