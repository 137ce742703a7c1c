package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DinamicX's scroller adapter: each item node makes and renders its view in a holder
 * sized as the node was measured.
 */
public class ScrollerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public DXScrollerLayout scrollerLayout;

    public List<DXWidgetNode> items = new ArrayList<>();

    public ScrollerAdapter(Context context, DXScrollerLayout scrollerLayout) {
        this.context = context;
        this.scrollerLayout = scrollerLayout;
    }

    /** Sets the item nodes. */
    public void d(List<DXWidgetNode> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    /** Sets the scroller node. */
    public void g(DXScrollerLayout scrollerLayout) {
        this.scrollerLayout = scrollerLayout;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(new FrameLayout(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DXWidgetNode node = items.get(position);
        FrameLayout itemView = (FrameLayout) holder.itemView;
        itemView.removeAllViews();
        View view = node.onCreateView(context);
        node.onRenderView(context, view);
        itemView.addView(view);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(node.getMeasuredWidth(), node.getMeasuredHeight()));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
