/*
 * Builds and binds sticker item holders for children of the navigation's current directory. Only
 * view type 2 gets a holder; any other type gets null from onCreateViewHolder and is skipped when
 * binding.
 */
package com.zalnotra.android.videoproduction.tixel.content;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.videoproduction.tixel.dlc.ContentNode;

public class VerticalAdapter extends ExtBaseDownloadableContentAdapter {

    public VerticalAdapter(CatalogNavigation navigation) {
        super(navigation);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 2:
                return StickerItemViewHolder.newInstance(viewGroup, navigation);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The item is read from the current directory at bind time, and getChild may return null.
        final ContentNode item = navigation.getChild(i);

        // The switch uses the holder's own view type, so the cast matches the holder that was
        // created.
        switch (viewHolder.getItemViewType()) {
            case 2:
                ((StickerItemViewHolder) viewHolder).onBind(item);
                break;
        }
    }
}
