/*
 * Shows the bank account profile page: the base activity loads profile group "5", and this class
 * turns the returned data into UI entities through its model and renders them with UIManager into
 * the shared container. It also handles results from pickers: a document URI, a camera photo at a
 * fixed path, or a list of picked photos. Each file or photo path is handed to the presenter
 * together with a source type constant.
 */
package com.sc.lazada.me.ui.revamp.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.global.seller.center.onboarding.OnboardingConstants;
import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.global.seller.center.onboarding.views.UIManager;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.y20.a;
import com.sc.lazada.me.ui.revamp.dto.ProfileData;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank account
 */
public class BankAccountActivity extends BaseProfileActivity<a> {

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker leaves the page unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                Uri uri = data.getData();
                if (uri == null) {
                    TipHelper.showToast(this, "data null");
                    return;
                }
                ContentResolver cr = getContentResolver();
                String type = cr.getType(uri);
                // Only PDF, legacy Word and Word OOXML MIME types pass; anything else, including a
                // null type from the resolver, shows a toast and stops.
                if (!"application/pdf".equals(type) && !"application/msword".equals(type) && !"application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(type)) {
                    TipHelper.showToast(this, "type error");
                    return;
                }

                String path;
                // A file URI already holds a filesystem path, while other schemes such as content
                // URIs are resolved to a path by the presenter first. Only that second branch
                // makes the b30 tracking call.
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                    presenter.dealFile(path, OnboardingConstants.SOURCE_TYPE);
                } else {
                    path = presenter.getPath(this, uri);
                    presenter.dealFile(path, OnboardingConstants.SOURCE_TYPE);
                    com.microsoft.clarity.b30.a.l(getUTPageName());
                }
            } else if (requestCode == 1000) {
                // This result carries no path in the intent, so the photo is read from the fixed
                // camera path constant.
                presenter.dealPhotos(OnboardingConstants.CAMERA_PHOTO_PATH, OnboardingConstants.SOURCE_TYPE);
                com.microsoft.clarity.b30.a.m(getUTPageName());
            } else if (requestCode == 1001 && data != null) {
                ArrayList<String> photoList = data.getStringArrayListExtra("k_photo_list");
                // Only the first picked photo is used; a missing or empty list is ignored without
                // a message.
                if ((photoList != null) && (!photoList.isEmpty())) {
                    String imageUrl = photoList.get(0);
                    presenter.dealPhotos(imageUrl, OnboardingConstants.SOURCE_TYPE);
                    com.microsoft.clarity.b30.a.m(getUTPageName());
                }
            }
        }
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
        // Group key sent with both the profile query and the save request.
        return "5";
    }

    @Override
    public String getPageTitle() {
        return getString(com.sc.lazada.R.string.lazada_me_bankaccount);
    }

    @Override
    public a createProfileModel() {
        return new a();
    }

    @Override
    public String getUTPageName() {
        return "Page_BankAccount";
    }
}
