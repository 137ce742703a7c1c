/*
 * Renders every item of an adapter as a direct child of a LinearLayout, reusing views as
 * RecyclerView does but laying out all items at once. setAdapter recycles the current children
 * into a per-view-type RecycledViewPool and then calls populateFromAdapter. That pass asks
 * tryGetViewHolderForPosition for each position: the child already at that index is rebound if its
 * type matches, otherwise a pooled or new holder is bound and added. Each child's LayoutParams
 * carries its ViewHolder, and notifyDataSetChanged reaches LayoutDataObserver, which repeats the
 * whole pass.
 */
package com.global.seller.center.globalui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Observable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Just like RecyclerView, but simpler.
 */
public class ListLayout extends LinearLayout {

    /**
     * NO_POSITION marks a holder that is not bound to an item, either new or pooled; INVALID_TYPE
     * is a holder's itemType until createViewHolder records the real type.
     */
    public static final int NO_POSITION = -1;
    public static final int INVALID_TYPE = -1;

    /**
     * Subclasses implement creation, binding and item count. ListLayout calls only the final
     * createViewHolder and bindViewHolder wrappers, so itemType and position are always recorded
     * on the holder. The other hooks default to doing nothing.
     */
    public static abstract class ListAdapter2<VH extends ViewHolder> {
        public final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        @NonNull
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract int getItemCount();

        public void onViewDetachedFromWindow(@NonNull VH holder) {
        }

        public void onViewAttachedToWindow(@NonNull VH holder) {
        }

        public void onAttachedToRecyclerView(@NonNull ListLayout recyclerView) {
        }

        public void onDetachedFromRecyclerView(@NonNull ListLayout recyclerView) {
        }

        /**
         * Returning 0 for every position puts all holders in one scrap heap and lets any child be
         * rebound at any index.
         */
        public int getItemViewType(int position) {
            return 0;
        }

        public void onViewRecycled(@NonNull VH holder) {
        }

        public final void bindViewHolder(@NonNull VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }

        /**
         * ListLayout adds itemView with addView, which rejects a view that already has a parent.
         * The recorded viewType decides which scrap heap the holder returns to and whether an
         * existing child can be reused for a position.
         */
        @NonNull
        public final VH createViewHolder(@NonNull ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created. Ensure that you are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
            }
            holder.itemType = viewType;
            return holder;
        }

        public final boolean hasObservers() {
            return observable.isObserved();
        }

        public final void notifyDataSetChanged() {
            observable.dispatchChanged();
        }

