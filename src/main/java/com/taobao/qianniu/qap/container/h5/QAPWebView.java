package com.taobao.qianniu.qap.container.h5;

import android.content.Context;
import android.taobao.windvane.webview.WVWebView;

/** A plugin page's web view on the platform's web view (the web container's plain view). */
public class QAPWebView extends WVWebView {

    public QAPWebView(Context context) {
        super(context);
    }
}
