package com.global.seller.center.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.session.LoginModule;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SsuModifyStoreNameActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void storeNameIsSentAndTheStoreReloadedWhenTheServerTakesIt() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.update.shopName.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"notSuccess\":\"false\"}}".getBytes());
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.homepage.plugin.store.query.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"storeName\":\"Kopi Corner Two\",\"shopId\":\"42\"}}}".getBytes());
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();

        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/ssu/verify_store_name"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(route, 0).activityInfo.name;
        assertEquals(SsuModifyStoreNameActivity.class.getName(), screen);

        SsuModifyStoreNameActivity activity = Robolectric.buildActivity(SsuModifyStoreNameActivity.class, route).setup().get();
        activity.storeNameInput.setText("Kopi Corner Two");
        activity.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<MtopRequest> sent = MtopReplies.sent();
        assertEquals("mtop.oblaren.merchant.update.shopName", sent.get(0).getApiName());
        assertEquals("Kopi Corner Two", JSON.parseObject(sent.get(0).getData()).getString("shopName"));
        assertEquals("mtop.oblaren.merchant.homepage.plugin.store.query", sent.get(1).getApiName());
        assertTrue(activity.isFinishing());
        assertEquals("Kopi Corner Two", LoginModule.getInstance().getShopName());
    }
}
