package com.global.seller.center.globalui.widget;

import java.util.Arrays;

/**
 * Shows an array of texts in a ListLayout, one text item layout each.
 */
public class SimpleStringAdapter extends SimpleListLayoutAdapter<CharSequence> {

    public SimpleStringAdapter(CharSequence[] entries, int layoutRes) {
        super(Arrays.asList(entries), layoutRes);
    }
}
