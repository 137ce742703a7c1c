package com.microsoft.clarity.g20;

import android.content.Context;

import com.sc.lazada.component.BaseComponent;

/**
 * The store builder's product highlights module; its simple name is the "type" that ProductSelectedActivity is
 * opened with.
 */
public class c extends BaseComponent {

    public c(Context context) {
        super(context);
    }
}
