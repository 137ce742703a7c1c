package com.sc.lazada.addproduct.takepic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.sc.lazada.addproduct.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CustomCameraActivityTest {
    /** "/product/takecamera" as the listing opens it: a shot fills a slot and "done" hands the paths back. */
    @Test
    public void shotsAreReturnedOnDone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Intent intent = Dragon.navigation(app, NavUri.get().scheme("lazadaseller").host("com.sc.lazada").path("/product/takecamera"))
                .thenExtra().putInt("input_product_img_num", 8).putInt("input_product_current_img", 3).getIntent(-1);
        assertEquals(CustomCameraActivity.class.getName(), intent.getComponent().getClassName());
        CustomCameraActivity activity = Robolectric.buildActivity(CustomCameraActivity.class, intent).setup().get();
        activity.addPhotoPath("/sdcard/DCIM/1.jpeg");
        assertEquals("01/05", ((TextView) activity.findViewById(R.id.preview_img_num_tv)).getText().toString());
        activity.findViewById(R.id.custom_camera_done).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Collections.singletonList("/sdcard/DCIM/1.jpeg"), shadow.getResultIntent().getStringArrayListExtra("k_photo_list"));
    }
}
