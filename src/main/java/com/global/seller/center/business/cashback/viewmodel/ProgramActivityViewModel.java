/*
 * Holds state for the cashback program screen: the two fixed tab models, a keyed set of currently
 * added tabs, and the banner list. loadBanners subscribes to the repository and pushes the result
 * into the banners LiveData or, on failure, into the inherited commonInfoState. addTab and
 * removeTab edit the keyed set, which is created on the first add.
 */
package com.global.seller.center.business.cashback.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.business.cashback.data.model.Banner;
import com.global.seller.center.business.cashback.view.model.TabModel;
import com.global.seller.center.globalui.viewmodel.LoadingRxAndroidViewModel;
import com.sc.lazada.R;
import com.microsoft.clarity.p9.a;
import com.microsoft.clarity.zj.BaseApiObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProgramActivityViewModel extends LoadingRxAndroidViewModel {
    public MutableLiveData<List<Banner>> banners = new MutableLiveData<>();
    /**
     * 依次为：available tab，joined tab
     */
    @NonNull
    public final TabModel[] tabModels;
    /**
     * Null until the first addTab call; keyed by TabModel.key, so there is at most one tab per
     * key.
     */
    public SparseArrayCompat<TabModel> tabs;
    public final a repository;

    public ProgramActivityViewModel(@NonNull Application application) {
        super(application);
        tabModels = new TabModel[]{
                new TabModel(R.string.cashback_tab_available, TabModel.TAB_AVAILABLE),
                new TabModel(R.string.cashback_tab_joined, TabModel.TAB_JOINED)
        };
        repository = a.b();
    }

    public void addTab(TabModel tab) {
        if (tabs == null) {
            tabs = new SparseArrayCompat<>();
        }
        // Adding a tab whose key is already present replaces the earlier entry.
        tabs.put(tab.key, tab);
    }

    public Disposable loadBanners() {
        return repository.a(getApplication())
                .subscribeWith(new BaseApiObserver<List<Banner>>(){
                    @Override
                    public void onSuccess(List<Banner> banners) {
                        // LiveData.setValue must be called on the main thread.
                        ProgramActivityViewModel.this.banners.setValue(banners);
                    }

                    @Override
                    public void onError(boolean silence, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object messageDetail) {
                        ProgramActivityViewModel.this.commonInfoState.setValue(new com.microsoft.clarity.ri.a(silence, errorCode, errorMsg));
                    }
                }).addToComposite(copyButton);
    }

    /**
     * Returns true only when a tab with this key was present and removed; returns false when
     * nothing was ever added.
     */
    public boolean removeTab(int key) {
        if (tabs == null) {
            return false;
        }
        int index = tabs.indexOfKey(key);
        if (index >= 0) {
            tabs.removeAt(index);
        }
        return index >= 0;
    }

    public boolean removeTab(TabModel tabModel) {
        return removeTab(tabModel.key);
    }

    /**
     * Exposes banners to observers as read-only LiveData.
     */
    public LiveData<List<Banner>> getBanners() {
        return banners;
    }

    @NonNull
    public TabModel[] getTabModels() {
        return tabModels;
    }
}
