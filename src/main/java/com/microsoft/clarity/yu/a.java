package com.microsoft.clarity.yu;

import android.app.Activity;
import android.content.Intent;

import com.zalnotra.live.anchor.ProductBaseActivity;
import com.zalnotra.live.anchor.ProductSearchActivity;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.presenter.product.IProductSearchPresenter;
import com.zalnotra.live.anchor.view.product.IProductSelectorResultView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The product picker's search: opens ProductSearchActivity with the products picked so far and
 * hands its pick back to the picker (an IProductSelectorResultView).
 */
public class a implements IProductSearchPresenter {
    public static final int REQUEST_SEARCH = 1001;
    public final Activity activity;
    public final int maxCount;
    public ArrayList<ProductItem> items = new ArrayList<>();
    public String liveUuid;

    public a(Activity activity, int maxCount) {
        this.activity = activity;
        this.maxCount = maxCount;
    }

    @Override
    public void setItems(Collection<ProductItem> items, String liveUuid) {
        this.items = new ArrayList<>(items);
        this.liveUuid = liveUuid;
    }

    @Override
    public void search() {
        activity.startActivityForResult(ProductSearchActivity.createIntent(activity, items, liveUuid, maxCount, false), REQUEST_SEARCH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SEARCH && resultCode == Activity.RESULT_OK && data != null) {
            ((IProductSelectorResultView) activity).onShowProduct(ProductBaseActivity.getSelectedProducts(data), false);
        }
    }
}
