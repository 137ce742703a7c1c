// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host app's licence service for mini apps.
package com.taobao.windmill.service;

import com.taobao.windmill.bridge.WMLAPIValidateProcessor;

import java.util.List;

public interface IWMLAuthService {
    /** The app key the host runs under. */
    String getAppKey();

    /** The app of the key starts with the scopes its licence grants. */
    void onLicenseLaunch(String appKey, List<String> licenses);

    /** Checks each JS API call of a licensed app. */
    WMLAPIValidateProcessor getValidator();
}
