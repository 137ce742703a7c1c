package com.taobao.windmill.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;

import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.router.PageRouter;
import com.taobao.windmill.bundle.container.widget.WMLNavBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A mini app's page calls the container's own JS APIs (navigator, navigator bar, env) by name through the web bridge. */
@RunWith(RobolectricTestRunner.class)
public class WindmillContainerApiTest {

    @Test
    public void navigatorHandsTheExtraDataBackToTheCallingMiniApp() {
        Activity activity = open(new Intent().putExtra("wmlNavRequestKey", 12131));

        String answer = call(activity, "navigator", "navigateBackMiniProgram", "{\"extraData\":{\"orderId\":\"42\"}}");

        assertTrue(answer, answer.contains("onSuccess"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("42", ((java.util.Map<?, ?>) shadowOf(activity).getResultIntent().getSerializableExtra("_wml_extra_data")).get("orderId"));
    }

    @Test
    public void navigatorAndEnvRefuseOutsideAMiniApp() {
        Activity activity = open(new Intent());

        String push = call(activity, "navigator", "push", "{\"url\":\"pages/detail/index\"}");
        String env = call(activity, "windmillEnv", "isWindmill", "{}");
        String back = call(activity, "navigator", "navigateBackMiniProgram", "{\"extraData\":{}}");

        assertTrue(push, push.contains("onFailure") && push.contains("WML_INVALID_OPERATION"));
        assertTrue(env, env.contains("onFailure"));
        assertTrue(back, back.contains("onFailure") && back.contains("NOT_SUPPORTED"));
    }

    @Test
    public void navigatorBarSetsThePagesTitleAndItems() {
        MiniAppHost host = Robolectric.buildActivity(MiniAppHost.class).setup().get();
        com.microsoft.clarity.gj0.b.f().h(host);
        host.router = new PageRouter(host, null, host.appInfo);
        host.router.openPageInApp("native://wml/authorizeSettings", WMLAppManifest.PageType.NATIVE);
        host.setContentView(new WVUCWebView(host));
        WMLNavBar navBar = (WMLNavBar) host.getCurrentNavBar();

        String title = call(host, "navigatorBar", "setTitle", "{\"title\":\"Deals\"}");
        String item = call(host, "navigatorBar", "setRightItem", "{\"text\":\"Share\",\"event\":\"share\"}");
        String height = call(host, "navigatorBar", "getHeight", "{}");
        String menu = call(host, "navigatorBar", "showMenu", "{}");

        assertTrue(title, title.contains("onSuccess"));
        assertEquals("Deals", navBar.getTitle().toString());
        assertTrue(item, item.contains("onSuccess"));
        assertTrue(height, height.contains("onSuccess") && height.contains(String.valueOf(navBar.getBarHeight())));
        assertTrue(menu, menu.contains("NOT_SUPPORTED"));
    }

    private Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        com.microsoft.clarity.gj0.b.f().h(activity);
        activity.setContentView(new WVUCWebView(activity));
        return activity;
    }

    private String call(Activity activity, String module, String method, String params) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        WVUCWebView page = (WVUCWebView) content.getChildAt(content.getChildCount() - 1);
        WVJsBridge.getInstance().callMethod(page, "hybrid://" + module + ":1/" + method + "?" + params);
        ShadowLooper.idleMainLooper();
        return shadowOf(page.getCoreView()).getLastEvaluatedJavascript();
    }
}
