package com.taobao.qianniu.qap.container.h5;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebView;

/** A plugin page's web view: the web container's view. */
public class QAPUCWebView extends WVUCWebView {

    public QAPUCWebView(Context context) {
        super(context);
    }
}
