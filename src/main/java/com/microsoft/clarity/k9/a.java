package com.microsoft.clarity.k9;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.databinding.AdsItemCreateAdProductsFooterBinding;
import com.global.seller.center.business.ads.view.model.EditAdProductsFooter;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

/** The footer row under the promoted products (type 4): the card's closing edge, no content. */
public class a extends com.microsoft.clarity.qe.a {

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        return new ViewBindingViewHolder<EditAdProductsFooter, AdsItemCreateAdProductsFooterBinding>(
                AdsItemCreateAdProductsFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)) {
            @Override
            public void bindItem(RecyclerView.Adapter<?> adapter, EditAdProductsFooter item, int position) {
            }
        };
    }
}
