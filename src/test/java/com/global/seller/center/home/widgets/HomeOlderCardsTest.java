package com.global.seller.center.home.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.global.seller.center.home.HomeScreens;
import com.global.seller.center.home.R;
import com.global.seller.center.home.SsuHomepageFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home cards of the older widget model, made by the home page's card list from its reply. */
@RunWith(RobolectricTestRunner.class)
public class HomeOlderCardsTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes());
    }

    private SsuHomepageFragment openHome(String cards) throws Exception {
        return HomeScreens.openHome(replies.getRoot(), cards);
    }

    private static String nextStartedUrl() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? null : started.getDataString() + " " + started.getStringExtra("url");
    }

    @Test
    public void productRowsShowTheirProductsAndATapOpensTheProductListOfTheirStatus() throws Exception {
        SsuHomepageFragment home = openHome("{\"name\":\"spudraft\",\"type\":\"common\",\"data\":{\"id\":\"P-17\",\"name\":\"Kopi beans\","
                + "\"linkUrl\":\"lazadaseller://com.sc.lazada/products/home?status=draft\"}},"
                + "{\"name\":\"spureviewfailed\",\"type\":\"common\",\"data\":{\"id\":\"P-18\",\"name\":\"Teh tarik\",\"reason\":\"Blurry picture\",\"price\":\"4.50\"}}");

        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("P-17", "Kopi beans", "Teh tarik", "Blurry picture", "4.50")));
        HomeScreens.tap(home.getActivity(), "Kopi beans");
        String opened = nextStartedUrl();
        assertTrue(opened, opened.contains("products/home?status=draft"));
    }

    @Test
    public void changePriceRowSendsTheConfirmedNumber() throws Exception {
        reply("mtop.lazada.lsms.product.price.change", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        SsuHomepageFragment home = openHome("{\"name\":\"change_price\",\"type\":\"common\",\"data\":{\"title\":\"Price\",\"subtitle\":\"Change\","
                + "\"content\":\"10.00\",\"inputInfo\":{\"title\":\"New price\"},\"confirmInfo\":{\"title\":\"Change the price?\"}}}");

        HomeScreens.tap(home.getActivity(), "Change");
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_num)).setText(" 12.50 ");
        input.findViewById(R.id.tv_right_btn).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreens.idle();

        assertEquals("12.50", HomeScreens.param("mtop.lazada.lsms.product.price.change", "value"));
        assertTrue(HomeScreens.screen(home.getActivity()).contains("12.50"));
    }

    @Test
    public void suggestedVoucherCardSendsTheVoucherCreateAndOpensTheVouchers() throws Exception {
        reply("mtop.lazada.lsms.voucher.suggestion.create", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"h5\":true}}}");
        SsuHomepageFragment home = openHome("{\"name\":\"VoucherWidget\",\"type\":\"common\",\"data\":{\"cardType\":\"regularVoucher\","
                + "\"offeringMoneyValueOffText\":\"RM5 off\",\"criteriaOverMoneyText\":\"RM50\",\"button\":\"Create now\"}}");

        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.contains("RM5 off") && shown.contains("RM50"));
        HomeScreens.tap(home.getActivity(), "Create now");

        assertTrue(HomeScreens.param("mtop.lazada.lsms.voucher.suggestion.create", "voucher").contains("\"cardType\":\"regularVoucher\""));
        String opened = nextStartedUrl();
        assertTrue(opened, opened.contains("voucher/homepage"));
    }

    @Test
    public void olderOrderCardShowsTheCountsOfItsModelAndOpensTheOrders() throws Exception {
        SsuHomepageFragment home = openHome("{\"name\":\"HomeOrderWidget\",\"type\":\"common\",\"data\":{\"unpaidNum\":\"3\","
                + "\"pendingNum\":\"7\",\"returnNum\":\"1\",\"reviewNum\":\"2\"}}");

        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("3", "7", "1", "2")));
        HomeScreens.tap(home.getActivity(), "Pending");
        String opened = nextStartedUrl();
        assertTrue(opened, opened.contains("order/old"));
    }

    @Test
    public void notificationCenterCardPagesTheNotificationsOfItsModel() throws Exception {
        SsuHomepageFragment home = openHome("{\"name\":\"NotificationWidget\",\"type\":\"common\",\"data\":{\"dataSource\":["
                + "{\"title\":\"New payout schedule\",\"appLink\":\"https://help.example/payout\"},{\"title\":\"Holiday hours\"}]}}");

        assertTrue(HomeScreens.screen(home.getActivity()).contains("New payout schedule"));
        HomeScreens.tap(home.getActivity(), "New payout schedule");
        String opened = nextStartedUrl();
        assertTrue(opened, opened.contains("https://help.example/payout"));
    }

    @Test
    public void cardsWithNothingToShowLeaveTheOtherCardsOnScreen() throws Exception {
        reply("mtop.lazada.lsms.index.widgets.get", "{\"ret\":[\"SUCCESS::ok\"]}");
        SsuHomepageFragment home = openHome("{\"name\":\"NotificationWidget\",\"type\":\"common\",\"data\":{\"dataSource\":[]}},"
                + "{\"name\":\"CampaignWidget\",\"type\":\"common\"},"
                + "{\"name\":\"VoucherWidget\",\"type\":\"common\",\"data\":{\"cardType\":\"flashVoucher\"}},"
                + "{\"name\":\"HomeOrderWidget\",\"type\":\"common\",\"data\":{\"pendingNum\":\"7\"}}");

        List<String> shown = HomeScreens.screen(home.getActivity());
        assertTrue(shown.toString(), shown.contains("Pending") && shown.contains("7"));
    }
}
