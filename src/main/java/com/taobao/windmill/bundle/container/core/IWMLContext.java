package com.taobao.windmill.bundle.container.core;

import com.taobao.windmill.bundle.container.router.Router;

/** The host of a running mini app (its activity), as pages and JS APIs reach it. */
public interface IWMLContext {
    Router getRouter();

    AppInfoModel getAppInfo();
}
