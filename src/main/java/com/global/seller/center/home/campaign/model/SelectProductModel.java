/*
 * Queries and submits campaign product (SKU) lists, mapping each callback to a listener. The query
 * methods report through SelectProductModelListener.searchProducts, parse the "model" object into
 * SelectProductData and hand isLoadMore back unchanged. Most methods take their listener as an
 * argument, but searchProductList reports to the field stored by setListener, so setListener must
 * run before it or its result is dropped. The RDH list methods and searchProductList also commit
 * an AppMonitor success or failure alarm under "Page_campaignDetail" / "loadCampaignSKUs".
 * saveDraft sends its lists as JSON strings and reports only a flag and an error text.
 */
package com.global.seller.center.home.campaign.model;

import androidx.annotation.IntRange;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.home.campaign.dto.ProductItemRequestData;
import com.global.seller.center.home.campaign.dto.SelectProductData;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.campaign.CampaignConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SelectProductModel {

    /**
     * The constants are private, so the API names are reachable only through the methods below.
     */
    private static final String API_SAVE_DRAFT = "mtop.oblaren.campaign.sku.draft.list.submit";
    private static final String API_SEARCH_SAVED_PRODUCT = "mtop.oblaren.campaign.sku.list.query";
    private static final String API_SEARCH_RDH_JOINED_PRODUCT = "mtop.oblaren.campaign.rdh.list";
    private static final String API_SEARCH_PRODUCT = "mtop.oblaren.campaign.seller.choose.sku.search";

    /**
     * Only searchProductList reads this field. Every other method has a listener parameter that
     * shadows it.
     */
    private SelectProductModelListener listener;

    public interface SelectProductModelListener {
        void searchProducts(boolean isSuccess, SelectProductData data, String error, boolean isLoadMore);
    }

    public void setListener(SelectProductModelListener listener) {
        this.listener = listener;
    }

    /**
     * CampaignConstants.isRdhBizType routes to the RDH list only when CampaignConstants.isDraftBizType is false; every other tag falls through to the
     * saved-product list.
     */
    public void obtainJoinedProducts(int campaignTag, String sceneId, String status, int currentPage, int pageSize, SelectProductModelListener listener, boolean isLoadMore) {
        if (CampaignConstants.isDraftBizType(campaignTag)) {
            obtainSavedProducts(sceneId, status, currentPage, pageSize, listener, isLoadMore);
        } else if (CampaignConstants.isRdhBizType(campaignTag)) {
            obtainRDHProducts(sceneId, status, currentPage, pageSize, listener, isLoadMore);
        } else {
            obtainSavedProducts(sceneId, status, currentPage, pageSize, listener, isLoadMore);
        }
    }

    /**
     * Fails with "data is null" when data or its "model" entry is missing or null. Unlike the RDH
     * variants, it commits no AppMonitor alarm.
     */
    public void obtainSavedProducts(String sceneId, String status, int currentPage, int pageSize, SelectProductModelListener listener, boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        params.put("status", status);
        NetUtil.o(API_SEARCH_SAVED_PRODUCT, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String retType, JSONObject data) {
                if (data == null || data.isNull("model")) {
                    if (listener != null) {
                        listener.searchProducts(false, null, "data is null", isLoadMore);
                    }
                    return;
                }
                SelectProductData mods = JSON.parseObject(data.optJSONObject("model").toString(), SelectProductData.class);
                if (listener != null) {
                    listener.searchProducts(true, mods, "", isLoadMore);
                }
            }

            @Override
            public void onResponseError(String apiName, String retType, JSONObject data) {
                if (listener != null) {
                    listener.searchProducts(false, null, retType, isLoadMore);
                }
            }
        });
    }


    /**
     * Same parameters and parsing as obtainSavedProducts, but it queries the RDH list and also
     * commits monitoring alarms.
     */
    public void obtainRDHProducts(String sceneId, String status, int currentPage, int pageSize, SelectProductModelListener listener, boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        params.put("status", status);
        NetUtil.o(API_SEARCH_RDH_JOINED_PRODUCT, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String retType, JSONObject data) {
                if (data == null || data.isNull("model")) {
                    if (listener != null) {
                        listener.searchProducts(false, null, "data is null", isLoadMore);
                    }
                    return;
                }
                SelectProductData mods = JSON.parseObject(data.optJSONObject("model").toString(), SelectProductData.class);
                if (listener != null) {
                    listener.searchProducts(true, mods, "", isLoadMore);
                }
                // The success alarm is committed only after parsing and notifying the listener.
                // The null-model early return above commits neither a success nor a failure alarm.
                AppMonitor.Alarm.commitSuccess("Page_campaignDetail", "loadCampaignSKUs");
            }

            @Override
            public void onResponseError(String apiName, String retType, JSONObject data) {
                if (listener != null) {
                    listener.searchProducts(false, null, retType, isLoadMore);
                }
                // The failure alarm carries apiName and retType, so the monitor can group errors
                // by API and error code.
                AppMonitor.Alarm.commitFail("Page_campaignDetail", "loadCampaignSKUs", apiName, retType);
            }
        });
    }



    /**
     * Both lists are encoded with fastjson before sending; for example, a sellerSkuList of A1 and
     * B2 is sent as ["A1","B2"]. The response body is ignored, and any success callback is
     * reported as success with an empty error.
     */
    public void saveDraft(String sceneId, List<ProductItemRequestData> list, List<String> sellerSkuList, SaveDraftListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("records", JSON.toJSONString(list));
        params.put("sellerSkus", JSON.toJSONString(sellerSkuList));
        NetUtil.o(API_SAVE_DRAFT, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String retType, JSONObject data) {
                if (listener != null) {
                    listener.saveDraft(true, "");
                }
            }

            @Override
            public void onResponseError(String apiName, String retType, JSONObject data) {
                if (listener != null) {
                    listener.saveDraft(false, retType);
                }
            }
        });
    }

    public interface SaveDraftListener {
        void saveDraft(boolean isSuccess, String error);
    }

    public void obtainCommissionRDHProducts(String sceneId, String status, @IntRange(from = 0, to = 1) int isVariableCommission, int currentPage, int pageSize, SelectProductModelListener listener, boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        params.put("status", status);
        params.put("isVariableCommission", isVariableCommission + "");
        NetUtil.o(API_SEARCH_RDH_JOINED_PRODUCT, params, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errorCode, JSONObject data) {
                if (listener != null) {
                    listener.searchProducts(false, null, errorCode, isLoadMore);
                }
                AppMonitor.Alarm.commitFail("Page_campaignDetail", "loadCampaignSKUs", apiName, errorCode);
            }

            @Override
            public void onResponseSuccess(String apiName, String retType, JSONObject data) {
                if (data == null || data.isNull("model")) {
                    if (listener != null) {
                        listener.searchProducts(false, null, "data is null", isLoadMore);
                    }
                    return;
                }
                // A fastjson parse exception is caught and reported as a failure carrying the
                // exception message instead of escaping the callback.
                try {
                    SelectProductData mods = JSON.parseObject(data.optJSONObject("model").toString(), SelectProductData.class);
                    if (listener != null) {
                        listener.searchProducts(true, mods, "", isLoadMore);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.searchProducts(false, null, e.getMessage(), isLoadMore);
                    }
                }
                // This sits outside the try, so the success alarm is committed even when parsing
                // failed and the listener was told of a failure.
                AppMonitor.Alarm.commitSuccess("Page_campaignDetail", "loadCampaignSKUs");
            }
        });
    }


    /**
     * pageSize is already a String and is sent as is, and keyword is sent under the "name" key.
     * Results go to the listener field, not a parameter. If that field is null, the monitoring
     * alarms are still committed.
     */
    public void searchProductList(String sceneId, String keyword, int currentPage, String pageSize, boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("name", keyword);
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize);
        NetUtil.o(API_SEARCH_PRODUCT, params, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errorCode, JSONObject data) {
                if (listener != null) {
                    listener.searchProducts(false, null, errorCode, isLoadMore);
                }
                AppMonitor.Alarm.commitFail("Page_campaignDetail", "loadCampaignSKUs", apiName, errorCode);
            }

            @Override
            public void onResponseSuccess(String apiName, String retType, JSONObject data) {
                if (data == null || data.isNull("model")) {
                    if (listener != null) {
                        // A missing or null "model" is reported with retType as the error text,
                        // not the "data is null" used by the other methods.
                        listener.searchProducts(false, null, retType, isLoadMore);
                    }
                    return;
                }
                SelectProductData mods = JSON.parseObject(data.optJSONObject("model").toString(), SelectProductData.class);
                if (listener != null) {
                    listener.searchProducts(true, mods, "", isLoadMore);
                }
                AppMonitor.Alarm.commitSuccess("Page_campaignDetail", "loadCampaignSKUs");
            }
        });
    }
}
