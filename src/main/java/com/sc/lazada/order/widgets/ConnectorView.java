/*
 * Draws one segment of a vertical timeline connector: a gray line along the horizontal center plus
 * a dot marker, shaped by the connector type. onDraw renders the segment once into a bitmap the
 * size of the view and then draws that bitmap on every later pass. setType and any size change
 * discard the bitmap, so the next onDraw rebuilds it. The Paint objects are static, so all
 * instances share them.
 */
package com.sc.lazada.order.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.global.seller.center.middleware.kit.utils.ScreenUtils;

public final class ConnectorView extends View {
    private static final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private static final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final int lineColor = 0xffBCBBC1;
    private static final int accentColor = 0xffFF7E0A;
    private static final int highlightColor = 0xffB1554E;
    private static final int largeCircleSize = ScreenUtils.dp2px(14);
    private static final int firstLineOffset = ScreenUtils.dp2px(16);
    private static final int circleSize = ScreenUtils.dp2px(8);
    private static final int markerOffset = ScreenUtils.dp2px(18);
    private static final int DEFAULT_TYPE = ConnectorType.MIDDLE;

    static {

        linePaint.setColor(lineColor);

        circlePaint.setColor(accentColor);
        // The SOLID blur keeps the circle body opaque and adds a 6dp soft halo around it. Only the
        // larger dot of the first type uses this paint.
        circlePaint.setMaskFilter(new BlurMaskFilter(ScreenUtils.dp2px(6), BlurMaskFilter.Blur.SOLID));
    }

    private Bitmap cachedBitmap;
    /**
     * Any value other than FIRST or MIDDLE falls to the default branch and is drawn like LAST.
     */
    private int connectorType = DEFAULT_TYPE;

    public ConnectorView(Context context) {
        super(context);
    }

    public ConnectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {

        final int width = getWidth();
        final int height = getHeight();

        // The connector is rendered once into a cached bitmap, rebuilt when the size or type changes
        if (null != cachedBitmap) {
            if (cachedBitmap.getWidth() != width || cachedBitmap.getHeight() != height) {
                cachedBitmap.recycle();
                cachedBitmap = null;
            }
        }

        if (null == cachedBitmap) {

            // The view needs a non-zero width and height here, because Bitmap.createBitmap rejects
            // zero dimensions.
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas cachedCanvas = new Canvas(cachedBitmap);

            final float centerX = width / 2.0f;
            // centerY is the bottom edge, so lines that end there meet the row below.
            final float centerY = height;

            linePaint.setStrokeWidth(1.0f);
            circlePaint.setStrokeWidth(1.0f);

            switch (connectorType) {
                case ConnectorType.FIRST: {
                    // The first item's line starts 16dp down, so nothing sticks out above its dot.
                    // The dot is centered at 16dp plus 7dp with a 7dp radius, so it spans 16dp to
                    // 30dp.
                    cachedCanvas.drawLine(centerX, firstLineOffset, centerX, centerY, linePaint);
                    cachedCanvas.drawCircle(centerX, (firstLineOffset + largeCircleSize / 2), largeCircleSize / 2, circlePaint);
                    break;
                }
                case ConnectorType.MIDDLE: {
                    cachedCanvas.drawLine(centerX, 0.0f, centerX, centerY, linePaint);
                    // The small dot uses linePaint's default fill style. With an 18dp offset and
                    // an 8dp size, it is centered at 22dp with a 4dp radius, spanning 18dp to 26dp
                    // over a full-height line.
                    cachedCanvas.drawCircle(centerX, (markerOffset + circleSize / 2), circleSize / 2, linePaint);
                    break;
                }
                case ConnectorType.LAST:
                default: {
                    // The last item's line stops at 18dp, which is the top of the dot, so nothing
                    // is drawn below the marker.
                    cachedCanvas.drawLine(centerX, 0.0f, centerX, markerOffset, linePaint);
                    cachedCanvas.drawCircle(centerX, (markerOffset + circleSize / 2), circleSize / 2, linePaint);
                    break;
                }
            }
        }
        canvas.drawBitmap(cachedBitmap, 0.0f, 0.0f, null);
    }

    public void setType(int type) {
        // Setting the same type again does nothing and forces no rebuild.
        if (type != connectorType) {
            connectorType = type;
            if (null != cachedBitmap) {
                cachedBitmap.recycle();
                cachedBitmap = null;
            }
            invalidate();
        }
    }

    public class ConnectorType {
        public static final int FIRST = 0;
        public static final int MIDDLE = 1;
        public static final int LAST = 2;
    }
}
