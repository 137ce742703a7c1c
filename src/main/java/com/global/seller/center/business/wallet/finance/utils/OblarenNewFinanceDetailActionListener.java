package com.global.seller.center.business.wallet.finance.utils;

/** What the payout list asks of the statement detail screen. */
public interface OblarenNewFinanceDetailActionListener {
    void IntentToOrderDetail(String orderId);

    void backTop();

    void loadMore();
}
