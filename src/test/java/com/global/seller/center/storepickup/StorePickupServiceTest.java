package com.global.seller.center.storepickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.global.seller.center.storepickup.api.IStorePickupService;

import org.junit.Test;
import org.junit.runner.RunWith;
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
}
