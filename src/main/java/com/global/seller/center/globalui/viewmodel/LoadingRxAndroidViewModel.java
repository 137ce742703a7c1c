/*
 * Carries the same loading and info-message events as the Application-based variant, but is built
 * on RxAndroidViewModel. commonInfoState is also exposed under a second field name, so posting
 * through either name reaches the same observers. Every post uses setValue and must run on the
 * main thread.
 */
package com.global.seller.center.globalui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.middleware.core.livedata.NoStickyLiveData;
import com.microsoft.clarity.ri.a;

public class LoadingRxAndroidViewModel extends BaseRxAndroidViewModel implements ILoadingViewModel {
    /**
     * Receives true or false from showLoading and hideLoading, or a LoadingObserver.LoadingState
     * from hideLoadingWithParent, so observers see mixed value types.
     */
    public final MutableLiveData<Object> loadingState = new MutableLiveData<>();
    public LoadingRxAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    public final MutableLiveData<a> commonInfoState = new NoStickyLiveData<>();
    /** The same live data: the name the view models post their messages to. */
    public final MutableLiveData<a> messageEvent = commonInfoState;
    public void showCommonInfo(boolean autoHideOut, String title, String content) {
        commonInfoState.setValue(new a(autoHideOut, title, content));
    }

    public void showCommonInfo(String msg) {
        commonInfoState.setValue(new a(msg));
    }

    public void showCommonInfo(@StringRes int msg) {
        commonInfoState.setValue(new a(msg));
    }

    public LiveData<a> commonInfoLiveData() {
        return commonInfoState;
    }
    public void hideLoading() {
        loadingState.setValue(false);
    }

    public void hideLoadingWithParent() {
        // Posts a LoadingState object instead of false, letting observers tell this hide apart
        // from hideLoading.
        loadingState.setValue(new LoadingObserver.LoadingState(true));
    }

    public LiveData<Object> loadingLiveData() {
        return loadingState;
    }

    public void showLoading() {
        loadingState.setValue(true);
    }
}
