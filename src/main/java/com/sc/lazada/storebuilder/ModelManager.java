/*
 * Loads the store builder page data over mtop and reports the outcome to the view object.
 * requestDecorationFlag asks for the current seller's page id and, when one comes back, chains to
 * requestPageData, which queries that page's data. Cached and network replies to the page query
 * pass through the same success check. A non-empty result string goes to view.c, while an empty
 * id, an empty result or a request error each end in view.a(). readMockData separately reads the
 * bundled asset named mock into one string.
 */
package com.sc.lazada.storebuilder;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.d40.c;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONObject;

public class ModelManager {

    public c view;

    public ModelManager(c view) {
        this.view = view;
    }

    public String readMockData(Context context) {
        // Stays empty if opening or reading fails, because content is only assigned after every
        // line has been read.
        String content = "";
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getResources().getAssets();
        try {
            InputStream inputStream = assetManager.open("mock");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String temp = null;
            while ((temp = bufferedReader.readLine()) != null) {
                // Lines are appended without separators, so the asset's line breaks are dropped.
                stringBuilder.append(temp);
            }
            content = stringBuilder.toString();


            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return content;
    }


    public void requestPageData(String pageId) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("clientType", "wireless");
        params.put("pageId", pageId);
        params.put("sellerId", LoginModule.getInstance().getRealSellerId());
        params.put("lang", com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode());
        NetUtil.request("mtop.lazada.shop.editorPageData.query", params, true, new AbsMtopCacheResultListener() {
            @Override
            public void onCache(JSONObject data) {
                // Forwards to onResponseSuccess with placeholder api and version strings, so
                // cached data gets the same empty-result check as a network reply.
                onResponseSuccess("cache", "cache", data);
            }

            @Override
            public void onResponseSuccess(String api, String v, JSONObject data) {
                // Only a non-empty "result" string reaches the view. A missing or empty one goes
                // to onResponseError, which notifies the view through view.a().
                if (!TextUtils.isEmpty(data.optString("result"))) {
                    view.c(data.optString("result"));
                } else {
                    onResponseError("data empty", "data empty", data);
                }
            }

            @Override
            public void onResponseError(String errorCode, String errorMessage, JSONObject data) {
                view.a();
            }
        });
    }

    public void requestDecorationFlag() {


        HashMap<String, String> params = new HashMap<>(1);
        params.put("sellerId", LoginModule.getInstance().getRealSellerId());
        NetUtil.request("mtop.lazada.shop.dec.flag.query", params, false, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String api, String v, JSONObject data) {
                // The flag query's result string is taken as the page id: a non-empty "123"
                // triggers requestPageData("123"), while an empty or absent value takes the error
                // path.
                String pageId = data.optString("result");
                if(!TextUtils.isEmpty(pageId)) {
                    requestPageData(pageId);
                } else {
                    onResponseError("error", "error", data);
                }

            }

            @Override
            public void onResponseError(String errorCode, String errorMessage, JSONObject data) {
                view.a();

            }
        });
    }
}
