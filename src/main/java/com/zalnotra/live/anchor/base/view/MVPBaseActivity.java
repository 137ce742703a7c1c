package com.zalnotra.live.anchor.base.view;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.FrameLayout;
import android.view.Gravity;

import com.zalnotra.android.base.LazActivity;
import com.zalnotra.android.base.LazToolbar;

/**
 * Base of the live screens: a page name and spm for tracking, and, when useDefaultToolBar is on, a
 * LazToolbar above the content (with the menu toolbarMenuId names).
 */
public abstract class MVPBaseActivity extends LazActivity implements LazToolbar.OnLazToolbarAction {
    public LazToolbar toolbar;
    public View loadingView;

    public abstract String getPageSpmB();

    @Override
    public boolean useDefaultToolBar() {
        return false;
    }

    public int toolbarMenuId() {
        return 0;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (!useDefaultToolBar()) {
            super.setContentView(layoutResID);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new LazToolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        if (toolbarMenuId() != 0) {
            toolbar.inflateMenu(toolbarMenuId());
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getLayoutInflater().inflate(layoutResID, root, true);
        super.setContentView(root);
    }

    @Override
    public void onNavigationClick(View view) {
        finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onViewClick(View view) {
    }

    /**
     * Shows a spinner over the screen until onDismissLoading.
     */
    public void onShowLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(this);
            addContentView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void onDismissLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
