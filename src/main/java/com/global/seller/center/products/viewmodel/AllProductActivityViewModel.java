/*
 * Loads the product tab list from the server, folds the returned counts into the default tab tree
 * and publishes the result as LiveData. hasTabs remembers that a non-empty list has arrived, so
 * later unforced loads only clear the loading state. refresh forces a reload without a progress
 * indicator.
 */
package com.global.seller.center.products.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.products.data.beans.TabItem;
import com.global.seller.center.products.data.beans.req.TabReq;
import com.microsoft.clarity.data.DataResult;
import com.microsoft.clarity.network.ApiObserver;
import com.microsoft.clarity.tracking.ProductTracker;

import java.util.List;

public class AllProductActivityViewModel extends BaseTabProductViewModel {
    public boolean hasTabs = false;
    public final MutableLiveData<DataResult<List<TabItem>>> tabListLiveData = new MutableLiveData<>();

    public AllProductActivityViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void refresh() {
        // A forced but silent load: if the refresh fails, nothing is published and the current
        // tabs stay on screen.
        loadTabs(true, false);
    }

    @Override
    public List<TabItem> getTabItems() {
        return tabs;
    }

    public void loadTabs(boolean force, final boolean showProgress) {
        // Tabs are already loaded and no force was asked, so the request is skipped, but the
        // loading state is still cleared.
        if (hasTabs && !force) {
            loadingState.setValue(Boolean.FALSE);
            return;
        }
        loadingState.setValue(showProgress);
        TabReq tabReq = new TabReq();
        productApi.queryTabs(tabReq).subscribeWith(new ApiObserver<List<TabItem>>() {
            @Override
            public void onSuccess(List<TabItem> tabs) {
                ProductTracker.trackTabCount(true, "", "");
                // Once hasTabs is true, this code never sets it back to false.
                if (!hasTabs) {
                    hasTabs = tabs.size() > 0;
                }
                // The published list is the local default tabs with updated counts, not the server
                // list; the map holds only the counts that changed.
                tabListLiveData.setValue(DataResult.success(getTabItems(), computeTabCountChanges(tabs)));
            }

            @Override
            public void onError(boolean isNetwork, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object data) {
                ProductTracker.trackTabCount(false, errorCode, errorMsg);
                // Errors reach the observer only for loads that showed progress.
                if (showProgress) {
                    tabListLiveData.setValue(DataResult.error(isNetwork, errorCode, errorMsg, null));
                }
            }
        }).addToComposite(copyButton);
    }

    public LiveData<DataResult<List<TabItem>>> getTabList() {
        return tabListLiveData;
    }
}
