package com.tmall.wireless.netbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The in-process switch of plain-text transport. */
@RunWith(RobolectricTestRunner.class)
public class SettingsReceiverTest {

    @Test
    public void theBroadcastSetsTheRequestedMode() {
        Context app = RuntimeEnvironment.getApplication();
        SettingsReceiver.registerPlainTextReceiver(app);
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent(SettingsReceiver.ACTION_PLAIN_TEXT)
                .putExtra(SettingsReceiver.EXTRA_USE_PLAIN_TEXT, true));
        assertTrue(NetbusConfig.plainText);
        assertEquals("已 开启 明文传输", ShadowToast.getTextOfLatestToast());
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent(SettingsReceiver.ACTION_PLAIN_TEXT));
        assertFalse(NetbusConfig.plainText);
    }
}
