/*
 * Holds the state of a product picker: the category list, the category on screen, the picked
 * items, the adapters that show them, and the live id and search term used for paging. init must
 * run first, because it reads the already-picked items, the max count, the live id and the
 * from-live flag from the activity intent. loadCategories fills categories. initLoad either serves
 * a category's cached items or pages more in through loadMore, which appends only unseen items and
 * reports whether a full page of 20 arrived. addSelected, removeSelected and setItems each report
 * the new count and the max to onUpdateCurrentCount, and doneSelection hands back a copy of the
 * picked set.
 */
package com.zalnotra.live.anchor.presenter.product;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.live.anchor.model.ProductCategoryItem;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.network.LiveNetService;
import com.zalnotra.live.anchor.network.Request;
import com.zalnotra.live.anchor.view.product.IProductLoaderView;
import com.zalnotra.live.common.network.LazAbsRemoteListener;
import com.zalnotra.live.common.network.LazMtopRequest;
import com.zalnotra.live.slimadapter.SlimAdapter;
import com.microsoft.clarity.ev.b;
import com.microsoft.clarity.qu.a;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class ProductLoaderPresenterImpl extends a<IProductLoaderView> implements
    IProductLoaderPresenter {
    public List<ProductCategoryItem> categories = new ArrayList<>();
    public ProductCategoryItem categoryItem;
    /**
     * Insertion-ordered, so doneSelection returns items in the order they were picked; uniqueness
     * follows ProductItem's equals.
     */
    public LinkedHashSet<ProductItem> selectedItems = new LinkedHashSet<>();

    public ArrayList<SlimAdapter> adapters = new ArrayList<>();
    public String liveUuid;
    /**
     * Stays 0 until init runs, and init sets it to -1 when the intent lacks KEY_MAX_COUNT; in both
     * cases addSelected refuses every item, since the set size is never below it.
     */
    public int maxCount;
    /**
     * Last search term. It is sent with every page query, and search compares against it to skip
     * repeats.
     */
    public String keyword;
    public boolean fromLive = true;

    public ProductLoaderPresenterImpl(@NonNull IProductLoaderView iView) {
        super(iView);
    }

    @Override
    public boolean addSelected(ProductItem productItem) {
        // Items whose selected flag is set are refused here and ignored by removeSelected, so
        // these methods can neither add nor drop them.
        if (productItem.selected) {
            return false;
        }
        // Example: with maxCount 5 and 5 picked, the sixth is refused. An item equal to one
        // already held leaves the set unchanged, yet this still returns true and reports the
        // count.
        if (selectedItems.size() < maxCount) {
            selectedItems.add(productItem);
            a().onUpdateCurrentCount(selectedItems.size(), maxCount);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void addAdapter(SlimAdapter slimAdapter) {
        adapters.add(slimAdapter);
    }

    @Override
    public void doneSelection() {
        // Passes a copy, so later changes by the receiver do not touch selectedItems.
        a().onResult(new ArrayList<>(selectedItems));
    }

    @Override
    public List<SlimAdapter> getAdapters() {
        return adapters;
    }

    @Override
    public ProductCategoryItem getCategoryItem() {
        return categoryItem;
    }

    @Override
    public void setCategoryItem(ProductCategoryItem categoryItem) {
        this.categoryItem = categoryItem;
    }

    @Override
    public String getLiveUuid() {
        return liveUuid;
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public LinkedHashSet<ProductItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void init(Activity activity) {
        // The parcelable list is tried first; the JSON string is read only when that list is
        // missing or empty.
        List<ProductItem> temps = activity.getIntent().getParcelableArrayListExtra("KEY_PRODUCT_SELECTED_SET");
        fromLive = activity.getIntent().getBooleanExtra("KEY_FROM_LIVE_MODULE", true);
        if (temps == null || temps.isEmpty()) {
            String extraJsonString = activity.getIntent().getStringExtra("KEY_PRODUCT_SELECTED_SET_STR");
            if (!TextUtils.isEmpty(extraJsonString)) {
                temps = JSON.parseArray(extraJsonString, ProductItem.class);
            }
        }
        // Read into a local so the count report below uses the intent's value before the field is
        // assigned at the end.
        int maxCount = activity.getIntent().getIntExtra("KEY_MAX_COUNT", -1);
        if (temps != null) {
            selectedItems.addAll(temps);
            // Reports temps.size(), which can exceed the set size when temps holds items that are
            // equal to each other.
            a().onUpdateCurrentCount(temps.size(), maxCount);
        }
        this.liveUuid = activity.getIntent().getStringExtra("KEY_LIVEUUID");
        this.maxCount = maxCount;
    }

    @Override
    public void initLoad(ProductCategoryItem categoryItem, OnLoadedProducts onLoadedProducts) {
        if (categoryItem == null) {
            return;
        }

        // Serves the cache or the next page unless the name is a suffix of "search" (for example
        // "search" or "") and the id is -1. In that case the callback gets doNothing and results
        // wait for search.
        if (!"search".endsWith(categoryItem.name) ||
            categoryItem.id != -1L) {
            if (categoryItem.items.size() > 0) {
                List<ProductItem> items = categoryItem.items;
                // A cached list of 20 or more is taken to mean further pages may exist.
                onLoadedProducts.onLoaded(items, items.size() >= 20);
            } else {
                loadMore(categoryItem, onLoadedProducts);
            }
        } else {
            onLoadedProducts.doNothing();
        }
    }

    @Override
    public boolean isFromLive() {
        return fromLive;
    }

    @Override
    public boolean isSelectable(ProductItem productItem) {
        return !productItem.selected;
    }

    @Override
    public void loadCategories(String liveUuid) {
        LazMtopRequest mtopRequest = new LazMtopRequest("mtop.lazada.live.shopcategory", "1.0");
        mtopRequest.sessionSensitive = true;
        JSONObject object = new JSONObject();
        object.put("liveUuid", liveUuid);
        mtopRequest.requestParams = object;

        new b(mtopRequest, new LazAbsRemoteListener() {
            @Override
            public void onResultSuccess(JSONObject data) {
                // Expects the response's "data" key to hold an array. The parsed list replaces
                // categories wholesale rather than merging into it.
                List<ProductCategoryItem> items = JSON.parseArray(data.getJSONArray("data").toJSONString(),
                    ProductCategoryItem.class);
                categories.clear();
                categories.addAll(items);
                ProductLoaderPresenterImpl.this.a().onCategoriesLoaded(categories);
            }

            @Override
            public void onResultError(MtopResponse mtopResponse, String errorMsg) {
                ProductLoaderPresenterImpl.this.a().onLoadCategoriesFaild();
            }
        }).c();
    }

    @Override
    public void loadMore(ProductCategoryItem categoryItem, OnLoadedProducts onLoadedProducts) {
        // The page number comes from the items already held, with a page size of 20: 0 items gives
        // page 1, 40 gives page 3, and 25 gives page 2 again, whose repeats the contains filter
        // below drops.
        LiveNetService.queryProducts(categoryItem.id, categoryItem.items.size() / 20 + 1,
            20, liveUuid, keyword, new Request.NetworkListener() {
                @Override
                public void onSuccess(JSONObject data) {
                    List<ProductItem> list = JSON.parseArray(data.getJSONArray("data").toJSONString(),
                        ProductItem.class);
                    List<ProductItem> temp = new ArrayList<>();

                    for (ProductItem item : list) {
                        if (!categoryItem.items.contains(item)) {
                            temp.add(item);
                        }
                    }
                    categoryItem.items.addAll(temp);
                    // Only the new items reach the callback. Fewer than 20 new items, including
                    // when repeats were filtered out, reports that no more pages follow.
                    onLoadedProducts.onLoaded(temp, temp.size() >= 20);
                }

                @Override
                public void onFailure() {
                    onLoadedProducts.onError();
                }
            });
    }

    @Override
    public void removeSelected(ProductItem productItem) {
        if (productItem.selected) {
            return;
        }
        selectedItems.remove(productItem);
        a().onUpdateCurrentCount(selectedItems.size(), maxCount);
    }

    @Override
    public void search(String keyword, OnLoadedProducts onLoadedProducts) {
        // Repeating the last non-null term skips the query and tells the callback, if there is
        // one, to do nothing.
        if (this.keyword != null && this.keyword.equals(keyword)) {
            if (onLoadedProducts != null) {
                onLoadedProducts.doNothing();
            }
            return;
        }
        com.microsoft.clarity.gv.b.e("lazlive_anchor_product_search", com.microsoft.clarity.gv.b.G, null);
        this.keyword = keyword;
        // Clearing the cached items makes loadMore below ask for page 1. This happens only when a
        // first adapter exists; otherwise paging continues from the current item count.
        if (adapters.size() > 0) {
            SlimAdapter adapter = adapters.get(0);
            if (adapter != null) {
                if (categoryItem != null) {
                    categoryItem.items.clear();
                }
                adapter.updateData(null);
            }
        }
        if (categoryItem != null) {
            loadMore(categoryItem, onLoadedProducts);
        }
    }

    @Override
    public void setItems(List<ProductItem> items) {
        // Replaces the whole selection, then redraws every registered adapter so rows reflect the
        // new set.
        selectedItems.clear();
        selectedItems.addAll(items);
        a().onUpdateCurrentCount(items.size(), maxCount);
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).notifyDataSetChanged();
        }
    }
}
