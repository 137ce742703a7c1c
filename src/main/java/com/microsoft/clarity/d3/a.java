package com.microsoft.clarity.d3;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/** The app's router, handing on to ARouter: d(path) a route to a screen, p(type) a service. */
public class a {

    private static final a INSTANCE = new a();

    public static a j() {
        return INSTANCE;
    }

    public Postcard d(String path) {
        return ARouter.getInstance().build(path);
    }

    public <T> T p(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
