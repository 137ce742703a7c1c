package com.global.seller.center.container.h5;

import android.view.View;

/**
 * A web view of the container as its hosts use it, whichever core draws it: loads a page (the
 * initial one or a later one), takes the container's clients and gives its own view.
 */
public interface IBaseWebView {

    void loadUrl(String url, boolean isInitial);

    void setWebViewClient(IBaseWebViewClient client);

    void setWebChromeClient(IBaseWebChromeClient client);

    View getSelf();
}
