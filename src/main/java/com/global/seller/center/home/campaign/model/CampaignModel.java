/*
 * Fetches the campaign tab list and pages through the campaign list of a tab, delivering both to
 * one CampaignDataListener. Callers register it with setDataListener, and a response that arrives
 * while none is set is dropped. Paging state lives in the instance: currentPage resets to 1 for a
 * fresh load and is set to the returned page plus one after each successful list response, while
 * pageSize stays 20. Both requests are passed with an AbsMtopListener to NetUtil.o.
 */
package com.global.seller.center.home.campaign.model;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.home.campaign.dto.CampaignItemData;
import com.global.seller.center.home.campaign.dto.CampaignTab;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CampaignModel implements Serializable {

    private static final String API_CAMPAIGN_TAB = "mtop.oblaren.campaign.top.tabs";
    private static final String API_CAMPAIGN_LIST = "mtop.oblaren.campaign.list.main";

    public static final String DEFAULT_CAMPAIGN_TAB = "availableCampaign";

    private CampaignDataListener dataListener;

    /**
     * The next page to request, counted from 1. It is reset by a call that is not a load-more and
     * advanced only by a successful list response, so after a failed load-more, retrying asks for
     * the same page.
     */
    private int currentPage = 1;

    private int pageSize = 20;

    public interface CampaignDataListener {
        void obtainTab(boolean success, List<CampaignTab> campaignTabs, String message);

        void obtainCampaignList(boolean success, List<CampaignItemData> campaignList, String message, boolean loadMore);
    }

    /**
     * The caller's params are copied first, so the caller's map is never modified. tabCode,
     * currentPage and pageSize are put afterwards and override any keys of the same name in
     * params.
     */
    public void obtainCampaignList(String tabCode, Map<String, String> params, final boolean isLoadMore) {
        Map<String, String> tempParam = new HashMap<>();
        if (params != null) {
            tempParam.putAll(params);
        }
        if (!isLoadMore) {
            this.currentPage = 1;
        }
        tempParam.put("tabCode", tabCode);
        tempParam.put("currentPage", currentPage + "");
        tempParam.put("pageSize", pageSize + "");
        NetUtil.o(API_CAMPAIGN_LIST, tempParam, new AbsMtopListener() {

            @Override
            public void onResponseError(String code, String message, JSONObject jsonObject) {
                if (dataListener != null) {
                    dataListener.obtainCampaignList(false, null, message, isLoadMore);
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject jsonObject) {
                // A response counts as successful only when model is an object holding a listData
                // array. Otherwise the listener gets the response message with success false, and
                // the page counter is left as it was.
                if (jsonObject != null
                        && jsonObject.optJSONObject("model") != null
                        && jsonObject.optJSONObject("model").optJSONArray("listData") != null) {
                    JSONObject modelObj = jsonObject.optJSONObject("model");
                    // The counter uses the page number the response reports, not the one
                    // requested. If the response says currentPage 3, the next load-more asks for
                    // page 4. If currentPage is absent, optInt yields 0 and the next request asks
                    // for page 1.
                    int currentPage = modelObj.optInt("currentPage");
                    CampaignModel.this.currentPage = currentPage + 1;
                    List<CampaignItemData> list = JSON.parseArray(modelObj.optJSONArray("listData").toString(), CampaignItemData.class);
                    if (dataListener != null) {
                        dataListener.obtainCampaignList(true, list, "", isLoadMore);
                    }
                } else if (dataListener != null) {
                    dataListener.obtainCampaignList(false, null, message, isLoadMore);
                }

            }
        });
    }

    public void obtainCampaignTab() {
        // No parameters are sent. model must be a JSON array of tabs, and anything else, including
        // an object, is reported as a failure with the response message.
        NetUtil.o(API_CAMPAIGN_TAB, null, new AbsMtopListener() {

            @Override
            public void onResponseError(String code, String message, JSONObject jsonObject) {
                if (dataListener != null) {
                    dataListener.obtainTab(false, null, message);
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, JSONObject jsonObject) {
                if (jsonObject != null
                        && jsonObject.optJSONArray("model") != null) {
                    List<CampaignTab> list = JSON.parseArray(jsonObject.optJSONArray("model").toString(), CampaignTab.class);
                    if (dataListener != null) {
                        dataListener.obtainTab(true, list, "");
                    }
                } else if (dataListener != null) {
                    dataListener.obtainTab(false, null, message);
                }
            }
        });
    }

    public void setDataListener(CampaignDataListener dataListener) {
        this.dataListener = dataListener;
    }
}
