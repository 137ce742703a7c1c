package com.zalnotra.msg.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sc.lazada.R;

/**
 * A settings row: a label on the left; on the right a value text, an icon and an arrow, or a
 * switch; and a red dot for a new setting.
 */
public class SingleLineItem extends FrameLayout {
    private final TextView leftText;
    private final View rightContainer;
    private final TextView rightText;
    private final ImageView rightIcon;
    private final View rightArrow;
    private final CompoundButton rightSwitch;
    private final View rightRedDot;

    public SingleLineItem(Context context) {
        this(context, null);
    }

    public SingleLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.message_ui_single_line_item, this, true);
        leftText = findViewById(R.id.single_line_left_text);
        rightContainer = findViewById(R.id.single_line_right_container);
        rightText = findViewById(R.id.single_line_right_text);
        rightIcon = findViewById(R.id.single_line_right_icon);
        rightArrow = findViewById(R.id.single_line_right_arrow);
        rightSwitch = findViewById(R.id.single_line_right_switch);
        rightRedDot = findViewById(R.id.single_line_red_dot);
    }

    public void setLeftTextValue(String text) {
        leftText.setText(text);
    }

    public void setRightTextValue(String text) {
        rightText.setText(text);
    }

    public void setRightContainerVisible(int visibility) {
        rightContainer.setVisibility(visibility);
    }

    public void setRightTextViewVisible(int visibility) {
        rightText.setVisibility(visibility);
    }

    public void setRightIconVisible(int visibility) {
        rightIcon.setVisibility(visibility);
    }

    public void setRightIconBackground(int resId) {
        rightIcon.setBackgroundResource(resId);
    }

    public void setRightArrowVisible(int visibility) {
        rightArrow.setVisibility(visibility);
    }

    public void setRightSwitchBtnVisible(int visibility) {
        rightSwitch.setVisibility(visibility);
    }

    public void setRightRecDotVisible(int visibility) {
        rightRedDot.setVisibility(visibility);
    }

    public void setCheck(boolean check) {
        rightSwitch.setChecked(check);
    }

    public boolean isCheck() {
        return rightSwitch.isChecked();
    }
}
