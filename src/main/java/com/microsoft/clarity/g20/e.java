package com.microsoft.clarity.g20;

import android.content.Context;
import android.view.View;

import com.sc.lazada.component.BaseComponent;

/**
 * The store builder's category show box module.
 */
public class e extends BaseComponent {

    public e(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return a.categoryView(context);
    }
}
