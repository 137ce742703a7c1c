/*
 * Sends HTML strings, web pages, HTML files, images and PDF files to the Android print framework,
 * and reports each outcome through a CallbackContext as a PluginResult coded QAP_SUCCESS or
 * QAP_FAILURE. HTML and URLs are loaded into an off-screen WebView set up by configureWebView, and
 * once loading finishes printWebView turns that WebView into a print job. Images go through the
 * androidx PrintHelper, while PDFs go through PdfPrintAdapter, which streams the file's bytes into
 * the print output. Remote images and PDFs are first downloaded by QAPDownloader and are then
 * printed as local paths on the main thread via mainHandler. A success result means a job or
 * bitmap was handed to the system, not that anything was physically printed.
 */
package com.taobao.qianniu.qap.bridge.api.print;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.annotation.UiThread;
import androidx.print.PrintHelper;

import com.microsoft.clarity.result.PluginResult;
import com.microsoft.clarity.util.FileUtils;
import com.microsoft.clarity.util.UrlUtils;
import com.microsoft.clarity.util.QAPLog;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.plugin.download.QAPDownloader;
import com.taobao.qianniu.qap.plugin.download.UpdateCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class QAPPrintManager {
    public static final String TAG = "QAPPrintManager";
    /**
     * Holds the most recent job started by printWebView; printLocalPdf and the image paths never
     * store theirs, so the busy check in printWebView only sees WebView jobs.
     */
    public PrintJob printJob;
    public Context context;
    /**
     * Bound to the main looper so that work posted from any thread, such as a download callback,
     * runs on the UI thread.
     */
    public Handler mainHandler;

    /**
     * The context is reused for the print system service, every new WebView, PrintHelper and the
     * app-private cache and database directories.
     */
    public QAPPrintManager(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
    }

    /**
     * Starts a print job from an already loaded WebView, unless the previous WebView job is still
     * in progress. It must run after the page has finished loading, because the adapter renders
     * whatever content the view holds at that moment.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final void printWebView(WebView webView, CallbackContext callbackContext) {

        // A job counts as busy when it is created, blocked, queued or started. A job that is
        // completed, failed or cancelled lets a new one through.
        if (printJob != null && (printJob.getInfo().getState() == android.print.PrintJobInfo.STATE_CREATED
                || printJob.isBlocked() || printJob.isQueued() || printJob.isStarted())) {
            if (callbackContext != null) {
                PluginResult pluginResult = new PluginResult();
                pluginResult.setErrorMsg("already has a print job ");
                pluginResult.setCode("QAP_FAILURE");
                callbackContext.fail(pluginResult);
            }
        } else {
            PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
            String jobName = " Document";

            // Default PrintAttributes are used, so paper size and orientation are left to the
            // system print dialog.
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

            // Create a print job with name and adapter instance
            printJob = printManager.print(jobName, printAdapter,
                    new PrintAttributes.Builder().build());

            // A non-null job only means the print dialog or job was created, and that is what gets
            // reported as success.
            if (printJob != null) {
                if (callbackContext != null) {
                    PluginResult pluginResult = new PluginResult();
                    pluginResult.setCode("QAP_SUCCESS");
                    callbackContext.success(pluginResult);
                }
            } else {
                if (callbackContext != null) {
                    PluginResult pluginResult = new PluginResult();
                    pluginResult.setErrorMsg("print job is null");
                    pluginResult.setCode("QAP_FAILURE");
                    callbackContext.fail(pluginResult);
                }
            }
        }
    }

    /**
     * 打印网页url
     *
     * @param url             网页url
     * @param callbackContext 回调
     */
    @UiThread
    public final void printUrl(final String url, final CallbackContext callbackContext) {
        // Each call builds a fresh WebView that is never attached to a window. Printing is
        // triggered only from the client callbacks below, so this method returns before any result
        // is reported.
        WebView webView = new WebView(context);
        configureWebView(webView, context);
        webView.setWebViewClient(new WebViewClient() {
            // Guards against reporting twice. onPageFinished can fire several times for redirects,
            // and an error can be followed by onPageFinished. With this flag, the first event wins
            // and any later one is ignored.
            private boolean handled;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false lets the WebView follow redirects itself, so the final page is
                // the one that gets printed.
                return false;
            }

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onPageFinished(WebView view, String url) {
                QAPLog.log(TAG, "page finished loading " + url);
                if (handled) {
                    return;
                }
                handled = true;
                // The callback is handed on, so printWebView reports either success or the busy or
                // null-job failure.
                printWebView(view, callbackContext);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (handled) {
                    return;
                }
                // Once an error has been reported, the onPageFinished that usually follows does
                // not start a print.
                handled = true;
                if (callbackContext != null) {
                    PluginResult pluginResult = new PluginResult();
                    pluginResult.setErrorMsg(description);
                    pluginResult.setCode("QAP_FAILURE");
                    callbackContext.fail(pluginResult);
                }
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Prepares a WebView for rendering printable content. It enables JavaScript, DOM storage, the
     * database and app cache, file and content access, cookies including third-party ones, and
     * zoom without on-screen controls.
     */
    public void configureWebView(WebView mWebView, Context context) {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        try {
            webSettings.setJavaScriptEnabled(true);
        }catch (NullPointerException e){}
        webSettings.setSavePassword(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Enable zooming
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Cache and database files go into app-private directories created on demand by getDir,
        // and the geolocation database shares the database path.
        String appCachePath = context.getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        // 1024 * 1024 * 8 gives an 8,388,608-byte (8 MB) limit for the app cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        String databasePath = context.getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        webSettings.setAllowContentAccess(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setTextZoom(100);

        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databasePath);

        // This second mixed-content call overrides the ALWAYS_ALLOW set a few lines earlier, so
        // compatibility mode is the setting that stays in effect.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // Allow mixed mode
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);

        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        // On touch down or up, the view takes focus if it lacks it. Returning false leaves the
        // event unconsumed, so the WebView still handles scrolling and taps normally.
        mWebView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 目前支持数据类型
     * string
     * url
     * localpath
     */
    public void printData(String dataType, String data, final CallbackContext callbackContext) {
        // Sends HTML to printHtml: "string" is the markup itself, "url" is loaded with printUrl,
        // and "localpath" is read from disk first. The failure branches here call callbackContext
        // without a null check, so callers must pass a non-null one.
        if (TextUtils.equals(dataType, "string")) {
            printHtml(data, callbackContext);
        } else if (TextUtils.equals(dataType, "url")) {
            printUrl(data, callbackContext);
        } else if (TextUtils.equals(dataType, "localpath")) {
            // The whole file is read into memory as a string. Any IOException, for example a
            // missing file, is reported as a failure carrying the exception message.
            File file = new File(data);
            try {
                String htmlContent = FileUtils.readFileToString(file);
                printHtml(htmlContent, callbackContext);
            } catch (IOException e) {
                e.printStackTrace();
                PluginResult pluginResult = new PluginResult();
                pluginResult.setErrorMsg(e.getMessage());
                pluginResult.setCode("QAP_FAILURE");
                callbackContext.fail(pluginResult);
            }
        } else {
            PluginResult pluginResult = new PluginResult();
            pluginResult.setErrorMsg("unknown data type while print html");
            pluginResult.setCode("QAP_FAILURE");
            callbackContext.fail(pluginResult);
        }
    }

    /**
     * 执行打印html
     *
     * @param html            html字符串
     */
    @UiThread
    public final void printHtml(String html, final CallbackContext callbackContext) {
        // Works like printUrl but without the handled flag, so every onPageFinished or
        // onReceivedError call produces its own print attempt or failure callback.
        WebView webView = new WebView(context);
        configureWebView(webView, context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onPageFinished(WebView view, String url) {
                QAPLog.log(TAG, "page finished loading " + url);
                // When a second onPageFinished arrives while the first job is still active, the
                // busy check in printWebView reports a failure rather than starting another job.
                printWebView(view, callbackContext);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (callbackContext != null) {
                    PluginResult pluginResult = new PluginResult();
                    pluginResult.setErrorMsg(description);
                    pluginResult.setCode("QAP_FAILURE");
                    callbackContext.fail(pluginResult);
                }
            }
        });
        // A null base URL means relative links and resources in the markup have no origin to
        // resolve against.
        webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null);
    }

    /**
     * 目前支持格式
     * base64
     * localpath
     * url
     */
    public void printImage(String bizScene, String dataType, String data, CallbackContext callbackContext) {
        // Accepts "base64" image data, a "localpath" file or a "url" to download. The argument
        // order here is (bizScene, dataType, data), while printPdf takes data before dataType.
        if (TextUtils.equals(dataType, "base64")) {
            Bitmap bitmap = null;
            try {
                // Flag 0 is Base64.DEFAULT. Malformed padding throws IllegalArgumentException, and
                // bytes that decode but are not an image make decodeByteArray return null; both
                // cases end in the invalid-data failure below.
                byte[] decodedBytes = Base64.decode(data, 0);
                bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (bitmap == null) {
                if (callbackContext != null) {
                    PluginResult pluginResult = new PluginResult();
                    pluginResult.setErrorMsg("invalid base64 image data");
                    pluginResult.setCode("QAP_FAILURE");
                    callbackContext.fail(pluginResult);
                }
                return;
            }
            // SCALE_MODE_FIT shrinks or enlarges the whole bitmap to fit the page without
            // cropping. Success is reported as soon as the bitmap is handed to PrintHelper.
            PrintHelper photoPrinter = new PrintHelper(context);
            photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            photoPrinter.printBitmap("image_print", bitmap);
            if (callbackContext != null) {
                PluginResult pluginResult = new PluginResult();
                pluginResult.setCode("QAP_SUCCESS");
                callbackContext.success(pluginResult);
            }
        } else if (TextUtils.equals(dataType, "localpath")) {
            printLocalImage(data, callbackContext);
        } else if (TextUtils.equals(dataType, "url")) {
            // The file is saved under the storage directory's "qap" subfolder, named from the URL
            // via UrlUtils.getFileName. Only the download-success and download-failure callbacks
            // act, and success hands the saved path to printLocalImage.
            QAPDownloader.getInstane().download(context, bizScene, data, "", FileUtils.getStorageDir().getAbsolutePath() + File.separator + "qap", UrlUtils.getFileName(data), new UpdateCallback() {
                @Override
                public void onDownloadStart() {

                }

                @Override
                public void onDownloadSuccess(File file) {
                    printLocalImage(file.getAbsolutePath(), callbackContext);
                }

                @Override
                public void onDownloadFail(String error, String errorMsg) {
                    if (callbackContext != null) {
                        PluginResult pluginResult = new PluginResult();
                        pluginResult.setErrorMsg("printImage: file downloadPackage failed:" + error);
                        pluginResult.setCode("QAP_FAILURE");
                        callbackContext.fail(pluginResult);
                    }
                    Log.d(TAG, "printImage: file downloadPackage failed");
                }

                @Override
                public void onUnzipSuccess(File dir) {

                }

                @Override
                public void onUnzipFail(String error, String errorMsg) {

                }
            });
        } else {
            if (callbackContext != null) {
                PluginResult pluginResult = new PluginResult();
                pluginResult.setErrorMsg("unknown data type while print image.");
                pluginResult.setCode("QAP_FAILURE");
                callbackContext.fail(pluginResult);
            }
        }
    }

    /**
     * 支持格式
     * url
     * localpath
     */
    public void printPdf(String bizScene, String data, String dataType, CallbackContext callbackContext) {

        // Only "localpath" and "url" are accepted. A URL is downloaded to the same "qap" folder
        // that printImage uses, and then printed as a local file.
        if (TextUtils.equals(dataType, "localpath")) {
            printLocalPdf(data, callbackContext);
        } else if (TextUtils.equals(dataType, "url")) {
            // If the download succeeds, printLocalPdf is called with the saved file; if it fails,
            // the error code is reported through the callback.
            QAPDownloader.getInstane().download(context, bizScene, data, "", FileUtils.getStorageDir().getAbsolutePath() + File.separator + "qap", UrlUtils.getFileName(data), new UpdateCallback() {
                @Override
                public void onDownloadStart() {

                }

                @Override
                public void onDownloadSuccess(File file) {
                    printLocalPdf(file.getAbsolutePath(), callbackContext);
                }

                @Override
                public void onDownloadFail(String error, String errorMsg) {
                    if (callbackContext != null) {
                        PluginResult pluginResult = new PluginResult();
                        pluginResult.setErrorMsg("printIpdf: file downloadPackage failed:" + error);
                        pluginResult.setCode("QAP_FAILURE");
                        callbackContext.fail(pluginResult);
                    }
                }

                @Override
                public void onUnzipSuccess(File dir) {

                }

                @Override
                public void onUnzipFail(String error, String errorMsg) {

                }
            });
        } else {
            if (callbackContext != null) {
                PluginResult pluginResult = new PluginResult();
                pluginResult.setErrorMsg("unknown data type while print pdf");
                pluginResult.setCode("QAP_FAILURE");
                callbackContext.fail(pluginResult);
            }
        }
    }


    /**
     * The work is posted to the main thread, so it is safe to call from a download callback. The
     * image is decoded inside the posted task, and a null result (missing or undecodable file) is
     * reported as a failure.
     */
    public final void printLocalImage(final String path, final CallbackContext callbackContext) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PrintHelper photoPrinter = new PrintHelper(context);
                photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                // The whole image is decoded at full resolution, so a very large file needs a
                // matching amount of memory before PrintHelper scales it to the page.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    if (callbackContext != null) {
                        PluginResult pluginResult = new PluginResult();
                        pluginResult.setErrorMsg("invalid image file");
                        pluginResult.setCode("QAP_FAILURE");
                        callbackContext.fail(pluginResult);
                    }
                    return;
                }
                photoPrinter.printBitmap("image_print", bitmap);
                if (callbackContext != null) {
                    PluginResult pluginResult = new PluginResult();
                    pluginResult.setCode("QAP_SUCCESS");
                    callbackContext.success(pluginResult);
                }
            }
        });
    }


    /**
     * Posts PDF printing to the main thread and reports success as soon as PrintManager returns a
     * job. Unlike printWebView, it neither stores the job nor checks for one already running.
     */
    public final void printLocalPdf(final String filePath, final CallbackContext callbackContext) {

        mainHandler.post(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void run() {
                PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                String jobName = " Document";

                // Create a print job with name and adapter instance
                PrintDocumentAdapter printAdapter = new PdfPrintAdapter(
                );
                ((PdfPrintAdapter) printAdapter).setFilePath(filePath);
                // Passing null attributes leaves every print setting to the system dialog.
                PrintJob job = printManager.print(jobName, printAdapter,
                        null);

                if (job != null) {
                    if (callbackContext != null) {
                        PluginResult pluginResult = new PluginResult();
                        pluginResult.setCode("QAP_SUCCESS");
                        callbackContext.success(pluginResult);
                    }
                } else {
                    if (callbackContext != null) {
                        PluginResult pluginResult = new PluginResult();
                        pluginResult.setErrorMsg("print job is null");
                        pluginResult.setCode("QAP_FAILURE");
                        callbackContext.fail(pluginResult);
                    }
                }
            }
        });

    }

    /**
     * Inner, non-static adapter that prints an existing PDF file as-is: layout reports a document
     * of unknown page count, and write copies the file's raw bytes. setFilePath must be called
     * before the framework calls onWrite.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public class PdfPrintAdapter extends PrintDocumentAdapter {
        public String filePath;

        /**
         * Always reports exactly one item to computeSheetCount, whatever the file contains.
         */
        public final int getPageCount() {
            return 1;
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        public final int computeSheetCount(PrintAttributes attributes) {

            // Four items per sheet are used for portrait media and six for landscape. The item
            // count is divided by this number and then passed through Math.ceil.
            int itemsPerSheet = 4;
            // if the delivered layout is landscape
            if (!attributes.getMediaSize().isPortrait()) {
                itemsPerSheet = 6;
            }
            // compute number of sheets
            int printItemCount = getPageCount();
            return (int) Math.ceil(printItemCount / itemsPerSheet);
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        /**
         * A cancelled layout is acknowledged and nothing else happens. Otherwise the info is built
         * with the document content type and no page count, and layout is reported as changed
         * (true) so the framework asks for a fresh write.
         */
        @RequiresApi(api = 16)
        @Override
        public void onLayout(PrintAttributes oldAttributes,
                             PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {

            // Respond to cancellation request
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }

            int pages = computeSheetCount(newAttributes);

            PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("Name of file").setContentType(
                    PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
            callback.onLayoutFinished(pdi, true);
        }

        /**
         * Ignores the requested page ranges and copies the whole PDF file into the destination
         * descriptor. It then reports ALL_PAGES, so the framework applies any page selection
         * itself.
         */
        @Override
        public void onWrite(final PageRange[] pages, ParcelFileDescriptor destination,
                            CancellationSignal cancellationSignal, WriteResultCallback callback) {

            InputStream input = null;
            OutputStream output = null;
            try {
                input = new FileInputStream(new File(filePath));
                output = new FileOutputStream(destination.getFileDescriptor());

                byte[] buf = new byte[1024];
                int bytesRead;

                // read returns -1 at end of file, which ends the loop. A 1024-byte buffer never
                // yields 0, so every chunk read is written out.
                while ((bytesRead = input.read(buf)) > 0) {
                    output.write(buf, 0, bytesRead);
                }

                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

            } catch (FileNotFoundException ee) {
                ee.printStackTrace();
                // A missing file and any other exception both end in onWriteFailed with the
                // exception message. After a failure, onWriteFinished is never called.
                callback.onWriteFailed(ee.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                callback.onWriteFailed(e.getMessage());
            } finally {
                // Both streams are closed even when copying fails. An IOException from the input
                // close skips the output close and is only printed.
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }


}
