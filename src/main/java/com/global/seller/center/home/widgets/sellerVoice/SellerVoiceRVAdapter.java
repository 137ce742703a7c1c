package com.global.seller.center.home.widgets.sellerVoice;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The seller voices in a row, each a SellerVoiceItemView as wide as the list less the spacing.
 */
public class SellerVoiceRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final SellerVoiceItemView.OnClickListener clickListener;
    public final int spacingPx;
    public final List<SellerVoiceEntity> data = new ArrayList<>();

    public SellerVoiceRVAdapter(SellerVoiceItemView.OnClickListener clickListener, int spacingPx) {
        this.clickListener = clickListener;
        this.spacingPx = spacingPx;
    }

    public void setData(List<SellerVoiceEntity> voices) {
        data.clear();
        data.addAll(voices);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SellerVoiceItemView itemView = new SellerVoiceItemView(parent.getContext());
        int width = parent.getWidth() > 0 ? parent.getWidth() - 2 * spacingPx : ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SellerVoiceItemView) holder.itemView).bind(data.get(position), clickListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
