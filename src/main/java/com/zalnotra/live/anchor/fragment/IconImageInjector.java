package com.zalnotra.live.anchor.fragment;

import com.zalnotra.android.uikit.view.image.TUrlImageView;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;

/**
 * Shows a product's picture in its row.
 */
public class IconImageInjector implements IViewInjector.Action<TUrlImageView> {
    public final ProductItemInjector parent;
    public final ProductItem item;

    public IconImageInjector(ProductItemInjector parent, ProductItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void action(TUrlImageView view) {
        view.setImageUrl(item.picUrl);
    }
}
