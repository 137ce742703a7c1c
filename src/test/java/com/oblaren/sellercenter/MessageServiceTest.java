package com.oblaren.sellercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.global.seller.center.foundation.router.service.im.IMessageService;
import com.microsoft.clarity.ox.f;
import com.taobao.message.common.inter.service.listener.GetResultListener;
import com.taobao.message.opensdk.aus.AusManager;
import com.zalnotra.msg.ui.open.ICommonUICustomer;
import com.zalnotra.msg.ui.view.viewwraper.UrlImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat service at "/app/message": its image views show a sent picture from the phone, and a picture is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void messageServiceRouteGivesChatImageViewsAndUploadsPictures() throws Exception {
        Object service = ARouter.getInstance().build("/app/message").navigation();
        assertTrue(service instanceof MessageService);
        assertSame(service, ARouter.getInstance().navigation(IMessageService.class));

        File picture = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UrlImageView view = (UrlImageView) f.a().b(ICommonUICustomer.class)
                .createImageView(RuntimeEnvironment.getApplication(), null, 0);
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(view);
        view.setLocalImageUrl("oss-key", picture.getPath());
        assertEquals("file://" + picture.getPath(), view.getImageUrl());
        assertTrue(view.getDrawable() instanceof BitmapDrawable);

        System.setProperty("uploads", folder.getRoot().getPath() + "/uploads");
        List<String> told = new ArrayList<>();
        AusManager.uploadFile(picture.getPath(), "image", new GetResultListener<String, Object>() {
            @Override
            public void onSuccess(String result, Object context) {
                told.add(result);
            }

            @Override
            public void onError(String code, String info, Object context) {
                told.add("error " + code);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("photo.png"), told);
        assertTrue(new File(folder.getRoot(), "uploads/im/photo.png").exists());
    }

    @Test
    public void messageServiceHandsTheChatModuleTheAppsConfiguration() {
        ARouter.getInstance().navigation(IMessageService.class);
        java.util.Map<String, String> params = com.taobao.message.kit.ConfigManager.getInstance().getConfigParamProvider().getConfigParams();
        assertEquals("1", params.get("config_param_key_use_local_config"));
        assertEquals("1", params.get("config_param_key_bottom_quick_reply_open"));
        assertEquals("emoji", com.alibaba.fastjson.JSON.parseObject(params.get("config_param_key_message_panel_emojis"))
                .getJSONArray("result").getJSONObject(0).getString("type"));
    }
}
