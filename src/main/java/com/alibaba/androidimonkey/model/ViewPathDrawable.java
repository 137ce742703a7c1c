/*
 * Paints a label box: a filled rectangle pinned to the top-right of the drawable's bounds, with a
 * message drawn inside it at a fixed padding. The constructor takes fill color, text color and
 * text size from q keyed by spm, padding from a dimension resource, and the message from q.a with
 * spm and an optional path. It then measures the text once, and draw reuses that measurement on
 * every call.
 */
package com.alibaba.androidimonkey.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.sc.lazada.R;
import com.microsoft.clarity.z3.q;

public class ViewPathDrawable extends Drawable {
    private Context mContext;
    private String mSpm;
    private String mMessage;
    private Paint mPaintFill;
    private Paint mPaintText;
    private int mTextSize;
    /**
     * Measured box of mMessage relative to the baseline origin, so top is usually negative; draw
     * and adaptTextSize both read it.
     */
    private Rect mTextBounds;
    private int mPadding;

    public ViewPathDrawable(Context context, String spm) {
        this(context, spm, null);
    }

    public ViewPathDrawable(Context context, String spm, String spmPath) {
        mContext = context;
        mSpm = spm;
        initPaintFill();
        initPaintText();
        mTextBounds = new Rect();
        mPadding = (int) mContext.getResources().getDimension(R.dimen.db_spmPadding);
        mMessage = q.a(mContext, mSpm, spmPath);
        // Measuring needs the paint and mTextSize from initPaintText, so that call must come
        // before these lines.
        mPaintText.setTextSize(mTextSize);
        mPaintText.getTextBounds(mMessage, 0, mMessage.length(), mTextBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Without setBounds the bounds are empty, so the clip bounds stand in and the box still
        // sits at the visible right edge.
        if (bounds.isEmpty()) {
            bounds = canvas.getClipBounds();
        }
        canvas.save();
        // Moves the box so its right edge lands on bounds.right, with y left at the canvas top
        // rather than bounds.top. For example, right 500, text right 100 and padding 4 start the
        // box at x 392, and with text left 0 it ends at 500.
        canvas.translate(bounds.right - mTextBounds.right - mPadding * 2, 0);
        canvas.drawRect(0, 0, mTextBounds.right - mTextBounds.left + mPadding * 2, mTextBounds.bottom - mTextBounds.top
                + mPadding * 2, mPaintFill);
        // Offsetting by minus left and minus top puts the glyph box exactly mPadding inside the
        // rectangle.
        canvas.drawText(mMessage, -mTextBounds.left + mPadding, -mTextBounds.top + mPadding,
                mPaintText);
        canvas.restore();
    }

    // Shrinks the text size in steps of 5 until the padded text fits the given area.
    private void adaptTextSize(float maxWidth, int maxHeight) {
        boolean success = false;
        // Starting from 23 it tries 23, 18, 13 and 8, then stops at 3 without testing it, since
        // the loop needs at least 6.
        while (!success && mTextSize >= 6) {
            mPaintText.setTextSize(mTextSize);
            mPaintText.getTextBounds(mMessage, 0, mMessage.length(), mTextBounds);
            success = (mTextBounds.height() + 2 * mPadding) < maxHeight
                    && (mTextBounds.width() + 2 * mPadding) < maxWidth;
            if (!success) {
                mTextSize -= 5;
            }
        }
        Log.e("ViewTrace", "mTextSize:" + mTextSize);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    private void initPaintFill() {
        mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(q.b(mContext, mSpm));
    }

    private void initPaintText() {
        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setColor(q.c(mContext, mSpm));
        mTextSize = q.d(mContext, mSpm);
        mPaintText.setTextSize(mTextSize);
    }
}
