package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A shapeable linear layout that can be checked: the checked state is in its drawable state (state_checked), set by
 * its user.
 */
public class CheckableShapeLinearLayout extends ShapeableLinearLayout implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public CheckableShapeLinearLayout(Context context) {
        this(context, null);
    }

    public CheckableShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            View.mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
