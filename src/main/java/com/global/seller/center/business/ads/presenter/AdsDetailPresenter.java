/*
 * Drives a campaign-detail screen: it loads a campaign by id, keeps it in campaignInfo, shapes it
 * into cards for the view, opens a product picker and saves the edited campaign.
 * loadCampaignDetail must complete before navigateToProductSelection, estimateClicks or
 * saveCampaign have data, because all three read campaignInfo. saveCampaign does nothing while
 * campaignInfo or its adEntity is null. selectedProducts is shared state: extractPromotedProducts
 * seeds it from the campaign, onProductsSelected replaces it with the picker's result, and
 * saveCampaign turns it into the promotedProducts id list.
 */
package com.global.seller.center.business.ads.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.ads.data.model.AdsBudgetEditCardBean;
import com.global.seller.center.business.ads.data.model.AdsCampaignInfo;
import com.global.seller.center.business.ads.data.model.AdsPerformanceInfo;
import com.global.seller.center.business.ads.data.model.AdsSaveResult;
import com.global.seller.center.business.ads.data.model.AdsSelectProductModel;
import com.global.seller.center.business.ads.data.model.Product;
import com.global.seller.center.business.ads.view.itf.IAdsDetailView;
import com.global.seller.center.business.ads.view.model.EditAdProductsTopbar;
import com.global.seller.center.globalui.base.AbsBaseCompatActivity;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.core.presenter.BaseLifecyclePresenter;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.f9.a;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsDetailPresenter extends BaseLifecyclePresenter<IAdsDetailView> {

    public AdsCampaignInfo campaignInfo;

    /**
     * The current product selection. It is null until extractPromotedProducts or
     * onProductsSelected sets it, and navigation, counting and saving all read it.
     */
    public List<Product> selectedProducts;
    public Context activityContext;

    /**
     * Request code that navigateToProductSelection starts the picker with, so a result carrying 11
     * belongs to that picker.
     */
    public static final int REQUEST_CODE_SELECT_PRODUCT = 11;

    public a adsApi;

    public AdsDetailPresenter(AbsBaseCompatActivity activity) {
        super(activity);
        this.activityContext = activity;
        adsApi = a.f();
    }

    public void loadCampaignDetail(String campaignId, boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("campaignId", campaignId);

        adsApi.b(map, new AbsCommonDataFastjsonMtopListener<AdsCampaignInfo>() {
            @Override
            public void onSuccess(@Nullable String s, @Nullable String s1, @Nullable AdsCampaignInfo campaignModel) {
                // The campaign is cached before the view is notified, so later budget, navigation
                // and save calls see it. A null payload is stored and forwarded as is.
                campaignInfo = campaignModel;
                view.obtainAdsDetail(campaignModel, isRefresh);
            }

            @Override
            public void onError(boolean b, @Nullable String s, @Nullable String s1, @Nullable JSONObject jsonObject) {
                view.obtainAdsDetailError(s1);
            }
        }).addToComposite(compositeDisposable);
    }

    /**
     * Reads the "selectedProduct" extra, the same key navigateToProductSelection uses to pass the
     * current selection out. It converts the extra to Product objects and makes them the new
     * selection. A null Intent leaves the selection unchanged.
     */
    public void onProductsSelected(Intent data) {
        if (data == null) {
            return;
        }

        List list = (List) data.getSerializableExtra("selectedProduct");
        List<Product> dataList = AdsSelectProductModel.convertCommonData2ProductData(list);
        selectedProducts = dataList;
        view.changeProducts(selectedProducts);
    }

    /**
     * Copies the budget-related fields of the campaign into a new card, and canEdit becomes
     * enableEdit. A null campaign returns null, so callers must handle a missing card.
     */
    public TypeData buildBudgetCard(AdsCampaignInfo campaignDetail, boolean canEdit) {
        if (campaignDetail == null) {
            return null;
        }
        AdsBudgetEditCardBean budgetEditCardBean = new AdsBudgetEditCardBean();
        budgetEditCardBean.budgetNote = campaignDetail.budgetNote;
        budgetEditCardBean.campaignName = campaignDetail.campaignName;
        budgetEditCardBean.dailyBudget = campaignDetail.dailyBudget;
        budgetEditCardBean.dailyBudgetRange = campaignDetail.dailyBudgetRange;
        budgetEditCardBean.currency = campaignDetail.currency;
        budgetEditCardBean.consumedDailyBudget = campaignDetail.consumedDailyBudget;
        budgetEditCardBean.avgCpc = campaignDetail.avgCpc;
        budgetEditCardBean.campaignStatus = campaignDetail.campaignStatus;
        budgetEditCardBean.enableEdit = canEdit;

        return budgetEditCardBean;
    }

    public TypeData buildPerformanceCard(AdsCampaignInfo campaignDetail) {
        AdsPerformanceInfo performanceInfo = new AdsPerformanceInfo();
        performanceInfo.isSingleCampaign = true;
        return performanceInfo;
    }

    /**
     * Side effect: the campaign's promotedProducts becomes the current selection. A null campaign
     * returns a new empty list and leaves selectedProducts untouched.
     */
    public List<Product> extractPromotedProducts(AdsCampaignInfo campaignDetail) {
        if (campaignDetail == null) {
            return new ArrayList<>();
        }
        selectedProducts = campaignDetail.promotedProducts;
        return campaignDetail.promotedProducts;
    }

    /**
     * selectedNum keeps its default when the campaign or its product list is null; otherwise it is
     * the list size, so three promoted products give 3.
     */
    public EditAdProductsTopbar buildProductsTopbar(AdsCampaignInfo campaignDetail) {
        EditAdProductsTopbar topProductsTopbarCardBean = new EditAdProductsTopbar();
        if (campaignDetail != null && campaignDetail.promotedProducts != null) {
            topProductsTopbarCardBean.selectedNum = campaignDetail.promotedProducts.size();
        }
        return topProductsTopbarCardBean;
    }

    /**
     * Turns each product id into text by string concatenation, so an id of 42 becomes "42". A null
     * list yields null, which submitCampaignUpdate takes as the cue to leave out promotedProducts.
     */
    public final List<String> extractProductIds(List<Product> selectedProducts) {
        if (selectedProducts == null) {
            return null;
        }

        List<String> promotedProducts = new ArrayList<>();
        for (int i = 0; i < selectedProducts.size(); ++i) {
            Product product = selectedProducts.get(i);
            String productId = product.id + "";
            promotedProducts.add(productId);
        }

        return promotedProducts;
    }

    public void navigateToProductSelection() {
        // Stays empty while no campaign or adEntity is loaded; otherwise it is the entity value as
        // text, so 7 becomes "7".
        String frontPageId = "";
        if (campaignInfo != null && campaignInfo.adEntity != null) {
            frontPageId = String.valueOf(campaignInfo.adEntity.value);
        }
        // Opens the searchads product picker for a result. It passes list-behaviour flags, the
        // model and item-view class names, the current selection converted to common product data
        // under "selectedProduct", and the ad entity id.
        Dragon.navigation(activityContext, NavUri.get()
                .scheme(AppUriConfig.getScheme())
                .host(AppUriConfig.getHost())
                .path("/searchads/selectProduct"))
                .thenExtra()
                .putString("data_model", "com.global.seller.center.business.ads.data.model.AdsSelectProductModel")
                .putBoolean("hide_search_line", false)
                .putBoolean("hide_select_line", false)
                .putBoolean("hide_item_select_box", false)
                .putBoolean("show_item_action", false)
                .putBoolean("could_pull_down_refresh", true)
                .putBoolean("could_pull_up_refresh", true)
                .putString("custom_item", "com.global.seller.center.business.ads.view.widget.AdsSelectProductItemView")
                .putSerializable("selectedProduct", (Serializable) AdsSelectProductModel.convert2CommonProductData(selectedProducts))
                .putString("adEntityId", frontPageId)
                .startForResult(REQUEST_CODE_SELECT_PRODUCT);
    }

    /**
     * Divides the budget by the campaign's avgCpc and casts the result to long, so budget 1000
     * with avgCpc 3 gives 333. It returns 0 when no campaign is loaded or avgCpc is zero, which
     * also avoids dividing by zero.
     */
    public long estimateClicks(long budget) {
        if (campaignInfo != null && 0 != campaignInfo.avgCpc) {
            return (long) (budget / campaignInfo.avgCpc);
        }

        return 0;
    }

    public int getSelectedProductCount() {
        if (selectedProducts == null) {
            return 0;
        }
        return selectedProducts.size();
    }

    /**
     * Reuses the stored campaign's name, entity, dates and id, takes the budget from the caller
     * and sends the ids of the current selection.
     */
    public void saveCampaign(String dailyBudget) {
        if (campaignInfo == null || campaignInfo.adEntity == null) {
            return;
        }

        submitCampaignUpdate(campaignInfo.campaignName, campaignInfo.adEntity.value, campaignInfo.startAt, campaignInfo.endAt, dailyBudget, campaignInfo.campaignId, extractProductIds(selectedProducts));
    }

    /**
     * Builds the save parameters as strings. campaignName is present even when empty, while
     * endDate, dailyBudget, campaignId and promotedProducts are added only when given.
     * promotedProducts goes in as a JSON array such as ["42","57"].
     */
    public void submitCampaignUpdate(String name, long adEntityValue, Long startDate, Long endDate, String dailyBudget, Long campaignId, List<String> promotedProductIds) {
        Map map = new HashMap<>();
        map.put("adEntityId", String.valueOf(adEntityValue));
        if (TextUtils.isEmpty(name)) {
            map.put("campaignName", "");
        } else {
            map.put("campaignName", name);
        }
        map.put("startDate", startDate + "");
        if (endDate != null) {
            map.put("endDate", endDate + "");
        }
        if (!TextUtils.isEmpty(dailyBudget)) {
            map.put("dailyBudget", dailyBudget);
        }
        if (campaignId != null) {
            map.put("campaignId", campaignId.toString());
        }
        if (promotedProductIds != null) {
            map.put("promotedProducts", JSON.toJSONString(promotedProductIds));
        }

        // Keyword bids are included only for a "manual" bid type, compared without regard to case.
        // The bid type itself goes in whenever it is set.
        if (campaignInfo != null && campaignInfo.keywordBids != null && "manual".equalsIgnoreCase(campaignInfo.keywordBidType)) {
            map.put("keywordBids", campaignInfo.keywordBids);
        }
        if (campaignInfo != null && null != campaignInfo.keywordBidType) {
            map.put("keywordBidType", campaignInfo.keywordBidType);
        }

        // The listener reports through saveSuccess or saveError, and the subscription joins
        // compositeDisposable like the other requests here.
        adsApi.j(map, new AbsCommonDataFastjsonMtopListener<List<AdsSaveResult>>() {
            @Override
            public void onSuccess(@Nullable String s, @Nullable String s1, @Nullable List<AdsSaveResult> adsSaveResults) {
                view.saveSuccess(adsSaveResults);
            }

            @Override
            public void onError(boolean b, @Nullable String s, @Nullable String s1, @Nullable JSONObject jsonObject) {
                view.saveError(s1);
            }
        }).addToComposite(compositeDisposable);
    }
}
