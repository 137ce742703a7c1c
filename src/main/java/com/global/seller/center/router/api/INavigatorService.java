package com.global.seller.center.router.api;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Opens the screen an app URL names.
 */
public interface INavigatorService extends IProvider {

    boolean navigate(Context context, String url);
}
