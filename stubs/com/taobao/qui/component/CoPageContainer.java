// Stand-in for the QUI page container (com.taobao.qui): a title bar ("titlebar") above a thin progress bar
// ("progress_bar") and the page's content ("qap_frag_root"), which setContentView inflates from a layout.
package com.taobao.qui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.taobao.qui.component.titlebar.CoTitleBar;

public class CoPageContainer extends RelativeLayout {
    private final CoTitleBar titleBar;
    private final ProgressBar progressBar;
    private final FrameLayout content;

    public CoPageContainer(Context context) {
        this(context, null);
    }

    public CoPageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleBar = new CoTitleBar(context);
        titleBar.setId(id("titlebar"));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content = new FrameLayout(context);
        content.setId(id("qap_frag_root"));
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentParams.addRule(BELOW, titleBar.getId());
        addView(content, contentParams);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setId(id("progress_bar"));
        progressBar.setVisibility(View.GONE);
        LayoutParams progressParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density));
        progressParams.addRule(BELOW, titleBar.getId());
        addView(progressBar, progressParams);
    }

    /** The app's id of the given name (the library's ids are the app's). */
    private int id(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    public CoTitleBar getTitleBar() {
        return titleBar;
    }

    public void setContentView(int layout) {
        content.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layout, content, true);
    }

    public void setProgressBarDrawable(Drawable drawable) {
        progressBar.setProgressDrawable(drawable);
    }

    /** The page's loading progress; the bar shows while it is under 100. */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 0 && progress < 100 ? View.VISIBLE : View.GONE);
    }
}
