package com.sc.lazada.app.activity.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.global.seller.center.foundation.login.business.SsuLoginHomeActivity;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.sc.lazada.app.activity.main.MainActivity;
import com.sc.lazada.app.cpx.CpxManager;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import deeplink.DeepLinkManager;
import tracking.AppTracker;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void signOut() {
        LoginModule.getInstance().logout();
        DeepLinkManager.getInstance().clearPending();
    }

    private SplashActivity launch(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void signedInSellerGoesToTheMainScreen() {
        Account account = new Account();
        account.userId = "1001";
        account.sid = "sid-1001";
        account.countryCode = "TH";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);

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
