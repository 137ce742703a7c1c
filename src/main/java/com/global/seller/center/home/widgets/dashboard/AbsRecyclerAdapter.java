/*
 * Base RecyclerView adapter that hands view creation and binding to one block object per holder.
 * onCreateViewHolder asks the subclass's createBlock for a block for the view type, lets that
 * block build the view, and keeps the block on the holder. onBindViewHolder later stores the item
 * on that holder and passes binding to the same block, so each type's block handles both steps for
 * its views.
 */
package com.global.seller.center.home.widgets.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.view.recycler.IBlock;
import com.global.seller.center.middleware.ui.view.recycler.IRecyclerItemCallback;
import com.global.seller.center.middleware.ui.view.recycler.WidgetVH;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRecyclerAdapter extends RecyclerView.Adapter<WidgetVH> {
    public Context context;
    public IRecyclerItemCallback callback;
    /**
     * The adapter owns this list: setData copies into it, while getItems returns the live list, so
     * outside edits need a matching notify call.
     */
    public List items = new ArrayList();
    public LayoutInflater inflater;

    public AbsRecyclerAdapter(Context context, IRecyclerItemCallback callback) {
        super();
        this.context = context;
        this.callback = callback;
        inflater = LayoutInflater.from(context);
    }

    public abstract com.microsoft.clarity.t9.a createBlock(int itemType);

    @Override
    public void onBindViewHolder(WidgetVH holder, int position) {
        IBlock block = holder.block;
        Object data = items.get(position);
        // Only the final position is flagged; with three items, position 2 gets true and positions
        // 0 and 1 get false.
        block.setIsLast(position == items.size() - 1);
        // The item is stored before the block binds, so the block can read holder.data during its
        // own onBindViewHolder.
        holder.data = data;
        block.onBindViewHolder(holder, position);
    }

    @Override
    public WidgetVH onCreateViewHolder(ViewGroup parent, int viewType) {
        IBlock block = createBlock(viewType);
        View view = block.onCreateView(inflater, parent);
        WidgetVH holder = new WidgetVH(view);
        holder.block = block;
        return holder;
    }

    public Object getItem(int position) {
        // Positions at or past the end give null instead of throwing; a negative position still
        // throws from List.get.
        if (position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public List getItems() {
        return items;
    }

    public void setData(List data) {
        // A null list is ignored and the old items stay shown; an empty list clears everything.
        if (data != null) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
