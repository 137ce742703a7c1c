// Stand-in for the WindVane web container SDK (android.taobao.windvane): the loading, error and navigation
// views laid over a web page.
package android.taobao.windvane.webview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.taobao.windvane.view.AbstractNaviBar;
import android.view.View;

public class WVUIModel {
    protected Context context;
    protected View contentView;
    private View loadingView;
    private View errorView;
    private boolean showLoading;
    private boolean errorShow;
    private AbstractNaviBar naviBar;

    public WVUIModel(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
    }

    protected int topOffset;

    /** The height of what covers the page's top (the title bar), kept clear by the overlays. */
    public void setTopOffset(int offset) {
        topOffset = offset;
    }

    public void enableShowLoading() {
        showLoading = true;
    }

    public void disableShowLoading() {
        showLoading = false;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setLoadingView(View view) {
        loadingView = view;
    }

    public void showLoadingView() {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    public View getErrorView() {
        return errorView;
    }

    /** The view shown over the page when it can't be loaded (laid in the page's parent). */
    public void setErrorView(View view) {
        errorView = view;
        if (view.getParent() == null && contentView != null && contentView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) contentView.getParent()).addView(view, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void loadErrorPage() {
        errorShow = true;
        if (errorView != null) errorView.setVisibility(View.VISIBLE);
    }

    public void hideErrorPage() {
        errorShow = false;
        if (errorView != null) errorView.setVisibility(View.GONE);
    }

    public boolean isErrorShow() {
        return errorShow;
    }

    public void setNaviBar(AbstractNaviBar bar) {
        naviBar = bar;
    }

    public void hideNaviBar() {
        if (naviBar != null) naviBar.setVisibility(View.GONE);
    }

    public void resetNaviBar() {
        if (naviBar != null) naviBar.setVisibility(View.VISIBLE);
    }

    public void switchNaviBar(int enable) {
        if (enable == 1) resetNaviBar(); else hideNaviBar();
    }

    public void showNotiView(Drawable drawable, String text, int viewHeight) {
    }
}
