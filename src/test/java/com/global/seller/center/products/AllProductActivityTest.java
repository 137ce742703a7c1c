package com.global.seller.center.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.products.dialog.ProductShareDialog;

import com.microsoft.clarity.aj.AppUriConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class AllProductActivityTest {
    static final String COUNT = "mtop.oblaren.merchant.product.web.simple.manager.getcount";
    static final String LIST = "mtop.oblaren.merchant.product.web.simple.manager.render.list";
    static final String COPY = "mtop.oblaren.merchant.product.manager.multi.site.item.syncs";
    static final String RENDER = "mtop.oblaren.merchant.product.mobile.manager.operation.render";
    static final String SUBMIT = "mtop.oblaren.merchant.product.mobile.manager.operation.submit";

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
    }

    /** Opens "products/home" as the tools tab does, on one product on sale. */
    AllProductActivity openProducts() throws Exception {
        return openProducts("\"status\":\"inSelling\",\"pdpLink\":\"https://shop.example/p/1001\"");
    }

    AllProductActivity openProducts(String status) throws Exception {
        reply(COUNT, "{\"data\":[{\"tabName\":\"online\",\"count\":1,\"childSimpleTabCountVOList\":"
                + "[{\"tabName\":\"inSelling\",\"count\":1}]}]}");
        reply(LIST, "{\"data\":{\"pageNo\":1,\"pageSize\":20,\"total\":1,\"productList\":[{\"productId\":1001,"
                + "\"localeTitle\":\"Red kettle\",\"enTitle\":\"Red kettle\"," + status + ",\"skuNumber\":1,"
                + "\"skuList\":[{\"skuId\":\"11\",\"sellerSku\":\"RK-1\",\"skuPrice\":{\"currency\":\"USD\",\"originalPrice\":1500,"
                + "\"promotionStart\":1767225600000,\"promotionEnd\":1764547200000},"
                + "\"skuStock\":{\"stock\":7}}]}]}}");
        MtopReplies.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUriConfig.getUrlPrefix() + "/products/home")).setPackage(app.getPackageName());
        assertEquals(AllProductActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        AllProductActivity activity = Robolectric.buildActivity(AllProductActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static RecyclerView productList(androidx.fragment.app.FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed() && fragment.getView() != null) {
                RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                return list;
            }
        }
        throw new AssertionError("no product page");
    }

    public static MtopRequest last(String api) {
        List<MtopRequest> sent = MtopReplies.sent();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (api.equals(sent.get(i).getApiName())) {
                return sent.get(i);
            }
        }
        throw new AssertionError(api + " not sent");
    }

    @Test
    public void listShowsTheProductsOfTheTab() throws Exception {
        AllProductActivity activity = openProducts();

        RecyclerView list = productList(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Red kettle", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        String query = last(LIST).getData();
        assertTrue(query, query.contains("\"tab\":\"inSelling\"") && query.contains("\"pageNo\":\"1\""));
    }

    @Test
    public void quickEditPriceChecksTheSaleDatesAndSendsThePrice() throws Exception {
        AllProductActivity activity = openProducts();
        reply(SUBMIT, "{}");

        productList(activity).getChildAt(0).findViewById(R.id.edit_price_btn).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // the sale ends before it starts: the editor says so
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.error_tv).getVisibility());
        ((EditText) dialog.findViewById(R.id.price_et)).setText(" 1990 ");
        dialog.findViewById(R.id.submit_btn).performClick();
        idle();

        String body = last(SUBMIT).getData();
        assertTrue(body, body.contains("globalDrzEditPrice") && body.contains("1990") && body.contains("1001"));
        assertEquals("Price updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deactivateFromTheMoreMenuSendsTheOperationAndReloads() throws Exception {
        AllProductActivity activity = openProducts();
        reply(SUBMIT, "{}");

        productList(activity).getChildAt(0).findViewById(R.id.more_btn).performClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        // online products offer: copy to, deactivate, delete
        menu.getChildAt(1).performClick();
        MtopReplies.clear();
        idle();

        String body = MtopReplies.sent().get(0).getData();
        assertTrue(body, body.contains("downShelfProduct") && body.contains("\\\"itemId\\\":1001"));
        assertEquals("Product deactivated", ShadowToast.getTextOfLatestToast());
        last(LIST);
    }

    @Test
    public void editOpensTheListingEditorForTheProduct() throws Exception {
        AllProductActivity activity = openProducts();

        productList(activity).getChildAt(0).findViewById(R.id.edit_btn).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.sc.lazada.addproduct.revamppage.ProductListingActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(101, editor.requestCode);
        assertEquals("1001", editor.intent.getStringExtra("id"));
        assertEquals("normal", editor.intent.getStringExtra("type"));
    }

    @Test
    public void shareSendsTheProductLinkToTheSystemChooser() throws Exception {
        AllProductActivity activity = openProducts();
        reply("mtop.lazada.lsms.social.tracklink.get", "{\"model\":\"https://s.example/t/1001\"}");

        productList(activity).getChildAt(0).findViewById(R.id.share_btn).performClick();
        idle();
        String sent = last("mtop.lazada.lsms.social.tracklink.get").getData();
        assertTrue(sent, sent.replace("\\/", "/").contains("https://shop.example/p/1001"));
        ProductShareDialog panel = (ProductShareDialog) ShadowDialog.getLatestDialog();
        RecyclerView others = (RecyclerView) panel.container.getChildAt(panel.container.getChildCount() - 1);
        others.measure(0, 0);
        others.layout(0, 0, 1080, 1920);
        // copy link, SMS, then the system share
        others.getChildAt(others.getChildCount() - 1).performClick();

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://s.example/t/1001", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void searchSendsTheKeywordAndShowsWhatIsFound() throws Exception {
        AllProductActivity products = openProducts();
        products.findViewById(R.id.action_search).performClick();
        Intent route = shadowOf(products).getNextStartedActivity();
        assertEquals(AppUriConfig.getUrlPrefix() + "/products/search", route.getDataString());
        SearchProductActivity search = Robolectric.buildActivity(SearchProductActivity.class, route).setup().get();
        MtopReplies.clear();

        ((EditText) search.findViewById(R.id.search_et)).setText("kettle");
        search.findViewById(R.id.search_btn).performClick();
        idle();

        String count = last(COUNT).getData();
        assertTrue(count, count.contains("\"localeTitle\":\"kettle\""));
        RecyclerView list = productList(search);
        assertEquals("Red kettle", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertTrue(last(LIST).getData().contains("\"enTitle\":\"kettle\""));
    }

    @Test
    public void quickEditStockRendersTheSkusAndSendsTheChange() throws Exception {
        AllProductActivity activity = openProducts();
        reply(RENDER, "{\"data\":{\"value\":{\"sku\":[{\"skuId\":\"11\",\"sellerSku\":\"RK-1\","
                + "\"currentStock\":7,\"sellableQuantity\":\"7\",\"totalStock\":7}]}}}");
        reply(SUBMIT, "{}");

        productList(activity).getChildAt(0).findViewById(R.id.edit_stock_btn).performClick();
        idle();
        assertTrue(last(RENDER).getData().contains("\"optId\":\"globalLzdEditStock\""));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.stock_et)).setText(" -2 ");
        dialog.findViewById(R.id.submit_btn).performClick();
        idle();

        String body = last(SUBMIT).getData();
        assertTrue(body, body.contains("globalLzdEditStock") && body.contains("\\\"modifyStock\\\":-2"));
        assertEquals("Stock updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectedProductShowsItsRejectReasons() throws Exception {
        AllProductActivity activity = openProducts("\"status\":\"rejected\",\"auditInfo\":{\"comment\":\"See the photo rules\","
                + "\"rejectReasons\":[{\"reasonId\":\"7\",\"reasonName\":\"Blurry main image\"}]}");

        productList(activity).getChildAt(0).findViewById(R.id.remark1_tv).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("See the photo rules", ((TextView) dialog.findViewById(R.id.comment_tv)).getText().toString());
        RecyclerView reasons = dialog.findViewById(R.id.recycler_view);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 1920);
        assertEquals("Blurry main image", ((TextView) reasons.getChildAt(0).findViewById(R.id.reason_tv)).getText().toString());
    }

    static com.global.seller.center.foundation.session.domain.Account account(String userId, String sellerId, String country) {
        com.global.seller.center.foundation.session.domain.Account account = new com.global.seller.center.foundation.session.domain.Account();
        account.userId = userId;
        account.realSellerId = sellerId;
        account.countryCode = country;
        account.shopName = "Shop " + country;
        return account;
    }

    @Test
    public void copyToAnotherShopSendsSourceAndTargets() throws Exception {
        com.global.seller.center.foundation.session.LoginModule login = com.global.seller.center.foundation.session.LoginModule.getInstance();
        login.saveLoginAccount("vn@shop", account("u3", "s3", "VN"));
        login.saveLoginAccount("th@shop", account("u2", "s2", "TH"));
        login.saveLoginAccount("my@shop", account("u1", "s1", "MY"));
        AllProductActivity activity = openProducts();
        reply(COPY, "{\"result\":true}");

        productList(activity).getChildAt(0).findViewById(R.id.more_btn).performClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        menu.getChildAt(0).performClick();
        android.app.Dialog accounts = ShadowDialog.getLatestDialog();
        android.view.View copy = accounts.findViewById(R.id.copy_to_btn);
        assertFalse(copy.isEnabled());
        RecyclerView shops = accounts.findViewById(R.id.recycler_view);
        shops.measure(0, 0);
        shops.layout(0, 0, 1080, 1920);
        for (int i = 0; i < shops.getChildCount(); i++) {
            if ("Shop TH".equals(((TextView) shops.getChildAt(i).findViewById(R.id.name_tv)).getText().toString())) {
                shops.getChildAt(i).performClick();
            }
        }
        assertTrue(copy.isEnabled());
        copy.performClick();
        idle();

        String body = last(COPY).getData();
        assertTrue(body, body.contains("\\\"itemId\\\":1001") && body.contains("\\\"sourceVenture\\\":\\\"MY\\\"")
                && body.contains("\\\"targetSellerId\\\":\\\"s2\\\"") && body.contains("\\\"targetVenture\\\":\\\"TH\\\"")
                && !body.contains("\\\"targetSellerId\\\":\\\"s3\\\""));
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedListShowsTheErrorAndRetryLoadsAgain() throws Exception {
        AllProductActivity activity = openProducts();
        Files.write(new File(replies.getRoot(), LIST + ".json").toPath(),
                "{\"ret\":[\"FAIL_BIZ_BUSY::Service busy\"],\"data\":{}}".getBytes(StandardCharsets.UTF_8));

        activity.refreshTabs(null, 0);
        idle();
        assertEquals("Service busy", ShadowToast.getTextOfLatestToast());
        android.view.View error = productList(activity).getChildAt(0).findViewById(R.id.response_error_view);
        assertEquals(android.view.View.VISIBLE, error.getVisibility());

        MtopReplies.clear();
        error.findViewById(R.id.error_retry_view).performClick();
        idle();
        last(LIST);
    }
}
