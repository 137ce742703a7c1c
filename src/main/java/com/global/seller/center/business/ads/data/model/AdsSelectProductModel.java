/*
 * Fetches pages of advertisable products from an mtop endpoint for the shared product picker, and
 * converts between the local Product model and the picker's common item type. requestProductList
 * builds string parameters and sends them through NetUtil. The response callback reads
 * "data.pageInfo" and "data.dataSource" and reports the result to the listener stored by
 * setSelectProductListener. If no listener is set by the time a response arrives, that result is
 * dropped. The two static converters copy matching fields one-to-one in each direction, and
 * doDeleteItem returns false for every item.
 */
package com.global.seller.center.business.ads.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;
import com.global.seller.center.middleware.ui.view.productview.model.ICommonSelectProductModel;
import com.global.seller.center.middleware.ui.view.productview.model.ISelectProductListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdsSelectProductModel implements ICommonSelectProductModel {

    /**
     * Receives every request result; each callback checks it for null first, so a response that
     * arrives before a listener is set is discarded.
     */
    private ISelectProductListener listener;
    /**
     * Mtop API name sent with every product-list request.
     */
    private static final String QUERY_PRODUCT_LIST = "mtop.oblaren.marketing.advertiser.ad.product.list.get";

    @Override
    public void setSelectProductListener(ISelectProductListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestProductList(final String name, int pageOffset, int size, final boolean isLoadMore, Map<String, String> filter) {
        Map<String, String> params = new HashMap<>();
        params.put("productName", name);
        // The params map holds only strings, so the numbers are concatenated into text; for
        // example, pageOffset 2 is sent as "2".
        params.put("current", "" + pageOffset);
        params.put("pageSize", "" + size);
        // Filter entries go in after the fixed keys, so a filter containing "current" or
        // "pageSize" replaces the value set above.
        if (filter != null) {
            params.putAll(filter);
        }

        NetUtil.requestMtop(QUERY_PRODUCT_LIST, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retType, String retMsg, JSONObject responseSuccess) {
                // A response counts as a list only when data.dataSource is a JSON array; otherwise
                // the listener still gets success true, but with page -1, no list and the server's
                // retMsg.
                if (responseSuccess != null && responseSuccess.optJSONObject("data") != null
                        && responseSuccess.optJSONObject("data").optJSONArray("dataSource") != null) {
                    // Stays 0 when pageInfo is missing or JSON null, so the caller then sees page
                    // 0.
                    int current = 0;
                    if (!responseSuccess.optJSONObject("data").isNull("pageInfo")) {
                        // The pageInfo object is turned back into text and parsed by fastjson into
                        // PageInfo; only its current field is used.
                        PageInfo pageInfo = JSON.parseObject(responseSuccess.optJSONObject("data").optJSONObject("pageInfo").toString(), PageInfo.class);
                        if (pageInfo != null) {
                            current = pageInfo.current;
                        }
                    }
                    List<Product> productList = JSON.parseArray(responseSuccess.optJSONObject("data").optJSONArray("dataSource").toString(), Product.class);
                    if (listener != null) {
                        // On success the message is empty, and isLoadMore is passed back unchanged
                        // so the caller can tell an appended page from a fresh one.
                        listener.obtainProductList(true, current, convert2CommonProductData(productList), "", isLoadMore);
                    }
                } else {
                    if (listener != null) {
                        listener.obtainProductList(true, -1, null, retMsg, isLoadMore);
                    }
                }
            }

            @Override
            public void onResponseError(String retType, String ret, JSONObject errorResponse) {
                if (listener != null) {
                    // On a transport or server error the flag is false, the page is 0, there is no
                    // list, and ret carries the error text.
                    listener.obtainProductList(false, 0, null, ret, isLoadMore);
                }
            }
        });
    }

    @Override
    public boolean doDeleteItem(CommonSelectProductItemData data) {
        return false;
    }

    /**
     * Copies title to skuName, imageUrl to skuImg, quantity to currentStock, price to currentPrice
     * and pdpViews to views, and turns the numeric id into text (123 becomes "123"). A null input
     * gives an empty list, never null.
     */
    public static List<CommonSelectProductItemData> convert2CommonProductData(List<Product> adsProducts) {
        List<CommonSelectProductItemData> itemDataList = new ArrayList<>();
        if (adsProducts == null) {
            return itemDataList;
        }
        for (int i = 0; i < adsProducts.size(); i++) {
            Product adsProduct = adsProducts.get(i);
            CommonSelectProductItemData productItemData = new CommonSelectProductItemData();
            productItemData.skuName = adsProduct.title;
            productItemData.skuImg = adsProduct.imageUrl;
            productItemData.currentStock = adsProduct.quantity;
            productItemData.currentPrice = adsProduct.price;
            productItemData.id = adsProduct.id + "";
            productItemData.views = adsProduct.pdpViews;
            itemDataList.add(productItemData);
        }
        return itemDataList;
    }

    /**
     * Reverses convert2CommonProductData; a null input gives an empty list. Product fields with no
     * counterpart (cr, buyer, unitSold, ifSelected) keep their defaults.
     */
    public static List<Product> convertCommonData2ProductData(List<CommonSelectProductItemData> itemDataList) {
        List<Product> adsProducts = new ArrayList<>();
        if (itemDataList == null) {
            return adsProducts;
        }
        for (int i = 0; i < itemDataList.size(); i++) {
            CommonSelectProductItemData commonData = itemDataList.get(i);
            Product product = new Product();
            product.title = commonData.skuName;
            product.imageUrl = commonData.skuImg;
            product.quantity = commonData.currentStock;
            product.price = commonData.currentPrice;
            // A null or empty id leaves product.id at 0; a non-numeric id makes Long.parseLong
            // throw NumberFormatException.
            if (!TextUtils.isEmpty(commonData.id)) {
                product.id = Long.parseLong(commonData.id);
            }
            product.pdpViews = commonData.views;
            adsProducts.add(product);
        }
        return adsProducts;
    }

    @Override
    public void doSubmitAction(Map<String, String> submitParams, List<CommonSelectProductItemData> data) {

    }
}
