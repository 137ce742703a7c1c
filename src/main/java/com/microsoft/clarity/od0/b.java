package com.microsoft.clarity.od0;

import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.webview.WVUIModel;
import android.view.View;

import com.taobao.qianniu.qap.adapter.IQAPWebViewAdapter;
import com.taobao.qianniu.qap.container.h5.IQAPWebView;
import com.uc.webview.export.internal.interfaces.IRequest;

/**
 * The QAP runtime's default H5 web view hook: a plugin page loads its links itself, a "hybrid://" link is read as
 * a call of the page, a certificate error is put to the user and the page shows WindVane's error page.
 */
public class b implements IQAPWebViewAdapter {

    @Override
    public boolean filterUrlLoading(IQAPWebView webView, String url) {
        return false;
    }

    @Override
    public IQAPWebViewAdapter.a getHybridCall(IQAPWebView webView, String url) {
        Uri uri = Uri.parse(url);
        if (!"hybrid".equals(uri.getScheme()) || uri.getAuthority() == null) {
            return null;
        }
        IQAPWebViewAdapter.a call = new IQAPWebViewAdapter.a();
        String[] apiAndToken = uri.getAuthority().split(":", 2);
        call.api = apiAndToken[0];
        call.token = apiAndToken.length > 1 ? apiAndToken[1] : null;
        call.method = uri.getPath() == null ? null : uri.getPath().replaceFirst("^/", "");
        call.params = uri.getEncodedQuery() == null ? null : Uri.decode(uri.getEncodedQuery());
        return call;
    }

    @Override
    public boolean shouldOverrideUrlLoading(IQAPWebView webView, String url) {
        return false;
    }

    @Override
    public boolean SSLErrorProcess(String url) {
        return false;
    }

    @Override
    public WVUIModel getWVUIModel(Context context, View view) {
        return new WVUIModel(context, view);
    }

    @Override
    public boolean onRequestResource(IRequest request) {
        return false;
    }
}
