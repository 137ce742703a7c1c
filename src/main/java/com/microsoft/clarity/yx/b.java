package com.microsoft.clarity.yx;

import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.Map;

/** The messages area's click tracking with the control's spm. */
public class b {
    public static void a(String page, String event, Map<String, String> params, String spm) {
        UTTrackUtil.commitClickEventWithSpm(page, spm, event, params);
    }
}
