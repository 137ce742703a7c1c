package com.global.seller.center.business.feed;

import static com.global.seller.center.home.HomeScreens.idle;
import static com.global.seller.center.home.HomeScreens.param;
import static com.global.seller.center.home.HomeScreens.screen;
import static com.global.seller.center.home.HomeScreens.tap;
import static com.global.seller.center.home.HomeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.global.seller.center.business.feed.feedmain.FeedMainActivity;
import com.global.seller.center.business.feed.feedmain.FeedMainFragment;
import com.global.seller.center.business.feed.newitems.PubilshNewItemChooseActivity;
import com.global.seller.center.business.feed.newitems.PublishNewItemsActivity;
import com.global.seller.center.business.feed.voucher.VoucherCreateActivity;
import com.global.seller.center.business.feed.voucher.VoucherSelectActivity;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.global.seller.center.photo.crop.PhotoCropActivity;
import com.sc.lazada.R;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.lazada.lsms.feeds.listTabs", "{\"model\":[{\"label\":\"New arrivals\",\"type\":1},{\"label\":\"Vouchers\",\"type\":4}]}");
        reply("mtop.lazada.lsms.feeds.list", "{\"model\":{\"feedList\":[{\"feedId\":7,\"feedType\":1,\"feedPublishDate\":\"2026-12-01\","
                + "\"feedDesc\":{\"en\":{\"title\":\"Summer picks\",\"desc\":\"Fresh in\"}},\"feedContent\":[{\"picUrl\":\"a.jpg\"}],"
                + "\"viewNum\":1500,\"likeNum\":3,\"shareNum\":0,\"commentNum\":2,\"link\":\"https://s.example/f/7\"}]},\"attachInfo\":\"p2\",\"totalPage\":0}");
        reply("mtop.lazada.lsms.feeds.adminConfig", "{\"model\":{\"maxNewArrivalFeedCreateNum\":5,\"remainNewArrivalFeedCreateNum\":3,\"maxProductNum\":10}}");
        reply("mtop.lazada.lsms.feeds.checkDesc", "{\"model\":true}");
        reply("mtop.lazada.lsms.feeds.newitems.create", "{\"model\":true}");
        reply("mtop.lazada.lsms.feeds.hashtag.list", "{\"model\":[{\"hashTagId\":3,\"hashTagName\":\"payday\"}],\"attachInfo\":\"\"}");
    }

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static FeedMainActivity openFeed() {
        Dragon.navigation(RuntimeEnvironment.getApplication(), NavUri.get().url(com.microsoft.clarity.aj.AppUriConfig.getScheme() + "://" + com.microsoft.clarity.aj.AppUriConfig.getHost() + "/feed")).start();
        return start(FeedMainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static <T extends Activity> T start(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        idle();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    @Test
    public void feedListsTheFirstTabAndDeletesAndSharesAPost() throws Exception {
        reply("mtop.lazada.lsms.feeds.delete", "{\"model\":true}");
        reply("mtop.lazada.lsms.social.tracklink.get", "{\"model\":\"https://s.example/t/7\"}");
        FeedMainActivity activity = openFeed();
        assertTrue(screen(activity).toString(), screen(activity).containsAll(Arrays.asList("Summer picks", "Fresh in", "1.5k", "Vouchers")));
        assertEquals("1", param("mtop.lazada.lsms.feeds.list", "feedType"));

        activity.findViewById(R.id.pop_view).performClick();
        idle();
        assertEquals("https://s.example/f/7", param("mtop.lazada.lsms.social.tracklink.get", "shareUrl"));
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_delete_feed).performClick();
        ((DialogImp) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        idle();
        assertEquals("7", param("mtop.lazada.lsms.feeds.delete", "feedId"));
        assertFalse(screen(activity).contains("Summer picks"));
    }

    @Test
    public void newArrivalPostSendsTheChosenProductsAndTheText() throws Exception {
        reply("mtop.lazada.lsms.feeds.newArrival.product.list", "{\"model\":[{\"itemId\":\"11\",\"skuId\":\"111\",\"title\":\"Linen shirt\","
                + "\"priceFormatted\":\"PHP 499\",\"imageUrl\":\"s.jpg\",\"createdTime\":\"2026-12-01\",\"feedStatus\":\"0\"}],\"attachInfo\":\"a2\"}");
        FeedMainActivity feed = openFeed();
        tap(feed, "New arrivals");
        PubilshNewItemChooseActivity choose = start(PubilshNewItemChooseActivity.class, shadowOf(feed).getNextStartedActivity());
        tap(choose, "Linen shirt");
        tap(choose, "Done");

        PublishNewItemsActivity publish = start(PublishNewItemsActivity.class, shadowOf(choose).getNextStartedActivity());
        assertTrue(screen(publish).contains("Linen shirt"));
        type(publish, R.id.publish_item_input_english_title, "New in");
        type(publish, R.id.publish_item_input_english_content, "Linen for summer");
        tap(publish, "Next");

        String payload = param("mtop.lazada.lsms.feeds.newitems.create", "payload");
        assertTrue(payload, payload.contains("\"itemId\":\"11\"") && payload.contains("\"title\":\"New in\"") && payload.contains("Linen for summer"));
        assertFalse(payload, payload.contains("\"title\":\"\""));
        assertEquals(payload, param("mtop.lazada.lsms.feeds.checkDesc", "payload"));
        assertEquals(FeedMainActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void voucherPostSendsTheChosenVoucherAndTheText() throws Exception {
        reply("mtop.lazada.lsms.feeds.voucher.list", "{\"model\":[{\"voucherId\":21,\"voucherName\":\"Payday 50 off\",\"voucherMoney\":\"50\","
                + "\"voucherCurrency\":\"PHP\",\"voucherHint\":\"Min. spend 500\",\"voucherValidDate\":\"2026-12-31\",\"itemIdList\":\"11,12\"}],\"pageEnd\":true}");
        FeedMainActivity feed = openFeed();
        tap(feed, "Voucher");
        VoucherSelectActivity select = start(VoucherSelectActivity.class, shadowOf(feed).getNextStartedActivity());
        assertTrue(screen(select) + " " + MtopReplies.sent(), screen(select).contains("Payday 50 off"));
        ListView list = select.findViewById(R.id.lv_voucher);
        shadowOf(list).performItemClick(0);
        tap(select, "Next");

        VoucherCreateActivity create = start(VoucherCreateActivity.class, shadowOf(select).getNextStartedActivity());
        assertEquals("11,12", param("mtop.lazada.lsms.feeds.hashtag.list", "itemIdList"));
        type(create, R.id.publish_item_input_english_title, "Payday deal");
        type(create, R.id.publish_item_input_english_content, "50 off today");
        tap(create, "Next");

        assertEquals("21", param("mtop.lazada.lsms.feeds.newitems.create", "voucherId"));
        assertEquals("4", param("mtop.lazada.lsms.feeds.checkDesc", "feedType"));
        assertTrue(param("mtop.lazada.lsms.feeds.checkDesc", "payload").contains("Payday deal"));
        assertFalse(param("mtop.lazada.lsms.feeds.checkDesc", "payload").contains("\"title\":\"\""));
    }

    @Test
    public void lookbookHandsThePickedPhotosToTheCropScreen() {
        FeedMainActivity feed = openFeed();
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
        feed.onActivityResult(FeedMainActivity.REQUEST_CODE_PICK_PHOTO, Activity.RESULT_OK, new Intent().putStringArrayListExtra("k_photo_list", photos));

        Intent crop = shadowOf(feed).getNextStartedActivity();
        assertEquals(PhotoCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photos, crop.getStringArrayListExtra("k_photo_list"));
    }

    @Test
    public void postingIsRefusedOnceTheDailyLimitIsReachedUntilTheConfigAllowsItAgain() throws Exception {
        reply("mtop.lazada.lsms.feeds.adminConfig", "{\"model\":{\"maxNewArrivalFeedCreateNum\":5,\"remainNewArrivalFeedCreateNum\":0,\"maxProductNum\":10}}");
        Dragon.navigation(RuntimeEnvironment.getApplication(), NavUri.get().url(com.microsoft.clarity.aj.AppUriConfig.getScheme() + "://" + com.microsoft.clarity.aj.AppUriConfig.getHost() + "/feed")).start();
        ActivityController<FeedMainActivity> controller = Robolectric.buildActivity(FeedMainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle();
        FeedMainActivity feed = controller.get();
        tap(feed, "New arrivals");
        assertEquals(null, shadowOf(feed).getNextStartedActivity());

        reply("mtop.lazada.lsms.feeds.adminConfig", "{\"model\":{\"maxNewArrivalFeedCreateNum\":5,\"remainNewArrivalFeedCreateNum\":2,\"maxProductNum\":10}}");
        Dragon.navigation(RuntimeEnvironment.getApplication(), NavUri.get().url(com.microsoft.clarity.aj.AppUriConfig.getScheme() + "://" + com.microsoft.clarity.aj.AppUriConfig.getHost() + "/feed")).start();
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        idle();
        tap(feed, "New arrivals");
        assertEquals(PubilshNewItemChooseActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
    }

    private static String page(String title) {
        return "{\"model\":{\"feedList\":[{\"feedId\":8,\"feedType\":1,\"feedPublishDate\":\"2026-12-02\",\"feedDesc\":{\"en\":{\"title\":\"" + title
                + "\",\"desc\":\"\"}},\"feedContent\":[{\"picUrl\":\"b.jpg\"}],\"link\":\"https://s.example/f/8\"}]},\"attachInfo\":\"v2\",\"totalPage\":0}";
    }

    private static List<String> tab(FeedMainActivity feed, int position) {
        List<String> out = new ArrayList<>();
        texts(((FeedMainFragment) feed.fragments.get(position)).rootView, out);
        return out;
    }

    @Test
    public void aTabsRefreshStaysInThatTabWhenTheUserSwitchesTabsMeanwhile() throws Exception {
        FeedMainActivity feed = openFeed();
        reply("mtop.lazada.lsms.feeds.list", page("Payday picks"));
        tap(feed, "Vouchers");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(tab(feed, 1).toString(), tab(feed, 1).contains("Payday picks"));

        // pull the vouchers tab down, then go back to the first tab before its page is shown
        reply("mtop.lazada.lsms.feeds.list", page("Payday deals"));
        ((CoPullToRefreshView) ((FeedMainFragment) feed.fragments.get(1)).rootView.findViewById(R.id.feed_pull)).setHeaderRefreshing();
        idle();
        feed.tabLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("4", param("mtop.lazada.lsms.feeds.list", "feedType"));
        assertTrue(tab(feed, 0).toString(), tab(feed, 0).contains("Summer picks") && !tab(feed, 0).contains("Payday deals"));
        assertTrue(tab(feed, 1).toString(), tab(feed, 1).contains("Payday deals"));
    }

    @Test
    public void feedWhoseTabsFailToLoadTellsTheUser() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.lazada.lsms.feeds.listTabs.json").toPath(),
                "{\"ret\":[\"FAIL_SYS_SERVICE_TIMEOUT::Service timed out\"],\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        openFeed();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.opt_failed_try_later), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedWithoutTabsStillOpens() throws Exception {
        reply("mtop.lazada.lsms.feeds.listTabs", "{\"model\":[]}");
        FeedMainActivity feed = openFeed();
        tap(feed, "New arrivals");
        assertEquals(PubilshNewItemChooseActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
    }
}
