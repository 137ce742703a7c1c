/*
 * Backs one product list page: it fetches paged products for a status, filtered by keyword in
 * search mode, and runs per-product actions, publishing each outcome through LiveData. The flags
 * pendingReload and listChanged tell the page whether it must reload, and fetchProducts clears
 * both at its start. Action results in renderResults and productDetail are set and then set to
 * null straight away. Each result therefore reaches current observers once, and a later observer
 * receives null rather than a replay. Requests are added to the inherited composite, and the
 * loading state is driven around each call.
 */
package com.global.seller.center.products.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.products.ProductResources.StringRes;
import com.global.seller.center.products.data.beans.EditStockSku;
import com.global.seller.center.products.data.beans.OptTag;
import com.global.seller.center.products.data.beans.OptValue;
import com.global.seller.center.products.data.beans.Product;
import com.global.seller.center.products.data.beans.SearchParams;
import com.global.seller.center.products.data.beans.req.AuctionBody;
import com.global.seller.center.products.data.beans.req.CopyToReq;
import com.global.seller.center.products.data.beans.req.OptRenderReq;
import com.global.seller.center.products.data.beans.req.OptReq;
import com.global.seller.center.products.data.beans.req.ProductReq;
import com.global.seller.center.products.data.beans.resp.OptRenderElementResp;
import com.global.seller.center.products.data.beans.resp.ProductResp;
import com.zalnotra.android.share.api.ShareRequest;
import com.microsoft.clarity.data.DataResult;
import com.microsoft.clarity.network.ApiObserver;
import com.microsoft.clarity.tracking.ProductTracker;
import com.microsoft.clarity.utils.NumberUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ProductFragmentViewModel extends BasePagerAndroidViewModel {
    public final MutableLiveData<DataResult<ProductResp>> productResults = new MutableLiveData<>();
    public final MutableLiveData<DataResult<Product>> productDetail = new MutableLiveData<>();
    public final MutableLiveData<DataResult<OptRenderElementResp<?>>> renderResults = new MutableLiveData<>();
    /**
     * The page number last reported by the server; a non-reset fetch asks for the page after it.
     */
    public int currentPage = 0;
    /**
     * markNeedsReload raises pendingReload, and a change of search params raises listChanged;
     * clearListChanged resets listChanged.
     */
    public boolean pendingReload, searchMode, listChanged;
    public SearchParams searchParams;

    public ProductFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * searchMode decides whether fetchProducts applies searchParams, and it is also reported to
     * tracking.
     */
    public void setSearching(boolean searching) {
        this.searchMode = searching;
    }

    public void markNeedsReload(boolean clearSearchChanged) {
        pendingReload = true;
        if (clearSearchChanged) {
            clearListChanged();
        }
    }

    /**
     * An empty list also counts as pending, so a page that never loaded asks for data.
     */
    public boolean hasPendingReload() {
        return pendingReload || isItemsEmpty();
    }

    public void clearListChanged() {
        listChanged = false;
    }

    public boolean isListChanged() {
        return listChanged;
    }

    public boolean updateSearchParams(SearchParams params) {
        // Params are compared by reference, so a new params object with the same values still
        // counts as a change and marks the list changed.
        if (searchParams == params) {
            return false;
        }
        searchParams = params;
        listChanged = true;
        return true;
    }

    /**
     * Shows loading, asks the server to render the form for action on this product, and publishes
     * the response tagged with the action, product and position.
     */
    public Disposable requestRenderElement(String sellerId, final String action, final Product product, final int index) {
        OptRenderReq optRenderReq = new OptRenderReq(action);
        optRenderReq.tab = product.status;
        optRenderReq.productId = product.productId;
        loadingState.setValue(Boolean.TRUE);
        // The stock merge runs on the io scheduler ahead of the observer, so the product already
        // holds the merged values when renderResults fires.
        return productApi.renderOpt(action, optRenderReq).observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSuccess(new Consumer<OptRenderElementResp<? extends OptValue.Sku>>() {
                    @Override
                    public void accept(OptRenderElementResp<? extends OptValue.Sku> resp) throws Exception {
                        // Only stock edits change the product bean; for other actions the response
                        // passes through untouched.
                        if ("globalLzdEditStock".equals(action)) {
                            // mutate the origin bean
                            product.mergeStockOptValue((OptValue<EditStockSku>) resp.value);
                        }
                    }
                })
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribeWith(new ApiObserver<OptRenderElementResp<? extends OptValue.Sku>>() {
                    @Override
                    public void onSuccess(OptRenderElementResp<? extends OptValue.Sku> resp) {
                        ProductTracker.trackOptRender(searchMode, true, action, sellerId, product.productId, null, null);
                        loadingState.setValue(Boolean.FALSE);
                        renderResults.setValue(DataResult.successWithCode(null, null, resp, new OptTag(action, product, index)));
                        renderResults.setValue(null);
                    }

                    @Override
                    public void onError(boolean isNetwork, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object data) {
                        ProductTracker.trackOptRender(searchMode, false, action, sellerId, product.productId, errorCode, errorMsg);
                        loadingState.setValue(Boolean.FALSE);
                        renderResults.setValue(DataResult.errorWithTag(isNetwork, errorCode, errorMsg, null, new OptTag(action, product, index)));
                        renderResults.setValue(null);
                    }
                }).addToComposite(copyButton);
    }

    /**
     * Fetches one page for status; reset asks for page 1 and replaces the rows, and otherwise the
     * next page is appended.
     */
    public Disposable fetchProducts(@NonNull final String status, final boolean reset) {
        pendingReload = false;
        listChanged = false;
        ProductReq productReq = new ProductReq(status);
        if (searchMode) {
            // A search without a keyword sends no request: it publishes an empty first page and
            // returns null, so callers must accept a null Disposable.
            if (searchParams == null || TextUtils.isEmpty(searchParams.keyword)) {
                loadingState.setValue(new LoadingObserver.LoadingState(reset));
                productResults.setValue(DataResult.successWithCode("", "", null, setItems(null, true)));
                return null;
            }
            // searchType: 0 title, 1 product id, 2 seller SKU, 3 shop SKU
            switch (searchParams.searchType) {
                // A title search fills both the local and the English title fields with the
                // keyword; a searchType outside 0 to 3 sends no keyword at all.
                case 0:
                    productReq.localeTitle = productReq.enTitle = searchParams.keyword;
                    break;
                case 2:
                    productReq.sellerSku = searchParams.keyword;
                    break;
                case 3:
                    productReq.shopSku = searchParams.keyword;
                    break;
                case 1:
                    productReq.productId = NumberUtils.parseLong(searchParams.keyword);
                    break;
            }
        }
        // Example: after page 3 has loaded, a load-more requests pageNo 4.
        if (reset) {
            productReq.pageNo = 1;
        } else {
            productReq.pageNo = currentPage + 1;
        }
        return productApi.queryProducts(productReq)
                .subscribeWith(new ApiObserver<ProductResp>() {
            @Override
            public void onSuccess(ProductResp r) {
                ProductTracker.trackProductList(searchMode, true, status, reset, searchParams, null, null);
                // The loading flag is true only for a reset outside search mode.
                loadingState.setValue(new LoadingObserver.LoadingState(reset && !searchMode));
                // The page number is taken from the response, not from the number that was
                // requested.
                currentPage = r.pageNo;//keep current value
                // The rebuilt ItemArray travels as the tag of the result, next to the raw
                // response.
                productResults.setValue(DataResult.successWithCode(null, null, r, setItems(r.productList, reset)));
            }

            @Override
            public void onError(boolean isNetwork, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object data) {
                ProductTracker.trackProductList(searchMode, false, status, reset, searchParams, errorCode, errorMsg);
                loadingState.setValue(new LoadingObserver.LoadingState(reset && !searchMode));
                // On a reset error the rows collapse to one error row; on a load-more error
                // updateLoadingItem leaves the current rows as they are.
                productResults.setValue(DataResult.errorWithTag(isNetwork, errorCode, errorMsg, null, updateLoadingItem(reset, isNetwork, errorMsg)));
            }
        }).addToComposite(copyButton);
    }

    /**
     * Runs action on one product and publishes the same product bean, tagged with the action and
     * position, to productDetail.
     */
    public void updateProductStatus(final String sellerId, final String action, final Product product, final int pos) {
        AuctionBody auctionBody = null;
        // Only shelving up or down sends a body holding the product id; every other action sends a
        // null body.
        if ("upShelfProduct".equals(action)
                || "downShelfProduct".equals(action)) {
            auctionBody = new AuctionBody();
            auctionBody.addItem(product.productId);
        }
        OptReq<AuctionBody> optReq = new OptReq<>(action, auctionBody);
        optReq.tab = product.status;
        optReq.productId = product.productId;
        loadingState.setValue(Boolean.TRUE);
        productApi.operate(optReq)
                .subscribeWith(new ApiObserver<Void>() {
                    @Override
                    public void onSuccessNull(Object response, Throwable throwable) {
                        ProductTracker.trackOperation(searchMode, true, action, sellerId, product.productId, null, null);
                        loadingState.setValue(Boolean.FALSE);
                        productDetail.setValue(DataResult.successWithCode(null, null, product, new OptTag(action,  product, pos)));
                        productDetail.setValue(null);//reset value
                    }

                    @Override
                    public void onError(boolean isNetwork, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object data) {
                        ProductTracker.trackOperation(searchMode, false, action, sellerId, product.productId, errorCode, errorMsg);
                        loadingState.setValue(Boolean.FALSE);
                        productDetail.setValue(DataResult.errorWithTag(isNetwork, errorCode, errorMsg, null, new OptTag(action, product, pos)));
                        productDetail.setValue(null);//reset value
                    }

                    @Override
                    public void onSuccess(Void v) {
                        // A success that carries a body takes the same path as an empty one.
                        onSuccessNull(null, null);
                    }
                }).addToComposite(copyButton);
    }

    public void copyProducts(long sourcePid, Account sourceAccount, List<Account> targetAccounts) {
        // With no targets, nothing is sent and no loading is shown.
        if (targetAccounts == null || targetAccounts.isEmpty()) {
            return;
        }
        CopyToReq copy = new CopyToReq();
        copy.addSource(sourcePid, sourceAccount);
        copy.addAllTarget(targetAccounts);
        showLoading();
        productApi.copyTo(copy).subscribeWith(new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoading();
                // Success shows a fixed string resource, and errors show the server message.
                showToast(StringRes.copy_success);
            }

            @Override
            public void onError(boolean isNetwork, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object data) {
                hideLoading();
                showToast(errorMsg);
            }
        }).addToComposite(copyButton);
    }

    public void share(ShareRequest.SHARE_PLATFORM platform, ShareRequest.SHARE_PLATFORM platformNv) {
        // Forwards both platforms straight to the API; nothing is published or tracked here.
        productApi.share(platform, platformNv);
    }

    public LiveData<DataResult<ProductResp>> getProductResults() {
        return productResults;
    }

    public LiveData<DataResult<OptRenderElementResp<?>>> getRenderResultLiveData() {
        return renderResults;
    }

    public LiveData<DataResult<Product>> getProductDetailLiveData() {
        return productDetail;
    }

    public void reload() {
        // The same as markNeedsReload(true): it raises pendingReload and clears listChanged.
        markNeedsReload(true);
    }
}
