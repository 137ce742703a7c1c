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
    private Activity activity;
    private WVUCWebView page;
    private int calls;

    @Before
    public void openPage() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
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

    @Test
    public void uploadFileSendsAFileWithNumericFields() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        java.io.File photo = java.io.File.createTempFile("shelf", ".jpg");
        java.nio.file.Files.write(photo.toPath(), "jpeg".getBytes("UTF-8"));

        String answer = call("network", "uploadFile", "{\"filePath\":\"" + photo.getPath() + "\",\"header\":{\"bizType\":\"item\",\"shopId\":12}}");

        assertTrue(answer, answer.contains("onSuccess") && answer.contains(photo.getName()));
    }

    @Test
    public void prefetchAnswersTheDataRequestedBeforehand() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"banner\":\"Flash sale\"}"));
        String url = server.url("/home/banner").toString();

        send("prefetch", "requestData", "{\"url\":\"" + url + "\",\"params\":{\"shop\":\"12\"}}");
        String answer = call("prefetch", "getData", "{\"url\":\"" + url + "?from=push\"}");
        String none = call("prefetch", "getData", "{\"url\":\"" + server.url("/other") + "\"}");

        assertEquals("/home/banner?shop=12", server.takeRequest().getPath());
        assertTrue(answer, answer.contains("onSuccess") && answer.contains("Flash sale"));
        assertTrue(none, none.contains("onFailure") && none.contains("NO_DATA"));
    }

    @Test
    public void webSocketSendsAndReceivesThroughTheServer() {
        server.enqueue(new MockResponse().withWebSocketUpgrade(new okhttp3.WebSocketListener() {
            @Override
            public void onMessage(okhttp3.WebSocket socket, String text) {
                socket.send("echo " + text);
            }
        }));
        String socket = "{\"instanceId\":1}";

        String opened = call("webSocket", "webSocket", "{\"instanceId\":1,\"url\":\"" + server.url("/live").toString().replace("http", "ws") + "\"}");
        String message = send("webSocket", "onMessage", socket);
        long end = System.currentTimeMillis() + 5000;
        while (!call("webSocket", "onOpen", socket).contains("2") && System.currentTimeMillis() < end && sleep()) {
        }
        String sent = call("webSocket", "send", "{\"instanceId\":1,\"data\":\"stock 12\"}");

        assertTrue(opened, opened.contains("onSuccess"));
        assertTrue(sent, sent.contains("onSuccess"));
        String echo = answer(message);
        assertTrue(echo, echo.contains("onSuccess") && echo.contains("echo stock 12"));
    }

    @Test
    public void tradePayOpensTheCashierAndAnswersItsResult() {
        String token = send("alipay", "tradePay", "{\"orderStr\":\"order_no=A7&total=12.50\",\"needSid\":false}");
        android.content.Intent cashier = shadowOf(activity).getNextStartedActivity();

        assertEquals("com.alipay.mobilepay.android", cashier.getAction());
        assertEquals("order_no=A7&total=12.50", cashier.getStringExtra("order_info"));
        Robolectric.buildActivity(com.alipay.android.app.CashierActivity.class, cashier).setup();
        String answer = answer(token);
        assertTrue(answer, answer.contains("4000"));
    }

    private String call(String module, String method, String params) {
        return answer(send(module, method, params));
    }

    private String answer(String token) {
        long end = System.currentTimeMillis() + 5000;
        String answer;
        do {
            ShadowLooper.idleMainLooper();
            answer = shadowOf(page.getCoreView()).getLastEvaluatedJavascript();
        } while ((answer == null || !answer.contains("(\"" + token + "\"")) && System.currentTimeMillis() < end && sleep());
        return answer;
    }

    private String send(String module, String method, String params) {
        String token = String.valueOf(++calls);
        WVJsBridge.getInstance().callMethod(page, "hybrid://" + module + ":" + token + "/" + method + "?" + params);
        return token;
    }

    private static boolean sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException ignored) {
        }
        return true;
    }
}
