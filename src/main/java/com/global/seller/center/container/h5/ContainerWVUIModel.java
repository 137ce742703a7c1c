/*
 * Manages the loading view, error page, notification banner and navigation bar around one web
 * view. Each overlay is inserted as a sibling of that view in its parent, and if adding to the
 * parent throws, the grandparent is tried instead. The error view sits inside errorContainer, and
 * errorShown follows that container's visibility. Show methods lazily create default views and
 * bring them to the front, while hide methods only set GONE, so the views stay attached. The
 * banner slides in and out on a fixed timeline and removes itself when the slide-out ends or is
 * cancelled.
 */
package com.global.seller.center.container.h5;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.taobao.windvane.view.AbstractNaviBar;
import android.taobao.windvane.view.WebErrorView;
import android.taobao.windvane.webview.WVUIModel;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

public class ContainerWVUIModel extends WVUIModel {

    public View loadingView = null;

    public View errorView = null;

    /**
     * Attached at most once to the web view's parent; setErrorView replaces its single child.
     */
    public LinearLayout errorContainer;

    private Context mContext;

    /**
     * The web view from the constructor; its parent is where every overlay is added.
     */
    public View contentView;

    public AbstractNaviBar naviBar = null;

    public TextView notiTextView = null;

    /**
     * Recorded by enable/disableShowLoading and returned by isShowLoading; showLoadingView does
     * not read it.
     */
    public boolean showLoadingEnabled = false;

    /**
     * When false, tapping the banner does nothing, and it leaves only through its timed slide-out.
     */
    public boolean notiDismissable = true;

    /**
     * Held true while setErrorView runs; a call made in that window returns without doing
     * anything.
     */
    public AtomicBoolean errorViewSetting = new AtomicBoolean(false);

    /**
     * Follows errorContainer visibility only as changed by loadErrorPage and hideErrorPage.
     */
    public boolean errorShown = false;

    /**
     * 构造函数。
     *
     * @param context 上下文context。
     * @param wv WebView实例。
     */
    public ContainerWVUIModel(Context context, View wv) {
        super(context, wv);
        mContext = context;
        contentView = wv;
        // Created up front so loadErrorPage and hideErrorPage can always use it; it is attached
        // only when setErrorView runs.
        errorContainer = new LinearLayout(mContext);
    }

    @Override
    public void enableShowLoading() {
        showLoadingEnabled = true;
    }

    @Override
    public void disableShowLoading() {
        showLoadingEnabled = false;
    }

    @Override
    public View getErrorView() {
        // Lazily installs a default WebErrorView through setErrorView, which also wraps it in the
        // container.
        if (this.errorView == null) {
            setErrorView(new WebErrorView(mContext));
        }
        return this.errorView;
    }