        public void registerAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            observable.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            observable.unregisterObserver(observer);
        }
    }

    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public boolean isObserved() {
            return !mObservers.isEmpty();
        }

        /**
         * Iterating from last to first means an observer that unregisters itself inside onChanged
         * does not shift the indices still to be visited.
         */
        public void dispatchChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }

    public static abstract class AdapterDataObserver {
        public void onChanged() {
        }
    }

    /**
     * Holds one item view and the mutable state ListLayout keeps on it. position is set on bind
     * and reset to NO_POSITION when pooled, owner points at the binding layout until recycling,
     * and itemType is fixed at creation.
     */
    public static abstract class ViewHolder {
        public final @NonNull
        View itemView;
        public int position = NO_POSITION;
        public ListLayout owner;
        public int itemType = INVALID_TYPE;

        public ViewHolder(@NonNull View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        @Override
        public String toString() {
            final String className = getClass().isAnonymousClass() ? "ViewHolder" : getClass().getSimpleName();
            final StringBuilder sb = new StringBuilder(className + "{"
                    + Integer.toHexString(hashCode()) + " position=" + position);

            if (itemView.getParent() == null) sb.append(" no parent");
            return sb.append("}").toString();
        }

        public final int getItemType() {
            return itemType;
        }

        public final int getPosition() {
            return position;
        }

        public boolean isAttached() {
            return itemView.getParent() != null;
        }

        public void clearPosition() {
            position = NO_POSITION;
        }
    }

    private ListAdapter2 mAdapter;
    private final RecycledViewPool mViewPool = new RecycledViewPool();
    private final LayoutDataObserver mObserver = new LayoutDataObserver();

    /**
     * Keeps detached holders per view type, each type in its own ScrapHeap capped at maxSize (5 by
     * default); holders are handed out last in, first out.
     */
    public static class RecycledViewPool {
        public static final int DEFAULT_MAX_RECYCLED = 5;

        public static class ScrapHeap {
            public final ArrayList<ViewHolder> views = new ArrayList();
            public int maxSize = DEFAULT_MAX_RECYCLED;
        }

        public SparseArray<ScrapHeap> scrapHeaps = new SparseArray();

        public int attachCount = 0;

        public void clear() {
            for (int i = 0; i < scrapHeaps.size(); i++) {
                ScrapHeap scrapHeap = scrapHeaps.valueAt(i);
                scrapHeap.views.clear();
            }
        }

        @Nullable
        public ViewHolder getRecycledView(int viewType) {
            final ScrapHeap scrapHeap = scrapHeaps.get(viewType);
            if (scrapHeap != null && !scrapHeap.views.isEmpty()) {
                final ArrayList<ViewHolder> scrapHeapViews = scrapHeap.views;
                return scrapHeapViews.remove(scrapHeapViews.size() - 1);
            }
            return null;
        }

        /**
         * Creates a heap with the default limit the first time a type is seen; putRecycledView,
         * setMaxRecycledViews and getRecycledCount all go through here, so each of them can create
         * heaps.
         */
        public final ScrapHeap getScrapHeap(int viewType) {
            ScrapHeap scrapHeap = scrapHeaps.get(viewType);
            if (scrapHeap == null) {
                scrapHeap = new ScrapHeap();
                scrapHeaps.put(viewType, scrapHeap);
            }
            return scrapHeap;
        }

        /**
         * The heaps are emptied only when attachCount is zero. For one ListLayout, the first
         * setAdapter(A) goes 0, clear, 1, and a later setAdapter(B) goes detach to 0, clear, 1, so
         * holders made by one adapter are not offered to the next.
         */
        public void onAdapterChanged(ListAdapter2 oldAdapter, ListAdapter2 newAdapter) {
            if (oldAdapter != null) {
                detach();
            }

            if (attachCount == 0) {
                clear();
            }
            if (newAdapter != null) {
                attach();
            }
        }

        public void putRecycledView(ViewHolder holder) {
            final int viewType = holder.getItemType();
            final ArrayList<ViewHolder> scrapHeapViews = getScrapHeap(viewType).views;

            final ScrapHeap scrapHeap = scrapHeaps.get(viewType);

            // A full heap drops the holder instead of storing it, so the pool does not keep that
            // holder.
            if (scrapHeap.maxSize <= scrapHeapViews.size()) {
                return;
            }
            holder.clearPosition();
            scrapHeapViews.add(holder);
        }

        /**
         * Lowering the limit trims from the end, where the most recently stored holders sit: with
         * 5 stored and max 2, the last 3 are removed.
         */
        public void setMaxRecycledViews(int viewType, int max) {
            ScrapHeap scrapHeap = getScrapHeap(viewType);
            scrapHeap.maxSize = max;
            final ArrayList<ViewHolder> scrapHeapViews = scrapHeap.views;

            while (scrapHeapViews.size() > max) {
                scrapHeapViews.remove(scrapHeapViews.size() - 1);
            }
        }

        public int getTotalRecycledCount() {
            int count = 0;

            for (int i = 0; i < scrapHeaps.size(); i++) {
                ArrayList<ViewHolder> viewHolders = scrapHeaps.valueAt(i).views;
                if (viewHolders != null) {
                    count += viewHolders.size();
                }
            }
            return count;
        }

        public void attach() {
            attachCount++;
        }

        public void detach() {
            attachCount--;
        }

        public int getRecycledCount(int viewType) {
            return getScrapHeap(viewType).views.size();
        }
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {

        ViewHolder mViewHolder;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LinearLayout.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.LayoutParams) source);
        }

        /**
         * mViewHolder is set only in tryGetViewHolderForPosition, so this is meant for children
         * placed from the adapter; after recycling it reports NO_POSITION.
         */
        public int getViewPosition() {
            return mViewHolder.getPosition();
        }
    }

    public ListLayout(Context context) {
        this(context, null);
    }

    public ListLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Used when an item view has no LayoutParams: a horizontal list wraps both dimensions, and a
     * vertical list fills the width and wraps the height.
     */
    @Nullable
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        if (getOrientation() == HORIZONTAL) {
            return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else if (getOrientation() == VERTICAL) {
            return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        return null;
    }

    /**
     * Reads two styled attributes. dividerSize installs a divider drawable only when it is
     * positive, and android:entries fills the list through a SimpleStringAdapter. In the layout
     * editor, when there are no entries, three placeholder strings are shown instead.
     */
    public ListLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs, com.sc.lazada.R.styleable.ListLayout, defStyleAttr, defStyleRes);
        int dividerSize = a.getDimensionPixelSize(com.sc.lazada.R.styleable.ListLayout_dividerSize, 0);
        CharSequence[] entries = a.getTextArray(com.sc.lazada.R.styleable.ListLayout_android_entries);
        a.recycle();

        if (dividerSize > 0) {
            setDividerDrawable(new com.microsoft.clarity.ne.b(dividerSize, dividerSize));
        }

        if (entries != null) {
            setAdapter(new SimpleStringAdapter(entries, com.sc.lazada.R.layout.globalui_simple_text_item));
        } else if (isInEditMode()) {
            String[] editEntries = {"item 1", "item 2", "item 3"};
            setAdapter(new SimpleStringAdapter(editEntries, com.sc.lazada.R.layout.globalui_simple_text_item));
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Chooses the most specific copy constructor, so weight and gravity from LinearLayout params,
     * or margins from MarginLayoutParams, carry over into the converted params.
     */
    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) lp);
        } else if (lp instanceof LinearLayout.LayoutParams) {
            return new LayoutParams((LinearLayout.LayoutParams) lp);
        } else if (lp instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) lp);
        } else {
            return new LayoutParams(lp);
        }
    }

    /**
     * The cast assumes the child holds ListLayout.LayoutParams, which checkLayoutParams forces for
     * added views. The result is null for a null child or for a child whose params were never
     * linked to a holder.
     */
    public static ViewHolder getChildViewHolder(View child) {
        if (child == null) {
            return null;
        }
        return ((LayoutParams) child.getLayoutParams()).mViewHolder;
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    /**
     * Walks from the last index down, so removing a child never shifts the indices still to be
     * visited.
     */
    private void removeAndRecycleViews() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            removeAndRecycleViewAt(i);
        }
    }

    /**
     * owner is set before the adapter binds, so onBindViewHolder can already see the layout that
     * holds the view.
     */
    private boolean tryBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean bound = false;
        holder.owner = this;
        mAdapter.bindViewHolder(holder, position);
        bound = true;
        return bound;
    }

    /**
     * Binds every adapter item to a child view and recycles surplus children.
     */
    public void populateFromAdapter() {
        if (mAdapter == null) {
            return;
        }

        int itemCount = mAdapter.getItemCount();

        for (int position = 0; position < itemCount; position++) {
            // Trace with children [A of type 0, B of type 1] and three items of type 0: A is
            // rebound at 0; B is removed and recycled and a new holder is added at 1; one more
            // holder is created and added at 2.
            final ViewHolder holder = tryGetViewHolderForPosition(position);
            if (!holder.isAttached()) {
                addView(holder.itemView, position);
                dispatchChildAttached(holder);
            }
        }
        final int childCount = getChildCount();

        if (childCount > itemCount) {
            // remove from the end so that indices of the remaining surplus children stay valid
            for (int position = childCount - 1; position >= itemCount; position--) {
                removeAndRecycleViewAt(position);
            }
        }
    }

    /**
     * onViewRecycled runs before the pool clears the position. The holder loses its owner even
     * when a full pool does not keep it.
     */
    public void recycleView(ViewHolder holder) {
        dispatchViewRecycled(holder);
        mViewPool.putRecycledView(holder);
        holder.owner = null;
    }

    public void removeAndRecycleViewAt(int index) {
        final View view = getChildAt(index);
        final ViewHolder viewHolder = getChildViewHolder(view);

        dispatchChildDetached(viewHolder);
        removeViewAt(index);
        recycleView(viewHolder);
    }

    /**
     * Order matters here. The old adapter stops observing, and then the children are recycled
     * while mAdapter still points to it, so its detach and recycle hooks receive its own holders.
     * Only then is the new adapter installed and the pool told of the change, which empties it.
     * Passing null leaves the layout empty.
     */
    public void setAdapter(ListAdapter2 adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }

        removeAndRecycleViews();

        final ListAdapter2 old = mAdapter;
        mAdapter = adapter;

        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }

        mViewPool.onAdapterChanged(old, mAdapter);

        populateFromAdapter();
    }

    /**
     * Try to get a viewholder for the given position.
     *
     * <p/>
     *
     * If the viewChildHolder's view is being used as that viewholder, return the viewChildHolder.
     * Otherwise, try to take an unattached scrap viewholder.
     * If not available, create a new one.
     */
    public ViewHolder tryGetViewHolderForPosition(int position) {
        final int viewType = mAdapter.getItemViewType(position);
        ViewHolder viewChildHolder = null;

        if (position >= 0 && position < getChildCount()) {
            viewChildHolder = getChildViewHolder(getChildAt(position));
        }

        // Matching types rebind in place: the child keeps its index and its LayoutParams, and
        // nothing is added or removed.
        if (viewChildHolder != null && viewChildHolder.itemType == viewType) {
            tryBindViewHolder(viewChildHolder, position);
            return viewChildHolder;
        }

        // A type mismatch frees the index. The old child is removed and pooled under its own type,
        // so the holder returned below can be added at this position.
        if (viewChildHolder != null) {
            removeViewAt(position);
            dispatchChildDetached(viewChildHolder);
            recycleView(viewChildHolder);
        }

        ViewHolder holder = mViewPool.getRecycledView(viewType);

        // A pooled holder whose view still has a parent cannot be added again, so a fresh one is
        // created, just as when the heap is empty.
        if (holder == null || holder.isAttached()) {
            holder = mAdapter.createViewHolder(this, viewType);
        } else {
            holder.clearPosition();
        }

        tryBindViewHolder(holder, position);

        // Makes sure the item view ends up with ListLayout.LayoutParams: missing params get the
        // orientation default and other types are converted. The holder is then stored in them so
        // getChildViewHolder can find it.
        final ViewGroup.LayoutParams layoutParamsUnChecked = holder.itemView.getLayoutParams();

        final LayoutParams layoutParams;
        if (layoutParamsUnChecked == null) {
            layoutParams = generateDefaultLayoutParams();
            holder.itemView.setLayoutParams(layoutParams);
        } else if (!checkLayoutParams(layoutParamsUnChecked)) {
            layoutParams = generateLayoutParams(layoutParamsUnChecked);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            layoutParams = (LayoutParams) layoutParamsUnChecked;
        }
        layoutParams.mViewHolder = holder;
        return holder;
    }

    /**
     * triggered after view was added to this layout
     */
    public void dispatchChildAttached(@NonNull ViewHolder child) {
        if (mAdapter != null) {
            mAdapter.onViewAttachedToWindow(child);
        }
    }

    public void dispatchChildDetached(@NonNull ViewHolder child) {
        if (mAdapter != null) {
            mAdapter.onViewDetachedFromWindow(child);
        }
    }

    public void dispatchViewRecycled(@NonNull ViewHolder holder) {
        if (mAdapter != null) {
            mAdapter.onViewRecycled(holder);
        }
    }

    public ListAdapter2<?> getAdapter() {
        return mAdapter;
    }

    /**
     * Non-static so that onChanged can repopulate this layout. Because only a whole-data-set
     * change is dispatched, every notification rebinds all positions.
     */
    public class LayoutDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            populateFromAdapter();
        }
    }
}
