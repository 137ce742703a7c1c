package com.zalnotra.live.common.powermsg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.microsoft.clarity.oe0.PowerMessage;
import com.zalnotra.live.powermsg.MessageReceiverImpl;
import com.zalnotra.live.powermsg.PowerMessageService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live message channel: data arriving on the ACCS channel reaches the listeners of a subscribed
 * room, and not those of a room that was left.
 */
@RunWith(RobolectricTestRunner.class)
public class AccsReceiverServiceTest {

    @Test
    public void deliversChannelDataToSubscribedRoom() {
        final List<PowerMessage> received = new ArrayList<>();
        PowerMessageService service = PowerMessageService.getInstance();
        service.getMessageReceiver().registerListener(new MessageReceiverImpl.OnPowerMessageListener() {
            @Override
            public void onMsgError(int code, Object data) {
            }

            @Override
            public void onReceivePowerMessage(PowerMessage message) {
                received.add(message);
            }
        });
        service.subscribeTopic(PowerMessageService.MSG_TYPE_PRIMARY, "room-5", null);
        shadowOf(Looper.getMainLooper()).idle();
        AccsReceiverService accs = Robolectric.setupService(AccsReceiverService.class);

        accs.onData("lazada-powermsg", null, "d1",
            "{\"a_9\":10100,\"c_4\":\"room-5\",\"d_3\":108,\"a_7\":\"aGVsbG8=\"}".getBytes(StandardCharsets.UTF_8), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(10100, received.get(0).a_9);
        assertEquals("hello", new String(received.get(0).a_7, StandardCharsets.UTF_8));

        service.unsubscribeTopic(PowerMessageService.MSG_TYPE_PRIMARY, "room-5", null);
        shadowOf(Looper.getMainLooper()).idle();
        accs.onData("lazada-powermsg", null, "d2",
            "{\"a_9\":10100,\"c_4\":\"room-5\",\"d_3\":108,\"a_7\":\"aGVsbG8=\"}".getBytes(StandardCharsets.UTF_8), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }
}
