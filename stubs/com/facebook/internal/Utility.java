package com.facebook.internal;

import com.facebook.FacebookException;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's Graph "me" request. The Graph API can't be reached from here, so
 * the request always fails.
 */
public final class Utility {

    public interface GraphMeRequestWithCacheCallback {
        void onSuccess(JSONObject userInfo);

        void onFailure(FacebookException error);
    }

    public static void getGraphMeRequestWithCacheAsync(String accessToken, GraphMeRequestWithCacheCallback callback) {
        callback.onFailure(new FacebookException("the Graph API is not reachable"));
    }
}
