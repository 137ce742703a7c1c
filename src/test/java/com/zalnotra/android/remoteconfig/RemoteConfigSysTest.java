package com.zalnotra.android.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taobao.orange.OrangeConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigSysTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File write(String namespace, String json) throws Exception {
        File file = new File(folder.getRoot(), namespace + ".json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @After
    public void tearDown() {
        System.clearProperty(OrangeConfig.DIR_PROPERTY);
    }

    @Test
    public void configsComeFromTheLocalSettingsAndChangesReachTheListeners() throws Exception {
        System.setProperty(OrangeConfig.DIR_PROPERTY, folder.getRoot().getPath());
        write("laz_test_group", "{\"configVersion\":\"1\",\"switch\":\"on\"}");
        RemoteConfigSys sys = RemoteConfigSys.getInstance();

        assertEquals("on", sys.getConfig("laz_test_group", "switch", "off").data);
        assertEquals("off", sys.getConfig("laz_test_group", "missing", "off").data);
        assertEquals("off", sys.getConfig("laz_no_such_group", "switch", "off").data);

        List<String> updates = new ArrayList<>();
        sys.registerListener("laz_test_group", new RemoteConfigListener() {
            @Override
            public void onConfigUpdate(String namespace, RemoteConfigUpdateInfo info) {
                updates.add(namespace + " v" + info.latestVersion + (info.isFromCache ? " cache" : " new"));
            }
        });
        write("laz_test_group", "{\"configVersion\":\"2\",\"switch\":\"off\"}");
        OrangeConfig.getInstance().reload();

        assertEquals(List.of("laz_test_group v1 cache", "laz_test_group v2 new"), updates);
        assertEquals("off", sys.getConfig("laz_test_group", "switch", "on").data);
        assertTrue(sys.getConfigs("laz_test_group").containsKey("switch"));
    }
}
