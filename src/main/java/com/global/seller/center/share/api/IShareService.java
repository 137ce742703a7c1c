/*
 * Declares the ARouter-provided sharing contract: sharing a URL, a product or a voucher, choosing
 * a page to publish to, fetching a token, and lifecycle hooks. onCreate, onActivityResult and
 * onDestory each take an ownerId, so a caller passes the same id to pair its hooks.
 */
package com.global.seller.center.share.api;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.global.seller.center.router.api.IServiceResultListener;

public interface IShareService extends IProvider {
    void shareUrl(Context ctx, String referenceId, int bussinessType, String title, String desc, String imageUrl,String pageName);

    Object getFacebookSettingMenu(Context ctx, int bussinessType);

    String getChoosedPageName();

    void choosePublishPage(Context ctx, int bussinessType);

    void setChoosedPage(Object page);

    void onCreate(Context ctx, String ownerId, IServiceResultListener listener);

    void onDestory(String ownerId);

    void onActivityResult(String ownerId, int requestCode, int resultCode, @Nullable Intent data);

    void getTokenFromServer();

    void share(Context ctx, ProductInfo productInfo);

    void shareVoucher(Context ctx, ProductInfo productInfo);
}
