/*
 * Wraps the parent fragment's page view in a page layout with a nav bar on top. The bar is kept in
 * step with the fragment lifecycle and with title changes from the runtime. onCreateView builds
 * the bar when a container context exists. onViewCreated announces it, wires back and close, and
 * installs a title listener when the runtime instance is a WVAppInstance. onHiddenChanged
 * reinstalls that listener when the page reappears, and onDestroy clears it only if the runtime
 * still holds it. onBack and the back button share their first two steps: send the back event if a
 * name is set, then ask the renderer.
 */
package com.taobao.windmill.bundle.container.router.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sc.lazada.R;
import com.microsoft.clarity.xj0.a;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.bundle.container.context.IWMLContext;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.rt.web.app.WVAppInstance;
import com.taobao.windmill.service.IWMLNavBarService;

public class WMLPageFragment extends WMLFragment implements IBackSelfFragment {

    public INavBarBridge navBar;
    public IWMLNavBarService navBarService;
    public AppInfoModel appInfo;
    /**
     * The listener this fragment last installed. It is kept so onHiddenChanged can reinstall it
     * and onDestroy can check by identity whether the runtime still holds it.
     */
    public WVAppInstance.TitleChangeListener titleChangeListener;

    @Override
    public boolean onBack() {
        // A non-empty backEventName with a live runtime instance sends a global event and returns
        // true, so the back press counts as consumed. With no runtime instance it falls through to
        // the renderer check.
        if (!TextUtils.isEmpty(backEventName)) {
            if (getWMContainerContext() != null && getWMContainerContext().getRuntimeInstance() != null) {
                getWMContainerContext().getRuntimeInstance().sendGlobalEvent(a.a().d(backEventName));
                return true;
            }
        }
        // A renderer of type com.microsoft.clarity.ok0.a decides through the result of its b()
        // call; any other case returns false.
        if (renderer != null && renderer instanceof com.microsoft.clarity.ok0.a) {
            return ((com.microsoft.clarity.ok0.a) renderer).b();
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No container context: the parent view is returned and navBar stays null.
        if (getWMContainerContext() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        appInfo = getWMContainerContext().getAppInfo();
        navBarService = WMLServiceManager.getService(IWMLNavBarService.class);
        // Built before the nav bar, because getNavBar takes this view as its last argument.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup pageLayout = (ViewGroup) inflater.inflate(R.layout.wml_page_layout, container, false);

        // With no page model, null is passed as the window config.
        navBar = navBarService.getNavBar(getContext(), (IWMLContext) this.mContext, mPageModel == null ? null : mPageModel.getWindow(), mPageModel, view);
        pageLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageLayout.addView(navBar.getContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return pageLayout;
    }

    @Override
    public void onDestroy() {
        if (navBar != null) {
            navBar.onDestroy();
        }
        // Cleared only when the runtime still holds this fragment's own listener. If another page
        // has installed its listener since, that one stays in place.
        if (getWMContainerContext() != null && getWMContainerContext().getRuntimeInstance() instanceof WVAppInstance
                && ((WVAppInstance) getWMContainerContext().getRuntimeInstance()).getTitleChangeListener() == titleChangeListener) {
            ((WVAppInstance) getWMContainerContext().getRuntimeInstance()).setTitleChangeListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The page shown again takes back the title changes from the page that covered it.
        if (!hidden && titleChangeListener != null && getWMContainerContext() != null
                && getWMContainerContext().getRuntimeInstance() instanceof WVAppInstance) {
            ((WVAppInstance) getWMContainerContext().getRuntimeInstance()).setTitleChangeListener(titleChangeListener);
        }
        if (navBar != null) {
            if (!hidden) {
                // Hide and show skip onPause and onResume, so the bar is paused or resumed here to
                // match visibility.
                navBar.onResume();
            } else {
                navBar.onPause();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (navBar != null) {
            navBar.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (navBar != null) {
            navBar.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (navBar != null) {
            navBar.onStart();
        }
    }

    @Override
    public void onStop() {
        if (navBar != null) {
            navBar.onStop();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getWMContainerContext() == null) {
            return;
        }
        // With no page model the bar exists but is never announced, gets no click handlers and no
        // title listener.
        if (mPageModel == null) {
            return;
        }
        navBarService.onPageShown(navBar, (IWMLContext) getWMContainerContext());

        navBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button runs the same event and renderer steps as onBack. When neither
                // consumes the click, it also leaves the page itself by popping the router or
                // finishing the activity.
                if (!TextUtils.isEmpty(backEventName)) {
                    if (getWMContainerContext() != null && getWMContainerContext().getRuntimeInstance() != null) {
                        getWMContainerContext().getRuntimeInstance().sendGlobalEvent(a.a().d(backEventName));
                        return;
                    }
                }
                if (renderer != null && renderer instanceof com.microsoft.clarity.ok0.a) {
                    if (((com.microsoft.clarity.ok0.a) renderer).b()) {
                        return;
                    }
                }
                if (getWMContainerContext() == null || getWMContainerContext().getRouter() == null) {
                    getActivity().finish();
                } else {
                    getWMContainerContext().getRouter().pop();
                }
            }
        });
        navBar.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The listener is stored in the field in the same expression that installs it, so the
        // identity check in onDestroy matches it later.
        if (getWMContainerContext() != null && getWMContainerContext().getRuntimeInstance() != null
                && getWMContainerContext().getRuntimeInstance() instanceof WVAppInstance) {
            ((WVAppInstance) getWMContainerContext().getRuntimeInstance()).setTitleChangeListener(titleChangeListener = new WVAppInstance.TitleChangeListener() {
                @Override
                public void onTitleChanged(String url, String title) {
                    // Renderer pages and titles that are only a URL do not replace the nav bar title
                    if (WMLPageFragment.checkRendererUrl(WMLPageFragment.this, url)
                            || WMLPageFragment.checkHttpUrl(WMLPageFragment.this, title)) {
                        return;
                    } else {
                        // This service is looked up again on each title change instead of using
                        // the navBarService field.
                        IWMLNavBarService navBarService =
                                com.microsoft.clarity.gj0.b.f().g(IWMLNavBarService.class);
                        // Set the title with nav bar type 3, then restore the previous type
                        int type = navBarService.getType();
                        navBarService.setType(3);
                        navBarService.setTitle(WMLPageFragment.getFragmentNavBar(WMLPageFragment.this), title);
                        navBarService.setType(type);
                    }
                }
            });
        }
    }

    /**
     * Empty and without a super call, so no state is saved for this fragment or its parents.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Static wrappers that the title listener calls with WMLPageFragment.this; each forwards to
     * the instance method or field.
     */
    public static boolean checkRendererUrl(WMLPageFragment fragment, String url) {
        return fragment.isRendererUrl(url);
    }

    public static boolean checkHttpUrl(WMLPageFragment fragment, String title) {
        return fragment.isHttpUrl2(title);
    }

    public static INavBarBridge getFragmentNavBar(WMLPageFragment fragment) {
        return fragment.navBar;
    }

    public final boolean isRendererUrl(String url) {
        // True only if both substrings occur somewhere in the URL. A URL containing
        // "/renderer.html" but not "miniapp-framework" gives false, and null gives false.
        if (url != null && url.contains("miniapp-framework") && url.contains("/renderer.html")) {
            return true;
        }
        return false;
    }

    public final boolean isHttpUrl2(String title) {
        if (!TextUtils.isEmpty(title) && (title.startsWith("http://") || title.startsWith("https://"))) {
            return true;
        }
        return false;
    }

    @Override
    public INavBarBridge getNavBar() {
        return navBar;
    }
}
