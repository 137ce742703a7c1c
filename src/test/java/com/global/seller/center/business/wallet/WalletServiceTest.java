package com.global.seller.center.business.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.global.seller.center.business.wallet.entry.WalletEntryActivity;
import com.sc.lazada.app.activity.main.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class WalletServiceTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    @Test
    public void meTabsWalletRowOpensTheWallet() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.lazada.lsms.wallet.available.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":true}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabBar.setSelectedItemId(main.tabs.size() - 1);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewGroup walletRows = main.findViewById(com.oblaren.sellercenter.R.id.lyt_wallet_settings);
        assertEquals(View.VISIBLE, walletRows.getVisibility());
        walletRows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletEntryActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened, 0).activityInfo.name);
    }
}
