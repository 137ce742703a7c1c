package com.global.seller.center.middleware.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/** A page's status area: for each status (an error, no network ...) the action button it offers, such as reload. */
public class CommonStatusLayout extends FrameLayout {
    private final SparseArray<Button> actions = new SparseArray<>();

    public CommonStatusLayout(Context context) {
        super(context);
    }

    public CommonStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatusAction(int status, String text, View.OnClickListener listener) {
        Button action = actions.get(status);
        if (action == null) {
            action = new Button(getContext());
            action.setVisibility(GONE);
            actions.put(status, action);
            addView(action, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        action.setText(text);
        action.setOnClickListener(listener);
    }
}
