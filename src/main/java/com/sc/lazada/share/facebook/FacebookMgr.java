package com.sc.lazada.share.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.sc.lazada.share.facebook.pojo.FacebookPageListResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Facebook session of the share service: the callbacks and callback managers of each screen
 * that shares (by its id), whether the Facebook sign-in is bound to the seller's account on the
 * server, and the page chosen to publish to. The Facebook sign-in is a stand-in (stubs/com/facebook)
 * that opens no session, so no page is chosen here.
 */
public class FacebookMgr {

    public interface Callback {
        void onSuccess();

        void onFailed();
    }

    private static FacebookMgr instance;

    private final HashMap<String, Callback> callbacks = new HashMap<>();
    private final HashMap<String, CallbackManager> callbackManagers = new HashMap<>();
    private FacebookPageListResponse.PageData choosedPage;
    private boolean boundToServer;

    public static synchronized FacebookMgr getInstance() {
        if (instance == null) {
            instance = new FacebookMgr();
        }
        return instance;
    }

    public void putCallback(String id, Callback callback) {
        callbacks.put(id, callback);
    }

    public void removeCallback(String id) {
        callbacks.remove(id);
    }

    public void putCallbackManager(String id, CallbackManager manager) {
        callbackManagers.put(id, manager);
    }

    public void removeCallbackManager(String id) {
        callbackManagers.remove(id);
    }

    public CallbackManager getCallbackManager(String id) {
        return callbackManagers.get(id);
    }

    public boolean isSdkLogin() {
        return AccessToken.isCurrentAccessTokenActive();
    }

    public boolean isBoundToServer() {
        return boundToServer;
    }

    public void setBoundToServer(boolean bound) {
        boundToServer = bound;
    }

    public FacebookPageListResponse.PageData getChoosedPage() {
        return choosedPage;
    }

    public void setChoosedPage(FacebookPageListResponse.PageData page) {
        choosedPage = page;
    }

    /** Ends the Facebook session: the token, the binding and the chosen page go. */
    public void logout(Activity activity, String id, Callback callback) {
        AccessToken.setCurrentAccessToken(null);
        boundToServer = false;
        choosedPage = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Chooses the page to publish to among the signed-in user's pages. The pages come from the
     * Facebook Graph API, which the sign-in stand-in can't reach: every sharing screen is told the
     * choice failed.
     */
    public void choosePublishPage(Context context, int type) {
        for (Callback callback : new ArrayList<>(callbacks.values())) {
            callback.onFailed();
        }
    }
}
