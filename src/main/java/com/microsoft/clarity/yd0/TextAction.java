package com.microsoft.clarity.yd0;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A title bar action shown as text (a string or a string resource).
 */
public class TextAction extends a {
    public CharSequence text;
    public int textRes;
    public Integer textColor;
    public Float textSize;

    public TextAction(CharSequence text) {
        this.text = text;
    }

    public TextAction(CharSequence text, View.OnClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public TextAction(int textRes) {
        this.textRes = textRes;
    }

    public TextAction(int textRes, View.OnClickListener listener) {
        this.textRes = textRes;
        this.listener = listener;
    }

    @Override
    public View a(Context context) {
        TextView label = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, 0, padding, 0);
        label.setGravity(Gravity.CENTER);
        label.setText(text != null ? text : context.getText(textRes));
        if (textColor != null) {
            label.setTextColor(textColor);
        }
        if (textSize != null) {
            label.setTextSize(textSize);
        }
        return label;
    }

    public void setColor(int color) {
        textColor = color;
        if (view != null) {
            ((TextView) view).setTextColor(color);
        }
    }
}
