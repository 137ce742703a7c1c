// Stand-in for the DinamicX preview SDK's debug frame (com.taobao.android.preview), which no registry serves:
// a plain FrameLayout that holds the template's view.
package com.taobao.android.preview;

import android.content.Context;
import android.widget.FrameLayout;

public class CustomFrameLayout extends FrameLayout {

    public CustomFrameLayout(Context context) {
        super(context);
    }
}
