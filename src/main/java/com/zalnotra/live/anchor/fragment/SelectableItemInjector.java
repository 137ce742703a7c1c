/*
 * Switches a product row between selectable and blocked modes by asking the presenter about each
 * item.
 */
package com.zalnotra.live.anchor.fragment;

import android.view.View;

import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.presenter.product.IProductLoaderPresenter;
import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;
import com.sc.lazada.R;

public class SelectableItemInjector implements IViewInjector.Action {

    public final ProductItemInjector parent;
    public final IProductLoaderPresenter presenter;
    public final ProductItem item;
    public final IViewInjector injector;

    public SelectableItemInjector(ProductItemInjector parent,
                                  IProductLoaderPresenter presenter, ProductItem data, IViewInjector injector) {
        this.parent = parent;
        this.presenter = presenter;
        item = data;
        this.injector = injector;
    }

    @Override
    public void action(View view) {
        // A selectable row gets a live check box, a click handler that forwards taps to it, and no
        // mask or share icon.
        if (presenter.isSelectable(item)) {
            injector.with(R.id.checkBox, new CheckBoxInjector(this));
            view.setOnClickListener(new ProductClickDelegate(this));
            injector.gone(R.id.maskView).gone(R.id.shareIconView);
        } else {
            // A blocked row loses its click handler, shows the mask and share icon, and gets a
            // disabled check box that still shows the current selection.
            view.setOnClickListener(null);
            injector.visible(R.id.maskView).visible(R.id.shareIconView).with(R.id.checkBox, new DisabledCheckBoxInjector(this));

        }
    }
}
