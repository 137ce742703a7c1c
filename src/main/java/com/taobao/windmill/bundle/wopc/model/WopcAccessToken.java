package com.taobao.windmill.bundle.wopc.model;

import android.text.TextUtils;

import java.io.Serializable;

/** The token the server gave an app for its granted scopes, valid until expireTime (ms). */
public class WopcAccessToken implements Serializable {
    public String accessToken;
    public long expireTime;

    public boolean isFailure() {
        return TextUtils.isEmpty(accessToken) || System.currentTimeMillis() >= expireTime;
    }
}
