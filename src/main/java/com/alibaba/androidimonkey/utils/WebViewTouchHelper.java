/*
 * Maps between screen points and element ids inside a WebView by running JavaScript from a script
 * file and parsing its answer. The request methods only pass the work to the registered
 * OnWebViewListener and do nothing when none is set. The evaluate methods build a script, run it
 * in the WebView and pass the result, with double quotes removed, to handleJsCallback, which
 * reports through the caller's OnWebViewCallback. Vertical positions are shifted by the WebView's
 * Y position in its window: subtracted going into the script and added back coming out.
 */
package com.alibaba.androidimonkey.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.microsoft.clarity.v3.a;
import com.microsoft.clarity.z3.j;
import com.microsoft.clarity.z3.p;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class WebViewTouchHelper {

    /**
     * Shared instance returned by getInstance, so a listener set on it is seen by every caller
     * that uses it.
     */
    public static WebViewTouchHelper INSTANCE = new WebViewTouchHelper();
    public final static String TAG = "WebViewTouchHelper";
    public OnWebViewListener listener;
    public final static String ID_BY_XY_FUNCTION = "getIdByXY";
    public final static String XY_BY_ID_FUNCTION = "getXYById";

    public static WebViewTouchHelper getInstance() {
        return INSTANCE;
    }

    public interface OnWebViewCallback {
        void onGetIdByXY(String id);

        void onGetXYById(int x, int y);
    }

    public static class EmptyWebViewCallback implements OnWebViewCallback {
        @Override
        public void onGetIdByXY(String id) {

        }

        @Override
        public void onGetXYById(int x, int y) {

        }
    }

    public interface OnWebViewListener {
        void getIdByXY(int x, int y, Activity activity, OnWebViewCallback callback);

        void getXYById(String id, Activity activity, OnWebViewCallback callback);
    }

    /**
     * Reads the whole script into one buffer sized by available() and decodes it as UTF-8. On an
     * IOException it prints the trace and returns the empty string.
     */
    public final String readScriptFile(String fileName) {
        String result = "";
        InputStream in = null;
        try {
            // A script in app-private storage takes precedence over the bundled asset
            File scriptFile = new File(a.e().c().getFilesDir(), fileName);
            if (scriptFile.exists()) {
                in = new FileInputStream(scriptFile);
            } else {
                AssetManager am = a.e().c().getAssets();
                in = am.open(fileName);
            }
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            result = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public void requestIdByXY(int x, int y, Activity activity, OnWebViewCallback callback) {
        if (listener != null) {
            listener.getIdByXY(x, y, activity, callback);
        }
    }

    /**
     * evaluateJavascript needs API 19 and is called directly here, so this must run on the
     * WebView's thread, unlike evaluateXYById, which posts its work. Example: a touch at y=400 on
     * a WebView whose top is at y=150 sends 250 to the script.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void evaluateIdByXY(int x, int y, final WebView view, final OnWebViewCallback callback) {
        j.f("WebViewTouchHelper getIdByXY：x=" + x + ",y=" + y + "-" + getViewOffsetY(view) + "=" + (y - getViewOffsetY(view)));
        final String script = buildIdByXYScript(x, y - getViewOffsetY(view));
        view.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                // An empty result is only logged, and the callback is not invoked.
                if (!TextUtils.isEmpty(result)) {
                    handleJsCallback(result.replace("\"", ""), view, callback);
                } else {
                    j.b("getIdByXY：result is null");
                }
            }
        });
    }

    /**
     * Returns the view's top edge in window coordinates, or 0 for a null view so coordinates pass
     * through unchanged.
     */
    public static int getViewOffsetY(View view) {
        int[] xyOrigin = new int[2];
        if (view != null) {
            view.getLocationInWindow(xyOrigin);
            return xyOrigin[1];
        } else {
            return 0;
        }
    }

    public void requestXYById(String id, Activity activity, OnWebViewCallback callback) {
        if (listener != null) {
            listener.getXYById(id, activity, callback);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void evaluateXYById(String id, final WebView view, final OnWebViewCallback callback) {
        j.f("WebViewTouchHelper getXYById：id=" + id);
        // Posting moves script building and evaluation onto the WebView's thread. XyByIdRunnable
        // and XyByIdCallback carry the arguments there and back.
        view.post(new XyByIdRunnable(this, view, id, callback));
    }

    /**
     * Expects a function name, a colon and a payload, and uses only the text after the first
     * colon. An unrecognised prefix is logged as an error and the callback is not called.
     */
    public void handleJsCallback(String result, View view, OnWebViewCallback callback) {
        j.f("WebViewTouchHelper handleJsCallback：" + result);
        if (!TextUtils.isEmpty(result)) {
            result = result.replaceAll("\"", "");
            if (result.startsWith(ID_BY_XY_FUNCTION)) {
                String id = result.substring(result.indexOf(":") + 1);
                callback.onGetIdByXY(id);
                j.f(TAG+"：id=" + id);
            } else if (result.startsWith(XY_BY_ID_FUNCTION)) {
                String contentStr = result.substring(result.indexOf(":") + 1);
                String[] split = contentStr.split(",");
                j.f("WebViewTouchHelper：x=" + (p.l(split[0]) + 10)
                        + ",y=" + p.l(split[1]) + "+" + getViewOffsetY(view) + "=" + (p.l(split[1]) + getViewOffsetY(view) + 10));
                // Both coordinates get 10 added, and y also gets the WebView's window offset,
                // turning script-relative values back into window positions.
                callback.onGetXYById(p.l(split[0]) + 10, p.l(split[1]) + getViewOffsetY(view) + 10);
            } else {
                j.b("handleJsCallback result error：" + result);
            }
        }
    }

    /**
     * Appends the call suffix (x,y,screenWidth) to the file's text, so the script must evaluate to
     * a function taking those three numbers.
     */
    public String buildIdByXYScript(int x, int y) {
        int screenWidth = a.e().c().getResources().getDisplayMetrics().widthPixels;
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:");
        builder.append(readScriptFile("getIdByXY.js"));
        builder.append("(");
        builder.append(x);
        builder.append(",");
        builder.append(y);
        builder.append(",");
        builder.append(screenWidth);
        builder.append(")");
        return builder.toString();
    }

    public String buildXYByIdScript(String id) {
        int screenWidth = a.e().c().getResources().getDisplayMetrics().widthPixels;
        // Escape the id so it stays inside the quoted JavaScript string
        String escapedId = id == null ? null : id.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:");
        builder.append(readScriptFile("getXYById.js"));
        builder.append("(");
        // Through string concatenation, a null id becomes the literal text null inside the quotes.
        builder.append("'" + escapedId + "',");
        builder.append(" " + screenWidth);
        builder.append(")\n");
        return builder.toString();
    }

    public void setOnWebViewListener(OnWebViewListener listener) {
        this.listener = listener;
    }

}
