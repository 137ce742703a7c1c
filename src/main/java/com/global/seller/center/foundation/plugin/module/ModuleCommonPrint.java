/*
 * Prints either an HTML string or a file URI through Android's PrintManager and reports the
 * outcome to a CallbackContext or a PrintCallback. printHtml and printFile store the callback
 * context, then post their work to a main-looper Handler. The HTML path loads the markup into a
 * new WebView and prints it from onPageFinished, while the URI path passes its adapter straight to
 * doPrint, which starts the job and reports success or failure. The callback fields live on the
 * instance, so a later request replaces the callbackContext of an earlier one that is still
 * pending.
 */
package com.global.seller.center.foundation.plugin.module;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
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

import androidx.annotation.UiThread;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.microsoft.clarity.yd.d;
import com.taobao.qianniu.qap.bridge.CallbackContext;

public class ModuleCommonPrint extends d {

    public static final String LOG_TAG = "ModuleCommonPrint";
    /**
     * Overwritten by every printHtml and printFile call and read later by asynchronous callbacks;
     * on the success and finishing-activity paths it takes precedence over printCallback.
     */
    public CallbackContext callbackContext;
    public PrintCallback printCallback;
    /**
     * Bound to the main looper, so WebView creation and printing run on the UI thread whichever
     * thread calls printHtml or printFile.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public interface PrintCallback {
        void onSuccess(ApiPluginResult result);

        void onFail(ApiPluginResult result);
    }

    public ModuleCommonPrint(Activity context) {
        super(context);
    }

    public void printHtml(final String data, final String documentName, CallbackContext callbackContext) {
        // Stored before posting so the posted task and the WebView callbacks report to this
        // request's context.
        this.callbackContext = callbackContext;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadHtmlForPrint(data, documentName);
            }
        });
    }

    @UiThread
    public final void loadHtmlForPrint(final String data, final String documentName) {
        // The WebView is created here, which is why this must run on the UI thread; printing
        // begins only after the page has loaded.
        WebView wv = new WebView(a_6);
        configureWebView(wv, a_6);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                AppLogger.log(LOG_TAG,"page finished loading "+url);
                // Printing waits for this callback so the print adapter is built from the fully
                // loaded page.
                printWebView(view, documentName);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored; only a failed
                // main document is reported.
                if (!request.isForMainFrame()) {
                    return;
                }
                ApiPluginResult result = new ApiPluginResult();
                // WebResourceError's code and description are read only on API 23 (M) or later;
                // older versions get a fixed message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    AppLogger.log(LOG_TAG, "onReceivedError " + error.getDescription());
                    result.setErrorMsg(error.getErrorCode() + ": " + error.getDescription());
                }else{
                    AppLogger.log(LOG_TAG, "api not support");
                    result.setErrorMsg("api not support");
                }
                result.setCode("QAP_FAILURE");

                // Unlike the success path in doPrint, a load failure notifies both receivers when
                // both are set.
                if (callbackContext != null) {
                    callbackContext.fail(result);
                }
                if (printCallback != null) {
                    printCallback.onFail(result);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load any navigation itself.
                return false;
            }
        });
        // No base URL is given, so the markup is loaded with relative links unresolved against any
        // site.
        wv.loadDataWithBaseURL(null, data, "text/HTML", "UTF-8", null);
    }

    /**
     * Enables JavaScript, DOM storage, the database, file and content access, and cookies
     * including third-party ones, and turns off scroll bars. Cache mode is set twice to the same
     * value. Mixed-content mode is set to 0 and later to 2, and the later call wins.
     */
    public void configureWebView(final WebView webView, Context context) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        try {
            // If enabling JavaScript throws a NullPointerException, it is ignored and
            // configuration continues.
            webSettings.setJavaScriptEnabled(true);
        } catch (NullPointerException e) {
        }

