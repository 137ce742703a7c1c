package com.global.seller.center.photo.widget.drawcomponent;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * A text on the photo: its colour and size (in the photo's units), with padding, an optional
 * rounded border and a shadow; placed at (x, y) upright on the screen it was added on.
 */
public class TextComponent extends TransformableComponent {

    private CharSequence text;
    private int textColor;
    private float textSize;
    private final float paddingX;
    private final float paddingY;
    private float borderWidth;
    private float borderRadius;
    private int borderColor;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextComponent(CharSequence text, int textColor, float textSize, float scale, float rotation,
                         float x, float y, float paddingX, float paddingY) {
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        matrix.setRotate(-rotation);
        matrix.postTranslate(x, y);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
        invalidate2();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate2();
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate2();
    }

    public void setBorder(float width, float radius, int color) {
        borderWidth = width;
        borderRadius = radius;
        borderColor = color;
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        textPaint.setShadowLayer(radius, dx, dy, color);
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    @Override
    public RectF getContentRect() {
        textPaint.setTextSize(textSize);
        float width = textPaint.measureText(text.toString()) + 2 * paddingX;
        float height = textPaint.getFontSpacing() + 2 * paddingY;
        return new RectF(-width / 2, -height / 2, width / 2, height / 2);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = getContentRect();
        int save = canvas.save();
        canvas.concat(matrix);
        textPaint.setColor(textColor);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(text.toString(), rect.left + paddingX, -(metrics.ascent + metrics.descent) / 2, textPaint);
        if (isLocked() && borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public DrawComponent copy() {
        TextComponent copy = new TextComponent(text, textColor, textSize, 1f, 0f, 0f, 0f, paddingX, paddingY);
        copy.matrix.set(matrix);
        copy.setBorder(borderWidth, borderRadius, borderColor);
        copy.flags = flags;
        return copy;
    }
}
