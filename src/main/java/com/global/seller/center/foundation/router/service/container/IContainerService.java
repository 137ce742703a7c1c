/*
 * A router-provided contract for opening URLs in a container page, converting QAP URLs to HTTP,
 * checking or reinitialising the UC core, and preloading URLs.
 */
package com.global.seller.center.foundation.router.service.container;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IContainerService extends IProvider {

    void gotoContainerPage(Context context, boolean hideTitle, int webViewType, String url, String id);

    void gotoContainerPage(Context context, String url, String name);

    boolean isUCSupport();

    String convertQAP2Http(String url);

    void reInitUcCoreIfNeed();

    boolean showAddContacts();

    void preloadUrl(String url);

}
