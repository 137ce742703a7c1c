// Stand-in for the WindVane web container SDK (android.taobao.windvane): a native view that a page embeds
// by its view type. The host gives it its id, web view and params (init), takes its view once (getView),
// hands it the page's calls by action name (execute) and tells it when it is attached and destroyed.
package android.taobao.windvane.embed;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;
import android.view.View;

public abstract class BaseEmbedView {
    protected String id;
    protected IWVWebView webView;
    protected EmbedViewConfig params;
    private View view;

    public void init(String id, IWVWebView webView, EmbedViewConfig params) {
        this.id = id;
        this.webView = webView;
        this.params = params;
    }

    public View getView() {
        if (view == null) {
            view = generateView(webView.getContext());
        }
        return view;
    }

    public abstract View generateView(Context context);

    public abstract String getViewType();

    public abstract boolean execute(String action, String params, WVCallBackContext callbackContext);

    public void onAttachedToWebView() {
    }

    public void onDestroy() {
    }
}
