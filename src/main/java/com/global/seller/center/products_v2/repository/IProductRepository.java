package com.global.seller.center.products_v2.repository;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.List;
import java.util.Map;

/** The product list's server calls: tabs, list pages, QC counts and reasons, single and bulk actions. */
public interface IProductRepository {

    void batchOperation(List<String> auctionIds, String action, AbsMtopListener listener);

    void hiddenReason(String auctionId, String lang, AbsMtopListener listener);

    void operation(String tab, String productId, String operationId, AbsMtopListener listener);

    void qcAlertCount(AbsMtopListener listener);

    void rejectReason(String tab, String productId, String subTab, AbsMtopListener listener);

    void renderList(JSONObject jsonObject, Map<String, String> params1, boolean updateCache, AbsMtopListener listener);

    void renderTabsLayout(String tab, boolean updateCache, AbsMtopListener listener);
}
