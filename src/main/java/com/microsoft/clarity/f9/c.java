package com.microsoft.clarity.f9;

import com.global.seller.center.business.ads.data.model.AdsInvoiceAndCsvDetailInfo;
import com.global.seller.center.business.ads.data.model.AdsInvoiceListInfo;
import com.global.seller.center.business.ads.data.model.AdsStatementItemInfo;
import com.global.seller.center.business.ads.data.model.AdsTransactionsInfo;
import com.global.seller.center.middleware.net.DisposableRemoteListener;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;

import java.util.List;
import java.util.Map;

/**
 * The sponsored ads finance API: the account statement, transactions and invoices. Each call
 * sends its mtop request and gives back the listener.
 */
public class c {
    public static final String API_INVOICE_DOWNLOAD = "mtop.oblaren.marketing.advertiser.invoice.download";
    public static final String API_INVOICE_LIST = "mtop.oblaren.marketing.advertiser.invoice.list.get";
    public static final String API_STATEMENT = "mtop.oblaren.marketing.advertiser.statement.get";
    public static final String API_TRANSACTIONS = "mtop.oblaren.marketing.advertiser.transaction.list.get";

    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    private static DisposableRemoteListener send(String api, Map params, DisposableRemoteListener listener) {
        NetUtil.request(api, params, listener);
        return listener;
    }

    /** The files (invoice and CSV) of the given invoices. */
    public DisposableRemoteListener b(Map params, AbsCommonDataFastjsonMtopListener<List<AdsInvoiceAndCsvDetailInfo>> listener) {
        return send(API_INVOICE_DOWNLOAD, params, listener);
    }

    public DisposableRemoteListener c(Map params, AbsCommonDataFastjsonMtopListener<AdsInvoiceListInfo> listener) {
        return send(API_INVOICE_LIST, params, listener);
    }

    public DisposableRemoteListener d(AbsCommonDataFastjsonMtopListener<List<AdsStatementItemInfo>> listener) {
        return send(API_STATEMENT, null, listener);
    }

    public DisposableRemoteListener e(Map params, AbsCommonDataFastjsonMtopListener<AdsTransactionsInfo> listener) {
        return send(API_TRANSACTIONS, params, listener);
    }
}
