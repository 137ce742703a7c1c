package com.zalnotra.msg.ui.view.viewwraper;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The messages area's image view that loads a URL, shown in its layouts.
 */
public class MessageUrlImageView extends UrlImageView {
    public MessageUrlImageView(Context context) {
        super(context);
    }

    public MessageUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
