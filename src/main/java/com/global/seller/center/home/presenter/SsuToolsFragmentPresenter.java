/*
 * Builds the tools grid for a fragment and checks the Search Ads account. loadToolsData assembles
 * one flat list of SsuToolsItem entries in three sections, each opened by a header item, and
 * pushes it to the IView in a single obtainToolsData call. Several entries depend on the current
 * country code, which is read fresh on every call, matching a fixed set or producing a non-empty
 * URL. checkSearchAds runs a request through accountCheckApi while loading is shown and reports
 * either the response or an error message. isProductAdvisorNew reads a per-user preference flag.
 */
package com.global.seller.center.home.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.global.seller.center.foundation.router.service.login.ISessionService;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.model.CheckAccountResp;
import com.global.seller.center.home.tools.SsuToolsAdapter;
import com.global.seller.center.middleware.net.model.Data;
import com.global.seller.center.middleware.net.model.Extra;
import com.global.seller.center.middleware.net.mtop.gson.AbsCommonDataGsonMtopListener;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.pg.a;

import java.util.ArrayList;
import java.util.List;

public class SsuToolsFragmentPresenter extends BaseLoadingPresenter<SsuToolsFragmentPresenter.IView> {


    /**
     * These codes are compared case-sensitively against CountryLanguageHelper.getCountryCode() and
     * also serve as switch case labels, so they must stay compile-time constants.
     */
    private static final String COUNTRY_MYANMAR = "mm";
    private static final String COUNTRY_BANGLADESH = "bd";
    private static final String COUNTRY_SRILANKA = "lk";
    private static final String COUNTRY_PAKISTAN = "pk";
    private static final String COUNTRY_NEPAL = "np";
    /**
     * Assigned once in the constructor and used only by checkSearchAds.
     */
    @NonNull
    public final a accountCheckApi;


    public SsuToolsFragmentPresenter(Fragment fragment) {
        super(fragment);
        accountCheckApi = a.b();
    }

    public void checkSearchAds() {
        // Loading is shown before the request, and each callback below that ends the request hides
        // it again before notifying the view.
        showLoading();
        AbsCommonDataGsonMtopListener<CheckAccountResp> listener = new AbsCommonDataGsonMtopListener<CheckAccountResp>() {
            @Override
            public void onSuccess(@Nullable String code, @Nullable String message, @Nullable CheckAccountResp data, @Nullable Extra extra) {
                hideLoading();
                // A successful call with a null body is treated as an error, and the server
                // message is forwarded to checkSearchAdsError.
                if (data == null) {
                    view.checkSearchAdsError(message);
                    return;
                }
                view.checkSearchAdsAccountSuccess(data);
            }

            @Override
            public void onError(boolean returnNetError, @Nullable String errorCode, @Nullable String errorMessage, @Nullable Data<Void, Extra> rawDate) {
                hideLoading();
                // Only errorMessage reaches the view; the network flag, error code and raw data
                // are dropped, and the message may be null.
                view.checkSearchAdsError(errorMessage);
            }

            @Override
            public void onAppError(Throwable throwable) {
                super.onAppError(throwable);
            }
        };
        accountCheckApi.a(listener)
                .addToComposite(compositeDisposable);
    }

