package com.global.seller.center.storepickup.api;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Handles a scanned store-pickup code or link.
 */
public interface IStorePickupService extends IProvider {

    String getCode(Context context, String url);

    boolean processCode(Context context, String url);
}
