// Stand-in for the QUI divider cell (com.taobao.qui): a thin line.
package com.taobao.qui.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CeDivider extends View {
    public CeDivider(Context context) {
        this(context, null);
    }

    public CeDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE4E6EB);
    }
}
