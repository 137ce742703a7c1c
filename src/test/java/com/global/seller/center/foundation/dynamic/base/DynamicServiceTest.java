package com.global.seller.center.foundation.dynamic.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.global.seller.center.foundation.dynamic.base.api.IDynamicService;
import com.global.seller.center.foundation.dynamic.base.api.OnLaunchListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import service.ServiceLocator;

/** The routed "/dynamic/service" that launches a feature module before a page needs it. */
@RunWith(RobolectricTestRunner.class)
public class DynamicServiceTest {

    @After
    public void tearDown() {
        System.clearProperty("dynamic.features");
    }

    @Test
    public void launchingAModuleThatIsThereReportsSuccessAtOnce() {
        IDynamicService dynamic = ServiceLocator.getInstance().getService(IDynamicService.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();

        dynamic.launch(activity, "photoeditor", new OnLaunchListener() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailure() {
                results.add("failure");
            }
        });

        assertEquals(List.of("success"), results);
        assertTrue(dynamic.isFeatureInstalled(activity, "photoeditor"));
    }

    @Test
    public void withFeatureModulesOnAModuleNotInstalledIsSoReported() {
        System.setProperty("dynamic.features", "true");
        IDynamicService dynamic = ServiceLocator.getInstance().getService(IDynamicService.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(dynamic.isFeatureInstalled(activity, "photoeditor"));
    }
}
