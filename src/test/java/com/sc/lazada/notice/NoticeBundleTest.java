package com.sc.lazada.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.router.service.message.INoticeService;
import com.global.seller.center.middleware.agoo.dispatcher.SystemMessageDispatcher;
import com.sc.lazada.notice.receiver.NotifyJumpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Notices: the channel opens at app start, a system message shows as a notification, and its tap is routed. */
@RunWith(RobolectricTestRunner.class)
public class NoticeBundleTest {
    @Test
    public void systemMessageShowsANotificationWhoseTapIsRoutedAndClearsIt() {
        Context app = RuntimeEnvironment.getApplication();
        NoticeService service = (NoticeService) com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INoticeService.class);
        assertTrue(service.ipcStarted);

        for (SystemMessageDispatcher.SystemMessageDataListener listener : SystemMessageDispatcher.getInstance().getListeners()) {
            listener.onMessage(JSON.parseObject("{\"id\":\"m7\",\"title\":\"New order\",\"content\":\"Order 88 is paid\","
                    + "\"url\":\"https://seller.example/order?orderId=88&tab=toship\"}"));
        }
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification shown = notifications.getNotification("m7", 0);
        assertEquals("New order", shadowOf(shown).getContentTitle().toString());

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotifyJumpActivity.class.getName(), tap.getComponent().getClassName());
        NotifyJumpActivity jump = Robolectric.buildActivity(NotifyJumpActivity.class, tap).setup().get();
        assertTrue(jump.isFinishing());
        assertEquals(0, notifications.size());
    }
}
