/*
 * Adapts TRecyclerView to MessageRecyclerViewInterface by forwarding the message-named header and
 * footer calls to the inherited header and footer methods, and by wrapping this class's own click
 * listener types in TRecyclerView listeners. isHeaderOrFooter classifies an adapter position from
 * the current header and footer counts, so its answer changes whenever such views are added or
 * removed.
 */
package com.zalnotra.msg.ui.view.viewwraper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalnotra.msg.ui.view.viewwraper.viewinterface.MessageRecyclerViewInterface;
import com.taobao.uikit.feature.view.TRecyclerView;

public class MessageRecyclerView extends TRecyclerView implements MessageRecyclerViewInterface {
    public MessageRecyclerView(Context context) {
        // Both shorter constructors chain down to the three-argument one, passing null attributes
        // and a zero default style, so only that constructor calls TRecyclerView.
        this(context, null);
    }

    public MessageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addMessageFooterView(View view) {
        super.addFooterView(view);
    }

    @Override
    public void addMessageFooterView(int index, View view) {
        super.addFooterView(index, view);
    }

    @Override
    public void addMessageHeaderView(View view) {
        super.addHeaderView(view);
    }

    @Override
    public void addMessageHeaderView(int index, View view) {
        super.addHeaderView(index, view);
    }

    @Override
    public boolean removeMessageHeaderView(View view) {
        return super.removeHeaderView(view);
    }

    @Override
    public boolean removeMessageFooterView(View view) {
        return super.removeFooterView(view);
    }

    @Override
    public boolean isHeaderOrFooter(int position) {
        int headerCount = this.getHeaderViewsCount();
        int footerCount = this.getFooterViewsCount();
        // Positions before the header count, or in the last footerCount slots, count as header or
        // footer, and with no adapter every position does. Example: 2 headers, 1 footer and 10
        // items give true for 0, 1 and 9 and false for 2 to 8.
        return this.getAdapter() == null || position < headerCount || position >= this.getAdapter().getItemCount() - footerCount;
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        // The parent TRecyclerView is downcast before it reaches the caller's listener, so callers
        // receive the MessageRecyclerView type.
        super.setOnItemClickListener(new TRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TRecyclerView parent, View view, int position, long id) {
                listener.onItemClick((MessageRecyclerView) parent, view, position, id);
            }
        });
    }

    @Override
    public void setOnItemLongClickListener(final OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(new TRecyclerView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(TRecyclerView parent, View view, int position, long id) {
                // The caller's boolean result is handed back to TRecyclerView unchanged.
                return listener.onItemLongClick((MessageRecyclerView) parent, view, position, id);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(MessageRecyclerView parent, View caller, int position, long id);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(MessageRecyclerView parent, View caller,int position, long id);
    }
}
