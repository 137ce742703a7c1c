package com.zalnotra.android.apm;

import static org.junit.Assert.assertTrue;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.device.DeviceIDTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LazAPMHelperTest {

    @Test
    public void theAdvertisingIdFetchIsTimedAndReportedAsAStat() throws Exception {
        LazGlobal.sApplication = RuntimeEnvironment.getApplication();
        DeviceIDTools.tryGetGoogleID();
        boolean reported = false;
        for (int i = 0; i < 100 && !reported; i++) {
            Thread.sleep(50);
            for (String line : AppMonitor.records()) {
                reported |= line.startsWith("stat LazAPM DeviceIDTools ");
            }
        }
        assertTrue(AppMonitor.records().toString(), reported);
    }
}
