/*
 * Shows the original-price title and value in a product row, or hides both when the item has no
 * formatted original price.
 */
package com.zalnotra.live.anchor.fragment;

import android.text.TextUtils;
import android.view.View;

import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;
import com.sc.lazada.R;

public class OriginPriceInjector implements IViewInjector.Action {

    public final ProductItemInjector parent;
    public final ProductItem item;
    public final IViewInjector injector;

    public OriginPriceInjector(ProductItemInjector parent, ProductItem item,
                               IViewInjector injector) {
        this.parent = parent;
        this.item = item;
        this.injector = injector;
    }

    @Override
    public void action(View view) {
        // TextUtils.isEmpty treats null and the empty string alike, so either one hides the pair;
        // only the row injector is used, not the View passed in.
        if (TextUtils.isEmpty(item.getOriginPriceFormatted())) {
            injector.gone(R.id.originTitle).gone(R.id.priceTextView);
        } else {
            injector.visible(R.id.originTitle).visible(R.id.priceTextView)
                    .text(R.id.priceTextView, item.getOriginPriceFormatted());
        }
    }
}
