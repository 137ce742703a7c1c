package androidx.recyclerview.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Placed in this package so it can read the package-private owner field of a ViewHolder.
 */
public class OblarenViewHolderHelper {

    @Nullable
    public static RecyclerView getOwnerRecyclerView(@NonNull RecyclerView.ViewHolder holder) {
        return holder.mOwnerRecyclerView;
    }

    @Nullable
    public static RecyclerView.Adapter<?> getOwnerAdapter(@NonNull RecyclerView.ViewHolder holder) {
        RecyclerView recyclerView = getOwnerRecyclerView(holder);
        if (recyclerView == null) return null;
        return recyclerView.getAdapter();
    }

    @Nullable
    public static RecyclerView.ViewHolder findParentViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        // Returns null when the holder has no owning RecyclerView.
        RecyclerView recyclerView = getOwnerRecyclerView(holder);
        if (recyclerView == null) return null;

        // Walk up from the owning list to the nearest enclosing RecyclerView. Return the holder of
        // that list's direct child that contains this list, or null if none is found.
        View child = recyclerView;
        View parent = (View) recyclerView.getParent();

        while (parent != null) {
            if (parent instanceof RecyclerView) return ((RecyclerView) parent).getChildViewHolder(child);
            child = parent;
            parent = (View) parent.getParent();
        }

        return null;
    }

    @Nullable
    public static RecyclerView.ViewHolder findViewHolder(@NonNull View view) {
        // Start at the view's parent, so a view that is itself a list item yields its own holder.
        View child = view;
        View parent = (View) view.getParent();

        while (parent != null) {
            if (parent instanceof RecyclerView) return ((RecyclerView) parent).getChildViewHolder(child);
            child = parent;
            parent = (View) parent.getParent();
        }

        return null;
    }
}
