package com.microsoft.clarity.qc;

import android.text.TextUtils;

import com.global.seller.center.foundation.login.main.OnLoginCallback;
import com.global.seller.center.foundation.login.main.mtop.SsuLoginListener;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.utils.LoginUtils;
import com.global.seller.center.middleware.core.country.CountryItem;
import com.global.seller.center.middleware.net.NetUtil;
import com.microsoft.clarity.wc.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Signs in with account and password (API mtop.global.seller.login.loginByPassword) and tells
 * every attached screen how it went; also keeps the list of countries a seller can sign in to.
 */
public class a implements OnLoginCallback {
    public static final String API_LOGIN_BY_PASSWORD = "mtop.global.seller.login.loginByPassword";
    private static final a INSTANCE = new a();
    private final List<OnLoginCallback> callbacks = new ArrayList<>();
    private final ArrayList<CountryItem> countries = new ArrayList<>();

    public static a k() {
        return INSTANCE;
    }

    public synchronized void w(OnLoginCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void r(OnLoginCallback callback) {
        callbacks.remove(callback);
    }

    private synchronized List<OnLoginCallback> attached() {
        return new ArrayList<>(callbacks);
    }

    /** Sends the sign-in request: by phone (with the country's dial code) or by e-mail. */
    public void x(LoginData loginData, String phone, String email, String password, String captchaInfo) {
        Map<String, String> params = new HashMap<>();
        boolean byPhone = !TextUtils.isEmpty(phone);
        if (byPhone) {
            params.put("phone", phone);
            params.put("phonePrefixCode", com.microsoft.clarity.wc.h.a(LoginUtils.getDialCode(e.b(loginData))));
        } else {
            params.put("email", email);
        }
        params.put("password", password);
        if (!TextUtils.isEmpty(captchaInfo)) {
            params.put("riskInfo", captchaInfo);
        }
        Map<String, String> extras = new HashMap<>();
        extras.put("traffic", "seller");
        SsuLoginListener listener = new SsuLoginListener(loginData);
        listener.setCallback(this);
        listener.setLoginAccountType(byPhone ? 1 : 0);
        listener.start();
        NetUtil.sendMtopRequest(loginData, API_LOGIN_BY_PASSWORD, params, extras, listener, true);
    }

    /** Signs in again with a saved account and password, in the app's current country. */
    public void t(String account, String password, String captchaInfo, String userId, boolean switchCountry) {
        String value = account == null ? "" : account.trim();
        if (value.contains("@")) {
            x(null, "", value, password, captchaInfo);
        } else {
            x(null, value, "", password, captchaInfo);
        }
    }

    public synchronized ArrayList<CountryItem> e() {
        return new ArrayList<>(countries);
    }

    /** The language changed: the country names are asked for again. */
    public synchronized void v() {
        countries.clear();
    }

    /** Sets the countries offered, by name. */
    public synchronized void y(List<String> countryNames) {
        countries.clear();
        // A country's display name ("Sri Lanka") names its login country ("SRILANKA").
        List<String> names = new ArrayList<>();
        for (String name : countryNames) {
            names.add(name.replace(" ", ""));
        }
        List<? extends CountryItem> items = LoginUtils.buildCountryList(names);
        if (items != null) {
            // The login countries name their languages; each gets its language code to switch to.
            for (CountryItem item : items) {
                if (item.extraLanguage != null && item.extraLanguageCode == null) {
                    item.extraLanguageCode = new ArrayList<>();
                    for (String name : item.extraLanguage) {
                        item.extraLanguageCode.add(e.languageCode(name));
                    }
                }
            }
            countries.addAll(items);
        }
    }

    @Override
    public void onLoginSuccess() {
        for (OnLoginCallback callback : attached()) {
            callback.onLoginSuccess();
        }
    }

    @Override
    public void onLoginFailure(String code, int errorCount, int leftCount, String errorMsg) {
        for (OnLoginCallback callback : attached()) {
            callback.onLoginFailure(code, errorCount, leftCount, errorMsg);
        }
    }

    @Override
    public void onOpenSecureCaptcha() {
        for (OnLoginCallback callback : attached()) {
            callback.onOpenSecureCaptcha();
        }
    }

    @Override
    public void onGoToRegister(String redirectUrl) {
        for (OnLoginCallback callback : attached()) {
            callback.onGoToRegister(redirectUrl);
        }
    }

    @Override
    public void onCountrySuccess(List<String> countryItemList) {
        for (OnLoginCallback callback : attached()) {
            callback.onCountrySuccess(countryItemList);
        }
    }
}
