/*
 * Binds a Product into AdsItemProductBinding. The image view and the image URL are passed to b.e,
 * and the title goes straight to nameText. The id line is assembled through a call chain from a
 * localized label and the id value, and that chain ends on idText.
 */
package com.global.seller.center.business.ads.view.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.Product;
import com.global.seller.center.business.ads.databinding.AdsItemProductBinding;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.microsoft.clarity.nl.b;

public class ProductViewHolder extends ViewBindingViewHolder<Product, AdsItemProductBinding> {

    public interface OnClickListener {
    }


    public ProductViewHolder(@NonNull ViewGroup parent, final OnClickListener clickListener) {
        // The convenience constructor inflates against the parent without attaching, then
        // delegates to the binding constructor.
        this(AdsItemProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), clickListener);
    }

    public ProductViewHolder(@NonNull AdsItemProductBinding binding, final OnClickListener clickListener) {
        super(binding);
    }

    @Override
    public void bindItem(RecyclerView.Adapter<?> adapter, Product item, int positionInAdapter) {
        this.item = item;
        Context context = itemView.getContext();
        b.e(binding.iconImage, item.imageUrl);
        binding.nameText.setText(item.title);

        // The chain receives, in order: the localized id label, a ": " separator, the id converted
        // to a string together with the context and the product description value style, and
        // finally the idText view.
        com.microsoft.clarity.xe.b.D3(context.getString(com.sc.lazada.R.string.ads_id_cap))
                .c(": ")
                .K0(String.valueOf(item.id), context, com.sc.lazada.R.style.TextAppearance_Oblaren_Ads_Product_Description_Value)
                .J2(binding.idText);
    }

}
