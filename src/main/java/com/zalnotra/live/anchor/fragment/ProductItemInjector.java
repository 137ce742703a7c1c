/*
 * Binds one product row by setting the name and handing each sub-view to its own action object;
 * all of these share this injector's fragment and date format.
 */
package com.zalnotra.live.anchor.fragment;

import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.presenter.product.IProductLoaderPresenter;
import com.zalnotra.live.slimadapter.SlimInjector;
import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;
import com.sc.lazada.R;

import java.text.DateFormat;

public class ProductItemInjector implements SlimInjector<ProductItem> {

    public final ProductSelectorPageFragment fragment;
    public final DateFormat dateFormat;

    public ProductItemInjector(ProductSelectorPageFragment fragment, DateFormat dateFormat) {
        this.fragment = fragment;
        this.dateFormat = dateFormat;
    }

    @Override
    public void onInject(ProductItem data, IViewInjector injector, int index) {
        IProductLoaderPresenter presenter = ProductSelectorPageFragment.presenterOf(fragment);
        // When there is no presenter, as after the fragment detaches from its activity, the row is
        // left unbound.
        if (presenter == null) {
            return;
        }
        // Each action receives the row's injector, so it can show or hide sibling views as well as
        // the view it is attached to.
        injector.text(R.id.nameTextView, data.title)
                .with(R.id.iconImageView, new IconImageInjector(this, data))
                .with(R.id.priceTextView, new OriginPriceInjector(this, data, injector))
                .with(R.id.flashSaleStartTimeTextView, new FlashSaleTimeInjector(this, data, injector))
                .with(R.id.item, new SelectableItemInjector(this, presenter, data, injector));
    }
}
