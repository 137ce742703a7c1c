package com.global.seller.center.business.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.business.ads.data.model.AdsSelectProductModel;
import com.global.seller.center.business.ads.data.model.Product;
import com.global.seller.center.business.ads.data.model.resp.AutoApplyInfo;
import com.global.seller.center.business.ads.view.activity.AdsAccountStatementActivity;
import com.global.seller.center.business.ads.view.activity.AdsSelectProductActivity;
import com.global.seller.center.business.ads.view.activity.AdsTransactionActivity;
import com.global.seller.center.business.ads.view.widget.AdsSelectProductItemView;
import com.global.seller.center.business.ads.view.activity.CreateAdActivity;
import com.global.seller.center.business.ads.view.activity.CreateAdSuccessActivity;
import com.global.seller.center.business.ads.view.activity.SearchAdsDetailActivity;
import com.global.seller.center.business.ads.view.activity.SearchAdsListActivity;
import com.global.seller.center.business.ads.view.activity.TopUpActivity;
import com.global.seller.center.business.ads.view.fragment.ManualTopUpFragment;
import com.global.seller.center.globalui.dialog.TextInputDialog;
import com.global.seller.center.business.ads.view.activity.WelcomeActivity;
import com.global.seller.center.business.ads.view.activity.WelcomeInfoActivity;
import com.global.seller.center.business.ads.view.widget.InfoTextInputLayout;
import com.microsoft.clarity.aj.AppUriConfig;
import com.sc.lazada.R;
import com.taobao.orange.OrangeConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class SponsoredAdsTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
        System.clearProperty(OrangeConfig.DIR_PROPERTY);
        OrangeConfig.getInstance().reload();
    }

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
    }

    /** The screen the route opens, started with the intent the route resolves to. */
    static <T extends Activity> T open(String path, Class<T> screen, Intent extras) {
        MtopReplies.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUriConfig.getUrlPrefix() + path)).setPackage(app.getPackageName());
        // the navigator always hands on a bundle of extras, empty or not
        intent.putExtras(new Bundle());
        if (extras != null) {
            intent.putExtras(extras);
        }
        assertEquals(screen.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void welcomeQualifiesAndOpensTheApplicantForm() throws Exception {
        reply("mtop.oblaren.marketing.advertiser.auto.qualify.get", "{\"data\":{\"adActive\":true,\"marketPlace\":true,"
                + "\"meetEligibility\":true,\"tcVersion\":\"v2\",\"policyLink\":\"https://example.com/policy\"}}");
        reply("mtop.oblaren.marketing.advertiser.auto.apply.info.get", "{\"data\":{\"email\":\"shop@example.com\"}}");
        WelcomeActivity activity = open("/searchads/welcome", WelcomeActivity.class, null);
        assertTrue(((TextView) activity.findViewById(R.id.condition_tv)).getText().toString().contains(activity.getString(R.string.ads_welcome_conditions)));
        assertFalse(activity.findViewById(R.id.confirm_btn).isEnabled());
        activity.findViewById(R.id.check_box).performClick();
        activity.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent("mtop.oblaren.marketing.advertiser.auto.apply.info.get").getData().contains("\"tcVersion\":\"v2\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("/searchads/welcome/info", next.getData().getPath());
        AutoApplyInfo info = next.getParcelableExtra("key_apply_info");
        assertEquals("shop@example.com", info.email);
    }

    @Test
    public void welcomeExplainsASellerWhoCannotAdvertiseAndAppliesAFullProfileAtOnce() throws Exception {
        reply("mtop.oblaren.marketing.advertiser.auto.qualify.get", "{\"data\":{\"adActive\":true,\"marketPlace\":false,"
                + "\"meetEligibility\":true}}");
        WelcomeActivity refused = open("/searchads/welcome", WelcomeActivity.class, null);
        assertEquals(refused.getString(R.string.ads_welcome_error_title_market_place),
                ((TextView) refused.findViewById(R.id.title_tv)).getText().toString());

        reply("mtop.oblaren.marketing.advertiser.auto.qualify.get", "{\"data\":{\"adActive\":true,\"marketPlace\":true,"
                + "\"meetEligibility\":true,\"tcVersion\":\"v2\"}}");
        reply("mtop.oblaren.marketing.advertiser.auto.apply.info.get", "{\"data\":{\"email\":\"shop@example.com\","
                + "\"legalEntityName\":\"Acme Trading\",\"ntnNumber\":\"1234567-8\",\"billingAddress\":\"1 Main Road\"}}");
        reply("mtop.oblaren.marketing.advertiser.auto.apply", "{\"data\":null}");
        WelcomeActivity activity = open("/searchads/welcome", WelcomeActivity.class, null);
        activity.findViewById(R.id.check_box).performClick();
        activity.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent("mtop.oblaren.marketing.advertiser.auto.apply").getData().contains("\"legalEntityName\":\"Acme Trading\""));
        assertEquals("/searchads/create", shadowOf(activity).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void applicantFormChecksAndSends() throws Exception {
        reply("mtop.oblaren.marketing.advertiser.auto.apply", "{\"data\":null}");
        AutoApplyInfo info = new AutoApplyInfo();
        info.email = "shop@example.com";
        info.partnerName = "Acme";
        info.tcVersion = "v2";
        Intent extras = new Intent().putExtra("key_apply_info", info);
        WelcomeInfoActivity activity = open("/searchads/welcome/info", WelcomeInfoActivity.class, extras);
        InfoTextInputLayout name = activity.findViewById(R.id.name_input);
        InfoTextInputLayout identity = activity.findViewById(R.id.identity_input);
        InfoTextInputLayout address = activity.findViewById(R.id.address_input);
        name.setText("Acme Trading");
        identity.setText("12345");
        address.setText("1 Main Road");
        activity.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the tax number does not match its pattern: nothing is sent
        assertEquals(null, sent("mtop.oblaren.marketing.advertiser.auto.apply"));
        identity.setText("1234567-8");
        activity.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String data = sent("mtop.oblaren.marketing.advertiser.auto.apply").getData();
        assertTrue(data, data.contains("\"legalEntityName\":\"Acme Trading\"") && data.contains("\"ntnNumber\":\"1234567-8\"")
                && data.contains("\"email\":\"shop@example.com\"") && data.contains("\"billingAddress\":\"1 Main Road\""));
        assertEquals("/searchads/create", shadowOf(activity).getNextStartedActivity().getData().getPath());
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    @Test
    public void createCampaignChecksBudgetAndSaves() throws Exception {
        reply("mtop.oblaren.marketing.advertiser.campaign.detail.get", "{\"data\":{\"campaignName\":\"New campaign\",\"startAt\":1767225600000,"
                + "\"currency\":\"PHP\",\"avgCpc\":2,\"dailyBudget\":100,\"dailyBudgetRange\":[50,1000],"
                + "\"adEntity\":{\"value\":5,\"options\":[{\"label\":\"All products\",\"value\":5},{\"label\":\"Best sellers\",\"value\":6}]},"
                + "\"promotedProducts\":[{\"id\":71,\"title\":\"Red shoes\"}]}}");
        reply("mtop.oblaren.marketing.advertiser.ad.group.change", "{\"data\":{\"campaignName\":\"New campaign\",\"avgCpc\":3}}");
        reply("mtop.oblaren.marketing.advertiser.campaign.save", "{\"data\":[{\"title\":\"Your ad is live\","
                + "\"summary\":{\"name\":\"New campaign\",\"dailyBudget\":\"PHP 300\",\"promoProductCount\":1},"
                + "\"buttons\":[{\"text\":\"View my ads\",\"type\":\"primary\"}]}]}");
        CreateAdActivity activity = open("/searchads/create", CreateAdActivity.class, null);
        RecyclerView list = laidOut(activity.findViewById(R.id.recycler_view));
        String shown = texts(list);
        assertTrue(shown, shown.contains("Red shoes") && shown.contains("100"));
        // the second ad group, tapped in the sheet and confirmed with Done, is the one the row shows
        list.getChildAt(0).findViewById(R.id.ad_group_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        laidOut(sheet.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        sheet.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals("Best sellers", ((TextView) list.getChildAt(0).findViewById(R.id.ad_group_tv)).getText().toString());

        list.getChildAt(0).findViewById(R.id.budget_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.dialogHelper.inputView;
        input.setText("20");
        assertTrue(!dialog.getButton(TextInputDialog.BUTTON_POSITIVE).isEnabled());
        input.setText("300");
        assertTrue(dialog.getButton(TextInputDialog.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(TextInputDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.continue_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String data = sent("mtop.oblaren.marketing.advertiser.campaign.save").getData();
        assertTrue(data, data.contains("\"dailyBudget\":\"300\"") && data.contains("71") && data.contains("\"adEntityId\":\"6\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("/searchads/created/success", next.getData().getPath());
        CreateAdSuccessActivity success = Robolectric.buildActivity(CreateAdSuccessActivity.class, next).setup().get();
        String page = texts(success.getWindow().getDecorView());
        assertTrue(page, page.contains("Your ad is live") && page.contains("PHP 300") && page.contains("View my ads"));
    }

    @Test
    public void detailShowsTheCampaignAndSavesItsBudget() throws Exception {
        reply("mtop.oblaren.marketing.advertiser.campaign.detail.get", "{\"data\":{\"campaignId\":31,"
                + "\"campaignName\":\"Summer sale\",\"campaignStatus\":\"Active\",\"currency\":\"PHP\",\"avgCpc\":2,"
                + "\"dailyBudget\":500,\"dailyBudgetRange\":[100,1000],\"adEntity\":{\"value\":5,"
                + "\"options\":[{\"label\":\"All\",\"value\":5}]},\"promotedProducts\":[{\"id\":71,\"title\":\"Red shoes\"}]}}");
        reply("mtop.oblaren.marketing.advertiser.campaign.save", "{\"data\":[{\"campaignId\":31}]}");
        Intent extras = new Intent().putExtra("campaignId", "31").putExtra("enableEdit", true);
        SearchAdsDetailActivity activity = open("/searchads/detail", SearchAdsDetailActivity.class, extras);
        RecyclerView list = laidOut(activity.findViewById(R.id.search_ads_detail_list_view));
        shadowOf(Looper.getMainLooper()).idle();
        laidOut(list);
        String shown = texts(list);
        assertTrue(shown, shown.contains("Summer sale") && shown.contains("Red shoes"));

        String data = saveTypedBudget(activity, list, "800");
        assertTrue(data, data.contains("\"dailyBudget\":\"800\"") && data.contains("\"campaignId\":\"31\""));
    }

    /** Taps Edit, types the budget into the daily budget dialog, taps Save and returns what was sent. */
    private String saveTypedBudget(SearchAdsDetailActivity activity, RecyclerView list, String budget) {
        activity.findViewById(R.id.ads_detail_action_btn).performClick();
        list.findViewById(R.id.daily_budget_value).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        dialog.dialogHelper.inputView.setText(budget);
        dialog.getButton(TextInputDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ads_detail_action_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sent("mtop.oblaren.marketing.advertiser.campaign.save").getData();
    }

    @Test
    public void detailSavesATypedBudgetBelowTheConfiguredSliderStart() throws Exception {
        // the config starts the slider at 200; the campaign allows budgets from 100
        Files.write(new File(replies.getRoot(), "lsms_ads.json").toPath(), "{\"dailyBudgetRange\":\"200,1000\"}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(OrangeConfig.DIR_PROPERTY, replies.getRoot().getPath());
        OrangeConfig.getInstance().reload();
        reply("mtop.oblaren.marketing.advertiser.campaign.detail.get", "{\"data\":{\"campaignId\":31,\"campaignName\":\"Summer sale\","
                + "\"campaignStatus\":\"Active\",\"currency\":\"PHP\",\"avgCpc\":2,\"dailyBudget\":500,\"dailyBudgetRange\":[100,1000],"
                + "\"adEntity\":{\"value\":5},\"promotedProducts\":[{\"id\":71,\"title\":\"Red shoes\"}]}}");
        reply("mtop.oblaren.marketing.advertiser.campaign.save", "{\"data\":[{\"campaignId\":31}]}");
        SearchAdsDetailActivity activity = open("/searchads/detail", SearchAdsDetailActivity.class,
                new Intent().putExtra("campaignId", "31").putExtra("enableEdit", true));
        RecyclerView list = laidOut(activity.findViewById(R.id.search_ads_detail_list_view));
        shadowOf(Looper.getMainLooper()).idle();
        laidOut(list);
        String data = saveTypedBudget(activity, list, "150");
        assertTrue(data, data.contains("\"dailyBudget\":\"150\""));
    }

    @Test
    public void topUpSwitchesAutoTopUpAndSendsTheChosenAmount() throws Exception {
        reply("mtop.oblaren.marketing.advertiser.topup.detail.get", "{\"data\":{\"currency\":\"PHP\","
                + "\"sufficientStoreEarning\":true,\"defaultFrequency\":1,\"options\":[{\"amount\":500,\"threshold\":50,\"selected\":true},{\"amount\":5000}],"
                + "\"methods\":[{\"name\":\"Store earnings\",\"amount\":2000,\"selected\":true}]}}");
        reply("mtop.oblaren.marketing.advertiser.topup.submit", "{\"data\":{\"success\":true}}");
        TopUpActivity activity = open("/searchads/topup", TopUpActivity.class, null);
        // the first tab switches auto top-up on with the recommended amount
        activity.findViewById(R.id.action_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String auto = sent("mtop.oblaren.marketing.advertiser.topup.submit").getData();
        assertTrue(auto, auto.contains("\"type\":\"auto\"") && auto.contains("\"enable\":\"true\"")
                && auto.contains("\"threshold\":\"50\"") && auto.contains("\"frequency\":\"1\""));
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment manual = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ManualTopUpFragment) {
                manual = f;
            }
        }
        RecyclerView amounts = laidOut(manual.requireView().findViewById(R.id.amount_recycler_view));
        RecyclerView methods = laidOut(manual.requireView().findViewById(R.id.method_recycler_view));
        assertTrue(texts(methods), texts(methods).contains("Store earnings"));
        // 5000 is more than the store earnings hold: the top-up can't be sent
        amounts.getChildAt(1).performClick();
        assertTrue(!manual.requireView().findViewById(R.id.continue_btn).isEnabled());
        amounts.getChildAt(0).performClick();
        manual.requireView().findViewById(R.id.continue_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String data = sent("mtop.oblaren.marketing.advertiser.topup.submit").getData();
        assertTrue(data, data.contains("\"type\":\"one time\"") && data.contains("\"amount\":\"500\""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void welcomeTopUpHidesTheTitleRow() throws Exception {
        reply("mtop.oblaren.marketing.advertiser.topup.detail.get", "{\"data\":{\"currency\":\"PHP\","
                + "\"options\":[{\"amount\":500,\"threshold\":50,\"selected\":true}]}}");
        TopUpActivity activity = open("/searchads/topup", TopUpActivity.class, new Intent().putExtra("key_welcome_flow", true));
        // the welcome flow offers "Continue" alone: no "Recommended" title row, no switch
        assertTrue(!activity.findViewById(R.id.shape_subtitle_tv).isShown());
        assertTrue(!activity.findViewById(R.id.action_btn).isShown());
        assertTrue(activity.findViewById(R.id.desc_tv).isShown());
    }

    @Test
    public void selectProductsKeepsTheChosenAndAddsNewOnes() throws Exception {
        reply("mtop.oblaren.marketing.advertiser.ad.product.list.get", "{\"data\":{\"dataSource\":["
                + "{\"id\":71,\"title\":\"Red shoes\"},{\"id\":72,\"title\":\"Blue hat\"}],\"pageInfo\":{\"current\":1}}}");
        Product chosen = new Product();
        chosen.id = 71;
        chosen.title = "Red shoes";
        Intent extras = new Intent()
                .putExtra("data_model", AdsSelectProductModel.class.getName())
                .putExtra("custom_item", AdsSelectProductItemView.class.getName())
                .putExtra("adEntityId", "5")
                .putExtra("selectedProduct", new ArrayList<>(AdsSelectProductModel.convert2CommonProductData(Collections.singletonList(chosen))));
        AdsSelectProductActivity activity = open("/searchads/selectProduct", AdsSelectProductActivity.class, extras);
        assertTrue(sent("mtop.oblaren.marketing.advertiser.ad.product.list.get").getData().contains("\"adEntityId\":\"5\""));
        RecyclerView list = laidOut(activity.findViewById(R.id.select_product_list_view));
        assertTrue(texts(list), texts(list).contains("Blue hat"));
        list.getChildAt(1).findViewById(R.id.select_product_item_checkbox).performClick();
        activity.findViewById(R.id.select_product_submit_bt).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(result.getStringArrayListExtra("selectedProductIds").containsAll(Arrays.asList("71", "72")));
    }

    @Test
    public void statementLeadsToTransactionsAndInvoices() throws Exception {
        reply("mtop.oblaren.marketing.advertiser.statement.get", "{\"data\":[{\"visible\":true,\"name\":\"paymentMethod\","
                + "\"title\":\"Payment method\",\"top\":[{\"leftText\":\"Store earnings\",\"currency\":\"PHP\",\"price\":\"1,200\"}]},"
                + "{\"visible\":true,\"name\":\"summary\",\"title\":\"This month\",\"top\":[{\"leftText\":\"Spent\","
                + "\"currency\":\"PHP\",\"price\":\"340\"}]}]}");
        reply("mtop.oblaren.marketing.advertiser.transaction.list.get", "{\"data\":{\"dataSource\":[{\"id\":\"1\","
                + "\"transactionNumber\":\"TX-88\",\"type\":\"Daily Deduction\",\"amount\":\"-40\",\"currency\":\"PHP\"}],"
                + "\"pageInfo\":{\"current\":1,\"total\":1}}}");
        reply("mtop.oblaren.marketing.advertiser.invoice.list.get", "{\"data\":{\"dataSource\":[{\"id\":\"5\","
                + "\"invoiceNumber\":\"INV-5\",\"type\":\"Invoice\",\"pdfLink\":\"inv-5.pdf\"}],\"pageInfo\":{\"current\":1}}}");
        reply("mtop.oblaren.marketing.advertiser.invoice.download", "{\"data\":[{\"href\":\"file:///tmp/inv-5.pdf\"}]}");
        MtopReplies.clear();
        AdsAccountStatementActivity statement = Robolectric.buildActivity(AdsAccountStatementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = laidOut(statement.findViewById(R.id.ads_account_statement_list));
        assertTrue(texts(rows), texts(rows).contains("1,200") && texts(rows).contains("This month"));
        rows.findViewById(R.id.ads_payment_title_action).performClick();
        Intent next = shadowOf(statement).getNextStartedActivity();
        assertEquals(AdsTransactionActivity.class.getName(), next.getComponent().getClassName());

        AdsTransactionActivity transactions = Robolectric.buildActivity(AdsTransactionActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View page = transactions.getSupportFragmentManager().getFragments().get(0).requireView();
        assertTrue(texts(laidOut(page.findViewById(R.id.ads_transaction_list))).contains("TX-88"));
        ((ViewPager) transactions.findViewById(R.id.ads_transaction_page_viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View invoices = transactions.getSupportFragmentManager().getFragments().get(1).requireView();
        RecyclerView invoiceList = laidOut(invoices.findViewById(R.id.ads_invoices_list));
        assertTrue(texts(invoiceList), texts(invoiceList).contains("INV-5"));
        invoiceList.findViewById(R.id.invoice_item_action_invoice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent("mtop.oblaren.marketing.advertiser.invoice.download").getData().contains("inv-5.pdf"));
        assertEquals("file:///tmp/inv-5.pdf", shadowOf(transactions).getNextStartedActivity().getDataString());
    }

    @Test
    public void transactionsWithoutAListShowTheEmptyView() throws Exception {
        reply("mtop.oblaren.marketing.advertiser.transaction.list.get", "{\"data\":{\"pageInfo\":{\"current\":1,\"total\":0}}}");
        AdsTransactionActivity transactions = Robolectric.buildActivity(AdsTransactionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdsTransactionActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View page = transactions.getSupportFragmentManager().getFragments().get(0).requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void routeShowsCampaigns() throws Exception {
        reply("mtop.oblaren.marketing.advertiser.campaign.list.get", "{\"data\":{\"visible\":true,\"dataSource\":["
                + "{\"id\":\"31\",\"name\":\"Summer sale\",\"status\":\"Active\",\"dailyBudget\":\"500\",\"enableEdit\":true}],"
                + "\"pageInfo\":{\"current\":1,\"total\":1,\"pageSize\":10}}}");
        reply("mtop.oblaren.marketing.advertiser.statement.get", "{\"data\":[]}");
        reply("mtop.oblaren.marketing.advertiser.performance.history.get", "{\"data\":{\"spend\":\"12\",\"clicks\":\"40\","
                + "\"metricsList\":[{\"performanceDate\":\"01/12/2026\",\"spend\":\"12\",\"clicks\":\"40\"}]}}");
        SearchAdsListActivity activity = open("/searchads/homepage", SearchAdsListActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.search_ads_home_list_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(texts(list.getChildAt(i)));
        }
        assertTrue(shown.toString(), shown.toString().contains("Summer sale"));
        assertTrue(sent("mtop.oblaren.marketing.advertiser.campaign.list.get") != null);

        // pausing an active campaign asks first, then sends its new status
        reply("mtop.oblaren.marketing.advertiser.campaign.status.update", "{\"data\":\"false\"}");
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            row = list.getChildAt(i).findViewById(R.id.ads_campaign_item_action_deactive);
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MtopRequest status = sent("mtop.oblaren.marketing.advertiser.campaign.status.update");
        assertTrue(status.getData(), status.getData().contains("\"campaignId\":\"31\"")
                && status.getData().contains("\"advertiserStatus\":\"true\""));
    }

    static MtopRequest sent(String api) {
        MtopRequest found = null;
        for (MtopRequest r : MtopReplies.sent()) {
            if (r.getApiName().equals(api)) {
                found = r;
            }
        }
        return found;
    }

    static String texts(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder s = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                s.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return s.toString();
    }
}
