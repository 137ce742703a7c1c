package com.taobao.phenix.compat.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.taobao.phenix.bitmap.BitmapProcessor;

/** Stand-in for the Phenix processor that rounds a bitmap's corners. */
public class RoundedCornersBitmapProcessor implements BitmapProcessor {

    private final int radius;
    private final int margin;

    public RoundedCornersBitmapProcessor(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    /** The target size is the image's own here; only the corners are rounded. */
    public RoundedCornersBitmapProcessor(int targetWidth, int targetHeight, int radius, int margin) {
        this(radius, margin);
    }

    @Override
    public Bitmap process(String key, BitmapSupplier supplier, Bitmap bitmap) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(margin, margin, bitmap.getWidth() - margin,
                bitmap.getHeight() - margin), radius, radius, paint);
        return out;
    }

    @Override
    public String getId() {
        return "rounded";
    }
}
