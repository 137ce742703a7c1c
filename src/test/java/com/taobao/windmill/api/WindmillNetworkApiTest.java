package com.taobao.windmill.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A mini app's web page calls the network-bound Windmill JS APIs; each answers from a local server. */
@RunWith(RobolectricTestRunner.class)
public class WindmillNetworkApiTest {

    private final MockWebServer server = new MockWebServer();
    private WVUCWebView page;

    @Before
    public void openPage() throws Exception {
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.microsoft.clarity.gj0.b.f().h(activity);
        com.microsoft.clarity.yj0.a.o().s(activity, "3000000001");
        page = new WVUCWebView(activity);
        activity.setContentView(page);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void requestAnswersTheServersJson() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"orders\":[{\"id\":\"A7\"}]}"));

        String answer = call("network", "request", "{\"url\":\"" + server.url("/orders") + "\",\"method\":\"post\",\"dataType\":\"json\","
                + "\"type\":\"json\",\"headers\":{\"X-Shop\":\"12\"},\"body\":\"page=1\"}");

        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        assertEquals("12", sent.getHeader("X-Shop"));
        assertEquals("page=1", sent.getBody().readUtf8());
        assertTrue(answer, answer.contains("onSuccess") && answer.contains("A7") && answer.contains("OK"));
    }

    @Test
    public void requestFailsOnAServerError() {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("gone"));

        String answer = call("network", "request", "{\"url\":\"" + server.url("/missing") + "\"}");

        assertTrue(answer, answer.contains("onFailure") && answer.contains("Not Found"));
    }

    private String call(String module, String method, String params) {
        WVJsBridge.getInstance().callMethod(page, "hybrid://" + module + ":1/" + method + "?" + params);
        long end = System.currentTimeMillis() + 5000;
        String answer;
        do {
            ShadowLooper.idleMainLooper();
            answer = shadowOf(page.getCoreView()).getLastEvaluatedJavascript();
        } while ((answer == null || !answer.contains("(\"1\"")) && System.currentTimeMillis() < end && sleep());
        return answer;
    }

    private static boolean sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException ignored) {
        }
        return true;
    }
}
