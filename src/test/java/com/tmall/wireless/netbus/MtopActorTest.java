package com.tmall.wireless.netbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.rl0.b;
import com.microsoft.clarity.xl0.a;
import com.tmall.wireless.netbus.gate.mtop.TMNetMtopBaseRequest;
import com.tmall.wireless.netbus.handler.TMNetHandlerParam;
import com.tmall.wireless.netbus.netactor.mtop.MtopAsyncActor;
import com.tmall.wireless.netbus.netactor.mtop.MtopSyncActor;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MtopActorTest {

    public static class Reply {
        public boolean success;
        public JSONObject data;
    }

    public static class Item {
        public String title;
    }

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void writeReplies() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.tmall.item.get.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"title\":\"Blue shirt\"}}".getBytes("UTF-8"));
        Files.write(new File(replies.getRoot(), "mtop.tmall.cart.get.json").toPath(),
                "{\"ret\":[\"FAIL_SYS_SESSION_EXPIRED::expired\"],\"data\":{}}".getBytes("UTF-8"));
        System.setProperty("mtop.replies", replies.getRoot().getPath());
        MtopReplies.clear();
    }

    private TMNetMtopBaseRequest request(String api) {
        TMNetMtopBaseRequest request = new TMNetMtopBaseRequest();
        request.setApiName(api);
        request.setApiVersion("1.0");
        request.setDataParamsByString("{\"itemId\":\"42\"}");
        return request;
    }

    @Test
    public void syncActorSendsTheRequestAndParsesTheReply() throws Exception {
        Reply reply = (Reply) new MtopSyncActor(context, request("mtop.tmall.item.get"), Reply.class).call();

        assertTrue(reply.success);
        assertEquals("Blue shirt", reply.data.getString("title"));
        assertEquals("{\"itemId\":\"42\"}", MtopReplies.sent().get(0).getData());
        assertNull(new MtopSyncActor(context, request("mtop.tmall.unknown"), Reply.class).call());
    }

    @Test
    public void asyncActorHandsTheParsedReplyToItsListenerOnTheMainThread() throws Exception {
        final List<Object> results = new ArrayList<>();
        new MtopAsyncActor(context, request("mtop.tmall.item.get"), Item.class, new a() {
            @Override
            public void onSuccess(TMNetHandlerParam param) {
                results.add(param.mJsonReflectBean);
            }

            @Override
            public void onError(TMNetHandlerParam param) {
                results.add(param.mtopResponse.getRetCode());
            }
        }).call();
        ShadowLooper.idleMainLooper();

        assertEquals("Blue shirt", ((Item) results.get(0)).title);
    }

    @Test
    public void expiredSessionClearsTheLoginAndAsksTheAgentToSignInAgain() throws Exception {
        final List<Boolean> logins = new ArrayList<>();
        LoginState.setLoginAgent(new LoginState.LoginAgent() {
            @Override
            public void login(boolean flag) {
                logins.add(flag);
            }

            @Override
            public b getLoginInfo() {
                return null;
            }
        });
        LoginState.notifyLoginSuccess(new b("1001", "sid-1001", "seller"));
        assertTrue(LoginState.isLoggedIn());

        assertNull(new MtopSyncActor(context, request("mtop.tmall.cart.get"), Reply.class).call());

        assertFalse(LoginState.isLoggedIn());
        assertEquals(1, logins.size());
    }
}
