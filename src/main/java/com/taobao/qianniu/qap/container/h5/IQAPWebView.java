/*
 * Declares the web view contract the QAP H5 container works against. It extends WindVane's
 * IWVWebView with activity-result, pause, resume and destroy forwarding, plus navigation, history
 * and loading control. It also exposes the underlying view, context, title and page context.
 * initWebView, setContainer and setWebViewCallback let a caller supply a context, a container and
 * an IQAPWebViewCallback.
 */
package com.taobao.qianniu.qap.container.h5;

import android.content.Context;
import android.content.Intent;
import android.taobao.windvane.webview.IWVWebView;
import android.view.View;
import android.webkit.ValueCallback;

import com.microsoft.clarity.md0.c;
import com.taobao.qianniu.qap.container.IPageContext;

public interface IQAPWebView extends IWVWebView {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onPause();

    void onResume();

    @Override
    String getUserAgentString();

    IPageContext getPageContext();

    void setCurrentUrl(String url, String source);

    void goBack();

    void goForward();

    boolean canGoBack();

    void reload();

    void stopLoading();

    void setBackgroundColor(int color);

    void clearView();

    void clearHistory();

    boolean post(Runnable action);

    @Override
    void evaluateJavascript(String script, ValueCallback<String> callback);

    View getRealView();

    Context getRealContext();

    String getTitle();

    void setContainer(c container);

    void setWebViewCallback(IQAPWebViewCallback callback);

    void initWebView(Context context);
}
