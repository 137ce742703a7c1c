/*
 * Sends an edited set of SKU values for one product to the product API and reports the outcome
 * through the IView callback. submitEdit picks the action from the marketplace flag and wraps the
 * SKUs, tab and product id into an operate request. Every outcome first records a tracking event
 * and then calls submitSuccess or submitError on the view. Each subscription is added to one
 * CompositeDisposable, which clearDisposables empties.
 */
package com.global.seller.center.products.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.global.seller.center.products.data.beans.OptValue;
import com.global.seller.center.products.data.beans.req.OptReq;
import com.global.seller.center.products.data.beans.req.SkuBody;
import com.microsoft.clarity.api.ProductApi;
import io.reactivex.disposables.CompositeDisposable;
import com.microsoft.clarity.network.ApiObserver;
import com.microsoft.clarity.tracking.ProductTracker;

import java.util.List;

public class EditDialogPresenter {
    public final CompositeDisposable disposables;
    public final ProductApi productApi;
    public final IView view;

    public interface IView {
        void submitSuccess(long productId, boolean isDrz, OptValue<? extends OptValue.Sku> value);

        void submitError(String msg);
    }

    public EditDialogPresenter(IView view) {
        disposables = new CompositeDisposable();
        productApi = ProductApi.getInstance();
        this.view = view;
    }

    public void submitEdit(Context context, final boolean isDrz, final String sellerId, String tab, final long productId, final OptValue<? extends OptValue.Sku> value) {
        // isDrz true sends "globalDrzEditPrice" and false sends "globalLzdEditStock"; the same
        // string is reused for tracking.
        final String action = isDrz ? "globalDrzEditPrice" : "globalLzdEditStock";
        SkuBody skuBody = new SkuBody();
        // The cast only changes the generic type, so the same SKU list object held by value is
        // sent.
        skuBody.sku = (List<OptValue.Sku>) value.sku;
        OptReq<SkuBody> optReq = new OptReq<>(action, skuBody);
        optReq.tab = tab;
        optReq.productId = productId;
        productApi.operate(optReq).subscribeWith(new ApiObserver<Void>() {
            @Override
            public void onSuccessNull(Object code, Throwable msg) {
                ProductTracker.trackEditSubmit(context, true, action, sellerId, productId, null, null);
                view.submitSuccess(productId, isDrz, value);
            }

            @Override
            public void onError(boolean isNetwork, @Nullable String msg, @Nullable String code, @Nullable Object data) {
                ProductTracker.trackEditSubmit(context, false, action, sellerId, productId, msg, code);
                view.submitError(code);
            }

            @Override
            public void onSuccess(Void v) {
                onSuccessNull(null, null);
            }
        }).addToComposite(disposables);
    }

    /**
     * clear disposes pending requests but leaves the composite usable, so the presenter can submit
     * again afterwards.
     */
    public void clearDisposables() {
        disposables.clear();
    }
}
