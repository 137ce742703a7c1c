package com.zalnotra.android.videoproduction.tixel.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.videoproduction.R;
import com.zalnotra.android.videoproduction.tixel.dlc.ContentNode;
import com.zalnotra.android.videoproduction.tixel.dlc.CoverItemContentNode;

/** A cover choice: the video's frame; a tap picks it. */
public class CoverItemViewHolder extends RecyclerView.ViewHolder {

    private ContentNode node;

    public static CoverItemViewHolder newInstance(ViewGroup parent, CatalogNavigation navigation) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dlc_content, parent, false);
        return new CoverItemViewHolder(view, navigation);
    }

    public CoverItemViewHolder(View itemView, CatalogNavigation navigation) {
        super(itemView);
        itemView.setOnClickListener(v -> navigation.activate(node));
    }

    public void onBind(ContentNode node) {
        this.node = node;
        if (node instanceof CoverItemContentNode) {
            ((ImageView) itemView.findViewById(R.id.iv_dlc_poster)).setImageBitmap(((CoverItemContentNode) node).getBitmap());
        }
        itemView.setSelected(node.isSelected());
    }
}
