/*
 * Supplies product data to the shared select-product view. It searches products page by page or by
 * a set of SKU ids, converts each server item into CommonSelectProductItemData and reports every
 * result through the single ISelectProductListener set by setSelectProductListener. Each callback
 * is skipped while the listener is null, so it must be set before a response arrives. Delete and
 * submit do no network work and report success to the listener at once.
 */
package com.global.seller.center.business.freeshipping.freeshipping.model;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.freeshipping.dto.ApplyToProductItemData;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;
import com.global.seller.center.middleware.ui.view.productview.model.ICommonSelectProductModel;
import com.global.seller.center.middleware.ui.view.productview.model.ISelectProductListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FreeShippingSelectProductModel implements ICommonSelectProductModel, Serializable {

    private static final String API_SEARCH_LIST = "mtop.oblaren.ump.seller.promotion.product.query.page";
    private static final String API_SEARCH_LIST_BY_CODE = "mtop.oblaren.ump.seller.promotion.product.query.list";
    /**
     * The only mutable state; each setSelectProductListener call replaces it.
     */
    private ISelectProductListener listener;

    @Override
    public void requestProductList(String searchWords, int page, int pageCount, final boolean isLoadMore, Map<String, String> exParam) {
        Map<String,String> requestParams = new HashMap<>();
        // The search words are sent as the product name filter, one page at a time.
        requestParams.put("productName",searchWords);
        requestParams.put("pageNo",""+page);
        requestParams.put("pageSize",""+pageCount);
        NetUtil.requestMtop(API_SEARCH_LIST, requestParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errCode, JSONObject obj) {
                if(listener!=null){
                    listener.obtainProductList(false,0,null,errCode,isLoadMore);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, String errCode, JSONObject obj) {
                // If the model or its dataList is missing, the call is still reported as success,
                // with page -1 and a null list.
                if(obj==null||obj.optJSONObject("model")==null||obj.optJSONObject("model").optJSONArray("dataList")==null){
                    if(listener!=null){
                        listener.obtainProductList(true,-1,null,errCode,isLoadMore);
                    }
                    return;
                }

                // The page number is taken from the response, not from the request, and passed on
                // to the listener.
                int page = obj.optJSONObject("model").optInt("pageNo");
                List<ApplyToProductItemData> rawList = JSON.parseArray(obj.optJSONObject("model").optJSONArray("dataList").toString(),ApplyToProductItemData.class);
                if(listener!=null){
                    listener.obtainProductList(true,page,convertData(rawList),"",isLoadMore);
                }
            }
        });
    }

    /**
     * Copies each item field by field, keeping the server order. Stock and sale price become text
     * by concatenation, so a stock of 12 gives "12". A null input yields an empty list rather than
     * null.
     */
    private List<CommonSelectProductItemData> convertData(List<ApplyToProductItemData> rawList){
        List<CommonSelectProductItemData> convertedData = new ArrayList<>();
        if(rawList==null){
            return convertedData;
        }

        for(int i=0;i<rawList.size();i++){
            ApplyToProductItemData d = rawList.get(i);
            CommonSelectProductItemData data = new CommonSelectProductItemData();
            data.skuName = d.name;
            data.skuImg = d.image;
            data.currentStock = d.stock+"";
            data.currentPrice = d.salePrice+"";
            data.skuId = d.skuId;
            data.productId = d.productId;
            data.itemCategoryName = d.topCategoryInfo;
            data.skuInfo = d.skuInfos;
            convertedData.add(data);
        }
        return convertedData;
    }

    public void querySkuByIds(Collection<String> skuIds){
        Map<String,String> requestParams = new HashMap<>();
        // The ids are sent as one JSON array, e.g. ["a","b"].
        requestParams.put("skuIds", JSON.toJSONString(skuIds));
        NetUtil.requestMtop(API_SEARCH_LIST_BY_CODE, requestParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errCode, JSONObject obj) {
                if(listener!=null){
                    listener.obtainProductList(false,0,null,errCode,false);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, String errCode, JSONObject obj) {
                // Here the model must be a JSON array itself. A missing one is reported as failure
                // with page -1, while results always carry page 0 and isLoadMore false.
                if(obj==null||obj.optJSONArray("model")==null){
                    if(listener!=null){
                        listener.obtainProductList(false,-1,null,errCode,false);
                    }
                    return;
                }
                List<ApplyToProductItemData> rawList = JSON.parseArray(obj.optJSONArray("model").toString(),ApplyToProductItemData.class);
                if(listener!=null){
                    listener.obtainProductList(true,0,convertData(rawList),"",false);
                }
            }
        });
    }

    @Override
    public void setSelectProductListener(ISelectProductListener l) {
        listener = l;
    }

    @Override
    public boolean doDeleteItem(CommonSelectProductItemData d) {
        if(listener!=null){
            listener.afterDeleteItem(true,d,"");
        }
        return false;
    }

    @Override
    public void doSubmitAction(Map<String, String> exParams, List<CommonSelectProductItemData> selectedData) {
        // Sends no request; success is reported to the listener immediately.
        if(listener!=null){
            listener.afterAction(true,"");
        }
    }
}
