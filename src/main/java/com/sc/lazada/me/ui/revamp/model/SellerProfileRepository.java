/*
 * Lazily created singleton that maps the two seller-profile operations onto named MTOP APIs. Each
 * method passes its params and listener straight to NetUtil.request and returns the
 * DisposableRemoteListener, which the presenter adds to its composite.
 */
package com.sc.lazada.me.ui.revamp.model;

import com.global.seller.center.middleware.net.DisposableRemoteListener;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;
import com.sc.lazada.me.ui.revamp.dto.ProfileData;

import java.util.List;
import java.util.Map;

public class SellerProfileRepository {
    private static final String API_GET_SELLER_PROFILE_BY_GROUP = "mtop.oblaren.merchant.profile.getSellerProfileByGroup";
    private static final String API_UPGRADE_PROFILE = "mtop.oblaren.merchant.profile.updateSellerProfile";
    private static volatile SellerProfileRepository sInstance = null;

    private SellerProfileRepository() {
    }

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock ensure
     * that only one instance is created, even when threads race on the first call.
     */
    public static SellerProfileRepository getInstance() {
        if (sInstance == null){
            synchronized (SellerProfileRepository.class){
                if (sInstance == null){
                    sInstance = new SellerProfileRepository();
                }
            }
        }
        return sInstance;
    }

    public DisposableRemoteListener queryProfileByGroup(Map<String, String> params, AbsCommonDataFastjsonMtopListener<List<ProfileData>> listener) {
        return NetUtil.request(API_GET_SELLER_PROFILE_BY_GROUP, params, listener);
    }

    public DisposableRemoteListener upgradeProfile(Map<String, String> params, AbsCommonDataFastjsonMtopListener<Boolean> listener) {
        return NetUtil.request(API_UPGRADE_PROFILE, params, listener);
    }

}
