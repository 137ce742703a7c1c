package com.global.seller.center.middleware.core.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.sc.lazada.app.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExternalRouterActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** An external link, resolved as the system resolves it, opens the router. */
    private ExternalRouterActivity open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(ExternalRouterActivity.class.getName(), info.activityInfo.name);
        intent.setClassName(app, info.activityInfo.name);
        return Robolectric.buildActivity(ExternalRouterActivity.class, intent).create().get();
    }

    @Test
    public void innerRouteOpensTheOriginalUrlsScreenWithItsParameters() {
        String original = "lazadaseller://com.sc.lazada/main?needLogin=false&tab=orders";
        ExternalRouterActivity router = open("lazadaseller://com.sc.lazada/innerRoute?original_url=" + Uri.encode(original));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("orders", next.getStringExtra("tab"));
        assertEquals("/main", next.getData().getPath());
        assertNull("an inner route does not open the main screen first", shadowOf(app).getNextStartedActivity());
        assertTrue(router.isFinishing());
    }

    @Test
    public void innerRouteWithoutOriginalUrlOpensNothing() {
        ExternalRouterActivity router = open("lazadaseller://com.sc.lazada/innerRoute");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(router.isFinishing());
    }
}
