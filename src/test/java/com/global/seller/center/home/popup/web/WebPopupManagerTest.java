package com.global.seller.center.home.popup.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.webkit.WebView;
import android.widget.TextView;

import com.global.seller.center.home.R;
import com.global.seller.center.home.popup.CommonPopupBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A web pop-up: shown over the page once its web page has loaded, closed by its page's bridge call. */
@RunWith(RobolectricTestRunner.class)
public class WebPopupManagerTest {

    @Test
    public void popupShowsItsPageWhenLoadedAndItsPageClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonPopupBean bean = new CommonPopupBean();
        bean.id = "pop-3";
        bean.title = "Mega sale starts";
        bean.h5Link = "https://promo.example/mega";
        bean.engagementId = "eng-9";
        WebPopupManager.getInstance().showPopup(activity, bean, "analysis-7");
        String key = String.valueOf(WebPopupManager.getInstance().popupCounter - 1);
        PopupDialog dialog = WebPopupManager.getInstance().popups.get(key).dialog;

        WebView core = (WebView) dialog.getWebView().getChildAt(0);
        String url = shadowOf(core).getLastLoadedUrl();
        assertEquals("https://promo.example/mega?popupId=pop-3&engagementId=eng-9&windvanePopupId=" + key, url);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(core).getWebViewClient().onPageFinished(core, url);
        assertTrue(dialog.isShowing());
        assertEquals("Mega sale starts", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("analysis-7", WebPopupManager.getInstance().getPopupData(key));

        WVJsBridge.getInstance().callMethod(dialog.getWebView(), "hybrid://WVPopupExtend:1/close?{\"id\":\"" + key + "\"}");
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(WebPopupManager.getInstance().getPopupData(key));
    }

    @Test
    public void aPopupWhosePageFailsIsNotShownAndOneShownIsClosedWhenALaterPageFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonPopupBean bean = new CommonPopupBean();
        bean.id = "pop-4";
        bean.h5Link = "https://promo.example/mega";
        for (boolean shownFirst : new boolean[] {false, true}) {
            WebPopupManager.getInstance().showPopup(activity, bean, "analysis-8");
            PopupDialog dialog = WebPopupManager.getInstance().popups.get(String.valueOf(WebPopupManager.getInstance().popupCounter - 1)).dialog;
            WebView core = (WebView) dialog.getWebView().getChildAt(0);
            String url = shadowOf(core).getLastLoadedUrl();
            if (shownFirst) {
                shadowOf(core).getWebViewClient().onPageFinished(core, url);
            }
            shadowOf(core).getWebViewClient().onReceivedError(core, -2, "net::ERR_NAME_NOT_RESOLVED", url);
            shadowOf(core).getWebViewClient().onPageFinished(core, url);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aPopupWhosePageLoadsAfterTheUserLeftIsNotShownAndIsReleased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonPopupBean bean = new CommonPopupBean();
        bean.id = "pop-5";
        bean.h5Link = "https://promo.example/mega";
        WebPopupManager.getInstance().showPopup(activity, bean, "analysis-9");
        String key = String.valueOf(WebPopupManager.getInstance().popupCounter - 1);
        PopupDialog dialog = WebPopupManager.getInstance().popups.get(key).dialog;
        WebView core = (WebView) dialog.getWebView().getChildAt(0);

        activity.finish();
        shadowOf(core).getWebViewClient().onPageFinished(core, shadowOf(core).getLastLoadedUrl());
        assertFalse(dialog.isShowing());
        assertNull(WebPopupManager.getInstance().getPopupData(key));
    }
}
