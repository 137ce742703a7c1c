package com.taobao.windmill.bundle.container.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sc.lazada.R;
import com.taobao.windmill.bundle.container.context.IWMLContext;
import com.taobao.windmill.bundle.container.router.PageRouter;
import com.taobao.windmill.bundle.container.router.WMLPageModel;
import com.taobao.windmill.service.IWMLAppLoadService;

/**
 * The app's loading and error views of mini apps: a spinner over the activity while the app loads, the
 * error view (title, subtitle, code and a button that opens its url or retries) in a page or as the
 * app's error page.
 */
public class WMLAppLoadService implements IWMLAppLoadService {
    private static final String LOADING_TAG = "wml_app_loading";

    @Override
    public View getErrorView(final Context context, final ErrorInfo errorInfo) {
        View view = LayoutInflater.from(context).inflate(R.layout.wml_error_view, null);
        ((TextView) view.findViewById(R.id.wml_error_title)).setText(errorInfo.title);
        ((TextView) view.findViewById(R.id.wml_error_subtitle)).setText(errorInfo.subTitle);
        ((TextView) view.findViewById(R.id.wml_error_code)).setText(TextUtils.isEmpty(errorInfo.errorCode) ? errorInfo.errorMsg : errorInfo.errorCode + " " + (errorInfo.errorMsg == null ? "" : errorInfo.errorMsg));
        TextView button = view.findViewById(R.id.wml_error_button);
        if (!TextUtils.isEmpty(errorInfo.buttonText)) {
            button.setText(errorInfo.buttonText);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = TextUtils.isEmpty(errorInfo.buttonNavUrl) ? errorInfo.buttonUrl : errorInfo.buttonNavUrl;
                if (!TextUtils.isEmpty(url) && context instanceof IWMLContext && ((IWMLContext) context).getRouter() != null) {
                    ((IWMLContext) context).getRouter().openPage(url);
                } else if (context instanceof Activity) {
                    // retry: the app starts again
                    ((Activity) context).recreate();
                }
            }
        });
        return view;
    }

    @Override
    public void onPageLoadError(ViewGroup container, IWMLContext wmlContext, WMLPageModel pageModel, LoadErrorInfo errorInfo) {
        ErrorInfo info = new ErrorInfo(errorInfo.title, errorInfo.subTitle, errorInfo.errorCode, errorInfo.errorMsg, null);
        container.addView(getErrorView(container.getContext(), info), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onAppLoadError(Activity activity, com.taobao.windmill.bundle.container.core.IWMLContext wmlContext, ErrorInfo errorInfo) {
        hideAppLoading(activity);
        // The error page builds its bar and view only for a titled error, as a package server's errors are.
        if (TextUtils.isEmpty(errorInfo.title)) {
            errorInfo.title = activity.getString(R.string.wml_default_error_title);
        }
        if (wmlContext.getRouter() instanceof PageRouter) {
            ((PageRouter) wmlContext.getRouter()).openErrorPage(errorInfo);
        }
    }

    @Override
    public void showAppLoading(Activity activity, com.taobao.windmill.bundle.container.core.IWMLContext wmlContext) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.findViewWithTag(LOADING_TAG) != null) {
            return;
        }
        FrameLayout loading = new FrameLayout(activity);
        loading.setTag(LOADING_TAG);
        loading.setClickable(true);
        loading.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        content.addView(loading, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void updateAppLoading(Activity activity, com.taobao.windmill.bundle.container.core.IWMLContext wmlContext) {
        showAppLoading(activity, wmlContext);
    }

    @Override
    public void hideAppLoading(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View loading = content == null ? null : content.findViewWithTag(LOADING_TAG);
        if (loading != null) {
            content.removeView(loading);
        }
    }

    @Override
    public void onRenderSuccess(Activity activity) {
        hideAppLoading(activity);
    }
}
