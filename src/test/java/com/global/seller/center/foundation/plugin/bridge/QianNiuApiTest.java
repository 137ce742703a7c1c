package com.global.seller.center.foundation.plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPickerActivity;
import com.global.seller.center.foundation.plugin.ui.activity.cropimage.CropImageActivity;
import com.global.seller.center.foundation.router.service.plugin.IPluginService;
import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomActivity;
import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomLoadingActivity;
import com.global.seller.center.foundation.plugin.ui.activity.QapCaptureActivity;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.livestream.video_capture.VideoCaptureActivity;
import com.taobao.qianniu.qap.bridge.ApiPluginManager;
import com.zalnotra.android.videoproduction.features.home.CameraHomeActivity;
import com.zalnotra.android.videoproduction.model.VideoParamsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.intf.MtopReplies;

import static org.robolectric.Shadows.shadowOf;

/** A plugin page's calls to the native "QN" API go from its web view through the QAP bridge to QianNiuApi, and the page is answered. */
@RunWith(RobolectricTestRunner.class)
public class QianNiuApiTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private String answer;
    private QAPCustomActivity page;

    @Test
    public void callerGetUserInfoAnswersTheSignedInSeller() {
        Account account = new Account();
        account.userId = "100";
        account.shopName = "Sunny Shop";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);

        call("caller", "{\"event\":\"getUserInfo\",\"biz\":{}}");

        assertTrue(answer, answer.startsWith("window.WindVane&&window.WindVane.onSuccess(\"7\""));
        assertTrue(answer, answer.contains("\\\"user_id\\\":\\\"100\\\""));
        assertTrue(answer, answer.contains("Sunny Shop"));
    }

    @Test
    public void mtopSendsThePagesRequestAndAnswersTheReply() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.alibaba.fenxiao.hermes.finance.index.overview.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"balance\":\"12.50\"}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("mtop.replies", replies.getRoot().getPath());
        MtopReplies.clear();

        call("mtop", "{\"api\":\"mtop.alibaba.fenxiao.hermes.finance.index.overview\",\"v\":\"1.0\",\"param\":{\"range\":\"7d\"}}");

        assertEquals("mtop.alibaba.fenxiao.hermes.finance.index.overview", MtopReplies.sent().get(0).getApiName());
        assertTrue(MtopReplies.sent().get(0).getData().contains("7d"));
        assertTrue(answer, answer.contains("onSuccess") && answer.contains("12.50"));
    }

    @Test
    public void aMethodTheApiLacksIsAnsweredNotFound() {
        call("noSuchMethod", "{}");

        assertTrue(answer, answer.contains("onFailure") && answer.contains("QAP_API_NOT_FOUND"));
    }

    @Test
    public void videoRecordOpensTheRecorderAndAnswersWithTheUploadedVideo() {
        call("caller", "{\"event\":\"videoRecord\",\"biz\":{\"ownerType\":\"SELLER\",\"videoUsage\":\"product\"}}");

        ShadowActivity.IntentForResult recorder = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(VideoCaptureActivity.class.getName(), recorder.intent.getComponent().getClassName());
        assertEquals("SELLER", recorder.intent.getStringExtra(VideoParamsHelper.KEY_OWNER_TYPE));
        assertEquals("product", recorder.intent.getStringExtra(VideoParamsHelper.KEY_VIDEO_USAGE));

        shadowOf(page).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent()
                .putExtra(CameraHomeActivity.EXTRA_VIDEO_ID, "v7").putExtra(CameraHomeActivity.EXTRA_COVER_URL, "file:///oss/cover.jpg"));
        answer = answer(web());
        assertTrue(answer, answer.contains("onSuccess") && answer.contains("v7") && answer.contains("cover.jpg"));
    }

    @Test
    public void aScanThenAVideoRecordOnOnePageEachAnswerThePage() {
        call("scan", "{}");
        ShadowActivity.IntentForResult scanner = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(QapCaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(page).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "8991234567890").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
        answer = answer(web());
        assertTrue(answer, answer.contains("onSuccess(\"7\"") && answer.contains("8991234567890"));

        WVJsBridge.getInstance().callMethod(web(), "hybrid://QN:8/caller?{\"event\":\"videoRecord\",\"biz\":{\"ownerType\":\"SELLER\"}}");
        shadowOf(ApiPluginManager.workerThread.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult recorder = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(300, recorder.requestCode);
        shadowOf(page).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent().putExtra(CameraHomeActivity.EXTRA_VIDEO_ID, "v8"));
        ShadowLooper.idleMainLooper();
        answer = shadowOf(web().getCoreView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onSuccess(\"8\"") && answer.contains("v8"));
    }

    @Test
    public void cropImageCropsThePagesPhotoOnTheCropScreenAndAnswersWithTheCroppedFile() throws Exception {
        File photo = new File(replies.getRoot(), "shirt.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        call("caller", "{\"event\":\"cropImage\",\"biz\":{\"data\":\"" + photo.getPath() + "\",\"clipWidth\":100,\"clipHeight\":100}}");
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        screen.onWindowFocusChanged(true);
        for (int i = 0; i < 500 && !(screen.cropView.getDrawable() instanceof BitmapDrawable); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        screen.findViewById(com.sc.lazada.R.id.btn_save_image).performClick();
        shadowOf(page).receiveResult(crop.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        answer = answer(web());
        assertTrue(answer, answer.contains("onSuccess") && answer.contains(".jpg"));
    }

    @Test
    public void selectFilesOpensThePhotoPickerAndAnswersWithThePhotosPicked() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.microsoft.clarity.zi.g.c());

        call("caller", "{\"event\":\"selectFiles\",\"biz\":{\"type\":\"image\",\"maxCount\":2}}");
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("k_photo_list", new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"))));

        answer = answer(web());
        assertTrue(answer, answer.contains("onSuccess") && answer.contains("a.jpg") && answer.contains("b.jpg"));
    }

    @Test
    public void socialShareOfANativeImageOffersTheSavedPictureThroughTheFileProvider() throws Exception {
        File photo = new File(replies.getRoot(), "poster.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(com.microsoft.clarity.zi.g.c());
        // FileProvider keeps the folders of the first test that used it in this JVM; each test has folders of its own.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();

        call("caller", "{\"event\":\"socialShare\",\"biz\":{\"shareType\":\"nativeImage\",\"imageUrl\":\"file://" + photo.getPath() + "\",\"title\":\"Share\"}}");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        for (int i = 0; i < 500 && (chooser == null || !Intent.ACTION_CHOOSER.equals(chooser.getAction())); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            chooser = shadowOf(app).getNextStartedActivity();
        }

        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content://com.sc.lazada.fileprovider", picture.getScheme() + "://" + picture.getAuthority());
        assertTrue(app.getContentResolver().openInputStream(picture).read() >= 0);
    }

    @Test
    public void openAppStartsAnActivityOfASubpackageInItsApp() {
        PackageInfo shop = new PackageInfo();
        shop.packageName = "com.example.shop";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(shop);

        call("caller", "{\"event\":\"openApp\",\"biz\":{\"url\":\"com.example.shop.ui.HomeActivity\"}}");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.shop", "com.example.shop.ui.HomeActivity"), started.getComponent());
    }

    /** Opens a plugin page and calls the native API from it, as the page's JS does, until the page is answered. */
    private void call(String method, String params) {
        File plugin = new File(replies.getRoot(), "plugin");
        plugin.mkdirs();
        write(new File(plugin, "qap.json"), "{\"id\":3,\"appKey\":\"finance\",\"spaceId\":\"100001\",\"pages\":{\"overview\":\"overview.html\"}}");
        write(new File(plugin, "overview.html"), "<html></html>");
        System.setProperty("qap.packages", replies.getRoot().getPath());
        Application app = RuntimeEnvironment.getApplication();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IPluginService.class).openQapPage(app, "overview", null);
        Intent loading = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(QAPCustomLoadingActivity.class, loading).create();
        page = Robolectric.buildActivity(QAPCustomActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        WVUCWebView web = web();

        WVJsBridge.getInstance().callMethod(web, "hybrid://QN:7/" + method + "?" + params);
        answer = answer(web);
    }

    private WVUCWebView web() {
        return (WVUCWebView) ((ViewGroup) page.findViewById(com.sc.lazada.R.id.lyt_ge_view_container)).getChildAt(0);
    }

    private static String answer(WVUCWebView web) {
        for (int i = 0; i < 50 && shadowOf(web.getCoreView()).getLastEvaluatedJavascript() == null; i++) {
            shadowOf(ApiPluginManager.workerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        return shadowOf(web.getCoreView()).getLastEvaluatedJavascript();
    }

    private static void write(File file, String text) {
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
