// Stand-in for the WindVane web container SDK (android.taobao.windvane): the container's web view, on the
// UC stand-in (Android's WebView); pages reach the JS bridge through prompt(message, "wv_hybrid:").
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.windvane.webview.IWVWebView;
import android.taobao.windvane.webview.WVUIModel;
import android.util.AttributeSet;

import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.UCExtension;

public class WVUCWebView extends WebView implements IWVWebView, Handler.Callback {
    protected final Handler handler = new Handler(Looper.getMainLooper(), this);
    private WVUIModel wvUIModel;
    private final UCExtension ucExtension = new UCExtension();
    protected Context context;
    protected String bizCode;

    public WVUCWebView(Context context) {
        super(context);
        this.context = context;
    }

    public WVUCWebView(Context context, boolean privateBrowsing) {
        super(context, privateBrowsing);
        this.context = context;
    }

    public WVUCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public WVUCWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /** Whether pages load through the SDK's network; off once the app hosts its own. */
    /** The page's interactive-time record: when the page became usable (0 until known). */
    public static class AITManager {
        public long time_H5Pages;
    }

    public final AITManager wvaitManager = new AITManager();

    /** The web core the view runs on: the system's web view (2). */
    public int getCurrentViewCoreType() {
        return 2;
    }

    @Override
    public void setWebChromeClient(com.uc.webview.export.WebChromeClient client) {
        if (client instanceof WVUCWebChromeClient) {
            ((WVUCWebChromeClient) client).mWebView = this;
        }
        super.setWebChromeClient(client);
    }

    public static boolean useTaobaoNetwork = true;
    public static boolean degradeAliNetwork;

    public static void setUseTaobaoNetwork(boolean use) {
        useTaobaoNetwork = use;
    }

    public static void setDegradeAliNetwork(boolean degrade) {
        degradeAliNetwork = degrade;
    }

    /** The web core is Android's own here: nothing to load. */
    public static void initUCCore(Context context) {
    }

    /** The web core is Android's own here, not UC's U4 core. */
    public static boolean getUCSDKSupport() {
        return false;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public UCExtension getUCExtension() {
        return ucExtension;
    }

    public String getCurrentUrl() {
        return getUrl();
    }

    public void coreDestroy() {
        destroy();
    }

    public void setUserAgentString(String userAgent) {
        getSettings().setUserAgentString(userAgent);
    }

    public Context _getContext() {
        return getContext();
    }

    public void setWvUIModel(WVUIModel model) {
        wvUIModel = model;
    }

    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    public WVUIModel getWvUIModel() {
        return wvUIModel;
    }

    public void loadUrl(String url, boolean isInitial) {
        loadUrl(url);
    }

    @Override
    public void evaluateJavascript(String script) {
        handler.post(() -> {
            if (!isDestroied()) {
                evaluateJavascript(script, null);
            }
        });
    }

    /** A result of the page's screen: handed to the page's JS API plugins. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        android.taobao.windvane.jsbridge.WVJsBridge.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    /** Hands a message of the page's load (such as 401, progress past 90) to handleMessage. */
    public void onMessage(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
