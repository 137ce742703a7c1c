// Stand-in for the QUI plain menu row (com.taobao.qui): a row of text.
package com.taobao.qui.component.menuitem;

import android.content.Context;
import android.widget.TextView;

public class CoMenuNormalView extends TextView {
    public CoMenuNormalView(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }
}
