package com.taobao.windmill.rt.web.render;

import android.content.Context;

/** Makes the web view a web page renderer draws its page in, where a host gives its own. */
public interface WebRendererHostFactory {
    WMLWebView createWebView(Context context);
}
