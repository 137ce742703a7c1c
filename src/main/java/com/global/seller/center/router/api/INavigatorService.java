package com.global.seller.center.router.api;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Opens the screen of a route URL. */
public interface INavigatorService extends IProvider {

    void navigate(Context context, String url);

    void navigate(Context context, String url, Bundle bundle);
}
