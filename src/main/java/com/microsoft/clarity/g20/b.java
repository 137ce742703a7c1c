package com.microsoft.clarity.g20;

import android.content.Context;

import com.sc.lazada.component.BaseComponent;

/**
 * The store builder's just for you module; its simple name is the "type" that ProductSelectedActivity is
 * opened with.
 */
public class b extends BaseComponent {

    public b(Context context) {
        super(context);
    }
}
