package com.zalnotra.android.videoproduction.tixel.spielplatz.dlc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnotra.android.videoproduction.R;
import com.zalnotra.android.videoproduction.tixel.dlc.ContentNode;
import com.zalnotra.android.videoproduction.tixel.dlc.ItemMusicNode;

/** A music item of the catalog, shown as any other item with the music's poster. */
public class MusicItemViewHolder extends ContentItemViewHolder {

    public static MusicItemViewHolder newInstance(ViewGroup parent, CatalogNavigation navigation) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dlc_content, parent, false);
        return new MusicItemViewHolder(view, navigation);
    }

    public MusicItemViewHolder(View itemView, CatalogNavigation navigation) {
        super(itemView, navigation);
    }

    @Override
    protected String posterUrl(ContentNode node) {
        return ((ItemMusicNode) node).getPosterUrl();
    }
}
