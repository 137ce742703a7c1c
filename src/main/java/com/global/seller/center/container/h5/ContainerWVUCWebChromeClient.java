package com.global.seller.center.container.h5;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.util.EnvUtil;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.util.WVUrlUtil;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;
import android.widget.EditText;

import com.uc.webview.export.JsPromptResult;
import com.uc.webview.export.JsResult;
import com.uc.webview.export.WebView;

/**
 * Shows native dialogs for JS alert, confirm and prompt calls and passes page titles to the container title bar.
 */
public class ContainerWVUCWebChromeClient extends WVUCWebChromeClient {
    private static final String TAG = "ContainerWVUCWebChromeClient";

    /**
     * Set once at class load by EnvUtil.isCN; a CN environment gets the other label pair.
     */
    public static final String confirmLabel;
    public static final String cancelLabel;

    /**
     * May be null, and onReceivedTitle checks for that.
     */
    public ContainerTitleBar titleBar;

    static {
        if (EnvUtil.isCN()) {
            confirmLabel = "\u786e\u5b9a";
            cancelLabel = "\u53d6\u6d88";
        } else {
            confirmLabel = "OK";
            cancelLabel = "Cancel";
        }
    }

    public ContainerWVUCWebChromeClient(ContainerTitleBar bar) {
        super();
        this.titleBar = bar;
    }

    @Override
    public boolean onJsAlert(WebView webView, final String url, final String message, final JsResult result) {
        // ignore the call when webview has been destroyed
        if (webView.isDestroied()) {
            TaoLog.e(TAG, "cannot call [onJsAlert], for webview has been destroyed");
            // Returning true marks the alert as handled, so no default dialog appears, while
            // result is left unanswered.
            return true;
        }

        Context context = ((WVUCWebView) webView)._getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            // No dialog is shown on a finishing activity; confirming releases the waiting JS call.
            result.confirm();
            return true;
        }
        if (!TextUtils.isEmpty(message) && message.startsWith("qap://")) {
            result.confirm();
            return true;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            final Uri uri = Uri.parse(url);
            builder.setMessage(message).setPositiveButton(confirmLabel, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            // Back-press maps to result.cancel, while the only button confirms.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }

            });
            Dialog dlg = builder.create();
            // Touching outside does not dismiss, so only the button or a back-press settles the
            // result.
            dlg.setCanceledOnTouchOutside(false);
            dlg.show();
        } catch (Throwable e) {
            TaoLog.e(TAG, e.getMessage());
            // If building or showing the dialog fails, the alert counts as confirmed.
            result.confirm();
        }
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView webView, final String url, final String message, final JsResult result) {
        // ignore the call when webview has been destroyed
        if (webView.isDestroied()) {
            TaoLog.e(TAG, "cannot call [onJsConfirm], for webview has been destroyed");
            return true;
        }

        Context context = ((WVUCWebView) webView)._getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            result.confirm();
            return true;
        }
        if (!TextUtils.isEmpty(message) && message.startsWith("qap://")) {
            result.confirm();
            return true;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            final Uri uri = Uri.parse(url);
            // The cancel label is on the neutral button; that button and a back-press both cancel.
            builder.setMessage(message).setPositiveButton(confirmLabel, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }).setNeutralButton(cancelLabel, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }

            });
            Dialog dlg = builder.create();
            dlg.setCanceledOnTouchOutside(false);
            dlg.show();
        } catch (Throwable e) {
            TaoLog.e(TAG, e.getMessage());
            result.confirm();
        }
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              final JsPromptResult result) {
        // ignore the call when webview has been destroyed
        if (view.isDestroied()) {
            TaoLog.e(TAG, "cannot call [onJsPrompt], for webview has been destroyed");
            return true;
        }

        Context context = ((WVUCWebView) view)._getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            result.confirm();
            return true;
        }
        if (defaultValue != null && defaultValue.equals("wv_hybrid:")) {
            WVJsBridge.getInstance().callMethod((IWVWebView) view, message);
            result.confirm("");
            return true;
        }
        if (!TextUtils.isEmpty(message) && message.startsWith("qap://")) {
            result.confirm();
            return true;
        }
        try {
            final EditText text = new EditText(view.getContext());
            text.setText(defaultValue);
            final Uri uri = Uri.parse(url);
            Dialog dlg = new AlertDialog.Builder(view.getContext()).setView(text).setMessage(message)
                    .setPositiveButton(confirmLabel, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            // Returns the edited text, which starts as defaultValue.
                            result.confirm(text.getText().toString());
                        }

                    }).setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {

                        public void onCancel(DialogInterface dialog) {
                            result.cancel();
                        }

                    }).create();
            dlg.setCanceledOnTouchOutside(false);
            dlg.show();
        } catch (Throwable e) {
            TaoLog.e(TAG, e.getMessage());
            // On failure the prompt is confirmed without passing any text.
            result.confirm();
        }
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (view != null) {
            if (view.isDestroied()) {
                return;
            }
            super.onProgressChanged(view, progress);
            // This fires on every update at or above 90, so onMessage with 401 can be sent several
            // times for one load.
            if (progress >= 90) {
                ((WVUCWebView) view).onMessage(401, null);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // Titles that WVUrlUtil.isCommonUrl accepts are dropped. Other titles reach the bar only
        // when titleBar is not null.
        if (!WVUrlUtil.isCommonUrl(title)) {
            if (titleBar != null) {
                titleBar.setTitle(title);
            }
        }
    }


}
