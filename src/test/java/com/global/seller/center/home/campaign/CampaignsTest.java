package com.global.seller.center.home.campaign;

import static org.junit.Assert.assertEquals;
import static com.global.seller.center.home.HomeScreens.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CampaignsTest {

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

    /** Now plus the given days, in seconds as the replies give times. */
    private static long inDays(int days) {
        return System.currentTimeMillis() / 1000 + days * 86400L;
    }

    /** A campaign main info reply of the given biz type, registration open now. */
    private static String mainInfo(int bizType, String extra) {
        return "{\"model\":{\"id\":\"77\",\"name\":\"Mega sale\",\"description\":\"Big discounts\",\"bizType\":" + bizType
                + ",\"registerStartTime\":" + inDays(-1) + ",\"registerEndTime\":" + inDays(3)
                + ",\"sceneStartTime\":" + inDays(5) + ",\"sceneEndTime\":" + inDays(9)
                + ",\"statusTabList\":[{\"code\":\"all\",\"value\":\"All\"}]" + extra + "}}";
    }

    @Test
    public void campaignsAreBrowsedByTab() throws Exception {
        reply("mtop.oblaren.campaign.top.tabs", "{\"model\":[{\"tabCode\":\"upcoming\",\"value\":\"Upcoming\"},{\"tabCode\":\"joined\",\"value\":\"Joined\"}]}");
        reply("mtop.oblaren.campaign.list.main", "{\"model\":{\"currentPage\":1,\"listData\":[{\"id\":\"77\",\"name\":\"Mega sale\",\"bizType\":3,"
                + "\"registerEndTime\":" + inDays(3) + ",\"sceneStartTime\":" + inDays(5) + ",\"sceneEndTime\":" + inDays(9) + "}]}}");
        Activity home = open("/campaign/homepage", CampaignsActivity.class);
        List<String> screen = screen(home);
        assertTrue(screen.toString(), screen.contains("Upcoming") && screen.contains("Mega sale"));
        assertEquals("upcoming", param("mtop.oblaren.campaign.list.main", "tabCode"));
        tap(home, "Joined");
        assertEquals("joined", param("mtop.oblaren.campaign.list.main", "tabCode"));
    }

    @Test
    public void tabWithOnlyAStatusFilterLoadsItsListWithoutTheTypeFilterOfTheTabBefore() throws Exception {
        reply("mtop.oblaren.campaign.top.tabs", "{\"model\":[{\"tabCode\":\"upcoming\",\"value\":\"Upcoming\",\"typeFilter\":"
                + "{\"filterType\":\"campaignType\",\"data\":[{\"filterCode\":\"flash\",\"value\":\"Flash sale\"}]}},"
                + "{\"tabCode\":\"joined\",\"value\":\"Joined\",\"extFilter\":{\"filterType\":\"status\",\"data\":[{\"filterCode\":\"1\",\"value\":\"Online\"}]}}]}");
        reply("mtop.oblaren.campaign.list.main", "{\"model\":{\"currentPage\":1,\"listData\":[]}}");
        Activity home = open("/campaign/homepage", CampaignsActivity.class);
        assertEquals("flash", param("mtop.oblaren.campaign.list.main", "campaignType"));
        tap(home, "Joined");
        assertEquals("joined", param("mtop.oblaren.campaign.list.main", "tabCode"));
        assertEquals("", param("mtop.oblaren.campaign.list.main", "campaignType"));
    }

    @Test
    public void campaignGuideOpensFromTheListAndStartsJoining() throws Exception {
        reply("mtop.oblaren.campaign.top.tabs", "{\"model\":[{\"tabCode\":\"upcoming\",\"value\":\"Upcoming\"}]}");
        reply("mtop.oblaren.campaign.list.main", "{\"model\":{\"currentPage\":1,\"listData\":[{\"id\":\"77\",\"name\":\"Mega sale\",\"bizType\":3}]}}");
        reply("mtop.oblaren.campaign.main.info", mainInfo(3, ""));
        reply("mtop.oblaren.campaign.seller.sku.list.draft.query", "{\"model\":{\"currentPage\":1,\"listData\":[]}}");
        tap(open("/campaign/homepage", CampaignsActivity.class), "Mega sale");
        Activity guide = start(CampaignGuideJoinActivity.class);
        assertEquals("77", param("mtop.oblaren.campaign.main.info", "sceneId"));
        assertTrue(screen(guide).toString(), screen(guide).contains("Big discounts"));
    }

    @Test
    public void campaignGuideOffersToTryAgainWhenItsReplyHoldsNoCampaign() throws Exception {
        reply("mtop.oblaren.campaign.main.info", "{}");
        open("/campaign/detail?sceneId=77&bizType=3", CampaignGuideJoinActivity.class);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error != null && find(error.getWindow().getDecorView(), "Try again") != null);
    }

    @Test
    public void freeShippingSetupIsConfirmedWithItsBudget() throws Exception {
        reply("mtop.oblaren.campaign.main.info", mainInfo(3, ",\"isFreeShipping\":true,\"currency\":\"USD\",\"freeShippingInfo\":{\"title\":\"Free shipping\","
                + "\"description\":\"Buyers ship free\",\"regionInfo\":{\"title\":\"Regions\",\"regionList\":[]},"
                + "\"budgetInfo\":{\"title\":\"Budget\",\"isSupport\":true,\"minValue\":\"100\"}}"));
        reply("mtop.oblaren.campaign.seller.sku.list.draft.query", "{\"model\":{\"currentPage\":1,\"listData\":[]}}");
        reply("mtop.oblaren.campaign.freeshipping.confirm", "{\"model\":true}");
        tap(open("/campaign/detail?sceneId=77&bizType=3", CampaignGuideJoinActivity.class), "Join");
        Activity join = start(JoinCampaignActivity.class);
        assertTrue(screen(join).toString(), screen(join).contains("Buyers ship free"));
        ((TextView) join.findViewById(com.global.seller.center.home.R.id.campaign_freeshipping_total_budget_input)).setText("150");
        tap(join, "Continue");
        assertEquals("150", param("mtop.oblaren.campaign.freeshipping.confirm", "budget"));
        start(CampaignSelectProductActivity.class);
    }

    @Test
    public void skusAreChosenAndSavedAsDraft() throws Exception {
        reply("mtop.oblaren.campaign.main.info", mainInfo(3, ""));
        reply("mtop.oblaren.campaign.seller.sku.list.draft.query", "{\"model\":{\"currentPage\":1,\"listData\":[]}}");
        reply("mtop.oblaren.campaign.seller.choose.sku.search", "{\"model\":{\"currentPage\":1,\"totalCount\":1,"
                + "\"listData\":[{\"id\":\"1\",\"skuId\":\"5001\",\"skuName\":\"Red shirt\",\"sellerSku\":\"RS-1\"}]}}");
        reply("mtop.oblaren.campaign.sku.draft.list.submit", "{\"model\":true}");
        tap(open("/campaign/detail?sceneId=77&bizType=3", CampaignGuideJoinActivity.class), "Join");
        Activity select = start(CampaignSelectProductActivity.class);
        assertTrue(screen(select).toString(), screen(select).contains("Red shirt"));
        select.findViewById(com.global.seller.center.home.R.id.select_product_item_checkbox).performClick();
        select.findViewById(com.global.seller.center.home.R.id.campaign_select_product_submit_bt).performClick();
        idle();
        assertTrue(param("mtop.oblaren.campaign.sku.draft.list.submit", "records").contains("5001"));
        start(JoinCampaignDraftActivity.class);
    }

    @Test
    public void draftPriceIsEditedAndTheDraftSubmitted() throws Exception {
        reply("mtop.oblaren.campaign.main.info", mainInfo(3, ""));
        reply("mtop.oblaren.campaign.seller.sku.list.draft.query", "{\"model\":{\"currentPage\":1,\"totalCount\":1,"
                + "\"listData\":[{\"id\":\"9001\",\"skuId\":\"5001\",\"skuName\":\"Red shirt\",\"promotionPrice\":\"8\"}]}}");
        reply("mtop.oblaren.campaign.sku.draft.price.update", "{\"model\":true}");
        reply("mtop.oblaren.campaign.sku.list.submit.to.pending", "{\"model\":true}");
        tap(open("/campaign/detail?sceneId=77&bizType=3", CampaignGuideJoinActivity.class), "Join");
        start(CampaignSelectProductActivity.class);
        Activity draft = start(JoinCampaignDraftActivity.class);
        // a platform campaign's draft row has no campaign stock line (only a flash sale's submitted rows show it)
        assertTrue(screen(draft).toString(), screen(draft).contains("Red shirt") && !screen(draft).contains("Campaign stock"));
        TextView price = draft.findViewById(com.global.seller.center.home.R.id.select_product_item_campaign_price_edit);
        price.setText("7.5");
        price.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("7.5", param("mtop.oblaren.campaign.sku.draft.price.update", "promotionPrice"));
        draft.findViewById(com.global.seller.center.home.R.id.join_campaign_draft_submit_bt).performClick();
        idle();
        assertEquals("77", param("mtop.oblaren.campaign.sku.list.submit.to.pending", "sceneId"));
        start(CampaignDetailsAfterSubmitActivity.class);
    }

    @Test
    public void submittedCampaignShowsProductsResubmitsARejectedOneAndChangesItsBudget() throws Exception {
        reply("mtop.oblaren.campaign.main.info", mainInfo(3, ",\"isFreeShipping\":true,\"currency\":\"USD\",\"freeShippingInfo\":{\"title\":\"Free shipping\","
                + "\"budgetInfo\":{\"title\":\"Budget\",\"isSupport\":true,\"minValue\":\"100\"}}"));
        reply("mtop.oblaren.campaign.sku.list.query", "{\"model\":{\"currentPage\":1,\"totalCount\":1,"
                + "\"listData\":[{\"id\":\"9001\",\"skuId\":\"5001\",\"skuName\":\"Red shirt\",\"status\":3,\"rejectReason\":\"Price too high\"}]}}");
        reply("mtop.oblaren.campaign.sku.resubmit", "{\"model\":true}");
        reply("mtop.oblaren.campaign.freeshipping.confirminfo.query", "{\"model\":{\"budget\":\"500\",\"remainBudget\":\"300\"}}");
        reply("mtop.oblaren.campaign.freeshipping.budget.update", "{\"model\":true}");
        open("/campaign/detail?sceneId=77&bizType=3", CampaignGuideJoinActivity.class);
        Activity submitted = start(CampaignDetailsAfterSubmitActivity.class);
        // the header gets no biz type here: no tag line and no date lines
        assertTrue(!submitted.findViewById(com.global.seller.center.home.R.id.campaign_detail_head_tag).isShown()
                && !submitted.findViewById(com.global.seller.center.home.R.id.new_campaign_head_time_layout).isShown());
        tap(submitted, "Products");
        assertTrue(screen(submitted).toString(), screen(submitted).contains("Red shirt") && screen(submitted).contains("Mega sale"));
        // submitted products are no longer picked or edited: no "Select all", no "Edit price"
        assertTrue(screen(submitted).toString(), !screen(submitted).contains("Select all") && !screen(submitted).contains("Edit price"));
        tap(submitted, "View reason");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Resubmit").performClick();
        Dialog resubmit = ShadowDialog.getLatestDialog();
        assertTrue(find(resubmit.getWindow().getDecorView(), "Price too high") != null);
        find(resubmit.getWindow().getDecorView(), "Resubmit").performClick();
        idle();
        assertEquals("9001", param("mtop.oblaren.campaign.sku.resubmit", "id"));
        tap(submitted, "Free Shipping");
        assertTrue(screen(submitted).toString(), screen(submitted).contains("USD 500"));
        TextView budget = submitted.findViewById(com.global.seller.center.home.R.id.campaign_freeshipping_total_budget_input);
        budget.setText("600");
        budget.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("600", param("mtop.oblaren.campaign.freeshipping.budget.update", "budget"));
    }

    @Test
    public void commissionInvitationsAreAccepted() throws Exception {
        reply("mtop.oblaren.campaign.main.info", mainInfo(31, ",\"hasCommissionDiscount\":true"));
        reply("mtop.oblaren.campaign.rdh.list", "{\"model\":{\"currentPage\":1,\"totalCount\":1,"
                + "\"listData\":[{\"id\":\"4001\",\"skuId\":\"5001\",\"skuName\":\"Red shirt\",\"name\":\"Red shirt\"}]}}");
        reply("mtop.oblaren.campaign.rdh.batch.accept", "{\"model\":true}");
        MtopReplies.clear();
        tap(open("/campaign/detail?sceneId=77&bizType=31", CampaignGuideJoinActivity.class), "Join");
        Activity select = start(RDHCommissionCampaignSelectActivity.class);
        tap(select, "Invites");
        select.findViewById(com.global.seller.center.home.R.id.campaign_commission_rdh_select_all_bt).performClick();
        idle();
        tap(select, "Accept and join");
        assertTrue(param("mtop.oblaren.campaign.rdh.batch.accept", "invitationIdList").contains("4001"));
    }

    @Test
    public void campaignVoucherIsCreatedAndConfirmed() throws Exception {
        reply("mtop.oblaren.campaign.voucher.pending", "{\"model\":\"3001\"}");
        submitVoucher("\"voucherChannelList\":[{\"code\":\"1\",\"value\":\"Store\"}],\"discountTypeList\":[{\"code\":\"1\",\"value\":\"Money off\"}],"
                + "\"applyVoucherList\":[{\"code\":\"1\",\"value\":\"Entire shop\"}],\"moneyDiscount\":1,\"moneyRedeemedCountLimit\":1,\"moneyUsageLimit\":5");
        Activity confirm = start(VoucherConfirmActivity.class);
        assertEquals("Welcome", param("mtop.oblaren.campaign.voucher.savedraft", "voucherName"));
        assertTrue(screen(confirm).toString(), screen(confirm).contains("Welcome"));
        tap(confirm, "Submit");
        assertEquals("3001", param("mtop.oblaren.campaign.voucher.pending", "voucherId"));
        start(VoucherDetailsAfterSubmitActivity.class);
    }

    @Test
    public void campaignVoucherWithoutChannelsIsSaved() throws Exception {
        submitVoucher("\"discountTypeList\":[{\"code\":\"1\",\"value\":\"Money off\"}],\"applyVoucherList\":[{\"code\":\"1\",\"value\":\"Entire shop\"}]");
        start(VoucherConfirmActivity.class);
        assertEquals("Welcome", param("mtop.oblaren.campaign.voucher.savedraft", "voucherName"));
    }

    /** Joins a voucher campaign with the given voucher config, fills the voucher form and submits it. */
    private void submitVoucher(String voucherConfig) throws Exception {
        reply("mtop.oblaren.campaign.main.info", mainInfo(6, ",\"currency\":\"USD\",\"voucherConfigInfo\":{" + voucherConfig + "}"));
        reply("mtop.oblaren.campaign.voucher.list", "{\"model\":{\"currentPage\":1,\"listData\":[]}}");
        reply("mtop.oblaren.campaign.voucher.savedraft", "{\"model\":\"3001\"}");
        tap(open("/campaign/detail?sceneId=77&bizType=6", CampaignGuideJoinActivity.class), "Join");
        Activity form = start(AddVoucherActivity.class);
        int[] ids = {com.global.seller.center.home.R.id.campaign_voucher_name, com.global.seller.center.home.R.id.campaign_voucher_discount_value,
                com.global.seller.center.home.R.id.campaign_voucher_min_spend, com.global.seller.center.home.R.id.campaign_voucher_total_issue_quantity,
                com.global.seller.center.home.R.id.campaign_voucher_usage_limit};
        String[] values = {"Welcome", "5", "20", "100", "1"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) form.findViewById(ids[i])).setText(values[i]);
        }
        tap(form, "Submit");
    }
}
