/*
 * Adds page counting to BasePagerAndroidViewModel. currentPage follows each response, nextPageNo
 * derives the next request from it, and toPageResult pushes a response's items into the inherited
 * item list and wraps them, with the page state, in a d. The footer item is built once and then
 * reused.
 */
package com.zalnotra.msg.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.middleware.ui.viewmodel.BasePagerAndroidViewModel;
import com.zalnotra.msg.ui.data.model.Notification;
import com.zalnotra.msg.ui.data.model.resp.ModelList;
import com.microsoft.clarity.fx.a;
import com.sc.lazada.R;
import com.microsoft.clarity.re.d;

public class BaseNotificationPagerViewModel extends BasePagerAndroidViewModel {
    public final a repository = a.a();
    public com.microsoft.clarity.cm.a noMoreDataItem;
    public int currentPage;

    public BaseNotificationPagerViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean canLoadMore() {
        return hasNoItems();
    }

    @Nullable
    @Override
    public TypeData getFooterData() {
        // Built only on first use. Later calls return the same instance, so its text is read from
        // resources only once.
        if (noMoreDataItem == null) {
            noMoreDataItem = new com.microsoft.clarity.cm.a();
            noMoreDataItem.a_5 = false;
            noMoreDataItem.a = getApplication().getString(R.string.message_ui_notification_no_more_data);
        }
        return noMoreDataItem;
    }

    /**
     * 计算当前需要加载的下一页页码
     */
    public int nextPageNo() {
        return currentPage + 1;
    }

    public d toPageResult(ModelList<Notification> modelList) {
        if (modelList == null) {
            // A null response still advances the counter by one. It passes no items to
            // updateItems, with both flags false, and ends the d with false. Example: currentPage
            // 2 becomes 3.
            ++currentPage;
            ItemArray items = super.updateItems(null, false, false);
            return new d(items, currentPage, isPlaceholderOnly(), false);
        } else {
            // With a response, the page number is taken from the response's pageNo instead of
            // being incremented, so nextPageNo then gives pageNo + 1.
            currentPage = modelList.pageNo;
            boolean hasMore = modelList.hasMore();
            ItemArray items = super.updateItems(modelList.modelList, modelList.isRefresh(), hasMore);
            return new d(items, currentPage, isPlaceholderOnly(), hasMore);
        }
    }
}
