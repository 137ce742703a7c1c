/*
 * View callbacks for loading statements: the list of statement items on success, or an error
 * message.
 */
package com.global.seller.center.business.ads.view.itf;

import com.global.seller.center.business.ads.data.model.AdsStatementItemInfo;

import java.util.List;

public interface IAdsStatementView {
    void getStatementList(List<AdsStatementItemInfo> data);

    void getStatementListError(String msg);
}
