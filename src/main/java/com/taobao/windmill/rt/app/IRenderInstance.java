package com.taobao.windmill.rt.app;

import android.content.Context;
import android.view.View;

/** A page's render instance as the bridges reach it: its view, bundle URL and context. */
public interface IRenderInstance {
    View getContainerView();

    String getBundleUrl();

    Context getContext();
}
