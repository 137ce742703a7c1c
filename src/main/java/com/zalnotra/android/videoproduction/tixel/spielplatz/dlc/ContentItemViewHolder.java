package com.zalnotra.android.videoproduction.tixel.spielplatz.dlc;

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

/** An item of the catalog: its icon, name and download progress; a tap downloads it. */
public class ContentItemViewHolder extends RecyclerView.ViewHolder {

    private ContentNode node;

    public static ContentItemViewHolder newInstance(ViewGroup parent, CatalogNavigation navigation) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dlc_content, parent, false);
        return new ContentItemViewHolder(view, navigation);
    }

    public ContentItemViewHolder(View itemView, CatalogNavigation navigation) {
        super(itemView);
        itemView.setOnClickListener(v -> navigation.load(getAdapterPosition(), node));
    }

    public void onBind(ContentNode node) {
        this.node = node;
        TextView name = itemView.findViewById(R.id.tv_dlc_name);
        name.setText(node.hasCache() ? node.getName() : node.getName() + " " + node.getProgress() + "%");
        String poster = posterUrl(node);
        if (poster != null) {
            ImageViewSupport.setImageUrl((ImageView) itemView.findViewById(R.id.iv_dlc_poster), poster);
        }
    }

    protected String posterUrl(ContentNode node) {
        return ((ItemContentNode) node).getPosterUrl();
    }
}
