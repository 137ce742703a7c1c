/*
 * Presenter that keeps a paged list of TypeData in one shared ItemArray and pushes each change to
 * whatever adapter its view returns. Loaded pages come in through onListLoaded, which records the
 * page number and hands the data to setData. setDataWithCallback either replaces the list,
 * computing a DiffUtil diff through ListDiffCallback, or appends and reports the inserted range.
 * When a replace arrives with no data, or updateFooter is told loading has finished, the list
 * holds or updates a single StateItem instead. The adapter is read from the view on every call and
 * may be null, in which case items still change but nothing is notified.
 */
package com.global.seller.center.home.voucher.presenter;

import android.annotation.SuppressLint;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.home.voucher.mode.resp.ListMode;
import com.global.seller.center.middleware.core.presenter.BaseLifecyclePresenter;
import com.microsoft.clarity.cm.StateItem;

import java.util.List;

public class BasePagerPresenter<T extends BasePagerPresenter.IView> extends BaseLifecyclePresenter<T> {

    /**
     * 当前页的Index
     */
    public int currentPage = 0;

    /**
     * The one mutable list every method here reads and writes; being final, its reference stays
     * stable while its contents change.
     */
    public final ItemArray items = new ItemArray();
    /**
     * Stateless, so a single shared instance serves every presenter as the fallback comparer.
     */
    public static final DefaultItemCallback DEFAULT_ITEM_CALLBACK = new DefaultItemCallback();

    /**
     * The fragment itself acts as the view, so it must implement the view type.
     */
    public BasePagerPresenter(Fragment fragment) {
        this(fragment, (T) fragment);
    }

    public BasePagerPresenter(ComponentActivity activity) {
        this(activity, (T) activity);
    }

    public BasePagerPresenter(LifecycleOwner owner, T view) {
        super(owner, view);
    }

    /**
     * 更新底部样式
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateFooter(boolean loadFinish, boolean hasSuccess, String error) {
        // Nothing happens unless loadFinish is true. An empty list gets a new StateItem(true,
        // hasSuccess) carrying error; a list whose only item has data type 2147483644 has that
        // item marked as error with the given success flag and message. Any other content is left
        // as it is.
        if (loadFinish) {
            currentPage = 0;
            RecyclerView.Adapter adapter = view.getAdapter();
            if (items.isEmpty()) {
                items.add(new StateItem(true, hasSuccess).setMessage(error));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (items.size() == 1 && items.get(0).getDataType() == 2147483644) {
                // Any lone item with data type 2147483644 is assumed to be a StateItem.
                StateItem listFooter = (StateItem) items.get(0);
                listFooter.error = true;
                listFooter.success = hasSuccess;
                listFooter.setMessage(error);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void onListLoaded(@Nullable ListMode<? extends TypeData> result, boolean isReplace) {
        // A null result changes neither the page index nor the items.
        if (result == null) {
            return;
        }
        currentPage = result.pageNo;
        setData(result.dataList, isReplace);
    }

    public void setData(final List<? extends TypeData> datas, final boolean isReplace) {
        setDataWithCallback(datas, isReplace, DEFAULT_ITEM_CALLBACK);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataWithCallback(final List<? extends TypeData> datas, final boolean isReplace,
            DiffUtil.ItemCallback<TypeData> itemCallback) {

        // Read once so the same adapter, possibly null, gets every notification from this call.
        RecyclerView.Adapter adapter = view.getAdapter();

        if (datas == null || datas.isEmpty()) {
            // 加载页面为替换刷新页面
            if (isReplace) {
                // A lone item of type 2147483644 is kept and only its error flag is cleared. Any
                // other content is replaced by a new StateItem().
                if (items.size() == 1 && items.get(0).getDataType() == 2147483644) {
                    StateItem footer = (StateItem) items.get(0);
                    footer.error = false;
                } else {
                    items.clear();
                    items.add(new StateItem());
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            // Empty data with isReplace false changes nothing, so no notification is needed.
            return;
        }


        final int oldSize = items.size();
        if (isReplace) {
            // The diff must be computed before items is cleared, because ListDiffCallback holds
            // items itself as the old list. With the default callback, same instances are matched
            // and every match is reported changed: old [A, B], new [B, C] gives A removed, C
            // inserted and B rebound.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback(items, datas,
                itemCallback == null ? DEFAULT_ITEM_CALLBACK : itemCallback));
            items.clear();
            items.addAll(datas);

            if (adapter != null) {
                result.dispatchUpdatesTo(adapter);
            }
        } else {
            // Appending 10 items to 20 reports 10 insertions starting at position 20.
            items.addAll(datas);
            int newSize = items.size();

            if (adapter != null) {
                adapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
            }
        }
    }

    /**
     * A null adapter makes the presenter skip notifications.
     */
    public interface IView {

        @Nullable
        RecyclerView.Adapter<?> getAdapter();
    }

    /**
     * Adapts two lists and an ItemCallback to DiffUtil.Callback, handling null elements itself so
     * the ItemCallback only ever sees non-null items.
     */
    public static class ListDiffCallback<T> extends DiffUtil.Callback {

        public final List<? extends T> oldList;

        public final List<? extends T> newList;

        public final DiffUtil.ItemCallback<T> itemCallback;

        public ListDiffCallback(List<? extends T> oldList, List<? extends T> newList,
                @NonNull DiffUtil.ItemCallback<T> itemCallback) {
            this.oldList = oldList;
            this.newList = newList;
            this.itemCallback = itemCallback;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final T oldItem = oldList.get(oldItemPosition);
            final T newItem = newList.get(newItemPosition);
            if (oldItem != null && newItem != null) {
                return itemCallback.areItemsTheSame(oldItem, newItem);
            }
            // Two nulls count as the same item; a null paired with a non-null item never does.
            return oldItem == null && newItem == null;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final T oldItem = oldList.get(oldItemPosition);
            final T newItem = newList.get(newItemPosition);
            if (oldItem != null && newItem != null) {
                return itemCallback.areContentsTheSame(oldItem, newItem);
            }
            // DiffUtil only asks for contents of pairs judged the same item, so a mixed null pair
            // cannot reach the throw below.
            if (oldItem == null && newItem == null) {
                return true;
            }
            throw new AssertionError();
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            final T oldItem = oldList.get(oldItemPosition);
            final T newItem = newList.get(newItemPosition);
            // A payload is only requested for same items whose contents differ, which excludes
            // both null pairs.
            if (oldItem != null && newItem != null) {
                return itemCallback.getChangePayload(oldItem, newItem);
            }
            throw new AssertionError();
        }
    }

    /**
     * Matches items only by identity and never reports equal contents, so every matched item is
     * rebound; payloads come from the base class default of null.
     */
    public static class DefaultItemCallback extends DiffUtil.ItemCallback<TypeData> {

        @Override
        public boolean areItemsTheSame(@NonNull TypeData oldItem, @NonNull TypeData newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull TypeData oldItem, @NonNull TypeData newItem) {
            return false;
        }
    }
}
