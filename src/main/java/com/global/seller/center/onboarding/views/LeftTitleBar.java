/*
 * Title bar whose title text is left-aligned instead of using the base layout. After the base
 * setTitle runs, it checks that the title action is an instance of d and that the view its d()
 * returns is a TextView. It then sets left, vertically centered gravity, clears the left margin
 * and stretches the view to full width. If either check fails, the base layout is left unchanged.
 */
package com.global.seller.center.onboarding.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.microsoft.clarity.ef.a;
import com.microsoft.clarity.ef.d;

public class LeftTitleBar extends TitleBar {

    public LeftTitleBar(Context context) {
        super(context);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        a titleAction = getTitleAction();
        if (titleAction instanceof d) {
            View view = titleAction.d();
            if (view instanceof TextView) {
                TextView txtView = (TextView)view;
                txtView.setGravity(android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.LEFT);
                // The cast expects the title TextView to sit in a RelativeLayout. If no layout
                // params are set yet, only the gravity changes.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)txtView.getLayoutParams();
                if (lp != null) {
                    lp.leftMargin = 0;
                    // Full width lets the left gravity push the text to the bar's left edge
                    // instead of centering it within the text's own width.
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
        }
    }

    public LeftTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
