package com.global.seller.center.foundation.plugin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import com.global.seller.center.foundation.login.LoginTestReplies;
import com.global.seller.center.foundation.login.api.ILoginService;
import com.global.seller.center.foundation.session.domain.Account;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.ServiceLocator;

/** The plugin bundle, started with the app, gives plugin web pages the signed-in session's cookies and takes them away at sign-out. */
@RunWith(RobolectricTestRunner.class)
public class PluginBundleTest {
    @Rule
    public LoginTestReplies replies = new LoginTestReplies();

    @Test
    public void pluginPagesCarryTheSessionCookiesUntilSignOut() {
        ILoginService service = ServiceLocator.getInstance().getService(ILoginService.class);
        Account account = new Account();
        account.userId = "1001";
        account.refreshToken = "token-1";
        account.module = Collections.singletonList("{name:sid,value:abc123,domain:sellercenter.example,path:/}");
        service.dispatchLoginSuccess("seller@example.com", account);

        String cookies = CookieManager.getInstance().getCookie("https://sellercenter.example/");
        assertTrue(cookies, cookies != null && cookies.contains("sid=abc123"));

        service.logout("1001");
        assertNull(CookieManager.getInstance().getCookie("https://sellercenter.example/"));
    }
}
