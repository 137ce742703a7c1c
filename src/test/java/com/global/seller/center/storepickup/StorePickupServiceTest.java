package com.global.seller.center.storepickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.global.seller.center.storepickup.api.IStorePickupService;
import com.sc.lazada.R;
import com.sc.lazada.app.activity.main.MainActivity;
import com.taobao.windmill.bundle.WMLActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceLocator;

/** How the routed store-pickup service reads a scanned code. */
@RunWith(RobolectricTestRunner.class)
public class StorePickupServiceTest {

    @Test
    public void aScannedCodeOrPickupLinkGivesThePickupCode() {
        IStorePickupService pickup = ServiceLocator.getInstance().getService(IStorePickupService.class);
        Context context = RuntimeEnvironment.getApplication();

        assertEquals("AB12CD34EF56GH", pickup.getCode(context, "AB12CD34EF56GH"));
        assertEquals("XY99", pickup.getCode(context, "lazada://storepickup?code=XY99"));
        assertEquals("https://shop.example/item", pickup.getCode(context, "https://shop.example/item"));
        assertFalse(pickup.processCode(context, "https://shop.example/item"));
        assertFalse(pickup.processCode(context, ""));
    }

    @Test
    public void aPickupCodeScannedFromTheHomeTabOpensThePickupMiniApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_scan);
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(com.global.seller.center.foundation.plugin.ui.activity.QapCaptureActivity.class.getName(), scanner.getComponent().getClassName());

        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "AB12CD34EF56GH"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WMLActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("module=confirm&code=AB12CD34EF56GH", opened.getData().getQueryParameter("query"));
    }
}
