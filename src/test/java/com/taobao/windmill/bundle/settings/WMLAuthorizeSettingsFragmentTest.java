package com.taobao.windmill.bundle.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.windmill.bundle.MiniAppHost;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.router.PageRouter;
import com.taobao.windmill.bundle.container.widget.WMLNavBar;
import com.taobao.windmill.bundle.wopc.model.LicenseList;
import com.taobao.windmill.bundle.wopc.model.Scope;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import mtopsdk.mtop.intf.MtopReplies;
import vendor.windmill.core.module.common.util.ScopeStorage;
import vendor.windmill.core.module.wopc.ScopeHelper;
import vendor.windmill.core.module.wopc.cache.AccessTokenStore;
import vendor.windmill.core.module.wopc.cache.LicenseStore;

/** The mini app's authorization settings ("native://wml/authorizeSettings"): its scopes listed, one switched on and sent. */
@RunWith(RobolectricTestRunner.class)
public class WMLAuthorizeSettingsFragmentTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void clearReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    @Test
    public void listsTheStoredScopesAndSendsAScopeSwitchedOn() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Files.write(new File(replies.getRoot(), "mtop.taobao.wopc.accesstoken.refresh.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"accessToken\":\"tk-1\",\"expireTime\":" + (System.currentTimeMillis() + 3600000) + "}}").getBytes("UTF-8"));
        Files.write(new File(replies.getRoot(), "mtop.taobao.wopc.scope.update.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"scope.userInfo\":true}}".getBytes("UTF-8"));
        MiniAppHost host = Robolectric.buildActivity(MiniAppHost.class).setup().get();
        com.microsoft.clarity.gj0.b.f().h(host);
        host.appInfo.appInfo = new AppInfoModel.InfoModel();
        host.appInfo.appInfo.appKey = "21001";
        host.appInfo.appInfo.appName = "Coupons";
        host.appInfo.appInfo.licenseEnable = true;
        LicenseStore.saveLicenseList("21001", new LicenseList(Arrays.asList(scope("scope.location", "Your location", true),
                scope("scope.userInfo", "Your profile", false), scope("scope.address", "Your addresses", false))));
        ScopeStorage.putString(host, ScopeHelper.buildScopeKey("scope.location", "21001", true), "true");
        ScopeStorage.putString(host, ScopeHelper.buildScopeKey("scope.userInfo", "21001", false), "false");
        host.router = new PageRouter(host, null, host.appInfo);

        host.router.openPageInApp("native://wml/authorizeSettings", WMLAppManifest.PageType.NATIVE);
        ViewGroup rows = host.findViewById(com.sc.lazada.R.id.container);
        settle(() -> rows.getChildCount() == 5);

        assertEquals("Your location", ((TextView) rows.getChildAt(1).findViewById(com.sc.lazada.R.id.wml_scope_name)).getText().toString());
        assertEquals("Your profile", ((TextView) rows.getChildAt(3).findViewById(com.sc.lazada.R.id.wml_scope_name)).getText().toString());
        WMLNavBar navBar = (WMLNavBar) ((WMLAuthorizeSettingsFragment) host.router.getCurrentFragment()).getNavBar();
        assertTrue(navBar.getTitle().length() > 0);

        rows.getChildAt(3).findViewById(com.sc.lazada.R.id.wml_switch_view).performClick();
        ((ViewGroup) navBar.getContentView()).getChildAt(0).performClick();
        settle(() -> "true".equals(ScopeStorage.getString(host, ScopeHelper.buildScopeKey("scope.userInfo", "21001", false), "")));

        assertTrue(host.isFinishing());
        assertEquals("mtop.taobao.wopc.accesstoken.refresh", MtopReplies.sent().get(0).getApiName());
        assertTrue(MtopReplies.sent().get(0).getData(), MtopReplies.sent().get(0).getData().contains("scope.userInfo"));
        assertEquals("tk-1", AccessTokenStore.getToken("21001").accessToken);
        assertEquals("mtop.taobao.wopc.scope.update", MtopReplies.sent().get(1).getApiName());
        assertTrue(MtopReplies.sent().get(1).getData(), MtopReplies.sent().get(1).getData().contains("scope.userInfo"));
        assertEquals("true", ScopeStorage.getString(host, ScopeHelper.buildScopeKey("scope.userInfo", "21001", false), ""));
    }

    private static Scope scope(String name, String displayName, boolean local) {
        Scope scope = new Scope();
        scope.scopeName = name;
        scope.displayName = displayName;
        scope.local = local;
        return scope;
    }

    /** Lets the page's background work finish and its answers reach the main thread. */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
