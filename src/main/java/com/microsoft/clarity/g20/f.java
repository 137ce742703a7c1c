package com.microsoft.clarity.g20;

import android.content.Context;

import com.sc.lazada.component.BaseComponent;

/**
 * The store builder's three column products module; its simple name is the "type" that ProductSelectedActivity is
 * opened with.
 */
public class f extends BaseComponent {

    public f(Context context) {
        super(context);
    }
}
