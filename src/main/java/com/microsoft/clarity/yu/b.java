package com.microsoft.clarity.yu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalnotra.live.anchor.ProductBaseActivity;
import com.zalnotra.live.anchor.ProductSelectorActivity;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.presenter.product.IProductSelectorPresenter;
import com.zalnotra.live.anchor.view.product.IProductSelectorResultView;

import java.util.ArrayList;
import java.util.List;

/**
 * The create form's products: the picker (ProductSelectorActivity) is opened from the form's
 * fragment with the products picked so far, and its pick replaces them.
 */
public class b implements IProductSelectorPresenter {
    public static final int REQUEST_SELECT = 1002;
    public static final int MAX_COUNT = 100;
    private static final String KEY_ITEMS = "create_products";
    public final IProductSelectorResultView view;
    public ArrayList<ProductItem> items = new ArrayList<>();

    public b(IProductSelectorResultView view) {
        this.view = view;
    }

    @Override
    public void initProducts() {
        view.onShowProduct(items, false);
    }

    @Override
    public List<ProductItem> getProductItems() {
        return items;
    }

    @Override
    public void setItems(List<ProductItem> items) {
        this.items = items == null ? new ArrayList<ProductItem>() : new ArrayList<>(items);
        view.onShowProduct(this.items, false);
    }

    @Override
    public void addItems() {
        Fragment fragment = (Fragment) view;
        fragment.startActivityForResult(ProductSelectorActivity.createIntent(fragment.getActivity(), items, null, MAX_COUNT, false), REQUEST_SELECT);
    }

    @Override
    public void deleteItem(ProductItem item) {
        items.remove(item);
        view.onShowProduct(items, false);
    }

    @Override
    public void clearAllItems() {
        items.clear();
        view.onShowProduct(items, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT && resultCode == Activity.RESULT_OK && data != null) {
            setItems(ProductBaseActivity.getSelectedProducts(data));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(KEY_ITEMS, items);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ITEMS)) {
            items = savedInstanceState.getParcelableArrayList(KEY_ITEMS);
        }
    }
}
