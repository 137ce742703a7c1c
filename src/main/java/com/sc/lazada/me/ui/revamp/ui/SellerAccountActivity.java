/*
 * Shows the seller account profile page for group "1": the model turns the response into UI
 * entities, which UIManager renders into the container. After base setup, creation also hands a
 * new HolidayModeChangeEvent to the default EventBus.
 */
package com.sc.lazada.me.ui.revamp.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.global.seller.center.foundation.plugin.widget.event.HolidayModeChangeEvent;
import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.global.seller.center.onboarding.views.UIManager;
import com.sc.lazada.R;
import com.microsoft.clarity.y20.e;
import com.sc.lazada.me.ui.revamp.dto.ProfileData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * seller account
 */

public class SellerAccountActivity extends BaseProfileActivity<e> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().q(new HolidayModeChangeEvent());
    }


    @Override
    public void renderProfile(List<ProfileData> data, boolean same) {
        List<UIEntity> uiEntities = profileModel.k(this, data);
        // A null entity list skips rendering and leaves the container empty.
        if (uiEntities == null) {
            return;
        }
        UIManager.render(this, uiEntities, containerLayout);
    }

    @Override
    public String getProfileGroup() {
        // Group key used for both the initial query and the save request.
        return "1";
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.lazada_me_selleraccount);
    }

    @Override
    public e createProfileModel() {
        return new e();
    }

    @Override
    public String getUTPageName() {
        return "Page_SellerAccount";
    }
}
