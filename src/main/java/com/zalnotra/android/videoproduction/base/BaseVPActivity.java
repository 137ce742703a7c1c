/*
 * A base activity that fills videoParams from the launching Intent during onCreate. When parsing
 * yields null, it logs an error and falls back to VideoParamsHelper.createFromIntent. Both
 * builders copy the current videoParams into a new Intent, one with no target and one aimed at a
 * given class.
 */
package com.zalnotra.android.videoproduction.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zalnotra.android.base.common.LazActivity;
import com.zalnotra.android.videoproduction.model.VideoParams;
import com.zalnotra.android.videoproduction.model.VideoParamsHelper;

public abstract class BaseVPActivity extends LazActivity {

    private static final String TAG = "BaseVPActivity";

    protected VideoParams videoParams;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so videoParams is not yet filled during the parent's
        // onCreate work.
        parseVideoParams(getIntent());
        if (null == videoParams) {
            Log.e(TAG, "onCreate: VideoParams is null");
            videoParams = VideoParamsHelper.createFromIntent(getIntent());
        }
    }

    public void parseVideoParams(Intent intent) {
        videoParams = VideoParamsHelper.parseFromIntent(intent);
    }

    public Intent createIntentWithVideoParams() {
        Intent intent = new Intent();
        VideoParamsHelper.setVideoParamsToIntent(intent, videoParams);
        return intent;
    }

    public Intent createIntentWithVideoParams(Class<?> cls) {
        // The activity itself serves as the Context for the explicit Intent.
        Intent intent = new Intent(BaseVPActivity.this, cls);
        VideoParamsHelper.setVideoParamsToIntent(intent, videoParams);
        return intent;
    }
}
