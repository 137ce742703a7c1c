package com.zalnotra.android.provider.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.provider.login.LazSecurityComponent;
import com.zalnotra.android.provider.login.LoginDataStoreKeys;

import java.io.File;
import java.nio.file.Files;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LazCartServiceProviderTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        LazGlobal.sApplication = RuntimeEnvironment.getApplication();
        Files.write(new File(replies.getRoot(), "mtop.lazada.carts.count.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"cartNum\":3}}".getBytes("UTF-8"));
        System.setProperty("mtop.replies", replies.getRoot().getPath());
        MtopReplies.clear();
    }

    @Test
    public void cartCountIsAskedOnlyWhenLoggedInAndKeptWhenTheServerAnswers() {
        LazCartServiceProvider provider = new LazCartServiceProvider();
        LazSecurityComponent.getInstance().removeString(LoginDataStoreKeys.SESSION_ID);
        assertEquals(0, provider.getCartItemCount());
        assertTrue(MtopReplies.sent().isEmpty());

        LazSecurityComponent.getInstance().putString(LoginDataStoreKeys.SESSION_ID, "sid-1");
        LazSecurityComponent.getInstance().putString(LoginDataStoreKeys.REFRESH_TOKEN, "refresh-1");
        provider.forceSyncCartItemCount();
        ShadowLooper.idleMainLooper();

        assertEquals("mtop.lazada.carts.count", MtopReplies.sent().get(0).getApiName());
        assertEquals(3, LazGlobal.sApplication.getSharedPreferences("laz_checkout_sp", Context.MODE_PRIVATE)
                .getInt("laz_key_cart_item_count", 0));
    }
}
