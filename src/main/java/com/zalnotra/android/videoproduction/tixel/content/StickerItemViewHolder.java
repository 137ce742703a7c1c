package com.zalnotra.android.videoproduction.tixel.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.videoproduction.R;
import com.zalnotra.android.videoproduction.tixel.android.ui.ImageViewSupport;
import com.zalnotra.android.videoproduction.tixel.dlc.ContentNode;
import com.zalnotra.android.videoproduction.tixel.dlc.ItemContentNode;

/** A sticker: its icon and name; a tap downloads it, or picks it once it is downloaded. */
public class StickerItemViewHolder extends RecyclerView.ViewHolder {

    private final CatalogNavigation navigation;
    private ContentNode node;

    public static StickerItemViewHolder newInstance(ViewGroup parent, CatalogNavigation navigation) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dlc_content, parent, false);
        return new StickerItemViewHolder(view, navigation);
    }

    public StickerItemViewHolder(View itemView, CatalogNavigation navigation) {
        super(itemView);
        this.navigation = navigation;
        itemView.setOnClickListener(v -> {
            if (node.hasCache()) {
                navigation.activate(node);
            } else {
                navigation.load(getAdapterPosition(), node);
            }
        });
    }

    public void onBind(ContentNode node) {
        this.node = node;
        ((TextView) itemView.findViewById(R.id.tv_dlc_name)).setText(node.getName());
        String poster = node instanceof ItemContentNode ? ((ItemContentNode) node).getPosterUrl() : null;
        if (poster != null) {
            ImageViewSupport.setImageUrl((ImageView) itemView.findViewById(R.id.iv_dlc_poster), poster);
        }
        itemView.setSelected(node.isSelected());
    }
}
