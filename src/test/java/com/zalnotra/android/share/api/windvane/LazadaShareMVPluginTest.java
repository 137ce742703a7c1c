package com.zalnotra.android.share.api.windvane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVJsBridge;

import com.global.seller.center.container.ContainerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LazadaShareMVPluginTest {

    @Test
    public void pageSharesItsLinkThroughTheSharePanel() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WVUCWebView webView = new WVUCWebView(page);
        new ContainerService().initWindVane(page.getApplication());

        WVJsBridge.getInstance().callMethod(webView, "hybrid://LAWVShareModule:1/shareWithParams?"
                + Uri.encode("{\"title\":\"My shop\",\"url\":\"https://shop.example/s/1\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        // the panel lists the platforms; the copy-link row puts the page's link on the clipboard
        AlertDialog panel = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Copy link", panel.getListView().getAdapter().getItem(2));
        shadowOf(panel.getListView()).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/s/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(!panel.isShowing());
    }
}
