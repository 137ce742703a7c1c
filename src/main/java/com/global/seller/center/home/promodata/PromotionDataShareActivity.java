/*
 * Fetches a link to a campaign report image, shows the image scaled to screen width, and lets the
 * user share it. onCreate disables the share button, requests the link and, when one arrives,
 * starts loading the image and enables the button. The image loader's bitmap processor scales the
 * bitmap and writes a JPEG copy to shareImageFile, which the share click later sends through a
 * system chooser. Because the button is enabled as soon as the load is started, the click handler
 * checks that the file exists before sharing.
 */
package com.global.seller.center.home.promodata;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.si.a;
import com.microsoft.clarity.zi.g;
import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.phenix.intf.Phenix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class PromotionDataShareActivity extends AbsBaseActivity {
    public ImageView promotionImageView;
    public TextView shareButton;
    /**
     * The response's "model" text; when it is empty the button stays disabled.
     */
    public String reportLink;
    /**
     * Set by the bitmap processor; null while nothing has been written or after a failed save.
     */
    public File shareImageFile;

    /**
     * Writes the bitmap as a JPEG at quality 100 into the external storage root, replacing a
     * same-named file, and returns that file, or null when opening or writing fails.
     */
    public File saveBitmapToFile(String fileName, Bitmap bitmap) {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(filePath, fileName);
        if(file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(HomeResources.Layout2.promotion_data_share_activity_layout);
        setStatusBarTranslucent();
        UTTrackUtil.commitCustomEvent(PromotionDataShareActivity.class.getSimpleName(), "Page_AEDashboardReportPage");
        promotionImageView = (ImageView) findViewById(HomeResources.Id.promotion_data_iv);
        shareButton = (TextView) findViewById(HomeResources.Id.share_btn);
        // Kept disabled until a report link has arrived.
        shareButton.setEnabled(false);
        shareButton.setOnClickListener((view) -> {
            UTTrackUtil.commitClickEvent(PromotionDataShareActivity.class.getSimpleName(), "ShareBtnClick");
            // Ask for storage permission before sharing the saved image
            a.b(PromotionDataShareActivity.this, g.c())
                    .g(getResources().getString(HomeResources.StringRes2.lazada_plugin_uploadfile_permission_request_hint))
                    .i(() -> {
                        // Nothing is shared while the scaled image has not been written.
                        if (shareImageFile == null || !shareImageFile.exists() || !shareImageFile.isFile()) {
                            return;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                Method method = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                method.invoke(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Uri fileUri = Uri.fromFile(shareImageFile);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        // The image travels as a stream extra with a generic image type so any
                        // image-capable app can appear in the chooser.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        shareIntent.setType("image/*");
                        PromotionDataShareActivity.this.startActivity(Intent.createChooser(shareIntent, "Image Share"));
                    })
                    .h(() -> {
                        // Shows the share-failed string as a toast.
                        TipHelper.showToast(PromotionDataShareActivity.this, PromotionDataShareActivity.this.getResources().getString(HomeResources.StringRes2.lazada_share_failed));
                    })
                    .d();
        });
        showProgress();
        NetUtil.request("mtop.global.merchant.campaign.report.link", null, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String version, JSONObject data) {
                // Progress is hidden on both the success and the error path.
                hideProgress();
                // optString gives an empty string when "model" is absent, which skips loading.
                reportLink = data.optString("model");
                if (!TextUtils.isEmpty(reportLink)) {
                    Phenix.instance().load(reportLink).bitmapProcessors(new BitmapProcessor() {
                        @Override
                        public Bitmap process(@NonNull String key, @NonNull BitmapSupplier supplier, @NonNull Bitmap bitmap) {
                            int bitmapWidth = bitmap.getWidth();
                            int bitmapHeight = bitmap.getHeight();
                            int screenWidth = getResources().getDisplayMetrics().widthPixels;
                            // Scales to screen width and keeps the aspect ratio: screen 1080 and
                            // bitmap 720x1280 give ratio 1.5 and a 1080x1920 result.
                            float ratio = (float) screenWidth / bitmapWidth;
                            bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, (int) (bitmapHeight * ratio), true);
                            // Uses a fixed file name, so each processed bitmap overwrites the
                            // previous share image.
                            shareImageFile = saveBitmapToFile("aliexpress_seller_share.jpg", bitmap);
                            return bitmap;
                        }

                        @Override
                        public String getId() {
                            return null;
                        }
                    }).into(promotionImageView);
                    // Enabled once the load is started; the click handler covers a file that has
                    // not been written yet.
                    shareButton.setEnabled(true);
                }
            }

            @Override
            public void onResponseError(String apiName, String version, JSONObject errorData) {
                hideProgress();
            }
        });
    }
}
