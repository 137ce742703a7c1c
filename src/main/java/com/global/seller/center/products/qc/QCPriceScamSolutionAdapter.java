/*
 * Lists the SKUs of one product for the price scam dialog and marks the SKUs whose price matches
 * the first SKU's price. setData copies the given SKUs and keeps the first one's price as
 * selectedPrice. onBindViewHolder compares each row's price with it as a string, so every SKU with
 * that same price is marked. SkuViewHolder fills in the image, seller SKU, price with currency and
 * joined properties, and shows or hides its cheapestText and tipsText views according to the
 * selected flag.
 */
package com.global.seller.center.products.qc;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaren.sellercenter.R;
import com.global.seller.center.products.qc.bean.ProductBean;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;
import java.util.List;

import country.CountryProvider;

public class QCPriceScamSolutionAdapter extends RecyclerView.Adapter<QCPriceScamSolutionAdapter.SkuViewHolder> {

    public final List<ProductBean.Sku> skus = new ArrayList<>();
    /**
     * Null when there are no SKUs, so no row is marked.
     */
    public String selectedPrice;

    @NonNull
    @Override
    public SkuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SkuViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_qc_price_scam, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SkuViewHolder holder, int position) {
        // TextUtils.equals accepts nulls, so a SKU with a null price would match a null
        // selectedPrice.
        holder.bind(skus.get(position), TextUtils.equals(skus.get(position).price, selectedPrice));
    }

    @Override
    public int getItemCount() {
        return skus.size();
    }

    public void setData(List<ProductBean.Sku> data) {
        skus.clear();
        selectedPrice = null;

        if (data != null && !data.isEmpty()) {
            skus.addAll(data);
            // For prices "5", "3" and "5", selectedPrice becomes "5" and rows 0 and 2 are marked.
            selectedPrice = data != null && !data.isEmpty() ? data.get(0).price : null;
        }

        notifyDataSetChanged();
    }

    public static class SkuViewHolder extends RecyclerView.ViewHolder {

        public TUrlImageView imageView;
        public TextView nameText;
        public TextView sellerSkuText;
        public TextView priceText;
        public TextView cheapestText;
        public TextView tipsText;

        public SkuViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            nameText = itemView.findViewById(R.id.tv_sku_name);
            sellerSkuText = itemView.findViewById(R.id.tv_seller_sku);
            cheapestText = itemView.findViewById(R.id.tv_cheapest);
            priceText = itemView.findViewById(R.id.tv_price);
            tipsText = itemView.findViewById(R.id.tv_tips);
        }

        public void bind(ProductBean.Sku sku, boolean selected) {
            imageView.setImageUrl(sku.mainImage);
            sellerSkuText.setText(itemView.getContext().getString(R.string.global_products_qc_sellersku) + " "
                    + sku.sellerSKU);
            priceText.setText(CountryProvider.getCurrency() + " " + sku.price);

            StringBuilder sb = new StringBuilder();
            // Properties are joined with " | ", so ["Red", "XL"] becomes "Red | XL"; a null or
            // empty list leaves the name blank.
            if (sku.property != null && !sku.property.isEmpty()) {
                int index = 0;
                for (String property : sku.property) {
                    if (index != 0) {
                        sb.append(" | ");
                    }

                    sb.append(property);
                    index++;
                }
            }
            nameText.setText(sb.toString());

            // Both branches set visibility and colour because view holders are reused, and a row
            // must not keep the state of the SKU it showed before.
            if (selected) {
                cheapestText.setVisibility(View.VISIBLE);
                tipsText.setVisibility(View.VISIBLE);
                priceText.setTextColor(Color.parseColor("#E72B00"));
            } else {
                cheapestText.setVisibility(View.GONE);
                tipsText.setVisibility(View.GONE);
                priceText.setTextColor(Color.parseColor("#2E3346"));
            }
        }
    }
}
