/*
 * AndroidViewModel base that shows toasts through ToastHelper with the Application context, so
 * callers need no Activity; one overload takes a string resource id, the other a literal message.
 */
package com.global.seller.center.globalui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.AndroidViewModel;

import com.microsoft.clarity.gf.ToastHelper;

public class BaseAndroidViewModel extends AndroidViewModel {
    public BaseAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    public void showToast(@StringRes int strRes) {
        ToastHelper.showToast(getApplication(), strRes);
    }

    public void showToast(String msg) {
        ToastHelper.showToast(getApplication(), msg);
    }

}
