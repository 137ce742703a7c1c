/*
 * Common base for the advisor view models. It takes loading and Rx handling from
 * LoadingRxAndroidViewModel and holds the api instance from a.c() that the subclasses send their
 * requests through.
 */
package com.sc.lazada.addproduct.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.global.seller.center.globalui.viewmodel.LoadingRxAndroidViewModel;
import com.microsoft.clarity.x00.a;

public class BaseAdvisorViewModel extends LoadingRxAndroidViewModel {
    @NonNull
    public final a api = a.c();

    public BaseAdvisorViewModel(@NonNull Application application) {
        super(application);
    }
}
