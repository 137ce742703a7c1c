package com.global.seller.center.foundation.login.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.global.seller.center.foundation.login.api.ILoginService;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.sc.lazada.app.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class MultiAccountActivityTest {

    private static void signIn(ILoginService service, String userId, String email) throws InterruptedException {
        Account account = new Account();
        account.userId = userId;
        account.sid = "sid-" + userId;
        account.refreshToken = "token-" + userId;
        service.dispatchLoginSuccess(email, new AccountInfo(account, email, "PAKISTAN", "English"));
        Thread.sleep(5);
    }

    @Test
    public void tappingAnotherSavedAccountSwitchesToIt() throws Exception {
        LoginModule.getInstance().logout();
        ILoginService service = ServiceLocator.getInstance().getService(ILoginService.class);
        service.removeAllAccountInfos();
        signIn(service, "1001", "first@example.com");
        signIn(service, "1002", "second@example.com");

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/multi_account"))
                .setClass(RuntimeEnvironment.getApplication(), MultiAccountActivity.class);
        MultiAccountActivity activity = Robolectric.buildActivity(MultiAccountActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());

        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        activity.recyclerView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1001", LoginModule.getInstance().getUserId());
        assertEquals("first@example.com", LoginModule.getInstance().getLoginKey());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
