package com.global.seller.center.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.RGBLuminanceSource;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.oblaren.sellercenter.R;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The scanner: zxing decodes the frame the camera hands on, and the screen returns its text. */
@RunWith(RobolectricTestRunner.class)
public class ImageCaptureTest {

    @Test
    public void aDecodedFrameIsReturnedToTheCaller() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ImageCaptureActivity activity = Robolectric.buildActivity(ImageCaptureActivity.class,
                // no beep: the test machine has no sound device
                new Intent(RuntimeEnvironment.getApplication(), ImageCaptureActivity.class).putExtra("BEEP_ENABLED", false))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup scanner = activity.findViewById(R.id.zxing_barcode_scanner);
        ImageView back = (ImageView) scanner.getChildAt(scanner.getChildCount() - 1);
        assertEquals(2131231838, shadowOf(back.getDrawable()).getCreatedFromResId());

        // a frame holding a QR code, decoded by the decoder the scanner is set up with
        BitMatrix matrix = new QRCodeWriter().encode("ORDER-5005", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 200, i / 200) ? 0xFF000000 : 0xFFFFFFFF;
        }
        BarcodeView view = activity.barcodeView.getBarcodeView();
        Result decoded = view.getDecoderFactory().createDecoder(new HashMap<>())
                .decode(new RGBLuminanceSource(200, 200, pixels));
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        ((Handler) handler.get(view)).obtainMessage(R.id.zxing_decode_succeeded, new BarcodeResult(decoded, null))
                .sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("ORDER-5005", shadow.getResultIntent().getStringExtra("SCAN_RESULT"));
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
