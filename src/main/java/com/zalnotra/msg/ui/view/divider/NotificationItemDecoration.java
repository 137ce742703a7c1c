package com.zalnotra.msg.ui.view.divider;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The thin line between two notifications of the list.
 */
public class NotificationItemDecoration extends DividerItemDecoration {
    public NotificationItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
