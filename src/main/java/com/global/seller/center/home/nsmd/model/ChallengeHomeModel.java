/*
 * Loads the challenge list and the reward summary, and triggers the free-shipping reward.
 * obtainChallengeData goes through NetUtil.n with an explicit API version, and the other two go
 * through NetUtil.o with no parameters. Each method reports to an optional listener and records
 * alarms under Page_challengeList with its own point name (loadChallengeList,
 * requestApplyFreeShipping or loadRewardList), so the three requests can be told apart.
 */
package com.global.seller.center.home.nsmd.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.home.nsmd.dto.ChallengeItemData;
import com.global.seller.center.home.nsmd.dto.ChallengeRewardData;
import com.global.seller.center.home.nsmd.dto.ChallengeStatus;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChallengeHomeModel {

    /**
     * Used together with ALL_CHALLENGE_VERSION, so the list API is requested at version 2.0.
     */
    private final String API_ALL_CHALLENGE = "mtop.oblaren.merchant.growth.home.allchallenges";
    private final String ALL_CHALLENGE_VERSION = "2.0";

    private final String API_ALL_REWARDS = "mtop.oblaren.merchant.growth.challenge.rewards";

    private static String testJSON = "{\"api\":\"mtop.oblaren.merchant.growth.home.allchallenges\",\"data\":{\"data\":{\"seeAllHref\":\"/apps/newSellerMustDo?type=list\",\"description\":\"Kick start your selling journey now!\u201d change to: \u201cKick start your selling journey now by participating in these challenges and earning rewards!\",\"title\":\"New Sellers Challenges & Rewards (2/9)\",\"alreadyStartChallenge\":true,\"dataSource\":[{\"count\":\"After completing challenges 4, 5, and 6, you will get your second reward of MMK.28,500 amount\",\"action\":\"Let's start\",\"description\":\"Free Shipping deals will convince your customers to make a purchase from you, increasing your chances of getting more orders.\",\"detailHref\":\"/apps/newSellerMustDo?type=detail&id=7907\",\"href\":\"/apps/newSellerMustDo?type=detail&id=7907&join=1\",\"id\":7907,\"title\":\"Offer Free Shipping to increase your conversion rate!\",\"type\":\"Growth\",\"rewardType\":\"Free Shipping\",\"expiredTime\":1675755369125,\"status\":\"open\"},{\"count\":\"After completing challenges 4, 5, and 6, you will get your second reward of MMK.28,500 amount\",\"action\":\"View Details\",\"description\":\"Participating in campaigns and promotions will provide visibility to your products and increase your chances of getting more orders.\",\"detailHref\":\"/apps/newSellerMustDo?type=detail&id=7908\",\"href\":\"/apps/newSellerMustDo?type=detail&id=7908\",\"id\":7908,\"title\":\"Participate in Campaigns to increase conversion rate!\",\"type\":\"Growth\",\"rewardType\":\"Traffic Boosters\",\"expiredTime\":1675755369125,\"status\":\"taken\"},{\"count\":\"After completing challenges 1, 2, and 3, you will get your first reward of MMK.9600 amount\",\"action\":\"See Rewards\",\"description\":\"The New Seller Program is especially designed to provide new sellers with all the necessary information and resources they would need to kick start their journey with Shopverse.\",\"detailHref\":\"/apps/newSellerMustDo?type=detail&id=7904\",\"href\":\"/apps/newSellerMustDo?type=detail&id=7904\",\"id\":7904,\"title\":\"Visit Shopverse University to learn everything about selling on Shopverse!\",\"type\":\"Growth\",\"rewardType\":\"Package Discounts\",\"expiredTime\":1675755369125,\"status\":\"finished\"}]}},\"ret\":[\"SUCCESS::\u8c03\u7528\u6210\u529f\"],\"v\":\"1.0\"}";

    /**
     * A null status leaves out the status filter; otherwise the enum's des text is sent, so TAKEN
     * sends "taken". terminal is always "1".
     */
    public void obtainChallengeData(ChallengeStatus challengeStatus, ChallengeDataListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        if (challengeStatus != null) {
            params.put("status", challengeStatus.des);
        }
        params.put("terminal", "1");
        NetUtil.n(API_ALL_CHALLENGE, ALL_CHALLENGE_VERSION,
                params, new AbsMtopListener() {
                    @Override
                    public void onResponseError(String retType, String errorMsg, JSONObject response) {
                        if (listener != null) {
                            listener.obtainData(false, null, errorMsg);
                        }
                        AppMonitor.Alarm.commitFail("Page_challengeList", "loadChallengeList", retType, errorMsg);
                    }

                    @Override
                    public void onResponseSuccess(String retType, String errorMsg, JSONObject response) {
                        // The org.json response is converted to text and parsed again with
                        // fastjson, whose getJSONObject and getJSONArray return null for missing
                        // keys; the null checks below rely on that.
                        com.alibaba.fastjson.JSONObject parsed = JSON.parseObject(response.toString());
                        if (parsed != null && parsed.getJSONObject("data") != null
                                && parsed.getJSONObject("data").getJSONArray("dataSource") != null) {
                            // The items come from data.dataSource and are parsed into
                            // ChallengeItemData.
                            List<ChallengeItemData> resultDto = JSON.parseArray(
                                    parsed.getJSONObject("data").getJSONArray("dataSource").toJSONString(),
                                    ChallengeItemData.class);
                            if (listener != null) {
                                listener.obtainData(true, resultDto, "");
                            }
                            AppMonitor.Alarm.commitSuccess("Page_challengeList", "loadChallengeList");
                        } else {
                            // Unlike the error path, this failure uses the fixed message "response
                            // error" for both the listener and the alarm.
                            if (listener != null) {
                                listener.obtainData(false, null, "response error");
                            }
                            AppMonitor.Alarm.commitFail("Page_challengeList", "loadChallengeList", retType, "response error");
                        }
                    }
                });
    }

    private final String API_AUTO_APPLY = "mtop.oblaren.merchant.growth.challenge.use.rewards.freeshipping";

    /**
     * Sends no parameters. Any successful response counts as applied: the body is not read, and
     * the listener gets success with null data.
     */
    public void autoApply(ChallengeRewardDataListener listener) {
        NetUtil.o(API_AUTO_APPLY, null,
                new AbsMtopListener() {
                    @Override
                    public void onResponseError(String retType, String errorMsg, JSONObject response) {
                        if (listener != null) {
                            listener.obtainReward(false, null, errorMsg);
                        }
                        AppMonitor.Alarm.commitFail("Page_challengeList", "requestApplyFreeShipping", retType, errorMsg);
                    }

                    @Override
                    public void onResponseSuccess(String retType, String errorMsg, JSONObject response) {
                        if (listener != null) {
                            listener.obtainReward(true, null, "");
                        }
                        AppMonitor.Alarm.commitSuccess("Page_challengeList", "requestApplyFreeShipping");
                    }
                });
    }

    /**
     * The response's data object is parsed into one ChallengeRewardData. A missing data object
     * reports failure with the framework's errorMsg and commits no alarm.
     */
    public void obtainAllRewards(ChallengeRewardDataListener listener) {
        NetUtil.o(API_ALL_REWARDS, null,
                new AbsMtopListener() {
                    @Override
                    public void onResponseError(String retType, String errorMsg, JSONObject response) {
                        if (listener != null) {
                            listener.obtainReward(false, null, errorMsg);
                        }
                        AppMonitor.Alarm.commitFail("Page_challengeList", "loadRewardList", retType, errorMsg);
                    }

                    @Override
                    public void onResponseSuccess(String retType, String errorMsg, JSONObject response) {
                        if (response != null && response.optJSONObject("data") != null) {
                            ChallengeRewardData resultDto = JSON.parseObject(response.optJSONObject("data").toString(),
                                    ChallengeRewardData.class);
                            if (listener != null) {
                                listener.obtainReward(true, resultDto, "");
                            }
                            AppMonitor.Alarm.commitSuccess("Page_challengeList", "loadRewardList");
                        } else {
                            if (listener != null) {
                                listener.obtainReward(false, null, errorMsg);
                            }
                        }
                    }
                });
    }
}
