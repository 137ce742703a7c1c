/*
 * Provides loading and info-message events for an RxViewModel that needs no Application. The show
 * and hide methods post into two LiveData fields, which the UI reads through the LiveData getters.
 * setValue restricts every call to the main thread.
 */
package com.global.seller.center.globalui.viewmodel;

import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.middleware.core.livedata.NoStickyLiveData;
import com.global.seller.center.middleware.core.viewmodel.RxViewModel;
import com.microsoft.clarity.ri.a;

public class LoadingRxViewModel extends RxViewModel implements ILoadingViewModel {
    /**
     * Takes true, false, or a LoadingObserver.LoadingState depending on which show or hide method
     * ran last.
     */
    public final MutableLiveData<Object> loadingState = new MutableLiveData<>();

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
        loadingState.setValue(new LoadingObserver.LoadingState(true));
    }

    public LiveData<Object> loadingLiveData() {
        return loadingState;
    }

    public void showLoading() {
        loadingState.setValue(true);
    }
}
