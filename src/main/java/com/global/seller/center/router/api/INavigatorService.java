package com.global.seller.center.router.api;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Opens the screen an app URL names.
 */
public interface INavigatorService extends IProvider {

    boolean navigate(Context context, String url);

    boolean navigate(Context context, String url, Bundle bundle);
}
