package com.sc.lazada.addproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductPublishActivityTest {
    /** "/product/publish" opens the publish screen, whose submit item answers with a toast. */
    @Test
    public void publishRouteOpensScreenAndSubmits() {
        Postcard postcard = ARouter.getInstance().build("/product/publish");
        LogisticsCenter.completion(postcard);
        assertEquals(ProductPublishActivity.class, postcard.getDestination());
        ProductPublishActivity activity = Robolectric.buildActivity(ProductPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductPublishActivity.class)).setup().get();
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_submit)));
        assertEquals("Submit Clicked", ShadowToast.getTextOfLatestToast());
    }
}
