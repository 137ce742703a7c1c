// Stand-in for the IM SDK's display helper (com.taobao.message): dp to px on the display's density.
package com.taobao.message.opensdk.util;

import android.content.res.Resources;

public class DisplayUtil {
    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
