/*
 * Lays out RecyclerView items in one scrolling row or column, splitting the visible space into a
 * set number of equal spans and optionally leaving part of a further item showing as a leak. Each
 * setter stores its value, flags a pending layout change and asks for a new layout.
 * measureChildWithMargins then sizes every child along the scroll axis from the span count,
 * padding, divider and leak. The nested decoration, attached to whichever RecyclerView this
 * manager joins, applies the same padding, dividers and trailing leak as item offsets. A leak is
 * given either as a fraction of an item or as fixed pixels, and setting one clears the other.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Dimension;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sc.lazada.R;

/**
 * A RecyclerView LayoutManager showing items in a horizontal / vertical list,
 * supporting span partial layout, such as showing just one item for an span and
 * exposing others to create a significant affordance that pressing will reveal more
 * options.
 */
public class SpanLayoutManager extends LinearLayoutManager {
    public static final int DEFAULT_SPAN_COUNT = 1;

    /**
     * One decoration instance for the manager's lifetime; setRecyclerView detaches it from the old
     * view and attaches it to the new one.
     */
    private final ItemDecoration mItemDecoration = new ItemDecoration();

    private int mSpanCount = DEFAULT_SPAN_COUNT;

    private int mDividerSize;
    private int mEdgePadding;

    /**
     * Fraction of one item's main-axis size left visible; when nonzero it takes precedence over
     * mLeakSize in measurement.
     */
    private float mLeakPercent;
    /**
     * Fixed pixel leak subtracted from the available space before dividing it among the spans;
     * only used while mLeakPercent is zero.
     */
    private int mLeakSize;
    /**
     * True only while the leak is a percentage, so each measure pass must turn it into pixels in
     * mRealLeakSize.
     */
    private boolean mNeedMeasureRealLeakSize;
    /**
     * Leak in pixels that the decoration adds after the last item when there is one span.
     */
    private int mRealLeakSize;

    /**
     * Set by every setter that changes a value and cleared by onLayoutCompleted; while set,
     * predictive item animations are turned off.
     */
    private boolean mPendingLayoutChange;

    public SpanLayoutManager(@Nullable Context context, int spanCount) {
        this(context, spanCount, 0);
    }

    public SpanLayoutManager(@Nullable Context context, int spanCount, int edgePadding) {
        this(context, spanCount, edgePadding, 0);
    }

    public SpanLayoutManager(@Nullable Context context, int spanCount, int edgePadding, int dividerSize) {
        this(context, spanCount, edgePadding, dividerSize, 0);
    }

    /**
     * The shorter constructors forward here with zero for missing sizes; fields already start at
     * those defaults, so such setters change nothing.
     */
    public SpanLayoutManager(@Nullable Context context, int spanCount, int edgePadding, int dividerSize, int leakSize) {
        super(context);
        setSpanCount(spanCount);
        setEdgePadding(edgePadding);
        setDividerSize(dividerSize);
        setLeakSize(leakSize);
    }

    public SpanLayoutManager(@Nullable Context context, int spanCount, int orientation,
                             boolean reverseLayout) {
        this(context, spanCount, 0, orientation, reverseLayout);
    }

    public SpanLayoutManager(@Nullable Context context, int spanCount, int edgePadding, int orientation,
                             boolean reverseLayout) {
        this(context, spanCount, edgePadding, 0, orientation, reverseLayout);
    }

    public SpanLayoutManager(@Nullable Context context, int spanCount, int edgePadding, int dividerSize,
                             int orientation, boolean reverseLayout) {
        this(context, spanCount, edgePadding, dividerSize, 0, orientation, reverseLayout);
    }

    public SpanLayoutManager(@Nullable Context context, int spanCount, int edgePadding, int dividerSize,
                             int leakSize, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
        setEdgePadding(edgePadding);
        setDividerSize(dividerSize);
        setLeakSize(leakSize);
    }

