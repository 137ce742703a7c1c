/*
 * Wraps the feed's mtop requests: the tab list, pages of feed items, the admin posting limits and
 * the deletion of an item. Parsed results go to the single Callback given at construction. Each
 * request except config and tabs starts from generateParams and adds its own keys. Results arrive
 * through listener methods. The tab request and first-page item requests also get cached data
 * through onCache, which feeds the same Callback methods as a live response, so a receiver may see
 * the same result twice.
 */
package com.global.seller.center.business.feed.feedmain.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.feed.feedmain.beans.FeedResultBean;
import com.global.seller.center.business.feed.feedmain.beans.FeedTabBean;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.mk.CountryLanguageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedMainModel {

    public static final String API_QUEST_FEED_TABS = "mtop.lazada.lsms.feeds.listTabs";
    public static final String API_QUEST_FEED_CONTENT = "mtop.lazada.lsms.feeds.list";
    public static final String API_QUEST_FEED_CONFIG = "mtop.lazada.lsms.feeds.adminConfig";
    public static final String API_DELETE_FEED = "mtop.lazada.lsms.feeds.delete";
    private Callback mCallback;

    public FeedMainModel(Callback callback){
        mCallback = callback;
    }

    /**
     * Builds a fresh map on each call, so callers can add keys without affecting other requests.
     * The seller id comes from the current session, and shopId is sent empty.
     */
    public static Map<String, String> generateParams() {
        Map<String, String> params = new HashMap<>();
        // Appending "" turns the country code into a String whatever type the helper returns.
        params.put("venture", CountryLanguageHelper.getCountryCode()+"");
        params.put("language", CountryLanguageHelper.getLanguageCode());
        params.put("shopId","");
        params.put("sellerId", com.microsoft.clarity.cj.EnvironmentHelper.getSession().getSellerId());
        return params;
    }

    public void deleteItem(String feedId){
        Map<String,String> params = generateParams();
        params.put("feedId", feedId);
        // Failure reports false and success reports true through deleteFeedResult, with no parsing
        // of the response body.
        NetUtil.r(API_DELETE_FEED, params, false, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String retType, JSONObject errorData) {
                AppLogger.e(LZDLogBase.Module.HOME, "Feed", "deleteItem error:" + errorData.toString());
                if (mCallback != null) {
                    mCallback.deleteFeedResult(false);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, final String retType, JSONObject data) {
                AppLogger.a(LZDLogBase.Module.HOME, "Feed", "deleteItem:" + data.toString());
                if (mCallback != null) {
                    mCallback.deleteFeedResult(true);
                }
            }
        });
    }

    /**
     * An empty attachInfo marks the first page. Only then is the third argument to NetUtil.r true,
     * and only then is isChanged true in the callback. For example, attachInfo "" gives
     * loadFeedItemResult(bean, true), and a non-empty cursor gives (bean, false).
     */
    public void loadFeedItem(final String feedType,final String attachInfo){
        Map<String,String> params = generateParams();
        params.put("feedType", feedType);
        params.put("attachInfo",attachInfo);

        NetUtil.r(API_QUEST_FEED_CONTENT, params, TextUtils.isEmpty(attachInfo), new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String apiName, String retType, JSONObject errorData) {
                AppLogger.e(LZDLogBase.Module.HOME, "Feed", "feedContent retMsg:" + retType);
                if (mCallback != null) {
                    mCallback.showErrorToast();
                }
            }

            @Override
            public void onResponseSuccess(String apiName, final String retType, JSONObject data) {
                AppLogger.a(LZDLogBase.Module.HOME, "Feed", "feedContent:" + data.toString());
                if (mCallback != null) {
                    // The response JSON is re-serialised and parsed with fastjson into the bean.
                    // The requested feedType is stamped on the bean so each result carries the tab
                    // it was requested for.
                    FeedResultBean feedResultBean = JSON.parseObject(data.toString(),FeedResultBean.class);
                    feedResultBean.feedType = feedType;
                    if(TextUtils.isEmpty(attachInfo)){
                        mCallback.loadFeedItemResult(feedResultBean,true);
                    }else{
                        mCallback.loadFeedItemResult(feedResultBean,false);
                    }
                }
            }

            @Override
            public void onCache(JSONObject data) {
                AppLogger.a(LZDLogBase.Module.HOME, "Feed", "feedContent cache:" + data);
                // Cached data may be null, so it is checked before parsing. A null cache delivers
                // nothing here, and no error is shown.
                if(mCallback!=null && data!=null){
                    FeedResultBean feedResultBean = JSON.parseObject(data.toString(),FeedResultBean.class);
                    feedResultBean.feedType = feedType;
                    if(TextUtils.isEmpty(attachInfo)){
                        mCallback.loadFeedItemResult(feedResultBean,true);
                    }else{
                        mCallback.loadFeedItemResult(feedResultBean,false);
                    }
                }
            }
        });
    }

    /**
     * Takes no request parameters. On error, the callback gets the fixed values 100, 0, 0 in place
     * of server values, so the screen still receives limits.
     */
    public void loadFeedConfig(){
        NetUtil.r(API_QUEST_FEED_CONFIG, null, false, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String retType, JSONObject errorData) {
                AppLogger.e(LZDLogBase.Module.HOME, "Feed", "loadFeedConfig error:" + errorData.toString());

                if (mCallback != null) {
                    mCallback.loadFeedConfig(100,0,0);
                }

            }

            @Override
            public void onResponseSuccess(String apiName, final String retType, JSONObject data) {
                AppLogger.a(LZDLogBase.Module.HOME, "Feed", "loadFeedConfig:" + data.toString());
                JSONObject model = data.optJSONObject("model");

                if (mCallback != null) {
                    // optInt returns 0 for any missing key, so an absent field is reported as 0
                    // rather than failing.
                    mCallback.loadFeedConfig(model.optInt("maxNewArrivalFeedCreateNum"),model.optInt("remainNewArrivalFeedCreateNum")
                            ,model.optInt("maxProductNum"));
                }
            }
        });
    }

    public void loadFeedTab() {
        // Each element of the "model" array is read as a string and parsed into a FeedTabBean. The
        // server's order is kept in the list passed to loadFeedTableResult.
        NetUtil.r(API_QUEST_FEED_TABS, null, true, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String apiName, String retType, JSONObject errorData) {
                AppLogger.e(LZDLogBase.Module.HOME, "Feed", "feedContent retMsg:" + retType);
                if (mCallback != null) {
                    mCallback.showErrorToast();
                }
            }

            @Override
            public void onResponseSuccess(String apiName, final String retType, JSONObject data) {
                AppLogger.a(LZDLogBase.Module.HOME, "Feed", "feedContent:" + data.toString());
                if (mCallback != null) {
                    JSONArray model =  data.optJSONArray("model");
                    ArrayList<FeedTabBean> feedResultBeans = new ArrayList<FeedTabBean>();
                    for(int j = 0;j<model.length();j++){
                        FeedTabBean feedTabBean = JSON.parseObject(model.optString(j),FeedTabBean.class);
                        feedResultBeans.add(feedTabBean);
                    }
                    mCallback.loadFeedTableResult(feedResultBeans);
                }
            }

            @Override
            public void onCache(JSONObject dataJson) {
                AppLogger.a(LZDLogBase.Module.HOME, "Feed onCache", "dataJson:" + dataJson);
                // Unlike the item request, a null cached tab list is treated as an error and shows
                // a toast.
                if(dataJson!=null){
                    JSONArray model =  dataJson.optJSONArray("model");
                    ArrayList<FeedTabBean> feedResultBeans = new ArrayList<FeedTabBean>();
                    for(int j = 0;j<model.length();j++){
                        FeedTabBean feedTabBean = JSON.parseObject(model.optString(j),FeedTabBean.class);
                        feedResultBeans.add(feedTabBean);
                    }
                    mCallback.loadFeedTableResult(feedResultBeans);
                }else{
                    if(mCallback!=null){
                        mCallback.showErrorToast();
                    }
                }
            }
        });
    }

    /**
     * Receives every result of this model on the thread the network listener calls back on.
     * isChanged in loadFeedItemResult is true for a first-page result and false for a later page.
     */
    public interface Callback {
        void showErrorToast();

        void showErrorPage();

        void deleteFeedResult(boolean success);

        void loadFeedTableResult(ArrayList<FeedTabBean> feedInfoList);

        void loadFeedConfig(int maxCanPostTimes, int remainCanPostTimes, int maxProductNum);

        void loadFeedItemResult(FeedResultBean feedResultBean,boolean isChanged);
    }
}
