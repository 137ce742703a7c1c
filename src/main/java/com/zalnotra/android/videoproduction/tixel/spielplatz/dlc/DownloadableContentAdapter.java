/*
 * Shows the children of a CatalogNavigation's current directory in a RecyclerView, choosing one of
 * three row layouts per node: directories, music items and all other items. Every count, id and
 * binding is read from the navigation by position, and a callback on its child-list observable
 * turns its change signals into adapter notifications until unbind removes it. View holders are
 * built with the navigation as well.
 */
package com.zalnotra.android.videoproduction.tixel.spielplatz.dlc;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.videoproduction.tixel.android.databinding.AdapterListChangedCallback;
import com.zalnotra.android.videoproduction.tixel.dlc.ContentNode;
import com.zalnotra.android.videoproduction.tixel.dlc.DirectoryContentNode;
import com.zalnotra.android.videoproduction.tixel.dlc.ItemMusicNode;

public class DownloadableContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DIRECTORY = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_MUSIC_ITEM = 2;

    private final CatalogNavigation navigation;
    private final AdapterListChangedCallback<? extends ObservableList<ContentNode>> listChangedCallback;

    public DownloadableContentAdapter(CatalogNavigation navigation) {
        this.listChangedCallback = new AdapterListChangedCallback<>(this);
        this.navigation = navigation;
        this.navigation.getChildListObservable().addOnListChangedCallback(listChangedCallback);
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return navigation.getChild(position).getStableId();
    }

    @Override
    public int getItemViewType(int position) {
        ContentNode child = navigation.getChild(position);
        // Directory is tested first, so a node that is both a directory and a music node would get
        // the directory layout; anything else falls back to TYPE_ITEM.
        if (child instanceof DirectoryContentNode) {
            return TYPE_DIRECTORY;
        }
        else if (child instanceof ItemMusicNode) {
            return TYPE_MUSIC_ITEM;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentNode child = navigation.getChild(position);
        // The switch uses the holder's own view type, which onCreateViewHolder used to pick the
        // holder class, so each cast matches the holder built for that type.
        switch (holder.getItemViewType()) {
            case TYPE_DIRECTORY:
                ((ContentDirectoryViewHolder)holder).onBind(child);
                break;
            case TYPE_ITEM:
                ((ContentItemViewHolder)holder).onBind(child);
                break;
            case TYPE_MUSIC_ITEM:
                ((MusicItemViewHolder)holder).onBind(child);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is one of the three constants returned by getItemViewType.
        switch (viewType) {
            case TYPE_DIRECTORY:
                return ContentDirectoryViewHolder.newInstance(parent, navigation);
            case TYPE_ITEM:
                return ContentItemViewHolder.newInstance(parent, navigation);
            case TYPE_MUSIC_ITEM:
                return MusicItemViewHolder.newInstance(parent, navigation);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return navigation.getChildCount();
    }

    public void unbind() {
        navigation.getChildListObservable().removeOnListChangedCallback(listChangedCallback);
    }
}
