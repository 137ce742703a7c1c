package com.taobao.windmill.bundle.container.router.fragment;

/** A page that handles the back key itself: true keeps the page. */
public interface IBackSelfFragment {
    boolean onBack();
}
