// Stand-in for the WindVane web container SDK (android.taobao.windvane): the container's page-load client;
// it shows and hides the page's loading view.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.graphics.Bitmap;

import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

public class WVUCWebViewClient extends WebViewClient {
    protected java.lang.ref.WeakReference<Context> mContext;

    public WVUCWebViewClient(Context context) {
        mContext = new java.lang.ref.WeakReference<>(context);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (view instanceof WVUCWebView && ((WVUCWebView) view).getWvUIModel() != null
                && ((WVUCWebView) view).getWvUIModel().isShowLoading()) {
            ((WVUCWebView) view).getWvUIModel().showLoadingView();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (view instanceof WVUCWebView && ((WVUCWebView) view).getWvUIModel() != null) {
            ((WVUCWebView) view).getWvUIModel().hideLoadingView();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (view instanceof WVUCWebView && ((WVUCWebView) view).getWvUIModel() != null) {
            ((WVUCWebView) view).getWvUIModel().loadErrorPage();
        }
    }
}
