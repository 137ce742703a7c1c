package com.taobao.windmill.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sc.lazada.me.ui.developer.DebugOnlyActivity;
import com.taobao.windmill.bundle.container.router.fragment.WMLErrorFragment;
import com.taobao.windmill.bundle.container.router.fragment.WMLTabFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** A mini app opened as a user reaches it: a scanned "mini://" code goes through the route /mini_app/activity to the app's activity. */
@RunWith(RobolectricTestRunner.class)
public class WMLActivityTest {

    @After
    public void tearDown() {
        System.clearProperty("wml.packages");
    }

    private WMLActivity scan(String code) throws Exception {
        System.setProperty("wml.packages", new File(getClass().getResource("/miniapp").toURI()).getPath());
        DebugOnlyActivity debug = Robolectric.buildActivity(DebugOnlyActivity.class).setup().get();
        debug.onActivityResult(com.microsoft.clarity.sq.a.a, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        Intent opened = shadowOf(debug).getNextStartedActivity();
        assertEquals(WMLActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(code, opened.getStringExtra("mini_original_url"));
        WMLActivity app = Robolectric.buildActivity(WMLActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        return app;
    }

    @Test
    public void aScannedCodeOfAnAppWithNoPackageShowsTheErrorPage() throws Exception {
        WMLActivity app = scan("mini://platformapi/startapp?_ariver_appid=404");

        assertTrue(String.valueOf(app.getRouter().getCurrentFragment()), app.getRouter().getCurrentFragment() instanceof WMLErrorFragment);
        assertTrue(!app.isAppValid());
    }

    @Test
    public void aScannedCodeOfThePickupAppShowsItsFirstTabPageWithTheTabBar() throws Exception {
        WMLActivity app = scan("mini://platformapi/startapp?_ariver_appid=3166010078431938");
        for (int i = 0; i < 50 && (app.getRouter() == null || app.getRouter().getCurrentFragment() == null); i++) {
            Thread.sleep(100); // the launch jobs run off the main thread
            ShadowLooper.idleMainLooper();
        }
        assertTrue(String.valueOf(app.getRouter().getCurrentFragment()), app.getRouter().getCurrentFragment() instanceof WMLTabFragment);
        String shown = texts(app.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Pickup") && shown.contains("Orders"));

    }


    @Test
    public void theDeveloperToolsReloadBroadcastRelaunchesTheAppOnlyForItsOwnInstance() throws Exception {
        WMLActivity app = debuggableApp();
        com.taobao.windmill.rt.runtime.AppInstance first = app.getRuntimeInstance();

        broadcast(new Intent("debug_windmill_reload").putExtra("appId", "another"));
        assertSame(first, relaunched(app, first));

        broadcast(new Intent("debug_windmill_reload").putExtra("appId", first.getInstanceId()));
        assertNotSame(first, relaunched(app, first));
        assertTrue(app.getRouter().getCurrentFragment() instanceof WMLTabFragment);
    }

    @Test
    public void theRemoteDebugBroadcastRelaunchesTheApp() throws Exception {
        WMLActivity app = debuggableApp();
        com.taobao.windmill.rt.runtime.AppInstance first = app.getRuntimeInstance();

        broadcast(new Intent("remote_debug_windmill"));
        assertNotSame(first, relaunched(app, first));
    }

    /** The pickup app in a debuggable build, launched until its runtime has registered the developer receivers. */
    private WMLActivity debuggableApp() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        WMLActivity app = scan("mini://platformapi/startapp?_ariver_appid=3166010078431938");
        for (int i = 0; i < 50 && app.reloadReceiver == null; i++) {
            Thread.sleep(100); // the launch jobs run off the main thread
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(app.getRuntimeInstance());
        return app;
    }

    private static void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /** The runtime instance once a relaunch has replaced the given one, or the given one if none came within two seconds. */
    private static com.taobao.windmill.rt.runtime.AppInstance relaunched(WMLActivity app, com.taobao.windmill.rt.runtime.AppInstance old) throws Exception {
        for (int i = 0; i < 20 && app.getRuntimeInstance() == old; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return app.getRuntimeInstance();
    }

    private static String texts(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
