package com.global.seller.center.foundation.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomActivity;
import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomLoadingActivity;
import com.global.seller.center.foundation.plugin.ui.activity.WVWebviewActivity;
import com.global.seller.center.foundation.router.service.plugin.IPluginService;
import com.global.seller.center.middleware.core.router.ExternalRouterActivity;
import com.sc.lazada.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

/** A plugin page opened by the "/openQap" route loads from the local package folder into its page host's web view. */
@RunWith(RobolectricTestRunner.class)
public class QAPInstanceTest {

    @Rule
    public TemporaryFolder packages = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        System.clearProperty("qap.packages");
    }

    @Test
    public void openQapRouteShowsThePluginPageInItsPageHost() throws Exception {
        File plugin = packages.newFolder("holiday");
        QAPCustomActivity host = openHolidayPage(plugin);
        WVUCWebView web = findWebView(host.getWindow().getDecorView());
        assertEquals(new File(plugin, "holiday.html").toURI().toString(), shadowOf(web.getCoreView()).getLastLoadedUrl());

        host.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(host.isFinishing());
    }

    @Test
    public void aCertificateErrorAsksTheUserAndContinuesOnlyWhenTold() throws Exception {
        QAPCustomActivity host = openHolidayPage(packages.newFolder("holiday"));
        WebView core = findWebView(host.getWindow().getDecorView()).getCoreView();
        boolean[] proceeded = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }
        };
        SslCertificate certificate = new SslCertificate("pages.example", "Example CA", new Date(0), new Date(0));
        shadowOf(core).getWebViewClient().onReceivedSslError(core, handler, new SslError(SslError.SSL_EXPIRED, certificate, "https://pages.example/holiday"));
        ShadowLooper.idleMainLooper();

        Fragment page = host.getSupportFragmentManager().getFragments().get(0);
        Dialog prompt = ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("ssl_error")).getDialog();
        String reason = ((TextView) prompt.findViewById(R.id.tv_reason)).getText().toString();
        assertTrue(reason, reason.contains("expired") && reason.contains("https://pages.example/holiday"));
        assertFalse(proceeded[0]);
        prompt.findViewById(R.id.btn_continue).performClick();
        assertTrue(proceeded[0]);
    }

    /** Opens the holiday plugin's page by the "/openQap" route, through the loading screen into its page host. */
    private QAPCustomActivity openHolidayPage(File plugin) throws Exception {
        write(new File(plugin, "qap.json"), "{\"id\":7,\"appKey\":\"holiday\",\"spaceId\":\"100001\",\"pages\":{\"holidayMode\":\"holiday.html\"}}");
        write(new File(plugin, "holiday.html"), "<html><body>Holiday mode</body></html>");
        System.setProperty("qap.packages", packages.getRoot().getPath());

        open("lazadaseller://com.sc.lazada/openQap?needLogin=false&page=holidayMode");

        Intent loading = nextStarted(QAPCustomLoadingActivity.class);
        Robolectric.buildActivity(QAPCustomLoadingActivity.class, loading).create();
        Intent page = nextStarted(QAPCustomActivity.class);
        QAPCustomActivity host = Robolectric.buildActivity(QAPCustomActivity.class, page).setup().get();
        ShadowLooper.idleMainLooper();
        return host;
    }

    @Test
    public void aPageNoPluginHoldsOpensNothing() throws Exception {
        System.setProperty("qap.packages", packages.getRoot().getPath());

        open("lazadaseller://com.sc.lazada/openQap?needLogin=false&page=noSuchPage");

        assertNull(nextStarted(QAPCustomLoadingActivity.class));
    }

    @Test
    public void aWvwebviewLinkOpensInThePlainWebPage() {
        String url = "https://sellercenter.example/help?opentype=wvwebview";
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IPluginService.class).openCommonUrlPage(app, url);

        Intent page = nextStarted(WVWebviewActivity.class);
        WebView web = Robolectric.buildActivity(WVWebviewActivity.class, page).setup().get().findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    private void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClassName(app, ExternalRouterActivity.class.getName());
        Robolectric.buildActivity(ExternalRouterActivity.class, intent).create();
        ShadowLooper.idleMainLooper();
    }

    /** The next started activity of that class, skipping the others. */
    public static Intent nextStarted(Class<?> activity) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    public static WVUCWebView findWebView(View view) {
        if (view instanceof WVUCWebView) {
            return (WVUCWebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WVUCWebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
