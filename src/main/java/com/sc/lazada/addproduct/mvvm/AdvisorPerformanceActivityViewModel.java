/*
 * Drives a product-performance screen with a summary, a paged product list and one product's
 * detail, each fetched through the inherited api object and published as LiveData.
 * loadPerformancePage requests a page and turns the result into list items with the inherited
 * replaceItems or showErrorItem. It also moves currentPage forward so that a later non-first-page
 * call asks for the next page. loadPerformanceDetail loads a single product into a consumable
 * LiveData. Both calls set loadingState around the request, send failures to messageEvent and add
 * their subscriptions to the inherited copyButton composite.
 */
package com.sc.lazada.addproduct.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.middleware.core.livedata.ConsumableLiveData;
import com.global.seller.center.middleware.net.exception.MtopApiException;
import com.global.seller.center.middleware.net.model.Result;
import com.microsoft.clarity.ri.a;
import com.microsoft.clarity.ri.UiResult;
import com.microsoft.clarity.zj.BaseApiObserver;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.adapter.model.Tip;
import com.sc.lazada.addproduct.data.model.ProductPerformance;
import com.sc.lazada.addproduct.data.model.req.PerformanceDetailReq;
import com.sc.lazada.addproduct.data.model.req.PerformanceReq;
import com.sc.lazada.addproduct.data.model.resp.ListModel;
import com.sc.lazada.addproduct.data.model.resp.ModelData;
import com.sc.lazada.addproduct.data.model.resp.PerformanceResp;
import com.sc.lazada.addproduct.data.model.resp.ProductPerformanceDetail;
import com.sc.lazada.addproduct.data.model.resp.ResponseData;

import io.reactivex.disposables.Disposable;

/**
 * 智能选品-商品表现
 *
 */
public class AdvisorPerformanceActivityViewModel extends BaseTipPagerAndroidViewModel {
    /**
     * Set false on every successful response; set true only when a first-page request that is not
     * a cache request fails.
     */
    @NonNull
    public final MutableLiveData<Boolean> loadMoreVisible = new MutableLiveData<>();
    /**
     * Page sent by the next non-first-page request. It starts at 1 and after each successful page
     * becomes the server's currentPage plus one, so a response for page 3 makes it 4.
     */
    public int currentPage = 1;

    /**
     * Filled only when the response arrives as a Pair that carries the summary; a bare Result
     * leaves the previous summary in place.
     */
    @NonNull
    public final MutableLiveData<PerformanceResp> performanceSummary = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<UiResult<ListModel<ProductPerformance>>> productList = new MutableLiveData<>();
    /**
     * 商品详情
     */
    @NonNull
    public final MutableLiveData<ProductPerformanceDetail> productDetail = new ConsumableLiveData<>();

    public AdvisorPerformanceActivityViewModel(@NonNull Application application) {
        super(application);
        // Because tip is non-null from here on, the tip-aware list methods of
        // BaseTipPagerAndroidViewModel apply, and every rebuilt list starts with this tip.
        Tip tip = new Tip();
        tip.setNameResId(AddProductResources.StringRes2.add_product_advisor_products_performance);
        tip.setDescriptionResId(AddProductResources.StringRes2.add_product_advisor_desc_products_performance);
        setTip(tip);
    }

    /**
     * 商品-商品详情
     */
    public void loadPerformanceDetail(long productId) {
        // Loading stays true until either callback clears it. A success publishes the detail and a
        // failure only posts a message, so productDetail keeps its last value.
        loadingState.setValue(true);
        PerformanceDetailReq req = new PerformanceDetailReq(productId);
        api.f(req)
                .subscribeWith(new BaseApiObserver<ProductPerformanceDetail>() {
                    @Override
                    public void onSuccess(ProductPerformanceDetail detail) {
                        loadingState.setValue(false);
                        productDetail.setValue(detail);
                    }

                    @Override
                    public void onError(boolean isSystemError, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object errorData) {
                        loadingState.setValue(false);
                        messageEvent.setValue(new a(isSystemError, errorCode, errorMsg));
                    }
                }).addToComposite(copyButton);
    }

