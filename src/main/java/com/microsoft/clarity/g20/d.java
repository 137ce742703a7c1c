package com.microsoft.clarity.g20;

import android.content.Context;

import com.sc.lazada.component.BaseComponent;

/**
 * The store builder's automatic category module.
 */
public class d extends BaseComponent {

    public d(Context context) {
        super(context);
    }
}
