package com.zalnotra.android.videoproduction.tixel.spielplatz.dlc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.videoproduction.R;
import com.zalnotra.android.videoproduction.tixel.dlc.ContentNode;

/** A directory of the catalog: its name; a tap opens it. */
public class ContentDirectoryViewHolder extends RecyclerView.ViewHolder {

    private ContentNode node;

    public static ContentDirectoryViewHolder newInstance(ViewGroup parent, CatalogNavigation navigation) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dlc_content, parent, false);
        return new ContentDirectoryViewHolder(view, navigation);
    }

    public ContentDirectoryViewHolder(View itemView, CatalogNavigation navigation) {
        super(itemView);
        itemView.setOnClickListener(v -> navigation.load(getAdapterPosition(), node));
    }

    public void onBind(ContentNode node) {
        this.node = node;
        ((TextView) itemView.findViewById(R.id.tv_dlc_name)).setText(node.getName());
    }
}
