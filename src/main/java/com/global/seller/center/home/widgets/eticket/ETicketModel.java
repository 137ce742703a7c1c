/*
 * Widget model that loads its data over the network and hands the result to the presenter as a
 * string. loadData takes the request name and parameters from the inherited mMtopApi and
 * mMtopParams fields, falling back to defaults, and registers a listener whose error, success and
 * cache callbacks all end in presenter.onGetETicketData. The presenter therefore receives null for
 * errors and the response's model field for both cached and fresh data.
 */
package com.global.seller.center.home.widgets.eticket;

import android.text.TextUtils;

import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.microsoft.clarity.u9.BaseWidgetModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ETicketModel extends BaseWidgetModel {

    public static final String TAG = "ETicketModel";
    public ETicketContract.Presenter presenter;

    public ETicketModel(ETicketContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData(boolean showErrMsg) {
        AppLogger.d("dynamic_fw", TAG, "loadData()");
        // A null or empty mMtopApi falls back to the fixed default request name.
        if(TextUtils.isEmpty(mMtopApi)){
            mMtopApi = "mtop.lazada.lsms.eticket.config";
        }
        // Parameters default to an empty JSON object when mMtopParams is null or empty.
        String params = "{}";
        if(!TextUtils.isEmpty(mMtopParams)){
            params = mMtopParams;
        }
        NetUtil.u(mMtopApi, params, showErrMsg, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.d("dynamic_fw", TAG, "onResponseError, retCode = " + retCode + ", retMsg = " + retMsg);
                // Errors reach the presenter as null, the same value a success with no response
                // body gives.
                getPresenter(ETicketModel.this).onGetETicketData(null);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.d("dynamic_fw", TAG, "onResponseSuccess(), retCode = " + retCode + ", retMsg = " + retMsg + ", dataJson = " + (dataJson == null ? "null" : dataJson.toString()));
                // optString returns the model field as text, a nested object as its JSON string
                // and an empty string when the field is absent, so null reaches the presenter only
                // when dataJson is null.
                String jsonObject = dataJson == null ? null : dataJson.optString("model");
                getPresenter(ETicketModel.this).onGetETicketData(jsonObject);
            }

            @Override
            public void onCache(JSONObject dataJson) {
                AppLogger.d("dynamic_fw", TAG, "onCache()");
                String retCode = "Cache";
                String retMsg = "cache result";
                // Cached data goes through the success path, so the presenter gets cached and
                // fresh results by the same call and cannot tell them apart.
                onResponseSuccess(retCode, retMsg, dataJson);
            }
        });
        getSampleDataJson();
    }

    /**
     * Parses a fixed sample with a template block and an items list; returns null if parsing
     * fails.
     */
    private JSONObject getSampleDataJson(){
        String dataSample = "{\n" +
                "        \"template\": {\n" +
                "            \"templateUrl\": \"http://xxx.zip\",\n" +
                "            \"version\": 7,\n" +
                "            \"name\": \"seller_workbench_component_eticket\"\n" +
                "        },\n" +
                "\n" +
                "        \"items\": [\n" +
                "            {\n" +
                "                \"iconUrl\": \"https://gw.alicdn.com/tfs/TB1DwUHMFzqK1RjSZFvXXcB7VXa-1080-608.jpg\",\n" +
                "                \"text\": \"value\",\n" +
                "                \"textColor\": \"#FF00FF\",\n" +
                "                \"newIconUrl\": \"https://gw.alicdn.com/tfs/TB1DwUHMFzqK1RjSZFvXXcB7VXa-1080-608.jpg\",\n" +
                "                \"jumpUrl\": \"http://www.baidu.com\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"iconUrl\": \"https://gw.alicdn.com/tfs/TB16EwBMSzqK1RjSZFHXXb3CpXa-1080-675.jpg\",\n" +
                "                \"text\": \"value\",\n" +
                "                \"textColor\": \"#FF00FF\",\n" +
                "                \"jumpUrl\": \"http://www.taobao.com\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"iconUrl\": \"https://gw.alicdn.com/tfs/TB16EwBMSzqK1RjSZFHXXb3CpXa-1080-675.jpg\",\n" +
                "                \"text\": \"value\",\n" +
                "                \"textColor\": \"#FF00FF\",\n" +
                "                \"jumpUrl\": \"http://www.taobao.com\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }";
        JSONObject object = null;
        try {
            object = new JSONObject(dataSample);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Static accessor that lets the anonymous listener reach the presenter through
     * ETicketModel.this.
     */
    public static ETicketContract.Presenter getPresenter(ETicketModel model) {
        return model.presenter;
    }
}
