/*
 * Feeds a LiveQuery's list of UserMedia to a RecyclerView: counts, bindings and item ids all read
 * query.getList() at the time of the call, and a list-changed callback registered on the query's
 * observable passes its changes on to this adapter. The callback stays attached from construction
 * until unbind is called, so owners should call unbind when the list view goes away.
 */
package com.zalnotra.android.videoproduction.tixel.spielplatz.content;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.videoproduction.tixel.android.content.LiveQuery;
import com.zalnotra.android.videoproduction.tixel.android.content.UserMedia;
import com.zalnotra.android.videoproduction.tixel.android.databinding.AdapterListChangedCallback;

public class UserMediaListAdapter extends RecyclerView.Adapter<UserMediaItemViewHolder> {

    private final LiveQuery<UserMedia> query;
    private final AdapterListChangedCallback<ObservableList> listChangedCallback = new AdapterListChangedCallback<>(this);

    public UserMediaListAdapter(LiveQuery<UserMedia> query) {
        // Set before any RecyclerView attaches, since the framework rejects this call once the
        // adapter has observers; the ids come from each media's id in getItemId.
        setHasStableIds(true);
        this.query = query;
        this.query.getObservable().addOnListChangedCallback(listChangedCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull UserMediaItemViewHolder holder, int position) {
        holder.onBind(query.getList().get(position));
    }

    @NonNull
    @Override
    public UserMediaItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return UserMediaItemViewHolder.newInstance(parent);
    }

    @Override
    public int getItemCount() {
        return query.getList().size();
    }

    @Override
    public long getItemId(int position) {
        return query.getList().get(position).id;
    }

    public void unbind() {
        query.getObservable().removeOnListChangedCallback(listChangedCallback);
    }
}
