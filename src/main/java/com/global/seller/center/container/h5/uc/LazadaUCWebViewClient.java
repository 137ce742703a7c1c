package com.global.seller.center.container.h5.uc;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;

import com.global.seller.center.container.h5.IBaseWebViewClient;

/**
 * The container's page-load client for a LazadaUCWebView.
 */
public class LazadaUCWebViewClient extends WVUCWebViewClient implements IBaseWebViewClient {

    public LazadaUCWebViewClient(Context context) {
        super(context);
    }
}
