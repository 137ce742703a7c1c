package com.global.seller.center.home.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.global.seller.center.home.HomeScreens;
import com.global.seller.center.home.SsuHomepageFragment;
import com.global.seller.center.home.my_performance.SsuStorePerformanceActivity;
import com.global.seller.center.home.widgets.business_advisor.BusinessAdvisorCardWidget;
import com.global.seller.center.home.widgets.growth_center.GrowthCenterCardWidget;
import com.global.seller.center.home.widgets.performance.SsuHomeStorePerformanceWidget;
import com.global.seller.center.home.widgets.university.UniversityCardWidget;

import java.io.File;
import java.nio.file.Files;
import java.util.List;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home cards of the older widget model that the server's card list names. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes());
    }

    private SsuHomepageFragment openHome(String cards) throws Exception {
        return HomeScreens.openHome(replies.getRoot(), "{\"name\":\"store\",\"type\":\"store\",\"storeName\":\"Kopi Corner\"}," + cards);
    }

    private static String openedUrl() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
    }

    @Test
    public void learningCardsListTheirCoursesAndOpenOne() throws Exception {
        reply("mtop.lazada.lsms.university.courses", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"redirectUrl\":\"https://learn.example\","
                + "\"courseList\":[{\"title\":\"Photos that sell\",\"redirectUrl\":\"https://learn.example/photos\"},{\"title\":\"Pack safely\"},"
                + "{\"title\":\"Answer buyers\"},{\"title\":\"Run a flash sale\"}]}}}");
        SsuHomepageFragment home = openHome("{\"name\":\"UniversityCardWidget\",\"type\":\"common\",\"api\":{\"name\":\"mtop.lazada.lsms.university.courses\"}},"
                + "{\"name\":\"UniversityCardWidgetV2\",\"type\":\"common\",\"data\":{\"url\":\"https://learn.example/all\",\"modules\":["
                + "{\"id\":\"1\",\"name\":\"Ship faster\",\"viewCount\":\"1.2k\",\"live\":true,\"url\":\"https://learn.example/ship\"},"
                + "{\"id\":\"2\",\"name\":\"Price smart\",\"viewCount\":\"300\",\"url\":\"https://learn.example/price\"}]}}");

        UniversityCardWidget courses = (UniversityCardWidget) home.widgetAdapter.widgets.get(0);
        assertEquals(2, courses.contentViewPager.getAdapter().getCount());
        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.containsAll(List.of("Photos that sell", "Answer buyers", "Ship faster", "Live", "1.2k", "Price smart")));
        HomeScreens.tap(home.getActivity(), "Photos that sell");
        assertEquals("https://learn.example/photos", openedUrl());
        HomeScreens.tap(home.getActivity(), "Price smart");
        assertEquals("https://learn.example/price", openedUrl());
    }

    @Test
    public void insightCardsShowTheSellerVoicesAndTrendingProducts() throws Exception {
        SsuHomepageFragment home = openHome("{\"name\":\"SellerVoiceWidget\",\"type\":\"common\",\"data\":["
                + "{\"title\":\"Nadia, Jakarta\",\"value\":\"Vouchers doubled my orders\",\"linkUrl\":\"https://voice.example/nadia\"}]},"
                + "{\"name\":\"OpportunityCenterWidget\",\"type\":\"common\",\"data\":{\"trendingCate2Count\":1234,"
                + "\"trendingProductList\":[{\"title\":\"Rattan lamp\"},{\"title\":\"Clay mug\"}]}}");

        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.containsAll(List.of("Nadia, Jakarta", "Vouchers doubled my orders",
                "Trending products in 1200+ categories", "Rattan lamp", "Clay mug")));
        HomeScreens.tap(home.getActivity(), "Vouchers doubled my orders");
        assertEquals("https://voice.example/nadia", openedUrl());
    }

    @Test
    public void opportunityCardHidesWithNoProductsAndLearningCardKeepsItsCoursesWhenItsApiFails() throws Exception {
        SsuHomepageFragment home = openHome("{\"name\":\"OpportunityCenterWidget\",\"type\":\"common\",\"data\":{\"trendingProductList\":[]}},"
                + "{\"name\":\"UniversityCardWidget\",\"type\":\"common\",\"api\":{\"name\":\"mtop.lazada.lsms.university.courses\"},"
                + "\"data\":{\"courseList\":[{\"title\":\"Photos that sell\"}]}}");

        assertEquals(android.view.View.GONE, home.widgetAdapter.widgets.get(0).getRootView().getVisibility());
        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.contains("Photos that sell") && !shown.contains("Opportunity center"));
    }

    @Test
    public void onboardingToDoCardsShowTheTasksAndOpenOne() throws Exception {
        SsuHomepageFragment home = openHome("{\"name\":\"OnboardingTodoWidget\",\"type\":\"common\",\"data\":{\"title\":\"Get ready\","
                + "\"todoList\":[{\"title\":\"Add pickup address\",\"buttonText\":\"Add\",\"status\":\"pending\"},"
                + "{\"title\":\"Verify email\",\"status\":\"approved\"}]}},"
                + "{\"name\":\"MustDoTaskWidget\",\"type\":\"common\",\"data\":{\"title\":\"Must do\",\"desc\":\"Finish these to start selling\","
                + "\"tasks\":[{\"title\":\"Upload ID\",\"desc\":\"Needed for payouts\",\"btnText\":\"Upload\",\"linkUrl\":\"https://seller.example/id\"}]}}");

        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.containsAll(List.of("Add pickup address  Add", "Must do", "Finish these to start selling", "Upload ID")));
        assertTrue(shown.toString(), !shown.contains("Verify email"));
        HomeScreens.tap(home.getActivity(), "Upload");
        assertEquals("https://seller.example/id", openedUrl());
    }

    @Test
    public void olderCampaignCardShowsTheCampaignsOfTheHomeIndexAndOpensOne() throws Exception {
        reply("mtop.lazada.lsms.index.widgets.get", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":[{\"widgetsType\":\"banner\"},"
                + "{\"widgetsType\":\"campaign\",\"reDirectUrl\":\"https://seller.example/campaigns\",\"widgetsList\":["
                + "{\"reDirectUrl\":\"https://seller.example/campaigns/11\",\"contentMap\":{\"title\":\"Payday Sale\",\"countDown\":4102444800}}]}]}}");
        SsuHomepageFragment home = openHome("{\"name\":\"CampaignWidget\",\"type\":\"common\"}");

        assertTrue(HomeScreens.screen(home.getActivity()).contains("Payday Sale"));
        HomeScreens.tap(home.getActivity(), "Payday Sale");
        assertEquals("https://seller.example/campaigns/11", openedUrl());
        HomeScreens.tap(home.getActivity(), "More");
        assertEquals("https://seller.example/campaigns", openedUrl());
    }

    @Test
    public void performanceCardShowsItsFiguresAndOpensTheDetailPage() throws Exception {
        reply("mtop.oblaren.merchant.homepage.plugin.performance.data", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"data\":["
                + "{\"code\":\"rating\",\"value\":\"97%\"},{\"code\":\"ontime\",\"value\":\"99%\"}]}}}");
        SsuHomepageFragment home = openHome("{\"name\":\"performance\",\"type\":\"performance\","
                + "\"api\":{\"name\":\"mtop.oblaren.merchant.homepage.plugin.performance.data\"},"
                + "\"data\":[{\"code\":\"rating\",\"title\":\"Positive rating\"},{\"code\":\"ontime\",\"title\":\"Ship on time\"}]}");

        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.containsAll(List.of("Store performance", "Positive rating", "97%", "Ship on time", "99%")));
        ((SsuHomeStorePerformanceWidget) home.widgetAdapter.widgets.get(0)).itemsLayoutContainer.performClick();
        assertEquals(SsuStorePerformanceActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void businessAdvisorCardsRankTheProductsAndTrafficSources() throws Exception {
        SsuHomepageFragment home = openHome("{\"name\":\"home_business_advisor_card\",\"type\":\"common\",\"data\":{"
                + "\"baHomePageUrl\":\"https://seller.example/advisor\",\"productRanking\":[{\"name\":\"Rattan lamp\",\"value\":\"120\"}],"
                + "\"trafficSourceRanking\":[{\"name\":\"Search\",\"value\":\"64%\"}]}},"
                + "{\"name\":\"home_business_advisor_mp3_card\",\"type\":\"common\",\"data\":{\"productRanking\":[]}}");

        BusinessAdvisorCardWidget card = (BusinessAdvisorCardWidget) home.widgetAdapter.widgets.get(0);
        assertEquals(2, card.tabLayout.getTabCount());
        assertEquals(1, ((BusinessAdvisorCardWidget) home.widgetAdapter.widgets.get(1)).tabLayout.getTabCount());
        assertTrue(HomeScreens.screen(home.getActivity()).contains("1. Rattan lamp"));
        card.viewPager.setCurrentItem(1);
        HomeScreens.idle();
        assertTrue(HomeScreens.screen(home.getActivity()).containsAll(List.of("1. Search", "64%")));
        HomeScreens.tap(home.getActivity(), "Business advisor");
        assertEquals("https://seller.example/advisor", openedUrl());
    }

    @Test
    public void growthCenterCardShowsThePackagesAndOpensAChallenge() throws Exception {
        SsuHomepageFragment home = openHome("{\"name\":\"home_growth_center_card\",\"type\":\"common\",\"data\":["
                + "{\"seriesId\":\"s1\",\"groupCode\":\"g\",\"name\":\"Starter\",\"label\":\"Grow your store\",\"challengeList\":["
                + "{\"name\":\"List 5 products\",\"rewardDesc\":\"+50 points\",\"linkUrl\":\"https://seller.example/c/1\"}]},"
                + "{\"seriesId\":\"s2\",\"groupCode\":\"g\",\"name\":\"Pro\",\"lockStatus\":true,\"challengeList\":[{\"name\":\"Reach 100 orders\"}]}]}");

        GrowthCenterCardWidget card = (GrowthCenterCardWidget) home.widgetAdapter.widgets.get(0);
        assertEquals(2, card.tabLayout.getTabCount());
        assertEquals(0, card.viewPager.getCurrentItem());
        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.containsAll(List.of("Grow your store", "Starter", "Pro", "List 5 products", "+50 points")));
        HomeScreens.tap(home.getActivity(), "List 5 products");
        assertEquals("https://seller.example/c/1", openedUrl());
    }

    @Test
    public void storeManagementCardShowsItsToolsAndOpensOne() throws Exception {
        reply("mtop.oblaren.merchant.homepage.plugin.tools", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"result\":["
                + "{\"id\":\"100003\",\"name\":\"Orders\",\"tags\":\"\",\"linkUrl\":\"https://seller.example/orders\"},"
                + "{\"id\":\"100020\",\"name\":\"Old tool\",\"tags\":\"hidden\"},"
                + "{\"id\":\"100008\",\"name\":\"Vouchers\",\"tags\":\"new\",\"linkUrl\":\"https://seller.example/vouchers\"}]}}}");
        SsuHomepageFragment home = openHome("{\"name\":\"StoreManagementWidget\",\"type\":\"common\","
                + "\"api\":{\"name\":\"mtop.oblaren.merchant.homepage.plugin.tools\"}}");

        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.containsAll(List.of("Orders", "Vouchers")) && !shown.contains("Old tool"));
        HomeScreens.tap(home.getActivity(), "Vouchers");
        assertEquals("https://seller.example/vouchers", openedUrl());
    }
}
