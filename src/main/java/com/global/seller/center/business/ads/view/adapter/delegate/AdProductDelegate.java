/*
 * Supplies product rows by wrapping ProductViewHolder. The listener passed at construction is kept
 * and handed to every holder this delegate builds, so all rows share one listener.
 */
package com.global.seller.center.business.ads.view.adapter.delegate;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.global.seller.center.business.ads.view.adapter.viewholder.ProductViewHolder;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.qe.a;

public class AdProductDelegate extends a {

    public final OnClickListener clickListener;

    public AdProductDelegate(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(parent, clickListener);
    }

    /**
     * Adds no methods; it only gives ProductViewHolder.OnClickListener a name in this delegate's
     * scope, so callers implement that interface's methods.
     */
    public interface OnClickListener extends ProductViewHolder.OnClickListener {

    }
}
