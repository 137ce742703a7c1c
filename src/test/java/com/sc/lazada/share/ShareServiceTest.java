package com.sc.lazada.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.global.seller.center.foundation.router.service.ServiceResultListener;
import com.global.seller.center.share.api.IShareService;
import com.global.seller.center.share.api.ProductInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class ShareServiceTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    @Test
    public void sharingAProductAsksHowThenSendsItsLinkToTheSharePanel() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.lazada.lsms.social.tracklink.get.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":\"https://s.example/t/7\"}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IShareService service = ServiceLocator.getInstance().getService(IShareService.class);
        assertTrue(service instanceof ShareService);
        ProductInfo product = new ProductInfo();
        product.productUrl = "https://shop.example/p/7";
        product.productName = "Blue mug";

        service.share(activity, product);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        List<MtopRequest> sent = MtopReplies.sent();
        MtopRequest request = sent.get(sent.size() - 1);
        assertEquals("mtop.lazada.lsms.social.tracklink.get", request.getApiName());
        assertTrue(request.getData(), request.getData().replace("\\/", "/").contains("https://shop.example/p/7"));
        assertTrue(ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theOtherInterfaceIsTheSameServiceAndAFacebookPageNeedsASession() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.global.seller.center.foundation.router.service.share.IShareService links =
                ServiceLocator.getInstance().getService(com.global.seller.center.foundation.router.service.share.IShareService.class);
        assertTrue(links instanceof ShareService);
        List<String> results = new ArrayList<>();
        links.onCreate(activity, "me", new ServiceResultListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                results.add("success");
            }

            @Override
            public void onError(String code, String msg) {
                results.add("error");
            }
        });

        links.choosePublishPage(activity, 3);
        links.onDestory("me");
        links.choosePublishPage(activity, 3);

        assertEquals(List.of("error"), results);
        assertEquals(null, links.getChoosedPageName());
    }
}
