package com.taobao.windmill.bundle.container.router.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sc.lazada.R;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.bundle.MiniAppHost;
import com.taobao.windmill.bundle.container.router.PageRouter;
import com.taobao.windmill.bundle.settings.WMLAuthorizeSettingsFragment;
import com.taobao.windmill.service.IWMLAppLoadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A mini app's pages as its router opens them in the app's activity (the test host MiniAppHost stands in for WMLActivity). */
@RunWith(RobolectricTestRunner.class)
public class WMLPagesTest {

    private MiniAppHost host() {
        MiniAppHost host = Robolectric.buildActivity(MiniAppHost.class).setup().get();
        com.microsoft.clarity.gj0.b.f().h(host);
        return host;
    }

    @Test
    public void appLoadErrorShowsTheErrorPageAndItsButtonOpensItsUrl() {
        MiniAppHost host = host();
        host.router = new PageRouter(host, null, host.appInfo);
        IWMLAppLoadService.ErrorInfo error = new IWMLAppLoadService.ErrorInfo("App not found", "Check the link", "APP_NOT_FOUND", "no package", null);
        error.buttonText = "Settings";
        error.buttonNavUrl = WMLAuthorizeSettingsFragment.AUTHORIZE_SETTINGS_URL;

        WMLServiceManager.getService(IWMLAppLoadService.class).onAppLoadError(host, host, error);

        View page = ((WMLErrorFragment) host.router.getCurrentFragment()).getView();
        assertEquals("App not found", ((TextView) page.findViewById(R.id.wml_error_title)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.wml_error_code)).getText().toString().contains("APP_NOT_FOUND"));
        TextView button = page.findViewById(R.id.wml_error_button);
        assertEquals("Settings", button.getText().toString());
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(host.router.getCurrentFragment() instanceof WMLAuthorizeSettingsFragment);
    }
}
