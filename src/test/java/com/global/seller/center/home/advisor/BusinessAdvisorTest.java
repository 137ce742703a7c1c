package com.global.seller.center.home.advisor;

import static org.junit.Assert.assertEquals;
import static com.global.seller.center.home.HomeScreens.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessAdvisorTest {

    private static final String GROUPS = "{\"result\":{\"categoryItems\":[{\"indexCode\":\"core\",\"label\":\"Core metrics\",\"items\":["
            + "{\"indexCode\":\"revenue\",\"label\":\"Revenue\",\"value\":\"1234.5\",\"numberType\":\"Double\",\"comparison\":\"0.1\"},"
            + "{\"indexCode\":\"visitors\",\"label\":\"Visitors\",\"value\":\"0.25\",\"numberType\":\"Percentage\",\"comparison\":\"-0.2\"}]}]}}";

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
    }

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static <T extends Activity> T open(String path, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Dragon.navigation(app, NavUri.get().url(com.microsoft.clarity.aj.AppUriConfig.getScheme() + "://" + com.microsoft.clarity.aj.AppUriConfig.getHost() + path)).start();
        return start(type);
    }

    private static <T extends Activity> T start(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        idle();
        return activity;
    }

    @Test
    public void dashboardShowsTheMetricGroups() throws Exception {
        reply("mtop.oblaren.business.advisor.dashboard.homepage.show", GROUPS);
        reply("mtop.oblaren.business.advisor.realtime.top.data.show", "{\"result\":{\"indexCode\":\"revenue\",\"hint\":\"Revenue today\",\"value\":\"88\"}}");
        Activity activity = open("/advisor/homepage", BusinessAdvisorActivity.class);
        List<String> screen = screen(activity);
        assertTrue(screen.toString(), screen.contains("Core metrics"));
        assertEquals("1D", param("mtop.oblaren.business.advisor.dashboard.homepage.show", "timePeriod"));
    }

    @Test
    public void metricOpensItsDetailWithTheTrend() throws Exception {
        reply("mtop.oblaren.business.advisor.dashboard.homepage.show", GROUPS);
        reply("mtop.oblaren.business.advisor.dashboard.graph.show", "{\"result\":{\"points\":["
                + "{\"timestamp\":\"1700000000000\",\"value\":\"10\"},{\"timestamp\":\"1700086400000\",\"value\":\"20\"}]}}");
        tap(open("/advisor/homepage", BusinessAdvisorActivity.class), "Visitors");
        Activity detail = start(com.global.seller.center.home.advisor.subpage.DashboardDetailActivity.class);
        assertEquals("visitors", param("mtop.oblaren.business.advisor.dashboard.graph.show", "indexCode"));
        List<String> screen = screen(detail);
        assertTrue(screen.toString(), screen.contains("Core metrics") && screen.contains("Revenue") && screen.contains("14 Nov 2023 - 15 Nov 2023"));
    }

    @Test
    public void realTimeDataOpensFromTheCardAndShares() throws Exception {
        reply("mtop.oblaren.business.advisor.realtime.top.data.show", "{\"result\":{\"indexCode\":\"visitors\",\"hint\":\"Visitors now\",\"value\":\"42\"}}");
        reply("mtop.oblaren.business.advisor.realtime.homepage.show", GROUPS);
        reply("mtop.oblaren.business.advisor.realtime.graph.show", "{\"result\":{\"points\":["
                + "{\"valuePeriod\":\"10\",\"valueSummary\":\"5\",\"timestamp\":\"1700000000000\"}]}}");
        tap(open("/advisor/homepage", BusinessAdvisorActivity.class), "Visitors now");
        Activity realtime = start(com.global.seller.center.home.advisor.subpage.BusinessAdvisorRealTimePage.class);
        assertEquals("visitors", param("mtop.oblaren.business.advisor.realtime.graph.show", "indexCode"));
        assertTrue(screen(realtime).toString(), screen(realtime).contains("Revenue"));
        tap(realtime, "Share");
        Activity share = start(com.global.seller.center.home.advisor.subpage.BusinessAdvisorRealtimeSharePage.class);
        assertTrue(screen(share).toString(), screen(share).contains("Visitors"));
    }

    private void productReplies() throws Exception {
        reply("mtop.oblaren.business.advisor.product.list.indexCode.show", "{\"result\":[{\"indexCode\":\"revenue\",\"label\":\"Revenue\",\"numberType\":\"Double\"}]}");
        reply("mtop.oblaren.business.advisor.product.list.show", "{\"result\":{\"data\":[{\"productId\":\"11\",\"productName\":\"Red shirt\",\"value\":\"99\"}],\"pageNo\":\"1\",\"totalPage\":\"1\"}}");
    }

    @Test
    public void productsAreRankedByMetricAndSearched() throws Exception {
        productReplies();
        reply("mtop.oblaren.business.advisor.product.list.name.search", "{\"result\":{\"data\":[{\"productId\":\"12\",\"productName\":\"Blue shirt\"}],\"pageNo\":\"1\",\"totalPage\":\"1\"}}");
        Activity advisor = open("/advisor/homepage?baSubTab=product", BusinessAdvisorActivity.class);
        assertTrue(screen(advisor).toString(), screen(advisor).contains("Red shirt"));
        assertEquals("revenue", param("mtop.oblaren.business.advisor.product.list.show", "indexCode"));
        com.global.seller.center.home.advisor.widget.AdvisorProductSearchBar bar =
                advisor.findViewById(com.global.seller.center.home.R.id.advisor_product_search_view);
        bar.performClick();
        Activity search = start(com.global.seller.center.home.advisor.subpage.AdvisorProductSearchActivity.class);
        ((TextView) search.findViewById(com.global.seller.center.home.R.id.advisor_product_search_input)).setText("Blue");
        idle();
        assertEquals("Blue", param("mtop.oblaren.business.advisor.product.list.name.search", "productName"));
        assertTrue(screen(search).toString(), screen(search).contains("Blue shirt"));
    }

    @Test
    public void productShowsItsMetricsAndTrend() throws Exception {
        productReplies();
        reply("mtop.oblaren.business.advisor.product.detail.show", GROUPS);
        reply("mtop.oblaren.business.advisor.product.detail.graph.show", "{\"result\":{\"points\":[{\"timestamp\":\"1700000000000\",\"value\":\"3\"}]}}");
        tap(open("/advisor/homepage?baSubTab=product", BusinessAdvisorActivity.class), "Red shirt");
        Activity detail = start(com.global.seller.center.home.advisor.subpage.AdvisorProductDetailActivity.class);
        assertEquals("11", param("mtop.oblaren.business.advisor.product.detail.show", "productId"));
        assertEquals("revenue", param("mtop.oblaren.business.advisor.product.detail.graph.show", "indexCode"));
        List<String> screen = screen(detail);
        assertTrue(screen.toString(), screen.contains("Red shirt") && screen.contains("Visitors") && screen.contains("14 Nov 2023"));
    }

    @Test
    public void freeShippingShowsBannerAndKeyMetrics() throws Exception {
        reply("mtop.oblaren.business.advisor.freeshipping.banner.show", "{\"result\":{\"title\":\"Ship for free\",\"content\":\"More buyers\"}}");
        reply("mtop.oblaren.business.advisor.freedshipping.keyMetric.show", GROUPS);
        reply("mtop.oblaren.business.advisor.freeshipping.graph.show", "{\"result\":{\"points\":[{\"timestamp\":\"1700000000000\",\"value\":\"3\"}]}}");
        Activity advisor = open("/advisor/homepage?baSubTab=freeshipping", BusinessAdvisorActivity.class);
        List<String> screen = screen(advisor);
        assertTrue(screen.toString(), screen.contains("Ship for free") && screen.contains("1,234.5"));
        assertEquals("revenue", param("mtop.oblaren.business.advisor.freeshipping.graph.show", "indexCode"));
    }

    @Test
    public void freeShippingShowsItsGroupsWhenTheFirstHasNoMetrics() throws Exception {
        reply("mtop.oblaren.business.advisor.freedshipping.keyMetric.show", "{\"result\":{\"categoryItems\":["
                + "{\"indexCode\":\"core\",\"label\":\"Core metrics\",\"items\":[]},"
                + "{\"indexCode\":\"more\",\"label\":\"More metrics\",\"items\":[{\"indexCode\":\"revenue\",\"label\":\"Revenue\",\"value\":\"1\"}]}]}}");
        List<String> screen = screen(open("/advisor/homepage?baSubTab=freeshipping", BusinessAdvisorActivity.class));
        assertTrue(screen.toString(), screen.contains("Core metrics") && screen.contains("More metrics"));
    }

    @Test
    public void productDetailWithoutTheRankingMetricSelectsItsFirstMetric() throws Exception {
        productReplies();
        reply("mtop.oblaren.business.advisor.product.detail.show", "{\"result\":{\"categoryItems\":[{\"indexCode\":\"core\",\"label\":\"Core metrics\",\"items\":["
                + "{\"indexCode\":\"visitors\",\"label\":\"Visitors\",\"value\":\"5\",\"numberType\":\"Integer\"}]}]}}");
        tap(open("/advisor/homepage?baSubTab=product", BusinessAdvisorActivity.class), "Red shirt");
        start(com.global.seller.center.home.advisor.subpage.AdvisorProductDetailActivity.class);
        assertEquals("visitors", param("mtop.oblaren.business.advisor.product.detail.graph.show", "indexCode"));
    }
}
