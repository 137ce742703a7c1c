package com.global.seller.center.middleware.agoo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.global.seller.center.middleware.agoo.dispatcher.IntentServiceDataListener;
import com.taobao.accs.base.AccsDataListener;
import com.taobao.accs.base.TaoBaseService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push channel: its data and state reach the listeners, a system message becomes a notification, pushes reach IM. */
@RunWith(RobolectricTestRunner.class)
public class LazadaAccsServiceTest {
    private final List<String> heard = new ArrayList<>();

    @Test
    public void channelDataAndStateReachListenersAndSyncedMessagesAreShown() {
        Context app = RuntimeEnvironment.getApplication();
        AgooHelper.getAccsDataDispatcher().addListener(new AccsDataListener() {
            public void onBind(String userId, int errorCode, TaoBaseService.ExtraInfo extraInfo) { heard.add("bind " + userId); }
            public void onUnbind(String userId, int errorCode, TaoBaseService.ExtraInfo extraInfo) { }
            public void onSendData(String serviceId, String dataId, int errorCode, TaoBaseService.ExtraInfo extraInfo) { }
            public void onResponse(String serviceId, String dataId, int errorCode, byte[] bytes, TaoBaseService.ExtraInfo extraInfo) { }
            public void onData(String serviceId, String userId, String dataId, byte[] data, TaoBaseService.ExtraInfo extraInfo) { heard.add("data " + serviceId + " " + dataId); }
            public void onConnected(TaoBaseService.ConnectInfo connectInfo) { heard.add("connected " + connectInfo.connected); }
        });
        AgooHelper.getIntentServiceDispatcher().addListener(new IntentServiceDataListener() {
            public void onMessage(Context context, Intent intent) { heard.add("im " + intent.getAction() + " " + intent.getStringExtra("body")); }
        });

        LazadaAccsService service = Robolectric.buildService(LazadaAccsService.class).create().get();
        service.onStartCommand(new Intent().putExtra("command", "bind").putExtra("userId", "seller1"), 0, 1);
        service.onStartCommand(new Intent().putExtra("command", "data").putExtra("serviceId", "lz-sync").putExtra("dataId", "d1")
                .putExtra("data", "[{\"id\":\"s5\",\"title\":\"Payout sent\",\"content\":\"Your payout is on its way\"}]".getBytes()), 0, 2);
        TaoBaseService.ConnectInfo info = new TaoBaseService.ConnectInfo();
        info.connected = true;
        new AccsStateReceiver().onReceive(app, new Intent("com.taobao.accs.intent.action.CONNECTINFO").putExtra("connect_info", info));
        Robolectric.buildService(AgooForIMService.class).create().get().onHandleWork(new Intent().putExtra("body", "hello"));

        assertEquals(List.of("bind seller1", "data lz-sync d1", "connected true",
                "im com.taobao.message.ripple.intent.action.PUSH_RECEIVE hello"), heard);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Payout sent", shadowOf(shadowOf(manager).getNotification("s5", 0)).getContentTitle().toString());
    }
}
