/*
 * Turns a JSON parameter string into a ShareRequest and opens its share panel with the given
 * listener attached. Every failure (bad JSON, a null parse result, a null request, a panel that
 * would not open, or any exception during building or sharing) goes to the listener's onError with
 * a null first argument, and the method then returns without throwing. A null listener skips these
 * callbacks.
 */
package com.zalnotra.android.share.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.share.utils.LLog;
import com.zalnotra.android.share.utils.ShareJsonParserHelper;

public class ShareHelper {
    private static final String TAG = "LAWVShareModule";

    public static void shareWithParams(Context context, String params, IShareListener shareListener){
        JSONObject jsonObject;
        try {
            // Parse failures are logged under the "SHARE_SDK" tag rather than TAG.
            jsonObject = JSON.parseObject(params);
        }catch (JSONException exp){
            LLog.e("SHARE_SDK","parse json error : " + params);
            if(shareListener!=null){
                shareListener.onError(null , exp);
            }
            return;
        }
        if(jsonObject == null){
            IllegalArgumentException e = new IllegalArgumentException("params can not be null");
            LLog.w(TAG, e);
            if(shareListener!=null){
                shareListener.onError(null , e);
            }
            return;
        }
        // This try covers building, listener setup and share(), so an exception from any of them
        // still reaches onError.
        try {
            ShareRequest shareRequest = ShareJsonParserHelper.buildShareRequestWithJson(context,jsonObject);
            if(shareRequest == null) {
                NullPointerException e = new NullPointerException("Create share info failed!");
                LLog.w(TAG, e);
                if(shareListener!=null){
                    shareListener.onError(null , e);
                }
                return;
            }
            // The listener must be attached before share() so the request carries it into the
            // panel flow.
            shareRequest.setShareListener(shareListener);
            // On true this method ends with no callback of its own.
            boolean openSuccess = shareRequest.share();
            if (!openSuccess) {
                RuntimeException e = new RuntimeException("Open share panel failed!");
                LLog.w(TAG, e);
                if(shareListener!=null){
                    shareListener.onError(null , e);
                }
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
             if(shareListener!=null){
                 shareListener.onError(null , e);
             }
        }
    }

}
