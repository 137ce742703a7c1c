/*
 * Base for the product view models: it adds a shared ProductApi, taken from
 * ProductApi.getInstance, to the loading support of LoadingRxAndroidViewModel.
 */
package com.global.seller.center.products.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.global.seller.center.globalui.viewmodel.LoadingRxAndroidViewModel;
import com.microsoft.clarity.api.ProductApi;

public abstract class BaseProductViewModel extends LoadingRxAndroidViewModel {
    public final ProductApi productApi;

    public BaseProductViewModel(@NonNull Application application) {
        super(application);
        productApi = ProductApi.getInstance();
    }
}
