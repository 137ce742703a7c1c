package com.microsoft.clarity.g20;

import android.content.Context;
import android.view.View;

import com.sc.lazada.component.BaseComponent;

/**
 * The store builder's automatic category module.
 */
public class d extends BaseComponent {

    public d(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return a.categoryView(context);
    }
}
