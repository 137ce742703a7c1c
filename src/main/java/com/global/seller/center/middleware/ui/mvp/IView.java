package com.global.seller.center.middleware.ui.mvp;

/** The view side of a presenter's request: the value it loaded, or the error that stopped it. */
public interface IView<T> {

    void showSuccessPage(T data);

    void showErrorPage(Throwable throwable);
}
