package com.global.seller.center.foundation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.global.seller.center.foundation.login.api.ILoginService;
import com.global.seller.center.foundation.login.business.SsuLoginHomeActivity;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.router.api.IServiceResultListener;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class DefaultLoginServiceTest {
    @Rule
    public LoginTestReplies replies = new LoginTestReplies();

    private ILoginService service;

    @Before
    public void signIn() {
        LoginModule.getInstance().logout();
        service = ServiceLocator.getInstance().getService(ILoginService.class);
        Account account = new Account();
        account.userId = "1001";
        account.sid = "old-sid";
        account.refreshToken = "token-1";
        service.dispatchLoginSuccess("seller@example.com", new AccountInfo(account, "seller@example.com", "PAKISTAN", "English"));
    }

    @Test
    public void autoLoginRenewsTheSessionWithTheRefreshToken() throws Exception {
        replies.reply("mtop.global.seller.login.autoLogin", "{\"loginUserDTO\":{\"phone\":\"3001234567\"},"
                + "\"loginSession\":{\"sid\":\"new-sid\",\"cookieList\":[\"{name:sid,value:new-sid}\"]}}");
        final Object[] result = new Object[1];
        service.autoLogin(new IServiceResultListener() {
            @Override
            public void onSuccess(Object object) {
                result[0] = object;
            }

            @Override
            public void onError(String code, String msg) {
                result[0] = msg;
            }
        });
        LoginTestReplies.await(() -> result[0] != null);

        assertEquals(Boolean.TRUE, result[0]);
        assertTrue(replies.last("mtop.global.seller.login.autoLogin").getData().contains("token-1"));
        assertEquals("new-sid", LoginModule.getInstance().getSessionId());
    }

    @Test
    public void savedAccountsAreListedAndLogoutForgetsTheAccount() throws Exception {
        List<?> saved = (List<?>) service.getAllAccountInfos();
        assertEquals(1, saved.size());
        assertEquals("seller@example.com", ((AccountInfo) saved.get(0)).getLoginAccount());

        service.logout("1001");
        LoginTestReplies.await(() -> replies.last("mtop.global.seller.logout.logout") != null);

        assertTrue(replies.last("mtop.global.seller.logout.logout").getData().contains("token-1"));
        assertNull(service.getAccountInfo("1001"));
        assertNull(LoginModule.getInstance().getSessionId());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SsuLoginHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theSeventhAccountSignedInIsListedToSwitchTo() {
        for (int i = 2; i <= 7; i++) {
            Account account = new Account();
            account.userId = "100" + i;
            account.refreshToken = "token-" + i;
            service.dispatchLoginSuccess("seller" + i + "@example.com", new AccountInfo(account, "seller" + i + "@example.com", "PAKISTAN", "English"));
        }

        List<?> saved = (List<?>) service.getAllAccountInfos();
        assertEquals(6, saved.size());
        assertTrue(saved.stream().anyMatch(a -> "seller7@example.com".equals(((AccountInfo) a).getLoginAccount())));
    }
}
