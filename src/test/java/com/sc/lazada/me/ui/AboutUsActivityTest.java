package com.sc.lazada.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.global.seller.center.foundation.router.service.settingsmenu.ISettingsMenuService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.oblaren.sellercenter.R;

import java.io.File;
import java.nio.file.Files;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import service.ServiceLocator;
import settings.SettingsMenuRegistry;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void aboutMenuOpensTheAboutPageWhichSendsTheLogsReport() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Files.write(new File(replies.getRoot(), "mtop.global.merchant.platform.feedback.submit.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}".getBytes("UTF-8"));

        Application app = RuntimeEnvironment.getApplication();
        Account account = new Account();
        account.userId = "100";
        account.realSellerId = "200";
        account.email = "seller@example.com";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);
        ServiceLocator.getInstance().getService(ISettingsMenuService.class).registerSettingItem(app, 1);
        for (SettingsMenu menu : SettingsMenuRegistry.getInstance().getMenus(2, 1)) {
            if (app.getString(R.string.laz_me_about).equals(String.valueOf(menu.title))) {
                menu.getAction().execute();
            }
        }
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), opened.getComponent().getClassName());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, opened).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.txt_product_name)).getText().toString().endsWith("SELLER CENTER " + appcontext.AppContextHolder.getVersionName()));
        assertEquals(app.getString(R.string.laz_me_aboutmsg_oblaren), ((TextView) about.findViewById(R.id.txt_introduce)).getText().toString());

        about.findViewById(R.id.txt_terms_upload_logs).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MtopRequest sent = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.global.merchant.platform.feedback.submit", sent.getApiName());
        JSONObject report = new JSONObject(new JSONObject(sent.getData()).getString("paramInJson"));
        assertEquals("upload logs", report.getString("content"));
        assertEquals("seller@example.com", report.getString("sellerEmail"));
        assertEquals(app.getString(R.string.lazada_feedback_success), ShadowToast.getTextOfLatestToast());
    }
}
