package com.global.seller.center.foundation.plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.foundation.session.LoginModule;
import com.microsoft.clarity.ed0.b;
import com.taobao.qianniu.qap.bridge.ApiPluginManager;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.RequestContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.intf.MtopReplies;

import static org.robolectric.Shadows.shadowOf;

/** A plugin page's calls to the native "QN" API go through the QAP bridge to QianNiuApi and are answered. */
@RunWith(RobolectricTestRunner.class)
public class QianNiuApiTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private final List<b> answers = new ArrayList<>();
    private final CallbackContext callback = new CallbackContext() {
        @Override
        public void success(b result) {
            answers.add(result);
        }

        @Override
        public void fail(b result) {
            answers.add(result);
        }

        @Override
        public void notify(b result) {
        }
    };

    @Test
    public void callerGetUserInfoAnswersTheSignedInSeller() {
        Account account = new Account();
        account.userId = "100";
        account.shopName = "Sunny Shop";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);

        call("caller", "{\"event\":\"getUserInfo\",\"biz\":{}}");

        assertEquals("QAP_SUCCESS", answers.get(0).a());
        JSONObject user = (JSONObject) answers.get(0).d().get("data");
        assertEquals("100", user.getString("user_id"));
        assertEquals("Sunny Shop", user.getString("shop_name"));
    }

    @Test
    public void mtopSendsThePagesRequestAndAnswersTheReply() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.alibaba.fenxiao.hermes.finance.index.overview.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"balance\":\"12.50\"}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("mtop.replies", replies.getRoot().getPath());
        MtopReplies.clear();

        call("mtop", "{\"api\":\"mtop.alibaba.fenxiao.hermes.finance.index.overview\",\"v\":\"1.0\",\"param\":{\"range\":\"7d\"}}");

        assertEquals("mtop.alibaba.fenxiao.hermes.finance.index.overview", MtopReplies.sent().get(0).getApiName());
        assertTrue(MtopReplies.sent().get(0).getData().contains("7d"));
        assertTrue(answers.get(0).d().toJSONString().contains("12.50"));
    }

    @Test
    public void aMethodTheApiLacksIsAnsweredNotFound() {
        call("noSuchMethod", "{}");

        assertEquals("QAP_API_NOT_FOUND", answers.get(0).a());
    }

    private void call(String method, String params) {
        com.microsoft.clarity.id.a.b(org.robolectric.RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new ApiPluginManager(null).call(page, new RequestContext("QN", method, params), callback);
        for (int i = 0; i < 50 && answers.isEmpty(); i++) {
            shadowOf(ApiPluginManager.workerThread.getLooper()).idle();
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }
}
