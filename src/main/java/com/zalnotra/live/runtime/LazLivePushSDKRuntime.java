/*
 * Holds the process-wide state of the live-streaming SDK: biz type, the host app's provider, the
 * application context and the logged-in buyer session. init must run first; updateLocale, both
 * buyer login paths and both logout paths only log and return while initialized is false. For
 * types other than BUYER, init also sets the locale and registers Weex modules and WindVane
 * plugins, and a logged-in seller starts a buyer login. A successful buyer login stores the
 * session in buyerInfo, passes its sid and user id to the provider's Mtop instance under "buyer",
 * and copies its cookies into the WebView cookie store. reset clears the state so init can run
 * again.
 */
package com.zalnotra.live.runtime;

import android.app.Application;
import android.content.Context;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.ConfigEnv;
import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.i18n.Country;
import com.zalnotra.android.i18n.I18NMgt;
import com.zalnotra.android.i18n.Language;
import com.zalnotra.android.weex.LazadaWeexAndWindVaneInit;
import com.zalnotra.core.Config;
import com.zalnotra.live.anchor.network.LiveNetService;
import com.zalnotra.live.anchor.network.Request;
import com.zalnotra.live.web.LazadaUserWVPlugin;
import com.zalnotra.live.weex.component.WXFavorComponent;
import com.zalnotra.live.weex.module.LazLivePushSDKModule;
import com.zalnotra.live.weex.module.LazadaHostHomeModule;
import com.zalnotra.live.weex.module.LazadaHostModule;
import com.zalnotra.live.weex.module.LazadaLiveModule;
import com.zalnotra.live.weex.module.LazadaUserModule;
import com.microsoft.clarity.ey.o;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.WXModuleManager;
import com.taobao.weex.common.WXException;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LazLivePushSDKRuntime {

    public static final String TAG = "LazLivePushSDKRuntime";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    public volatile static LazLivePushSDKRuntime instance;

    public static final String BUYER = "buyer";

    /**
     * Null until a buyer login succeeds. isBuyerLoggedIn, getUserId2 and getNickName read it, and
     * so do the guards in autoLoginBuyer and logoutBuyer.
     */
    public BuyerUserInfo buyerInfo;

    public BizType bizType;

    public ILivePushProvider livePushProvider;

    public IBuyerLoginListener buyerLoginListener;

    public IBuyerLogoutListener buyerLogoutListener;

    public Context context;

    /**
     * Set true by init after argument checks pass; reset sets it back to false.
     */
    public boolean initialized = false;

    public static LazLivePushSDKRuntime getInstance() {
        if (instance == null) {
            synchronized (LazLivePushSDKRuntime.class) {
                if (instance == null) {
                    instance = new LazLivePushSDKRuntime();
                }
            }
        }
        return instance;
    }

    /**
     * 切换 国家、语言
     */
    public void setLocale(String country, String language) {
        updateLocale(country, language);
    }

    /**
     * 切换 国家、语言
     */
    public void updateLocale(String country, String language) {
        if (!initialized) {
            Log.i(TAG, "SDK must init first");
            return;
        }
        // Applies the pair to I18NMgt first, then has Weex and WindVane reload i18n using the
        // stored context.
        applyCountryLanguage(country, language);
        LazadaWeexAndWindVaneInit.updateI18n(context, true);
    }

    /**
     * 登录买家账户
     */
    public void loginBuyer(final IBuyerLoginListener listener) {
        if (!initialized) {
            Log.i(TAG, "SDK must init first");
            return;
        }
        // On success and on failure alike, the listener given here is notified first, then the one
        // set through setBuyerLoginListener.
        LiveNetService.login(new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (livePushProvider == null) {
                    // reset() ran while the request was pending.
                    return;
                }
                Log.i(TAG, "Buyer login successfull by seller id " + livePushProvider.getUserId());
                // Expects result.data to hold a BuyerUserInfo. A missing data object throws before
                // buyerInfo changes; a missing login session throws after buyerInfo is set but
                // before the Mtop call and listeners.
                BuyerUserInfo buyerUserInfo = JSON.parseObject(result.getJSONObject("data").toJSONString(), BuyerUserInfo.class);
                buyerInfo = buyerUserInfo;
                livePushProvider.getMtopInstance().y(BUYER,
                        buyerUserInfo.getLoginSession().getSid(),
                        buyerUserInfo.getLoginSession().getUserId());
                List<String> cookies = buyerUserInfo.getLoginSession().getCookies();
                if (cookies != null && cookies.size() > 0) {

                    for (String url : cookies) {
                        // Each entry is parsed as a cookie header and may yield several cookies.
                        // The whole original entry is then stored once for each cookie's domain.
                        List<HttpCookie> httpCookies = HttpCookie.parse(url);

                        for (HttpCookie httpCookie : httpCookies) {
                            String domain = httpCookie.getDomain();
                            // A cookie without a Domain attribute is skipped, since no URL can be
                            // built for it.
                            if (domain == null) {
                                continue;
                            }
                            if (domain.startsWith(".")) {
                                domain = domain.substring(1);
                            }
                            try {
                                URI uri = new URI(domain.contains("://") ? domain : "https://" + domain);
                                CookieManager.getInstance().setCookie(uri.toString(), url);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (listener != null) {
                    listener.buyerLoginSucc();
                }
                if (buyerLoginListener != null) {
                    buyerLoginListener.buyerLoginSucc();
                }
            }

            @Override
            public void onFailure() {
                if (livePushProvider == null) {
                    // reset() ran while the request was pending.
                    return;
                }
                Log.i(TAG, "Buyer login failed by seller id " + livePushProvider.getUserId());
                if (listener != null) {
                    listener.buyerLoginFail();
                }
                if (buyerLoginListener != null) {
                    buyerLoginListener.buyerLoginFail();
                }
            }
        });
    }

    /**
     * 登出买家账户
     */
    public void logoutBuyerWithCallback(final IBuyerLogoutListener listener) {
        if (!initialized) {
            Log.i(TAG, "SDK must init first");
            return;
        }
        // On success, calls w(BUYER) on the Mtop instance and clears buyerInfo, then notifies the
        // given listener and then the global logout listener. On failure, buyerInfo stays as it
        // is.
        LiveNetService.logout(new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.i(TAG, "Buyer logout successfull by seller id " + livePushProvider.getUserId());
                livePushProvider.getMtopInstance().w(BUYER);
                buyerInfo = null;
                if (listener != null) {
                    listener.buyerLogoutSucc();
                }
                if (buyerLogoutListener != null) {
                    buyerLogoutListener.buyerLogoutSucc();
                }
            }

            @Override
            public void onFailure() {
                Log.i(TAG, "Buyer logout failed by seller id " + livePushProvider.getUserId());
                if (listener != null) {
                    listener.buyerLogoutFail();
                }
                if (buyerLogoutListener != null) {
                    buyerLogoutListener.buyerLogoutFail();
                }
            }
        });
    }

    /**
     * Null when no buyer is logged in or the session is missing. PowerMessageService returns this
     * as the messaging user id.
     */
    public String getUserId2() {
        return buyerInfo != null && buyerInfo.getLoginSession() != null ? buyerInfo.getLoginSession().getUserId() : null;
    }

    /**
     * Returns an empty string rather than null without a buyer profile, so subscribeTopic and the
     * login strategy always get a non-null name.
     */
    public String getNickName() {
        if (buyerInfo != null && buyerInfo.getGlobalUserDTO() != null) {
            return buyerInfo.getGlobalUserDTO().getFullName();
        }
        return "";
    }

    /**
     * 初始化
     */
    public void init(Application application, BizType bizType, ILivePushProvider livePushProvider) {
        // A second call only logs, so its arguments are ignored until reset runs.
        if (!initialized) {
            Log.i(TAG, "livestream sdk start init");
            // The checks run before initialized is set, so a rejected call leaves the runtime
            // uninitialised and callable again.
            if (bizType == null) {
                throw new IllegalArgumentException("bizCode must be not null");
            }
            if (livePushProvider == null) {
                throw new IllegalArgumentException("livePushProvider must be not null");
            }
            initialized = true;
            this.bizType = bizType;

            // Keeps the application context, which reset does not clear.
            context = application.getApplicationContext();

            this.livePushProvider = livePushProvider;
            if (!isBuyer()) {
                LazGlobal.init(application);
                // Must come after context is assigned above, because applyCountryLanguage passes
                // context to I18NMgt.
                applyCountryLanguage(this.livePushProvider.getCountryCode(), this.livePushProvider.getLanguageCode());
                o.c(I18NMgt.getInstance(context).getENVCountry().getCode(), true);
                Config.WEEX_UA = livePushProvider.getWeexUA();
                ConfigEnv.TTID = livePushProvider.getTTID();
                LazadaWeexAndWindVaneInit.initWeex(application);
                LazadaWeexAndWindVaneInit.initWindane(application);
                try {
                    // The hasModule checks skip modules already registered. The user module, the
                    // WindVane plugin and the favorLayout component are registered every time.
                    if (!WXModuleManager.hasModule("lazHostLive")) {
                        WXSDKEngine.registerModule("lazHostLive", LazadaHostModule.class);
                    }
                    if (!WXModuleManager.hasModule("lazHostHome")) {
                        WXSDKEngine.registerModule("lazHostHome", LazadaHostHomeModule.class);
                    }
                    if (!WXModuleManager.hasModule("LazLiveSDKModule")) {
                        WXSDKEngine.registerModule("LazLiveSDKModule",
                                LazLivePushSDKModule.class);
                    }
                    if (!WXModuleManager.hasModule("lazlive")) {
                        WXSDKEngine.registerModule("lazlive", LazadaLiveModule.class);
                    }
                    WXSDKEngine.registerModule("user", LazadaUserModule.class);
                    WVPluginManager.registerPlugin("LAWVUserInfo", LazadaUserWVPlugin.class);
                    WXSDKEngine.registerComponent("favorLayout", WXFavorComponent.class);
                } catch (WXException e) {
                    e.printStackTrace();
                }
            }
            // Placed after initialized is set, because loginBuyer returns early otherwise. Passing
            // null means only the global login listener hears the outcome.
            if (this.livePushProvider.isLogin() && isSeller()) {
                loginBuyer(null);
            }

            Log.i(TAG, "livestream sdk finish init");
        }
        else {
            Log.i(TAG, "livestream sdk has been inited");
        }
    }

    /**
     * Looks up Country from the lowercased country and Language from "language-COUNTRY". Example:
     * "ID" with "in" rewrites the language to "id" and looks up tag "id-ID". If either lookup is
     * null nothing is set. A null argument throws NullPointerException, which the catch only
     * prints.
     */
    public final void applyCountryLanguage(String country, String language) {
        try {
            Country countryC = Country.valueOfCode(country.toLowerCase());
            if (TextUtils.equals(language.toLowerCase(),"in")){
                language = "id";
            }
            Language languageL = Language.valueOfTag(language.toLowerCase() + "-" + country.toUpperCase());
            if (countryC != null && languageL != null) {
                Log.d(TAG, "i18n.base.setCountry [" + country + "][" + language + "] successfully");
                I18NMgt.getInstance(context).set(countryC, languageL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自动登录买家
     */
    public void autoLoginBuyer() {
        if (!initialized) {
            Log.i(TAG, "SDK must init first");
            return;
        }
        // Skips the network call when a session exists; otherwise logs in with no per-call
        // listener.
        if (buyerInfo != null) {
            Log.i(TAG, "Buyer has been logined");
        }
        else {
            loginBuyer(null);
        }
    }

    /**
     * 登出买家
     */
    public void logoutBuyer() {
        if (!initialized) {
            Log.i(TAG, "SDK must init first");
            return;
        }
        if (buyerInfo == null) {
            Log.i(TAG, "Buyer has not been logined");
        }
        else {
            // The Mtop buyer entry and buyerInfo are cleared at once, without waiting for the
            // request. A successful response clears them again, and a failed one leaves them
            // cleared.
            logoutBuyerWithCallback(null);
            livePushProvider.getMtopInstance().w(BUYER);
            buyerInfo = null;
        }
    }

    /**
     * Clears the flag, biz type, provider, buyer and both listeners, but keeps context and the
     * singleton. Pending login callbacks check livePushProvider for null to notice this.
     */
    public void reset() {
        initialized = false;
        bizType = null;
        buyerInfo = null;
        livePushProvider = null;
        buyerLoginListener = null;
        buyerLogoutListener = null;
    }

    public interface IBuyerLoginListener {
        void buyerLoginSucc();

        void buyerLoginFail();
    }

    public interface IBuyerLogoutListener {
        void buyerLogoutSucc();

        void buyerLogoutFail();
    }

    public void setBuyerLoginListener(IBuyerLoginListener listener) {
        buyerLoginListener = listener;
    }

    public void setBuyerLogoutListener(IBuyerLogoutListener listener) {
        buyerLogoutListener = listener;
    }

    /**
     * Has no initialized check of its own. After the server accepts the chosen presenter,
     * loginBuyer fetches that buyer's session; on login success the callback gets "success" with
     * buyerInfo as JSON. If the presenter request fails, the callback gets "fail".
     */
    public void switchBuyerAccount(final String buyerId, final JSCallback callback) {
        LiveNetService.choosePresenter(buyerId, new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.i(TAG, "Switch buyer accout successfull by buyer id " + buyerId);
                loginBuyer(new IBuyerLoginListener() {
                    @Override
                    public void buyerLoginSucc() {
                        if (callback != null) {
                            Map<String, Object> data = new HashMap<>();
                            data.put("result", "success");
                            data.put("data", JSON.toJSON(buyerInfo));
                            callback.invoke(data);
                        }
                    }

                    @Override
                    public void buyerLoginFail() {

                    }
                });
            }

            @Override
            public void onFailure() {
                Log.i(TAG, "Switch buyer accout failed by buyer id " + buyerId);
                if (callback != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("result", "fail");
                    callback.invoke(data);
                }
            }
        });
    }

    public BuyerUserInfo getBuyerInfo() {
        return buyerInfo;
    }

    public Context getContext() {
        return context;
    }

    public IBuyerLoginListener getBuyerLoginListener() {
        return buyerLoginListener;
    }

    public ILivePushProvider getLivePushProvider() {
        return livePushProvider;
    }

    public boolean isBuyerLoggedIn() {
        return buyerInfo != null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Both type checks return false before init and after reset, when bizType is null.
     */
    public boolean isBuyer() {
        return bizType != null && bizType == BizType.BUYER;
    }

    public boolean isSeller() {
        return bizType != null && bizType == BizType.SELLER;
    }
}
