package com.global.seller.center.globalui.badge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * A badge drawn on the top end corner of its anchor view: a dot, a number (over 99 shown as "99+")
 * or a short text, on a rounded background with an optional stroke.
 */
@SuppressLint("RestrictedApi")
public class KWBadgeDrawable extends android.graphics.drawable.Drawable implements TextDrawableHelper.TextDrawableDelegate {
    public static final int MAX_NUMBER = 99;

    public final Context context;
    public final MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
    public final TextDrawableHelper textDrawableHelper = new TextDrawableHelper(this);
    public final RectF badgeBounds = new RectF();
    public final float density;
    public String text;
    public int number = -1;
    public int horizontalOffset;
    public int verticalOffset;
    public ColorStateList textColor = ColorStateList.valueOf(Color.WHITE);
    public ColorStateList backgroundColor = ColorStateList.valueOf(Color.RED);
    public boolean visible = true;

    public KWBadgeDrawable(Context context) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        textDrawableHelper.getTextPaint().setTextAlign(android.graphics.Paint.Align.CENTER);
        textDrawableHelper.getTextPaint().setTextSize(10 * density);
        shapeDrawable.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
        shapeDrawable.setFillColor(backgroundColor);
    }

    @NonNull
    public static KWBadgeDrawable create(@NonNull Context context) {
        return new KWBadgeDrawable(context);
    }

    @NonNull
    public static KWBadgeDrawable createWithStyle(@NonNull Context context, int textAppearance) {
        KWBadgeDrawable badge = new KWBadgeDrawable(context);
        badge.setTextAppearance(textAppearance);
        return badge;
    }

    public void setTextAppearance(int textAppearanceRes) {
        if (textAppearanceRes != 0) {
            textDrawableHelper.setAppearance(new TextAppearance(context, textAppearanceRes), context);
        }
    }

    public void setBadgeTextColor(@Nullable ColorStateList colors) {
        if (colors != null) {
            textColor = colors;
            invalidateSelf();
        }
    }

    public void setBadgeTextSize(float size) {
        if (size > 0) {
            textDrawableHelper.getTextPaint().setTextSize(size);
            onTextSizeChange();
        }
    }

    public void setBadgeBackgroundColor(@Nullable ColorStateList colors) {
        if (colors != null) {
            backgroundColor = colors;
            shapeDrawable.setFillColor(colors);
            invalidateSelf();
        }
    }

    public void setStrokeWidth(int width) {
        shapeDrawable.setStrokeWidth(width);
        invalidateSelf();
    }

    public void setStrokeColor(@Nullable ColorStateList colors) {
        shapeDrawable.setStrokeColor(colors);
        invalidateSelf();
    }

    public void setNumber(int number) {
        this.number = Math.max(0, number);
        text = null;
        onTextSizeChange();
    }

    public void setText(@Nullable String text) {
        this.text = text;
        number = -1;
        onTextSizeChange();
    }

    public void show() {
        visible = true;
        setVisible(true, false);
        invalidateSelf();
    }

    public void setHorizontalOffset(int offset) {
        horizontalOffset = offset;
    }

    public void setVerticalOffset(int offset) {
        verticalOffset = offset;
    }

    public MaterialShapeDrawable getShapeDrawable() {
        return shapeDrawable;
    }

    public RectF getBadgeBounds() {
        return badgeBounds;
    }

    /** The text the badge shows: its text, its number, or nothing for a dot. */
    @Nullable
    public String getBadgeText() {
        if (text != null) {
            return text;
        }
        if (number >= 0) {
            return number > MAX_NUMBER ? MAX_NUMBER + "+" : String.valueOf(number);
        }
        return null;
    }

    @Nullable
    public CharSequence getContentDescription() {
        return getBadgeText() != null ? getBadgeText() : "New notification";
    }

    /** Places the badge on the top end corner of the anchor, moved in by the offsets. */
    public void updateBadgeCoordinates(@NonNull View anchor) {
        String badgeText = getBadgeText();
        float height = TextUtils.isEmpty(badgeText) ? 8 * density : 16 * density;
        float width = TextUtils.isEmpty(badgeText) ? height
                : Math.max(height, textDrawableHelper.getTextWidth(badgeText) + 8 * density);
        float centerX = anchor.getWidth() - horizontalOffset;
        float centerY = verticalOffset;
        badgeBounds.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        Rect bounds = new Rect();
        badgeBounds.round(bounds);
        setBounds(bounds);
        shapeDrawable.setBounds(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (!visible || getBounds().isEmpty()) {
            return;
        }
        shapeDrawable.draw(canvas);
        String badgeText = getBadgeText();
        if (!TextUtils.isEmpty(badgeText)) {
            android.text.TextPaint paint = textDrawableHelper.getTextPaint();
            paint.setColor(textColor.getColorForState(getState(), textColor.getDefaultColor()));
            float baseline = badgeBounds.centerY() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(badgeText, badgeBounds.centerX(), baseline, paint);
        }
    }

    @Override
    public boolean isStateful() {
        return textColor.isStateful() || backgroundColor.isStateful();
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        invalidateSelf();
        return isStateful();
    }

    @Override
    public void onTextSizeChange() {
        textDrawableHelper.needsMeasure = true;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        textDrawableHelper.getTextPaint().setAlpha(alpha);
        shapeDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
