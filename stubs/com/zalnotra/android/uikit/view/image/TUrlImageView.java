// Stand-in for the URL image view of the app's uikit library (com.zalnotra.android.uikit): the same view as
// the uikit SDK's TUrlImageView.
package com.zalnotra.android.uikit.view.image;

import android.content.Context;
import android.util.AttributeSet;

public class TUrlImageView extends com.taobao.uikit.extend.feature.view.TUrlImageView {
    public TUrlImageView(Context context) {
        super(context);
    }

    public TUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
