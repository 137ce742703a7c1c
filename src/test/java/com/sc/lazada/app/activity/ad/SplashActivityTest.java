package com.sc.lazada.app.activity.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.entry.WalletEntryActivity;
import com.global.seller.center.container.h5.H5Activity;
import com.global.seller.center.container.h5.H5Fragment;
import com.global.seller.center.foundation.login.business.SsuLoginHomeActivity;
import com.global.seller.center.globalui.dialog.GlobalActionSelectDialog;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.sc.lazada.app.activity.main.MainActivity;
import com.sc.lazada.app.cpx.CpxManager;
import com.sc.lazada.me.feedback.NewFeedbackActivity;
import com.sc.lazada.order.list.OrderListActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import deeplink.DeepLinkManager;
import tracking.AppTracker;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void signOut() {
        LoginModule.getInstance().logout();
        DeepLinkManager.getInstance().clearPending();
    }

    @After
    public void dropThePendingLink() {
        DeepLinkManager.getInstance().clearPending();
    }

    private static void signIn() {
        Account account = new Account();
        account.userId = "1001";
        account.sid = "sid-1001";
        account.countryCode = "TH";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);
    }

    private SplashActivity launch(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void signedInSellerGoesToTheMainScreen() {
        signIn();

        SplashActivity splash = launch(new Intent(Intent.ACTION_MAIN));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedOutSellerGoesToTheLoginHome() {
        SplashActivity splash = launch(new Intent(Intent.ACTION_MAIN));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SsuLoginHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void registrationLinkIsKeptForLaterAndAttributed() {
        Uri link = Uri.parse("https://sell.example/apps/register?utm_source=campaign7");
        launch(new Intent(Intent.ACTION_VIEW, link));
        assertEquals(link, DeepLinkManager.getInstance().getPending());
        assertEquals("campaign7", CpxManager.getInstance().getParams().get("utm_source"));
        assertTrue(AppTracker.getEvents().contains("Page_deeplink/Page_deeplink_inflow"));
    }

    @Test
    public void anAppLinkOpensItsScreenOnceTheMainScreenIsUp() {
        signIn();
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://com.sc.lazada/wallet/entry")));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class, main).setup();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletEntryActivity.class.getName(), opened.getComponent().getClassName());
        assertNull(DeepLinkManager.getInstance().getPending());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Taps a title bar's "?" and the menu's row at position; returns the screen the row opens. */
    private static Intent helpMenuRow(android.view.View help, int position) throws InterruptedException {
        help.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GlobalActionSelectDialog menu = (GlobalActionSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = menu.findViewById(com.oblaren.sellercenter.R.id.item_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(position).performClick();
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return opened;
    }

    @Test
    public void theHelpMenuOpensTheSupportChatFeedbackAndSurvey() throws Exception {
        signIn();
        launch(new Intent(Intent.ACTION_MAIN));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/wallet/entry"))
                .setClass(RuntimeEnvironment.getApplication(), WalletEntryActivity.class);
        WalletEntryActivity wallet = Robolectric.buildActivity(WalletEntryActivity.class, route).setup().get();
        android.view.View help = wallet.titleBar.getChildAt(wallet.titleBar.getChildCount() - 1);

        Intent chat = helpMenuRow(help, 0);
        assertEquals(H5Activity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra(H5Fragment.URL_KEY).startsWith("https://native.m.seller-app.example/chat/support"));
        Intent feedback = helpMenuRow(help, 1);
        assertEquals(NewFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(feedback.hasExtra("refererUrl"));
        Intent survey = helpMenuRow(help, 2);
        assertEquals(H5Activity.class.getName(), survey.getComponent().getClassName());
        assertTrue(survey.getStringExtra(H5Fragment.URL_KEY).startsWith("https://survey.marketplace.example/seller"));
    }

    @Test
    public void theHelpMenusFeedbackShowsTheScreenshotAndSendsTheReferer() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        String submitApi = "mtop.oblaren.autofeedback.feedback.portal.submit";
        Files.write(new File(replies.getRoot(), submitApi + ".json").toPath(), "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":true}}".getBytes("UTF-8"));
        signIn();
        launch(new Intent(Intent.ACTION_MAIN));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/order/old"))
                .setClass(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, route).setup().get();

        Intent opened = helpMenuRow(orders.titleBar.getChildAt(orders.titleBar.getChildCount() - 1), 1);
        assertEquals(NewFeedbackActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(new File(opened.getStringExtra("init_pic")).exists());
        NewFeedbackActivity feedback = Robolectric.buildActivity(NewFeedbackActivity.class, opened).setup().get();
        ViewGroup titleBar = feedback.findViewById(com.sc.lazada.R.id.title_bar);
        assertEquals(feedback.getString(com.sc.lazada.R.string.laz_me_feedback), ((TextView) titleBar.getChildAt(1)).getText().toString());
        assertEquals("(1/5)", ((TextView) feedback.findViewById(com.sc.lazada.R.id.tv_img_count)).getText().toString());
        RecyclerView grid = feedback.findViewById(com.sc.lazada.R.id.grid_picture);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        assertEquals(2, grid.getChildCount());
        assertNotNull(((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap());

        ((EditText) feedback.findViewById(com.sc.lazada.R.id.et_content)).setText("The order list is slow");
        ((LinearLayout) feedback.findViewById(com.sc.lazada.R.id.rb_feedback)).getChildAt(2).performClick();
        feedback.findViewById(com.sc.lazada.R.id.btn_submit).performClick();
        for (int i = 0; i < 100 && !feedback.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        MtopRequest sent = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals(submitApi, sent.getApiName());
        assertEquals("Page_Order_List", new JSONObject(new JSONObject(sent.getData()).getString("query")).getString("url"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void otherLinksAreOnlyTracked() {
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sell.example/orders")));
        assertNull(DeepLinkManager.getInstance().getPending());
    }

    @Test
    public void broughtToFrontDropsThePendingLinkAndCloses() {
        DeepLinkManager.getInstance().handleUri(Uri.parse("https://sell.example/apps/register"));
        SplashActivity splash = launch(new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        assertNull(DeepLinkManager.getInstance().getPending());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tappedPushNotificationIsReported() {
        launch(new Intent(Intent.ACTION_MAIN).putExtra("cCode", "agoo").putExtra("msgId", "m42").putExtra("pr", "1"));
        assertTrue(AppTracker.getEvents().contains("Page_push/push_click_agoo_m42"));
    }
}
