/*
 * Draws a colored overlay across the whole layout and clears one rounded rectangle out of it. The
 * constructor reads color, size, margins, gravity and corner radius from XML attributes, and the
 * setters change the same fields later. On every draw, updateHighlightRect turns the current size,
 * margins and gravity bits into the rectangle. onDraw then paints the background color and erases
 * that rectangle with a CLEAR-mode paint. The rectangle is a single static object shared by every
 * instance and refilled before each use.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblaren.sellercenter.R;

public class GuidanceLayout extends ConstraintLayout {

    public final Paint highlightPaint;
    /**
     * Static, so every GuidanceLayout writes to the same rect. It stays correct only because
     * onDraw refills it right before drawing with it.
     */
    public static final RectF highlightRect = new RectF();

    /**
     * 背景色，指除了高亮区域外的颜色
     */
    public int mBackgroundColor;

    /**
     * 高亮区域的弧角半径
     */
    public int mHighlightRoundCornerRadius;
    public Drawable mHighlightDrawable;
    public int mHighlightWidth;
    public int mHighlightHeight;

    public int mHighlightMarginStart;
    public int mHighlightMarginTop;
    public int mHighlightMarginEnd;
    public int mHighlightMarginBottom;

    //高亮的位置
    public int mHighlightGravity;

    public GuidanceLayout(@NonNull Context context) {
        this(context, null);
    }

    public GuidanceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuidanceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GuidanceLayout);
        // Each attribute falls back to a default when it is absent. Sizes default to 0 pixels,
        // which gives an empty highlight until a size is set.
        mBackgroundColor = array.getColor(R.styleable.GuidanceLayout_glBackgroundColor, 0xB2000000);
        mHighlightWidth = array.getDimensionPixelSize(R.styleable.GuidanceLayout_glHighlightWidth, 0);
        mHighlightHeight = array.getDimensionPixelSize(R.styleable.GuidanceLayout_glHighlightHeight, 0);
        mHighlightMarginStart = array.getDimensionPixelSize(R.styleable.GuidanceLayout_glHighlightMarginStart, 0);
        mHighlightMarginTop = array.getDimensionPixelSize(R.styleable.GuidanceLayout_glHighlightMarginTop, 0);
        mHighlightMarginEnd = array.getDimensionPixelSize(R.styleable.GuidanceLayout_glHighlightMarginEnd, 0);
        mHighlightMarginBottom = array.getDimensionPixelSize(R.styleable.GuidanceLayout_glHighlightMarginBottom, 0);
        // The default 3 has none of the 0x10, 4 or 8 bits set, so the highlight is placed at the
        // start and top margins.
        mHighlightGravity = array.getInt(R.styleable.GuidanceLayout_glHighlightGravity, 3);
        mHighlightRoundCornerRadius = array.getDimensionPixelSize(R.styleable.GuidanceLayout_glHighlightRoundCornerRadius, 0);
        mHighlightDrawable = array.getDrawable(R.styleable.GuidanceLayout_glHighlightDrawable);
        // The TypedArray must be recycled after all reads and must not be used afterwards.
        array.recycle();

        // A ViewGroup skips onDraw by default; without this call the overlay would never be
        // painted.
        setWillNotDraw(false);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR mode makes drawing with this paint erase pixels instead of coloring them, which is
        // how the hole is cut.
        highlightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Uses the view's current width and height, so it only gives a meaningful rect after layout;
     * onDraw calls it on every draw.
     */
    public final void updateHighlightRect() {
        int width = getWidth();
        int height = getHeight();
        //0x10 水平居中，4 靠右，否则靠左
        if ((mHighlightGravity & 0x10) != 0) {
            // Centering splits in half the free space left after both margins and the highlight
            // width. Example: width 1000, start 20, end 40 and highlight 300 give left 320, so the
            // rect runs from 340 to 640, exactly 300 wide. When the highlight does not fit, the
            // half is clamped to 0 and the rect fills the space between the margins.
            float left = (width - mHighlightMarginStart - mHighlightMarginEnd - mHighlightWidth) * 1f / 2;
            if (left < 0) {
                left = 0;
            }
            highlightRect.left = mHighlightMarginStart + left;
            highlightRect.right = width - mHighlightMarginEnd - left;
        } else if ((mHighlightGravity & 4) != 0) {
            // Right aligned: the rect ends at the end margin and is trimmed on the left so it
            // never crosses the start margin.
            highlightRect.right = width - mHighlightMarginEnd;
            highlightRect.left = highlightRect.right - mHighlightWidth;
            if (highlightRect.left < mHighlightMarginStart) {
                highlightRect.left = mHighlightMarginStart;
            }
        } else {
            highlightRect.left = mHighlightMarginStart;
            highlightRect.right = highlightRect.left + mHighlightWidth;
            // Left aligned: the right edge is pulled in when the highlight would run into the end
            // margin.
            if (highlightRect.right + mHighlightMarginEnd > width) {
                highlightRect.right = width - mHighlightMarginEnd;
            }
        }

        //8 靠底部，否则靠顶部
        if ((mHighlightGravity & 8) != 0) {
            // Bottom aligned works like right alignment, trimming the top so the rect stays below
            // the top margin. The other branch mirrors left alignment, checking against the bottom
            // margin.
            highlightRect.bottom = height - mHighlightMarginBottom;
            highlightRect.top = highlightRect.bottom - mHighlightHeight;
            if (highlightRect.top < mHighlightMarginTop) {
                highlightRect.top = mHighlightMarginTop;
            }
        } else {
            highlightRect.top = mHighlightMarginTop;
            highlightRect.bottom = highlightRect.top + mHighlightHeight;
            if (highlightRect.bottom + mHighlightMarginBottom > height) {
                highlightRect.bottom = height - mHighlightMarginBottom;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateHighlightRect();
        // Fills the whole canvas with the overlay color, then erases the rounded rect. Children
        // are drawn after onDraw, so they stay above the overlay.
        canvas.drawColor(mBackgroundColor);
        canvas.drawRoundRect(highlightRect, mHighlightRoundCornerRadius, mHighlightRoundCornerRadius, highlightPaint);
    }

    /**
     * The setters only store values; each one takes effect the next time the view is drawn.
     */
    public void setHighlightGravity(int highlightGravity) {
        mHighlightGravity = highlightGravity;
    }

    public void setHighlightHeight(int highlightHeight) {
        mHighlightHeight = highlightHeight;
    }

    public void setHighlightMargin(int start, int top, int end, int bottom) {
        mHighlightMarginStart = start;
        mHighlightMarginTop = top;
        mHighlightMarginEnd = end;
        mHighlightMarginBottom = bottom;
    }

    public void setHighlightRoundCornerRadius(int highlightRoundCornerRadius) {
        mHighlightRoundCornerRadius = highlightRoundCornerRadius;
    }

    public void setHighlightWidth(int highlightWidth) {
        mHighlightWidth = highlightWidth;
    }
}
