package com.zalnotra.android.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.orange.OrangeConfig;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTTracker;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazAppAlarmTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty(OrangeConfig.DIR_PROPERTY);
        OrangeConfig.getInstance().reload();
    }

    @Test
    public void everyAlarmIsRecordedAndTheConfiguredOnesAreTracked() throws Exception {
        Files.write(new File(folder.getRoot(), "lazada_alarm_config.json").toPath(),
                "{\"utChecker\":\"[\\\"login_E1\\\"]\"}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(OrangeConfig.DIR_PROPERTY, folder.getRoot().getPath());
        OrangeConfig.getInstance().reload();
        UTTracker tracker = UTAnalytics.getInstance().getDefaultTracker();
        int hitsBefore = tracker.hits().size();
        int recordsBefore = AppMonitor.records().size();

        LazAppAlarm.Basic.alarm(LazAppAlarm.BIZ_TYPE_LOGIN, "E1", "session lost");
        LazAppAlarm.Basic.alarm(LazAppAlarm.BIZ_TYPE_LOGIN, "E2", "slow");

        List<String> records = new java.util.ArrayList<>(AppMonitor.records().subList(recordsBefore, AppMonitor.records().size()));
        records.removeIf(record -> !record.startsWith("stat "));
        assertEquals(2, records.size());
        assertTrue(records.get(0), records.get(0).contains("Lazada_Alarm Common_Alarm_Monitor") && records.get(0).contains("clientCode=E1"));
        List<Map<String, String>> hits = tracker.hits().subList(hitsBefore, tracker.hits().size());
        assertEquals(1, hits.size());
        assertTrue(hits.get(0).toString(), hits.get(0).containsValue("session lost"));
    }
}
