package com.global.seller.center.home.voucher;

import static com.global.seller.center.home.HomeScreens.idle;
import static com.global.seller.center.home.HomeScreens.param;
import static com.global.seller.center.home.HomeScreens.screen;
import static com.global.seller.center.home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.global.seller.center.home.HomeScreens;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductItemView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import mtopsdk.mtop.intf.MtopReplies;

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
public class VoucherTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.lazada.lsms.voucher.template.list", "{\"model\":{\"showOneStep\":true,\"dataList\":[{\"oneStepTypeDesc\":\"Payday\","
                + "\"name\":\"Payday 15% off\",\"voucherType\":\"collectable\",\"usageLimit\":100,\"limitPerCustomer\":1,\"applyTo\":\"shop\","
                + "\"discountType\":2,\"discountValue\":15,\"minOrderAmount\":100,\"currency\":\"PHP\",\"validtyDesc\":\"Valid 7 days\"}]}}");
        reply("mtop.lazada.lsms.voucher.list", "{\"model\":{\"pageNo\":1,\"pageSize\":20,\"total\":1,\"dataList\":[{\"promotionId\":5,"
                + "\"name\":\"Payday 10% off\",\"voucherCode\":\"PAY10\",\"voucherType\":\"collectable\",\"showStatus\":\"ongoing\",\"showStatusDesc\":\"Ongoing\","
                + "\"validFromTime\":\"2026-12-01 00:00:00\",\"validToTime\":\"2026-12-31 00:00:00\",\"applyToDesc\":\"Entire shop\",\"channelTypeDesc\":\"Regular\",\"changeStatusAble\":true,\"status\":1,\"shareAble\":true,\"shareUrl\":\"s.example/v/5\"}]}}");
    }

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static <T extends Activity> T open(String path, Class<T> type) {
        Dragon.navigation(RuntimeEnvironment.getApplication(), NavUri.get().url(com.microsoft.clarity.aj.AppUriConfig.getScheme() + "://" + com.microsoft.clarity.aj.AppUriConfig.getHost() + path)).start();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        idle();
        return activity;
    }

    @Test
    public void voucherPageListsTheTemplatesAndTheVouchersOfTheFirstType() throws Exception {
        VoucherActivity activity = open("/voucher/homepage", VoucherActivity.class);

        List<String> shown = screen(activity);
        assertTrue(shown.toString(), shown.contains("Payday 10% off") && shown.contains("Ongoing") && shown.contains("Entire shop | Regular"));
        assertTrue(shown.toString(), shown.contains("Payday") && shown.contains("15% off"));
        assertEquals("collectable", param("mtop.lazada.lsms.voucher.list", "voucherType"));
    }

    @Test
    public void deactivatingAVoucherSendsItsIdAndTheInactiveStatus() throws Exception {
        reply("mtop.lazada.lsms.voucher.status.update", "{\"model\":{\"success\":true}}");
        VoucherActivity activity = open("/voucher/homepage", VoucherActivity.class);

        tap(activity, "Deactivate");
        ShadowDialog.getLatestDialog().findViewById(com.global.seller.center.home.R.id.confirm_btn).performClick();
        idle();
        assertEquals("5", param("mtop.lazada.lsms.voucher.status.update", "promotionId"));
        assertEquals("0", param("mtop.lazada.lsms.voucher.status.update", "status"));
    }

    @Test
    public void searchSendsTheNameTypedAndListsWhatTheServerFinds() throws Exception {
        VoucherSearchActivity activity = open("/voucher/search", VoucherSearchActivity.class);
        EditText input = activity.binding.searchView.findViewById(com.global.seller.center.home.R.id.search_et);
        input.setText("Payday");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();

        assertEquals("Payday", param("mtop.lazada.lsms.voucher.list", "searchName"));
        assertEquals("all", param("mtop.lazada.lsms.voucher.list", "voucherType"));
        assertTrue(screen(activity).contains("Payday 10% off"));
    }

    private void config() throws Exception {
        reply("mtop.lazada.lsms.voucher.config", "{\"model\":{\"currency\":\"PHP\","
                + "\"voucherTypeDataItems\":[{\"title\":\"Collectable voucher\",\"code\":\"collectable\"}],"
                + "\"discountTypeDataItems\":[{\"title\":\"Money off\",\"code\":1}],"
                + "\"applyToDataItems\":[{\"title\":\"Entire shop\",\"code\":\"shop\"},{\"title\":\"Products\",\"code\":\"sku\"}]}}");
    }

    private VoucherEditActivity openVoucher(String detail, boolean edit) throws Exception {
        config();
        reply("mtop.lazada.lsms.voucher.detail", "{\"model\":{\"promotionId\":5,\"name\":\"Payday 10% off\",\"voucherType\":\"collectable\","
                + "\"discountType\":1,\"discountValue\":10,\"minOrderAmount\":200,\"usageLimit\":50,"
                + "\"validFromTime\":\"2026-12-01 00:00:00\",\"validToTime\":\"2026-12-31 00:00:00\"," + detail + "}}");
        Dragon.navigation(RuntimeEnvironment.getApplication(), NavUri.get().url(com.microsoft.clarity.aj.AppUriConfig.getScheme() + "://" + com.microsoft.clarity.aj.AppUriConfig.getHost() + "/voucher/edit"))
                .thenExtra().putLong(VoucherEditActivity.KEY_VOUCHER_ID, 5L).putBoolean(VoucherEditActivity.KEY_EDIT_MODE, edit).start();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VoucherEditActivity activity = Robolectric.buildActivity(VoucherEditActivity.class, started).setup().get();
        idle();
        return activity;
    }

    @Test
    public void voucherPageShowsTheDetailOfTheVoucherItOpens() throws Exception {
        VoucherEditActivity activity = openVoucher("\"applyTo\":\"shop\"", false);

        assertEquals("5", param("mtop.lazada.lsms.voucher.detail", "promotionId"));
        List<String> shown = screen(activity);
        assertTrue(shown.toString(), shown.contains("Payday 10% off") && shown.contains("10") && shown.contains("200") && shown.contains("PHP"));
    }

    private VoucherProductManagerActivity openProducts() throws Exception {
        reply("mtop.oblaren.ump.seller.promotion.product.query.list", "{\"model\":[{\"skuId\":\"11\",\"name\":\"Kopi beans 1kg\",\"salePrice\":10,\"stock\":5},"
                + "{\"skuId\":\"12\",\"name\":\"Kopi beans 2kg\",\"salePrice\":18,\"stock\":3}]}");
        VoucherEditActivity voucher = openVoucher("\"applyTo\":\"sku\",\"skuIds\":\"[\\\"11\\\",\\\"12\\\"]\"", true);
        voucher.findViewById(com.global.seller.center.home.R.id.product_edit_btn).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoucherProductManagerActivity.class.getName(), started.getComponent().getClassName());
        VoucherProductManagerActivity products = Robolectric.buildActivity(VoucherProductManagerActivity.class, started).setup().get();
        idle();
        return products;
    }

    @Test
    public void productsOfAVoucherOpenFromItsPageWithTheSkusItAppliesTo() throws Exception {
        VoucherProductManagerActivity products = openProducts();

        assertEquals("[\"11\",\"12\"]", param("mtop.oblaren.ump.seller.promotion.product.query.list", "skuIds"));
        List<String> shown = screen(products);
        assertTrue(shown.toString(), shown.contains("Kopi beans 1kg") && shown.contains("Kopi beans 2kg"));
    }

    @Test
    public void deletingOneOfTwoProductsKeepsTheOtherListed() throws Exception {
        VoucherProductManagerActivity products = openProducts();
        View row = HomeScreens.find(products.getWindow().getDecorView(), "Kopi beans 1kg");
        while (!(row instanceof CommonSelectProductItemView)) {
            row = (View) row.getParent();
        }
        row.findViewById(com.global.seller.center.home.R.id.select_product_item_checkbox).performClick();
        products.findViewById(com.global.seller.center.home.R.id.select_product_select_line_action).performClick();
        idle();

        List<String> shown = screen(products);
        assertTrue(shown.toString(), shown.contains("Kopi beans 2kg") && !shown.contains("Kopi beans 1kg")
                && !shown.contains(products.getString(com.global.seller.center.home.R.string.common_select_product_no_data)));
    }

    @Test
    public void sharingAVoucherShowsItsLinkAndCopiesItAsAWebAddress() throws Exception {
        VoucherActivity activity = open("/voucher/homepage", VoucherActivity.class);

        tap(activity, "Share");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(HomeScreens.find(dialog.getWindow().getDecorView(), "s.example/v/5") != null);
        dialog.findViewById(com.global.seller.center.home.R.id.copy_btn).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("https://s.example/v/5", clipboard.getPrimaryClip().getItemAt(0).getUri().toString());
    }

    @Test
    public void aTemplateTriedFromTheVoucherPageIsSubmittedAsANewVoucher() throws Exception {
        config();
        reply("mtop.lazada.lsms.voucher.create", "{\"model\":{\"promotionId\":9}}");
        VoucherActivity vouchers = open("/voucher/homepage", VoucherActivity.class);
        tap(vouchers, "Try now");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoucherEditActivity.class.getName(), started.getComponent().getClassName());
        VoucherEditActivity edit = Robolectric.buildActivity(VoucherEditActivity.class, started).setup().get();
        idle();

        edit.findViewById(com.global.seller.center.home.R.id.submit_btn).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(com.global.seller.center.home.R.id.submit_btn).performClick();
        idle();
        assertEquals("Payday 15% off", param("mtop.lazada.lsms.voucher.create", "name"));
        assertEquals("100", param("mtop.lazada.lsms.voucher.create", "usageLimit"));
    }
}
