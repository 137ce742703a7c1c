package com.global.seller.center.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.seller.center.home.product.SsuProductWidget;
import com.global.seller.center.home.widgets.advisor.ProductAdvisorWidget;
import com.global.seller.center.home.widgets.banner.SsuHomeBannerWidget;
import com.global.seller.center.home.widgets.functionentry.SsuHomeOblarenMallCardWidget;
import com.global.seller.center.home.widgets.home_order.SsuHomeOrderWidget;
import com.global.seller.center.home.widgets.key_data.KeyDataWidget;
import com.global.seller.center.home.widgets.todo.SsuTodoModel;
import com.global.seller.center.home.widgets.todo.SsuTodoWidget;
import com.sc.lazada.app.activity.main.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SsuHomepageFragmentTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes());
    }

    @Test
    public void homeTabShowsTheStoreAndTheOrderAndProductCardsTheServerLists() throws Exception {
        reply("mtop.oblaren.merchant.homepage.plugin.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":["
                + "{\"name\":\"store\",\"type\":\"store\",\"storeName\":\"Kopi Corner\",\"storeUrl\":\"https://shop.example/kopi\"},"
                + "{\"name\":\"orders\",\"type\":\"orders\",\"api\":{\"name\":\"mtop.oblaren.merchant.homepage.plugin.orders.data\"},"
                + "\"data\":[{\"code\":\"pending\",\"title\":\"Pending\"},{\"code\":\"shipped\",\"title\":\"Shipped\"}]},"
                + "{\"name\":\"product\",\"type\":\"product\",\"api\":{\"name\":\"mtop.oblaren.merchant.homepage.plugin.product.data\"},"
                + "\"data\":[{\"code\":\"online\",\"title\":\"Online\"},{\"code\":\"rejected\",\"title\":\"Rejected\"}]}]}}");
        reply("mtop.oblaren.merchant.homepage.plugin.product.data", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"data\":["
                + "{\"code\":\"online\",\"value\":\"31\"},{\"code\":\"rejected\",\"value\":\"2\"}]}}}");
        reply("mtop.oblaren.merchant.homepage.plugin.orders.data", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"data\":["
                + "{\"code\":\"pending\",\"value\":\"7\"},{\"code\":\"shipped\",\"value\":\"12\"}]}}}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SsuHomepageFragment home = (SsuHomepageFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        home.workbenchList.measure(0, 0);
        home.workbenchList.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> sent = new ArrayList<>();
        for (MtopRequest request : MtopReplies.sent()) {
            sent.add(request.getApiName());
        }
        assertTrue(sent.contains("mtop.oblaren.merchant.homepage.plugin.list"));
        assertTrue(sent.contains("mtop.oblaren.merchant.homepage.plugin.orders.data"));
        assertEquals("Kopi Corner", ((TextView) home.headerContentView.findViewById(R.id.ssu_home_shop_profile_name)).getText().toString());
        assertEquals(2, home.widgetAdapter.getItemCount());
        SsuHomeOrderWidget orders = (SsuHomeOrderWidget) home.widgetAdapter.widgets.get(0);
        assertEquals("[Pending 7, Shipped 12]", texts(orders.itemsContainer).toString());
        SsuProductWidget products = (SsuProductWidget) home.widgetAdapter.widgets.get(1);
        assertEquals("[Online 31, Rejected 2]", texts(products.itemsContainer).toString());
    }

    @Test
    public void storeHeaderSharesTheStoredStoreLinkWhenTheCardListHasNoStore() throws Exception {
        com.global.seller.center.foundation.session.LoginModule.getInstance().setStoreUrl("//shop.example/kopi");
        try {
            SsuHomepageFragment home = HomeScreens.openHome(replies.getRoot(), "");
            home.headerContentView.findViewById(R.id.ssu_home_shop_profile_share).performClick();
            HomeScreens.idle();

            assertEquals("https://shop.example/kopi", HomeScreens.param("mtop.lazada.lsms.social.tracklink.get", "shareUrl"));
        } finally {
            com.global.seller.center.foundation.session.LoginModule.getInstance().setStoreUrl(null);
        }
    }

    @Test
    public void onboardingCardListsTheToDosOfTheServerAndItsRejectReasons() throws Exception {
        reply("mtop.oblaren.merchant.homepage.plugin.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":["
                + "{\"name\":\"store\",\"type\":\"store\",\"storeName\":\"Kopi Corner\"},"
                + "{\"name\":\"ssu\",\"type\":\"ssu\",\"api\":{\"name\":\"mtop.oblaren.merchant.onboard.mission.homepage.todo\"}}]}}");
        reply("mtop.oblaren.merchant.onboard.mission.homepage.todo", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{"
                + "\"rejectedReasons\":[\"ID photo unclear\"],"
                + "\"todoDTOS\":[{\"type\":\"200\",\"name\":\"Add address\",\"workFlowStatus\":\"SUCCESS\"},"
                + "{\"type\":\"300\",\"name\":\"Verify ID and bank\",\"workFlowStatus\":\"BPMS_REJECT\"}]}}}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SsuHomepageFragment home = (SsuHomepageFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        home.workbenchList.measure(0, 0);
        home.workbenchList.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();

        SsuTodoWidget todo = (SsuTodoWidget) home.widgetAdapter.widgets.get(0);
        List<String> names = new ArrayList<>();
        for (SsuTodoModel model : todo.adapter.items) {
            names.add(model.name);
        }
        assertEquals("[Add address, Verify ID and bank]", names.toString());
        assertTrue(todo.statusText.getText().toString().contains("1.ID photo unclear"));
    }

    @Test
    public void mallEntryCardShowsItsTextsAndTheStateOfTheApplication() throws Exception {
        reply("mtop.oblaren.merchant.homepage.plugin.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":["
                + "{\"name\":\"store\",\"type\":\"store\",\"storeName\":\"Kopi Corner\"},"
                + "{\"name\":\"darazmall\",\"type\":\"common\",\"title\":\"Mall\",\"description\":\"Sell your brand in the mall\","
                + "\"data\":{\"workFlowStatus\":\"BPMS_APPLY_DMALL_REJECT\"}}]}}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SsuHomepageFragment home = (SsuHomepageFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        home.workbenchList.measure(0, 0);
        home.workbenchList.layout(0, 0, 1080, 4000);

        SsuHomeOblarenMallCardWidget mall = (SsuHomeOblarenMallCardWidget) home.widgetAdapter.widgets.get(0);
        assertEquals("Mall", mall.titleView.getText().toString());
        assertEquals("Sell your brand in the mall", mall.contentView.getText().toString());
        assertEquals("Rejected", mall.statusView.getText().toString());
    }

    private SsuHomepageFragment openHome(String cards) throws Exception {
        return HomeScreens.openHome(replies.getRoot(), "{\"name\":\"store\",\"type\":\"store\",\"storeName\":\"Kopi Corner\"}," + cards);
    }

    @Test
    public void functionEntryCardsShowTheirTextsAndTheLiveChatCardOpensItsLink() throws Exception {
        SsuHomepageFragment home = openHome("{\"name\":\"livechat\",\"type\":\"common\",\"title\":\"Live Chat\",\"description\":\"Chat with support\","
                + "\"linkUrl\":\"https://help.example/chat\"},{\"name\":\"digitalgoods\",\"type\":\"common\",\"title\":\"Digital goods\","
                + "\"description\":\"Declare your categories\",\"data\":{\"workFlowStatus\":\"BPMS_APPLY_DG_REJECT\"}}");

        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Live Chat", "Chat with support", "Digital goods", "Rejected")));
        HomeScreens.tap(home.getActivity(), "Chat with support");
        String opened = "";
        for (android.content.Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            opened += started.getStringExtra("url");
        }
        assertTrue(opened, opened.contains("https://help.example/chat"));
    }

    @Test
    public void growthChallengeCardShowsTheOpenChallengesAndOpensTheChallengeList() throws Exception {
        SsuHomepageFragment home = openHome("{\"name\":\"nsmd\",\"type\":\"nsmd\",\"data\":{\"dataSource\":["
                + "{\"id\":\"3\",\"title\":\"List 5 products\",\"status\":\"open\",\"rewardVO\":{\"title\":\"Free shipping\",\"type\":\"freeshipping\"}}]}}");

        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.contains("List 5 products") && shown.contains("Growth challenges"));
        HomeScreens.tap(home.getActivity(), "Growth challenges");
        assertEquals("com.global.seller.center.home.nsmd.ChallengeHomeActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void campaignCardListsTheCampaignsOfItsApiAndOpensOne() throws Exception {
        reply("mtop.lazada.lsms.campaign.widget", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"data\":"
                + "{\"totalCount\":4,\"dataList\":[{\"id\":\"77\",\"name\":\"Mega Sale\",\"bizType\":3}]}}}}");
        SsuHomepageFragment home = openHome("{\"name\":\"campaigns\",\"type\":\"campaigns\",\"api\":{\"name\":\"mtop.lazada.lsms.campaign.widget\"}}");

        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.contains("4") && shown.contains("Mega Sale") && shown.contains("Platform campaign"));
        HomeScreens.tap(home.getActivity(), "Mega Sale");
        assertEquals("com.global.seller.center.home.campaign.CampaignGuideJoinActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void productAdvisorCardCountsTheContentIssuesOnRefresh() throws Exception {
        reply("mtop.lazada.lsms.advisor.widget", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"contentImprovements\":"
                + "{\"missingLongImage\":3,\"wrongCategory\":-1,\"missingWhiteImage\":2,\"missingVideo\":-1,\"shortDescription\":1,\"shortName\":-1}}}}");
        SsuHomepageFragment home = openHome("{\"name\":\"productadvisormobile\",\"type\":\"common\",\"api\":{\"name\":\"mtop.lazada.lsms.advisor.widget\"}}");
        home.onPullDown();
        HomeScreens.idle();

        ProductAdvisorWidget advisor = (ProductAdvisorWidget) home.widgetAdapter.widgets.get(0);
        assertTrue(advisor.issuesNumView.getText().toString(), advisor.issuesNumView.getText().toString().startsWith("6"));
    }

    @Test
    public void aPullWhoseCardsNeverReportTheirEndClosesItsHeaderAtTheTimeout() throws Exception {
        SsuHomepageFragment home = HomeScreens.openHome(replies.getRoot(), "{\"name\":\"store\",\"type\":\"store\",\"storeName\":\"Kopi Corner\"}");
        home.lastRefreshTime -= Duration.ofMinutes(6).toMillis(); // six minutes on, a pull reloads the card list
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            home.pullToRefreshView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 10 : 600, 0));
        }
        HomeScreens.idle();
        assertTrue(home.pullToRefreshView.isRefreshing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        HomeScreens.idle();
        assertTrue(!home.pullToRefreshView.isRefreshing() && home.canPullRefresh);
    }

    @Test
    public void bannerCardPagesTheServersBannersAndNotificationBarShowsItsNotice() throws Exception {
        reply("mtop.lazada.lsms.campaign.banner.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":["
                + "{\"picUrl\":\"https://img.example/a.png\",\"linkUrl\":\"https://promo.example/mega\"},"
                + "{\"picUrl\":\"https://img.example/b.png\"}]}}");
        SsuHomepageFragment home = openHome("{\"name\":\"RoundCornerBannerWidget\",\"type\":\"common\"},"
                + "{\"name\":\"NotificationWidget\",\"type\":\"common\",\"description\":\"Payouts move to Friday\"}");

        SsuHomeBannerWidget banner = (SsuHomeBannerWidget) home.widgetAdapter.widgets.get(0);
        assertEquals(2, banner.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, banner.pageIndicator.getVisibility());
        banner.viewPager.getChildAt(0).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url").contains("https://promo.example/mega"));
        assertTrue(HomeScreens.screen(home.getActivity()).contains("Payouts move to Friday"));
    }

    @Test
    public void keyDataCardShowsTheThreeFiguresOfItsApi() throws Exception {
        reply("mtop.lazada.lsms.index.metrics", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"data\":["
                + "{\"code\":\"Revenue\",\"value\":\"1,250.50\"},{\"code\":\"Visitors\",\"value\":\"320\"},"
                + "{\"code\":\"Orders\",\"value\":\"14\"}]}}}");
        SsuHomepageFragment home = openHome("{\"name\":\"KeyDataWidget\",\"type\":\"common\",\"api\":{\"name\":\"mtop.lazada.lsms.index.metrics\"}}");

        KeyDataWidget keyData = (KeyDataWidget) home.widgetAdapter.widgets.get(0);
        assertEquals("Revenue 1,250.50 Visitors 320 Orders 14", keyData.revenueTitle.getText() + " " + keyData.revenueNum.getText() + " "
                + keyData.viewTitle.getText() + " " + keyData.viewNum.getText() + " " + keyData.orderTitle.getText() + " " + keyData.orderNum.getText());
    }

    @Test
    public void eTicketCardRendersTheTemplateDataOfItsConfig() throws Exception {
        reply("mtop.lazada.lsms.eticket.config", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{"
                + "\"template\":{\"name\":\"seller_workbench_component_eticket\",\"version\":2,\"androidUrl\":\"\"},"
                + "\"items\":[{\"text\":\"Claim your e-voucher kit\"}]}}}");
        SsuHomepageFragment home = openHome("{\"name\":\"ETicketWidget\",\"type\":\"common\"}");

        assertTrue(HomeScreens.screen(home.getActivity()).contains("Claim your e-voucher kit"));
    }

    private static List<String> texts(ViewGroup items) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            texts.add(((TextView) item.findViewById(R.id.ssu_order_value_item_title)).getText() + " "
                    + ((TextView) item.findViewById(R.id.ssu_order_value_item_value)).getText());
        }
        return texts;
    }
}
