/*
 * Measures and sets up a wrapping flow layout inside a scroller: direction 0 gives rows that wrap
 * downward and direction 1 gives columns that wrap sideways. onMeasure picks measureVertical or
 * measureHorizontal. Each measures every visible item and records its outer size as an ItemSize.
 * When this node's own size along the scroll axis is -2, it sizes itself by replaying the wrap in
 * computeLinesHeight or computeLinesWidth. At view time, setLayoutManager configures a wrapping
 * FlexboxLayoutManager and setAdapter attaches InnerAdapter. The spacing is applied as item
 * margins for direction 0 and as decoration offsets for direction 1, and a negative RecyclerView
 * padding cancels the leading gap.
 */
package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.taobao.android.dinamicx.g0;
import com.taobao.android.dinamicx.view.DXNativeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DXLazFlowLayoutWidgetNode extends DXScrollerLayout {
    /**
     * 0 selects vertical measuring, the row flex direction and margin spacing. Measuring treats
     * every other value as horizontal, while the layout manager and the decoration switch to
     * column handling only for exactly 1.
     */
    public int direction = 0;

    /**
     * Outer size of one item, margins included, as collected during measuring and replayed by the
     * line-wrapping calculations. As an inner class, each instance also holds a reference to its
     * enclosing node.
     */
    public class ItemSize {
        public int width;
        public int height;

        public ItemSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }


        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    public static int getDirection(DXLazFlowLayoutWidgetNode lazFlowLayoutWidgetNode){
        return lazFlowLayoutWidgetNode.direction;
    }

    /**
     * When false and contentOffset is at most -1, setAdapter asks the recycler view to scroll
     * after layout, passing the content lengths summed during measuring.
     */
    public boolean autoScroll = false;

    /**
     * Passed to the flexbox manager's prefetch setting; onSetIntAttribute makes it true for any
     * non-zero value.
     */
    public boolean itemPrefetchEnabled = false;

    public static int getColumnSpacing(DXLazFlowLayoutWidgetNode lazFlowLayoutWidgetNode) {
        return lazFlowLayoutWidgetNode.columnSpacing;
    }

    public static int getRowSpacing(DXLazFlowLayoutWidgetNode lazFlowLayoutWidgetNode) {
        return lazFlowLayoutWidgetNode.rowSpacing;
    }

    /**
     * Horizontal gap in front of each item, given as a left margin or left offset and taken back
     * by the negative left padding in setLayoutManager. computeLinesHeight counts it between
     * neighbours unless layoutWidth is -2.
     */
    public int columnSpacing;

    /**
     * Adds the gaps only when direction is 1; for direction 0 InnerAdapter uses margins instead,
     * so the two paths never both add a gap. The spacing fields are read on every offset query, so
     * attribute changes apply without re-adding the decoration.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if(DXLazFlowLayoutWidgetNode.getDirection(DXLazFlowLayoutWidgetNode.this) == 1){
                outRect.top = DXLazFlowLayoutWidgetNode.getRowSpacing(DXLazFlowLayoutWidgetNode.this);
                outRect.left =  DXLazFlowLayoutWidgetNode.getColumnSpacing(DXLazFlowLayoutWidgetNode.this);
            }
        }
    }

    /**
     * Vertical gap; counted between lines by computeLinesHeight and between stacked items by
     * computeLinesWidth, and cancelled before the first row by the negative top padding.
     */
    public int rowSpacing;

    /**
     * Starts true and is turned off by either measure pass when the node sizes itself to its
     * content along the scroll axis. Within this class only cloning can set it back to true, and
     * setLayoutManager applies it last.
     */
    public boolean nestedScrolling = true;

    @Override
    public DXWidgetNode build(Object o) {
        // Returns a fresh node with default fields; the argument is ignored.
        return new DXLazFlowLayoutWidgetNode();
    }

    // Wraps the items into rows of the given width and returns the summed row heights.
    public final int computeLinesHeight(ArrayList<ItemSize> itemSizes, int maxHeight, int width) {
        // A null list returns maxHeight unchanged; an empty list skips the loop and returns 0.
        if (itemSizes == null) {
            return maxHeight;
        }
        int lineHeight = 0;
        int totalLinesHeight = 0;
        int lineWidth = 0;
        int itemWidth = 0;
        int columnMargin = 0;
        // itemWidth always holds the width about to be added: the bare first item on the first
        // pass, then the next item plus columnMargin, so a gap is counted only between neighbours.
        for (int index = 0; index < itemSizes.size(); index++) {
            DXLazFlowLayoutWidgetNode.ItemSize itemSize = itemSizes.get(index);
            if (index == 0) {
                lineHeight = itemSize.getHeight();
                itemWidth = itemSize.getWidth();
            }
            int currentItemWidth = itemSize.getWidth();
            int currentItemHeight = itemSize.getHeight();
            // columnMargin stays 0 when this node's layoutWidth is -2, so then the items are
            // packed with no horizontal gaps.
            if (this.layoutWidth != -2) {
                columnMargin = this.columnSpacing;
            }
            lineWidth += itemWidth;
            // Example: width 100, items (40 wide, 20 high), (50, 30), (30, 25), columnSpacing 10,
            // rowSpacing 5. The running widths 40 and 100 fit on one line of height 30, and 140
            // wraps. That gives 30 + 5, plus the last line's 25, for 60.
            if (lineWidth > width) {
                totalLinesHeight += lineHeight + this.rowSpacing;
                // A new line starts with the bare item width and no gap, just as the leading gap
                // of each line is removed by the padding.
                lineWidth = currentItemWidth;
                lineHeight = currentItemHeight;
            } else {
                lineHeight = Math.max(lineHeight, currentItemHeight);
            }
            if (index < itemSizes.size() - 1) {
                itemWidth = itemSizes.get(index + 1).getWidth() + columnMargin;
            }
        }
        // The last line adds its height without rowSpacing, since no line follows it.
        totalLinesHeight += lineHeight;
        return totalLinesHeight;
    }

    // Wraps the items into columns of the height held by the given measure spec and returns the summed column widths.
    public final int computeLinesWidth(ArrayList<ItemSize> itemSizes, int maxWidth, int height) {
        // A null list returns maxWidth unchanged; an empty list returns 0.
        if (itemSizes == null) {
            return maxWidth;
        }
        int height2 = DXMeasureSpec.c(height);
        int totalItemWidth = 0;
        int itemHeight = 0;
        int totalLineHeight = 0;
        int itemWidth = 0;
        for (int i = 0; i < itemSizes.size(); i++) {
            DXLazFlowLayoutWidgetNode.ItemSize itemSize = itemSizes.get(i);
            int currentItemWidth = itemSize.getWidth();
            int currentItemHeight = itemSize.getHeight();
            if (i == 0) {
                totalItemWidth = itemSize.getWidth();
                itemWidth = itemSize.getHeight();
            }
            // Here itemWidth holds the next item's height and totalLineHeight the height already
            // used in the current column. rowSpacing is added between items stacked in one column.
            int totalLineHeight2 = totalLineHeight + itemWidth;
            if (totalLineHeight2 > height2) {
                // Example: height limit 100, items (30 wide, 40 high), (20, 50), (25, 30),
                // columnSpacing 8, rowSpacing 0. 40 and 90 fit in one column 30 wide, 120 starts a second
                // column, giving 30 + 8 + 25 = 63.
                itemHeight += totalItemWidth + this.columnSpacing;
                totalItemWidth = currentItemWidth;
                // The new column starts with the bare item height, without rowSpacing in front of
                // it.
                totalLineHeight = currentItemHeight;
            } else {
                totalItemWidth = Math.max(totalItemWidth, currentItemWidth);
                totalLineHeight = totalLineHeight2;
            }
            if (i < itemSizes.size() - 1) {
                itemWidth = itemSizes.get(i + 1).getHeight() + this.rowSpacing;
            }
        }
        // Sum of the finished columns, each with its trailing columnSpacing, plus the width of the
        // column still open.
        return itemHeight + totalItemWidth;
    }

    @NonNull
    public FlexboxLayoutManager createLayoutManager(Context context) {
        return new FlexboxLayoutManager(context);
    }

    public class InnerAdapter extends ScrollerAdapter{

        public InnerAdapter(Context context, DXScrollerLayout dxScrollerLayout) {
            super(context, dxScrollerLayout);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ScrollerAdapter.ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Views without layout params keep whatever the base binding gave them.
            if(itemViewHolder.itemView.getLayoutParams() != null) {
                int height =itemViewHolder.itemView.getLayoutParams().height;
                int width =itemViewHolder.itemView.getLayoutParams().width;
                // Rebuilt as flexbox params with the same width and height so the flexbox manager
                // gets its own params type. For any direction other than 0 they carry no margins.
                FlexboxLayoutManager.LayoutParams params = new FlexboxLayoutManager.LayoutParams(width,height);
                if (DXLazFlowLayoutWidgetNode.getDirection(DXLazFlowLayoutWidgetNode.this) == 0) {
                    params.setMargins(DXLazFlowLayoutWidgetNode.getColumnSpacing(DXLazFlowLayoutWidgetNode.this), DXLazFlowLayoutWidgetNode.getRowSpacing(DXLazFlowLayoutWidgetNode.this), 0, 0);
                }
                itemViewHolder.itemView.setLayoutParams(params);
            }
        }
    }

    /**
     * Re-measures the visible items whose layoutHeight is -1 so their height follows this node's
     * measured height. It must run after setMeasuredDimension, because it reads getMeasuredHeight.
     */
    public final void forceUniformHeight(List<DXWidgetNode> list, int i) {
        int makeMeasureSpec = DXMeasureSpec.d(getMeasuredHeight(), 1073741824);
        for (DXWidgetNode wrapContentObject : list) {
            if (!(wrapContentObject == null || wrapContentObject.getVisibility() == 2 || wrapContentObject.layoutHeight != -1)) {
                int originContentWidth = wrapContentObject.layoutWidth;
                // Pins layoutWidth to the first-pass width so the second measure keeps that width
                // and changes only the height. The original value is restored afterwards so later
                // measure passes see it.
                wrapContentObject.layoutWidth = wrapContentObject.getMeasuredWidth();
                measureChildWithMargins(wrapContentObject, i, 0, makeMeasureSpec, 0);
                wrapContentObject.layoutWidth = originContentWidth;
            }
        }
    }

    /**
     * Mirror of forceUniformHeight for items whose layoutWidth is -1: the height is pinned to its
     * first-pass value while the width is re-measured against this node's measured width.
     */
    public final void forceUniformWidth(List<DXWidgetNode> list, int i) {
        int makeMeasureSpec = DXMeasureSpec.d(getMeasuredWidth(), 1073741824);
        for (DXWidgetNode wrapContentObject : list) {
            if (!(wrapContentObject == null || wrapContentObject.getVisibility() == 2 || wrapContentObject.layoutWidth != -1)) {
                int originContentHeight = wrapContentObject.layoutHeight;
                wrapContentObject.layoutHeight = wrapContentObject.getMeasuredHeight();
                measureChildWithMargins(wrapContentObject, makeMeasureSpec, 0, i, 0);
                wrapContentObject.layoutHeight = originContentHeight;
            }
        }
    }

    /**
     * With z true the size is resolved against the spec through resolveSizeAndState; with z false
     * the spec is ignored and the raw size is used. Both results keep only the low 24 bits, so a
     * size such as 300 passes through unchanged.
     */
    public int resolveMeasuredSize(int i, int i2, boolean z) {
        return z ? DXWidgetNode.resolveSizeAndState(i, i2, 0) & 16777215 : 16777215 & i;
    }

    @Override
    public void measureHorizontal(int i, int i2) {
        // mTotalLength is reset here, but contentHorizontalLength is only added to in this method,
        // never reset.
        this.mTotalLength = 0;
        boolean divide = false;
        int contentWidth = 0;
        int contentHeight = 0;
        boolean allContentsFullyExpand = true;

        int innerHeight = DXMeasureSpec.b(i2);
        ArrayList<ItemSize> itemSizes = new ArrayList<>();
        List<DXWidgetNode> arrayList = this.itemWidgetNodes;
        if (arrayList != null) {
            for (DXWidgetNode dXWidgetNode : arrayList) {
                if (!(dXWidgetNode == null || dXWidgetNode.visibility == 2)) {
                    measureChildWithMargins(dXWidgetNode, measureSpecForChild(dXWidgetNode.layoutWidth, i), 0, i2, 0);
                    boolean matchParentHeight = false;
                    // Items whose height is -1 depend on this node's height unless the height spec
                    // check passes, so they are flagged for the second pass in forceUniformHeight.
                    if (innerHeight != 1073741824 && dXWidgetNode.getLayoutHeight() == -1) {
                        matchParentHeight = true;
                        divide = true;
                    }
                    int verticalMargin = dXWidgetNode.marginTop + dXWidgetNode.marginBottom;

                    int outerHeight = dXWidgetNode.getMeasuredHeight() + verticalMargin;

                    // Despite its name, contentWidth holds the tallest outer item height.
                    contentWidth = Math.max(contentWidth, outerHeight);
                    boolean isContentFullyExpand = dXWidgetNode.layoutHeight == -1;

                    allContentsFullyExpand = allContentsFullyExpand && isContentFullyExpand;
                    // Flagged items add only their margins here, since their real height is
                    // settled afterwards.
                    contentHeight = Math.max(contentHeight, matchParentHeight ? verticalMargin : outerHeight);
                    int outerWidth = dXWidgetNode.getMeasuredWidth() + dXWidgetNode.marginLeft + dXWidgetNode.marginRight;
                    this.contentHorizontalLength += outerWidth;

                    itemSizes.add(new ItemSize(outerWidth, outerHeight));
                }
            }
        }

        int layoutWidth = getLayoutWidth();
        int paddingVertical = getPaddingTop() + getPaddingBottom();

        int innerWidth = Math.max(layoutWidth, getMinWidth());
        int max = resolveMeasuredSize(innerWidth, i, true);
        // Uses the tallest outer height when every item has layoutHeight -1 or the height spec
        // check passes; otherwise it uses the height that excludes the flagged items. Padding is
        // added and getMinHeight is applied as a floor.
        int innerHeight2 = Math.max(((allContentsFullyExpand || innerHeight == 1073741824) ? contentWidth : contentHeight) + paddingVertical, getMinHeight());
        int max2 = resolveMeasuredSize(innerHeight2, i2, true);
        // With layoutHeight -2 the spec is ignored and the content height is kept as it is.
        if (this.layoutHeight == -2) {
            max2 = resolveMeasuredSize(innerHeight2, i, false);
        }
        // With layoutWidth -2 the width comes from wrapping the items into columns of the resolved
        // height, and nested scrolling is switched off.
        if (this.layoutWidth == -2) {
            int totalLinesWidth = computeLinesWidth(itemSizes, innerWidth, max2);
            this.nestedScrolling = false;
            max = resolveMeasuredSize(Math.max(totalLinesWidth, getMinWidth()), i, false);
        }
        setMeasuredDimension(max, max2);
        // The uniform-height pass runs only after the node's own size is fixed, as
        // forceUniformHeight requires.
        if (divide) {
            List<DXWidgetNode> list = this.itemWidgetNodes;
            if (list != null) {
                forceUniformHeight(list, i);
            }
        }
    }

    @Override
    public void measureVertical(int i, int i2) {
        this.mTotalLength = 0;
        boolean divide = false;
        int min = 0;
        boolean allContentsFullyExpand = true;
        int iW = 0;
        int innerWidth = DXMeasureSpec.b(i);
        ArrayList<ItemSize> itemSizes = new ArrayList<>();
        List<DXWidgetNode> arrayList = this.itemWidgetNodes;
        if (arrayList != null) {
            for (DXWidgetNode itemNode : arrayList) {
                if (!(itemNode == null || itemNode.visibility == 2)) {
                    // Mirror of measureHorizontal: the width spec is passed as given, and the
                    // height spec comes from measureSpecForChild.
                    measureChildWithMargins(itemNode, i, 0, measureSpecForChild(itemNode.layoutHeight, i2), 0);
                    boolean matchParentWidth = false;
                    // Items whose width is -1 are flagged for forceUniformWidth unless the width
                    // spec check passes.
                    if (innerWidth != 1073741824 && itemNode.getLayoutWidth() == -1) {
                        matchParentWidth = true;
                        divide = true;
                    }
                    int horizontalMargin = itemNode.marginLeft + itemNode.marginRight;
                    int nodeWidth = itemNode.getMeasuredWidth() + horizontalMargin;
                    iW = Math.max(iW, nodeWidth);
                    allContentsFullyExpand = allContentsFullyExpand && itemNode.layoutWidth == -1;
                    min = Math.max(min, matchParentWidth ? horizontalMargin : nodeWidth);
                    int itemHeight = itemNode.getMeasuredHeight() + itemNode.marginTop + itemNode.marginBottom;
                    // contentVerticalLength is only added to in this method; setAdapter passes it
                    // on for scrolling after layout.
                    this.contentVerticalLength += itemHeight;

                    itemSizes.add(new ItemSize(nodeWidth,itemHeight));
                }
            }
        }
        int innerHeight = Math.max(getLayoutHeight(), getMinHeight());
        int max2 = resolveMeasuredSize(innerHeight, i2, true);
        int paddingHorizontal = getPaddingLeft() + getPaddingRight();
        // Uses the widest outer item width when every item has layoutWidth -1 or the width spec
        // check passes; otherwise it uses the width that excludes the flagged items. Padding is
        // added and getMinWidth is applied as a floor.
        int innerWidth2 = Math.max(((allContentsFullyExpand || innerWidth == 1073741824) ? iW : min) + paddingHorizontal, getMinWidth());
        innerWidth = resolveMeasuredSize(innerWidth2, i, true);
        int max4 = DXWidgetNode.DXMeasureSpec.c(innerWidth);
        if (this.layoutWidth == -2) {
            innerWidth = resolveMeasuredSize(innerWidth2, i, false);
        }
        // With layoutHeight -2 the height is the summed wrapped row heights from
        // computeLinesHeight, with the spec ignored and getMinHeight as the floor.
        if (this.layoutHeight == -2) {
            int totalLinesHeight = computeLinesHeight(itemSizes, innerHeight, max4);
            this.nestedScrolling = false;
            max2 = resolveMeasuredSize(Math.max(totalLinesHeight, getMinHeight()), i2, false);
        }
        setMeasuredDimension(innerWidth, max2);
        // Runs after setMeasuredDimension because forceUniformWidth reads the measured width.
        if (divide) {
            List<DXWidgetNode> list = this.itemWidgetNodes;
            if (list != null) {
                forceUniformWidth(list, i2);
            }
        }
    }

    @Override
    public void onBindEvent(Context context, View view, long j) {
        super.onBindEvent(context, view, j);
    }

    @Override
    public void onClone(DXWidgetNode dxWidgetNode, boolean z) {
        // A null or other-typed source leaves this node untouched, super included. autoScroll and
        // itemPrefetchEnabled are copied from the source.
        if (dxWidgetNode != null && (dxWidgetNode instanceof DXLazFlowLayoutWidgetNode)) {
            super.onClone(dxWidgetNode, z);
            DXLazFlowLayoutWidgetNode lazFlowLayoutWidgetNode = (DXLazFlowLayoutWidgetNode) dxWidgetNode;
            // Direction, both spacings and nestedScrolling are copied as well, so a clone measures
            // and configures its views the same way.
            this.direction = lazFlowLayoutWidgetNode.direction;
            this.autoScroll = lazFlowLayoutWidgetNode.autoScroll;
            this.itemPrefetchEnabled = lazFlowLayoutWidgetNode.itemPrefetchEnabled;
            this.columnSpacing = lazFlowLayoutWidgetNode.columnSpacing;
            this.rowSpacing = lazFlowLayoutWidgetNode.rowSpacing;
            this.nestedScrolling = lazFlowLayoutWidgetNode.nestedScrolling;
        }
    }

    @Override
    public View onCreateView(Context context) {
        return super.onCreateView(context);
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
    }

    @Override
    public void onMeasure(int i, int i2) {
        // The pipeline is created only once, on the first measure, labelled with a random UUID
        // string.
        if (this.pipeline == null) {
            UUID randomUUID = UUID.randomUUID();
            this.pipeline = new g0(getDXRuntimeContext().n(), 3, randomUUID.toString());
        }
        // Existing children are removed before every measure, so each pass starts from the item
        // list alone.
        removeAllChild();
        if (this.direction ==  0) {
            // Every direction other than 0 measures horizontally.
            measureVertical(i, i2);
        } else {
            measureHorizontal(i, i2);
        }
    }

    @Override
    public void onRenderView(Context context, View view) {
        super.onRenderView(context, view);
    }

    @Override
    public void onSetIntAttribute(long j, int i) {
        // Keys are matched against fixed hashed attribute ids. A direction value returns early and
        // never reaches super, while the other four attributes are stored and also forwarded to
        // super, as are unmatched keys.
        if (j == 2679676866442701926L) {
            this.direction = i;
            return;
        } else if (j == -7541569833091285454L) {
            // autoScroll is true only for 1, while itemPrefetchEnabled below is true for any
            // non-zero value.
            this.autoScroll = i == 1;
        } else if (j == 3722067687195294700L) {
            this.itemPrefetchEnabled = (i == 0) ? false : true;
        } else if (j == 680991962609424294L) {
            this.columnSpacing = i;
        } else if (j == -2369181291898902408L) {
            this.rowSpacing = i;
        }
        super.onSetIntAttribute(j, i);
    }

    @Override
    public void setAdapter(DXScrollerLayout DXScrollerLayout, RecyclerView recyclerView, Context context) {
        // Any adapter already attached must be a ScrollerAdapter, or this cast throws.
        ScrollerAdapter scrollerAdapter = (ScrollerAdapter) recyclerView.getAdapter();
        if (scrollerAdapter == null) {
            // On first bind a new stable-id InnerAdapter is attached, and the method returns
            // without the scroll request or notifyDataSetChanged.
            DXLazFlowLayoutWidgetNode.InnerAdapter innerAdapter = new InnerAdapter(context, DXScrollerLayout);
            innerAdapter.setHasStableIds(true);
            innerAdapter.d(DXScrollerLayout.itemWidgetNodes);
            recyclerView.setAdapter(innerAdapter);
            return;
        }
        scrollerAdapter.d(DXScrollerLayout.itemWidgetNodes);
        scrollerAdapter.g(DXScrollerLayout);
        // The recycler view must be a DXNativeRecyclerView whenever this branch is taken, since it
        // is cast without a check.
        if (!this.autoScroll && this.contentOffset <= -1) {
            ((DXNativeRecyclerView) recyclerView).needScrollAfterLayout(0, 0, DXScrollerLayout.contentHorizontalLength, DXScrollerLayout.contentVerticalLength);
        }
        scrollerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLayoutManager(Context context, DXScrollerLayout dxScrollerLayout, RecyclerView recyclerView) {
        // An existing manager is reused and must be a FlexboxLayoutManager; a new one is created
        // only when none is set.
        FlexboxLayoutManager flexboxLayoutManager = (FlexboxLayoutManager) recyclerView.getLayoutManager();
        if (flexboxLayoutManager == null) {
            flexboxLayoutManager = createLayoutManager(context);
            recyclerView.setLayoutManager(flexboxLayoutManager);
        }
        // Flexbox row direction with wrapping is the default, and direction 1 switches to column
        // so items wrap into new columns.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        if (this.direction == 1) {
            flexboxLayoutManager.setFlexDirection(2);
        }
        flexboxLayoutManager.setItemPrefetchEnabled(this.itemPrefetchEnabled);
        recyclerView.setNestedScrollingEnabled(this.scrollEnabled);
        // Added only when no decoration exists, so repeated calls do not stack the offsets.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration());
        }
        // The negative padding cancels the gap in front of the first column and first row, which
        // the margins or offsets add to every item.
        recyclerView.setPadding(-this.columnSpacing, -this.rowSpacing, 0, 0);
        // This second call overrides the scrollEnabled value set just above, so nestedScrolling
        // decides nested scrolling.
        recyclerView.setNestedScrollingEnabled(this.nestedScrolling);
    }

    /**
     * Builder that gives each template use a fresh node with default fields; the argument is
     * ignored.
     */
    public static class DXLazFlowLayoutWidgetNodeBuilder implements IDXBuilderWidgetNode {
        @Override
        public DXWidgetNode build(Object obj) {
            return new DXLazFlowLayoutWidgetNode();
        }
    }
}
