package com.global.seller.center.foundation.plugin.we;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomActivity;
import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomLoadingActivity;
import com.global.seller.center.foundation.router.service.plugin.IPluginService;
import com.sc.lazada.R;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.taobao.qianniu.qap.bridge.ApiPluginManager;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.WXModuleManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** A plugin page whose entry is a Weex bundle opens in the app's page fragment, renders through the Weex engine and calls the native API. */
@RunWith(RobolectricTestRunner.class)
public class QAPContainerPageTest {

    @Rule
    public TemporaryFolder packages = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        System.clearProperty("qap.packages");
    }

    @Test
    public void aWeexPluginPageRendersInTheContainerPageUnderItsTitle() throws Exception {
        QAPCustomActivity host = openOrdersPage();

        QAPContainerPage page = (QAPContainerPage) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, page.qapController.E());
        assertTrue(page.qapController.weexInstance.getBundleUrl(), page.qapController.weexInstance.getBundleUrl().matches("file:.*/orders/orders\\.js\\?title=My%20orders"));
        ViewGroup container = page.getView().findViewById(R.id.lyt_ge_view_container);
        assertTrue(container.getChildAt(0) instanceof RenderContainer);
        assertEquals(View.GONE, page.getView().findViewById(R.id.pb_loading_layout).getVisibility());
        assertNotNull(findText(page.getView(), "My orders"));

        host.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(host.isFinishing());
    }

    @Test
    public void aWeexPageCallsTheNativeApiThroughTheQapModuleAndIsAnswered() throws Exception {
        Account account = new Account();
        account.userId = "200";
        account.shopName = "Rainy Shop";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);
        QAPContainerPage page = (QAPContainerPage) openOrdersPage().getSupportFragmentManager().getFragments().get(0);
        WXSDKInstance weex = page.qapController.weexInstance;

        WXModuleManager.callModuleMethod(weex, "qap", "call", "QN", "caller", "{\"event\":\"getUserInfo\",\"biz\":{}}", "11", "12", "");
        for (int i = 0; i < 50 && weex.answeredCallbacks.isEmpty(); i++) {
            shadowOf(ApiPluginManager.workerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }

        assertEquals("11", weex.answeredCallbacks.get(0)[0]);
        String answer = String.valueOf(weex.answeredCallbacks.get(0)[1]);
        assertTrue(answer, answer.contains("200") && answer.contains("Rainy Shop"));
    }

    @Test
    public void aWeexPageHearsTheEventItListensForThroughThePageEventCenter() throws Exception {
        QAPContainerPage page = (QAPContainerPage) openOrdersPage().getSupportFragmentManager().getFragments().get(0);
        WXSDKInstance weex = page.qapController.weexInstance;

        WXModuleManager.callModuleMethod(weex, "qap", "call", "QAPPageEventCenter", "addListener", "{\"event\":\"orderShipped\"}", "31", "32", "33");
        WXModuleManager.callModuleMethod(weex, "qap", "call", "QAPPageEventCenter", "fireEvent", "{\"event\":\"orderShipped\",\"info\":{\"orderId\":\"77\"}}", "34", "35", "");
        for (int i = 0; i < 50 && weex.answeredCallbacks.size() < 3; i++) {
            shadowOf(ApiPluginManager.workerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }

        assertEquals("31", weex.answeredCallbacks.get(0)[0]);
        assertEquals("33", weex.answeredCallbacks.get(1)[0]);
        assertTrue(String.valueOf(weex.answeredCallbacks.get(1)[1]), String.valueOf(weex.answeredCallbacks.get(1)[1]).contains("77"));
        assertEquals("34", weex.answeredCallbacks.get(2)[0]);
    }

    @Test
    public void aWeexPageHidesItsBarThroughTheNavigationBarModule() throws Exception {
        QAPContainerPage page = (QAPContainerPage) openOrdersPage().getSupportFragmentManager().getFragments().get(0);
        assertTrue(findText(page.getView(), "My orders").isShown());

        WXModuleManager.callModuleMethod(page.qapController.weexInstance, "navigationBar", "hide", new JSONObject(), null);
        for (int i = 0; i < 50 && findText(page.getView(), "My orders").isShown(); i++) {
            shadowOf(ApiPluginManager.workerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }

        assertFalse(findText(page.getView(), "My orders").isShown());
    }

    @Test
    public void aWeexPagesLinkOpensThroughTheNavigatorPlugin() throws Exception {
        QAPContainerPage page = (QAPContainerPage) openOrdersPage().getSupportFragmentManager().getFragments().get(0);

        WXModuleManager.callModuleMethod(page.qapController.weexInstance, "event", "openURL", "https://sellercenter.example/help");
        Intent opened = null;
        for (int i = 0; i < 50 && opened == null; i++) {
            shadowOf(ApiPluginManager.workerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            opened = shadowOf(app).getNextStartedActivity();
        }

        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://sellercenter.example/help", opened.getDataString());
    }

    @Test
    public void aWeexPageShowsAnotherPageInADialogAndHearsItsResult() throws Exception {
        QAPContainerPage page = (QAPContainerPage) openOrdersPage().getSupportFragmentManager().getFragments().get(0);
        WXSDKInstance weex = page.qapController.weexInstance;
        JSONObject options = JSON.parseObject("{\"width\":\"600rem\",\"height\":\"300rem\",\"showMask\":true,\"cancelOnTouch\":true,\"data\":{\"orderId\":\"7\"}}");
        Object[] heard = new Object[1];

        WXModuleManager.callModuleMethod(weex, "qapfullscreendialog", "show", "qap:///confirm.js", options,
                (JSCallback) data -> { }, (JSCallback) data -> heard[0] = "fail " + data, (JSCallback) data -> heard[0] = data);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        WXModuleManager.callModuleMethod(weex, "qapfullscreendialog", "hide", JSON.parseObject("{\"confirmed\":true}"));
        assertEquals("{\"confirmed\":true}", String.valueOf(heard[0]));
        assertFalse(dialog.isShowing());
    }

    /** Opens the orders plugin's Weex page as the app opens a plugin page, through the loading screen into its page host. */
    private QAPCustomActivity openOrdersPage() throws Exception {
        File plugin = packages.newFolder("orders");
        Files.write(new File(plugin, "qap.json").toPath(), "{\"id\":9,\"appKey\":\"orders\",\"spaceId\":\"100001\",\"pages\":{\"orderList\":\"orders.js\"}}".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(plugin, "orders.js").toPath(), "// weex bundle".getBytes(StandardCharsets.UTF_8));
        System.setProperty("qap.packages", packages.getRoot().getPath());

        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IPluginService.class).openQapPage(app, "orderList", "{\"title\":\"My orders\"}");
        Robolectric.buildActivity(QAPCustomLoadingActivity.class, nextStarted(QAPCustomLoadingActivity.class)).create();
        QAPCustomActivity host = Robolectric.buildActivity(QAPCustomActivity.class, nextStarted(QAPCustomActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return host;
    }

    private Intent nextStarted(Class<?> activity) {
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
