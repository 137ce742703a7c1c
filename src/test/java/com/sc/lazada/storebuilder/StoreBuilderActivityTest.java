package com.sc.lazada.storebuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomActivity;
import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomLoadingActivity;
import com.global.seller.center.middleware.net.NetUtil;
import com.taobao.qianniu.qap.bridge.ApiPluginManager;
import com.microsoft.clarity.d40.d;
import com.sc.lazada.business.ProductSelectedActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Decorating the store: the page is found, loaded and published, or the screen says it can't be done. */
@RunWith(RobolectricTestRunner.class)
public class StoreBuilderActivityTest {

    private static final String OK = "{\"ret\":[\"SUCCESS::ok\"],\"data\":";

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        NetUtil.clearCache();
    }

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    private static StoreBuilderActivity open() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/store_builder"));
        intent.setClassName("com.sc.lazada", StoreBuilderActivity.class.getName());
        StoreBuilderActivity activity = Robolectric.buildActivity(StoreBuilderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static View action(View view, int icon) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == icon) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = action(((ViewGroup) view).getChildAt(i), icon);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void loadsThePageOfTheFlagAndPublishesIt() throws Exception {
        reply("mtop.lazada.shop.dec.flag.query", OK + "{\"result\":\"page-9\"}}");
        String page = "{\"globalData\":{\"pageId\":\"page-9\"},\"headList\":[{\"moduleName\":\"shopHeader\",\"moduleData\":"
                + "{\"tabs\":[{\"url\":\"//shop/9\"}],\"shopName\":{\"en\":\"Lamp shop\"},\"shopLogo\":{\"en\":\"logo.png\"}}}]}";
        reply("mtop.lazada.shop.editorPageData.query", OK + new JSONObject().put("result", page) + "}");
        reply("mtop.lazada.shop.dec.page.publish", OK + "{\"result\":{\"longUrl\":\"//shop/9/live\"}}}");
        StoreBuilderActivity activity = open();

        boolean pageAsked = false;
        for (MtopRequest request : MtopReplies.sent()) {
            pageAsked |= request.getApiName().equals("mtop.lazada.shop.editorPageData.query")
                    && new JSONObject(request.getData()).getString("pageId").equals("page-9");
        }
        assertTrue(pageAsked);
        assertEquals("Lamp shop", d.c().f());
        // No module of the page can be edited on the phone.
        assertTrue(dialogText(), dialogText().contains(activity.getString(R.string.lazada_store_builder_goto_pc)));

        action(activity.titleBar, R.drawable.icon_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MtopRequest publish = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.lazada.shop.dec.page.publish", publish.getApiName());
        assertEquals("page-9", new JSONObject(publish.getData()).getString("pageId"));
        assertEquals("http://shop/9/live", d.c().d());
    }

    @Test
    public void showsTheProductModulesAndSavesTheHighlightsPicked() throws Exception {
        reply("mtop.lazada.shop.dec.flag.query", OK + "{\"result\":\"page-9\"}}");
        String page = "{\"globalData\":{\"pageId\":\"page-9\"},\"moduleList\":["
                + "{\"moduleName\":\"productPromotion\",\"widgetId\":\"w1\",\"moduleData\":{\"productsList\":"
                + "[{\"auctionId\":\"1\",\"title\":\"Desk lamp\",\"priceFormatted\":\"RM30\"}]}},"
                + "{\"moduleName\":\"threeColumnProducts\",\"widgetId\":\"w2\",\"moduleData\":{\"productFilter\":"
                + "{\"productsList\":[{\"auctionId\":\"2\",\"title\":\"Floor lamp\",\"priceFormatted\":\"RM99\"}]}}},"
                + "{\"moduleName\":\"voucher\",\"moduleData\":{\"dialog\":{\"selectedVouchers\":[{\"voucherName\":\"Spend 50 save 5\"}]}}},"
                + "{\"moduleName\":\"categoryAuto\",\"moduleData\":{}}]}";
        reply("mtop.lazada.shop.editorPageData.query", OK + new JSONObject().put("result", page) + "}");
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            items.append(i > 1 ? "," : "").append("{\"auctionId\":\"").append(i).append("\",\"skuId\":\"sku").append(i)
                    .append("\",\"title\":\"Lamp ").append(i).append("\",\"priceFormatted\":\"RM20\"}");
        }
        reply("mtop.lazada.lsms.feeds.newArrival.product.list", OK + "{\"data\":[" + items + "]}}");
        reply("mtop.lazada.shop.dec.module.save", OK + "{\"result\":true}}");
        reply("mtop.lazada.shop.dec.page.publish", OK + "{\"result\":{\"longUrl\":\"//shop/9/live\"}}}");
        StoreBuilderActivity activity = open();

        View highlights = activity.viewManager.adapter.views.get(0);
        assertTrue(texts(highlights), texts(highlights).contains("Desk lamp|"));
        assertTrue(texts(activity.viewManager.adapter.views.get(1)).contains("RM99|"));
        assertTrue(texts(activity.viewManager.adapter.views.get(2)).contains("Spend 50 save 5|"));
        assertTrue(activity.viewManager.adapter.views.get(3) instanceof com.sc.lazada.widget.SmartCategoryNavigationView);
        assertTrue(dialogText(), !dialogText().contains(activity.getString(R.string.lazada_store_builder_goto_pc)));

        highlights.findViewById(R.id.btn_edit).performClick();
        ShadowActivity.IntentForResult picked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("c", picked.intent.getStringExtra("type"));
        ProductSelectedActivity picker = Robolectric.buildActivity(ProductSelectedActivity.class, picked.intent).setup().get();
        picker.findViewById(R.id.layout_auto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(click(picker.getWindow().getDecorView(), "Save"));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(picked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(texts(highlights), texts(highlights).contains("Lamp 4|"));
        MtopRequest save = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("w1", new JSONObject(save.getData()).getString("widgetId"));

        action(activity.titleBar, R.drawable.icon_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("mtop.lazada.shop.dec.page.publish", MtopReplies.sent().get(MtopReplies.sent().size() - 1).getApiName());
    }

    @Test
    public void aSellerWithoutAPageCannotDecorate() throws Exception {
        reply("mtop.lazada.shop.dec.flag.query", OK + "{\"result\":\"\"}}");
        StoreBuilderActivity activity = open();

        assertTrue(dialogText(), dialogText().contains(activity.getString(R.string.lazada_store_builder_cannot_operate)));
        for (MtopRequest request : MtopReplies.sent()) {
            assertTrue(!request.getApiName().equals("mtop.lazada.shop.editorPageData.query"));
        }
    }

    @Test
    public void aPageThatCannotBeLoadedIsSaidSo() throws Exception {
        reply("mtop.lazada.shop.dec.flag.query", OK + "{\"result\":\"page-9\"}}");
        StoreBuilderActivity activity = open();

        assertTrue(dialogText(), dialogText().contains(activity.getString(R.string.lazada_store_builder_cannot_operate)));
    }

    @Test
    public void aHeaderWithoutAShopNameStillShowsTheModules() throws Exception {
        reply("mtop.lazada.shop.dec.flag.query", OK + "{\"result\":\"page-9\"}}");
        String page = "{\"headList\":[{\"moduleName\":\"shopHeader\",\"moduleData\":{\"tabs\":[{\"url\":\"//shop/9\"}],\"shopLogo\":{\"en\":\"logo.png\"}}}],"
                + "\"moduleList\":[{\"moduleName\":\"voucher\",\"moduleData\":{\"dialog\":{\"selectedVouchers\":[{\"voucherName\":\"Spend 50 save 5\"}]}}}]}";
        reply("mtop.lazada.shop.editorPageData.query", OK + new JSONObject().put("result", page) + "}");
        StoreBuilderActivity activity = open();

        assertTrue(texts(activity.viewManager.adapter.views.get(0)).contains("Spend 50 save 5|"));
    }

    @Test
    public void theHelpPageOpensInThePluginHostAndItsNativeCallsAreAnswered() throws Exception {
        File plugin = replies.newFolder("help");
        Files.write(new File(plugin, "qap.json").toPath(), ("{\"id\":5,\"appKey\":\"help\",\"spaceId\":\"100001\",\"pages\":{\""
                + d.c().b() + "\":\"help.html\"}}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(plugin, "help.html").toPath(), "<html></html>".getBytes(StandardCharsets.UTF_8));
        System.setProperty("qap.packages", replies.getRoot().getPath());
        StoreBuilderActivity activity = open();

        activity.findViewById(R.id.layout_help).performClick();
        Intent loading = shadowOf(activity).getNextStartedActivity();
        assertEquals(QAPCustomLoadingActivity.class.getName(), loading.getComponent().getClassName());
        Robolectric.buildActivity(QAPCustomLoadingActivity.class, loading).create();
        QAPCustomActivity host = Robolectric.buildActivity(QAPCustomActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        WVUCWebView web = (WVUCWebView) ((ViewGroup) host.findViewById(R.id.lyt_ge_view_container)).getChildAt(0);
        WVJsBridge.getInstance().callMethod(web, "hybrid://QN:4/userinfo?{}");
        for (int i = 0; i < 50 && shadowOf(web.getCoreView()).getLastEvaluatedJavascript() == null; i++) {
            shadowOf(ApiPluginManager.workerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }

        assertTrue(shadowOf(web.getCoreView()).getLastEvaluatedJavascript(), shadowOf(web.getCoreView()).getLastEvaluatedJavascript().contains("onSuccess(\"4\""));
    }
}
