/*
 * RxAndroidViewModel base that shows toasts through ToastHelper with the Application context, so
 * no Activity is needed; one overload takes a string resource id and the other a literal message.
 */
package com.global.seller.center.globalui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.global.seller.center.middleware.core.viewmodel.RxAndroidViewModel;
import com.microsoft.clarity.gf.ToastHelper;

public class BaseRxAndroidViewModel extends RxAndroidViewModel {
    public BaseRxAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    public void showToast(@StringRes int strRes) {
        ToastHelper.showToast(getApplication(), strRes);
    }

    public void showToast(String msg) {
        ToastHelper.showToast(getApplication(), msg);
    }

}
