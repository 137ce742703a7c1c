package com.taobao.phenix.compat;

import android.content.Context;

/** Stand-in for Phenix's network loader: universal-image-loader fetches the images itself. */
public class TBNetwork4Phenix {
    public static void setupHttpLoader(Context context) {
    }
}
