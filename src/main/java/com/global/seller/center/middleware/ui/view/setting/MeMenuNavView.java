package com.global.seller.center.middleware.ui.view.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A me-screen menu row: an icon, a title over the text and its sub text, the right text with its
 * icon, a right image and the navigation arrow, with lines above and below.
 */
public class MeMenuNavView extends LinearLayout {
    private final ImageView icon;
    private final TextView iconText;
    private final TextView title;
    private final TextView text;
    private final TextView subText;
    private final TextView annotation;
    private final TextView rightText;
    private final ImageView rightImage;
    private final ImageView nav;
    private final Paint topLine = new Paint();
    private final Paint bottomLine = new Paint();
    private boolean needTopLine;
    private boolean needBottomLine = true;
    private boolean topLineLeftMargin;
    private boolean bottomLineLeftMargin;
    private final int padding;

    public MeMenuNavView(Context context) {
        this(context, null);
    }

    public MeMenuNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        icon = new ImageView(context);
        icon.setVisibility(GONE);
        addView(icon);
        iconText = new TextView(context);
        iconText.setVisibility(GONE);
        addView(iconText);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        title.setVisibility(GONE);
        text = new TextView(context);
        subText = new TextView(context);
        subText.setVisibility(GONE);
        annotation = new TextView(context);
        annotation.setVisibility(GONE);
        texts.addView(title);
        texts.addView(text);
        texts.addView(subText);
        texts.addView(annotation);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(context);
        addView(rightText);
        rightImage = new ImageView(context);
        rightImage.setVisibility(GONE);
        addView(rightImage);
        nav = new ImageView(context);
        addView(nav);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        text.setText(a.getText(0));
        a.recycle();
        topLine.setColor(0xFFE4E6EB);
        bottomLine.setColor(0xFFE4E6EB);
    }

    private static void show(TextView view, CharSequence value) {
        view.setText(value);
        view.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
    }

    public void setIconText(String value) {
        show(iconText, value);
    }

    public void setIconTextColor(int color) {
        iconText.setTextColor(color);
    }

    public void setIconDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
        icon.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setTitleText(CharSequence value) {
        show(title, value);
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    public CharSequence getText() {
        return text.getText();
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    public void setTextSize(float size) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextBold() {
        text.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setSubText(CharSequence value) {
        show(subText, value);
    }

    public void setAnnotationText(CharSequence value) {
        show(annotation, value);
    }

    public void setRightText(CharSequence value) {
        rightText.setText(value);
    }

    public void setRightTextBackground(Drawable drawable) {
        rightText.setBackground(drawable);
    }

    public void setRightTextLeftIcon(Drawable drawable) {
        rightText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setRightTextLeftIconText(String value) {
        if (!TextUtils.isEmpty(value)) {
            rightText.setText(value);
        }
    }

    public void setRightTextLeftIconTextColor(int color) {
        if (color != 0) {
            rightText.setTextColor(color);
        }
    }

    public void setRightImageDrawable(Drawable drawable) {
        rightImage.setImageDrawable(drawable);
    }

    public void needShowRightImage(boolean show) {
        rightImage.setVisibility(show && rightImage.getDrawable() != null ? VISIBLE : GONE);
    }

    public void setNeedNav(boolean need) {
        nav.setVisibility(need ? VISIBLE : GONE);
    }

    public void setItemNavDrawable(Drawable drawable) {
        nav.setImageDrawable(drawable);
    }

    public void setmItemBackgroundDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    public void setTopLineColor(int color) {
        topLine.setColor(color);
    }

    public void setBottomLineColor(int color) {
        bottomLine.setColor(color);
    }

    public void setNeedTopLine(boolean need) {
        needTopLine = need;
        invalidate();
    }

    public void setNeedBottomLine(boolean need) {
        needBottomLine = need;
        invalidate();
    }

    public void needTopLineLeftMargin(boolean margin) {
        topLineLeftMargin = margin;
        invalidate();
    }

    public void needBottomLineLeftMargin(boolean margin) {
        bottomLineLeftMargin = margin;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needTopLine) {
            canvas.drawRect(topLineLeftMargin ? padding : 0, 0, getWidth(), 1, topLine);
        }
        if (needBottomLine) {
            canvas.drawRect(bottomLineLeftMargin ? padding : 0, getHeight() - 1, getWidth(), getHeight(), bottomLine);
        }
    }
}
