/*
 * Wraps the campaign product calls for the draft stage. These cover paging the draft list, editing
 * price or stock, deleting, resubmitting, sending invitation id lists, and submitting a scene to
 * pending using only its sceneId. Each method fills a string map starting from sceneId and passes
 * it with an AbsMtopListener to NetUtil.o. Outcomes reach the caller only through
 * UpdateDraftListener, SubmitToPendingListener or SelectProductModel.SelectProductModelListener,
 * and a null listener is tolerated. Deleting, updating stock and loading drafts also record
 * AppMonitor alarms under Page_campaignEditProduct. The only instance state is the item being
 * edited, which callers set and read back.
 */
package com.global.seller.center.home.campaign.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.home.campaign.dto.ProductItemData;
import com.global.seller.center.home.campaign.dto.SelectProductData;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.campaign.CampaignConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CampaignDraftModel {

    /**
     * No request in this class reads this field. It is null until setCurrentEditItem stores a
     * value, and obtainCurrentEditItem returns the same reference.
     */
    private ProductItemData currentEditItem;

    private static final String API_SEARCH_DRAFT_PRODUCT = "mtop.oblaren.campaign.seller.sku.list.draft.query";

    private static final String API_UPDATE_DRAFT = "mtop.oblaren.campaign.sku.draft.price.update";

    private static final String API_DRAFT_SUBMIT_TO_PENDING = "mtop.oblaren.campaign.sku.list.submit.to.pending";

    private static final String API_DELETE_DRAFT = "mtop.oblaren.campaign.sku.draft.delete";

    private static final String API_UPDATE_DRAFT_RDH = "mtop.oblaren.campaign.rdh.editPrice";

    private static final String API_ACCEPT_JOIN_RDN = "mtop.oblaren.campaign.rdh.batch.accept";

    private static final String API_UPDATE_STOCK = "mtop.oblaren.campaign.sku.draft.stock.update";

    private static final String API_RESUBMIT = "mtop.oblaren.campaign.sku.resubmit";

    /**
     * Price and stock edits report through updateDraft, and deletion through deleteDraft, so one
     * implementation can serve all three calls.
     */
    public interface UpdateDraftListener {
        void updateDraft(boolean success, String message);

        void deleteDraft(boolean success, String message);
    }

    /**
     * Shared by acceptJoinRDH, resubmit and submitToPending. Each of them reports success with an
     * empty message and failure with the response message.
     */
    public interface SubmitToPendingListener {
        void submitPending(boolean success, String message);
    }

    /**
     * fastjson serializes skuItemIds into a JSON array string such as "[101,102]" under
     * invitationIdList. When the list is null the key is left out entirely, and only sceneId is
     * sent.
     */
    public void acceptJoinRDH(String sceneId, List<Long> skuItemIds, final SubmitToPendingListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        if (skuItemIds != null) {
            params.put("invitationIdList", JSON.toJSONString(skuItemIds));
        }
        NetUtil.o(API_ACCEPT_JOIN_RDN, params, new AbsMtopListener() {

            @Override
            public void onResponseError(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.submitPending(false, message);
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.submitPending(true, "");
                }
            }
        });
    }

    /**
     * skuItemId travels under the key "id". Both paths call the listener first and then commit the
     * alarm, and the failure alarm carries the response code and message.
     */
    public void deleteDraft(String sceneId, String skuItemId, final UpdateDraftListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("id", skuItemId);
        NetUtil.o(API_DELETE_DRAFT, params, new AbsMtopListener() {

            @Override
            public void onResponseError(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.deleteDraft(false, message);
                }
                AppMonitor.Alarm.commitFail("Page_campaignEditProduct", "requestDeleteProduct", code, message);
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.deleteDraft(true, "");
                }
                AppMonitor.Alarm.commitSuccess("Page_campaignEditProduct", "requestDeleteProduct");
            }
        });
    }

    /**
     * Paging is not tracked here. The caller supplies currentPage and pageSize on every call, and
     * loadMore is passed back unchanged to searchProducts on every outcome.
     */
    public void obtainDraftProducts(String sceneId, int currentPage, int pageSize,
                                    final SelectProductModel.SelectProductModelListener listener,
                                    final boolean loadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        NetUtil.o(API_SEARCH_DRAFT_PRODUCT, params, new AbsMtopListener() {

            @Override
            public void onResponseError(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.searchProducts(false, null, message, loadMore);
                }
                AppMonitor.Alarm.commitFail("Page_campaignEditProduct", "loadDraft", code, message);
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject jsonObject) {
                // The success alarm is committed only when a model is present. A success response
                // without a model reports "data is null" to the listener and records no alarm at
                // all.
                if (jsonObject != null
                        && !jsonObject.isNull("model")) {
                    SelectProductData selectProductData = JSON.parseObject(jsonObject.optJSONObject("model").toString(), SelectProductData.class);
                    if (listener != null) {
                        listener.searchProducts(true, selectProductData, "", loadMore);
                    }
                    AppMonitor.Alarm.commitSuccess("Page_campaignEditProduct", "loadDraft");
                } else {
                    if (listener != null) {
                        listener.searchProducts(false, null, "data is null", loadMore);
                    }
                }
            }
        });
    }

    /**
     * Keeps the input order and skips any id that is null, empty or not a valid long, so ids "12",
     * "", "x", "7" yield [12, 7]. A null or empty list gives an empty list, never null.
     */
    public List<Long> obtainSelectItemIDs(List<ProductItemData> list) {
        List<Long> skuItemIDs = new ArrayList<>();

        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).id)) {
                    try {
                        long id = Long.parseLong(list.get(i).id);
                        skuItemIDs.add(id);
                    } catch (Exception e) {
                        //do nothing
                    }
                }
            }
        }
        return skuItemIDs;
    }

    /**
     * resubmit draft to pending
     */
    public void resubmit(int campaignJoinT, String sceneId, String skuId, String promotionPrice,
                         String channelStock, final SubmitToPendingListener listener) {
        // skuId is sent under the key "id", the same key the other draft edits use.
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("id", skuId);
        params.put("promotionPrice",promotionPrice);
        // channelStock is sent only when CampaignConstants.isPendingBizType accepts campaignJoinT. Otherwise the key is left out.
        if(CampaignConstants.isPendingBizType(campaignJoinT)) {
            params.put("channelStock", channelStock);
        }
        // No alarm is recorded for resubmit, and the response body is not read on success.
        NetUtil.o(API_RESUBMIT, params, new AbsMtopListener() {
            @Override
            public void onResponseError(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.submitPending(false, message);
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.submitPending(true, "");
                }
            }
        });
    }

    /**
     * submit draft to pending
     */
    public void submitToPending(String sceneId, final SubmitToPendingListener listener) {
        // No item ids are sent, only sceneId. The outcome goes to submitPending with an empty
        // message on success.
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        NetUtil.o(API_DRAFT_SUBMIT_TO_PENDING, params, new AbsMtopListener() {

            @Override
            public void onResponseError(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.submitPending(false, message);
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.submitPending(true, "");
                }
            }
        });
    }

    public void updateDraftPrice(int campaignJoinType, String sceneId, String id, String promotionPrice,
                                 final UpdateDraftListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("id", id);
        params.put("promotionPrice", promotionPrice);
        // API_UPDATE_DRAFT is the default endpoint. Either way, the listener is told through
        // updateDraft, not deleteDraft.
        String apiName = API_UPDATE_DRAFT;
        // When CampaignConstants.isRdhBizType accepts the join type, the request goes to the RDH edit API, and the same id is
        // also sent as invitationId.
        if (CampaignConstants.isRdhBizType(campaignJoinType)) {
            apiName = API_UPDATE_DRAFT_RDH;
            params.put("invitationId", id);
        }
        // Both endpoints share the same callback handling, so the listener cannot tell which one
        // was used.
        NetUtil.o(apiName, params, new AbsMtopListener() {

            @Override
            public void onResponseError(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.updateDraft(false, message);
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.updateDraft(true, "");
                }
            }
        });
    }

    /**
     * The stock value goes under channelStock, the key resubmit also uses. Results report through
     * updateDraft like a price edit, so a listener shared with updateDraftPrice sees both edits
     * through one method.
     */
    public void updateDraftStock(String sceneId, String id, String stock, final UpdateDraftListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("id", id);
        params.put("channelStock", stock);
        NetUtil.o(API_UPDATE_STOCK, params, new AbsMtopListener() {

            @Override
            public void onResponseError(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.updateDraft(false, message);
                }
                AppMonitor.Alarm.commitFail("Page_campaignEditProduct", "requestUpdateStock", code, message);
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject jsonObject) {
                if (listener != null) {
                    listener.updateDraft(true, "");
                }
                AppMonitor.Alarm.commitSuccess("Page_campaignEditProduct", "requestUpdateStock");
            }
        });
    }

    public ProductItemData obtainCurrentEditItem() {
        return currentEditItem;
    }

    /**
     * Stores the caller's reference as is, so later changes to that object show through
     * obtainCurrentEditItem.
     */
    public void setCurrentEditItem(ProductItemData currentEditItem) {
        this.currentEditItem = currentEditItem;
    }
}