        webSettings.setSavePassword(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        // creates the cache directory if it does not exist yet
        context.getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the directory if needed; the same path also serves as the geolocation
        // database path.
        String databasePath = context.getDir("database",Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);

        webSettings.setAllowContentAccess(true);

        webSettings.setMixedContentMode(0);
        webSettings.setTextZoom(100);

        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databasePath);

        webSettings.setMixedContentMode(2);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        // On press and release the view requests focus if it lacks it; returning false lets the
        // WebView still handle the touch.
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    if (!v.hasFocus()) {
                        v.requestFocus();// 获取焦点
                    }
                }
                return false;
            }
        });



    }

    public final void printWebView(WebView webView, String jobName) {
        // jobName becomes the adapter's document name only; doPrint uses its own fixed job name.
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
        doPrint(printAdapter);
    }

    public void printFile(final Uri uri, final String jobName, CallbackContext callbackContext) {
        // Mirrors printHtml: the context is stored first, then printUri runs on the main thread.
        this.callbackContext = callbackContext;
        handler.post(new Runnable() {
            @Override
            public void run() {
                printUri(uri, jobName);
            }
        });

    }

    public void printData(JSONObject params, CallbackContext callbackContext){
        // Takes the markup from the "data" key and always uses "Document" as its name.
        String data = params.getString("data");
        printHtml(data, "Document", callbackContext);
    }

    public final void printUri(Uri uri, String jobName) {
        // Builds `a` from the application context, the uri and jobName and hands it to doPrint.
        com.microsoft.clarity.ti.a Adapter = new com.microsoft.clarity.ti.a(a_6.getApplicationContext(), uri, jobName);

        doPrint(Adapter);
    }

    public final void doPrint(PrintDocumentAdapter printAdapter) {
        // When the inherited a_6 is null or finishing, nothing is printed; the failure goes to
        // callbackContext if set, otherwise to printCallback.
        if (a_6 == null || a_6.isFinishing()) {
            if (callbackContext != null) {
                String message = "activity is null or finishing";
                AppLogger.log(LOG_TAG, message);
                ApiPluginResult result = new ApiPluginResult();
                result.setErrorMsg(message);
                result.setCode("QAP_FAILURE");
                callbackContext.fail(result);
            } else if (printCallback != null) {
                String message = "activity is null or finishing";
                AppLogger.log(LOG_TAG, message);
                ApiPluginResult result = new ApiPluginResult();
                result.setErrorMsg(message);
                result.setCode("QAP_FAILURE");
                printCallback.onFail(result);
            }
            return;
        }

        try {

            PrintManager printManager = null;
            // For an AbsBaseActivity the print service is taken from its primary base activity
            // instead of from a_6 itself.
            if (a_6 instanceof AbsBaseActivity) {
                printManager = (PrintManager) ((AbsBaseActivity) a_6).getPrimaryBaseActivity().getSystemService(Context.PRINT_SERVICE);
            } else {
                printManager = (PrintManager) a_6.getSystemService(Context.PRINT_SERVICE);
            }
            // The job is always named " Document", with a leading space, not jobName. Success is
            // reported as soon as print() returns, before the user completes the system print
            // flow.
            printManager.print(" Document", printAdapter, new PrintAttributes.Builder().build());
            ApiPluginResult result = new ApiPluginResult();
            result.setCode("QAP_SUCCESS");

            if (callbackContext != null) {
                callbackContext.success(result);

            } else if (printCallback != null) {
                printCallback.onSuccess(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = "print job error" + e;
            AppLogger.log(LOG_TAG, message);
            ApiPluginResult result = new ApiPluginResult();
            result.setErrorMsg(message);
            result.setCode("QAP_FAILURE");

            // Unlike the success path, an exception notifies both receivers when both are set.
            if (callbackContext != null) {
                callbackContext.fail(result);
            }
            if (printCallback != null) {
                printCallback.onFail(result);
            }
        }
    }

    public void setPrintCallback(PrintCallback printCallback) {
        // Used only when callbackContext is null on the success and finishing-activity paths, but
        // always on failures.
        this.printCallback = printCallback;
    }
}
