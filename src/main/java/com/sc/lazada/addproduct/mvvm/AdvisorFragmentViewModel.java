/*
 * Backs one advisor tab: it pages product advisors from the api into advisorListLiveData, tracks
 * the advisors the user selected, and submits title or image updates. loadAdvisors builds an
 * AdvisorReq with optional search fields, and its observer advances pageIndex and merges the page
 * through the inherited replaceItems. updateTitles and updateImage report outcomes on
 * commonInfoState and publish a copy of the list rebuilt through removeItems for the updated ids.
 * They also post the negated count of those ids on scrollEvents. pristine, skipTabTip and the item
 * list together decide in canLoadMore whether another load should start.
 */
package com.sc.lazada.addproduct.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.util.Predicate;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.middleware.core.livedata.ConsumableLiveData;
import com.microsoft.clarity.ri.a;
import com.microsoft.clarity.ri.b;
import com.microsoft.clarity.ri.UiResult;
import com.microsoft.clarity.zj.BaseApiObserver;
import com.sc.lazada.addproduct.advisor.SearchHost;
import com.sc.lazada.addproduct.data.model.ProductAdvisor;
import com.sc.lazada.addproduct.data.model.TabModel;
import com.sc.lazada.addproduct.data.model.req.AdvisorReq;
import com.sc.lazada.addproduct.data.model.req.UpdateReq;
import com.sc.lazada.addproduct.data.model.resp.ListModel;
import com.sc.lazada.addproduct.data.model.resp.UpdateResp;
import com.sc.lazada.addproduct.R;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class AdvisorFragmentViewModel extends BaseTabPagerAndroidViewModel {
    public final MutableLiveData<UiResult<ListModel<ProductAdvisor>>> advisorListLiveData = new MutableLiveData<>();
    /**
     * Receives the negated number of advisors dropped after a successful update: -1 for a single
     * update, minus the success count for a batch.
     */
    public final MutableLiveData<b<Integer>> scrollEvents = new ConsumableLiveData<>();
    /**
     * Cleared when any load starts, set to !skipTip by setTab and restored by resetPristine; while
     * true, canLoadMore always returns true.
     */
    public boolean pristine = true;

    /**
     * Keyed by advisor id and created lazily by addSelected, so every reader treats null as an
     * empty selection.
     */
    public ArrayMap<Long, ProductAdvisor> selectedAdvisors;
    /**
     * The last page loaded successfully: a refresh resets it to 1, a load-more success increments
     * it, and an error leaves it unchanged.
     */
    public int pageIndex;

    public AdvisorFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<UiResult<ListModel<ProductAdvisor>>> observeAdvisors() {
        return this.advisorListLiveData;
    }

    @Nullable
    public ProductAdvisor addSelected(ProductAdvisor advisor) {
        if (selectedAdvisors == null) {
            selectedAdvisors = new ArrayMap<>();
        }
        // putIfAbsent returns the advisor already stored under that id, or null when this one was
        // added, so adding the same id twice keeps the first instance.
        return selectedAdvisors.putIfAbsent(advisor.id, advisor);
    }

    @Nullable
    public ProductAdvisor removeSelected(ProductAdvisor advisor) {
        return selectedAdvisors == null ? null : selectedAdvisors.remove(advisor.id);
    }

    public Disposable loadAdvisors(TabModel tab, @Nullable SearchHost.SearchParams searchParams, final boolean isRefresh) {
        pristine = false;
        // A refresh asks for page 1; otherwise the next page is requested. For example, after two
        // pages pageIndex is 2 and a load-more requests page 3, and a failed load-more retries
        // that same page.
        AdvisorReq req = new AdvisorReq(tab.key, isRefresh ? 1 : pageIndex + 1);
        if (searchParams != null) {
            // a search with an empty keyword is rejected without a request
            if (searchParams.isKeywordEmpty()) {
                commonInfoState.setValue(new a(R.string.add_product_advisor_error_empty_search_keyword));
                // The same LoadingState both callbacks post is posted here although no request
                // ran; callers then get null instead of a Disposable.
                loadingState.setValue(new LoadingObserver.LoadingState(isRefresh));
                return null;
            }
            // Type 1 sends the keyword as a product id; any other type sends it as a product name.
            if (searchParams.type == 1) {
                req.productId = searchParams.keyword;
            } else {
                req.productName = searchParams.keyword;
            }
        }
        return api.e(req).subscribeWith(new BaseApiObserver<ListModel<ProductAdvisor>>() {
            @Override
            public void onSuccess(ListModel<ProductAdvisor> model) {
                loadingState.setValue(new LoadingObserver.LoadingState(isRefresh));
                if (isRefresh) pageIndex = 1;
                else pageIndex++;
                // Copies the page size the request used into the model, so the list result carries
                // it.
                model.pageSize = req.pageSize;
                // The selection is dropped only after a successful refresh; a load-more keeps it.
                if (isRefresh && selectedAdvisors != null) selectedAdvisors.clear();
                advisorListLiveData.setValue(UiResult.success(model, replaceItems(model.dataSource, isRefresh)));
            }

            @Override
            public void onError(boolean errorFromNet, @Nullable String errorCode, @Nullable String errorMessage, @Nullable Object extra) {
                loadingState.setValue(new LoadingObserver.LoadingState(isRefresh));
                // The error result's tag is whatever showErrorItem builds for this refresh flag
                // and error, so the list can show an error entry.
                advisorListLiveData.setValue(UiResult.error(errorFromNet, errorCode, errorMessage, null, showErrorItem(isRefresh, errorFromNet, errorMessage)));
                commonInfoState.setValue(new a(errorFromNet, errorCode, errorMessage));
            }
        }).addToComposite(compositeDisposable);
    }

    @Override
    public void setTab(TabModel tab, boolean skipTip) {
        super.setTab(tab, skipTip);
        // Switching tab without skipping the tip makes the tab pristine again, so the next
        // canLoadMore check returns true.
        pristine = !skipTip;
    }

    public boolean canLoadMore(boolean dueByScroll) {
        // Because && binds tighter than ||, this reads pristine || ((!skipTabTip || dueByScroll)
        // && isItemsEmpty()). For example, if the tab is not pristine and skipTabTip is set, a
        // non-scroll check returns false, while a scroll-driven check on an empty list returns
        // true.
        return pristine || (!skipTabTip || dueByScroll) && isItemsEmpty();
    }

    public boolean isSelectionEmpty() {
        return selectedAdvisors == null || selectedAdvisors.isEmpty();
    }

    public int getSelectionCount() {
        return selectedAdvisors == null ? 0 : selectedAdvisors.size();
    }

    public void replaceAdvisor(ProductAdvisor advisor) {
        UiResult<ListModel<ProductAdvisor>> current = advisorListLiveData.getValue();
        if (current == null) return;
        // Publishes a copy of the current result whose tag is removeItems output for items with
        // advisor.id; nothing happens before the first list result exists.
        UiResult<ListModel<ProductAdvisor>> next = new UiResult<>(current);
        next.tag = removeItems(new Predicate<TypeData>() {
            @Override
            public boolean test(TypeData itemData) {
                return itemData instanceof ProductAdvisor &&
                        ((ProductAdvisor) itemData).id == advisor.id;
            }
        });
        advisorListLiveData.setValue(next);
    }

    public void resetPristine() {
        pristine = true;
    }

    public LiveData<b<Integer>> observeScrollEvents() {
        return scrollEvents;
    }

    public void updateAllTitles() {
        updateTitles(null, true);
    }

    public void updateTitle(@Nullable ProductAdvisor advisor) {
        updateTitles(advisor, false);
    }

    /**
     * With all set, every selected advisor is sent with its newTitle; otherwise only
     * productAdvisor is sent. The request is built for the "shortName" field.
     */
    public final void updateTitles(@Nullable final ProductAdvisor productAdvisor, boolean all) {
        loadingState.setValue(true);
        UpdateReq<UpdateReq.UpdateTitleProduct> req = new UpdateReq<>("shortName");
        if (all) {
            if (selectedAdvisors != null) {
                for (Map.Entry<Long, ProductAdvisor> advisorEntry : selectedAdvisors.entrySet()) {
                    req.addProduct(
                            new UpdateReq.UpdateTitleProduct(
                                    advisorEntry.getKey(),
                                    advisorEntry.getValue().newTitle
                            )
                    );
                }
            }
        } else if (productAdvisor != null) {
            req.addProduct(
                    new UpdateReq.UpdateTitleProduct(
                            productAdvisor.id,
                            productAdvisor.newTitle
                    )
            );
        }
        // With no selection, or a null advisor, loading is cleared and no request is sent.
        if (req.products.isEmpty()) {
            loadingState.setValue(false);
            return;
        }
        BaseApiObserver<List<UpdateResp>> consumer = new BaseApiObserver<List<UpdateResp>>() {
            @Override
            public void onSuccess(List<UpdateResp> results) {
                loadingState.setValue(false);
                UiResult<ListModel<ProductAdvisor>> current = advisorListLiveData.getValue();
                // With no list published yet or an empty response, only loading is cleared.
                if (current == null || results.isEmpty()) return;
                // One response takes the single path even when all was requested, for example when
                // exactly one advisor was selected.
                if (results.size() == 1) {
                    UpdateResp result = results.get(0);
                    if (!result.success) {
                        commonInfoState.setValue(new a(result.getErrorMessage()));
                    } else {
                        // The updated id leaves the selection, so getSelectionCount reflects only
                        // advisors still pending.
                        if (selectedAdvisors != null) selectedAdvisors.remove(result.productId);
                        commonInfoState.setValue(new a(R.string.add_product_advisor_success_update_single_title));
                        UiResult<ListModel<ProductAdvisor>> next = new UiResult<>(current);
                        next.tag = removeItems(new Predicate<TypeData>() {
                            @Override
                            public boolean test(TypeData itemData) {
                                return itemData instanceof ProductAdvisor && ((ProductAdvisor) itemData).id == result.productId;
                            }
                        });
                        scrollEvents.setValue(new b<>(-1));
                        advisorListLiveData.setValue(next);
                    }
                } else {
                    boolean allSuccess = true;
                    // Used as a set of successful ids.
                    ArrayMap<Long, Long> removedIdsMap = new ArrayMap<>();
                    for (UpdateResp result : results) {
                        if (!result.success) {
                            allSuccess = false;
                            continue;
                        }
                        removedIdsMap.put(result.productId, result.productId);
                        if (selectedAdvisors != null) selectedAdvisors.remove(result.productId);
                    }
                    // If nothing succeeded, only an error message is shown; the list, selection
                    // and scroll position are untouched.
                    if (removedIdsMap.isEmpty()) {
                        commonInfoState.setValue(new a(R.string.add_product_advisor_error_update_all_title));
                        return;
                    }
                    int resId;
                    if (allSuccess) {
                        resId = R.string.add_product_advisor_success_update_all_title;
                    } else {
                        resId = R.string.add_product_advisor_success_update_part_title;
                    }
                    commonInfoState.setValue(new a(resId));
                    // The count is taken before removeItems runs, because the predicate empties
                    // removedIdsMap as it matches. For example, three results with two successes
                    // give the partial-success message and a scroll event of -2.
                    int removedCount = removedIdsMap.size();
                    UiResult<ListModel<ProductAdvisor>> next = new UiResult<>(current);
                    next.tag = removeItems(new Predicate<TypeData>() {
                        @Override
                        public boolean test(TypeData itemData) {
                            // Removing each id on its first match means each successful id matches
                            // at most one item.
                            return itemData instanceof ProductAdvisor && removedIdsMap.remove(((ProductAdvisor) itemData).id) != null;
                        }
                    });
                    scrollEvents.setValue(new b<>(-removedCount));
                    advisorListLiveData.setValue(next);
                }
            }

            @Override
            public void onError(boolean errorFromNet, @Nullable String errorCode, @Nullable String errorMessage, @Nullable Object extra) {
                // A failed request leaves the list and the selection as they were.
                loadingState.setValue(false);
                commonInfoState.setValue(new a(errorFromNet, errorCode, errorMessage));
            }
        };
        api.i(req).subscribeWith(consumer).addToComposite(compositeDisposable);
    }

    /**
     * Unlike the title path, a successful image update does not touch selectedAdvisors.
     */
    public void updateImage(String url, long productId, String md5, boolean force) {
        loadingState.setValue(true);
        BaseApiObserver<List<UpdateResp>> consumer = new BaseApiObserver<List<UpdateResp>>() {
            @Override
            public void onSuccess(List<UpdateResp> results) {
                loadingState.setValue(false);
                UiResult<ListModel<ProductAdvisor>> current = advisorListLiveData.getValue();
                if (current == null || results.isEmpty()) return;
                // Only the first response is examined, since a single productId is sent.
                final UpdateResp result = results.get(0);
                if (!result.success) {
                    commonInfoState.setValue(new a(result.getErrorMessage()));
                } else {
                    commonInfoState.setValue(new a(R.string.add_product_advisor_success_update_image));
                    UiResult<ListModel<ProductAdvisor>> next = new UiResult<>(current);
                    next.tag = removeItems(new Predicate<TypeData>() {
                        @Override
                        public boolean test(TypeData itemData) {
                            return itemData instanceof ProductAdvisor && ((ProductAdvisor) itemData).id == result.productId;
                        }
                    });
                    scrollEvents.setValue(new b<>(-1));
                    advisorListLiveData.setValue(next);
                }
            }

            @Override
            public void onError(boolean errorFromNet, @Nullable String errorCode, @Nullable String errorMessage, @Nullable Object extra) {
                loadingState.setValue(false);
                commonInfoState.setValue(new a(errorFromNet, errorCode, errorMessage));
            }
        };
        api.h(url, productId, md5, force).subscribeWith(consumer).addToComposite(compositeDisposable);
    }

}
