package com.microsoft.clarity.iu;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list's section manager: the provider that makes and binds the item view of each item class,
 * with the adapter that shows a list of such items through it.
 */
public class c {

    /** Makes and binds the item view of one item class. */
    public interface Provider<T> {
        RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent);

        void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull T item, OnItemClickListener listener);
    }

    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<Provider<?>> providers = new ArrayList<>();

    protected <T> void registerProvider(Class<T> itemClass, Provider<T> provider) {
        itemClasses.add(itemClass);
        providers.add(provider);
    }

    /** The view type of an item: the index of its class's provider. */
    public int getViewType(Object item) {
        int type = itemClasses.indexOf(item.getClass());
        if (type < 0) {
            throw new IllegalArgumentException("no provider for " + item.getClass());
        }
        return type;
    }

    /** Shows the items, each through the provider of its class. */
    public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<?> items;
        private final OnItemClickListener listener;

        public Adapter(List<?> items, OnItemClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            return getViewType(items.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return providers.get(viewType).onCreateViewHolder(parent);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            ((Provider<Object>) providers.get(getViewType(item))).onBindViewHolder(holder, item, listener);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
