package com.microsoft.clarity.md0;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.container.INavigatorHandler;
import com.taobao.qui.component.CoPageContainer;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * A plugin page's navigator and frame: its title bar (title, back and close, the page's own buttons
 * by tap event), the loading indicator shown until the page has loaded, and the page's error shown
 * when it can't load. The bar's events go to the page behind it (INavigatorHandler).
 */
public class QAPNavigator {
    /** The loading layout, the page's view container and the loading indicator. */
    public View loadingLayout;
    public ViewGroup viewContainer;
    public ContentLoadingProgressBar progressBar;
    /** The bar's custom view action (a rendered button). */
    public com.microsoft.clarity.yd0.a customViewAction;
    /** The page frame: title bar, progress bar and the page below. */
    public ViewGroup pageContainer;
    public CoTitleBar titleBar;
    /** The page's buttons on the bar, by tap event. */
    public final Map<String, com.microsoft.clarity.yd0.a> tapEventActions = new HashMap<>();
    public final Fragment fragment;
    public final INavigatorHandler handler;
    /** The back action on the left of the bar. */
    public com.microsoft.clarity.yd0.a backAction;
    public com.microsoft.clarity.yd0.a closeAction;
    /** The frame is set up. */
    public boolean ready;
    /** The bar is transparent over the page: its icons and texts are white. */
    public boolean transparent;
    /** The page asks for the bar. */
    public boolean showNavBar;

    public QAPNavigator(Fragment fragment, INavigatorHandler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    public void setTitleBar(CoTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    public void setProgressBar(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setLoadingLayout(View loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    public void setViewContainer(ViewGroup viewContainer) {
        this.viewContainer = viewContainer;
    }

    public void setPageContainer(CoPageContainer pageContainer) {
        this.pageContainer = pageContainer;
    }

    public void setShowNavBar(boolean showBar) {
        this.showNavBar = showBar;
    }

    /** The frame is set up: the bar gets its back action and loading shows until the page is there. */
    public void setUp() {
        ready = true;
        addBackAction();
        showLoading(true);
    }

    /** The bar's left action: back in the page's history, else out of the page. */
    public void addBackAction() {
        backAction = new com.microsoft.clarity.yd0.c(androidx.appcompat.R.drawable.abc_ic_ab_back_material, v -> goBack());
        titleBar.addLeftAction(backAction);
    }

    public void goBack() {
        if (!handler.goBack()) {
            close();
        }
    }

    /** Closes the page. */
    public void close() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    /** The page's title. */
    public void setTitle(String title) {
        setBarTitle(title);
    }

    public void setBarTitle(String title) {
        titleBar.setTitle(title);
    }

    public boolean isTransparent() {
        return transparent;
    }

    public boolean isShowNavBar() {
        return showNavBar;
    }

    public void setNavBarShow() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public void setNavBarHide() {
        titleBar.setVisibility(View.GONE);
    }

    /** Puts a close action on the bar, once. */
    public void showClose(CallbackContext callbackContext) {
        if (closeAction == null) {
            closeAction = new com.microsoft.clarity.yd0.c(android.R.drawable.ic_menu_close_clear_cancel, v -> close());
            titleBar.addLeftAction(closeAction);
        }
    }

    public void hideBack(CallbackContext callbackContext) {
        if (backAction != null) {
            titleBar.hideAction(backAction);
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            showLoading(false);
        }
    }

    /** The page has loaded. */
    public void onPageLoaded() {
        showLoading(false);
    }

    /** The page's view is in place. */
    public void onViewCreated(View view) {
    }

    public void onProgress(int progress) {
        showLoading(progress < 100);
    }

    public void onError(String errorCode, String description) {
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
