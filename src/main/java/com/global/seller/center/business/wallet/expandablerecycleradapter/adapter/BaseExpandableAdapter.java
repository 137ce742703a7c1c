package com.global.seller.center.business.wallet.expandablerecycleradapter.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.expandablerecycleradapter.model.ExpandableListItem;
import com.global.seller.center.business.wallet.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;
import com.global.seller.center.business.wallet.expandablerecycleradapter.viewholder.BaseAdapterItem;
import com.microsoft.clarity.lb.a;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are made by {@link a} row kinds. An expandable row's tap shows its children
 * right below it, or takes them away again.
 */
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BaseAdapterItem>
        implements AbstractExpandableAdapterItem.ParentListItemExpandCollapseListener {

    public List<Object> mDataList;

    /** The row kinds seen so far; a kind's index is its RecyclerView view type. */
    private final List<Object> itemTypes = new ArrayList<>();

    public BaseExpandableAdapter(List data) {
        mDataList = data;
    }

    /** The row kind that shows models of the given type. */
    @NonNull
    public abstract a<Object> getItemView(Object type);

    /** The type of a model. */
    public abstract Object getItemViewType(Object t);

    public List<Object> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemViewType(mDataList.get(position));
        int index = itemTypes.indexOf(type);
        if (index < 0) {
            itemTypes.add(type);
            index = itemTypes.size() - 1;
        }
        return index;
    }

    @NonNull
    @Override
    public BaseAdapterItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseAdapterItem(parent.getContext(), parent, getItemView(itemTypes.get(viewType)));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterItem holder, int position) {
        a<Object> item = holder.getAdapterItem();
        if (item instanceof AbstractExpandableAdapterItem) {
            ((AbstractExpandableAdapterItem) item).setParentListItemExpandCollapseListener(this);
        }
        item.onUpdateViews(mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onParentListItemExpanded(int position) {
        ExpandableListItem parent = (ExpandableListItem) mDataList.get(position);
        if (parent.isExpanded()) {
            return;
        }
        parent.setExpanded(true);
        List<?> children = parent.getChildItemList();
        mDataList.addAll(position + 1, children);
        notifyItemRangeInserted(position + 1, children.size());
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        ExpandableListItem parent = (ExpandableListItem) mDataList.get(position);
        if (!parent.isExpanded()) {
            return;
        }
        parent.setExpanded(false);
        int count = parent.getChildItemList().size();
        mDataList.subList(position + 1, position + 1 + count).clear();
        notifyItemRangeRemoved(position + 1, count);
    }
}
