/*
 * Holds the query state for a paged product list and turns it into a request body for
 * ProductRepositoryImpl.renderList. That state is a keyword with its search field, the filter
 * items, a sort item and a subTab value. Each response page is merged into the shared products
 * list, and a copy is published through resultLiveData. reload, refresh and loadMore all build the
 * body with buildParams and then call fetchList; reload and refresh first drop pagination so the
 * body asks for page 1, and refresh and loadMore bypass the cache. A process-wide
 * ProductListEventLiveData relays local bus messages of type 34, and each instance observes it
 * from construction until onCleared by raising the loading flag, which callers read through
 * consumeLoading.
 */
package com.global.seller.center.products_v2.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.oblaren.sellercenter.R;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.products.beans.FilterItem;
import com.global.seller.center.products.beans.Notification;
import com.global.seller.center.products.beans.ProductTabItem;
import com.global.seller.center.products.beans.SearchItem;
import com.global.seller.center.products_v2.bean.Pagination;
import com.global.seller.center.products_v2.bean.ProductListResult;
import com.global.seller.center.products_v2.data.ResponseStatus;
import com.sc.lazada.addproduct.bean.Category;

import result.ResultWrapper;
import app.AppContextHolder;
import product.ProductRepositoryImpl;
import event.LocalEventBus;
import score.ScoreColorHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProductListViewModel extends ViewModel {
    /**
     * Every emission carries a fresh copy of products plus !loadMore, so observers can tell a
     * replaced list from an appended page.
     */
    @NonNull
    public final MutableLiveData<ResultWrapper<ProductListResult>> resultLiveData = new MutableLiveData<>();

    /**
     * 使用{@link AtomicBoolean#getAndSet(boolean)} 保证get完后立即修改为false
     */
    @NonNull
    public final AtomicBoolean loading = new AtomicBoolean(false);

    @Nullable
    public String keyword;

    @Nullable
    public SearchItem searchItem;

    @Nullable
    public List<FilterItem> filterItems;

    @Nullable
    public ProductTabItem.SortItem sortItem;

    /**
     * Query-string parameters passed to renderList with every request; in this class only subTab
     * is written here, by updateSubTab.
     */
    @NonNull
    public final Map<String, String> params = new HashMap<>();

    /**
     * Copied first into every body built by buildParams, so any of its keys named table, filter or
     * pagination are overwritten.
     */
    @NonNull
    public final JSONObject baseParams;

    @NonNull
    public final List<JSONObject> products = new ArrayList<>();

    /**
     * Page info from the last parsed response; null makes the next buildParams ask for page 1 with
     * 20 items.
     */
    @Nullable
    public Pagination pagination;

    @Nullable
    public List<Notification> notifications;

    /**
     * Static, so one bus event reaches every live instance of this view model at once.
     */
    @NonNull
    public final static ProductListEventLiveData productListEvents = new ProductListEventLiveData();

    @NonNull
    public final Observer<Void> changeObserver = new Observer<Void>() {
        @Override
        public void onChanged(Void o) {
            loading.set(true);
        }
    };


    public void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
    }

    public void setSearchItem(@Nullable SearchItem searchItem) {
        // Once a search item is set, a null argument leaves it in place; any non-null argument
        // replaces it.
        if (!(this.searchItem != null && searchItem == null)) {
            this.searchItem = searchItem;
        }
    }

    public void setFilterItems(@Nullable List<FilterItem> filterItems) {
        this.filterItems = filterItems;
    }

    public void setSortItem(ProductTabItem.SortItem sortItem) {
        // Same rule as setSearchItem: null cannot replace an existing sort item.
        if (this.sortItem != null && sortItem == null) {
            return;
        }
        this.sortItem = sortItem;
    }

    public boolean updateSubTab(@Nullable String subTab) {
        // Returns true only when the value changes: with no subTab stored, "all" is stored and
        // returns true, and a second "all" returns false.
        if (!TextUtils.equals(subTab, getSubTab())) {
            params.put("subTab", subTab);
            return true;
        }
        return false;
    }

    public ProductListViewModel(@NonNull JSONObject baseParams) {
        this.baseParams = baseParams;
        // observeForever ignores lifecycles, so the observer stays attached until onCleared
        // removes it.
        productListEvents.observeForever(changeObserver);
    }


    public final JSONObject buildTableParams() {
        ProductTabItem.SortItem sort = sortItem;
        // sort.params holds a JSON string that becomes the table object; with no sort an empty
        // object is sent.
        if (sort == null) {
            return new JSONObject();
        }

        return JSON.parseObject(sort.params);
    }

    @Nullable
    public String getSubTab() {
        return params.get("subTab");
    }

    public boolean hasMore() {
        return pagination != null && pagination.hasMore;
    }


    public final JSONObject buildParams() {
        JSONObject params = new JSONObject();
        params.putAll(baseParams);

        params.put("table", buildTableParams());

        JSONObject filter = new JSONObject();
        // The keyword is sent under the search item's key only when both exist; a keyword without
        // a search item is dropped.
        if (!TextUtils.isEmpty(keyword)) {
            if (searchItem != null) {
                filter.put(searchItem.key, keyword);
            }
        }

        // Filters are merged after the keyword, so a filter with the same name replaces the
        // keyword entry.
        JSONObject filterParams = buildFilterJson();
        if (filterParams != null) {
            filter.putAll(filterParams);
        }

        params.put("filter", filter);

        JSONObject pagination = new JSONObject();
        // Without pagination or nextPageArgs, pageSize 20 and current 1 are sent; otherwise the
        // server's next-page arguments are echoed back.
        int pageSize = this.pagination == null || this.pagination.nextPageArgs == null ? 20 : this.pagination.nextPageArgs.page_size;

        pagination.put("pageSize", pageSize);
        int pageIndex = this.pagination == null || this.pagination.nextPageArgs == null ? 1 : this.pagination.nextPageArgs.page_index;
        pagination.put("current", pageIndex);

        params.put("pagination", pagination);

        return params;
    }

    @Nullable
    public List<FilterItem> getFilterItems() {
        return filterItems;
    }

    public final JSONObject buildFilterJson() {
        if (filterItems == null || filterItems.isEmpty()) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        for (FilterItem filterItem : filterItems) {
            // A topCategoryId item holding a Category sends that category's id; every other item,
            // including topCategoryId with another value type, sends the string "1".
            if (TextUtils.equals("topCategoryId", filterItem.name) && filterItem.value instanceof Category) {
                jsonObject.put(filterItem.name, ((Category) filterItem.value).id);
            } else {
                jsonObject.put(filterItem.name, String.valueOf(1));
            }
        }
        return jsonObject;
    }

    @Nullable
    public List<Notification> getNotifications() {
        return notifications;
    }

    public @NonNull
    List<JSONObject> getProductList() {
        return products;
    }

    public @NonNull
    LiveData<ResultWrapper<ProductListResult>> getResultLiveData() {
        return resultLiveData;
    }

    public @NonNull
    LiveData<Void> getEventLiveData() {
        return productListEvents;
    }

    public @Nullable
    SearchItem getSearchItem() {
        return searchItem;
    }

    public @Nullable
    String getKeyword() {
        return keyword;
    }

    public @Nullable
    ProductTabItem.SortItem getSortItem() {
        return sortItem;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        productListEvents.removeObserver(changeObserver);
    }

    public void reload() {
        // Clearing pagination makes the body request the first page, and forceNoCache false lets
        // the repository use its cache.
        pagination = null;
        fetchList(buildParams(), false, false);
    }

    public final void fetchList(final JSONObject bodyParams, final boolean loadMore, final boolean forceNoCache) {
        // The same params map goes out as query parameters on every call; network results and
        // cached results both pass through handleSuccess, tagged source 1 and 0.
        ProductRepositoryImpl.getInstance().renderList(bodyParams, params, forceNoCache, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseSuccess(String s, String s1, org.json.JSONObject jsonObject) {
                handleSuccess(1, jsonObject);
            }

            @Override
            public void onResponseError(String code, String s1, org.json.JSONObject jsonObject) {
                ResponseStatus status = new ResponseStatus(1, false);
                // Failure republishes the rows already held, unchanged, with a failed status, so
                // the visible list keeps its content.
                resultLiveData.postValue(new ResultWrapper<>(new ProductListResult(new ArrayList<JSONObject>(ProductListViewModel.this.products), !loadMore), status));
            }

            @Override
            public void onCache(org.json.JSONObject jsonObject) {
                handleSuccess(0, jsonObject);
            }

            @Override
            public void onCacheHit() {
                // Reports success with source 1 over the current list without parsing anything.
                resultLiveData.postValue(new ResultWrapper<>(new ProductListResult(new ArrayList<JSONObject>(ProductListViewModel.this.products), !loadMore), new ResponseStatus(1, true)));
            }

            private void handleSuccess(@ResponseStatus.ResultSource int source, org.json.JSONObject jsonObject) {
                ResponseStatus status = new ResponseStatus(source, true);
                try {
                    JSONObject object = JSON.parseObject(jsonObject.toString());
                    JSONObject data = object.getJSONObject("data");

                    // Pagination is replaced before the rows are read, so if a later step throws,
                    // the new pagination is kept while products are left as they were.
                    ProductListViewModel.this.pagination = JSON.parseObject(data.getJSONObject("pagination").toString(), Pagination.class);

                    JSONObject table = data.getJSONObject("table");
                    JSONArray dataSource = table.getJSONArray("dataSource");

                    List<JSONObject> list = new ArrayList<>();
                    int size = dataSource.size();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject1 = dataSource.getJSONObject(i);

                            //特殊处理刊登分数
                            JSONObject contentScore = jsonObject1.getJSONObject("contentScore");
                            if (contentScore != null) {
                                // Decorates the row in place with a localized title ending in ": "
                                // and with text and background colors that ScoreColorHelper picks
                                // from the score's type.
                                contentScore.put("title", AppContextHolder.getContext().getString(R.string.global_product_optimize_filter_score) + ": ");
                                String type = contentScore.getString("type");

                                contentScore.put("textColor", ScoreColorHelper.getTextColor(type));
                                contentScore.put("bgColor", ScoreColorHelper.getBgColor(type));
                            }

                            list.add(jsonObject1);
                        }
                    }

                    // Only a non-load-more response replaces notifications and clears products;
                    // notifications that fail to parse become null instead of failing the whole
                    // response.
                    if (!loadMore) {
                        try {
                            ProductListViewModel.this.notifications = JSON.parseArray(data.getString("notifications"), Notification.class);
                        } catch (Exception e) {
                            ProductListViewModel.this.notifications = null;
                        }

                        products.clear();
                    }

                    products.addAll(list);

                    resultLiveData.postValue(new ResultWrapper<>(new ProductListResult(new ArrayList<JSONObject>(products), !loadMore), status));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while reading data, pagination or table is routed to the error
                    // path, which republishes the current list as failed.
                    onResponseError("FAILED", e.getMessage(), null);
                }
            }
        });
    }

    public boolean consumeLoading() {
        return this.loading.getAndSet(false);
    }

    public boolean hasPagination() {
        return pagination != null;
    }

    public void refresh() {
        pagination = null;

        fetchList(buildParams(), false, true);
    }

    public void loadMore() {
        // Keeps pagination so buildParams sends nextPageArgs, and passes loadMore true so the rows
        // are appended.
        fetchList(buildParams(), true, true);
    }


    public static class ProductListEventLiveData extends LiveData<Void> implements ILocalEventCallback {

        @Override
        public void onActive() {
            // Registers on the bus only while the LiveData has an active observer; since each
            // instance observes forever, it stays registered while any instance is alive.
            LocalEventBus.getInstance().register(this);
        }

        @Override
        public void onEvent(LocalMessage msg) {
            // Only type 34 produces an emission; the value is null because this LiveData carries
            // no payload.
            switch (msg.getType()) {
                case 34:
                    this.postValue(null);
                    break;
            }
        }

        @Override
        public void onInactive() {
            LocalEventBus.getInstance().unregister(this);
        }

        @Override
        public String getEventType() {
            return "product_list";
        }
    }
}
