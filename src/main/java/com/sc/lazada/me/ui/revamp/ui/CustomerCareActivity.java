/*
 * Shows the customer care profile page for group "11" and draws its model's UI groups as
 * DocumentLayouts. While alive it listens on the default EventBus for seller profile events. A
 * type 2 event with a selected entity triggers a same query for group "2"; its result comes back
 * through obtainProfileInfo with same set to true and is passed to the model's k instead of
 * building new layouts.
 */
package com.sc.lazada.me.ui.revamp.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.global.seller.center.onboarding.beans.UIGroup;
import com.global.seller.center.onboarding.views.DocumentLayout;
import com.sc.lazada.R;
import com.microsoft.clarity.y20.d;
import com.sc.lazada.me.ui.revamp.dto.ProfileData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * customer care
 */
public class CustomerCareActivity extends BaseProfileActivity<d> {

    public List<UIGroup> uiGroups;

    @Override
    public void initView() {
        super.initView();
        containerLayout.setBackground(null);
        //clear the padding of the content scroll view
        findViewById(R.id.seller_account_content_scroll).setPadding(0, 0, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a second register call from running for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so events stop reaching a destroyed page.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.microsoft.clarity.km.SellerProfileEvent event) {
        // Only type 2 events with a non-null, selected entry trigger a query; all other events are
        // ignored.
        if (event.getType() == 2) {
            UIEntity entity = event.entry;
            if (entity == null) {
                return;
            }
            if (entity.selected) {
                presenter.queryProfileByGroup("2", true);
                showLoading();
            }
        }
    }

    @Override
    public void renderProfile(List<ProfileData> data, boolean same) {
        // A same result feeds the existing model rather than appending new layouts to the
        // container.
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
        return "11";
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.lazada_me_customercare);
    }

    @Override
    public d createProfileModel() {
        return new d();
    }

    @Override
    public String getUTPageName() {
        return "Page_CustomerCare";
    }
}
