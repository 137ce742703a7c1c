package com.microsoft.clarity.md0;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.taobao.qui.component.CoPageContainer;
import com.taobao.qui.component.titlebar.CoTitleBar;

/**
 * A plugin page's frame: its title bar, the loading indicator shown until the page has loaded, and
 * the page's error shown when it can't load.
 */
public class b {
    protected final Fragment fragment;
    protected final e presenter;
    protected CoTitleBar titleBar;
    protected ContentLoadingProgressBar progressBar;
    protected View loadingLayout;
    protected ViewGroup viewContainer;
    protected CoPageContainer pageContainer;

    public b(Fragment fragment, e presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    public void u(CoTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    public void q(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void r(View loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    public void p(ViewGroup viewContainer) {
        this.viewContainer = viewContainer;
    }

    public void s(CoPageContainer pageContainer) {
        this.pageContainer = pageContainer;
    }

    /** The frame is set up: loading shows until the page is there. */
    public void c() {
        showLoading(true);
    }

    public void h(boolean hidden) {
        if (hidden) {
            showLoading(false);
        }
    }

    /** The page has loaded. */
    public void m() {
        showLoading(false);
    }

    /** The page's view is in place. */
    public void l(View view) {
    }

    public void j(int progress) {
        showLoading(progress < 100);
    }

    public void g(String errorCode, String description) {
        showLoading(false);
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), description, Toast.LENGTH_SHORT).show();
        }
    }

    private void showLoading(boolean show) {
        if (progressBar != null) {
            if (show) {
                progressBar.show();
            } else {
                progressBar.hide();
            }
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
