/*
 * A RecyclerView holder base that keeps the item view's Context. Both lookup methods search only
 * inside itemView and return the view typed to the caller's expected type, or null when the id is
 * absent.
 */
package com.zalnotra.android.videoproduction.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseVH extends RecyclerView.ViewHolder {
    protected final Context context;

    public BaseVH(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public <V extends View> V findView(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public <V extends View> V findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }
}
