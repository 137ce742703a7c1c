/*
 * Supplies a fixed list of ad transaction filter types and loads transaction history one page at a
 * time for a view implementing the nested ITransactionView. loadTransactions shows the loading
 * indicator and builds string parameters with a fixed page size of 20. It adds the optional date
 * range and type filters only when they are present, then passes the parameters with a callback to
 * the repository. The loadMore flag travels unchanged through the callback to both the success and
 * error methods, so each result arrives with the flag its request was made with.
 */
package com.global.seller.center.business.ads.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.ads.data.model.AdsTransactionType;
import com.global.seller.center.business.ads.data.model.AdsTransactionsInfo;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;
import com.microsoft.clarity.f9.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsTransactionPresenter extends BaseLoadingPresenter<AdsTransactionPresenter.ITransactionView>   {


    /**
     * Receives the results of loadTransactions; the loadMore argument of each method is the value
     * passed to the request that produced it.
     */
    public interface ITransactionView {
        void getTransactionHistory(AdsTransactionsInfo result, boolean loadMore);

        void getTransactionHistoryError(String errorMessage, boolean loadMore);
    }

    /**
     * Not final, so it can be reassigned after construction.
     */
    public c adsRepository;

    public AdsTransactionPresenter(Fragment fragment) {
        super(fragment);
        adsRepository = c.a();
    }

    /**
     * Builds a new list on every call, in a fixed order with All first. Each entry pairs a display
     * label with a short code such as PA or DD_D_T.
     */
    public List<AdsTransactionType> buildTransactionTypes() {

        List<AdsTransactionType> typeList = new ArrayList<>();

        // loadTransactions gives ALL no special handling; if it appears in transactionTypeList, it
        // is serialized like any other code.
        AdsTransactionType allType = new AdsTransactionType("All", "ALL");
        AdsTransactionType promoAppliedType = new AdsTransactionType("Promo Credit", "PA");
        AdsTransactionType promoExpiryType = new AdsTransactionType("Promo Expiry", "PE");
        AdsTransactionType latestAtmeType = new AdsTransactionType("Daily Deduction", "DD");
        AdsTransactionType promoDeductionType = new AdsTransactionType("Promo Deduction", "PD");
        AdsTransactionType taxDeductionType = new AdsTransactionType("Tax Deduction", "TD");
        AdsTransactionType topupType = new AdsTransactionType("Top Up - Store Earnings", "MT");
        AdsTransactionType temporaryHoldPromosType = new AdsTransactionType("Temporary Hold (Promos)", "PD_D_T");
        AdsTransactionType temporaryHoldLatestAtmeType = new AdsTransactionType("Temporary Hold", "DD_D_T");
        AdsTransactionType temporaryHoldReversalPromosType = new AdsTransactionType("Temporary Hold (Promos) Reversal", "PD_D_R");
        AdsTransactionType temporaryHoldReversalLatestAtmeType = new AdsTransactionType("Temporary Hold Reversal", "DD_D_R");

        typeList.add(allType);
        typeList.add(promoAppliedType);
        typeList.add(promoExpiryType);
        typeList.add(latestAtmeType);
        typeList.add(promoDeductionType);
        typeList.add(taxDeductionType);
        typeList.add(topupType);
        typeList.add(temporaryHoldPromosType);
        typeList.add(temporaryHoldLatestAtmeType);
        typeList.add(temporaryHoldReversalPromosType);
        typeList.add(temporaryHoldReversalLatestAtmeType);

        return typeList;
    }

    public void loadTransactions(int page, String dateRange, List<String> transactionTypeList, final boolean loadMore) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The page is sent as a decimal string under current, so page 3 becomes "3"; pageSize is
        // always "20".
        params.put("current", "" + page);
        params.put("pageSize", "20");
        // TextUtils.isEmpty treats null and an empty string alike, so either one leaves dateRange
        // out.
        if (!TextUtils.isEmpty(dateRange)) {
            params.put("dateRange", dateRange);
        }
        // A null or empty list leaves out the key, so no type filter is sent; otherwise the list
        // goes as a JSON array string such as ["PA","DD"].
        if (transactionTypeList != null && !transactionTypeList.isEmpty()) {
            params.put("transactionTypeList", JSON.toJSONString(transactionTypeList));
        }
        adsRepository.e(params, new AbsCommonDataFastjsonMtopListener<AdsTransactionsInfo>() {
            @Override
            public void onSuccess(@Nullable String code, @Nullable String message, @Nullable AdsTransactionsInfo result) {
                hideLoading();
                // A success with no page body is reported through the error method, using the
                // server message.
                if (result == null) {
                    view.getTransactionHistoryError(message, loadMore);
                } else {
                    view.getTransactionHistory(result, loadMore);
                }
            }

            @Override
            public void onError(boolean result, @Nullable String code, @Nullable String message, @Nullable JSONObject errorData) {
                hideLoading();
                view.getTransactionHistoryError(message, loadMore);
            }
        }).addToComposite(compositeDisposable);
    }


}
