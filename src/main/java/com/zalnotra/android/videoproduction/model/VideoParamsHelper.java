package com.zalnotra.android.videoproduction.model;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Carries VideoParams from one video screen to the next: as one extra between the screens, or, for
 * the first screen, read from the extras or the query of the URL that opened it.
 */
public class VideoParamsHelper {

    public static final String KEY_VIDEO_PARAMS = "video_params";
    public static final String KEY_OWNER_TYPE = "ownerType";
    public static final String KEY_VIDEO_USAGE = "videoUsage";

    /** The params a previous video screen handed on, or null. */
    public static VideoParams parseFromIntent(Intent intent) {
        Object params = intent == null ? null : intent.getSerializableExtra(KEY_VIDEO_PARAMS);
        return params instanceof VideoParams ? (VideoParams) params : null;
    }

    /** Params made from the opening intent's extras, else its URL's query. */
    public static VideoParams createFromIntent(Intent intent) {
        VideoParams params = new VideoParams();
        if (intent != null) {
            params.ownerType = read(intent, KEY_OWNER_TYPE);
            params.videoUsage = read(intent, KEY_VIDEO_USAGE);
        }
        return params;
    }

    public static void setVideoParamsToIntent(Intent intent, VideoParams params) {
        intent.putExtra(KEY_VIDEO_PARAMS, params);
    }

    private static String read(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        Uri data = intent.getData();
        if (TextUtils.isEmpty(value) && data != null && data.isHierarchical()) {
            value = data.getQueryParameter(key);
        }
        return value;
    }
}