    @Override
    public void hideErrorPage() {
        // errorShown changes only when the container was visible, so repeated calls do nothing.
        if (errorContainer != null && errorContainer.getVisibility() != View.GONE) {
            errorContainer.setVisibility(View.GONE);
            errorShown = false;
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null && loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideNaviBar() {
        if (naviBar != null && naviBar.getVisibility() != View.GONE) {
            naviBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isErrorShow() {
        return errorShown;
    }

    @Override
    public boolean isShowLoading() {
        return showLoadingEnabled;
    }

    @Override
    public void loadErrorPage() {
        if (errorView == null) {
            // Assigning errorView before the call keeps it non-null even if setErrorView returns
            // early because another setup is in progress.
            setErrorView(errorView = new WebErrorView(mContext));
        }
        // Raised on every call so it sits above a loading view or banner added later.
        errorContainer.bringToFront();
        if (errorContainer.getVisibility() != View.VISIBLE) {
            errorContainer.setVisibility(View.VISIBLE);
            errorShown = true;
        }
    }

    public void setErrorTopPadding(int padding) {
        // Only the top edge is padded; 48 pushes the error view 48 px below the container's top.
        errorContainer.setPadding(0, padding, 0, 0);
    }

    @Override
    public void resetNaviBar() {
        if (naviBar != null) {
            naviBar.resetState();
        }
    }

    @Override
    public void setErrorView(View view) {
        // Null views are ignored, and the compare-and-set lets only one setup run at a time; the
        // normal paths below reset the flag.
        if (view == null || !errorViewSetting.compareAndSet(false, true)) {
            return;
        }
        errorView = view;
        errorContainer.setVisibility(View.GONE);

        // A view can have only one parent, so it is detached before being placed in the container.
        ViewParent errorViewParent = errorView.getParent();
        if (errorViewParent != null && errorViewParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) errorViewParent;
            parent.removeView(errorView);
        }
        // The content view's own layout params are reused for both the error view and the
        // container; RelativeLayout params get the CENTER_HORIZONTAL rule added on that same
        // object.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        }
        errorContainer.removeAllViews();
        errorContainer.addView(errorView, layoutParams);
        errorContainer.setBackgroundColor(Color.WHITE);
        errorContainer.setAlpha(1);
        ViewParent wvViewParent = contentView.getParent();

        if (wvViewParent != null) {
            try {
                // The parent check keeps the container from being added twice when a new error
                // view replaces the old one.
                if (errorContainer.getParent() == null) {
                    ((ViewGroup) wvViewParent).addView(errorContainer, layoutParams);
                }
                errorViewSetting.set(false);
            } catch (Exception exception) {
                // Adding throws when the parent is not a ViewGroup or rejects the child; the
                // grandparent is tried next.
                ViewParent wvOuterParent = wvViewParent.getParent();
                if (wvOuterParent != null && errorContainer.getParent() == null) {
                    ((ViewGroup) wvOuterParent).addView(errorContainer,
                            layoutParams);
                }
                errorViewSetting.set(false);
            }
        } else {
            errorViewSetting.set(false);
        }
    }

    @Override
    public void setLoadingView(View loadingView) {
        // A null view is ignored. A new view starts hidden and is attached as a full-size sibling
        // of the content view.
        if (loadingView != null) {
            this.loadingView = loadingView;
            loadingView.setVisibility(View.GONE);
            ViewParent loadingViewParent = this.loadingView.getParent();
            if (loadingViewParent instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) loadingViewParent;
                parent.removeView(this.loadingView);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
            ViewParent wvViewPrent = contentView.getParent();
            if (wvViewPrent != null) {
                try {
                    ((ViewGroup) wvViewPrent).addView(this.loadingView, layoutParams);
                } catch (Exception exception) {
                    ViewParent wvOuterParent = wvViewPrent.getParent();
                    if (wvOuterParent != null) {
                        ((ViewGroup) wvOuterParent).addView(this.loadingView, layoutParams);
                    }
                }
            }
        }
    }

    @Override
    public void setNaviBar(AbstractNaviBar naviBar) {
        // The old bar is hidden before it is dropped; passing null leaves no bar.
        if (this.naviBar != null) {
            this.naviBar.setVisibility(View.GONE);
            this.naviBar = null;
        }
        if (naviBar != null) {
            this.naviBar = naviBar;
        }
    }

    /**
     * Builds a fresh banner on each call: grey text on a light yellow fill, centred, full width
     * and viewHeight tall.
     */
    public final void setNotiView(Drawable drawable, String text, int viewHeight) {
        notiTextView = new TextView(mContext);
        notiTextView.setTextColor(Color.parseColor("#666666"));
        notiTextView.setBackgroundColor(Color.parseColor("#ffe7b3"));
        notiTextView.setText(text);
        notiTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        notiTextView.setGravity(Gravity.CENTER_VERTICAL);

        ViewParent notiViewParent = notiTextView.getParent();
        if (notiViewParent != null && notiViewParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) notiViewParent;
            parent.removeView(notiTextView);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            notiTextView.setCompoundDrawables(drawable, null, null, null);
            // A tenth of the height spaces the icon: viewHeight 120 gives 12 px of left padding
            // and 12 px between icon and text.
            int padding = viewHeight / 10;
            notiTextView.setCompoundDrawablePadding(padding);
            notiTextView.setPadding(padding, 0, 0, 0);
        }
        // Elevation lifts the banner above siblings at zero elevation.
        notiTextView.setElevation(2);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);

        ViewParent wvViewParent = contentView.getParent();
        // If the content view has no parent, the banner is built but never attached.
        if (wvViewParent != null) {
            try {
                ((ViewGroup) wvViewParent).addView(notiTextView, layoutParams);
            } catch (Exception exception) {
                ViewParent wvOuterParent = wvViewParent.getParent();
                if (wvOuterParent != null) {
                    ((ViewGroup) wvOuterParent).addView(notiTextView, layoutParams);
                }
            }
        }
    }

    @Override
    public void showLoadingView() {
        // Lazily installs a ContainerWebWaitingView, which setLoadingView attaches hidden, then
        // raises it above the other siblings.
        if (loadingView == null) {
            setLoadingView(new ContainerWebWaitingView(mContext));
        }
        loadingView.bringToFront();
        if (loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNotiView(Drawable drawable, String text, int viewHeight) {
        // A banner is rebuilt only when none exists or its text differs; with an existing banner,
        // a null text reuses it.
        if (notiTextView == null || (text != null && !text.equals(notiTextView.getText()))) {
            setNotiView(drawable, text, viewHeight);
        }
        // Captured so the end and cancel listeners remove this banner even if a later call
        // replaces notiTextView.
        final TextView shownView = notiTextView;
        notiTextView.bringToFront();
        notiTextView.setTranslationY(0);
        // Timeline with viewHeight 120: the banner slides from -120 to 0 over 1000 ms and holds
        // until 6000 ms. It then slides back to -120 over 1000 ms and is off screen at 7000 ms.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(notiTextView, "translationY", -viewHeight, 0);
        slideIn.setInterpolator(new DecelerateInterpolator());
        slideIn.setDuration(1000);
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(notiTextView, "translationY", 0, -viewHeight);
        slideOut.setDuration(1000);
        slideOut.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideIn);
        animatorSet.play(slideOut).after(6000);
        slideOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (shownView != null) {
                    ViewParent notiViewParent = shownView.getParent();
                    if (notiViewParent != null && notiViewParent instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) notiViewParent;
                        parent.removeView(shownView);
                    }
                    // Clears the field only if no newer banner has taken its place.
                    if (notiTextView == shownView) {
                        notiTextView = null;
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (shownView != null) {
                    ViewParent notiViewParent = shownView.getParent();
                    if (notiViewParent != null && notiViewParent instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) notiViewParent;
                        parent.removeView(shownView);
                    }
                    if (notiTextView == shownView) {
                        notiTextView = null;
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animatorSet.start();
        notiTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notiDismissable) {
                    // The timed set is cancelled and the same slideOut is replayed alone, moving
                    // from 0 to -viewHeight; its end listener then removes the banner. Clearing
                    // the click listener stops a second tap from restarting it.
                    animatorSet.cancel();
                    AnimatorSet dismissSet = new AnimatorSet();
                    dismissSet.play(slideOut);
                    dismissSet.start();
                    v.setOnClickListener(null);
                }
            }
        });
    }

    @Override
    public void switchNaviBar(int enable) {
        // Only 1 starts the bar's loading state; any other value changes nothing.
        if (this.naviBar != null && enable == 1) {
            this.naviBar.startLoading();
        }
    }
}
