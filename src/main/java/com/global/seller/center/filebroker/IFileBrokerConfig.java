/*
 * Supplies a file broker's host settings (request host and path, user, session, app key), plus
 * hooks for confirmation and login.
 */
package com.global.seller.center.filebroker;

public interface IFileBrokerConfig {

    boolean isAppForeground();

    String getRequestHost();

    String getRequestPath(boolean confirm);

    String getUserId();

    String getSessionId();

    String getAppKey();

    boolean confirmToServer(String bizCode, String fileName);

    void loginByFcAction();
}
