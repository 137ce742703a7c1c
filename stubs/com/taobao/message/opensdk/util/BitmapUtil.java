// Stand-in for the IM SDK's bitmap helper (com.taobao.message): a bitmap scaled to a size.
package com.taobao.message.opensdk.util;

import android.graphics.Bitmap;

public class BitmapUtil {
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