    public Disposable loadPerformancePage(boolean isFirstPage, boolean isCacheRequest) {
        loadingState.setValue(true);
        PerformanceReq req = new PerformanceReq(2);
        // A first-page request always sends page 1 whatever currentPage holds, so a refresh
        // restarts from the top without resetting the field.
        req.pageNo = isFirstPage ? 1 : currentPage;
        // The result arrives as a plain Object because it may be a Pair or a Result, and both
        // cases are unpacked below.
        return api.d(req, isCacheRequest)
                .subscribeWith(new BaseApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object obj) {
                        loadingState.setValue(false);
                        loadMoreVisible.setValue(false);
                        final Result result;
                        // The response either carries the summary together with the page or the page alone
                        if (obj instanceof Pair) {
                            Pair<PerformanceResp, Result> pair = (Pair<PerformanceResp, Result>) obj;
                            PerformanceResp resp = pair.first;
                            performanceSummary.setValue(resp);
                            result = pair.second;
                        } else {
                            result = (Result) obj;
                        }
                        // A page counts as loaded only when the Result carries no error and its
                        // response reports success; anything else takes the error branch.
                        if (!result.isError() && result.response().isSuccessful()) {
                            ListModel<ProductPerformance> model = (ListModel<ProductPerformance>)
                                    ((ModelData) ((ResponseData) result.response().body()).model).data;
                            // currentPage is taken from the server's reply rather than incremented
                            // locally, so a reply that repeats a page does not skip ahead.
                            currentPage = model.currentPage + 1;
                            // With isFirstPage the rows replace the list; otherwise they are
                            // appended to a copy of it.
                            productList.setValue(UiResult.success(model, replaceItems(model.dataSource, isFirstPage)));
                        } else {
                            boolean isSystemError;
                            String errorCode;
                            String errorMsg;
                            // The error details are taken from the first source present: an
                            // MtopApiException, then any other Throwable (reported as a system
                            // error with code "UNKNOWN"), then the failed response itself.
                            if (result.error() instanceof MtopApiException) {
                                MtopApiException error = (MtopApiException) result.error();
                                isSystemError = error.isSystem();
                                errorCode = error.code();
                                errorMsg = error.message();
                            } else if (result.error() != null) {
                                isSystemError = true;
                                errorCode = "UNKNOWN";
                                errorMsg = result.error().getMessage();
                            } else {
                                isSystemError = result.response().isSystem();
                                errorCode = result.response().code();
                                errorMsg = result.response().message();
                            }
                            // isFirstPage is passed as showError, so the error placeholder is
                            // drawn only for the first page; for later pages the list is returned
                            // unchanged and only the message is shown.
                            productList.setValue(UiResult.error(isSystemError, errorCode, errorMsg, null,
                                    showErrorItem(isFirstPage, isSystemError, errorMsg)));
                            messageEvent.setValue(new a(isSystemError, errorCode, errorMsg));
                        }
                    }

                    @Override
                    public void onError(boolean isSystemError, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object errorData) {
                        loadingState.setValue(false);
                        messageEvent.setValue(new a(isSystemError, errorCode, errorMsg));
                        // A failed live first-page request only shows the load-more control and
                        // leaves productList untouched. Cache requests and later pages instead
                        // publish an error result for the list.
                        if (isFirstPage && !isCacheRequest) {
                            loadMoreVisible.setValue(true);
                        } else {
                            loadMoreVisible.setValue(false);
                            productList.setValue(UiResult.error(isSystemError, errorCode, errorMsg, null,
                                    showErrorItem(isFirstPage, isSystemError, errorMsg)));
                        }
                    }
                }).addToComposite(copyButton);
    }

    @NonNull
    public MutableLiveData<ProductPerformanceDetail> getProductDetail() {
        return productDetail;
    }

    @NonNull
    public LiveData<UiResult<ListModel<ProductPerformance>>> getProductList() {
        return productList;
    }

    public LiveData<Boolean> getLoadMoreVisible() {
        return loadMoreVisible;
    }

    public LiveData<PerformanceResp> getPerformanceSummary() {
        return performanceSummary;
    }
}
