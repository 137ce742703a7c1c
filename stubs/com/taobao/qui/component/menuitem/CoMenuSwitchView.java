// Stand-in for the QUI switch menu row (com.taobao.qui): a title, a text, a note and a switch, with
// lines above and below (the left margin of a line indents it to the text).
package com.taobao.qui.component.menuitem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class CoMenuSwitchView extends LinearLayout {
    private final TextView title;
    private final TextView text;
    private final TextView annotation;
    private final Switch toggle;
    private final Paint topLine = new Paint();
    private final Paint bottomLine = new Paint();
    private boolean needTopLine;
    private boolean needBottomLine = true;
    private boolean topLineLeftMargin;
    private boolean bottomLineLeftMargin;
    private final int padding;

    public CoMenuSwitchView(Context context) {
        super(context);
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        text = new TextView(context);
        annotation = new TextView(context);
        annotation.setVisibility(GONE);
        texts.addView(title);
        texts.addView(text);
        texts.addView(annotation);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        toggle = new Switch(context);
        addView(toggle);
        topLine.setColor(0xFFE4E6EB);
        bottomLine.setColor(0xFFE4E6EB);
    }

    public void setTitleText(CharSequence value) {
        title.setText(value);
    }

    public void setText(CharSequence value) {
        text.setText(value);
        text.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
    }

    public void setTextBold() {
        title.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setAnnotationText(CharSequence value) {
        annotation.setText(value);
        annotation.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
    }

    public void setChecked(boolean checked) {
        toggle.setChecked(checked);
    }

    public boolean isChecked() {
        return toggle.isChecked();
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
