package com.global.seller.center.onboarding;

import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.reply;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.sentParams;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.onboarding.idandbank.VerifyIdBankActivity;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerifyIdBankActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void withoutAChoiceTheSellerPicksIndividualAndGoesToTheDocuments() throws Exception {
        MtopReplies.clear();
        reply(replies, "mtop.oblaren.merchant.onboard.mission.todo.detail", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":"
                + "{\"individualDatas\":{\"idType\":\"NRIC\"}}}}");
        Account account = new Account();
        account.userId = "101";
        account.sid = "s1";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);
        Application app = RuntimeEnvironment.getApplication();
        Dragon.navigation(app, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/onboarding/verifyIdBank")).start();
        VerifyIdBankActivity screen = Robolectric.buildActivity(VerifyIdBankActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.remoteData != null);
        assertEquals("300", sentParams("mtop.oblaren.merchant.onboard.mission.todo.detail").getString("typeId"));

        screen.individualLayout.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("/onboarding/addDocument", next.getData().getPath());
        assertEquals(screen.ID_BANK_VALUE, next.getStringExtra("type"));
    }
}
