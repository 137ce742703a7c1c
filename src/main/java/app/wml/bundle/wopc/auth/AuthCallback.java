package app.wml.bundle.wopc.auth;

import android.content.Context;

import app.wml.bundle.wopc.auth.store.AuthInfo;

/** The answer of an authorization of an app's scopes, asked on the page's screen. */
public abstract class AuthCallback {
    public final String appKey;

    public AuthCallback(String appKey) {
        this.appKey = appKey;
    }

    public abstract void onFailed(String code, String msg);

    public abstract void onSuccess(AuthInfo authInfo);

    public abstract Context getContext();
}
