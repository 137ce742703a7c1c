/*
 * Prints an HTML string through the Android print framework by rendering it in an off-screen
 * WebView. printFromJson takes the markup from the "data" key and passes it to printHtml, which
 * posts the work to the main looper. loadHtmlToPrint then builds and configures a WebView and
 * loads the markup. When the page finishes, the client calls startPrint, which gives PrintManager
 * a print adapter for that WebView. Results reach the caller through IImageCallBack, but several
 * early exits return without calling it.
 */
package com.global.seller.center.image.print;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.annotation.UiThread;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.image.api.IImageCallBack;
import com.global.seller.center.middleware.log.LogUtil;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;

import module.ActivityModule;

public class ModuleCommonPrint extends ActivityModule {
    /**
     * The handler is bound to the main looper, so creating and loading the WebView in
     * loadHtmlToPrint happens on the UI thread whatever thread calls printHtml.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public ModuleCommonPrint(Activity activity) {
        super(activity);
    }

    /**
     * The page-finished callback uses this static bridge to reach printWebView on the owning
     * module.
     */
    public static void startPrint(ModuleCommonPrint moduleCommonPrint, WebView webView, IImageCallBack iImageCallBack) {
        moduleCommonPrint.printWebView(webView, iImageCallBack);
    }

    private void loadHtmlAndPrint(String str, IImageCallBack iImageCallBack) {
        loadHtmlToPrint(str, iImageCallBack);
    }

    /**
     * Returns with no callback when the activity is null, when no PrintManager is available, or
     * when the activity is finishing. success("") fires as soon as print() returns, which means
     * the job reached the system, not that pages came out. An exception from print() becomes
     * fail(1, message).
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final void printWebView(WebView webView, IImageCallBack iImageCallBack) {
        if (this.activity == null) {
            return;
        }
        PrintManager printManager = null;
        // For an AbsBaseActivity, the print service is looked up on the activity returned by
        // getPrimaryBaseActivity rather than on this.activity.
        if (this.activity instanceof AbsBaseActivity) {
            printManager = (PrintManager) ((AbsBaseActivity) this.activity).getPrimaryBaseActivity().getSystemService(Context.PRINT_SERVICE);
        } else {
            printManager = (PrintManager) this.activity.getSystemService(Context.PRINT_SERVICE);
        }
        if (printManager != null) {
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            PrintDocumentAdapter createPrintDocumentAdapter = webView.createPrintDocumentAdapter();
            if (!this.activity.isFinishing()) {
                try {
                    printManager.print(" Document", createPrintDocumentAdapter, builder.build());
                    if (iImageCallBack != null) {
                        iImageCallBack.success("");
                    }
                } catch (Exception e) {
                    if (iImageCallBack != null) {
                        iImageCallBack.fail(1, "print job error" + e);
                    }
                }
            }
        }
    }

    public void printFromJson(JSONObject jSONObject, IImageCallBack iImageCallBack) {
        if (jSONObject == null) {
            return;
        }
        // A missing "data" key yields null, which printHtml drops without a callback.
        printHtml(jSONObject.getString("data"), iImageCallBack);
    }

    public void printHtml(String str, IImageCallBack iImageCallBack) {
        if (str == null) {
            return;
        }
        // Below KitKat this print path is not used, so the caller gets fail(1, "api not support")
        // at once instead of a posted task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.mHandler.post(() -> ModuleCommonPrint.this.loadHtmlAndPrint(str, iImageCallBack));
        } else if (iImageCallBack != null) {
            iImageCallBack.fail(1, "api not support");
        }
    }

    @UiThread
    public final void loadHtmlToPrint(String str, final IImageCallBack iImageCallBack) {
        if (this.activity == null) {
            return;
        }
        WebView webView = new WebView(this.activity);
        configureWebView(webView, this.activity);
        webView.setWebViewClient(new WebViewClient() {
            // onReceivedError sets this flag so that an onPageFinished arriving after a failed
            // load does not print. Each load gets its own client, so the flag never carries over
            // to another load.
            private boolean mLoadFailed = false;

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override // android.webkit.WebViewClient
            public void onPageFinished(WebView webView, String str) {
                LogUtil.logD("ModuleCommonPrint", "page finished loading " + str);
                if (mLoadFailed) {
                    return;
                }
                ModuleCommonPrint.startPrint(ModuleCommonPrint.this, webView, iImageCallBack);
            }

            @Override // android.webkit.WebViewClient
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                // Returning false lets the WebView itself load any URL the page navigates to.
                return false;
            }

            @Override // android.webkit.WebViewClient
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                mLoadFailed = true;
                if (iImageCallBack != null) {
                    // The error code and description getters need API 23, so older devices get the
                    // generic code 1 message instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        iImageCallBack.fail(webResourceError.getErrorCode(), (String) webResourceError.getDescription());
                    } else {
                        iImageCallBack.fail(1, "api not support");
                    }
                }
            }
        });
        // Both the base URL and the history URL are null, and the string is loaded as HTML text in
        // UTF-8.
        webView.loadDataWithBaseURL(null, str, "text/HTML", "UTF-8", null);
    }

    /**
     * Applies scroll, cache, zoom, storage, cookie and focus settings to the given WebView. The
     * context only supplies the app-private directory used for the database and geolocation paths.
     */
    public final void configureWebView(WebView webView, Context context) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        // Any NullPointerException from enabling JavaScript is swallowed so the remaining settings
        // still get applied.
        try {
            settings.setJavaScriptEnabled(true);
        } catch (NullPointerException e) {
        }
        settings.setSavePassword(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setCacheMode(-1);
        settings.setDatabaseEnabled(true);
        // getDir with mode 0 opens, creating it if needed, a directory private to the app. The
        // database path and the geolocation path share it.
        String path = context.getDir("database", 0).getPath();
        settings.setDatabasePath(path);
        settings.setAllowContentAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);
        }
        settings.setTextZoom(100);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(path);
        // On API 21 and up, this call replaces the mixed-content mode set a few lines earlier, so
        // this value is the one in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(2);
        }
        // Only API levels 11 through 16 take this branch. Removal failures are printed and
        // otherwise ignored.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        // Accepting third-party cookies is a per-WebView setting that exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            instance.setAcceptThirdPartyCookies(webView, true);
        }
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        // Actions 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP. On either one, an unfocused
        // WebView requests focus. Returning false leaves the event to the WebView's own handling.
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if ((action == 0 || action == 1) && !view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
            }
        });
    }
}
