package com.sc.lazada.addproduct.advisor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The performance report: its page comes as a Result of the mtop retrofit adapter, a failed one too. */
@RunWith(RobolectricTestRunner.class)
public class AdvisorPerformanceActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private void reply(String api, String ret, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"" + ret + "\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private AdvisorPerformanceActivity open() {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        AdvisorPerformanceActivity activity = Robolectric.buildActivity(AdvisorPerformanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvisorPerformanceActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theReportPagesOnFromTheServersPageAndShowsAFailedPagesMessage() throws Exception {
        reply("mtop.oblaren.health.center.product.performance.stats", "SUCCESS::ok",
                "{\"model\":{\"success\":true,\"data\":{\"performanceItems\":[]}}}");
        reply("mtop.oblaren.health.performance.product.pageQuery", "SUCCESS::ok",
                "{\"model\":{\"success\":true,\"data\":{\"currentPage\":3,\"dataSource\":[{\"productId\":11,\"productName\":\"Red shoe\"}]}}}");
        assertEquals(4, open().viewModel.currentPage);

        reply("mtop.oblaren.health.performance.product.pageQuery", "FAIL_BIZ_REPORT::Report not ready", "{}");
        assertEquals("Report not ready", open().viewModel.messageEvent.getValue().content);
    }
}
