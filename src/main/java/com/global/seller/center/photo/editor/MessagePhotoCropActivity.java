/*
 * Shows a crop screen for an image handed over through the shared object returned by
 * com.microsoft.clarity.an.a.b() rather than through the Intent, and returns the chosen crop
 * rectangle and rotation as an activity result. onCreate wires the views first and then loads the
 * shared values; the done button packs the result and finishes, and a load failure finishes
 * without setting any result.
 */
package com.global.seller.center.photo.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import com.global.seller.center.middleware.ui.base.AbsBaseCompatActivity;
import com.global.seller.center.photo.widget.cropper.CropImageView;
import com.microsoft.clarity.gf.ToastHelper;

public class MessagePhotoCropActivity extends AbsBaseCompatActivity {

    public AppCompatImageButton closeButton;

    public AppCompatButton doneButton;

    public CropImageView cropImageView;
    public AppCompatImageButton rotateButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent(Color.TRANSPARENT);
        setLightStatusBars(true);
        setContentView(R.layout.photo_editor_activity_message_photo_crop);

        Intent intent = getIntent();
        // initViews runs from here and must come before loadBusBitmap, which hands the image to
        // cropImageView; swapping the two calls would reach a null view.
        onIntentReceived(intent);
        parseExtras(intent);
        loadBusBitmap();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.microsoft.clarity.an.a.b().a();
    }


    public final void parseExtras(@NonNull Intent intent) {

    }

    public void onIntentReceived(@NonNull Intent intent) {
        initViews();
    }

    public final void initViews() {
        closeButton = findViewById(R.id.close_btn);
        doneButton = findViewById(R.id.done_btn);
        cropImageView = findViewById(R.id.crop_image_view);
        rotateButton = findViewById(R.id.rotate_btn);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.microsoft.clarity.wm.a.c();
                float rotateAngle = 0f;
                RectF cropRect = null;
                Bitmap bitmap = cropImageView.getImageBitmap();
                // With no bitmap loaded the result is still sent, with angle 0 and no rectangle.
                if (bitmap != null) {
                    // get origin crop rect
                    RectF rect = new RectF(cropImageView.getCropRect());
                    if (!rect.isEmpty()) {
                        // A rectangle the same size as the bitmap counts as no crop; e.g. a
                        // 1000x800 rect on a 1000x800 bitmap leaves cropRect null, while 1000x600
                        // is returned.
                        if (rect.width() != bitmap.getWidth() || rect.height() != bitmap.getHeight()) {
                            cropRect = rect;
                        }
                    }
                    rotateAngle = cropImageView.getRotatedDegrees();
                }
                setCropResult(cropRect, rotateAngle);
                finish();
            }
        });
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.microsoft.clarity.wm.a.e();
                // Each tap posts a further -90 degree rotation to the crop view.
                cropImageView.postRotatedDegrees(-90);
            }
        });
    }

    /**
     * 加载bitmap与drawable.
     */
    public void loadBusBitmap() {
        com.microsoft.clarity.an.a bus = com.microsoft.clarity.an.a.b();
        // a_5, which is passed as the bitmap, and a_7 are both required; if either is null the
        // screen shows the error and closes.
        if (bus.a_5 == null || bus.a_7 == null) {
            showLoadError(new NullPointerException("bus bitmap or drawable is null"));
            return;
        }

        RectF cropRect = null;
        // A stored non-empty a_6 seeds the crop frame; otherwise the frame covers the whole
        // bitmap, e.g. (0, 0, 1200, 900) for a 1200x900 image.
        if (bus.a_6 != null && !bus.a_6.isEmpty()) {
            cropRect = new RectF(bus.a_6);
        } else {
            cropRect = new RectF(0, 0, bus.a_5.getWidth(), bus.a_5.getHeight());
        }
        cropImageView.setImageBitmap(bus.a_5, bus.a_7, (int) bus.a_4, cropRect);

        // a() is called on the shared object only after its values reach the view; onDestroy calls
        // the same method again.
        bus.a();
    }

    /**
     * 图片加载失败时返回错误信息
     *
     * @param throwable 异常信息
     */
    public void showLoadError(Throwable throwable) {
        // No result is set before finish, so the caller receives RESULT_CANCELED.
        ToastHelper.showToast(this, throwable.getLocalizedMessage());
        finish();
    }

    /**
     * k_crop_rect is present only when a real crop was chosen, so readers should expect it to be
     * absent; k_crop_angle is always written.
     */
    public void setCropResult(RectF cropRect, float rotateAngle) {
        Intent intent = new Intent();
        if (cropRect != null) {
            intent.putExtra("k_crop_rect", cropRect);
        }
        intent.putExtra("k_crop_angle", rotateAngle);
        setResult(RESULT_OK, intent);
    }

    /**
     * The page name is a fixed string; getUTSpm returns a static field of
     * com.microsoft.clarity.wm.a.
     */
    @Override
    public String getUTPageName() {
        return "Page_Image_crop";
    }

    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.wm.a.g;
    }
}
