/*
 * Draws a top bar showing the number of selected products followed by a label, plus a change
 * button that is visible only while editing. The button's click is wired once in the holder
 * constructor to the listener passed in, so a null listener makes taps do nothing. The delegate
 * hands its listener to each TopbarViewHolder it creates.
 */
package com.global.seller.center.business.ads.view.adapter.delegate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.databinding.AdsItemCreateAdProductsTopbarBinding;
import com.global.seller.center.business.ads.view.model.EditAdProductsTopbar;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.sc.lazada.R;
import com.microsoft.clarity.qe.a;

public class CreateAdProductsTopbarDelegate extends a {

    public ProductTopClickListener clickListener;

    public CreateAdProductsTopbarDelegate(ProductTopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        AdsItemCreateAdProductsTopbarBinding binding = AdsItemCreateAdProductsTopbarBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new TopbarViewHolder(binding, clickListener);
    }

    public static class TopbarViewHolder extends ViewBindingViewHolder<EditAdProductsTopbar, AdsItemCreateAdProductsTopbarBinding> {

        public ProductTopClickListener clickListener;

        public TopbarViewHolder(@NonNull AdsItemCreateAdProductsTopbarBinding binding,
                                ProductTopClickListener listener) {
            super(binding);
            // Wired in the constructor rather than in bindItem, so the handler is attached once
            // per holder and stays the same across binds.
            binding.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.clickChange();
                    }
                }
            });
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, EditAdProductsTopbar topbar, int position) {
            Context context = itemView.getContext();
            // selectedNum + "" turns the count into text. It is followed by black at alpha 229
            // (255 × 0.9, truncated), a space and the ads_products_selected string, with
            // binding.countText passed last.
            com.microsoft.clarity.xe.b.D3(topbar.selectedNum + "")
                    .h2()
                    .Q1(ColorUtils.setAlphaComponent(Color.BLACK, (int) (255 * 0.9f)))
                    .c(" ")
                    .c(context.getString(R.string.ads_products_selected))
                    .J2(binding.countText);
            // GONE rather than INVISIBLE, so the button takes no space when editing is false.
            binding.changeButton.setVisibility(topbar.editing?View.VISIBLE:View.GONE);
        }
    }

    public interface ProductTopClickListener {
        void clickChange();
    }
}
