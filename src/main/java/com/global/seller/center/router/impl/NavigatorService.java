package com.global.seller.center.router.impl;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.router.api.INavigatorService;

/** Opens a route URL through Dragon, with the bundle as extras. */
@Route(path = "/router/navigator")
public class NavigatorService implements INavigatorService {

    @Override
    public void navigate(Context context, String url) {
        navigate(context, url, null);
    }

    @Override
    public void navigate(Context context, String url, Bundle bundle) {
        com.global.seller.center.middleware.core.nav.Navigation navigation = Dragon.navigation(context, url);
        if (bundle != null) {
            navigation.bundle(bundle);
        }
        navigation.start();
    }

    @Override
    public void init(Context context) {
    }
}
