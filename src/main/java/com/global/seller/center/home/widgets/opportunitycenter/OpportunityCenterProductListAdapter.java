package com.global.seller.center.home.widgets.opportunitycenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The card's products in a row: picture and title; a tap goes to the card's click listener.
 */
public class OpportunityCenterProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int spacingPx;
    public final List<OpportunityCenterEntity.Product> data = new ArrayList<>();
    public View.OnClickListener clickListener;

    public OpportunityCenterProductListAdapter(int spacingPx) {
        this.spacingPx = spacingPx;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(List<OpportunityCenterEntity.Product> products) {
        data.clear();
        data.addAll(products);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(HomeResources.layout.item_opportunity_center_product, parent, false);
        itemView.setPadding(0, spacingPx, 0, spacingPx);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OpportunityCenterEntity.Product product = data.get(position);
        ((TUrlImageView) holder.itemView.findViewById(HomeResources.id.iv_product_image)).setImageUrl(product.imageUrl);
        ((TextView) holder.itemView.findViewById(HomeResources.id.tv_product_title)).setText(product.title);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
