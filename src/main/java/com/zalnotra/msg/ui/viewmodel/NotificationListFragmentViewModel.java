/*
 * Drives one tab's paged notification list. loadNotifications requests page 1 on refresh, or
 * nextPageNo otherwise, and publishes toPageResult's output in pageLiveData. markAsRead sets read
 * flags on the loaded items and reports the changed positions through selectionLiveData. firstLoad
 * lets canLoadMore answer true until the first load starts, and resetFirstLoad turns it back on.
 * Both loaders return their subscription so the caller can cancel it.
 */
package com.zalnotra.msg.ui.viewmodel;

import android.app.Application;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.middleware.core.livedata.ConsumableLiveData;
import com.zalnotra.msg.ui.data.model.Notification;
import com.zalnotra.msg.ui.data.model.NotificationTab;
import com.zalnotra.msg.ui.data.model.req.NotificationReq;
import com.zalnotra.msg.ui.data.model.req.ReadReq;
import com.zalnotra.msg.ui.data.model.resp.ModelList;
import com.microsoft.clarity.ix.b;
import com.microsoft.clarity.re.d;
import com.microsoft.clarity.zj.BaseApiObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知中心内的某一类通知列表(Tab)
 */
public class NotificationListFragmentViewModel extends BaseNotificationPagerViewModel {
    public final MutableLiveData<d> pageLiveData = new MutableLiveData<>();
    public final ConsumableLiveData<b> selectionLiveData = new ConsumableLiveData<>();
    public boolean firstLoad = true; // 只首次

    public NotificationListFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<d> getPageLiveData() {
        return pageLiveData;
    }

    public LiveData<b> getSelectionLiveData() {
        return selectionLiveData;
    }

    public void resetFirstLoad() {
        this.firstLoad = true;
    }

    @Override
    public boolean canLoadMore() {
        // This is true before any load, even when the inherited check says false.
        // loadNotifications clears firstLoad when it starts, not when it succeeds.
        return super.canLoadMore() || firstLoad;
    }

    /**
     * 加载通知列表数据
     *
     * @param refresh 是否刷新列表(从第一页开始), 否则表示加载下一页数据
     */
    @CheckResult
    public Disposable loadNotifications(NotificationTab notificationTab, boolean refresh) {
        firstLoad = false;
        // The page number is fixed when the request is built, but currentPage only moves when a
        // response arrives, so two quick next-page calls both ask for the same page.
        NotificationReq req = new NotificationReq(notificationTab.labelCode,
                refresh ? 1 : nextPageNo());
        return repository.c(req)
                .subscribeWith(new BaseApiObserver<ModelList<Notification>>() {
                    @Override
                    public void onSuccess(ModelList<Notification> data) {
                        hideLoading();
                        selectionLiveData.consumeValue(); // 只是丢弃之前的消息
                        // toPageResult also updates currentPage and the inherited items that
                        // markAsRead later walks.
                        pageLiveData.setValue(toPageResult(data));
                    }

                    @Override
                    public void onError(boolean interruptible, @Nullable String errCode,
                                        @Nullable String errMessage, @Nullable Object errTags) {
                        hideLoading();
                        showToast(errMessage);
                        if (refresh) { // 仅刷新列表操作时，才会产生占位视图，直接更新UI
                            // Non-refresh failures publish nothing, so the items already loaded
                            // stay as they are.
                            pageLiveData.setValue(new d(createErrorItems(true,
                                    interruptible, errMessage)));
                        }
                    }
                })
                .addToComposite(copyButton);
    }

    /**
     * 标记已读
     *
     * @param label 分类标签
     * @param id    通知id
     */
    public Disposable markAsRead(@Nullable final String label, @Nullable final Long id) {
        // label takes precedence: when both are given only the label is sent, and when both are
        // null the request carries neither.
        ReadReq readReq = new ReadReq();
        if (label != null) { // 标记为已读
            readReq.label = label;
        } else if (id != null) {
            readReq.addId(id);
        }
        Disposable disposable = repository.e(readReq)
                .subscribeWith(new BaseApiObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        // Only label-mode calls hide the loading state or show an error toast, so
                        // single-id calls finish silently on failure.
                        if (label != null) hideLoading();
                        ItemArray items = NotificationListFragmentViewModel.this.items;
                        // Nothing changes unless the response is true and items exist. Even then,
                        // only Notification entries are touched, and only those still unread are
                        // recorded.
                        if (data && items != null) {
                            List<Integer> changedIndex = new ArrayList<>();
                            boolean withLabel = label != null;
                            // Label mode marks every loaded notification as read, whatever its own
                            // label. Example: unread entries at positions 1 and 4 give
                            // changedIndex [1, 4].
                            if (withLabel) {
                                for (int i = 0; i < items.size(); i++) {
                                    TypeData item = items.get(i);
                                    if (!(item instanceof Notification)) continue;
                                    Notification notification = (Notification) item;
                                    if (!notification.read) {
                                        notification.read = true;
                                        changedIndex.add(i);
                                    }
                                }
                            } else {
                                // Id mode stops at the first notification with that id and records
                                // its position only if it was unread, so changedIndex holds at
                                // most one entry.
                                for (int i = 0; i < items.size(); i++) {
                                    TypeData item = items.get(i);
                                    if (!(item instanceof Notification)) continue;
                                    Notification notification = (Notification) item;
                                    if (notification.id == id) {
                                        if (!notification.read) {
                                            notification.read = true;
                                            changedIndex.add(i);
                                        }
                                        break;
                                    }
                                }
                            }
                            // Published even when changedIndex is empty, with withLabel passed
                            // alongside it.
                            selectionLiveData.setValue(new b(withLabel, changedIndex));
                        }
                    }

                    @Override
                    public void onError(boolean interruptible, @Nullable String errCode,
                                        @Nullable String errMessage, @Nullable Object errTags) {
                        if (label != null) {
                            hideLoading();
                            showToast(errMessage);
                        }
                    }
                })
                .addToComposite(copyButton);
        return disposable;
    }
}
