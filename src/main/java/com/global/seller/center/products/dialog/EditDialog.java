/*
 * Provides the bottom sheet base for editing a product's SKU values, generic over the SKU type.
 * Subclasses fill binding.content and start a submit through EditDialogPresenter. The presenter
 * answers through submitError or submitSuccess, and both hide the loading state. On success the
 * product is updated from the returned values, and the caller's OnSubmitListener learns whether
 * anything changed and at which list position.
 */
package com.global.seller.center.products.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.globalui.dialog.AutoHideSoftInputBottomDialog;
import com.global.seller.center.products.R;
import com.global.seller.center.products.data.beans.OptValue;
import com.global.seller.center.products.data.beans.Product;
import com.global.seller.center.products.data.beans.TabItem;
import com.global.seller.center.products.databinding.ProductsDialogEditBinding;
import com.global.seller.center.products.presenter.EditDialogPresenter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.me.b;

public class EditDialog<T extends OptValue.Sku> extends AutoHideSoftInputBottomDialog implements EditDialogPresenter.IView {
    public final TabItem tabItem;
    public final Product product;
    public final OptValue<T> optValue;
    @Nullable
    public OnSubmitListener submitListener;

    /**
     * The product's list position, handed back unchanged to OnSubmitListener so the caller can
     * refresh that row.
     */
    public final int position;
    public EditDialogPresenter presenter;

    public ProductsDialogEditBinding binding;

    public EditDialog(@NonNull Context context, TabItem tabItem, Product product, OptValue<T> optValue, int position) {
        super(context);
        this.tabItem = tabItem;
        this.product = product;
        this.optValue = optValue;
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProductsDialogEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The sheet cannot be swiped hidden; setCancelable below reapplies this.
        getBehavior().setHideable(false);

        presenter = new EditDialogPresenter(this);
        getBehavior().addBottomSheetCallback(new b(getBehavior(), binding.actionBar));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens fully, so Submit below the SKUs shows without dragging the sheet up.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != presenter) {
            // Releases the presenter's disposables when the dialog stops. presenter is null only
            // if onCreate has not run.
            presenter.clearDisposables();
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // BottomSheetDialog.setCancelable also sets the behavior's hideable flag to the cancelable
        // value, so this call restores the non-hideable sheet afterwards.
        getBehavior().setHideable(false);
    }

    @Override
    public void show() {
        // A missing or empty SKU list shows a toast and the dialog is never shown. Subclasses'
        // onCreate can therefore rely on optValue.sku holding at least one entry.
        if (null == optValue || null == optValue.sku || optValue.sku.isEmpty()) {
            ToastHelper.showToast(getContext(), R.string.products_not_find_sku);
            return;
        }
        super.show();
    }

    @Override
    public void submitError(String error) {
        hideLoading();
        ToastHelper.showToast(getContext(), error);
    }

    @Override
    public void submitSuccess(long productId, boolean isPrice, OptValue<? extends OptValue.Sku> optValue) {
        hideLoading();
        if (isPrice) {
            ToastHelper.showToast(getContext(), R.string.update_price_success);
        } else {
            ToastHelper.showToast(getContext(), R.string.update_stock_success);
        }
        // The product is updated only when a listener is set. Without one, the success toast shows
        // and the dialog closes with the product untouched.
        if (null != submitListener) {
            boolean hasChanged;
            if (isPrice) {
                // The raw cast passes the wildcard-typed result to the product's apply methods,
                // which report whether any value changed.
                hasChanged = product.applyPriceOptValue((OptValue) optValue);
            } else {
                hasChanged = product.applyStockOptValue((OptValue) optValue);
            }
            submitListener.onSubmitSuccess(product, hasChanged, position);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnSubmitListener {
        void onSubmitSuccess(Product product, boolean hasChanged, int position);
    }

    public void setOnSubmitListener(@Nullable OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }
}
