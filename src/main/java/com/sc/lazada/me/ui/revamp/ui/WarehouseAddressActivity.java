/*
 * Shows the warehouse address profile page for group "7" and draws its model's UI groups as
 * DocumentLayouts. While alive it listens on the default EventBus for seller profile events. A
 * type 2 event with a selected entity sends a same query for group "2", and that result reaches
 * renderProfile with same set to true, where it is passed to the model's k instead of adding
 * layouts.
 */
package com.sc.lazada.me.ui.revamp.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.global.seller.center.onboarding.beans.UIGroup;
import com.global.seller.center.onboarding.views.DocumentLayout;
import com.sc.lazada.R;
import com.microsoft.clarity.y20.f;
import com.sc.lazada.me.ui.revamp.dto.ProfileData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * warehouse address
 */
public class WarehouseAddressActivity extends BaseProfileActivity<f> {

    public List<UIGroup> uiGroups;

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView, which assigns containerLayout.
        containerLayout.setBackground(null);
        //clear the padding of the content scroll view
        findViewById(R.id.seller_account_content_scroll).setPadding(0, 0, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops this instance from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no event is delivered to a destroyed page.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.microsoft.clarity.km.SellerProfileEvent event) {
        if (event.getType() == 2) {
            UIEntity entity = event.entry;
            if (entity == null) {
                return;
            }
            if (entity.selected) {
                // Queries group "2", not this page's "7", with same set to true; the loading
                // dialog shown here is closed by obtainProfileInfo or obtainProfileInfoFailed.
                presenter.queryProfileByGroup("2", true);
                showLoading();
            }
        }
    }

    @Override
    public void renderProfile(List<ProfileData> data, boolean same) {
        // Same-query results go to the model; only the first load builds layouts.
        if (same) {
            profileModel.k(data);
        } else {
            uiGroups = profileModel.l(this, data);
            for (UIGroup group : uiGroups) {
                DocumentLayout layout = new DocumentLayout(this, group);
                containerLayout.addView(layout);
            }
        }
    }

    @Override
    public String getProfileGroup() {
        return "7";
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.lazada_me_warehouseaddress);
    }

    @Override
    public f createProfileModel() {
        return new f();
    }

    @Override
    public String getUTPageName() {
        return "Page_WarehouseAddress";
    }
}
