package com.global.seller.center.middleware.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: a title and an on/off switch. When the switch is made not clickable, a tap on it
 * goes to the mask's listener instead, so the screen can confirm before it changes the switch.
 */
public class SwitchMenuLayout extends LinearLayout {

    private final TextView title;
    private final CommonSwitchButton switchButton;
    private final View mask;

    public SwitchMenuLayout(Context context) {
        this(context, null);
    }

    public SwitchMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        title = new TextView(context);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        FrameLayout switchFrame = new FrameLayout(context);
        switchButton = new CommonSwitchButton(context);
        switchFrame.addView(switchButton);
        mask = new View(context);
        mask.setVisibility(GONE);
        switchFrame.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(switchFrame);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setChecked(boolean checked) {
        switchButton.setChecked(checked);
    }

    public boolean isChecked() {
        return switchButton.isChecked();
    }

    /** false lays the mask over the switch, so taps no longer change it. */
    public void setSwitchButtonClickable(boolean clickable) {
        switchButton.setClickable(clickable);
        mask.setVisibility(clickable ? GONE : VISIBLE);
    }

    public void setMaskOnClickListener(OnClickListener listener) {
        mask.setOnClickListener(listener);
    }
}
