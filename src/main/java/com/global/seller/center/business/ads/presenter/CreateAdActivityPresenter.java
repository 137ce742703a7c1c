/*
 * Loads a campaign's ad details and turns them into a list for the view, then handles product
 * selection, ad-group changes and campaign saves. loadCampaignDetail builds an AdInfo settings
 * item, followed by a product topbar, the promoted products and a footer, and passes both the raw
 * AdsCampaignInfo and that list to the view. handleSelectedProducts later rebuilds the list from
 * products returned in an Intent, keeping its first item. Each request shows the loading state
 * first and is added to the inherited compositeDisposable. Every listener callback hides the
 * loading state before calling the matching success or error method on IView.
 */
package com.global.seller.center.business.ads.presenter;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.ads.data.model.AdGroup;
import com.global.seller.center.business.ads.data.model.AdInfo;
import com.global.seller.center.business.ads.data.model.AdsCampaignInfo;
import com.global.seller.center.business.ads.data.model.AdsSaveResult;
import com.global.seller.center.business.ads.data.model.AdsSelectProductModel;
import com.global.seller.center.business.ads.data.model.Product;
import com.global.seller.center.business.ads.data.model.req.ChangeAdGroupReq;
import com.global.seller.center.business.ads.data.model.req.EditCampaignReq;
import com.global.seller.center.business.ads.data.model.resp.ChangeAdGroupResp;
import com.global.seller.center.business.ads.view.model.EditAdProductsFooter;
import com.global.seller.center.business.ads.view.model.EditAdProductsTopbar;
import com.global.seller.center.globalui.base.AbsBaseCompatActivity;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;
import com.microsoft.clarity.f9.a;

import java.util.List;

public class CreateAdActivityPresenter extends BaseLoadingPresenter<CreateAdActivityPresenter.IView> {
    public final a adApi;

    public CreateAdActivityPresenter(AbsBaseCompatActivity activity) {
        super(activity);
        adApi = a.f();
    }

    public void loadCampaignDetail() {
        showLoading();
        adApi.b(null, new AbsCommonDataFastjsonMtopListener<AdsCampaignInfo>() {

            @Override
            public void onError(boolean success, @Nullable String code, @Nullable String msg,
                @Nullable JSONObject data) {
                hideLoading();
                view.getDetailError(msg);
            }

            @Override
            public void onSuccess(@Nullable String code, @Nullable String msg, @Nullable AdsCampaignInfo source) {
                hideLoading();
                // A successful call with no body is treated like an error, so the view gets
                // exactly one of getDetailSuccess or getDetailError per reply.
                if (source == null) {
                    view.getDetailError(msg);
                    return;
                }
                ItemArray items = new ItemArray();
                AdInfo adInfo = new AdInfo();

                adInfo.source = source;
                adInfo.currency = source.currency;
                adInfo.avgCpc = source.avgCpc;
                long defMinDailyBudget = source.getMinDailyBudget();
                long defMaxDailyBudget = source.getMaxDailyBudget();
                long[] dailyBudgetRange;
                // When this check passes and d() returns an array, that array's bounds are pulled
                // into the defaults. A lower bound that is zero, negative or below min becomes
                // min, and an upper bound that is zero, negative or above max becomes max. For
                // example, with defaults 100..5000 the array {0, 8000} becomes {100, 5000}, while
                // {300, 2000} is kept. The returned array is written in place. In every other case
                // the defaults themselves are the range.
                if (com.microsoft.clarity.h9.a.b().c()) {
                    long[] diffRange = com.microsoft.clarity.h9.a.b().d();
                    if (diffRange != null) {
                        if (diffRange[0] <= 0 || diffRange[0] < defMinDailyBudget) {
                            diffRange[0] = defMinDailyBudget;
                        }
                        if (diffRange[1] <= 0 || diffRange[1] > defMaxDailyBudget) {
                            diffRange[1] = defMaxDailyBudget;
                        }
                        dailyBudgetRange = diffRange;
                    } else {
                        dailyBudgetRange = new long[]{defMinDailyBudget, defMaxDailyBudget};
                    }
                } else {
                    dailyBudgetRange = new long[]{defMinDailyBudget, defMaxDailyBudget};
                }
                // AdInfo receives both the default bounds and the chosen range, which can be
                // narrower.
                adInfo.setDailyBudgetRange(defMinDailyBudget, defMaxDailyBudget, dailyBudgetRange);
                long dailyBudget = source.dailyBudget;
                // The saved budget is clamped to the default bounds, not to dailyBudgetRange. With
                // defaults 100..5000, a budget of 20 becomes 100 and 9000 becomes 5000.
                dailyBudget = Math.max(defMinDailyBudget, Math.min(defMaxDailyBudget, dailyBudget));
                adInfo.dailyBudget = dailyBudget;
                adInfo.budgetNote = source.budgetNote;
                adInfo.budgetNoteNum = source.budgetNoteNum;
                // Without an adEntity the group fields keep whatever AdInfo starts with. A null
                // options list, or one with at most one entry, marks the campaign as having a
                // single ad group.
                if(source.adEntity != null) {
		    adInfo.singleAdGroup = source.adEntity.options == null || source.adEntity.options.size() <= 1;
                    adInfo.adGroup = source.adEntity.getCurrentAdEntity();
                }

                // The AdInfo must stay first, because handleSelectedProducts copies items.get(0)
                // when it rebuilds the list.
                items.add(adInfo);
                addProductItems(items, source.promotedProducts);

                view.getDetailSuccess(source, items);
            }
        }).addToComposite(compositeDisposable);
    }

