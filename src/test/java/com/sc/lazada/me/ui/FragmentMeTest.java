package com.sc.lazada.me.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.home.tools.SsuUpdateStoreInfoManager;
import com.global.seller.center.middleware.ui.view.setting.MeMenuNavView;
import com.oblaren.sellercenter.R;
import com.sc.lazada.app.activity.main.MainActivity;
import com.sc.lazada.me.feedback.NewFeedbackActivity;

import java.io.File;
import java.nio.file.Files;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentMeTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void meTabShowsTheSellersStoreFromTheStoreReply() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Files.write(new File(replies.getRoot(), SsuUpdateStoreInfoManager.STORE_QUERY_API + ".json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"storeName\":\"Sunny Shop\",\"shopId\":\"77\"}}}".getBytes("UTF-8"));
        Account account = new Account();
        account.userId = "100";
        account.shorCode = "SG1234";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);
        SsuUpdateStoreInfoManager.fetchStoreInfo();
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabBar.setSelectedItemId(main.tabs.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("me", main.currentTab);
        assertEquals("Sunny Shop", ((TextView) main.findViewById(R.id.txt_shop_name)).getText().toString());
        assertEquals("SG1234", ((TextView) main.findViewById(R.id.txt_seller_id)).getText().toString());
    }

    @Test
    public void meTabsFeedbackEntryOpensTheFeedbackScreenTheHelpMenuOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabBar.setSelectedItemId(main.tabs.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ViewGroup others = main.findViewById(R.id.lyt_other_settings);
        for (int i = 0; i < others.getChildCount(); i++) {
            if (others.getChildAt(i) instanceof MeMenuNavView
                    && main.getString(R.string.laz_me_feedback).equals(String.valueOf(((MeMenuNavView) others.getChildAt(i)).getText()))) {
                others.getChildAt(i).performClick();
            }
        }
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewFeedbackActivity.class.getName(), opened.getComponent().getClassName());
    }
}
