// Stand-in for the uikit SDK's RecyclerView (com.taobao.uikit): a RecyclerView with header and footer
// views around its adapter's items, and item click and long-click listeners (positions count the headers).
package com.taobao.uikit.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    public interface OnItemClickListener {
        void onItemClick(TRecyclerView parent, View view, int position, long id);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(TRecyclerView parent, View view, int position, long id);
    }

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private Adapter inner;
    private final Wrapper wrapper = new Wrapper();
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public TRecyclerView(Context context) {
        this(context, null);
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Rows keep their adapter's own listeners unless the list has item listeners.
                if (clickListener == null && longClickListener == null) {
                    return;
                }
                view.setOnClickListener(v -> {
                    int position = getChildAdapterPosition(v);
                    if (clickListener != null && position != NO_POSITION) {
                        clickListener.onItemClick(TRecyclerView.this, v, position, wrapper.getItemId(position));
                    }
                });
                view.setOnLongClickListener(v -> {
                    int position = getChildAdapterPosition(v);
                    return longClickListener != null && position != NO_POSITION
                            && longClickListener.onItemLongClick(TRecyclerView.this, v, position, wrapper.getItemId(position));
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(wrapper.observer);
        }
        inner = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(wrapper.observer);
        }
        super.setAdapter(wrapper);
    }

    public Adapter getRawAdapter() {
        return inner;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void addHeaderView(View view) {
        addHeaderView(headers.size(), view);
    }

    public void addHeaderView(int index, View view) {
        headers.add(Math.min(index, headers.size()), view);
        wrapper.notifyDataSetChanged();
    }

    public boolean removeHeaderView(View view) {
        boolean removed = headers.remove(view);
        wrapper.notifyDataSetChanged();
        return removed;
    }

    public void addFooterView(View view) {
        addFooterView(footers.size(), view);
    }

    public void addFooterView(int index, View view) {
        footers.add(Math.min(index, footers.size()), view);
        wrapper.notifyDataSetChanged();
    }

    public boolean removeFooterView(View view) {
        boolean removed = footers.remove(view);
        wrapper.notifyDataSetChanged();
        return removed;
    }

    public int getHeaderViewsCount() {
        return headers.size();
    }

    public int getFooterViewsCount() {
        return footers.size();
    }

    private static final class Holder extends ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private final class Wrapper extends Adapter<ViewHolder> {
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }
        };

        private int innerCount() {
            return inner == null ? 0 : inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headers.size() + innerCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return TYPE_HEADER;
            }
            int p = position - headers.size();
            return p < innerCount() ? inner.getItemViewType(p) : TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int p = position - headers.size();
            return p >= 0 && p < innerCount() ? inner.getItemId(p) : NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                FrameLayout box = new FrameLayout(parent.getContext());
                box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new Holder(box);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int p = position - headers.size();
            if (p >= 0 && p < innerCount()) {
                inner.onBindViewHolder(holder, p);
                return;
            }
            View view = p < 0 ? headers.get(position) : footers.get(p - innerCount());
            FrameLayout box = (FrameLayout) holder.itemView;
            box.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            box.addView(view);
        }
    }
}
