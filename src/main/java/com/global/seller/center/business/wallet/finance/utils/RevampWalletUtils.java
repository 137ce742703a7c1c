/*
 * Builds the string parameter map for three statement API calls and passes it, with the caller's
 * listener, to NetUtil.o. There is one static method per API name.
 */
package com.global.seller.center.business.wallet.finance.utils;

import com.global.seller.center.middleware.net.NetUtil;

import java.util.HashMap;
import java.util.Map;

public class RevampWalletUtils {
    private static final String MTOP_API_STATEMENT = "mtop.oblaren.merchant.app.finance.statement.list";
    private static final String MTOP_API_STATEMENT_DETAIL = "mtop.oblaren.merchant.app.finance.statement.detail";
    private static final String MTOP_API_STATEMENT_PAYOUT_DETAIL = "mtop.oblaren.merchant.app.finance.statement.payout.detail";


    public static void requestStatement(String statementStatus,DefaultAbsMtopListenerImpl listener,String pageIndex) {
        Map<String, String> params = new HashMap<>();
        // A null status is left out of the map. Otherwise it is lowercased with the default
        // locale, so "PAID" becomes "paid".
        if(statementStatus!=null)params.put("statementStatus", statementStatus.toLowerCase());
        // pageIndex is put into the map as given, even when it is null.
        params.put("pageIndex",pageIndex);
        NetUtil.o(MTOP_API_STATEMENT, params, listener);
    }
    public static void requestStatementDetail(String settleCycle,DefaultAbsMtopListenerImpl listener) {
        Map<String, String> params = new HashMap<>();
        params.put("settleCycle", settleCycle);
        NetUtil.o(MTOP_API_STATEMENT_DETAIL, params, listener);
    }

    public static void requestStatementPayoutDetails(String statementNo,int pageIndex,int pageSize,DefaultAbsMtopListenerImpl listener){
        Map<String, String> params = new HashMap<>();
        // The statement number is sent under the key statementId. Page numbers become decimal
        // text, so page 2 is sent as "2".
        params.put("statementId",statementNo);
        params.put("pageIndex",String.valueOf(pageIndex));
        params.put("pageSize",String.valueOf(pageSize));
        NetUtil.o(MTOP_API_STATEMENT_PAYOUT_DETAIL,params,listener);
    }

}
