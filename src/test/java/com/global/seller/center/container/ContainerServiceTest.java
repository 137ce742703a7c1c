package com.global.seller.center.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import com.global.seller.center.container.h5.H5Activity;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPickerActivity;
import com.global.seller.center.foundation.plugin.ui.activity.QapCaptureActivity;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.middleware.core.nav.Dragon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import executor.BackgroundExecutor;
import service.ServiceLocator;

/** The web container reached through "/container/service": a page opens in it and calls the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ContainerServiceTest {

    @Test
    public void aPageOpensInTheContainerAndItsBridgeCallsAreAnswered() throws Exception {
        IContainerService container = ServiceLocator.getInstance().getService(IContainerService.class);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        container.gotoContainerPage(home, "https://help.shop.example/faq?id=3", "{\"title\":\"Help\"}");

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        H5Activity page = Robolectric.buildActivity(H5Activity.class, started).setup().get();
        android.webkit.WebView web = page.getFragment().getWebView().getCoreView();
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals("https://help.shop.example/faq?id=3", shadowWeb.getLastLoadedUrl());

        // the JS APIs are registered by the service's init, on the background thread
        CountDownLatch initDone = new CountDownLatch(1);
        BackgroundExecutor.getInstance().execute(initDone::countDown);
        assertTrue(initDone.await(10, TimeUnit.SECONDS));
        prompt(shadowWeb, web, "hybrid://WVLocalStorageExtend:1/setItem?{\"key\":\"tab\",\"value\":\"orders\"}");
        prompt(shadowWeb, web, "hybrid://WVLocalStorageExtend:2/getItem?{\"key\":\"tab\"}");
        assertEquals("window.WindVane&&window.WindVane.onSuccess(\"2\",\"{\\\"value\\\":\\\"orders\\\",\\\"ret\\\":\\\"HY_SUCCESS\\\"}\");",
                shadowWeb.getLastEvaluatedJavascript());
        prompt(shadowWeb, web, "hybrid://NoSuchApi:3/run?{}");
        assertTrue(shadowWeb.getLastEvaluatedJavascript().contains("onFailure(\"3\",\"{\\\"ret\\\":\\\"HY_NO_HANDLER\\\"}\")"));
    }

    @Test
    public void aWebLinkOpenedWithTheRouterShowsInTheContainer() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        Dragon.navigation(home, "http://seller.shop.example/policy").start();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://seller.shop.example/policy", started.getStringExtra("url"));
    }

    @Test
    public void aPagesScanOpensTheAppsScannerAndGetsTheCodeRead() throws Exception {
        H5Activity page = openPage("https://seller.shop.example/stock");
        android.webkit.WebView web = page.getFragment().getWebView().getCoreView();

        prompt(shadowOf(web), web, "hybrid://WVScanExtend:4/scan?{}");
        ShadowActivity.IntentForResult scanner = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(QapCaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(page).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "8991234567890").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
        ShadowLooper.idleMainLooper();

        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onSuccess(\"4\"") && answer.contains("8991234567890") && answer.contains("EAN_13"));
    }

    @Test
    public void aPagesTakePhotoOpensThePhotoPickerAndGetsThePhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.microsoft.clarity.zi.g.c());
        H5Activity page = openPage("https://seller.shop.example/listing");
        android.webkit.WebView web = page.getFragment().getWebView().getCoreView();

        prompt(shadowOf(web), web, "hybrid://WVCamera:5/takePhoto?{}");
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("k_photo_list", new ArrayList<>(Collections.singletonList("/sdcard/DCIM/Camera/shelf.jpg"))));
        ShadowLooper.idleMainLooper();

        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onSuccess(\"5\"") && answer.contains("shelf.jpg"));
    }

    @Test
    public void aPagesAddContactSavesTheContactInTheContactsProvider() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        H5Activity page = openPage("https://seller.shop.example/courier");
        android.webkit.WebView web = page.getFragment().getWebView().getCoreView();

        prompt(shadowOf(web), web, "hybrid://WVContactsExtend:6/addContact?{\"name\":\"Ana Lim\",\"phone\":\"0123456789\"}");

        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onSuccess(\"6\"") && answer.contains("contactId"));
        List<ContentValues> rows = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : shadowOf(page.getContentResolver()).getInsertStatements()) {
            rows.add(insert.getContentValues());
        }
        assertTrue(rows.toString(), rows.toString().contains("Ana Lim") && rows.toString().contains("0123456789"));
    }

    @Test
    public void aPagesPromptAnswersWhatTheUserTyped() throws Exception {
        H5Activity page = openPage("https://seller.shop.example/notes");
        android.webkit.WebView web = page.getFragment().getWebView().getCoreView();
        String[] answer = new String[1];

        shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), "Note for the courier", "",
                new JsPromptResult(result -> answer[0] = ((JsPromptResult) result).getStringResult()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Leave at the gate");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Leave at the gate", answer[0]);
    }

    @Test
    public void aCaptchaPageLoadsWithItsPortAndAnchorWhenItsNavbarParameterIsTakenOff() throws Exception {
        H5Activity page = openPage("https://seller.shop.example:8443/captcha/verify?navbar=false&token=7#slider");

        assertEquals("https://seller.shop.example:8443/captcha/verify?token=7#slider",
                shadowOf(page.getFragment().getWebView().getCoreView()).getLastLoadedUrl());
    }

    /** Opens the page through the navigator, as a link does, once the container's JS APIs are registered. */
    private static H5Activity openPage(String url) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Dragon.navigation(home, url).start();
        H5Activity page = Robolectric.buildActivity(H5Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        CountDownLatch initDone = new CountDownLatch(1);
        BackgroundExecutor.getInstance().execute(initDone::countDown);
        assertTrue(initDone.await(10, TimeUnit.SECONDS));
        return page;
    }

    private static void prompt(ShadowWebView shadowWeb, android.webkit.WebView web, String message) {
        shadowWeb.getWebChromeClient().onJsPrompt(web, web.getUrl(), message, "wv_hybrid:", new JsPromptResult(result -> { }));
        ShadowLooper.idleMainLooper();
    }
}
