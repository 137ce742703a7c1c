/*
 * Starts the two statement network requests. Each method builds a fresh string-to-string parameter
 * map and passes it with the caller's listener to NetUtil.requestMtop, which is named by one of
 * two API constants. Neither method returns a value, so results come back only through the
 * listener.
 */
package com.global.seller.center.business.wallet.finance.utils;

import com.global.seller.center.middleware.net.NetUtil;

import java.util.HashMap;
import java.util.Map;

public class WalletUtils {
    private static final String MTOP_API_STATEMENT = "mtop.lazada.lsms.finance.statement";
    private static final String MTOP_API_STATEMENT_DETAIL = "mtop.lazada.lsms.finance.statement.detail";

    /**
     * 获取账单数据
     */
    public static void requestStatement(String tabName, DefaultAbsMtopListenerImpl listener) {
        Map<String, String> params = new HashMap<>();
        params.put("tabName", tabName);
        // The page size is fixed at 1000 and sent as the string "1000". No page index is sent.
        params.put("pageSize", String.valueOf(1000));
        NetUtil.requestMtop(MTOP_API_STATEMENT, params, listener);
    }

    /**
     * 获取账单详情数据
     */
    public static void requestStatementDetail(String statementSettleCycle, DefaultAbsMtopListenerImpl listener) {
        Map<String, String> params = new HashMap<>();
        // The settle-cycle value is the only parameter, passed through exactly as given, null
        // included.
        params.put("statementSettleCycle", statementSettleCycle);
        NetUtil.requestMtop(MTOP_API_STATEMENT_DETAIL, params, listener);
    }
}