    @SuppressWarnings("unused")
    public SpanLayoutManager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Span count comes from the standard RecyclerView layout attributes, not from this
        // manager's own styleable.
        setSpanCount(RecyclerView.LayoutManager.getProperties(context, attrs, defStyleAttr, defStyleRes).spanCount);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SpanLayoutManager, defStyleAttr, defStyleRes);

        // The leak attribute may be a fraction or a dimension, so it is read by setLeak instead of
        // as a plain pixel size.
        setLeak(array, R.styleable.SpanLayoutManager_span_leakSize);
        setEdgePadding(array.getDimensionPixelSize(R.styleable.SpanLayoutManager_span_edgePadding, 0));
        setDividerSize(array.getDimensionPixelSize(R.styleable.SpanLayoutManager_span_dividerSize, 0));

        array.recycle();
    }

    /**
     * An absent attribute leaves the leak unchanged, and value types other than fraction and
     * dimension are ignored.
     */
    private void setLeak(TypedArray array, int index) {
        final TypedValue peekValue = array.peekValue(index);
        if (peekValue == null) {
            return;
        }
        switch (peekValue.type) {
            case TypedValue.TYPE_FRACTION:
                // With base and parent base both 1, a fraction written as 50% yields 0.5.
                setLeakPercent(peekValue.getFraction(1.0f, 1.0f));
                break;
            case TypedValue.TYPE_DIMENSION:
                setLeakSize(TypedValue.complexToDimensionPixelSize(
                        peekValue.data,
                        array.getResources().getDisplayMetrics()));
        }
    }

    @Dimension
    public int getDividerSize() {
        return mDividerSize;
    }

    @Dimension
    public int getEdgePadding() {
        return mEdgePadding;
    }

    /**
     * @return the percentage of an item to be shown as a leak
     */
    public float getLeakPercent() {
        return mLeakPercent;
    }

    /**
     * @return the total size to be used to reveal an item's leak
     */
    @Dimension
    public int getLeakSize() {
        return mLeakSize;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Predictive animations would run against the old sizes, so they are disabled until the
        // layout that applies a changed setting completes.
        return super.supportsPredictiveItemAnimations() && !mPendingLayoutChange;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // The scroll-direction dimension is MATCH_PARENT so the measured span size fills it; the
        // cross dimension wraps its content.
        return getOrientation() == HORIZONTAL
                ? new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void measureChildWithMargins(@NonNull View child, int widthUsed, int heightUsed) {
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Guards the divisions below against a span count below one.
        final int spanCount = Math.max(1, mSpanCount);

        // Edge padding is reserved once and the divider once per span, on both axes; for example
        // edge padding 20, divider 10 and 2 spans reserve 40 px.
        widthUsed += mEdgePadding + (mDividerSize * spanCount);
        heightUsed += mEdgePadding + (mDividerSize * spanCount);

        final int childWidth;
        final int childHeight;

        if (getOrientation() == HORIZONTAL) {
            childHeight = getHeight();
            int width = getWidth() - widthUsed;
            final int padding;
            // The leading padding is always removed and the trailing padding only when clipping to
            // padding; reversed layouts swap which side is leading.
            if (getReverseLayout()) {
                padding = (getClipToPadding() ? getPaddingLeft() : 0) + getPaddingRight();
            } else {
                padding = getPaddingLeft() + (getClipToPadding() ? getPaddingRight() : 0);
            }
            width -= padding;
            // Example: 960 px available, 2 spans and a 0.5 leak give 960 / 2.5 = 384 px per item
            // and a real leak of 192 px; with a 60 px fixed leak instead, each item gets (960 -
            // 60) / 2 = 450 px.
            if (mLeakPercent != 0) {
                childWidth = (int) (width / (spanCount + mLeakPercent));
            } else {
                childWidth = (width - mLeakSize) / spanCount;
            }
            // Refreshed on every measure, so the pixel leak tracks the current item size.
            if (mNeedMeasureRealLeakSize) {
                mRealLeakSize = (int) (childWidth * mLeakPercent);
            }
        } else {
            // The cross axis simply takes the full view size; spans only divide the scroll axis.
            childWidth = getWidth();
            int height = getHeight() - heightUsed;
            final int padding;
            if (getReverseLayout()) {
                padding = (getClipToPadding() ? getPaddingTop() : 0) + getPaddingBottom();
            } else {
                padding = getPaddingTop() + (getClipToPadding() ? getPaddingBottom() : 0);
            }
            height -= padding;
            if (mLeakPercent != 0) {
                childHeight = (int) (height / (spanCount + mLeakPercent));
            } else {
                childHeight = (height - mLeakSize) / spanCount;
            }
            if (mNeedMeasureRealLeakSize) {
                mRealLeakSize = (int) (childHeight * mLeakPercent);
            }
        }

        // Margins are passed as padding, so they are taken off the computed span size when
        // building the spec.
        final int widthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(childWidth,
                getWidthMode(), lp.leftMargin + lp.rightMargin,
                lp.width, canScrollHorizontally());
        final int heightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(childHeight,
                getHeightMode(), lp.topMargin + lp.bottomMargin,
                lp.height, canScrollVertically());

        mRecyclerView.getItemDecorInsetsForChild(child);

        // Skips measuring when the child already has this size, avoiding a redundant pass.
        if (shouldMeasureChild(child, widthSpec, heightSpec, lp)) {
            child.measure(widthSpec, heightSpec);
        }
    }

    @Override
    public void onLayoutCompleted(@Nullable RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Re-enables predictive animations once a layout has applied the latest settings.
        mPendingLayoutChange = false;
    }

    /**
     * Each setter below returns early on an unchanged value; otherwise it marks decoration insets
     * dirty so the new offsets are read during the next layout.
     */
    public void setDividerSize(@Dimension int dividerSize) {
        if (mDividerSize != dividerSize) {
            mPendingLayoutChange = true;
            mDividerSize = dividerSize;
            if (mRecyclerView != null) mRecyclerView.markItemDecorInsetsDirty();
            requestLayout();
        }
    }

    public void setEdgePadding(@Dimension int edgePadding) {
        if (mEdgePadding != edgePadding) {
            mPendingLayoutChange = true;
            mEdgePadding = edgePadding;
            if (mRecyclerView != null) mRecyclerView.markItemDecorInsetsDirty();
            requestLayout();
        }
    }

    /**
     * Sets the percentage of an item to show as a leak
     *
     * @param leakPercent the percentage of an item to show as a leak
     */
    public void setLeakPercent(@FloatRange(from = 0, to = 1) float leakPercent) {
        // A nonzero percentage clears the fixed leak, and the pixel value is recomputed by the
        // next measure; until then the decoration uses zero.
        if (mLeakPercent != leakPercent) {
            mPendingLayoutChange = true;
            mLeakPercent = leakPercent;
            mNeedMeasureRealLeakSize = true;
            // delete size/calculated size first
            mRealLeakSize = 0;
            mLeakSize = 0;
            if (mRecyclerView != null) mRecyclerView.markItemDecorInsetsDirty();
            requestLayout();
        }
    }

    public void setLeakSize(@Dimension int leakSize) {
        // Passing a size also switches back from percentage mode, since mLeakPercent is reset to
        // zero.
        if (mLeakSize != leakSize) {
            mPendingLayoutChange = true;
            mLeakSize = leakSize;
            // leak size valid only when percent equal zero
            mNeedMeasureRealLeakSize = false;
            mRealLeakSize = leakSize;
            mLeakPercent = 0;
            if (mRecyclerView != null) mRecyclerView.markItemDecorInsetsDirty();
            requestLayout();
        }
    }

    @Override
    public void setRecyclerView(@Nullable RecyclerView view) {
        // Removing from the old view first keeps a detached RecyclerView from keeping this
        // manager's offsets.
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(mItemDecoration);
        }
        super.setRecyclerView(view);
        if (view != null) {
            // Removing before adding prevents a duplicate entry if the decoration is already on
            // this view; index 0 puts it before other decorations.
            view.removeItemDecoration(mItemDecoration);
            view.addItemDecoration(mItemDecoration, 0);
        }
    }

    /**
     * Sets the number of spans to be laid out.
     *
     * @param spanCount the number of items the available space is divided into
     */
    public void setSpanCount(@IntRange(from = 1) int spanCount) {
        if (spanCount == mSpanCount) {
            return;
        }
        mPendingLayoutChange = true;
        // The pending flag is set before validation, so an invalid count still disables predictive
        // animations until the next completed layout.
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least" +
                    " 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        if (mRecyclerView != null) mRecyclerView.markItemDecorInsetsDirty();
        requestLayout();
    }

    @SuppressWarnings("WeakerAccess")
    public static class ItemDecoration extends RecyclerView.ItemDecoration {

        private ItemDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Reads the settings straight from the attached layout manager, which must be a
            // SpanLayoutManager.
            final SpanLayoutManager layoutManager = (SpanLayoutManager) parent.getLayoutManager();
            if (layoutManager == null) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            final int itemCount = layoutManager.getItemCount();
            // With no items there is nothing to space, so all offsets are zero.
            if (itemCount <= 0) {
                outRect.set(0, 0, 0, 0);
                return;
            }

            if (layoutManager.getOrientation() == HORIZONTAL) {
                // A lone item gets edge padding on both sides; with several, the first gets it on
                // the left and every later item a divider on the left.
                if (itemCount == 1) {
                    outRect.set(layoutManager.mEdgePadding, 0, layoutManager.mEdgePadding, 0);
                } else {
                    int adapterPosition = parent.getChildAdapterPosition(view);
                    if (adapterPosition == 0) {
                        outRect.set(layoutManager.mEdgePadding, 0, 0, 0);
                    } else if (adapterPosition == itemCount - 1) {
                        // Example: one span, divider 10, real leak 192 gives the last item a right
                        // offset of 202, leaving room to scroll it fully in; with more spans it
                        // gets edge padding.
                        int edge = layoutManager.mSpanCount == 1
                                ? layoutManager.mDividerSize + layoutManager.mRealLeakSize
                                : layoutManager.mEdgePadding;
                        outRect.set(layoutManager.mDividerSize, 0, edge, 0);
                    } else {
                        outRect.set(layoutManager.mDividerSize, 0, 0, 0);
                    }
                }
            } else {
                // Vertical layouts mirror the horizontal rules, using the top and bottom offsets
                // instead of left and right.
                if (itemCount == 1) {
                    outRect.set(0, layoutManager.mEdgePadding, 0, layoutManager.mEdgePadding);
                } else {
                    int adapterPosition = parent.getChildAdapterPosition(view);
                    if (adapterPosition == 0) {
                        outRect.set(0, layoutManager.mEdgePadding, 0, 0);
                    } else if (adapterPosition == itemCount - 1) {
                        int edge = layoutManager.mSpanCount == 1
                                ? layoutManager.mDividerSize + layoutManager.mRealLeakSize
                                : layoutManager.mEdgePadding;
                        outRect.set(0, layoutManager.mDividerSize, 0, edge);
                    } else {
                        outRect.set(0, layoutManager.mDividerSize, 0, 0);
                    }
                }
            }
        }
    }
}
