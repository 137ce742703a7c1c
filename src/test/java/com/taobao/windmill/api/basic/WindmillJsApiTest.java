package com.taobao.windmill.api.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A mini app's web page calls the Windmill JS API families by name through the web bridge, and each answers the page. */
@RunWith(RobolectricTestRunner.class)
public class WindmillJsApiTest {

    private Activity activity;
    private WVUCWebView page;

    @Before
    public void openPage() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.microsoft.clarity.gj0.b.f().h(activity);
        com.microsoft.clarity.yj0.a.o().s(activity, "3000000001");
        page = new WVUCWebView(activity);
        activity.setContentView(page);
    }

    @Test
    public void storageKeepsAnItemPerMiniApp() {
        String set = call("storage", "setItem", "{\"key\":\"city\",\"value\":\"Manila\"}");
        String got = call("storage", "getItem", "{\"key\":\"city\"}");

        assertTrue(set, set.contains("onSuccess"));
        assertTrue(got, got.contains("onSuccess") && got.contains("Manila"));
        assertEquals("Manila", activity.getSharedPreferences("wml_local_storage_3000000001", Context.MODE_PRIVATE).getString("city", null));
    }

    @Test
    public void modalConfirmAnswersTheButtonTheUserPressed() {
        call("modal", "confirm", "{\"title\":\"Delete item\",\"message\":\"Sure?\",\"confirmButtonText\":\"Yes\",\"cancelButtonText\":\"No\"}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sure?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        String answer = shadowOf(page.getCoreView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onSuccess") && answer.contains("Yes"));
    }

    @Test
    public void anUnknownMethodIsAnsweredNoHandler() {
        String answer = call("screen", "noSuchMethod", "{}");

        assertTrue(answer, answer.contains("onFailure") && answer.contains("HY_NO_HANDLER"));
    }

    private String call(String module, String method, String params) {
        WVJsBridge.getInstance().callMethod(page, "hybrid://" + module + ":1/" + method + "?" + params);
        ShadowLooper.idleMainLooper();
        return shadowOf(page.getCoreView()).getLastEvaluatedJavascript();
    }
}
