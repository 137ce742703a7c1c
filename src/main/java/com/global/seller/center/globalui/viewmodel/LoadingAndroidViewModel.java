/*
 * Holds loading and info-message state for screens whose view model needs the Application. The
 * show and hide methods post values into two LiveData fields, and the UI observes them through the
 * LiveData getters. Every post uses setValue, so callers must be on the main thread.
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

public class LoadingAndroidViewModel extends BaseAndroidViewModel implements ILoadingViewModel {
    /**
     * Holds mixed types: true from showLoading, false from hideLoading, or a
     * LoadingObserver.LoadingState from hideLoadingWithParent, so observers must check the value's
     * type.
     */
    public final MutableLiveData<Object> loadingState = new MutableLiveData<>();
    public LoadingAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    public final MutableLiveData<a> commonInfoState = new NoStickyLiveData<>();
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
        // Posts a LoadingState object instead of false, so observers can tell this kind of hide
        // apart from the plain one.
        loadingState.setValue(new LoadingObserver.LoadingState(true));
    }

    public LiveData<Object> loadingLiveData() {
        return loadingState;
    }

    public void showLoading() {
        loadingState.setValue(true);
    }
}
