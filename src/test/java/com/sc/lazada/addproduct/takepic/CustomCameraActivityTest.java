package com.sc.lazada.addproduct.takepic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    private static CustomCameraActivity openFromRoute() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Intent intent = Dragon.navigation(app, NavUri.get().scheme("lazadaseller").host("com.sc.lazada").path("/product/takecamera"))
                .thenExtra().putInt("input_product_img_num", 8).putInt("input_product_current_img", 3).getIntent(-1);
        assertEquals(CustomCameraActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CustomCameraActivity.class, intent).setup().get();
    }

    /** "/product/takecamera" as the listing opens it: a shot fills a slot and "done" hands the paths back. */
    @Test
    public void shotsAreReturnedOnDone() {
        CustomCameraActivity activity = openFromRoute();
        activity.addPhotoPath("/sdcard/DCIM/1.jpeg");
        assertEquals("01/05", ((TextView) activity.findViewById(R.id.preview_img_num_tv)).getText().toString());
        activity.findViewById(R.id.custom_camera_done).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Collections.singletonList("/sdcard/DCIM/1.jpeg"), shadow.getResultIntent().getStringArrayListExtra("k_photo_list"));
    }

    /** A shot edited from its preview is handed back as the editor saved it. */
    @Test
    public void anEditedShotIsReturnedInPlaceOfTheShot() {
        CustomCameraActivity activity = openFromRoute();
        activity.addPhotoPath("/sdcard/DCIM/1.jpeg");
        RecyclerView shots = activity.findViewById(R.id.take_preview_list);
        shots.measure(0, 0);
        shots.layout(0, 0, 1000, 200);
        shots.getChildAt(0).performClick();
        activity.findViewById(com.oblaren.sellercenter.R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult editor = shadow.getNextStartedActivityForResult();
        Intent edited = new Intent().putExtra("input_image_uri", editor.intent.getStringExtra("input_image_uri"))
                .putExtra("output_image_path", "/sdcard/cache/edited.jpeg");
        shadow.receiveResult(editor.intent, Activity.RESULT_OK, edited);
        activity.findViewById(R.id.custom_camera_done).performClick();

        assertEquals(Collections.singletonList("/sdcard/cache/edited.jpeg"), shadow.getResultIntent().getStringArrayListExtra("k_photo_list"));
    }
}
