/*
 * Hosts a barcode scanning screen built on the ZXing DecoratedBarcodeView and CaptureManager.
 * onCreate inflates the scanner layout, lets CaptureManager read the launching intent and saved
 * state, starts decoding, and overlays a top-left back image that finishes the activity. The
 * lifecycle, permission-result and save-state callbacks each forward to the same CaptureManager
 * after or instead of the framework call, so the camera follows the activity's state.
 */
package com.global.seller.center.image;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.oblaren.sellercenter.R;
import com.global.seller.center.middleware.kit.utils.ScreenUtil;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import appcontext.AppContextHolder;
import contextwrap.ContextWrapHelper;
import appconfig.AppConfig;
import com.journeyapps.barcodescanner.CaptureManager;

public class ImageCaptureActivity extends Activity implements View.OnClickListener {
    public DecoratedBarcodeView barcodeView;
    public CaptureManager captureManager;

    @Override
    public void attachBaseContext(Context base) {
        // The base context is wrapped with the configured locale before the activity uses it, so
        // the inflated scanner layout is built from that wrapped context.
        super.attachBaseContext(ContextWrapHelper.wrap(base, AppConfig.getLocale()));
        AppContextHolder.getInstance().switchMtopCountry();
    }

    public DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.zxing_capture);
        return (DecoratedBarcodeView)findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    public void onClick(View v) {
        // Only the added back image registers this listener, so any click here closes the scanner.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        barcodeView = initializeContent();

        captureManager = new CaptureManager(this, barcodeView);
        // Reads the scan options from the launching intent and restores state saved by
        // onSaveInstanceState when the activity is recreated.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts decoding once the CaptureManager is set up; results are delivered by
        // CaptureManager.
        captureManager.decode();

        // Looks up the scanner view again, this time as a ViewGroup, so the back image can be
        // added on top of it.
        ViewGroup viewGroup = findViewById(R.id.zxing_barcode_scanner);
        if (viewGroup != null) {
            ImageView backImgView = new ImageView(this);
            backImgView.setImageResource(2131231838);
            backImgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A newly created ImageView has no layout params yet, so this branch always builds
            // 36dp-square FrameLayout params.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) backImgView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(ScreenUtil.dp2px(36), ScreenUtil.dp2px(36));
            }
            // The back image sits in the top-left corner, 10dp in from both edges.
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.topMargin = ScreenUtil.dp2px(10);
            layoutParams.leftMargin = ScreenUtil.dp2px(10);
            backImgView.setLayoutParams(layoutParams);

            viewGroup.addView(backImgView);
            backImgView.setOnClickListener(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the first chance to consume the key, and only unhandled keys reach
        // the default activity handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards permission results so the CaptureManager can react to the camera permission
        // request it issued.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }
}
