package com.zalnotra.android.videoproduction.tixel.content;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.videoproduction.tixel.android.databinding.AdapterListChangedCallback;
import com.zalnotra.android.videoproduction.tixel.dlc.ContentNode;

/**
 * A list of the navigation's current directory, of the kind it is on (its current type: 2 stickers,
 * 1001 covers); it follows the directory's changes.
 */
public abstract class ExtBaseDownloadableContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final CatalogNavigation navigation;
    private final AdapterListChangedCallback<? extends ObservableList<ContentNode>> listChangedCallback = new AdapterListChangedCallback<>(this);

    public ExtBaseDownloadableContentAdapter(CatalogNavigation navigation) {
        this.navigation = navigation;
        navigation.getChildListObservable().addOnListChangedCallback(listChangedCallback);
    }

    @Override
    public int getItemViewType(int position) {
        return navigation.getCurType();
    }

    @Override
    public int getItemCount() {
        return navigation.getChildCount();
    }

    public void unbind() {
        navigation.getChildListObservable().removeOnListChangedCallback(listChangedCallback);
    }
}
