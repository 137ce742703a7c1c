package com.global.seller.center.container.h5;

/**
 * The page-load client of an IBaseWebView; each core's client is one.
 */
public interface IBaseWebViewClient {
}
