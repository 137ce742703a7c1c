/*
 * Shows a title and, when marked required, appends " *" drawn in a chosen colour. The plain text
 * and buffer type are kept so the marker can be added or removed later. TextView's constructor can
 * call setText before init has read the attributes, so such calls only store the text; init then
 * re-applies it with the marker. Touches go to mTooltipCompatHandler, and a release inside the end
 * compound drawable is sent to its onLongClick.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sc.lazada.R;
import com.microsoft.clarity.ff.a;

public class OblarenTitleTextView extends AppCompatTextView {

    private boolean mIsRequested = false;
    @ColorInt
    private int mRequestedColor;

    /**
     * False while the superclass constructor runs; setText checks it to defer adding the marker
     * until the attributes are read.
     */
    private boolean mIsInited = false;

    /**
     * mTempText and mTempType have no initializers, so values stored during the superclass
     * constructor are kept after field initialization.
     */
    private CharSequence mTempText;
    private BufferType mTempType;

    private Drawable mIcon;

    private a mTooltipCompatHandler;

    public OblarenTitleTextView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public OblarenTitleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public OblarenTitleTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OblarenTitleTextView, defStyleAttr, R.style.Widget_Oblaren_OblarenTitleTextView);
        mIsRequested = typedArray.getBoolean(R.styleable.OblarenTitleTextView_title_isRequested, false);
        // Without a configured colour the marker is transparent.
        mRequestedColor = typedArray.getColor(R.styleable.OblarenTitleTextView_title_requestedColor, Color.TRANSPARENT);
        typedArray.recycle();

        mIsInited = true;
        setTextInner(mTempText, mTempType);
    }

    private void setTextInner(CharSequence text, BufferType type) {
        if (mIsRequested) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // The span covers only the appended " *", so "Price" shows as "Price *" with just the
            // marker coloured.
            builder.append(" *", new ForegroundColorSpan(mRequestedColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = builder;
        }
        super.setText(text, type);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        if (mTooltipCompatHandler != null) {
            mTooltipCompatHandler.h(event);
        }
        if (mIcon != null && mIcon.isVisible() && isEnabled()) {
            // Hit box for the end icon: end-aligned inside the padding, vertically centred and
            // sized by the icon bounds.
            Rect imgRect = mIcon.getBounds();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // The icon area is at the end inside the padding: width 200, paddingRight 8 and a
            // 24-pixel icon give right 192 and left 168. In RTL, the area is just after the left
            // padding.
            int right = rtl ? getPaddingLeft() + imgRect.width() : getWidth() - getPaddingRight();
            int left = right - imgRect.width();
            // Vertically centred: a 40-pixel-tall view with a 16-pixel icon gives top 12 and
            // bottom 28.
            int top = getHeight() / 2 - imgRect.height() / 2;
            int bottom = top + imgRect.height();
            if (x < left || x > right || y < top || y > bottom) {
                if (mTooltipCompatHandler != null && event.getAction() == MotionEvent.ACTION_UP) {
                    mTooltipCompatHandler.d();
                }
                return super.onTouchEvent(event);
            } else {
                if (mTooltipCompatHandler != null && event.getAction() == MotionEvent.ACTION_UP) {
                    mTooltipCompatHandler.onLongClick(this);
                    mTooltipCompatHandler.d();
                }
                // Every event inside the icon area is consumed, so the text view's own click
                // handling does not see it.
                return true;
            }
        } else {
            if (mTooltipCompatHandler != null && event.getAction() == MotionEvent.ACTION_UP) {
                mTooltipCompatHandler.d();
            }
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void setTooltipText(@Nullable CharSequence tooltipText) {
        // Does not call super; it replaces mTooltipCompatHandler, which onTouchEvent then uses.
        mTooltipCompatHandler = a.e(this, tooltipText);
    }

    @Override
    public void setCompoundDrawablesRelative(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        // Only the end drawable passed through this relative setter is tracked for hit testing.
        mIcon = end;
    }

    /**
     * 设置是否必填
     */
    public void setRequested(boolean requested) {
        // Before init, only the flag is stored; init applies it when it re-sets the stored text.
        if (mIsRequested == requested) return;
        mIsRequested = requested;
        if (!mIsInited) return;
        setTextInner(mTempText, mTempType);
    }

    /**
     * 设置必填标识颜色
     */
    public void setRequestedColor(@ColorInt int color) {
        if (mRequestedColor == color) return;
        mRequestedColor = color;
        if (!mIsInited) return;
        setTextInner(mTempText, mTempType);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            // Null becomes an empty string, so the marker builder always gets text and a required
            // empty title shows just " *".
            text = "";
        }
        mTempType = type;
        mTempText = text;
        if (!mIsInited) {
            super.setText(text, type);
            return;
        }
        setTextInner(text, type);
    }
}
