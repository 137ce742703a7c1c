package com.taobao.qianniu.qap.container.h5;

import android.net.http.SslError;

/** A certificate error of a plugin page's web view: the error, its certificate and the page's URL. */
public class SSLError extends SslError {
    public SSLError(SslError error) {
        super(error.getPrimaryError(), error.getCertificate(), error.getUrl());
    }
}
