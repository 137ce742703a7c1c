/*
 * A router-provided contract that holds the signed-in seller's session: IDs, shop, profile fields,
 * token and cookies. It also saves or clears that login data.
 */
package com.global.seller.center.foundation.router.service.login;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface ISessionService extends IProvider {
    String getSellerId();

    void  setMaster(int master);
    void setMasterId(String masterId);

    boolean needBindingPhone();

    String getSessionId();

    Long getShopId();

    String getShopName();

    String getUserId();

    String getUserName();

    String getEmail();

    String getCountryCode();

    String getToken();
    String getAvatarUrl();

    void setAvatarUrl(String avatarUrl);

    List<String> getCookies();

    boolean isLogin();

    void clearLoginData();

    /**
     * Stores the session ID together with its cookies; setCookie takes only the cookies.
     */
    void saveLoginData(String sessionId, List<String> cookies);

    void setCookie(List<String> cookies);

    void setPhone(String telPhone);
}
