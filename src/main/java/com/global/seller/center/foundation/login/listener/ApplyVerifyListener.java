/*
 * Listener that receives the login data, a success flag and a JSON result.
 */
package com.global.seller.center.foundation.login.listener;

import com.global.seller.center.foundation.login.utils.LoginData;

import org.json.JSONObject;

public interface ApplyVerifyListener {
    void applyDone(LoginData loginData, boolean isSuccess, JSONObject object);

}
