/*
 * Service contract, found through ARouter as an IProvider. It checks whether a named feature is
 * installed and opens URLs in one of three ways: plainly, for an activity result with a request
 * code, or with a launch listener.
 */
package com.global.seller.center.foundation.dynamic.base.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDynamicService extends IProvider {

    boolean isFeatureInstalled(Context context, String featureName);

    void navigate(Context context, String url, Bundle extra);

    void navigateForResult(Activity activity, String url, Bundle extra, int requestCode);

    void launch(Activity activity, String url, OnLaunchListener listener);
}
