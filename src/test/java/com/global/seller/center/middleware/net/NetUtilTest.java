package com.global.seller.center.middleware.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonFastjsonMtopListener;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network stack: a request from NetUtil to the server stand-in and the reply back to its listener. */
@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private final List<String> told = new ArrayList<>();

    public static class Shop {
        public String name;
        public int rating;
    }

    @Before
    public void serveReplies() {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
    }

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes("UTF-8"));
    }

    private static void answer() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void replyIsParsedIntoTheListenersModelAndTheRequestIsKept() throws Exception {
        reply("mtop.shop.get", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"name\":\"Green Shop\",\"rating\":4}}");
        Map<String, String> params = new HashMap<>();
        params.put("shopId", "7");
        NetUtil.request("mtop.shop.get", params, new AbsCommonFastjsonMtopListener<Shop>() {
            @Override
            public void onResponseSuccess(String code, String msg, Shop shop) {
                told.add(code + " " + shop.name + " " + shop.rating);
            }

            @Override
            public void onResponseError(boolean systemError, String code, String msg, com.alibaba.fastjson.JSONObject error) {
                told.add("error " + code);
            }
        });
        answer();
        assertEquals(List.of("SUCCESS Green Shop 4"), told);
        MtopRequest sent = MtopReplies.sent().get(0);
        assertEquals("mtop.shop.get", sent.getApiName());
        assertEquals("1.0", sent.getVersion());
        assertEquals("7", new JSONObject(sent.getData()).getString("shopId"));
    }

    @Test
    public void unknownApiIsTheGatewaysError() {
        NetUtil.request("mtop.no.such.api", null, new AbsCommonFastjsonMtopListener<Shop>() {
            @Override
            public void onResponseSuccess(String code, String msg, Shop shop) {
                told.add("success");
            }

            @Override
            public void onResponseError(boolean systemError, String code, String msg, com.alibaba.fastjson.JSONObject error) {
                told.add("error " + code);
            }
        });
        answer();
        assertEquals(List.of("error FAIL_SYS_API_NOT_FOUNDED"), told);
    }

    @Test
    public void businessErrorReachesTheListenerWithItsCodeAndData() throws Exception {
        reply("mtop.order.cancel", "{\"ret\":[\"ORDER_SHIPPED::The order has shipped\"],\"data\":{\"orderId\":\"9\"}}");
        NetUtil.sendRequest("mtop.order.cancel", null, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String code, String message, JSONObject data) {
                told.add("success");
            }

            @Override
            public void onResponseError(String code, String message, JSONObject data) {
                told.add(code + " " + message + " " + data.optString("orderId"));
            }
        });
        answer();
        assertEquals(List.of("ORDER_SHIPPED The order has shipped 9"), told);
    }

    @Test
    public void cachedRequestIsToldTheLastAnswerFirst() throws Exception {
        reply("mtop.home.data", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"orders\":3}}");
        AbsMtopCacheResultListener listener = new AbsMtopCacheResultListener() {
            @Override
            public void onCache(JSONObject data) {
                told.add("cache " + data.optInt("orders"));
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject data) {
                told.add("answer " + data.optInt("orders"));
            }

            @Override
            public void onResponseError(String code, String message, JSONObject data) {
                told.add("error");
            }
        };
        NetUtil.requestWithCache("mtop.home.data", (Map) null, true, listener);
        answer();
        reply("mtop.home.data", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"orders\":5}}");
        NetUtil.requestWithCache("mtop.home.data", (Map) null, true, listener);
        answer();
        assertEquals(List.of("answer 3", "cache 3", "answer 5"), told);
        assertTrue(MtopReplies.sent().size() == 2);
    }
}
