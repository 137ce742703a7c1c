/*
 * Shows an error page built from string arguments. onCreateView reads the title, description,
 * code, message, logo and button values under the static keys and asks the app load service for an
 * error view. It then stacks a nav bar with a fixed window style over that view. The bar and error
 * view are built only when a container context exists and the title is non-empty. Otherwise an
 * empty page layout or the parent view is returned and navBar stays null. onViewCreated then
 * announces the bar and wires back and close, and the lifecycle overrides forward to the bar when
 * it exists.
 */
package com.taobao.windmill.bundle.container.router.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sc.lazada.R;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.bundle.container.context.IWMLContext;
import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;
import com.taobao.windmill.service.IWMLAppLoadService;
import com.taobao.windmill.service.IWMLNavBarService;

public class WMLErrorFragment extends WMLBaseFragment {

    /**
     * Bundle key for the title; a missing or empty title means onCreateView builds neither the
     * error view nor the nav bar.
     */
    public static String errorTitleKey = "key_error_title";
    public static String errorDescKey = "key_error_desc";
    public static String errorCodeKey = "key_error_code";
    public static String errorMsgKey = "key_error_msg";
    public static String errorLogoKey = "key_error_logo";
    /**
     * Button label and target are set on the ErrorInfo after construction, because its constructor
     * takes only the first five values.
     */
    public static String buttonTextKey = "key_button_text";
    public static String buttonNavUrlKey = "key_button_nav_url";
    public static String hideBackButtonKey = "key_hide_back_btn";

    public INavBarBridge navBar;
    public IWMLNavBarService navBarService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No container context: the parent view is returned and navBar stays null.
        if (getWMContainerContext() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        // Inflated before the title check, so a missing title still returns this empty layout
        // rather than null.
        ViewGroup pageLayout = (ViewGroup) inflater.inflate(R.layout.wml_page_layout, container, false);

        navBarService = WMLServiceManager.getService(IWMLNavBarService.class);

        Bundle arguments = getArguments();
        // Bundle.getString returns null for a missing key. Only the title is checked, so every
        // other value goes into ErrorInfo as it is, possibly null.
        String errorTitle = arguments.getString(errorTitleKey);
        String errorDesc = arguments.getString(errorDescKey);
        String errorCode = arguments.getString(errorCodeKey);
        String errorMsg = arguments.getString(errorMsgKey);
        String errorLogo = arguments.getString(errorLogoKey);
        String buttonText = arguments.getString(buttonTextKey);
        String buttonNavUrl = arguments.getString(buttonNavUrlKey);

        if (!TextUtils.isEmpty(errorTitle)) {
            IWMLAppLoadService.ErrorInfo errorModel = new IWMLAppLoadService.ErrorInfo(errorTitle, errorDesc, errorCode, errorMsg, errorLogo);
            errorModel.buttonText = buttonText;
            errorModel.buttonNavUrl = buttonNavUrl;
            IWMLAppLoadService loadService = WMLServiceManager.getService(IWMLAppLoadService.class);

            View errorView = loadService.getErrorView(getContext(), errorModel);

            // A new WindowModel is used instead of the page's own window, so the error bar always
            // gets these fixed values: color #666666, light text style, not translucent, bar
            // shown.
            AppConfigModel.WindowModel windowModel = new AppConfigModel.WindowModel();
            windowModel.titleBarColor = "#666666";
            windowModel.navigationBarTextStyle = "light";
            windowModel.translucent = false;
            windowModel.showNavigationBar = true;
            // The error view is passed as the last argument, the same way the page fragments pass
            // their content view.
            navBar = navBarService.getNavBar(getContext(), (IWMLContext) getWMContainerContext(), windowModel, mPageModel, errorView);

            pageLayout.addView(errorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayout.addView(navBar.getContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return pageLayout;
        }
        // Reached only when the title is empty; the layout has no children.
        return pageLayout;
    }

    @Override
    public void onDestroy() {
        if (navBar != null) {
            navBar.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hide and show do not trigger onPause or onResume, so the bar follows visibility here.
        super.onHiddenChanged(hidden);
        if (navBar != null) {
            if (!hidden) {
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
        // navBar is also null when the title was empty, so no service call or listener is set up
        // on the empty layout.
        if (getWMContainerContext() == null || navBar == null) {
            return;
        }
        navBarService.onPageShown(navBar, (IWMLContext) getWMContainerContext());
        navBar.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Back pops the router if there is one and otherwise finishes the activity; nothing is
        // asked to consume the event first.
        navBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getWMContainerContext() != null && getWMContainerContext().getRouter() != null) {
                    getWMContainerContext().getRouter().pop();
                } else {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public INavBarBridge getNavBar() {
        return navBar;
    }

    @Override
    public boolean onBack() {
        return false;
    }
}
