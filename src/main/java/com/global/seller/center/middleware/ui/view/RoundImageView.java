/*
 * An AppCompatImageView that clips its drawing to a rounded rectangle covering the whole view. The
 * corner radii live in one eight-value array, set first by the field default, then by the XML
 * attribute round_radius_custom_rid when attributes are given, then by setRids at runtime. onDraw
 * builds the clip path from that array before the image is drawn.
 */
package com.global.seller.center.middleware.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class RoundImageView extends AppCompatImageView {
    /**
     * Eight radii, one x and y pair per corner in the order Path.addRoundRect expects, all DisplayMetricsUtil.dpToPx(4)
     * by default.
     */
    private float[] rids = {DisplayMetricsUtil.dpToPx(4), DisplayMetricsUtil.dpToPx(4), DisplayMetricsUtil
            .dpToPx(4), DisplayMetricsUtil.dpToPx(4), DisplayMetricsUtil.dpToPx(4), DisplayMetricsUtil.dpToPx(4),
            DisplayMetricsUtil.dpToPx(4), DisplayMetricsUtil.dpToPx(4)};

    public RoundImageView(Context context) {
        // Chains to the two-argument constructor with null attributes, so the field's default
        // radii stay.
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        RectF rect = new RectF(0, 0, w, h);
        path.addRoundRect(rect, rids, Path.Direction.CW);
        // Clipping before super.onDraw cuts the image's corners. The path is rebuilt from the
        // current size on every draw, so resizes are picked up.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With attributes, all eight radii take the one value read from round_radius_custom_rid,
        // which is 4 when the attribute is absent.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            if (ta == null) {
                return;
            }
            // The attribute defaults to 4 and goes through DisplayMetricsUtil.dpToPx, not the DisplayMetricsUtil.dpToPx used by the field
            // default, for all eight radii.
            float value = ta.getFloat(R.styleable.RoundImageView_round_radius_custom_rid, 4);
            rids = new float[]{DisplayMetricsUtil.dpToPx(value), DisplayMetricsUtil.dpToPx(value),
                    DisplayMetricsUtil.dpToPx(value), DisplayMetricsUtil.dpToPx(value), DisplayMetricsUtil.dpToPx(value)
                    , DisplayMetricsUtil.dpToPx(value), DisplayMetricsUtil.dpToPx(value), DisplayMetricsUtil
                    .dpToPx(value)};
            ta.recycle();
        }

    }

    /**
     * A null array or one not exactly eight long is ignored. The array is stored as given, so
     * later changes to it appear on the next draw.
     */
    public void setRids(float[] rids) {
        if (rids != null && rids.length == 8) {
            this.rids = rids;
            // 重新绘制
            invalidate();
        }

    }
}
