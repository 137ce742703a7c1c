package com.global.seller.center.globalui.recyclerview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 同步更新差异化数据
 * @param <T>
 */
public class SyncListDiffer<T> {

    public interface ListListener<T> {
        /**
         * Called after the current List has been updated.
         *
         * @param previousList The previous list.
         * @param currentList  The new current list.
         */
        void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList);
    }

    public final ListUpdateCallback updateCallback;
    @NonNull
    public final DiffUtil.ItemCallback<T> itemCallback;

    // Number of lists submitted so far
    public int generation;

    // List of currently attached listeners
    public final List<ListListener<T>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Current non null list
     */
    @NonNull
    public List<T> currentList = new ArrayList<>();
    /**
     * Convenience for
     * {@link #SyncListDiffer(ListUpdateCallback, DiffUtil.ItemCallback)},
     * using the AdapterListUpdateCallback.
     *
     * @param adapter    the Adapter
     * @param itemCallback see {@link DiffUtil.ItemCallback}.
     */
    public SyncListDiffer(@NonNull RecyclerView.Adapter<?> adapter, @NonNull DiffUtil.ItemCallback<T> itemCallback) {
        this(new AdapterListUpdateCallback(adapter), itemCallback);
    }

    /**
     * Create a ListDiffer.
     * <p>
     * The {@link ListUpdateCallback} will be notified of the updates that get committed to
     * {@code SyncListDiffer} using {@link #submitList(List)}.
     * <p>
     * Null items in the list are allowed if your{@link DiffUtil.Callback} and {@link RecyclerView.Adapter} can handle
     * them.
     *
     * @param listUpdateCallback The ListUpdateCallback that will receive updates resulting
     *                           from list changes.
     * @param itemCallback       see {@link DiffUtil.ItemCallback}.
     */
    public SyncListDiffer(@NonNull ListUpdateCallback listUpdateCallback,
                          @NonNull DiffUtil.ItemCallback<T> itemCallback) {
        updateCallback = listUpdateCallback;
        this.itemCallback = itemCallback;

    }

    /**
     * Add a {@link ListListener ListListener} to receive updates when the current List changes.
     *
     * @param listener Listener to receive updates.
     * @see #removeListener(ListListener)
     */
    public void addListener(@NonNull ListListener<T> listener) {
        listeners.add(listener);
    }
    /**
     * Get the current List - any diffing to present this list has already been computed and
     * dispatched via the UpdateCallback.
     * <p>
     * If a <code>null</code> List, or no List has been submitted, an empty list will be returned.
     * <p>
     * The returned list should not be mutated - mutations to content must be done through
     * {@link #submitList(List)}.
     *
     * @return current List.
     */
    @NonNull
    public List<T> getCurrentList() {
        // Returns the live internal list, not a copy.
        return currentList;
    }

    /**
     * Remove a previously registered ListListener.
     *
     * @param listener Previously added listener.
     * @see #addListener(ListListener)
     */
    public void removeListener(@NonNull ListListener<T> listener) {
        listeners.remove(listener);
    }

    /**
     * Pass a new List to the AdapterHelper. The diff is computed and dispatched synchronously
     * on the calling thread, then the new List is swapped in.
     *
     * @param newList The new List.
     * @see #submitListWithCallback(List, Runnable)
     */
    public void submitList(@Nullable final List<T> newList) {
        submitListWithCallback(newList, null);
    }

    /**
     * Pass a new List to the AdapterHelper. The diff is computed and dispatched synchronously
     * on the calling thread, then the new List is swapped in.
     * <p>
     * Prefer {@link #submitList(List)} unless you need a commit callback.
     *
     * @param newList        The new List.
     * @param commitCallback Optional runnable that is executed once the List is committed.
     * @see #submitList(List)
     */
    public void submitListWithCallback(@Nullable final List<T> newList,
                                       @Nullable final Runnable commitCallback) {
        // Counts every call, including same-list and null submissions.
        generation++;

        // Identity check only. Resubmitting the same instance after mutating it dispatches no
        // updates and notifies no listeners; only commitCallback runs.
        if (newList == currentList) {
            // nothing to do
            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }

        final List<T> previousList = currentList;
        // fast simple remove all
        if (newList == null) {
            int countRemoved = previousList.size();
            currentList = new ArrayList<>();
            updateCallback.onRemoved(0, countRemoved);
            notifyCurrentListChanged(previousList, commitCallback);
            return;
        }

        // fast simple first insert
        if (previousList.isEmpty()) {
            currentList = new ArrayList<>(newList);
            updateCallback.onInserted(0, newList.size());
            notifyCurrentListChanged(previousList, commitCallback);
            return;
        }
        // Captured so the callback keeps reading the pre-swap list, even after latchList reassigns
        // currentList.
        final List<T> oldItems=currentList;
        // Reads newList itself, not a copy. This is valid only because the diff completes
        // synchronously before latchList copies it.
        final DiffUtil.Callback callback = new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldItems.get(oldItemPosition);
                T newItem = newList.get(newItemPosition);
                if (oldItem != null && newItem != null) {
                    return itemCallback.areItemsTheSame(oldItem, newItem);
                }
                // Two nulls count as the same item. A null paired with a non-null item never does.
                return oldItem == null && newItem == null;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldItems.get(oldItemPosition);
                T newItem = newList.get(newItemPosition);
                if (oldItem != null && newItem != null) {
                    return itemCallback.areContentsTheSame(oldItem, newItem);
                }
                if (oldItem == null && newItem == null) {
                    return true;
                }
                // only reached for items judged the same, so exactly one null is unexpected
                throw new AssertionError();
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                T oldItem = oldItems.get(oldItemPosition);
                T newItem = newList.get(newItemPosition);
                if (oldItem != null && newItem != null) {
                    return itemCallback.getChangePayload(oldItem, newItem);
                }
                // DiffUtil asks for a payload only for same items whose contents differ. With
                // nulls, areContentsTheSame has already returned true, so this is not reached.
                throw new AssertionError();
            }
        };

        // Runs on the calling thread with move detection on, so a large list blocks the caller for
        // the whole diff.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        latchList(newList,result, commitCallback);
    }

    /**
     * Set the new list and signal callbacks.
     *
     * @param newList New list to pass to the adapter.
     * @param diffResult  The DiffResult calculated from diffing oldList and newList.
     * @param onListChangedCallback  Runnable for the callbacks when the list changed.
     */
    public void latchList(
            @NonNull List<T> newList,
            @NonNull DiffUtil.DiffResult diffResult,
            @Nullable Runnable onListChangedCallback) {
        List<T> previousList = currentList;
        // The swap comes before dispatch so adapter callbacks that read getCurrentList already see
        // the new items. For example, after onInserted(2, 1) the adapter can read item 2.
        currentList = new ArrayList<>(newList);
        diffResult.dispatchUpdatesTo(updateCallback);
        notifyCurrentListChanged(previousList, onListChangedCallback);

    }

    /**
     * {@link ListListener#onCurrentListChanged(List, List)}
     * @param previousList Old Data.
     * @param onListChangedCallback the runnable.
     */
    public final void notifyCurrentListChanged(
            @NonNull List<T> previousList,
            @Nullable Runnable onListChangedCallback) {
        // Listeners receive the live currentList and run before the commit callback.
        for (ListListener<T> listener : listeners) {
            listener.onCurrentListChanged(previousList, currentList);
        }
        if (onListChangedCallback != null) {
            onListChangedCallback.run();
        }
    }

}
