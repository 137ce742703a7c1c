/*
 * Wraps the campaign voucher calls. Each public method puts its arguments into a string-keyed map
 * and passes the map, one of the API name constants and an AbsMtopListener to NetUtil.o. The
 * method then turns that listener's success or error callback into a typed call on the listener
 * interface the caller passed in. The class holds no instance state, so calls do not depend on one
 * another, and each result reaches only the listener given with that call. Success payloads are
 * parsed into DTOs with fastjson; error callbacks forward retType as the error text. A null
 * listener is accepted, and the outcome is then simply dropped.
 */
package com.global.seller.center.home.campaign.model;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.home.campaign.dto.VoucherItemDto;
import com.global.seller.center.home.campaign.dto.VoucherListData;
import com.global.seller.center.home.campaign.dto.VoucherSaveResponse;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CampaignVoucherModel {

    /**
     * These public constants are the api argument given to NetUtil.o; each method below uses
     * exactly one of them.
     */
    public static final String API_VOUCHER_LIST = "mtop.oblaren.campaign.voucher.list";
    public static final String API_VOUCHER_SUBMIT_PENDING = "mtop.oblaren.campaign.voucher.pending";
    public static final String API_VOUCHER_DEACTIVE = "mtop.oblaren.campaign.voucher.deactive";
    public static final String API_VOUCHER_DRAFT_SAVE = "mtop.oblaren.campaign.voucher.savedraft";
    public static final String API_VOUCHER_INFO = "mtop.oblaren.campaign.voucher.info";
    public static final String API_VOUCHER_EDIT = "mtop.oblaren.campaign.voucher.edit";


    /**
     * Success needs non-null data with a non-null "model" entry. The object then parsed is the
     * whole data object, not its model.
     */
    public void deActiveVoucher(String sceneId, String voucherId, VoucherDeActiveListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("voucherId", voucherId);
        NetUtil.o(API_VOUCHER_DEACTIVE, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String retType, JSONObject data) {
                // org.json's isNull is true both when "model" is absent and when it holds JSON
                // null, so one check covers both cases.
                if (data == null || data.isNull("model")) {
                    if (listener != null) {
                        listener.deActive(false, null, "data is null");
                    }
                    return;
                }
                VoucherSaveResponse response = JSON.parseObject(data.toString(), VoucherSaveResponse.class);
                if (listener != null) {
                    listener.deActive(true, response, "");
                }
            }

            @Override
            public void onResponseError(String apiName, String retType, JSONObject data) {
                if (listener != null) {
                    // On error, payload is null and retType becomes the error text; the same
                    // pattern holds in every method here.
                    listener.deActive(false, null, retType);
                }
            }
        });
    }


    /**
     * Unlike deActiveVoucher, only the "model" object is parsed, into a VoucherItemDto.
     */
    public void obtainVoucherEditInfo(String sceneId, String voucherId, VoucherInfoListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("voucherId", voucherId);
        NetUtil.o(API_VOUCHER_INFO, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String retType, JSONObject data) {
                if (data == null || data.isNull("model")) {
                    if (listener != null) {
                        listener.voucherInfo(false, null, "data is null");
                    }
                    return;
                }
                VoucherItemDto itemDto = JSON.parseObject(data.optJSONObject("model").toString(),
                        VoucherItemDto.class);
                if (listener != null) {
                    listener.voucherInfo(true, itemDto, "");
                }
            }

            @Override
            public void onResponseError(String apiName, String retType, JSONObject data) {
                if (listener != null) {
                    listener.voucherInfo(false, null, retType);
                }
            }
        });
    }

    /**
     * currentPage and pageSize are sent as decimal strings; for example, 2 and 20 become "2" and
     * "20". isLoadMore is not sent: it is handed back unchanged to the listener on every path.
     */
    public void obtainVoucherList(String sceneId, String status, int currentPage, int pageSize, VoucherListener listener, boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        params.put("status", status);
        NetUtil.o(API_VOUCHER_LIST, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String retType, JSONObject data) {

                if (data == null || data.isNull("model")) {
                    if (listener != null) {
                        listener.obtainVoucherList(false, null, "data is null", isLoadMore);
                    }
                    return;
                }
                VoucherListData mods = JSON.parseObject(data.optJSONObject("model").toString(), VoucherListData.class);
                if (listener != null) {
                    listener.obtainVoucherList(true, mods, "", isLoadMore);
                }

            }

            @Override
            public void onResponseError(String apiName, String retType, JSONObject data) {
                if (listener != null) {
                    listener.obtainVoucherList(false, null, retType, isLoadMore);
                }
            }
        });
    }

    /**
     * Only null data counts as a failure here, with no "model" check. The whole data object is
     * parsed into VoucherSaveResponse.
     */
    public void pendingVoucher(String sceneId, String voucherId, VoucherSaveListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("voucherId", voucherId);
        NetUtil.o(API_VOUCHER_SUBMIT_PENDING, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String retType, JSONObject data) {
                if (data == null) {
                    if (listener != null) {
                        // isSaveDraft and isEdit are both false on every path, which lets a
                        // VoucherSaveListener shared with saveVoucher tell a pending submission
                        // apart from a save.
                        listener.saveVoucher(false, null, "data is null", false, false);
                    }
                    return;
                }
                VoucherSaveResponse response = JSON.parseObject(data.toString(), VoucherSaveResponse.class);
                if (listener != null) {
                    listener.saveVoucher(true, response, "", false, false);
                }
            }

            @Override
            public void onResponseError(String apiName, String retType, JSONObject data) {
                if (listener != null) {
                    listener.saveVoucher(false, null, retType, false, false);
                }
            }
        });
    }

    /**
     * A pageMode of 2 picks the edit API and isEdit true. Any other value, such as 0 or 1, picks
     * the draft-save API with isEdit false. The caller builds params, and they are passed through
     * as given.
     */
    public void saveVoucher(int pageMode, Map<String, String> params, VoucherSaveListener listener) {
        String api;
        boolean isEdit;
        if (pageMode == 2) {
            isEdit = true;
            api = API_VOUCHER_EDIT;
        } else {
            isEdit = false;
            api = API_VOUCHER_DRAFT_SAVE;
        }
        final boolean finalIsEdit = isEdit;
        NetUtil.o(api, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String retType, JSONObject data) {
                if (data == null) {
                    if (listener != null) {
                        // isSaveDraft is true on all three paths of this method, while isEdit
                        // follows the pageMode choice made above.
                        listener.saveVoucher(false, null, "data is null", true, finalIsEdit);
                    }
                    return;
                }
                VoucherSaveResponse response = JSON.parseObject(data.toString(), VoucherSaveResponse.class);
                if (listener != null) {
                    listener.saveVoucher(true, response, "", true, finalIsEdit);
                }
            }

            @Override
            public void onResponseError(String apiName, String retType, JSONObject data) {
                if (listener != null) {
                    listener.saveVoucher(false, null, retType, true, finalIsEdit);
                }
            }
        });
    }


    public interface VoucherListener {
        void obtainVoucherList(boolean isSuccess, VoucherListData data, String error, boolean isLoadMore);
    }

    /**
     * A call made by saveVoucher always has isSaveDraft true, and one made by pendingVoucher
     * always has it false. isEdit is true only for saveVoucher with pageMode 2. On failure,
     * response is null; on success, error is "".
     */
    public interface VoucherSaveListener {
        void saveVoucher(boolean isSuccess, VoucherSaveResponse response, String error, boolean isSaveDraft, boolean isEdit);
    }

    public interface VoucherDeActiveListener {
        void deActive(boolean isSuccess, VoucherSaveResponse response, String error);
    }

    /**
     * On success itemDto is the parsed "model" and error is ""; on failure itemDto is null and
     * error is "data is null" or the retType.
     */
    public interface VoucherInfoListener {
        void voucherInfo(boolean isSuccess, VoucherItemDto itemDto, String error);
    }
}
