/*
 * Handles the country-list response by copying the module array into a list of strings. The list
 * is saved under the key country_save through ObjectUtils.saveObject and then handed to the
 * callback in a Runnable passed to EnvironmentHelper.post. The callback is held only weakly and is
 * released in onDestroy, so a destroyed or collected screen simply hears nothing. Error responses
 * are ignored.
 */
package com.global.seller.center.foundation.login.main.mtop;

import com.global.seller.center.foundation.login.main.OnLoginCallback;
import com.global.seller.center.foundation.login.main.OnLoginCountryCallback;
import com.global.seller.center.middleware.kit.utils.ObjectUtils;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;

import appcontext.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryListener extends DegradeMtopListener {

    /**
     * Null when no callback was given or after onDestroy; getCallback treats both the same as a
     * collected reference.
     */
    private WeakReference<OnLoginCallback> mCallback;

    public CountryListener(OnLoginCallback callback) {
        this.mCallback = callback != null ? new WeakReference<>(callback) : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCallback != null) {
            mCallback.clear();
            mCallback = null;
        }
    }

    @Override
    public void onResponseSuccess(String api, String v, JSONObject data) {
        if (data != null) {
            JSONArray countryArray = data.optJSONArray("module");
            if (countryArray != null) {
                final List<String> countries = new ArrayList<>();
                int size = countryArray.length();
                for (int i = 0; i < size; i++) {
                    // optString returns a string rather than throwing, so every index adds one
                    // entry and the list length equals the array length.
                    String country = countryArray.optString(i);
                    countries.add(country);
                }
                ObjectUtils.saveObject(AppContextHolder.getContext(), "country_save", countries);
                // The list is saved even with no callback registered; only the notification
                // depends on mCallback.
                if (mCallback != null) {
                    com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            // The callback is looked up again inside the Runnable because the weak
                            // reference can be cleared or collected after posting.
                            OnLoginCountryCallback callback = getCallback();
                            if (callback != null) {
                                callback.onCountrySuccess(countries);
                            }
                        }
                    });
                }
            }
        }
    }


    @Override
    public void onResponseError(String api, String v, JSONObject data) {

    }

    private OnLoginCallback getCallback() {
        return mCallback != null ? mCallback.get() : null;
    }
}
