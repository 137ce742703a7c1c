package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.android.dinamicx.g0;
import com.taobao.android.dinamicx.view.DXNativeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DinamicX's scroller node: its item nodes scroll in a RecyclerView. It measures the
 * items along the scroll without a limit and sums their lengths (contentHorizontalLength,
 * contentVerticalLength); subclasses choose the layout manager and adapter.
 */
public class DXScrollerLayout extends DXWidgetNode {

    public List<DXWidgetNode> itemWidgetNodes = new ArrayList<>();

    public int mTotalLength;

    public int contentHorizontalLength;

    public int contentVerticalLength;

    public int contentOffset = -1;

    public boolean nestedScrolling = true;

    public boolean scrollEnabled = true;

    public g0 pipeline;

    @Override
    public DXWidgetNode build(Object tag) {
        return new DXScrollerLayout();
    }

    @Override
    public View onCreateView(Context context) {
        return new DXNativeRecyclerView(context);
    }

    @Override
    public void onRenderView(Context context, View view) {
        super.onRenderView(context, view);
        if (view instanceof RecyclerView) {
            setLayoutManager(context, this, (RecyclerView) view);
            setAdapter(this, (RecyclerView) view, context);
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        measureVertical(widthSpec, heightSpec);
    }

    /** The spec of an item along the scroll: its own size when it has one, else no limit. */
    public int measureSpecForChild(int layoutSize, int parentSpec) {
        if (layoutSize >= 0) {
            return DXMeasureSpec.d(layoutSize, View.MeasureSpec.EXACTLY);
        }
        return DXMeasureSpec.d(DXMeasureSpec.c(parentSpec), View.MeasureSpec.UNSPECIFIED);
    }

    public void measureVertical(int widthSpec, int heightSpec) {
        contentVerticalLength = 0;
        int width = 0;
        for (DXWidgetNode item : itemWidgetNodes) {
            if (item.visibility != 2) {
                measureChildWithMargins(item, widthSpec, 0, measureSpecForChild(item.layoutHeight, heightSpec), 0);
                width = Math.max(width, item.getMeasuredWidth() + item.marginLeft + item.marginRight);
                contentVerticalLength += item.getMeasuredHeight() + item.marginTop + item.marginBottom;
            }
        }
        setMeasuredDimension(resolveSizeAndState(Math.max(width + paddingLeft + paddingRight, minWidth), widthSpec, 0),
                resolveSizeAndState(Math.max(contentVerticalLength + paddingTop + paddingBottom, minHeight), heightSpec, 0));
    }

    public void measureHorizontal(int widthSpec, int heightSpec) {
        contentHorizontalLength = 0;
        int height = 0;
        for (DXWidgetNode item : itemWidgetNodes) {
            if (item.visibility != 2) {
                measureChildWithMargins(item, measureSpecForChild(item.layoutWidth, widthSpec), 0, heightSpec, 0);
                height = Math.max(height, item.getMeasuredHeight() + item.marginTop + item.marginBottom);
                contentHorizontalLength += item.getMeasuredWidth() + item.marginLeft + item.marginRight;
            }
        }
        setMeasuredDimension(resolveSizeAndState(Math.max(contentHorizontalLength + paddingLeft + paddingRight, minWidth), widthSpec, 0),
                resolveSizeAndState(Math.max(height + paddingTop + paddingBottom, minHeight), heightSpec, 0));
    }

    public void setLayoutManager(Context context, DXScrollerLayout scrollerLayout, RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    public void setAdapter(DXScrollerLayout scrollerLayout, RecyclerView recyclerView, Context context) {
        ScrollerAdapter adapter = (ScrollerAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new ScrollerAdapter(context, scrollerLayout);
            recyclerView.setAdapter(adapter);
        }
        adapter.g(scrollerLayout);
        adapter.d(scrollerLayout.itemWidgetNodes);
        adapter.notifyDataSetChanged();
    }
}
