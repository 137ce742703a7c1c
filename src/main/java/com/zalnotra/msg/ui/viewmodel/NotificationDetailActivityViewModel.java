/*
 * Loads one notification by id and publishes it through detailLiveData, showing the loading state
 * while the request runs. On success the value is set. On failure only a toast with the error
 * message appears, and the LiveData keeps its previous value.
 */
package com.zalnotra.msg.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalnotra.msg.ui.data.model.Notification;
import com.microsoft.clarity.zj.BaseApiObserver;

public class NotificationDetailActivityViewModel extends BaseNotificationViewModel {
    public final MutableLiveData<Notification> detailLiveData;

    public NotificationDetailActivityViewModel(@NonNull Application application) {
        super(application);
        detailLiveData = new MutableLiveData<>();
    }

    public LiveData<Notification> getDetail() {
        return detailLiveData;
    }

    /**
     * @param id notification.id
     */
    public void loadDetail(long id) {
        showLoading();
        // The subscription is added to copyButton and not kept here, so loadDetail cannot cancel
        // an earlier request itself.
        repository.b(id)
                .subscribeWith(new NotificationDetailCallback())
                .addToComposite(copyButton);
    }

    class NotificationDetailCallback extends BaseApiObserver<Notification> {

        @Override
        public void onSuccess(Notification data) {
            hideLoading();
            detailLiveData.setValue(data);
        }

        @Override
        public void onError(boolean interruptible, @Nullable String errCode, @Nullable String errMessage, @Nullable Object errTags) {
            hideLoading();
            showToast(errMessage);
        }
    }
}
