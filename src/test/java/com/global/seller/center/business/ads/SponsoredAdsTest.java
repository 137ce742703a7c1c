package com.global.seller.center.business.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.resp.AutoApplyInfo;
import com.global.seller.center.business.ads.view.activity.CreateAdActivity;
import com.global.seller.center.business.ads.view.activity.SearchAdsDetailActivity;
import com.global.seller.center.business.ads.view.activity.SearchAdsListActivity;
import com.global.seller.center.globalui.dialog.TextInputDialog;
import com.global.seller.center.business.ads.view.activity.WelcomeActivity;
import com.global.seller.center.business.ads.view.activity.WelcomeInfoActivity;
import com.global.seller.center.business.ads.view.widget.InfoTextInputLayout;
import com.microsoft.clarity.aj.c;
import com.sc.lazada.R;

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

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class SponsoredAdsTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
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
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(c.e() + path)).setPackage(app.getPackageName());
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
        reply("mtop.oblaren.marketing.advertiser.campaign.detail.get", "{\"data\":{\"campaignName\":\"New campaign\","
                + "\"currency\":\"PHP\",\"avgCpc\":2,\"dailyBudget\":100,\"dailyBudgetRange\":[50,1000],"
                + "\"promotedProducts\":[{\"id\":71,\"title\":\"Red shoes\"}]}}");
        reply("mtop.oblaren.marketing.advertiser.campaign.save", "{\"data\":[{\"campaignId\":9}]}");
        CreateAdActivity activity = open("/searchads/create", CreateAdActivity.class, null);
        RecyclerView list = laidOut(activity.findViewById(R.id.recycler_view));
        String shown = texts(list);
        assertTrue(shown, shown.contains("Red shoes") && shown.contains("100"));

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
        assertTrue(data, data.contains("\"dailyBudget\":\"300\"") && data.contains("71"));
        assertEquals("/searchads/created/success", shadowOf(activity).getNextStartedActivity().getData().getPath());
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

        activity.findViewById(R.id.ads_detail_action_btn).performClick();
        list.findViewById(R.id.daily_budget_value).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        dialog.dialogHelper.inputView.setText("800");
        dialog.getButton(TextInputDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ads_detail_action_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String data = sent("mtop.oblaren.marketing.advertiser.campaign.save").getData();
        assertTrue(data, data.contains("\"dailyBudget\":\"800\"") && data.contains("\"campaignId\":\"31\""));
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