    public boolean isProductAdvisorNew() {
        // The session user id keys the preference store, so the flag is kept separately for each
        // signed-in user.
        String userId = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ISessionService.class).getUserId();
        PreferenceStore appPref = PreferenceStore.of(userId);
        // Defaults to true, so a user with no stored value counts as new.
        return appPref.getBoolean("key_new_product_advisor", true);
    }


    public void loadToolsData() {
        // The order of add calls below is the display order, because the view receives this list
        // as it is.
        List<SsuToolsAdapter.SsuToolsItem> ssuToolsItemList = new ArrayList<>();

        SsuToolsAdapter.SsuToolsItem ssuTitleItem = new SsuToolsAdapter.SsuToolsItem();
        // viewType 1 marks a section header, which has only a name; item entries leave viewType
        // unset and carry an icon and an id.
        ssuTitleItem.viewType = 1;
        ssuTitleItem.name = HomeResources.StringRes2.ssu_tools_basic_function;

        SsuToolsAdapter.SsuToolsItem addProductItem = new SsuToolsAdapter.SsuToolsItem();
        addProductItem.name = HomeResources.StringRes2.lazada_workbench_addproducts;
        addProductItem.icon = HomeResources.DrawableRes2.tools_item_add_product;
        addProductItem.id = "addproduct";

        SsuToolsAdapter.SsuToolsItem productsItem = new SsuToolsAdapter.SsuToolsItem();
        productsItem.name = HomeResources.StringRes2.lazada_im_function_product;
        productsItem.icon = HomeResources.DrawableRes2.tools_item_products;
        productsItem.id = "products";

        SsuToolsAdapter.SsuToolsItem productAdvisorItem = new SsuToolsAdapter.SsuToolsItem();
        productAdvisorItem.name = HomeResources.StringRes2.ssu_tools_product_advisor;
        productAdvisorItem.icon = HomeResources.DrawableRes2.tools_item_product_advisor;
        productAdvisorItem.id = "productadvisor";
        productAdvisorItem.isNew = true;

        SsuToolsAdapter.SsuToolsItem orderItem = new SsuToolsAdapter.SsuToolsItem();
        orderItem.name = HomeResources.StringRes2.ssu_tools_order;
        orderItem.icon = HomeResources.DrawableRes2.tools_item_orders;
        orderItem.id = "orders";

        SsuToolsAdapter.SsuToolsItem customReturnItem = new SsuToolsAdapter.SsuToolsItem();
        customReturnItem.name = HomeResources.StringRes2.ssu_tools_custom_return;
        customReturnItem.icon = HomeResources.DrawableRes2.tools_item_customer_return;
        customReturnItem.id = "customreturns";

        SsuToolsAdapter.SsuToolsItem scheduleItem = new SsuToolsAdapter.SsuToolsItem();
        scheduleItem.name = HomeResources.StringRes2.ssu_tools_schedule;
        scheduleItem.icon = HomeResources.DrawableRes2.tools_item_schedule_drop_offs;
        scheduleItem.id = "dropoffs";
        // getSchedulingUrl returns an empty string for countries outside its switch, and the
        // emptiness check below then drops this item.
        scheduleItem.jumpUrl = getSchedulingUrl();

        SsuToolsAdapter.SsuToolsItem financeItem = new SsuToolsAdapter.SsuToolsItem();
        financeItem.name = HomeResources.StringRes2.ssu_tools_finance;
        financeItem.icon = HomeResources.DrawableRes2.tools_item_finance;
        financeItem.id = "finance";

        SsuToolsAdapter.SsuToolsItem reviewItem = new SsuToolsAdapter.SsuToolsItem();
        reviewItem.name = HomeResources.StringRes2.ssu_manage_reviews;
        reviewItem.icon = HomeResources.DrawableRes2.tools_item_manage_review;
        reviewItem.id = "managereview";

        ssuToolsItemList.add(ssuTitleItem);
        ssuToolsItemList.add(addProductItem);
        ssuToolsItemList.add(productsItem);
        ssuToolsItemList.add(productAdvisorItem);
        ssuToolsItemList.add(orderItem);
        ssuToolsItemList.add(customReturnItem);
        // With code "mm" the URL is empty, so the basic section holds seven items; with "pk" it
        // holds eight.
        if (!TextUtils.isEmpty(scheduleItem.jumpUrl)) {
            ssuToolsItemList.add(scheduleItem);
        }
        ssuToolsItemList.add(financeItem);
        ssuToolsItemList.add(reviewItem);


        SsuToolsAdapter.SsuToolsItem ssuTitleItem1 = new SsuToolsAdapter.SsuToolsItem();
        ssuTitleItem1.viewType = 1;
        ssuTitleItem1.name = HomeResources.StringRes2.ssu_tools_market;

        SsuToolsAdapter.SsuToolsItem sellerPicksItem = new SsuToolsAdapter.SsuToolsItem();
        sellerPicksItem.name = HomeResources.StringRes2.ssu_tools_selelrpick;
        sellerPicksItem.icon = HomeResources.DrawableRes2.tools_item_seller_picks;
        sellerPicksItem.id = "sellerpick";
        // Unlike scheduling, this item is added even when getBestShowUrl returns an empty string.
        sellerPicksItem.jumpUrl = getBestShowUrl();

        SsuToolsAdapter.SsuToolsItem campaignItem = new SsuToolsAdapter.SsuToolsItem();
        campaignItem.name = HomeResources.StringRes2.ssu_tools_campaigns;
        campaignItem.icon = HomeResources.DrawableRes2.tools_item_campaigns;
        campaignItem.id = "campaigns";

        // The temporary list holds zero or one item, so the addAll below adds Search Ads only when
        // isSearchAdsAvailable is true.
        List<SsuToolsAdapter.SsuToolsItem> searchAdsItemList = new ArrayList<>();
        if (isSearchAdsAvailable()) {
            SsuToolsAdapter.SsuToolsItem searchAdsItem = new SsuToolsAdapter.SsuToolsItem();
            searchAdsItem.name = HomeResources.StringRes2.ssu_tools_search_ads;
            searchAdsItem.icon = HomeResources.DrawableRes2.tools_item_ads;
            searchAdsItem.id = "searchAds";
            searchAdsItem.isNew = true;
            searchAdsItemList.add(searchAdsItem);
        }


        ssuToolsItemList.add(ssuTitleItem1);
        // Campaigns is shown before seller picks, although it is built after it.
        ssuToolsItemList.add(campaignItem);
        ssuToolsItemList.add(sellerPicksItem);
        if (!searchAdsItemList.isEmpty())
            ssuToolsItemList.addAll(searchAdsItemList);


        SsuToolsAdapter.SsuToolsItem ssuTitleItem2 = new SsuToolsAdapter.SsuToolsItem();
        ssuTitleItem2.viewType = 1;
        ssuTitleItem2.name = HomeResources.StringRes2.ssu_tools_promtions;

        SsuToolsAdapter.SsuToolsItem freeShippingItem = new SsuToolsAdapter.SsuToolsItem();
        freeShippingItem.name = HomeResources.StringRes2.ssu_tools_freeshipping;
        freeShippingItem.icon = HomeResources.DrawableRes2.ssu_tools_fs;
        freeShippingItem.id = "freeshipping";

        SsuToolsAdapter.SsuToolsItem vouchersItem = new SsuToolsAdapter.SsuToolsItem();
        vouchersItem.name = HomeResources.StringRes2.ssu_tools_voucher;
        vouchersItem.icon = HomeResources.DrawableRes2.tools_item_voucher;
        vouchersItem.isNew = true;
        vouchersItem.id = "voucher";

        // Stays null outside the four cashback countries; the null check below then skips it, so
        // the promotions section ends with vouchers.
        SsuToolsAdapter.SsuToolsItem cashbackItem = null;
        if (isCashbackAvailable()) {
            cashbackItem = new SsuToolsAdapter.SsuToolsItem();
            cashbackItem.name = HomeResources.StringRes2.ssu_tools_cashback;
            cashbackItem.icon = HomeResources.DrawableRes2.tools_item_cashback;
            cashbackItem.isNew = true;
            cashbackItem.id = "cashback";
        }

        ssuToolsItemList.add(ssuTitleItem2);
        ssuToolsItemList.add(freeShippingItem);
        ssuToolsItemList.add(vouchersItem);
        if (cashbackItem != null)
            ssuToolsItemList.add(cashbackItem);
        // For "pk" the list has 3 headers plus 8 basic, 3 market and 3 promotion items, 17 entries
        // in all; for "np" Search Ads drops out, giving 16; for "mm" scheduling, Search Ads and
        // cashback all drop out, giving 14.
        view.obtainToolsData(ssuToolsItemList);
    }


    /**
     * 检测是否要开启
     * Sponsored Search（搜索广告）
     */
    public boolean isSearchAdsAvailable() {
        // equals is called on the returned code, so this needs a non-null country code.
        String country = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode();

        // Only pk, bd and lk qualify, so np gets scheduling and cashback but not Search Ads.
        return country.equals(COUNTRY_PAKISTAN)
                || country.equals(COUNTRY_BANGLADESH)
                || country.equals(COUNTRY_SRILANKA);
    }


    /**
     * 检测是否要开启
     * Cashback（返现）
     */
    public boolean isCashbackAvailable() {
        String country = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode();

        // This is the Search Ads set plus np.
        return country.equals(COUNTRY_PAKISTAN)
                || country.equals(COUNTRY_BANGLADESH)
                || country.equals(COUNTRY_SRILANKA)
                || country.equals(COUNTRY_NEPAL);
    }


    /**
     * Maps four codes to fixed dashboard addresses; any other code, including mm, falls through
     * the switch and keeps the initial empty string.
     */
    public final String getSchedulingUrl() {
        String country = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode();
        String schedulingUrl = "";
        switch (country) {
            case COUNTRY_PAKISTAN:
                schedulingUrl = "https://scheduling.marketplace-pk.example/seller/dashboard";
                break;
            case COUNTRY_SRILANKA:
                schedulingUrl = "https://scheduling.marketplace-lk.example/seller/dashboard";
                break;
            case COUNTRY_BANGLADESH:
                schedulingUrl = "https://scheduling.marketplace-bd.example/seller/dashboard";
                break;
            case COUNTRY_NEPAL:
                schedulingUrl = "https://scheduling.marketplace-np.example/seller/dashboard";
                break;
        }
        return schedulingUrl;
    }

    /**
     * Same shape as getSchedulingUrl but also covers mm, so five countries get an address and
     * every other code gets an empty string.
     */
    public final String getBestShowUrl() {
        String country = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode();
        String bestShowUrl = "";
        switch (country) {
            case COUNTRY_PAKISTAN:
                bestShowUrl = "https://m.sellercenter.marketplace-pk.example/m/best_show/seller/appindex?navbar=%7B%22visible%22%3A+false%7D";
                break;
            case COUNTRY_SRILANKA:
                bestShowUrl = "https://m.sellercenter.marketplace-lk.example/m/best_show/seller/appindex?navbar=%7B%22visible%22%3A+false%7D";
                break;
            case COUNTRY_BANGLADESH:
                bestShowUrl = "https://m.sellercenter.marketplace-bd.example/m/best_show/seller/appindex?navbar=%7B%22visible%22%3A+false%7D";
                break;
            case COUNTRY_NEPAL:
                bestShowUrl = "https://m.sellercenter.marketplace-np.example/m/best_show/seller/appindex?navbar=%7B%22visible%22%3A+false%7D";
                break;
            case COUNTRY_MYANMAR:
                bestShowUrl = "https://m.sellercenter.marketplace-mm.example/m/best_show/seller/appindex?navbar=%7B%22visible%22%3A+false%7D";
                break;
        }
        return bestShowUrl;
    }


    /**
     * checkSearchAdsError can receive null, since both the server message and errorMessage passed
     * to it are nullable.
     */
    public interface IView {
        void obtainToolsData(List<SsuToolsAdapter.SsuToolsItem> tools);

        void checkSearchAdsAccountSuccess(CheckAccountResp accountResp);

        void checkSearchAdsError(String msg);
    }
}
