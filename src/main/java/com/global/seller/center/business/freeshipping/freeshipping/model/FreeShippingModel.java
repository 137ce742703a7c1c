/*
 * Wraps each free-shipping promotion server operation (config, paged list, detail, create, full
 * update, status toggle, budget change and SKU range change) in one method. Each method builds a
 * string-to-string parameter map, sends it through NetUtil.requestMtop and turns the listener's
 * error or success into a single call on a caller-supplied callback. The class keeps no instance
 * state: methods share only the API name constants and a common pattern of reading the response's
 * "model" field. Every callback call is guarded by a null check, so a null callback simply drops
 * the result. Lists and collections are sent as JSON text because the map holds only strings.
 */
package com.global.seller.center.business.freeshipping.freeshipping.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.business.freeshipping.freeshipping.callback.ConfigCallback;
import com.global.seller.center.business.freeshipping.freeshipping.callback.DetailDataCallback;
import com.global.seller.center.business.freeshipping.freeshipping.callback.FreeShippingListCallback;
import com.global.seller.center.business.freeshipping.freeshipping.callback.ICreateFreeShippingCallback;
import com.global.seller.center.business.freeshipping.freeshipping.callback.IUpgradeRangeCallback;
import com.global.seller.center.business.freeshipping.freeshipping.callback.StatusUpdateCallback;
import com.global.seller.center.business.freeshipping.freeshipping.callback.UpgradeBudgetCallback;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingConfigData;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailRequestData;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailResponse;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingListResponse;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.fa.c;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FreeShippingModel {
    /**
     * Server API names, one per operation; each public method passes exactly one of these to
     * NetUtil.requestMtop.
     */
    private static final String API_QUERY_CONFIG="mtop.oblaren.ump.seller.freeshipping.config.query";
    private static final String API_QUERY_LIST="mtop.oblaren.ump.seller.freeshipping.query.page";
    private static final String API_QUERY_DETAIL="mtop.oblaren.ump.seller.freeshipping.query.detail";
    private static final String API_STATUS_UPDATE="mtop.oblaren.ump.seller.freeshipping.status.update";
    private static final String API_UPGRADE_BUDGET="mtop.oblaren.ump.seller.freeshipping.budget.update";
    private static final String API_CREATE="mtop.oblaren.ump.seller.freeshipping.create";
    private static final String API_UPGRADE="mtop.oblaren.ump.seller.freeshipping.update";
    private static final String API_MODIFY_SELECTED_SKU="mtop.oblaren.ump.seller.freeshipping.product.update";


    /**
     * create new free shipping
     */
    public void createFreeShipping(FreeShippingDetailRequestData d,ICreateFreeShippingCallback callback){
        // Copies the form data into request parameters; longTerm and rangeType are concatenated
        // with an empty string to get their text form.
        Map<String,String> requestParams = new HashMap<>();
        requestParams.put("name",d.name);
        requestParams.put("budget",d.budget);
        requestParams.put("longTerm",d.longTerm+"");
        requestParams.put("startTime",d.startTime);
        requestParams.put("endTime",d.endTime);
        requestParams.put("conditionType",d.conditionType);
        // TextUtils.isEmpty covers both null and "", so either of them is sent as "0".
        requestParams.put("conditionValue",TextUtils.isEmpty(d.conditionValue)?"0":d.conditionValue);
        // Delivery options, regions and SKU ids are serialized to JSON text with fastjson, so a
        // list of ids "a" and "b" is sent as ["a","b"].
        requestParams.put("deliveryOptions",JSON.toJSONString(d.deliveryOptions));
        requestParams.put("regions",JSON.toJSONString(d.regions));
        requestParams.put("rangeType",d.rangeType+"");
        requestParams.put("skuIds", JSON.toJSONString(d.skuIds));
        // The response body is never inspected, so any response that reaches onResponseSuccess is
        // reported as created through afterCreate.
        NetUtil.requestMtop(API_CREATE, requestParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errCode, JSONObject obj) {
                if(callback!=null){
                    // The server error code doubles as the message handed to the callback.
                    callback.afterCreate(false,errCode);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, String errCode, JSONObject obj) {
                if(callback!=null){
                    callback.afterCreate(true,"");
                }
            }
        });


    }


    /**
     * query detail by promotionId
     */
    public void queryDetail(String promotionId, final DetailDataCallback callback){
        Map<String,String> requestParams = new HashMap<>();
        // The promotion id is the only parameter sent.
        requestParams.put("promotionId",promotionId);
        NetUtil.requestMtop(API_QUERY_DETAIL, requestParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errCode, JSONObject obj) {
                if(callback!=null){
                    callback.obtainDetail(false,null,errCode);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, String errCode, JSONObject obj) {
                // A missing or JSON-null "model" is reported as success with a null response and
                // the localized empty-data text, so callers must null-check the response even when
                // the flag is true.
                if(obj==null||obj.isNull("model")){
                    if(callback!=null){
                        callback.obtainDetail(true,null, com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(FreeShippingResources.StringRes2.freeshipping_list_data_empty));
                    }
                    return;
                }
                try {
                    // fastjson maps the model object onto FreeShippingDetailResponse; any parse
                    // failure lands in the catch and is reported as failure with the exception
                    // message.
                    FreeShippingDetailResponse response = JSON.parseObject(obj.optJSONObject("model").toString(),FreeShippingDetailResponse.class);
                    if(callback!=null){
                        callback.obtainDetail(true,response,"");
                    }
                }catch (Exception e){
                    if(callback!=null){
                        callback.obtainDetail(false,null,e.getMessage());
                    }
                }
            }
        });
    }


    /**
     * query list
     */
    public void queryList(int page, int pageCount, int tabStatus, final FreeShippingListCallback callback, final boolean isLoadMore){
        Map<String,String> requestParams = new HashMap<>();
        // All three paging values are sent as decimal text, e.g. page 2 becomes "2".
        requestParams.put("tabStatus",""+tabStatus);
        requestParams.put("pageNo",""+page);
        requestParams.put("pageSize",""+pageCount);
        NetUtil.requestMtop(API_QUERY_LIST, requestParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errCode, JSONObject obj) {
                if(callback!=null){
                    // isLoadMore is echoed back unchanged in every branch of this listener.
                    callback.obtainList(false,null,errCode,isLoadMore);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, String errCode, JSONObject obj) {
                // An absent model here gives success with a null response and an empty message,
                // unlike queryDetail, which supplies the empty-data text.
                if(obj==null||obj.isNull("model")){
                    if(callback!=null){
                        callback.obtainList(true,null,"",isLoadMore);
                    }
                    return;
                }
                try {
                    FreeShippingListResponse response = JSON.parseObject(obj.optJSONObject("model").toString(),FreeShippingListResponse.class);
                    if(callback!=null){
                        // On success the listener's errCode is forwarded instead of an empty
                        // string.
                        callback.obtainList(true,response,errCode,isLoadMore);
                    }
                }catch (Exception e){
                    if(callback!=null){
                        callback.obtainList(false,null,e.getMessage(),isLoadMore);
                    }
                }
            }
        });
    }

    /**
     * update status
     */
    public void statusUpdate(boolean status, final String promotionId, final StatusUpdateCallback callback){
        Map<String,String> requestParams = new HashMap<>();
        // String.valueOf turns the flag into "true" or "false".
        requestParams.put("status",String.valueOf(status));
        requestParams.put("promotionId",promotionId);
        NetUtil.requestMtop(API_STATUS_UPDATE, requestParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errCode, JSONObject obj) {
                if(callback!=null){
                    callback.updateStatus(false,false,errCode);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, String errCode, JSONObject obj) {
                // Success requires the response model to equal the promotion id just sent; a null
                // model and a different value each fail with their own localized message.
                if(obj==null|| obj.isNull("model")){
                    if(callback!=null){
                        callback.updateStatus(false,false,com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(FreeShippingResources.StringRes2.freeshipping_list_data_empty));
                    }
                    return;
                }
                if(!TextUtils.equals(obj.optString("model"),promotionId)){
                    if(callback!=null){
                        callback.updateStatus(false,false,com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(FreeShippingResources.StringRes2.freeshipping_something_error));
                    }
                    return;
                }
                if(callback!=null){
                    // The second flag passed to updateStatus is false in every branch of this
                    // method.
                    callback.updateStatus(true,false,"");
                }
            }
        });
    }

    /**
     * upgrade budget
     */
    public void upgradeBudget(String budget, final String promotionId, final UpgradeBudgetCallback callback){
        Map<String,String> requestParams = new HashMap<>();
        // The budget is validated by parsing it as an int before any request is made, e.g. "150"
        // is sent as "150" and "007" as "7". "15.5", "", null or a value beyond the int range
        // throws, reports the input-error text and returns without calling the server.
        try {
            int b = Integer.parseInt(budget);
            requestParams.put("budget",""+b);
        }catch (Exception e){
            if(callback!=null){
                callback.afterUpgrade(false,com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(FreeShippingResources.StringRes2.freeshipping_input_error));
            }
            return;
        }
        requestParams.put("promotionId",promotionId);
        NetUtil.requestMtop(API_UPGRADE_BUDGET, requestParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errCode, JSONObject obj) {
                if(callback!=null){
                    callback.afterUpgrade(false,errCode);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, String errCode, JSONObject obj) {
                // Same echo check as statusUpdate: the model must be a value equal to the
                // promotion id that was sent.
                if(obj==null|| obj.isNull("model")){
                    if(callback!=null){
                        callback.afterUpgrade(false,com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(FreeShippingResources.StringRes2.freeshipping_list_data_empty));
                    }
                    return;
                }
                if(!TextUtils.equals(obj.optString("model"),promotionId)){
                    if(callback!=null){
                        callback.afterUpgrade(false,com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(FreeShippingResources.StringRes2.freeshipping_something_error));
                    }
                    return;
                }
                if(callback!=null){
                    callback.afterUpgrade(true,"");
                }
            }
        });
    }


    /**
     * upgrade basic detail
     */
    public void upgradeFreeShipping(FreeShippingDetailRequestData d, final ICreateFreeShippingCallback callback){
        Map<String,String> requestParams = new HashMap<>();
        // Sends the same fields as createFreeShipping, plus the promotion id that identifies the
        // record and a fixed status of "1".
        requestParams.put("name",d.name);
        requestParams.put("budget",d.budget);
        requestParams.put("longTerm",d.longTerm+"");
        requestParams.put("startTime",d.startTime);
        requestParams.put("endTime",d.endTime);
        requestParams.put("conditionType",d.conditionType);
        requestParams.put("conditionValue",TextUtils.isEmpty(d.conditionValue)?"0":d.conditionValue);
        requestParams.put("deliveryOptions",JSON.toJSONString(d.deliveryOptions));
        requestParams.put("regions",JSON.toJSONString(d.regions));
        requestParams.put("rangeType",d.rangeType+"");
        requestParams.put("skuIds", JSON.toJSONString(d.skuIds));
        requestParams.put("promotionId",d.promotionId);
        requestParams.put("status","1");
        NetUtil.requestMtop(API_UPGRADE, requestParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errCode, JSONObject obj) {
                if(callback!=null){
                    // The create callback is reused, so afterCreate also carries the outcome of
                    // updates.
                    callback.afterCreate(false,errCode);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, String errCode, JSONObject obj) {
                if(callback!=null){
                    callback.afterCreate(true,"");
                }
            }
        });
    }


    /**
     * update select items
     */
    public void upgradeSkuRange(String promotionId,int type,List<String > skuIds,final IUpgradeRangeCallback callback){
        Map<String,String> requestParams = new HashMap<>();
        // SKU ids go as a JSON array and the range type as its decimal text, e.g. 1 becomes "1".
        requestParams.put("skuIds",JSON.toJSONString(skuIds));
        requestParams.put("promotionId",promotionId);
        requestParams.put("rangeType",type+"");
        NetUtil.requestMtop(API_MODIFY_SELECTED_SKU, requestParams, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errCode, JSONObject obj) {
                if(callback!=null){
                    callback.afterRangeUpgrade(false,errCode);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, String errCode, JSONObject obj) {
                // As with create, any non-error response counts as success without reading the
                // body.
                if(callback!=null){
                    callback.afterRangeUpgrade(true,"");
                }
            }
        });
    }


    /**
     * query Config
     */
    public void queryConfig(final ConfigCallback callback){
        // This request carries no parameters, so null is passed in place of a map.
        NetUtil.requestMtop(API_QUERY_CONFIG, null, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errorCode, JSONObject obj) {
                // Load failures are committed to AppMonitor under the page name and point shown,
                // before the callback runs.
                AppMonitor.Alarm.commitFail("Page_freeShippingDetail", "loadConfig",apiName,errorCode);
                if(callback!=null){
                    callback.obtainConfig(false,null,errorCode);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, String errCode, JSONObject obj) {
                // Success is committed as soon as any response arrives, even if the model then
                // turns out empty or fails to parse.
                AppMonitor.Alarm.commitSuccess("Page_freeShippingDetail", "loadConfig");
                // An absent model is treated as a failure here, unlike in queryDetail and
                // queryList.
                if(obj==null||obj.isNull("model")){
                    if(callback!=null){
                        callback.obtainConfig(false,null,com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(FreeShippingResources.StringRes2.freeshipping_list_data_empty));
                    }
                    return;
                }
                try {
                    // The parsed config is passed to c.c().g() before the callback sees it.
                    FreeShippingConfigData data = JSON.parseObject(obj.optJSONObject("model").toString(),FreeShippingConfigData.class);
                    c.c().g(data);

                    if(callback!=null){
                        callback.obtainConfig(true,data,"");
                    }
                }catch (Exception e){
                    if(callback!=null){
                        callback.obtainConfig(false,null,e.getMessage());
                    }
                }

            }
        });
    }
}
