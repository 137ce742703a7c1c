/*
 * Trampoline activity that maps the groupId extra to a profile URL, navigates there, records a
 * click and closes itself, all within onCreate. Only "1", "2" and "5" map to the seller-account,
 * business-info and bank-account URLs. Any other value, including a missing extra, navigates
 * nowhere, tracks "enter_profile" plus the raw value, and gives an empty page name and spm.
 */
package com.sc.lazada.me.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.router.api.INavigatorService;

import profileurls.ProfileUrls;

import services.ServiceLocator;

import track.AppTracker;

public class LazProfileBizInfoActivity extends AbsBaseActivity {
    public String groupId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_biz_info);

        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        String jumpUrl = null;
        if ("1".equals(groupId)) {
            jumpUrl = ProfileUrls.getSellerAccountUrl();
        } else if ("2".equals(groupId)) {
            jumpUrl = ProfileUrls.getBusinessInfoUrl();
        } else if ("5".equals(groupId)) {
            jumpUrl = ProfileUrls.getBankAccountUrl();
        }
        // The URL getters may return an empty value. In that case no navigation happens, but the
        // activity still finishes.
        if (!TextUtils.isEmpty(jumpUrl)) {
            ServiceLocator.getInstance().getService(INavigatorService.class).navigate(this, jumpUrl);
        }

        AppTracker.trackClick("PageProfile", "enter_profile" + groupId);
        // Called inside onCreate, so this activity closes as soon as it has started the
        // navigation.
        finish();
    }

    @Override
    public String getUTPageName() {
        if ("1".equals(groupId)) {
            return "Page_seller_account";
        } else if ("2".equals(groupId)) {
            return "Page_business_info";
        } else if ("5".equals(groupId)) {
            return "Page_bank_account";
        }

        return "";
    }

    @Override
    public String getUTSpm() {
        if ("1".equals(groupId)) {
            return SpmPageIds.SELLER_ACCOUNT;
        } else if ("2".equals(groupId)) {
            return SpmPageIds.BUSINESS_INFO;
        } else if ("5".equals(groupId)) {
            return SpmPageIds.BANK_ACCOUNT;
        }

        return "";
    }
}
