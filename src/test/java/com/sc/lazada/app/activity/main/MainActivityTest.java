package com.sc.lazada.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.global.seller.center.foundation.plugin.ui.activity.QapCaptureActivity;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.home.HomeScreens;
import com.sc.lazada.app.activity.ad.SplashActivity;
import com.taobao.windmill.bundle.WMLActivity;
import com.zalnotra.msg.ui.fragment.MessagesFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenShowsTheTabsInTheAppAndHidesTheBarWhenAPageAsks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.tabs.size(), main.tabBar.getMenu().size());
        for (Object[] tab : main.tabs) {
            assertEquals(true, classPresent((String) tab[3]));
        }

        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("laz_action_hide_navigation"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.tabBar.getVisibility());
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("laz_action_show_navigation"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.tabBar.getVisibility());
    }

    private static boolean classPresent(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** A signed-in seller starts the app: the splash opens the main screen, on the home tab. */
    private static MainActivity startSignedIn() {
        Account account = new Account();
        account.userId = "1001";
        account.sid = "sid-1001";
        account.countryCode = "TH";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        HomeScreens.idle();
        return main;
    }

    /** Taps the home tab's toolbar action of the given name, which shows as an icon. */
    private static void tapHomeAction(MainActivity main, String name) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        TextView action = (TextView) found.get(0);
        assertTrue(action.isShown() && action.getCompoundDrawables()[0] != null);
        action.performClick();
        HomeScreens.idle();
    }

    @Test
    public void aPickupCodeScannedFromTheHomeTabOpensThePickupMiniApp() {
        MainActivity main = startSignedIn();
        tapHomeAction(main, "Scan");
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(QapCaptureActivity.class.getName(), scanner.getComponent().getClassName());

        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "AB12CD34EF56GH"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WMLActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("module=confirm&code=AB12CD34EF56GH", opened.getData().getQueryParameter("query"));
    }

    @Test
    public void theHomeTabsNoticeShowsTheMessagesTabAndEveryTabShowsItsLabel() {
        MainActivity main = startSignedIn();
        List<String> labels = new ArrayList<>();
        HomeScreens.texts(main.tabBar, labels);
        assertEquals("[Home, Tools, Messages, Me]", labels.toString());

        tapHomeAction(main, "Notice");
        assertEquals("messages", main.currentTab);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("messages") instanceof MessagesFragment);
        assertEquals(2, main.tabBar.getSelectedItemId());
    }
}
