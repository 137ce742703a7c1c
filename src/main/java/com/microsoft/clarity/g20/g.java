package com.microsoft.clarity.g20;

import android.content.Context;

import com.sc.lazada.component.BaseComponent;

/**
 * The store builder's voucher module.
 */
public class g extends BaseComponent {

    public g(Context context) {
        super(context);
    }
}
