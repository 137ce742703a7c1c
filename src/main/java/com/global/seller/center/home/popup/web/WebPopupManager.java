/*
 * Tracks open web popups in a map keyed by a counter string. The same key is sent to the page as
 * windvanePopupId and stored as the dialog id, so plugin calls can find the popup. showPopup
 * builds the web view, URL, dialog and entry. It shows the dialog only after the first page
 * finish. A load error or any dismissal removes the entry and destroys the web view.
 */
package com.global.seller.center.home.popup.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.text.TextUtils;

import com.global.seller.center.container.h5.IBaseWebViewClient;
import com.global.seller.center.container.h5.uc.LazadaUCWebView;
import com.global.seller.center.container.h5.uc.LazadaUCWebViewClient;
import com.global.seller.center.home.popup.CommonPopupBean;
import com.global.seller.center.router.api.INavigatorService;
import com.zalnotra.android.utils.LLog;
import com.uc.webview.export.WebView;

import java.util.HashMap;
import java.util.Map;

import service.ServiceLocator;

public class WebPopupManager {

    /**
     * The plugin's id parameter must be this counter key, not the bean's own id, which is sent
     * separately as popupId.
     */
    public final Map<String, PopupEntry> popups = new HashMap<>();
    /**
     * Only grows, so each popup in the process gets a distinct key: "0", then "1", and so on.
     */
    public int popupCounter = 0;

    private WebPopupManager() {

    }

    public static class SingletonHolder {
        public static final WebPopupManager instance = new WebPopupManager();

        public static WebPopupManager getInstance() {
            return SingletonHolder.instance;
        }
    }

    public static WebPopupManager getInstance() {
        return WebPopupManager.SingletonHolder.getInstance();
    }


    /**
     * Runs on every dismissal, whether from the close button, the plugin's close or the error
     * path. The cast holds because only PopupDialogs get this listener.
     */
    private void onPopupDismissed(DialogInterface dialog) {
        PopupDialog popupDialog = ((PopupDialog) dialog);
        String id = popupDialog.getId();
        LLog.d("WebPopupManager", "close:" + id);
        destroyPopup(id);
    }

    public void dismissPopup(String popupId) {
        LLog.d("WebPopupManager", "closePopup:" + popupId);

        // Only dismisses; the entry is removed later by the dismiss listener.
        PopupEntry popupEntry = popups.get(popupId);
        if (popupEntry != null) {
            Dialog dialog = popupEntry.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public final void destroyPopup(String popupId) {
        // Removing first makes a repeat call for the same key a no-op. So when the error path and
        // the dismiss listener both call this, the web view is destroyed once.
        PopupEntry remove = popups.remove(popupId);
        if (remove != null) {
            PopupDialog dialog = remove.dialog;
            if (dialog != null && dialog.getWebView() != null) {
                WVUCWebView webView = remove.dialog.getWebView();
                WVPluginManager.unregisterLocalPlugins(webView);
                webView.destroy();
            }
        }
    }


    public String getPopupData(String popupId) {
        PopupEntry popupEntry = popups.get(popupId);
        if (popupEntry != null) {
            return popupEntry.data;
        }
        return null;
    }

    public void navigateTo(Context context, String url) {
        INavigatorService navService = ServiceLocator.getInstance().getService(INavigatorService.class);
        if (navService != null) {
            navService.navigate(context, url);
        }
    }


    public void showPopup(Context context , CommonPopupBean commonPopupBean , String analyId) {
        LLog.d("WebPopupManager","showPopup" + analyId);
        // A dialog needs a live activity window, so other contexts and finishing activities are
        // skipped without showing anything.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (commonPopupBean == null
                || TextUtils.isEmpty(commonPopupBean.getId())
                || TextUtils.isEmpty(commonPopupBean.getH5Link())) {
            return;
        }
        LazadaUCWebView webView = new LazadaUCWebView(context);
        String popupId = commonPopupBean.getId();
        // Post-increment: the first popup gets key "0" and the counter becomes 1.
        String key = String.valueOf(popupCounter++);
        Uri.Builder builder = Uri.parse(commonPopupBean.getH5Link()).buildUpon();
        builder.appendQueryParameter("popupId", popupId);
        builder.appendQueryParameter("engagementId", commonPopupBean.getEngagementId());
        builder.appendQueryParameter("windvanePopupId", key);
        // Existing query parameters are kept and popupId, engagementId and windvanePopupId are
        // appended, e.g. windvanePopupId=0 for the first popup.
        String url = builder.build().toString();
        PopupDialog dialog = new PopupDialog(context)
                .setWebView(webView)
                .setUrl(url).setTitle(commonPopupBean.getTitle()).setId(key);
        dialog.setOnDismissListener(this::onPopupDismissed);
        // Stored before loading, so the page can already call getData or close with its key while
        // it loads.
        popups.put(key, new PopupEntry(dialog, analyId));

        // A one-element array gives the anonymous client a mutable flag, so the dialog is shown at
        // most once even if onPageFinished fires again.
        final boolean[] isShowDialog = {false};
        webView.setWebViewClient((IBaseWebViewClient) new LazadaUCWebViewClient(context) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isShowDialog[0]) {
                    isShowDialog[0] = true;
                    // A page that finishes after the user left the activity has no window to show
                    // in, so the popup is released instead.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        destroyPopup(key);
                    } else {
                        dialog.show();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A load error closes the popup: it is not shown after this, a shown one is
                // dismissed, and the entry is removed and the web view destroyed.
                isShowDialog[0] = true;
                dialog.dismiss();
                destroyPopup(key);
            }
        });

        // Registered before loadUrl so calls made during the first page load reach the plugin.
        WVPluginManager.registerLocalPlugin(webView, "WVPopupExtend", WVPopupExtendPlugin.class);
        webView.loadUrl(url);

    }


    public static class PopupEntry {
        public PopupDialog dialog;
        /**
         * Holds the analyId passed to showPopup, which getPopupData returns to the page.
         */
        public String data;
        public PopupEntry(PopupDialog dialog, String data) {
            this.dialog = dialog;
            this.data = data;
        }
    }


}
