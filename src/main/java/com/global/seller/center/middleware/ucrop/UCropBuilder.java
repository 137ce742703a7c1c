package com.global.seller.center.middleware.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the cropper's arguments: the source and output images, the aspect ratio and the options,
 * and reads the output or error back from a result.
 */
public class UCropBuilder {
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_INPUT_URI = "com.global.seller.center.middleware.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.global.seller.center.middleware.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.global.seller.center.middleware.ucrop.Error";
    public static final String EXTRA_ASPECT_RATIO_X = "com.global.seller.center.middleware.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.global.seller.center.middleware.ucrop.AspectRatioY";

    private final Bundle cropOptionsBundle = new Bundle();

    private UCropBuilder(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCropBuilder of(Uri source, Uri destination) {
        return new UCropBuilder(source, destination);
    }

    public UCropBuilder withAspectRatio(float x, float y) {
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCropBuilder withOptions(Options options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent().putExtras(cropOptionsBundle);
    }

    public UCropFragment getFragment(Bundle bundle) {
        return UCropFragment.newInstance(bundle);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    /** The crop screen's options: gestures, bottom controls and the grid. */
    public static class Options {
        public static final String EXTRA_ALLOWED_GESTURES = "com.global.seller.center.middleware.ucrop.AllowedGestures";
        public static final String EXTRA_HIDE_BOTTOM_CONTROLS = "com.global.seller.center.middleware.ucrop.HideBottomControls";
        public static final String EXTRA_SHOW_CROP_GRID = "com.global.seller.center.middleware.ucrop.ShowCropGrid";

        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            optionBundle.putIntArray(EXTRA_ALLOWED_GESTURES, new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean(EXTRA_SHOW_CROP_GRID, show);
        }
    }
}
