/*
 * Loads one ImprovementWithTab for the keys in tabKeys and exposes it, together with a success or
 * error UiResult, as LiveData. loadImprovement raises the inherited loadingState and subscribes
 * api.b with an observer that publishes the outcome. It registers the subscription in
 * compositeDisposable. getTabs and getImprovement read the last published value and return null
 * before the first success. updateTabCount edits that cached object in place, so counts change
 * without a new LiveData emission.
 */
package com.sc.lazada.addproduct.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.microsoft.clarity.o00.d;
import com.microsoft.clarity.ri.a;
import com.microsoft.clarity.zj.BaseApiObserver;
import com.sc.lazada.addproduct.data.model.Improvement;
import com.sc.lazada.addproduct.data.model.TabModel;
import com.sc.lazada.addproduct.data.model.resp.ImprovementWithTab;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

public class AdvisorActivityViewModel extends BaseAdvisorTabViewModel {
    public final MutableLiveData<ImprovementWithTab> improvementLiveData = new MutableLiveData<>();
    public final MutableLiveData<com.microsoft.clarity.ri.UiResult<?>> resultLiveData = new MutableLiveData<>();
    public final List<String> tabKeys = d.a();

    public AdvisorActivityViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public List<TabModel> getTabs() {
        ImprovementWithTab improvement = this.improvementLiveData.getValue();
        return improvement == null ? null : improvement.tabs;
    }

    public LiveData<com.microsoft.clarity.ri.UiResult<?>> observeResult() {
        return this.resultLiveData;
    }

    public Disposable loadImprovement() {
        // On success, loading is cleared only when the response has no tabs; with tabs present,
        // this observer leaves it true.
        loadingState.setValue(true);
        BaseApiObserver<ImprovementWithTab> consumer = new BaseApiObserver<ImprovementWithTab>() {
            @Override
            public void onSuccess(ImprovementWithTab improvement) {
                // The outcome is published before the improvement value and carries a null
                // payload, so resultLiveData observers get only success or failure.
                resultLiveData.setValue(com.microsoft.clarity.ri.UiResult.success(null));
                if (improvement.tabs.isEmpty()) {
                    loadingState.setValue(false);
                }
                improvementLiveData.setValue(improvement);
            }

            @Override
            public void onError(boolean errorFromNet, @Nullable String errorCode, @Nullable String errorMessage, @Nullable Object extra) {
                loadingState.setValue(false);
                resultLiveData.setValue(com.microsoft.clarity.ri.UiResult.error(errorFromNet, errorCode, errorMessage));
                // A failure is reported twice: as a UiResult on resultLiveData and as a new a on
                // the inherited commonInfoState.
                commonInfoState.setValue(new a(errorFromNet, errorCode, errorMessage));
            }
        };
        return api.b(tabKeys).subscribeWith(consumer).addToComposite(compositeDisposable);
    }

    public LiveData<ImprovementWithTab> observeImprovement() {
        return this.improvementLiveData;
    }

    public Improvement getImprovement() {
        ImprovementWithTab improvement = improvementLiveData.getValue();
        return improvement == null ? null : improvement.improvement;
    }

    /**
     * Applies countDiff to the improvement's count for key and to the first tab with a matching
     * key, then returns that tab's index. For example, with tab keys [x, y] where y.number is 5,
     * updateTabCount("y", -1) makes it 4 and returns 1. It returns -1 if nothing is loaded, or if
     * no tab matches, in which case addCount has still run.
     */
    public int updateTabCount(String key, int countDiff) {
        ImprovementWithTab improvement = improvementLiveData.getValue();
        if (improvement == null) return -1;
        List<TabModel> tabs = improvement.tabs;
        improvement.improvement.addCount(key, countDiff);
        for (int i = 0; i < tabs.size(); i++) {
            TabModel tab = tabs.get(i);
            if (!Objects.equals(tab.key, key)) continue;
            tab.number += countDiff;
            return i;
        }
        return -1;
    }
}
