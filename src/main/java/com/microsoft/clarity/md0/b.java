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
public class b {
    /** The loading layout, the page's view container and the loading indicator. */
    public View a_5;
    public ViewGroup a_6;
    public ContentLoadingProgressBar a_7;
    /** The bar's custom view action (a rendered button). */
    public com.microsoft.clarity.yd0.a a_8;
    /** The page frame: title bar, progress bar and the page below. */
    public ViewGroup a_10;
    public CoTitleBar a_12;
    /** The page's buttons on the bar, by tap event. */
    public final Map<String, com.microsoft.clarity.yd0.a> a_14 = new HashMap<>();
    public final Fragment a_15;
    public final INavigatorHandler a_16;
    /** The back action on the left of the bar. */
    public com.microsoft.clarity.yd0.a b_4;
    public com.microsoft.clarity.yd0.a closeAction;
    /** The frame is set up. */
    public boolean b_6;
    /** The bar is transparent over the page: its icons and texts are white. */
    public boolean c_3;
    /** The page asks for the bar. */
    public boolean d;

    public b(Fragment fragment, INavigatorHandler handler) {
        this.a_15 = fragment;
        this.a_16 = handler;
    }

    public void u(CoTitleBar titleBar) {
        this.a_12 = titleBar;
    }

    public void q(ContentLoadingProgressBar progressBar) {
        this.a_7 = progressBar;
    }

    public void r(View loadingLayout) {
        this.a_5 = loadingLayout;
    }

    public void p(ViewGroup viewContainer) {
        this.a_6 = viewContainer;
    }

    public void s(CoPageContainer pageContainer) {
        this.a_10 = pageContainer;
    }

    public void o(boolean showBar) {
        this.d = showBar;
    }

    /** The frame is set up: the bar gets its back action and loading shows until the page is there. */
    public void c() {
        b_6 = true;
        d();
        showLoading(true);
    }

    /** The bar's left action: back in the page's history, else out of the page. */
    public void d() {
        b_4 = new com.microsoft.clarity.yd0.c(androidx.appcompat.R.drawable.abc_ic_ab_back_material, v -> e());
        a_12.addLeftAction(b_4);
    }

    public void e() {
        if (!a_16.goBack()) {
            f();
        }
    }

    /** Closes the page. */
    public void f() {
        if (a_15.getActivity() != null) {
            a_15.getActivity().finish();
        }
    }

    /** The page's title. */
    public void n(String title) {
        t(title);
    }

    public void t(String title) {
        a_12.setTitle(title);
    }

    public boolean V() {
        return c_3;
    }

    public boolean d0() {
        return d;
    }

    public void setNavBarShow() {
        a_12.setVisibility(View.VISIBLE);
    }

    public void setNavBarHide() {
        a_12.setVisibility(View.GONE);
    }

    /** Puts a close action on the bar, once. */
    public void showClose(CallbackContext callbackContext) {
        if (closeAction == null) {
            closeAction = new com.microsoft.clarity.yd0.c(android.R.drawable.ic_menu_close_clear_cancel, v -> f());
            a_12.addLeftAction(closeAction);
        }
    }

    public void hideBack(CallbackContext callbackContext) {
        if (b_4 != null) {
            a_12.hideAction(b_4);
        }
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
        if (a_15.getContext() != null) {
            Toast.makeText(a_15.getContext(), description, Toast.LENGTH_SHORT).show();
        }
    }

    private void showLoading(boolean show) {
        if (a_7 != null) {
            if (show) {
                a_7.show();
            } else {
                a_7.hide();
            }
        }
        if (a_5 != null) {
            a_5.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
