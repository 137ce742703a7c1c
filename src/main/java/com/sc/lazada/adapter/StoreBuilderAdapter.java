/*
 * Shows a list of prebuilt Views, one per row, giving each position its own view type so that
 * onCreateViewHolder wraps the exact View at that position instead of inflating one; binding does
 * nothing.
 */
package com.sc.lazada.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StoreBuilderAdapter extends RecyclerView.Adapter<StoreBuilderAdapter.ComponentViewHolder> {
    public List<View> views = new ArrayList<>();
    private int typeBase = 0;

    public void addView(View view) {
        this.views.add(view);
        notifyDataSetChanged();
    }

    public void clearViews() {
        // Raising typeBase by the cleared count keeps new types apart from ones used before:
        // clearing 3 views makes the next first view's type 3.
        typeBase += views.size();
        this.views.clear();
        notifyDataSetChanged();
    }

    /**
     * A matching Integer tag wins; only when none matches is tag used as a list index. With tags 5
     * and 7, both 7 and 1 return the second view.
     */
    public final View findViewAt(int tag) {
        for (View view : views) {
            if (view.getTag() instanceof Integer && (int) view.getTag() == tag) {
                return view;
            }
        }
        if (tag < views.size() && tag >= 0) {
            return views.get(tag);
        }
        return null;
    }

    /**
     * The view type is the position offset by the number of views cleared so far, so every view gets
     * its own type and onCreateViewHolder can map it back to the same view.
     */
    @Override
    public int getItemViewType(int position) {
        return typeBase + position;
    }

    @Override
    @NonNull
    public ComponentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View tt = views.get(viewType - typeBase);
        return new ComponentViewHolder(tt);
    }

    @Override
    public void onBindViewHolder(@NonNull ComponentViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return views.size();
    }

    public class ComponentViewHolder extends RecyclerView.ViewHolder {
        public ComponentViewHolder(View view) {
            super(view);
        }
    }
}
