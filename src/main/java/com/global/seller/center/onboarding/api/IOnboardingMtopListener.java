package com.global.seller.center.onboarding.api;

import org.json.JSONObject;

/** The answer of an onboarding request: the ret code, its message and the reply's data. */
public interface IOnboardingMtopListener {
    void onResponseSuccess(String retCode, String retMessage, JSONObject data);

    void onResponseError(String retCode, String retMessage, JSONObject data);
}
