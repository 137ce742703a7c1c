/*
 * Makes a tap anywhere on a selectable row act like a tap on its check box, so a single selection
 * path handles both kinds of tap.
 */
package com.zalnotra.live.anchor.fragment;

import android.view.View;

import com.sc.lazada.R;

public class ProductClickDelegate implements View.OnClickListener {

    public final SelectableItemInjector parent;

    public ProductClickDelegate(SelectableItemInjector parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.injector.findViewById(R.id.checkBox).performClick();
    }
}
