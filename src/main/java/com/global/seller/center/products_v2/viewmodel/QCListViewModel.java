/*
 * Drives one QC product list, chosen by the listType passed at construction, through QcApiClient:
 * query conditions, reject reasons, paged rows, reject requests and the user's row selection.
 * loadQueryConditions applies the default sort and the first status filter, and buildParams turns
 * them into request parameters. refresh and loadMore call fetchList, which merges each page into
 * products and posts a copy. selectedProducts is mirrored into selectedProductsLiveData after each
 * change, and a successful reject, entering bulk edit and leaving bulk edit all empty it.
 */
package com.global.seller.center.products_v2.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import toast.ToastUtils;

import qc.QcApiClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.oblaren.sellercenter.R;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.products.qc.bean.PageBean;
import com.global.seller.center.products.qc.bean.ProductBean;
import com.global.seller.center.products.qc.bean.QueryBean;
import com.global.seller.center.products.qc.bean.SortItemBean;
import com.global.seller.center.products.qc.bean.StatusFilterItemBean;

import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class QCListViewModel extends ViewModel {
    /**
     * Receives null when the response has no data or the request fails.
     */
    public final MutableLiveData<QueryBean> queryLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ProductBean>> productsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ProductBean>> selectedProductsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<String>> rejectReasonsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> rejectSuccessLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> bulkEditLiveData = new MutableLiveData<>();

    public final MutableLiveData<StatusFilterItemBean> statusFilterLiveData = new MutableLiveData<>();
    /**
     * Rows accumulated across pages; observers only receive copies, so they never hold this list.
     */
    public final List<ProductBean> products = new ArrayList<>();
    public final String listType;

    /**
     * Kept free of duplicates by select's contains check, which relies on ProductBean's equals.
     */
    public final List<ProductBean> selectedProducts = new ArrayList<>();

    public SortItemBean selectedSort;

    /**
     * Null before the first response with page info and after refresh; shouldLoadInitial and
     * hasMore test it.
     */
    public PageBean pageInfo;

    public QCListViewModel(String listType) {
        this.listType = listType;
    }

    public SortItemBean getSortItem() {
        return selectedSort;
    }

    public void loadQueryConditions() {
        QcApiClient.getInstance().requestQueryInfo(listType, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String action, String version, JSONObject response) {
                com.alibaba.fastjson.JSONObject result = JSON.parseObject(response.toString());

                com.alibaba.fastjson.JSONObject data = result.getJSONObject("data");
                if (data != null) {
                    QueryBean queryBean = JSON.parseObject(data.toString(), QueryBean.class);

                    if (queryBean.sortBy != null && queryBean.sortBy.dataSource != null) {
                        for (SortItemBean sortItemBean : queryBean.sortBy.dataSource) {
                            // The first sort item whose label equals defaultKey becomes
                            // selectedSort; if none matches, the previous sort stays.
                            if (sortItemBean.label.equals(queryBean.sortBy.defaultKey)) {
                                setSortItem(sortItemBean);
                                break;
                            }
                        }
                    }

                    // The first status filter in the list becomes the active one, so buildParams
                    // sends its value as status.
                    if (queryBean.statusFilter != null && queryBean.statusFilter.dataSource != null && !queryBean.statusFilter.dataSource.isEmpty()) {
                        setStatusFilter(queryBean.statusFilter.dataSource.get(0));
                    }

                    // Posted after sort and filter are applied, so observers of the query see them
                    // already in effect.
                    queryLiveData.postValue(queryBean);
                } else {
                    queryLiveData.postValue(null);
                }
            }

            @Override
            public void onResponseError(String action, String errorMsg, JSONObject response) {
                queryLiveData.postValue(null);
            }
        });
    }

    public void reject(String rejectReason, String sellerSkuId) {
        QcApiClient.getInstance().requestReject(sellerSkuId, rejectReason, listType, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String action, String version, JSONObject response) {
                com.alibaba.fastjson.JSONObject result = JSON.parseObject(response.toString());
                boolean succeeded = result.getBoolean("succeeded");

                // A false succeeded toasts the server's errorMessage, or a generic string resource
                // when that is empty; only success clears the selection and posts true.
                if (!succeeded) {
                    String msg = result.getString("errorMessage");
                    if (TextUtils.isEmpty(msg)) {
                        msg = AppContextHolder.getContext().getString(R.string.dinamicx_container_mtop_serviceerror);
                    }
                    ToastUtils.showToast(AppContextHolder.getContext(), msg);
                } else {
                    clearSelection();
                    rejectSuccessLiveData.postValue(succeeded);
                }
            }

            @Override
            public void onResponseError(String action, String errorMsg, JSONObject response) {
                ToastUtils.showToast(AppContextHolder.getContext(), errorMsg);
            }
        });
    }

    public boolean shouldLoadInitial() {
        // True only when no page info has been received and no rows are held.
        return pageInfo == null && products.isEmpty();
    }

    public void loadInitial() {
        // Reject reasons and the first page are requested together, and neither waits for the
        // other.
        fetchRejectReasons();
        refresh();
    }

    public void fetchRejectReasons() {
        QcApiClient.getInstance().requestRejectReasons(this.listType, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String action, String version, JSONObject response) {
                com.alibaba.fastjson.JSONObject result = JSON.parseObject(response.toString());
                JSONArray reasons = result.getJSONArray("data");

                // A missing data array posts null, while an empty one posts an empty list.
                if (reasons != null) {
                    List<String> dataSource = JSON.parseArray(reasons.toString(), String.class);

                    rejectReasonsLiveData.postValue(dataSource);
                } else {
                    rejectReasonsLiveData.postValue(null);
                }
            }

            @Override
            public void onResponseError(String action, String errorMsg, JSONObject response) {
                rejectReasonsLiveData.postValue(null);
            }
        });
    }

    public final void fetchList(final boolean loadMore) {
        Map<String, String> params = buildParams();

        if (loadMore) {
            // Needs pageInfo from an earlier response and asks for the next page: current 2 sends
            // "3". First-page requests send no current.
            params.put("current", String.valueOf(pageInfo.current + 1));
        }

        QcApiClient.getInstance().requestList(params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String action, String version, JSONObject response) {
                com.alibaba.fastjson.JSONObject result = JSON.parseObject(response.toString());

                com.alibaba.fastjson.JSONObject data = result.getJSONObject("data");

                List<ProductBean> productBeans = new ArrayList<>();

                if (data != null) {
                    com.alibaba.fastjson.JSONObject pageData = data.getJSONObject("pageData");
                    if (pageData != null) {
                        JSON pageInfoObject = pageData.getJSONObject("pageInfo");
                        JSON listObject = pageData.getJSONArray("list");

                        // Each missing level (data, pageData, pageInfo, list) is skipped; absent
                        // page info keeps the old pageInfo, and an unparseable list is logged and
                        // treated as empty.
                        if (pageInfoObject != null) {
                            pageInfo = JSON.parseObject(pageInfoObject.toString(), PageBean.class);
                        }

                        if (listObject != null) {
                            try {
                                List<ProductBean> productBeanList = JSON.parseArray(listObject.toString(), ProductBean.class);
                                productBeans.addAll(productBeanList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // A first-page response replaces products even when it carried no rows, while
                // load-more appends.
                if (!loadMore) {
                    products.clear();
                }

                products.addAll(productBeans);
                productsLiveData.postValue(new ArrayList<>(products));
            }

            @Override
            public void onResponseError(String action, String errorMsg, JSONObject response) {
                // On failure the held rows are reposted unchanged, so the screen keeps its list.
                productsLiveData.postValue(new ArrayList<>(products));
            }
        });
    }

    public final Map<String, String> buildBaseParams() {
        Map<String, String> params = new HashMap<>();

        params.put("type", listType);
        params.put("sellerId", LoginModule.getInstance().getRealSellerId());
        // Every request carries the list type, the seller id from LoginModule and a fixed page
        // size of 10.
        params.put("pageSize", String.valueOf(10));

        return params;
    }

    public final Map<String, String> buildParams() {
        Map<String, String> params = buildBaseParams();

        if (selectedSort != null) {
            params.put("sort", selectedSort.sort);
            params.put("sortKey", selectedSort.key);
        }

        // Reads the LiveData's current value, which setStatusFilter sets synchronously, so the
        // last chosen filter is always used.
        StatusFilterItemBean statusFilterItemBean = statusFilterLiveData.getValue();
        if (statusFilterItemBean != null) {
            params.put("status", statusFilterItemBean.value);
        }

        return params;
    }


    /**
     * Only publishes the filter; a new fetch must be started separately.
     */
    public void setStatusFilter(StatusFilterItemBean newFilter) {
        statusFilterLiveData.setValue(newFilter);
    }

    public LiveData<List<ProductBean>> getProductList() {
        return productsLiveData;
    }

    public LiveData<QueryBean> getQueryData() {
        return queryLiveData;
    }

    public LiveData<StatusFilterItemBean> getStatusFilter() {
        return statusFilterLiveData;
    }

    public LiveData<List<String>> getRejectReasons() {
        return rejectReasonsLiveData;
    }

    public LiveData<Boolean> getRejectResult() {
        return rejectSuccessLiveData;
    }

    public LiveData<List<ProductBean>> getSelectedProducts() {
        return selectedProductsLiveData;
    }

    public void select(ProductBean productBean) {
        // The contains check keeps duplicates out, so an already selected bean causes no emission.
        if (!selectedProducts.contains(productBean) && selectedProducts.add(productBean)) {
            selectedProductsLiveData.setValue(new ArrayList<>(selectedProducts));
        }
    }

    public void unselect(ProductBean productBean) {
        // Emits only when the bean was actually in the selection.
        if (selectedProducts.remove(productBean)) {
            selectedProductsLiveData.setValue(new ArrayList<>(selectedProducts));
        }
    }

    public boolean isMisCategory() {
        return TextUtils.equals(this.listType, "MIS_CATEGORY");
    }

    public boolean isPriceScam() {
        return TextUtils.equals(this.listType, "PRICE_SCAM");
    }

    public boolean isSelectable() {
        StatusFilterItemBean statusFilterObject = this.getStatusFilter().getValue();

        if (statusFilterObject == null) {
            return false;
        }

        // Only the "Pending" and "ReviewRejected" filters allow selection; with no filter nothing
        // is selectable.
        return TextUtils.equals(statusFilterObject.value, "Pending")
                || TextUtils.equals(statusFilterObject.value, "ReviewRejected");
    }

    public void clearSelection() {
        selectedProducts.clear();
        selectedProductsLiveData.setValue(new ArrayList<ProductBean>());
    }

    public boolean isSelected(ProductBean productBean) {
        return selectedProducts.contains(productBean);
    }

    /**
     * Clears the explicit selection and sets the bulk edit flag to true. exitBulkEdit does the
     * same with false.
     */
    public void enterBulkEdit() {
        selectedProducts.clear();
        bulkEditLiveData.setValue(true);
        // The empty list is also emitted, so observers drop any checked rows.
        selectedProductsLiveData.setValue(new ArrayList<ProductBean>());
    }

    public void exitBulkEdit() {
        selectedProducts.clear();
        bulkEditLiveData.setValue(false);
        selectedProductsLiveData.setValue(new ArrayList<ProductBean>());
    }

    public LiveData<Boolean> getBulkEditMode() {
        return bulkEditLiveData;
    }

    public void loadMore() {
        fetchList(true);
    }

    /**
     * Takes effect at the next buildParams; it does not refetch.
     */
    public void setSortItem(SortItemBean sortItem) {
        this.selectedSort = sortItem;
    }

    public boolean hasMore() {
        // With pageSize 10 and current 3, total 35 gives 30 < 35, so true; total 30 gives false.
        // Null pageInfo always gives false.
        boolean hasMore = pageInfo != null
                && pageInfo.pageSize * pageInfo.current < pageInfo.total;
        return hasMore;
    }

    public void refresh() {
        // Clearing pageInfo makes hasMore false until the new first page arrives.
        pageInfo = null;

        fetchList(false);
    }
}
