package com.taobao.windmill.bundle.container.utils;

import android.app.Activity;
import android.view.Window;

/** The container's activity helpers. */
public class ContainerUtils {

    /** Readies a container activity's window before its content is set: no title bar of its own. */
    public static void initActivity(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
