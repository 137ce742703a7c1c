package com.global.seller.center.chameleon.template.dinamic;

import android.content.Context;

import com.taobao.android.dinamicx.DXContextHolder;

/**
 * Sets up the first Dinamic generation the templates may still use: it needs the app's context.
 */
public class CMLLazadaDinamic {

    public static void initDinamic(Context context, boolean debug) {
        DXContextHolder.setContext(context);
    }
}
