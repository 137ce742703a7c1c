/*
 * Loads pages of ad invoices, and the detail records for one invoice, for a fragment whose view
 * implements IInvoiceView. Each request first shows the loading indicator from
 * BaseLoadingPresenter and hides it on both the success and error paths before reaching the view,
 * so show and hide stay paired. Parameters and listeners are handed to invoiceApi, taken from
 * c.a() in the constructor, and each subscription joins compositeDisposable.
 */
package com.global.seller.center.business.ads.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.ads.data.model.AdsInvoiceAndCsvDetailInfo;
import com.global.seller.center.business.ads.data.model.AdsInvoiceListInfo;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;
import com.microsoft.clarity.f9.c;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manage Invoice presenter
 */
public class AdsInvoicesPresenter extends BaseLoadingPresenter<AdsInvoicesPresenter.IInvoiceView> {
    public c invoiceApi;

    public AdsInvoicesPresenter(Fragment fragment) {
        super(fragment);
        invoiceApi = c.a();
    }

    /**
     * currentPage goes out as the "current" value with a fixed page size of 20, and null or empty
     * filters are left out of the map. isLoadMore is passed unchanged to whichever view method is
     * called.
     */
    public void loadInvoiceList(int currentPage, String paidDate, String paidStatus, final boolean isLoadMore) {
        showLoading();

        Map params = new HashMap<>();
        params.put("current", currentPage + "");
        params.put("pageSize", "20");

        if (!TextUtils.isEmpty(paidDate)) {
            params.put("dateRange", paidDate);
        }
        if (!TextUtils.isEmpty(paidStatus)) {
            params.put("paidStatus", paidStatus);
        }

        invoiceApi.c(params, new AbsCommonDataFastjsonMtopListener<AdsInvoiceListInfo>() {
            @Override
            public void onSuccess(@Nullable String s, @Nullable String s1, @Nullable AdsInvoiceListInfo invoiceListModel) {
                hideLoading();
                // A successful reply without a body is reported as an error with s1 as the
                // message, so getInvoiceList never receives a null model.
                if (invoiceListModel == null) {
                    view.getInvoiceError(s1, isLoadMore);
                    return;
                }
                view.getInvoiceList(invoiceListModel, isLoadMore);
            }

            @Override
            public void onError(boolean b, @Nullable String s, @Nullable String s1, @Nullable JSONObject jsonObject) {
                hideLoading();
                view.getInvoiceError(s1, isLoadMore);
            }
        }).addToComposite(compositeDisposable);
    }

    /**
     * ossKey is the only parameter. As with the list, a null result on success goes to the error
     * callback rather than to getInvoiceDetailDownload.
     */
    public void downloadInvoiceDetail(String ossKey) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("ossKey", ossKey);
        invoiceApi.b(params, new AbsCommonDataFastjsonMtopListener<List<AdsInvoiceAndCsvDetailInfo>>() {
            @Override
            public void onSuccess(@Nullable String s, @Nullable String s1, @Nullable List<AdsInvoiceAndCsvDetailInfo> invoiceAndCsvDetailModels) {
                hideLoading();
                if (invoiceAndCsvDetailModels == null) {
                    view.getInvoiceDetailDownloadError(s1);
                } else {
                    view.getInvoiceDetailDownload(invoiceAndCsvDetailModels);
                }
            }

            @Override
            public void onError(boolean b, @Nullable String s, @Nullable String s1, @Nullable JSONObject jsonObject) {
                hideLoading();
                view.getInvoiceDetailDownloadError(s1);
            }
        }).addToComposite(compositeDisposable);
    }

    /**
     * The presenter calls these methods after hiding the loading indicator. The error methods
     * receive the response message s1, which may be null.
     */
    public interface IInvoiceView {
        void getInvoiceList(AdsInvoiceListInfo listModel, boolean isLoadMore);

        void getInvoiceError(String errorMessage, boolean isLoadMore);

        void getInvoiceDetailDownload(List<AdsInvoiceAndCsvDetailInfo> invoiceAndCsvDetail);

        void getInvoiceDetailDownloadError(String errorMessage);
    }
}
