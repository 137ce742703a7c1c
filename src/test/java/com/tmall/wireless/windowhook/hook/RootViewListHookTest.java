package com.tmall.wireless.windowhook.hook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.microsoft.clarity.dm0.i;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RootViewListHookTest {

    @Test
    public void hookedWindowListSeesEachRootViewComeAndGo() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        views.set(instance, new RootViewListHook((List<View>) views.get(instance)));

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        assertTrue(i.ROOT_VIEWS.contains(decor));

        controller.pause().stop().destroy();
        assertFalse(i.ROOT_VIEWS.contains(decor));
    }
}
