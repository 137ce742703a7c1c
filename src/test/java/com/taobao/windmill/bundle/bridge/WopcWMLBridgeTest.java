package com.taobao.windmill.bundle.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.view.ViewGroup;

import com.taobao.windmill.bundle.MiniAppHost;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.router.PageRouter;
import com.taobao.windmill.bundle.container.widget.WMLNavBar;
import com.taobao.windmill.bundle.settings.WMLAuthorizeSettingsFragment;
import com.taobao.windmill.bundle.wopc.model.LicenseList;
import com.taobao.windmill.bundle.wopc.model.Scope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import vendor.windmill.core.module.common.util.ScopeStorage;
import vendor.windmill.core.module.wopc.ScopeHelper;
import vendor.windmill.core.module.wopc.cache.LicenseStore;

/** A mini app's page asks for its scopes ("wopc" API): the user is asked, and the settings page answers the page. */
@RunWith(RobolectricTestRunner.class)
public class WopcWMLBridgeTest {

    private MiniAppHost host;
    private WVUCWebView page;

    @Before
    public void openApp() {
        host = Robolectric.buildActivity(MiniAppHost.class).setup().get();
        com.microsoft.clarity.gj0.b.f().h(host);
        host.appInfo.appInfo = new AppInfoModel.InfoModel();
        host.appInfo.appInfo.appKey = "21002";
        host.appInfo.appInfo.licenseEnable = true;
        Scope location = new Scope();
        location.scopeName = "scope.location";
        location.displayName = "Your location";
        location.local = true;
        LicenseStore.saveLicenseList("21002", new LicenseList(Arrays.asList(location)));
        host.router = new PageRouter(host, null, host.appInfo);
        page = new WVUCWebView(host);
        host.setContentView(page);
    }

    @Test
    public void authorizeAsksTheUserAndKeepsTheAnswer() {
        call("authorize", "{\"_app_key\":\"21002\",\"scope\":\"scope.camera\"}");
        settle(() -> shadowOf(page.getCoreView()).getLastEvaluatedJavascript() != null);
        String unknown = shadowOf(page.getCoreView()).getLastEvaluatedJavascript();
        assertTrue(unknown, unknown.contains("onFailure") && unknown.contains("NO_PERMISSION"));

        call("authorize", "{\"_app_key\":\"21002\",\"scope\":\"scope.location\"}");
        settle(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> shadowOf(page.getCoreView()).getLastEvaluatedJavascript().contains("onSuccess"));

        assertEquals("true", ScopeStorage.getString(host, ScopeHelper.buildScopeKey("scope.location", "21002", true), ""));
    }

    @Test
    public void authorizeOfAScopeTheUserGrantedAnswersAtOnce() {
        ScopeStorage.putString(host, ScopeHelper.buildScopeKey("scope.location", "21002", true), "true");

        call("authorize", "{\"_app_key\":\"21002\",\"scope\":\"scope.location\"}");
        settle(() -> shadowOf(page.getCoreView()).getLastEvaluatedJavascript() != null);

        String answer = shadowOf(page.getCoreView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onSuccess") && !answer.contains("data"));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void openAuthorizeSettingsAnswersTheScopesTheUserLeftThere() {
        ScopeStorage.putString(host, ScopeHelper.buildScopeKey("scope.location", "21002", true), "false");

        call("openAuthorizeSettings", "{\"_app_key\":\"21002\"}");
        WMLAuthorizeSettingsFragment settings = (WMLAuthorizeSettingsFragment) host.router.getCurrentFragment();
        ViewGroup rows = settings.getView().findViewById(com.sc.lazada.R.id.container);
        settle(() -> rows.getChildCount() == 3);
        rows.getChildAt(1).findViewById(com.sc.lazada.R.id.wml_switch_view).performClick();
        ((ViewGroup) ((WMLNavBar) settings.getNavBar()).getContentView()).getChildAt(0).performClick();
        settle(() -> shadowOf(page.getCoreView()).getLastEvaluatedJavascript().contains("authSetting"));

        String answer = shadowOf(page.getCoreView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onSuccess") && answer.contains("scope.location") && answer.contains("true"));
    }

    private static boolean doneSafely(java.util.function.BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    private String call(String method, String params) {
        WVJsBridge.getInstance().callMethod(page, "hybrid://wopc:1/" + method + "?" + params);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page.getCoreView()).getLastEvaluatedJavascript();
    }

    /** Lets background work finish and its answers reach the main thread. */
    private static void settle(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 200 && !doneSafely(done); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
