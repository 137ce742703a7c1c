package com.microsoft.clarity.g20;

import android.content.Context;

import com.sc.lazada.component.BaseComponent;

/**
 * The store builder's category bar module.
 */
public class a extends BaseComponent {

    public a(Context context) {
        super(context);
    }
}
