/*
 * A router-provided contract for loading offline packages, opening QAP or plain URL pages with or
 * without a user, running URL actions, and pushing cookies.
 */
package com.global.seller.center.foundation.router.service.plugin;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface IPluginService extends IProvider {

    void loadNoUserOfflinePackage();

    void loadOfflinePackage();

    void openQapPage(Context context, String path, String param);

    void openQapPageNoUser(Context context, String path, String param);

    void openCommonUrlPage(Context context, String url);

    void openCommonUrlPage(Context context, String xzbUrl, boolean showNewTitle, String newTitle, boolean hideTitleBar);

    void executeAction(Context context, String url);

    void executeAction(Context context, String url, boolean showloading);

    /**
     * Takes the cookie strings to apply.
     */
    void updateCookie(List<String> resultList);
}
