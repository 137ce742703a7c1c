package com.taobao.qianniu.qap.container.h5;

/** Hears a plugin page's web view (set with IQAPWebView.setWebViewCallback). */
public interface IQAPWebViewCallback {
}
