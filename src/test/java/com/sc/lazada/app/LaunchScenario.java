package com.sc.lazada.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sc.lazada.app.activity.ad.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import tracking.AppTracker;

/**
 * Not a *Test: surefire skips it; Launcher runs it on demand. Starts App from the manifest, then
 * SplashActivity (or the screen of -Dlauncher.route / -Dlauncher.activity), follows the screens it
 * opens as the system would, prints each one's view tree and saves the last one as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScenario {
    @Test
    public void launch() throws Exception {
        System.out.println("launcher: app=" + RuntimeEnvironment.getApplication().getClass().getName()
                + " replies=" + System.getProperty("mtop.replies"));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        String route = System.getProperty("launcher.route");
        String activity = System.getProperty("launcher.activity");
        if (route != null) {
            Postcard postcard = ARouter.getInstance().build(route);
            LogisticsCenter.completion(postcard);
            intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()).putExtras(postcard.getExtras());
        } else if (activity != null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(activity));
        }
        Activity shown = null;
        for (int i = 0; i < 5 && intent != null; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            Activity a = controller.get();
            System.out.println("launcher: screen " + type.getName() + (a.isFinishing() ? " (finished)" : ""));
            dump(a.getWindow().getDecorView(), "  ");
            if (!a.isFinishing() || shown == null) shown = a;
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) System.out.println("launcher: opens " + intent);
        }
        System.out.println("launcher: tracked " + AppTracker.getEvents());
        View decor = shown.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(System.getProperty("launcher.png", "target/screenshots/launcher.png"));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, fos); }
        System.out.println("launcher: screenshot of " + shown.getClass().getName() + " = " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        String name = "";
        if (v.getId() != View.NO_ID) {
            try { name = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { name = " #?"; }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v.getVisibility() == View.VISIBLE) {
            System.out.println(indent + v.getClass().getSimpleName() + name + text + " " + v.getWidth() + "x" + v.getHeight());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
