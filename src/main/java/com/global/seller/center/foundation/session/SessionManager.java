package com.global.seller.center.foundation.session;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.session.api.ISessionService;

import com.taobao.tao.remotebusiness.login.RemoteLogin;

import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.intf.Mtop;

/** The session service the app hands out: reads and writes the session LoginModule keeps. */
public class SessionManager implements ISessionService, com.global.seller.center.foundation.router.service.login.ISessionService {
    private final LoginModule module = LoginModule.getInstance();

    /** Loads the session and hands the login service's adapter to the network layer, which asks it to sign in again when a session is refused. */
    @Override
    public void init(Context context) {
        module.init(context);
        com.global.seller.center.foundation.login.api.ILoginService login =
                ARouter.getInstance().navigation(com.global.seller.center.foundation.login.api.ILoginService.class);
        if (login != null) {
            RemoteLogin.setLoginImpl(Mtop.instance(context), login.getMtopLoginAdapter());
        }
    }

    private Account account() {
        Account account = module.getAccount();
        return account != null ? account : new Account();
    }

    @Override
    public String getSessionId() {
        return module.getSessionId();
    }

    @Override
    public String getSellerId() {
        return account().sellerId;
    }

    @Override
    public String getEmail() {
        return module.getEmail();
    }

    @Override
    public String getUserId() {
        return module.getUserId();
    }

    @Override
    public String getUserName() {
        return module.getUserName();
    }

    @Override
    public String getShopName() {
        return module.getShopName();
    }

    @Override
    public String getCountryCode() {
        return account().countryCode;
    }

    @Override
    public String getAvatarUrl() {
        return module.getAvatarUrl();
    }

    /** The mtop session token of the signed-in seller: the session id. */
    public String getMtopAccessToken() {
        return getSessionId();
    }

    /** The app key mtop requests are signed with. */
    public String getMtopAccessKey() {
        return com.global.seller.center.middleware.kit.env.EnvConfig.getAppKey();
    }

    @Override
    public String getToken() {
        return module.getToken();
    }

    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(module.getSessionId()) && !TextUtils.isEmpty(module.getUserId());
    }

    @Override
    public void clearLoginData() {
        module.logout();
    }

    @Override
    public Long getShopId() {
        return module.getShopId();
    }

    @Override
    public void saveLoginData(String sessionId, List<String> cookies) {
        module.setSessionId(sessionId);
        module.setCookies(cookies);
    }

    @Override
    public List<String> getCookies() {
        return module.getCookies();
    }

    @Override
    public boolean needBindingPhone() {
        return account().needBinddingPhone;
    }

    @Override
    public void setPhone(String phone) {
        module.setPhone(phone);
    }

    @Override
    public void setAvatarUrl(String url) {
        module.setAvatarUrl(url);
    }

    @Override
    public void setMasterId(String masterId) {
        if (module.getAccount() != null) {
            module.getAccount().masterId = masterId;
        }
    }

    @Override
    public void setCookie(List<String> cookies) {
        module.setCookies(cookies);
    }

    @Override
    public void setMaster(int master) {
        if (module.getAccount() != null) {
            module.getAccount().isMaster = master;
        }
    }

    /** Puts the session's ids into the given map. */
    @Override
    public void buildMap(HashMap<String, String> initMap) {
        initMap.put("sid", getSessionId());
        initMap.put("userId", getUserId());
        initMap.put("sellerId", module.getRealSellerId());
    }
}
