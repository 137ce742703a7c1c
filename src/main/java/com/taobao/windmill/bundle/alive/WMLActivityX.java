/*
 * Routes the lifecycle and navigation hooks of WMLActivity through the object returned by
 * hj0.a.k(). parseAppCode registers the parsed AppCodeModel with it, and app-ready, path checks
 * and URL opening all go to it. finish is replaced by a call to g or f, so the platform's finish
 * runs only through finishActivity.
 */
package com.taobao.windmill.bundle.alive;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.taobao.windmill.bundle.WMLActivity;
import com.taobao.windmill.bundle.container.core.AppCodeModel;

public class WMLActivityX extends WMLActivity {

    @Override
    public AppCodeModel parseAppCode(Intent intent) {
        AppCodeModel acm;
        //没有序列化的appCode时，从intent参数中解析
        if (intent.getSerializableExtra("appCode") instanceof AppCodeModel) {
            acm = (AppCodeModel) intent.getSerializableExtra("appCode");
        } else {
            acm = com.microsoft.clarity.lj0.a.e(intent);
        }
        // Registration through d happens for both sources of the model.
        com.microsoft.clarity.hj0.a.k().d(acm, this);
        return acm;
    }

    @Override
    public void setTaskDescription(String name, Bitmap icon) {
        setTaskDescription(new ActivityManager.TaskDescription(name, icon));
    }

    @Override
    public void finish() {
        // When p() is true and the app is valid, the app is told it is hidden before g; otherwise
        // f is called. Neither branch calls super.finish.
        if (com.microsoft.clarity.hj0.a.k().p()
                && isAppValid()) {
            if(getRuntimeInstance()!=null && getRuntimeInstance().getAppLifecycleProxy()!=null) {
                getRuntimeInstance().getAppLifecycleProxy().onAppHide(null);
            }
            com.microsoft.clarity.hj0.a.k().g(this, this.getAppCode());
        } else {
            com.microsoft.clarity.hj0.a.k().f(this, this.getAppCode());
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // setFlags replaces every flag already on the intent rather than adding to them.
        if (intent != null && intent.getBooleanExtra("_wml_task_adjustment", false)) {
            int flag = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
            intent.setFlags(flag);
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public boolean isPathAllowed(String path) {
        // The answer comes from o using only this activity and its app code, for every path.
        return com.microsoft.clarity.hj0.a.k().o(this, this.getAppCode());
    }

    @Override
    public void onAppReady() {
        com.microsoft.clarity.hj0.a.k().e(this, getAppCode());
    }

    @Override
    public void showLoadingView() {
        //Intentionally empty.
    }

    @Override
    public boolean openUrl(String uri) {
        // Always reports the URL as handled, whatever o's sibling r does with it.
        com.microsoft.clarity.hj0.a.k().r(this, getAppCode(), uri);
        return true;
    }

    /**
     * Finishes the activity directly, bypassing the overridden {@link #finish()}.
     */
    public void finishActivity(){
        // The only route to the platform's own finish in this class.
        super.finish();
    }

}
