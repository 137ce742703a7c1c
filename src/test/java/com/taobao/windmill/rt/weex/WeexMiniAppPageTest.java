package com.taobao.windmill.rt.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.jsbridge.WVResult;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.windmill.bridge.ExecuteCallback;
import com.taobao.windmill.bridge.IWMLBridge;
import com.taobao.windmill.bridge.WMLAPIValidateProcessor;
import com.taobao.windmill.bundle.bridge.WeexBridge;
import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.runtime.WMLAppType;
import com.taobao.windmill.rt.runtime.WMLPageObject;
import com.taobao.windmill.rt.weex.render.WXAppRenderer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A Weex mini app's page renders through WXAppRenderer, talks with the app's worker through its
 * "windmill" module, and the worker's JS API calls come in through WeexBridge and are answered to it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexMiniAppPageTest {

    /** The script engine the machine lacks: it keeps each function the runtime runs in an app's worker. */
    static class Engine implements IWMLBridge {
        final List<String[]> ran = new ArrayList<>();

        public int execJsOnApp(String appId, String type, String function, String data, ExecuteCallback callback) {
            ran.add(new String[]{appId, type, function, data});
            return 1;
        }

        public boolean isBridgeInit() {
            return true;
        }

        public boolean canRunCurrentApp(String appType) {
            return true;
        }

        public int injectAppFramework(long apiContext, String appType, String bundleUrl, String weexJSONUrl, ExecuteCallback callback) {
            return 1;
        }

        public int initAppFramework(String appId, String appType, String bundleUrl, Map<String, Object> js, ExecuteCallback callback) {
            return 1;
        }

        public int createAppContext(String appId, String appType, Map<String, Object> extraData, ExecuteCallback callback) {
            return 1;
        }

        public int destroyAppContext(String appId, ExecuteCallback callback) {
            return 1;
        }

        public void dispatchMessage(String target, String resourceId, byte[] data, String callback) {
        }

        public byte[] dispatchMessageSync(String target, String resourceId, byte[] data) {
            return null;
        }

        public void postMessage(String target, byte[] msg) {
        }

        public byte[] execJsOnAppWithResult(String appType, String method, Map<String, Object> args, ExecuteCallback callback) {
            return null;
        }
    }

    private Activity activity;
    private final Engine engine = new Engine();
    private final WeexBridge weex = new WeexBridge();
    private AppInstance app;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.microsoft.clarity.gj0.b.f().h(activity);
        com.microsoft.clarity.yj0.a.o().s(activity, "3000000001");
        com.microsoft.clarity.fj0.a.j().bridge = engine;
        app = com.microsoft.clarity.hk0.a.f().c(activity, WMLAppType.WEEX, new com.microsoft.clarity.fj0.WMLPerfLog(), null);
    }

    @After
    public void endApp() {
        app.terminate();
        com.microsoft.clarity.fj0.a.j().bridge = new WeexBridge();
    }

    /** A page of the app, made and rendered as the page fragment does. */
    /** The cart page, rendered, before its script listens for messages. */
    private AppRenderer renderedCartPage() {
        AppRenderer renderer = renderPage("pages/cart/cart.js", new Listener() {
            @Override
            public void onRenderSuccess(String pageId, View rootView, int w, int h, Object... extra) {
            }
        });
        ShadowLooper.idleMainLooper();
        return renderer;
    }

    private AppRenderer renderPage(final String path, Listener listener) {
        WMLPageObject page = new WMLPageObject() {
            @Override
            public String getPagePath() {
                return path;
            }
        };
        page.path = path;
        page.route = path.substring(0, path.length() - ".js".length());
        page.appInstance = new com.microsoft.clarity.fj0.WMLPerfLog();
        AppRenderer renderer = app.createRenderer(activity, page);
        app.createPage(page, renderer);
        renderer.render(listener);
        return renderer;
    }

    @Test
    public void aWeexPageRendersAndItsWorkersStorageCallIsAnswered() {
        final List<Object> shown = new ArrayList<>();
        AppRenderer renderer = renderPage("pages/index/index.js", new Listener() {
            @Override
            public void onRenderSuccess(String pageId, View rootView, int w, int h, Object... extra) {
                shown.add(pageId);
                shown.add(rootView);
            }
        });
        ShadowLooper.idleMainLooper();

        String pageId = renderer.getPageId();
        assertEquals(pageId, shown.get(0));
        assertTrue(shown.get(1) instanceof RenderContainer);

        // the page listens to its worker and posts it a tap
        WXSDKInstance pageInstance = ((WXAppRenderer) renderer).getWXSDKInstance();
        WXBridgeManager.getInstance().callModuleMethod(pageInstance.getInstanceId(), "windmill", "onmessage", JSONArray.parseArray("[\"7\"]"));
        WXBridgeManager.getInstance().callModuleMethod(pageInstance.getInstanceId(), "windmill", "postMessage", JSONArray.parseArray("[{\"type\":\"tap\"}]"));
        String[] posted = engine.ran.get(engine.ran.size() - 1);
        assertEquals("onmessage", posted[2]);
        assertTrue(posted[3], posted[3].contains("tap") && posted[3].contains(pageId));

        // the worker saves an item through the storage API and is answered
        weex.dispatchMessage("storage.setItem", app.getInstanceId(), bytes("{\"key\":\"city\",\"value\":\"Manila\"}"), "cb1");
        String[] answer = engine.ran.get(engine.ran.size() - 1);
        assertEquals("cb1", answer[1]);
        assertTrue(answer[3], answer[3].contains("SUCCESS"));
        assertEquals("Manila", activity.getSharedPreferences("wml_local_storage_3000000001", Context.MODE_PRIVATE).getString("city", null));

        // and tells the page
        weex.postMessage(app.getInstanceId(), bytes("{\"target\":\"" + pageId + "\",\"city\":\"Manila\"}"));
        ShadowLooper.idleMainLooper();
        Object[] told = pageInstance.answeredCallbacks.get(pageInstance.answeredCallbacks.size() - 1);
        assertEquals("7", told[0]);
        assertTrue(String.valueOf(told[1]), String.valueOf(told[1]).contains("Manila"));
    }

    @Test
    public void aCallToAnUnknownModuleOrMethodIsAnsweredFailed() {
        weex.dispatchMessage("nosuchmodule.run", app.getInstanceId(), bytes("{}"), "cb2");
        String[] unknownModule = engine.ran.get(engine.ran.size() - 1);
        weex.dispatchMessage("storage.noSuchMethod", app.getInstanceId(), bytes("{}"), "cb3");
        String[] unknownMethod = engine.ran.get(engine.ran.size() - 1);

        assertEquals("cb2", unknownModule[1]);
        assertTrue(unknownModule[3], unknownModule[3].contains("NOT_SUPPORTED"));
        assertEquals("cb3", unknownMethod[1]);
        assertTrue(unknownMethod[3], unknownMethod[3].contains("NOT_SUPPORTED"));
    }

    @Test
    public void aSyncCallIsAnsweredAtOnceAndAFailedOneCarriesItsStatus() {
        weex.dispatchMessage("storage.setItem", app.getInstanceId(), bytes("{\"key\":\"lang\",\"value\":\"en\"}"), "cb4");

        byte[] got = weex.dispatchMessageSync("storage.getItemSync", app.getInstanceId(), bytes("{\"key\":\"lang\"}"));
        byte[] noKey = weex.dispatchMessageSync("storage.getItemSync", app.getInstanceId(), bytes("{}"));

        assertTrue(new String(got, StandardCharsets.UTF_8), new String(got, StandardCharsets.UTF_8).contains("en"));
        String failed = new String(noKey, StandardCharsets.UTF_8);
        assertTrue(failed, failed.contains("FAILED") || failed.contains("PARAM_ERR"));
    }

    @Test
    public void aCallTheAppsValidatorRefusesIsAnsweredNoPermissionAndNotRun() {
        app.registerValidateProcessor(new WMLAPIValidateProcessor() {
            @Override
            public ValidateResult onValidate(Context context, String appId, String group, String api, String apiMeta, String startPage) {
                ValidateResult result = new ValidateResult();
                result.valid = !"storage".equals(group);
                result.message = "no license for " + group;
                return result;
            }
        });

        weex.dispatchMessage("storage.setItem", app.getInstanceId(), bytes("{\"key\":\"coupon\",\"value\":\"7\"}"), "cb5");

        String[] answer = engine.ran.get(engine.ran.size() - 1);
        assertTrue(answer[3], answer[3].contains("NO_PERMISSION") && answer[3].contains("no license for storage"));
        assertEquals(null, activity.getSharedPreferences("wml_local_storage_3000000001", Context.MODE_PRIVATE).getString("coupon", null));
    }

    /** A WindVane plugin that refuses each call for want of permission. */
    public static class RefusingPlugin extends WVApiPlugin {
        @Override
        public boolean execute(String action, String params, WVCallBackContext callback) {
            callback.error(new WVResult("HY_NO_PERMISSION"));
            return true;
        }
    }

    @Test
    public void aWindVanePluginsPermissionFailureIsAnsweredNoPermission() {
        WVPluginManager.registerPlugin("refusing", RefusingPlugin.class);

        weex.dispatchMessage("refusing.scan", app.getInstanceId(), bytes("{}"), "cb6");

        String[] answer = engine.ran.get(engine.ran.size() - 1);
        assertEquals("cb6", answer[1]);
        assertTrue(answer[3], answer[3].contains("\"NO_PERMISSION\""));
    }

    @Test
    public void aMessageToAPageBeforeItListensReachesItWhenItDoes() {
        AppRenderer renderer = renderedCartPage();
        WXSDKInstance pageInstance = ((WXAppRenderer) renderer).getWXSDKInstance();

        weex.postMessage(app.getInstanceId(), bytes("{\"target\":\"" + renderer.getPageId() + "\",\"items\":3}"));
        WXBridgeManager.getInstance().callModuleMethod(pageInstance.getInstanceId(), "windmill", "onmessage", JSONArray.parseArray("[\"9\"]"));

        Object[] told = pageInstance.answeredCallbacks.get(pageInstance.answeredCallbacks.size() - 1);
        assertEquals("9", told[0]);
        assertTrue(String.valueOf(told[1]), String.valueOf(told[1]).contains("items"));
    }

    @Test
    public void messagesToAPageBeforeItListensReachItInTheOrderSent() {
        AppRenderer renderer = renderedCartPage();
        WXSDKInstance pageInstance = ((WXAppRenderer) renderer).getWXSDKInstance();

        weex.postMessage(app.getInstanceId(), bytes("{\"target\":\"" + renderer.getPageId() + "\",\"items\":3}"));
        weex.postMessage(app.getInstanceId(), bytes("{\"target\":\"" + renderer.getPageId() + "\",\"items\":4}"));
        WXBridgeManager.getInstance().callModuleMethod(pageInstance.getInstanceId(), "windmill", "onmessage", JSONArray.parseArray("[\"9\"]"));

        Object[] told = pageInstance.answeredCallbacks.get(pageInstance.answeredCallbacks.size() - 1);
        assertTrue(String.valueOf(told[1]), String.valueOf(told[1]).contains("\"items\":4"));
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private abstract static class Listener implements AppRenderer.RenderListener {
        public void onRenderError(String pageId, String errorCode, String errorInfo) {
        }

        public void onException(String pageId, String exceptionCode, String exceptionInfo) {
        }

        public void onRefreshSuccess(String pageId, int width, int height) {
        }

        public void onAddView(View view) {
        }

        public void onTitleChanged(String pageId, String title) {
        }

        public String fetchLocal(String originalUrl, AppInstance.WMLocalResType type) {
            return null;
        }

        public void onUCError(String pageId, String errorCode, String errorInfo) {
        }
    }
}
