/*
 * Shows the add-product entry sheet, where a tap on the mask closes it and the camera or album
 * buttons start a photo capture or a multi-image picker. Each returned photo path is passed as a
 * list to AddProductActivity, and then this screen finishes. In onCreate, a remote-config list of
 * country codes decides the panel's start: it is shown at once, or only after the onboarding
 * service reports that the "skuUpload" task succeeded. cameraPhotoPath is written when the camera
 * starts and read when its result comes back. Tracking events are sent along each path.
 */
package com.sc.lazada.addproduct;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.image.api.PhotoPicker;
import com.global.seller.center.onboarding.api.IOnboardingCallback;
import com.global.seller.center.onboarding.api.IOnboardingService;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.l00.d2;
import com.microsoft.clarity.l00.y;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.taobao.orange.OrangeConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddProductEntryActivity extends AbsBaseActivity {

    /**
     * Request codes that tell onActivityResult which launch has returned.
     */
    public static final int CAMERA_REQUEST_CODE = 0;
    public static final int ALBUM_REQUEST_CODE = 1;
    public static final int EXTRA_REQUEST_CODE = 2;
    /**
     * Set when the camera is launched, then wrapped in a one-element list when the camera result
     * arrives.
     */
    public String cameraPhotoPath;
    public LinearLayout contentLayout;
    /**
     * Filled once in onCreate from config; being a set, a country listed twice counts once.
     */
    public Set<String> onboardingCountries = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the value used when the key is not configured; whatever comes back
        // must be a JSON array of strings, e.g. ["MY","SG"] parses to two codes.
        String countriesString = OrangeConfig.getInstance().getConfig("onboarding_config","New_Onboarding","[\"MY\",\"ID\",\"TH\",\"SG\",\"PH\",\"VN\"]");
        List<String> countries = JSON.parseArray(countriesString,String.class);
        onboardingCountries.addAll(countries);
        setContentView(AddProductResources.LayoutRes2.activity_add_product_entry);
        setStatusBarTranslucent();
        findViewById(AddProductResources.IdRes2.mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UTTrackUtil.commitExposureEvent(getPageName(), "add_product_entry_mask");
                finish();
                // Passing 0 for both animations closes the sheet without a transition.
                overridePendingTransition(0, 0);
            }
        });
        findViewById(AddProductResources.IdRes2.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UTTrackUtil.commitExposureEvent(getPageName(), "add_product_entry_camera");
                UTTrackUtil.commitClickEventWithSpm("Page_Entry_Add_Product_New", d2.f + "Camera", "entry_camera_click", null);
                cameraPhotoPath = PageConfig.takePhoto(AddProductEntryActivity.this, 0);
            }
        });

        findViewById(AddProductResources.IdRes2.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UTTrackUtil.commitExposureEvent(getPageName(), "add_product_entry_photo");
                UTTrackUtil.commitClickEventWithSpm("Page_Entry_Add_Product_New", d2.f + "Album", "entry_album_click", null);
                // Lets the user choose up to 8 images, with GIFs excluded and no camera tile in
                // the picker; the result returns under ALBUM_REQUEST_CODE.
                PhotoPicker.from().pickMode(1).needCamera(false).maxCount(8).setExcludeGif(true).sizeLimit(330, 5000, 330, 5000).startForResult(AddProductEntryActivity.this, ALBUM_REQUEST_CODE);
            }
        });
        // onboarding callback
        contentLayout = (LinearLayout) findViewById(AddProductResources.IdRes2.llyt_content);
        // Upper-cased so the code compares equal to config entries written as "MY", "ID" and so
        // on.
        String country = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode().toUpperCase();
        // For listed countries, the panel is made visible only from the onboarding onSuccess
        // callback; for other countries it is shown at once.
        if (onboardingCountries.contains(country)) {
            showOnboardingTask();
        } else {
            contentLayout.setVisibility(View.VISIBLE);
        }
        // Slides the panel up from 300dp below its place to its rest position over 250 ms; this
        // runs whether or not the panel is visible yet.
        ObjectAnimator traAnim = ObjectAnimator.ofFloat(contentLayout, "translationY", DisplayMetricsUtil.dpToPx(300), 0);
        traAnim.setDuration(250);
        traAnim.start();
        UTTrackUtil.commitExposureEvent(getPageName(), "add_product_entry");
        UTTrackUtil.commitExposureEvent(getUTPageName(), "product_module");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through, so the entry sheet stays open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ALBUM_REQUEST_CODE) {
                UTTrackUtil.commitExposureEvent(getPageName(), "add_product_entry_photo_result");
                // The picker returns its paths under "k_photo_list", and they are forwarded
                // unchanged.
                ArrayList<String> paths = data.getStringArrayListExtra("k_photo_list");
                Intent openAddProductIntent = new Intent(AddProductEntryActivity.this, AddProductActivity.class);
                openAddProductIntent.putExtra(y.m, paths);
                startActivity(openAddProductIntent);
                // Finishing removes the entry sheet, so it does not sit behind the add-product
                // screen.
                finish();
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                UTTrackUtil.commitExposureEvent(getPageName(), "add_product_entry_camera_result");
                Intent openAddProductIntent = new Intent(AddProductEntryActivity.this, AddProductActivity.class);
                // A capture yields one file, so the path saved at launch becomes a one-item list
                // in the same extra the album branch uses.
                ArrayList<String> paths = new ArrayList<>();
                paths.add(cameraPhotoPath);
                openAddProductIntent.putExtra(y.m, paths);
                startActivity(openAddProductIntent);
                finish();
            }

        }
    }

    /**
     * Gets the onboarding service through ARouter; if none is found, nothing happens and the panel
     * keeps the visibility set in the layout. A cancel closes this screen, and a success reveals
     * the panel.
     */
    public final void showOnboardingTask() {
        IOnboardingService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IOnboardingService.class);
        if (null != service) {
            service.requestTodoTask(this, "skuUpload", new IOnboardingCallback() {
                @Override
                public void onCancel() {
                    UTTrackUtil.commitExposureEvent(getPageName(), "add_product_entry_task_cancel");
                    finish();
                }

                @Override
                public void onSuccess() {
                    UTTrackUtil.commitExposureEvent(getPageName(), "add_product_entry_task_succ");
                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the page view each time the screen comes to the front.
        UTTrackUtil.pageAppear(this, "Page_Entry_Add_Product_New");
    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this, d2.c, null);
    }
}
