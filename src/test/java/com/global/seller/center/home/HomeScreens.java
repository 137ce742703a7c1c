package com.global.seller.center.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.intf.MtopReplies;
import mtopsdk.mtop.domain.MtopRequest;

import org.json.JSONObject;

/** What the home area's screen tests read and tap: the shown texts, a tap on a text, a sent parameter. */
public final class HomeScreens {

    private HomeScreens() {
    }

    /** Opens the main screen on a home card list of the given cards (reply files in the folder). */
    public static SsuHomepageFragment openHome(java.io.File replies, String cards) throws Exception {
        java.nio.file.Files.write(new java.io.File(replies, "mtop.oblaren.merchant.homepage.plugin.list.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":[" + cards + "]}}").getBytes());
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getPath());
        com.sc.lazada.app.activity.main.MainActivity main = org.robolectric.Robolectric.buildActivity(com.sc.lazada.app.activity.main.MainActivity.class).setup().get();
        idle();
        SsuHomepageFragment home = (SsuHomepageFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        home.workbenchList.measure(0, 0);
        home.workbenchList.layout(0, 0, 1080, 4000);
        idle();
        return home;
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static List<String> screen(Activity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the nearest clickable view holding the given text. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not on screen: " + screen(activity), view != null);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The value of key in the last request of api. */
    public static String param(String api, String key) throws Exception {
        String value = null;
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) {
                value = new JSONObject(request.getData()).optString(key);
            }
        }
        assertTrue(api + " was not sent", value != null);
        return value;
    }
}
