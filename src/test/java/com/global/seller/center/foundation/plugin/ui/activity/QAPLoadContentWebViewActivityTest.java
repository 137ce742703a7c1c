package com.global.seller.center.foundation.plugin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.global.seller.center.middleware.ui.utils.DialogUtil;
import com.sc.lazada.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtopsdk.mtop.intf.MtopReplies;

/** QAP web content: showMtopHtml opens "/qap_loadcontent", which asks the API in the URL and shows the HTML it returns. */
@RunWith(RobolectricTestRunner.class)
public class QAPLoadContentWebViewActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mtopHtmlShowsTheReturnedPage() throws Exception {
        WebView content = open("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":\"<p>Store closed on Monday</p>\"}}");

        assertEquals("mtop.lazada.seller.notice.detail", MtopReplies.sent().get(0).getApiName());
        assertTrue(MtopReplies.sent().get(0).getData().contains("\"noticeId\":\"5\""));
        assertEquals("<p>Store closed on Monday</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aFailedReplyLoadsNoPage() throws Exception {
        WebView content = open("{\"ret\":[\"FAIL_BIZ_NOTICE_GONE::gone\"],\"data\":{}}");

        assertNull(shadowOf(content).getLastLoadDataWithBaseURL());
    }

    private WebView open(String reply) throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.lazada.seller.notice.detail.json").toPath(), reply.getBytes(StandardCharsets.UTF_8));
        System.setProperty("mtop.replies", replies.getRoot().getPath());
        MtopReplies.clear();
        Robolectric.buildActivity(Activity.class).setup();

        DialogUtil.showMtopHtml("mtop://mtop.lazada.seller.notice.detail?noticeId=5");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(QAPLoadContentWebViewActivity.class.getName(), page.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(QAPLoadContentWebViewActivity.class, page).setup().get();
        ShadowLooper.idleMainLooper();
        return shown.findViewById(R.id.webview_content);
    }
}
