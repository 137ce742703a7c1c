/*
 * Launches this QAPDebugActivity subclass from the given activity, passing url and spaceId as
 * string extras under those same keys.
 */
package com.global.seller.center.foundation.plugin.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.taobao.qianniu.qap.debug.QAPDebugActivity;

public class QAPCustomDebugActivity extends QAPDebugActivity {
    public static void start(Activity context, String spaceId, String url) {
        Intent intent = new Intent(context, QAPCustomDebugActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("spaceId", spaceId);
        context.startActivity(intent);
    }
}
