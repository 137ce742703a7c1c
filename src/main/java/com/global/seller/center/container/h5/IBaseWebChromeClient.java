package com.global.seller.center.container.h5;

/**
 * The chrome client (titles, progress, dialogs) of an IBaseWebView; each core's client is one.
 */
public interface IBaseWebChromeClient {
}