    /**
     * Add product items
     */
    public final void addProductItems(ItemArray items, List<Product> productData) {
        // Appends, in this order, a topbar whose selectedNum is the product count, the products
        // themselves, and a footer. A null list still yields a topbar with 0 and the footer, so
        // the view always gets both.
        EditAdProductsTopbar topbar = new EditAdProductsTopbar();
        topbar.selectedNum = productData == null ? 0 : productData.size();
        topbar.editing = true;
        items.add(topbar);
        if (productData != null) {
            items.addAll(productData);
        }
        EditAdProductsFooter footer = new EditAdProductsFooter();
        items.add(footer);
    }

    public void editCampaign(AdsCampaignInfo source) {
        showLoading();
        EditCampaignReq req = new EditCampaignReq(source);
        // The budget is captured before the request is sent so the callback can pass it to
        // createSuccess alongside the result.
        final long totalBudget = source.dailyBudget;
        // keywordBids and endDate are cleared after the request is built and before getParams is
        // called, so the params built from it see them as null.
        req.keywordBids = null;
        req.endDate = null;
        adApi.j(req.getParams(), new AbsCommonDataFastjsonMtopListener<List<AdsSaveResult>>() {
            @Override
            public void onError(boolean success, @Nullable String code, @Nullable String msg,
                @Nullable JSONObject data) {
                hideLoading();
                view.createError(msg);
            }

            @Override
            public void onSuccess(@Nullable String code, @Nullable String msg, @Nullable List<AdsSaveResult> data) {
                hideLoading();
                // A null or empty result list counts as a failure; otherwise only the first
                // AdsSaveResult reaches the view.
                if (data == null || data.isEmpty()) {
                    view.createError(msg);
                } else {
                    view.createSuccess(data.get(0), totalBudget);
                }
            }
        }).addToComposite(compositeDisposable);
    }

    /**
     * Handle selected products
     */
    public void handleSelectedProducts(List<TypeData> items, Intent intentData) {
        // Returns without any view call when there is no result Intent or no current list. The
        // items.get(0) below relies on this non-empty check.
        if (intentData == null || items == null || items.isEmpty()) {
            return;
        }
        // The extra is read as a raw List and converted into Product entries by
        // AdsSelectProductModel.
        List selectedItems = (List) intentData.getSerializableExtra("selectedProduct");
        List<Product> productData = AdsSelectProductModel.convertCommonData2ProductData(selectedItems);

        // The new list keeps only the current first item, which is the AdInfo when the list came
        // from loadCampaignDetail. The old topbar, products and footer are replaced with fresh
        // ones built from the selection.
        ItemArray itemArray = new ItemArray();
        itemArray.add(items.get(0));
        addProductItems(itemArray, productData);

        view.changeProducts(productData, itemArray);
    }

    public void changeAdGroup(final AdGroup adGroup, long targetStartTime) {
        showLoading();
        // The request carries the group's label and value plus the target start time. adGroup is
        // final so onSuccess can hand the chosen group back with the response.
        ChangeAdGroupReq req = new ChangeAdGroupReq(adGroup.label, adGroup.value);
        req.startDate = targetStartTime;
        adApi.a(req, new AbsCommonDataFastjsonMtopListener<ChangeAdGroupResp>() {
            @Override
            public void onError(boolean success, @Nullable String code, @Nullable String msg,
                @Nullable JSONObject data) {
                hideLoading();
                view.changeAdGroupError(msg);
            }

            @Override
            public void onSuccess(@Nullable String code, @Nullable String msg, @Nullable ChangeAdGroupResp data) {
                hideLoading();
                // A missing response body is reported through changeAdGroupError, the same way as
                // a failed call.
                if (data == null) {
                    view.changeAdGroupError(msg);
                } else {
                    view.changeAdGroupSuccess(adGroup, data);
                }
            }
        }).addToComposite(compositeDisposable);
    }

    /**
     * The presenter calls these only after hiding the loading state. Each request method leads to
     * one call from its own success/error pair; handleSelectedProducts leads to changeProducts or
     * to no call at all.
     */
    public interface IView {

        void getDetailSuccess(AdsCampaignInfo source, ItemArray items);

        void getDetailError(String msg);

        void changeProducts(List<Product> productData, ItemArray items);

        void changeAdGroupSuccess(AdGroup adGroup, ChangeAdGroupResp data);

        void changeAdGroupError(String msg);

        void createSuccess(AdsSaveResult data, long totalBudget);

        void createError(String msg);
    }

}
