/*
 * Title bar that, after each setTitle, centres the title text across the full width of the bar. It
 * changes the text only when the title action is a d and its view is a TextView; otherwise the
 * title stays as the base class placed it.
 */
package com.sc.lazada.addproduct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.globalui.titlebar.TitleBar;

public class GravityCenterTitleBar extends TitleBar {

    public GravityCenterTitleBar(Context context) {
        super(context);
    }

    public GravityCenterTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GravityCenterTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        com.microsoft.clarity.ef.a action = getTitleAction();
        if(action instanceof com.microsoft.clarity.ef.d)
        {
            View titleView = action.d();
            if(titleView instanceof TextView) {
                TextView title2 = (TextView) titleView;
                title2.setGravity(Gravity.CENTER);
                // The cast assumes RelativeLayout params. Clearing the left margin and stretching
                // the view to match_parent makes the centre gravity apply to the whole bar, not to
                // an offset box.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title2.getLayoutParams();
                if(layoutParams!=null)
                {
                    layoutParams.leftMargin = 0;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
        }
    }
}
