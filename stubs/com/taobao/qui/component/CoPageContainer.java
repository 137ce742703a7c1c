// Stand-in for the QUI page container (com.taobao.qui): a title bar above the page's content, which
// setContentView inflates from a layout.
package com.taobao.qui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taobao.qui.component.titlebar.CoTitleBar;

public class CoPageContainer extends LinearLayout {
    private final CoTitleBar titleBar;
    private final FrameLayout content;

    public CoPageContainer(Context context) {
        this(context, null);
    }

    public CoPageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new CoTitleBar(context);
        content = new FrameLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public CoTitleBar getTitleBar() {
        return titleBar;
    }

    public void setContentView(int layout) {
        content.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layout, content, true);
    }
}
