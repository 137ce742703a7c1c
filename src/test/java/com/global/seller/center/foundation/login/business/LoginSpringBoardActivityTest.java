package com.global.seller.center.foundation.login.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.global.seller.center.foundation.login.LoginTestReplies;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.sc.lazada.app.activity.main.MainActivity;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginSpringBoardActivityTest {
    @Rule
    public LoginTestReplies replies = new LoginTestReplies();

    @Test
    public void aRefusedSessionThatCannotBeRenewedAsksToLogInAgain() throws Exception {
        replies.fail("mtop.oblaren.order.list", "FAIL_SYS_SESSION_EXPIRED", "{}");
        replies.fail("mtop.global.seller.login.autoLogin", "FAIL_BIZ_TOKEN_EXPIRED", "{}");
        Account account = new Account();
        account.userId = "1001";
        account.sid = "sid-1";
        account.refreshToken = "token-1";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        final String[] answer = new String[1];
        NetUtil.request("mtop.oblaren.order.list", new HashMap<>(), new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String code, String message, JSONObject data) {
                answer[0] = code;
            }

            @Override
            public void onResponseError(String code, String message, JSONObject data) {
                answer[0] = code;
            }
        });
        LoginTestReplies.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertEquals("FAIL_SYS_SESSION_EXPIRED", answer[0]);
        assertEquals("token-1", new JSONObject(replies.last("mtop.global.seller.login.autoLogin").getData()).getString("refreshToken"));
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginSpringBoardActivity.class.getName(), prompt.getComponent().getClassName());

        LoginSpringBoardActivity springBoard = Robolectric.buildActivity(LoginSpringBoardActivity.class, prompt).setup().get();
        ((DialogImp) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SsuLoginHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(springBoard.isFinishing());
    }
}
