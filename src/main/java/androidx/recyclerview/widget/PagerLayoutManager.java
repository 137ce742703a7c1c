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

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Sizes each child to exactly one page along the scroll axis. A page is the available length minus
 * padding, the divider and the leak, so that neighbouring pages peek in by the leak amount.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    /**
     * -1 means the LinearLayoutManager default extra layout space is used. Otherwise only values
     * of 1 or more are accepted.
     */
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    /**
     * Number of pages kept laid out on each side of the visible page.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntRange(from = 1)
    public @interface OffscreenPageLimit {}

    private final ItemDecoration mItemDecoration;
    private int mDividerSize;
    private int mLeakSize;
    private float mLeakPercent;
    private int mOffscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private boolean mPendingLayoutChange;

    public PagerLayoutManager(@NonNull Context context) {
        this(context, 0, 0);
    }

    public PagerLayoutManager(@NonNull Context context,
                              @Dimension int spacingSize) {
        this(context, spacingSize, 0);
    }

    public PagerLayoutManager(@NonNull Context context,
                              @Dimension int spacingSize,
                              @Dimension int leakSize) {
        super(context);
        mItemDecoration = new ItemDecoration();
        setDividerSize(spacingSize);
        setLeakSize(leakSize);
    }

    public PagerLayoutManager(@NonNull Context context,
                              int orientation,
                              boolean reverseLayout) {
        this(context, 0, 0, orientation, reverseLayout);
    }

    public PagerLayoutManager(@NonNull Context context,
                              @Dimension int spacingSize,
                              int orientation,
                              boolean reverseLayout) {
        this(context, spacingSize, 0, orientation, reverseLayout);
    }

    public PagerLayoutManager(@NonNull Context context,
                              @Dimension int spacingSize,
                              @Dimension int leakSize,
                              int orientation,
                              boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mItemDecoration = new ItemDecoration();
        setDividerSize(spacingSize);
        setLeakSize(leakSize);
    }

    public PagerLayoutManager(@NonNull Context context,
                              @Nullable AttributeSet attrs,
                              int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mItemDecoration = new ItemDecoration();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerLayoutManager, defStyleAttr, defStyleRes);
        setDividerSize(a.getDimensionPixelSize(R.styleable.PagerLayoutManager_pager_dividerSize, 0));
        setLeak(a, R.styleable.PagerLayoutManager_pager_leakSize);
        a.recycle();
    }

    @Dimension
    public int getDividerSize() {
        return mDividerSize;
    }

    @FloatRange(from = 0, to = 1)
    public float getLeakPercent() {
        return mLeakPercent;
    }

    @Dimension
    public int getLeakSize() {
        return mLeakSize;
    }

    @OffscreenPageLimit
    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    /**
     * Must match the main-axis size computed in measureChildWithMargins. Leading padding is always
     * removed, and trailing padding only when clipToPadding is on. Example: width 1080, divider
     * 40, no padding, leak 0.25 gives 1040 / 1.25 = 832. With a leak size of 100 instead, it gives
     * 940.
     */
    private int getPageSize() {
        int orientation = getOrientation();
        int size;

        if (orientation == RecyclerView.HORIZONTAL) {
            size = getWidth() - mDividerSize;
            if (!getReverseLayout()) {
                size -= getPaddingLeft() + (getClipToPadding() ? getPaddingRight() : 0);
            } else {
                size -= (getClipToPadding() ? getPaddingLeft() : 0) + getPaddingRight();
            }

        } else {
            size = getHeight() - mDividerSize;
            if (!getReverseLayout()) {
                size -= getPaddingTop() + (getClipToPadding() ? getPaddingBottom() : 0);
            } else {
                size -= (getClipToPadding() ? getPaddingTop() : 0) + getPaddingBottom();
            }
        }

        // The setters keep at most one of percent and size non-zero, so this check picks the
        // active one.
        if (mLeakPercent != 0) {
            size = (int) (size / (1 + mLeakPercent));
        } else {
            size -= mLeakSize;
        }

        return size;
    }

    private void setLeak(TypedArray a, int index) {
        // A fraction becomes the leak percent and a dimension becomes the leak size. A missing
        // attribute or any other type leaves the leak unset.
        final TypedValue value = a.peekValue(index);
        if (value != null) {
            switch (value.type) {
            case TypedValue.TYPE_FRACTION: {
                setLeakPercent(value.getFraction(1, 1));
                break;
            }
            case TypedValue.TYPE_DIMENSION: {
                setLeakSize(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
                break;
            }
            }
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Predictive animations are turned off from a divider or leak change until the next
        // completed layout.
        return super.supportsPredictiveItemAnimations() && !mPendingLayoutChange;
    }

    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        int offscreenPageLimit = getOffscreenPageLimit();

        if (offscreenPageLimit == OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        } else {
            // Example: a limit of 2 with an 832 px page lays out 1664 px beyond each edge.
            int space = offscreenPageLimit * getPageSize();
            extraLayoutSpace[0] = space;
            extraLayoutSpace[1] = space;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        int orientation = getOrientation();

        // Match parent on the scroll axis, so the measure spec built below makes each child
        // exactly one page long.
        if (orientation == RecyclerView.HORIZONTAL) {
            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        } else {
            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void measureChildWithMargins(@NonNull View child, int widthUsed, int heightUsed) {
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        int widthSize;
        int heightSize;
        int orientation = getOrientation();

        if (orientation == RecyclerView.HORIZONTAL) {
            // The whole divider is counted as used. The decoration adds half of it on each inner
            // side, so pages stay one page size apart.
            widthUsed += mDividerSize;

            widthSize = getWidth() - widthUsed;
            if (!getReverseLayout()) {
                widthSize -= getPaddingLeft() + (getClipToPadding() ? getPaddingRight() : 0);
            } else {
                widthSize -= (getClipToPadding() ? getPaddingLeft() : 0) + getPaddingRight();
            }
            if (mLeakPercent != 0) {
                widthSize = (int) (widthSize / (1 + mLeakPercent));
            } else {
                widthSize -= mLeakSize;
            }

            // The cross axis gets the full size, and only the margins are removed by
            // getChildMeasureSpec.
            heightSize = getHeight();

        } else {
            heightUsed += mDividerSize;

            widthSize = getWidth();

            heightSize = getHeight() - heightUsed;
            if (!getReverseLayout()) {
                heightSize -= getPaddingTop() + (getClipToPadding() ? getPaddingBottom() : 0);
            } else {
                heightSize -= (getClipToPadding() ? getPaddingTop() : 0) + getPaddingBottom();
            }
            if (mLeakPercent != 0) {
                heightSize = (int) (heightSize / (1 + mLeakPercent));
            } else {
                heightSize -= mLeakSize;
            }
        }

        final int widthSpec = getChildMeasureSpec(widthSize,
                getWidthMode(),
                lp.leftMargin + lp.rightMargin,
                lp.width,
                canScrollHorizontally());
        final int heightSpec = getChildMeasureSpec(heightSize,
                getHeightMode(),
                lp.topMargin + lp.bottomMargin,
                lp.height,
                canScrollVertically());
        // Refreshes the decoration insets cached on the child, which the later layout step reads.
        // The returned Rect is not needed because the divider was already subtracted.
        mRecyclerView.getItemDecorInsetsForChild(child);

        if (shouldMeasureChild(child, widthSpec, heightSpec, lp)) {
            child.measure(widthSpec, heightSpec);
        }
    }

    @Override
    public void onLayoutCompleted(@NonNull RecyclerView.State state) {
        super.onLayoutCompleted(state);
        mPendingLayoutChange = false;
    }

    /**
     * Item offsets depend on the divider size, so cached insets are marked dirty.
     */
    public void setDividerSize(@Dimension int dividerSize) {
        if (mDividerSize != dividerSize) {
            mPendingLayoutChange = true;
            mDividerSize = dividerSize;

            if (mRecyclerView != null) {
                mRecyclerView.markItemDecorInsetsDirty();
            }
            requestLayout();
        }
    }

    /**
     * Percent and size are mutually exclusive, and setting one clears the other.
     */
    public void setLeakPercent(@FloatRange(from = 0, to = 1) float leakPercent) {
        if (mLeakPercent != leakPercent) {
            mPendingLayoutChange = true;
            mLeakPercent = leakPercent;
            mLeakSize = 0;
            requestLayout();
        }
    }

    /**
     * Final because the constructors call it, so no subclass override can run before construction
     * finishes.
     */
    public final void setLeakSize(@Dimension int leakSize) {
        if (mLeakSize != leakSize) {
            mPendingLayoutChange = true;
            mLeakSize = leakSize;
            mLeakPercent = 0;
            requestLayout();
        }
    }

    public void setOffscreenPageLimit(@OffscreenPageLimit int limit) {
        // 0 and negative values other than -1 are rejected.
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        mOffscreenPageLimit = limit;
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }

    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        // Remove from the old list, and also from the new one before adding, so reattaching never
        // adds the decoration twice. It is kept first in the decoration list.
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(mItemDecoration);
        }
        super.setRecyclerView(recyclerView);
        if (recyclerView != null) {
            recyclerView.removeItemDecoration(mItemDecoration);
            recyclerView.addItemDecoration(mItemDecoration, 0);
        }
    }

    /**
     * Puts half the divider on each inner edge and none on the outer edges of the first and last
     * items. Example: a divider of 40 gives 20 + 20 between neighbours. An odd 41 still gives 40.
     * A single item or an empty list gets no offsets.
     */
    public static final class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            final PagerLayoutManager layout = (PagerLayoutManager) parent.getLayoutManager();
            if (layout == null) {
                return;
            }
            final int itemCount = state.getItemCount();
            if (itemCount <= 1) {
                outRect.set(0, 0, 0, 0);
            } else {
                final int dividerHalfSize = layout.getDividerSize() / 2;
                final int position = parent.getChildAdapterPosition(view);
                final int orientation = layout.getOrientation();

                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    if (position == 0) {
                        outRect.set(0, 0, dividerHalfSize, 0);
                    } else if (position == itemCount - 1) {
                        outRect.set(dividerHalfSize, 0, 0, 0);
                    } else {
                        outRect.set(dividerHalfSize, 0, dividerHalfSize, 0);
                    }
                } else {
                    if (position == 0) {
                        outRect.set(0, 0, 0, dividerHalfSize);
                    } else if (position == itemCount - 1) {
                        outRect.set(0, dividerHalfSize, 0, 0);
                    } else {
                        outRect.set(0, dividerHalfSize, 0, dividerHalfSize);
                    }
                }
            }
        }
    }
}
