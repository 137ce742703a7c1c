/*
 * Declares the ARouter-provided session contract: getters for the login identity (session, seller,
 * user and shop ids, token, cookies, profile fields), plus setters, saveLoginData and
 * clearLoginData that change the login state.
 */
package com.global.seller.center.session.api;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.List;

public interface ISessionService extends IProvider {
    String getSessionId();

    String getSellerId();

    String getEmail();

    String getUserId();

    String getUserName();

    String getAvatarUrl();

    String getToken();

    boolean isLogin();

    void clearLoginData();

    Long getShopId();

    void saveLoginData(String token,List<String> cookie);

    List<String> getCookies();

    boolean needBindingPhone();

    void setPhone(String phone);

    void setAvatarUrl(String url);

    void setMasterId(String setMasterId);

    void setCookie(List<String> cookie);

    void setMaster(int master);
    void buildMap(HashMap<String, String> initMap);
}
