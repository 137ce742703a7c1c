package com.zalnotra.android.uikit.view.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's URL image view: the same view as the uikit SDK's TUrlImageView.
 */
public class TUrlImageView extends com.taobao.uikit.extend.feature.view.TUrlImageView {
    public TUrlImageView(Context context) {
        super(context);
    }

    public TUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
