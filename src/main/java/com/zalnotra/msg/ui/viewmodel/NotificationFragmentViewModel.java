/*
 * Loads the notification tabs for the main screen and records when each load starts, so
 * isCacheExpired can tell callers whether to reload. loadTabs cancels its own previous request,
 * replaces the list in tabsLiveData and clears the page state. Once a list exists,
 * loadTabsFiltered instead re-registers selected existing tabs in the inherited tab map, copies
 * fresh unread counts into the existing tab objects and fires a refresh event. lastLoadTime is
 * stamped when a request starts, so a failed load also resets the timer.
 */
package com.zalnotra.msg.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.middleware.core.livedata.ConsumableLiveData;
import com.zalnotra.msg.ui.data.model.NotificationTab;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.cm.StateItem;
import com.microsoft.clarity.zj.BaseApiObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 通知中心主界面
 */
public class NotificationFragmentViewModel extends BaseNotificationViewModel {

    // 缓存有效期: EnvironmentHelper.isDebuggable() 为真时 1 分钟, 否则 5 分钟
    public static final long CACHE_TTL_MILLIS = EnvironmentHelper.isDebuggable() ?  60_000L : 300_000L;
    // 上次加载数据的时间戳
    public long lastLoadTime;
    public final MutableLiveData<StateItem> pageStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<NotificationTab>> tabsLiveData = new MutableLiveData<>();
    public final MutableLiveData<com.microsoft.clarity.ri.b<Boolean>> refreshEventLiveData = new ConsumableLiveData<>();
    public Disposable loadDisposable;

    public NotificationFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<StateItem> getPageState() {
        return pageStateLiveData;
    }

    public LiveData<List<NotificationTab>> getTabs() {
        return tabsLiveData;
    }

    public LiveData<com.microsoft.clarity.ri.b<Boolean>> getRefreshEvents() {
        return refreshEventLiveData;
    }

    public boolean isCacheExpired() {
        // A fresh instance has lastLoadTime 0, so it starts out expired. Example with the 300000
        // ms TTL: a load stamped at t is still valid at t+300000 and is expired at t+300001.
        return System.currentTimeMillis() - lastLoadTime > CACHE_TTL_MILLIS;
    }

    public void invalidateCache() {
        lastLoadTime = 0L; // 将上次时间设为0，强制下次isCacheExpired()返回true
    }

    // 重新登记除指定位置外的所有 tab
    public void addTabsExcept(int excludedIndex) {
        // The published list is read before the map is cleared, so the map is rebuilt from it. An
        // out-of-range excludedIndex such as -1 keeps every tab.
        List<NotificationTab> tabs = tabsLiveData.getValue();
        clearTabs();
        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                if (i != excludedIndex) {
                    addTab(tabs.get(i));
                }
            }
        }
    }

    public void loadTabs() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        lastLoadTime = System.currentTimeMillis();
        loadDisposable = repository.d()
                .subscribeWith(new TabsLoadCallback())
                .addToComposite(copyButton);
    }

    public Disposable loadTabsFiltered(final String toRemoveLabel, int operation) {
        lastLoadTime = System.currentTimeMillis();
        // This subscription is not stored in loadDisposable, so the caller owns cancelling it.
        Disposable disposable = repository.d()
                .subscribeWith(new BaseApiObserver<List<NotificationTab>>() {
                    @Override
                    public void onSuccess(List<NotificationTab> data) {
                        // A successful filtered load cancels any pending loadTabs request, so that
                        // request's result cannot replace the list afterwards.
                        if (loadDisposable != null && !loadDisposable.isDisposed()) {
                            loadDisposable.dispose();
                        }
                        // 已有 tab 列表时只同步未读数, 否则直接发布新列表
                        List<NotificationTab> originTabs = tabsLiveData.getValue();
                        if (originTabs != null) {
                            // The first pass keeps in newTabs only the fresh tabs picked by the
                            // high bits: 0x10 picks the tab labelled toRemoveLabel, 0x40 picks
                            // tabs where isAll() is true, and 0x20 picks all others. Unread counts
                            // are later copied only from tabs kept here.
                            Map<String, NotificationTab> newTabs = new HashMap<>(data.size());
                            int unread = 0;
                            for (NotificationTab tab : data){
                                if ((operation & 0x10) != 0 && Objects.equals(tab.labelCode, toRemoveLabel)
                                        || (operation & 0x40) != 0 && tab.isAll()
                                        || (operation & 0x20) != 0 && !Objects.equals(tab.labelCode, toRemoveLabel) && !tab.isAll()
                                ) newTabs.put(tab.labelCode, tab);
                                // unread ends as the last isAll() tab's count, or 0 if there is
                                // none, and is passed to f().n before the merge.
                                if (tab.isAll()) unread = tab.unreadNumber;
                            }
                            com.microsoft.clarity.bd.b.f().n(unread);

                            // The second pass applies the same three tests, through bits 0x1, 0x8
                            // and 0x4, to the existing tabs to choose which join the tab map.
                            // Example: operation 0x11 with label X adds the old X tab and copies
                            // X's fresh count into it, while other tabs keep their counts.
                            for (NotificationTab originTab : originTabs) {
                                NotificationTab newTab = newTabs.get(originTab.labelCode);
                                // 保留要保留的, 修复未读
                                if ((operation & 0x1) != 0 && Objects.equals(originTab.labelCode, toRemoveLabel)
                                        || (operation & 0x8) != 0 && originTab.isAll()
                                        || (operation & 0x4) != 0 && !Objects.equals(originTab.labelCode, toRemoveLabel) && !originTab.isAll()) addTab(originTab);
                                if (newTab != null) {
                                    // A tab also joins the map when its count crosses zero, such
                                    // as 0 to 3 or 5 to 0, but not 2 to 5. Counts are changed in
                                    // place, so tabsLiveData gets no new value and observers learn
                                    // of the change only through the refresh event.
                                    if (newTab.unreadNumber == 0 && originTab.unreadNumber > 0 || newTab.unreadNumber > 0 && originTab.unreadNumber == 0) addTab(originTab);
                                    originTab.unreadNumber = newTab.unreadNumber;
                                }
                            }
                            refreshEventLiveData.setValue(new com.microsoft.clarity.ri.b<>(true));
                        } else tabsLiveData.setValue(data);
                    }
                    @Override
                    public void onError(boolean interruptible, @Nullable String errCode, @Nullable String errMessage, @Nullable Object errTags) {
                        showToast(errMessage);
                    }
                })
                .addToComposite(copyButton);

        return disposable;
    }

    class TabsLoadCallback extends com.microsoft.clarity.zj.BaseApiObserver<List<NotificationTab>> {

        @Override
        public void onSuccess(List<NotificationTab> data) {
            hideLoading();
            pageStateLiveData.setValue(null);
            tabsLiveData.setValue(data);
        }

        @Override
        public void onError(boolean interruptible, @Nullable String errCode,
                            @Nullable String errMessage, @Nullable Object errTags) {
            hideLoading();
            showToast(errMessage);
            // The error state appears only when no tab list has ever been published. Otherwise the
            // toast alone reports the failure.
            if (tabsLiveData.getValue() == null) {
                pageStateLiveData
                        .setValue(new StateItem(true, interruptible).setMessage(errMessage));
            }
        }
    }
}
