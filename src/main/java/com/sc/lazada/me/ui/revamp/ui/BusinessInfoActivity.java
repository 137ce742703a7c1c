/*
 * Shows the business info profile page for group "2", where the model turns the response into UI
 * groups and each group is drawn as a DocumentLayout stacked in the container. It overrides the
 * base view setup to drop the container background and the scroll padding. It handles picker
 * results as the bank account page does: a document URI, a camera photo at a fixed path, or a list
 * of picked photos, each passed to the presenter with a source type constant.
 */
package com.sc.lazada.me.ui.revamp.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import com.global.seller.center.onboarding.OnboardingConstants;
import com.global.seller.center.onboarding.beans.UIGroup;
import com.global.seller.center.onboarding.views.DocumentLayout;
import com.microsoft.clarity.y20.c;
import com.sc.lazada.me.ui.revamp.dto.ProfileData;

import java.util.ArrayList;
import java.util.List;

/**
 * business info
 */
public class BusinessInfoActivity extends BaseProfileActivity<c> {

    /**
     * Groups from the last render, kept on the activity after they are drawn.
     */
    public List<UIGroup> uiGroups;

    @Override
    public void initView() {
        // super.initView assigns containerLayout, so it has to run before the background is
        // cleared.
        super.initView();
        containerLayout.setBackground(null);
        //clear the padding of the content scroll view
        findViewById(com.sc.lazada.R.id.seller_account_content_scroll).setPadding(0, 0, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                Uri uri = data.getData();
                if (uri == null) {
                    com.microsoft.clarity.rl.TipHelper.showToast(this, "data null");
                    return;
                }
                ContentResolver cr = getContentResolver();
                String type = cr.getType(uri);
                // Accepts only PDF, legacy Word and Word OOXML MIME types; a null type from the
                // resolver also fails and shows a toast.
                if (!"application/pdf".equals(type) && !"application/msword".equals(type) && !"application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(type)) {
                    com.microsoft.clarity.rl.TipHelper.showToast(this, "type error");
                    return;
                }

                String path;
                // File URIs give their path directly, while other schemes go through the
                // presenter's getPath. Only the second branch makes the b30 tracking call.
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                    presenter.dealFile(path, OnboardingConstants.SOURCE_TYPE);
                } else {
                    path = presenter.getPath(this, uri);
                    presenter.dealFile(path, OnboardingConstants.SOURCE_TYPE);
                    com.microsoft.clarity.b30.a.l(getUTPageName());
                }
            } else if (requestCode == 1000) {
                // No path comes back in the intent for this request, so the fixed camera path
                // constant is used.
                presenter.dealPhotos(OnboardingConstants.CAMERA_PHOTO_PATH, OnboardingConstants.SOURCE_TYPE);
                com.microsoft.clarity.b30.a.m(getUTPageName());
            } else if (requestCode == 1001 && data != null) {
                ArrayList<String> photoList = data.getStringArrayListExtra("k_photo_list");
                // Only the first entry of the k_photo_list extra is processed.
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
        uiGroups = profileModel.k(this, data);
        if (uiGroups == null) {
            return;
        }
        // Each group gets its own DocumentLayout, added to the container in list order.
        for (UIGroup group : uiGroups) {
            DocumentLayout layout = new DocumentLayout(this, group);
            containerLayout.addView(layout);
        }
    }

    @Override
    public String getProfileGroup() {
        return "2";
    }

    @Override
    public String getPageTitle() {
        return getString(com.sc.lazada.R.string.lazada_me_businessinformation);
    }

    @Override
    public c createProfileModel() {
        return new c();
    }

    @Override
    public String getUTPageName() {
        return "Page_BusinessInfo";
    }
}
