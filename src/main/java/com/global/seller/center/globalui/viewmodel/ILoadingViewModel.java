/*
 * Contract that the loading view models share: methods that post loading and info-message events,
 * and getters that expose them as read-only LiveData for the UI to observe.
 */
package com.global.seller.center.globalui.viewmodel;

import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;

import com.microsoft.clarity.ri.a;

interface ILoadingViewModel {
    void showCommonInfo(boolean autoHideOut, String title, String content);
    void showCommonInfo(@StringRes int strRes);
    void showCommonInfo(String msg);
    LiveData<a> commonInfoLiveData();

    void hideLoading();
    void hideLoadingWithParent();
    LiveData<Object> loadingLiveData();

    void showLoading();
}
