// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host app's loading and error views of mini apps.
package com.taobao.windmill.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.windmill.bundle.container.context.IWMLContext;
import com.taobao.windmill.bundle.container.router.WMLPageModel;

public interface IWMLAppLoadService {

    /** A page's load error. */
    class LoadErrorInfo {
        public String title;
        public String subTitle;
        public String errorCode;
        public String errorMsg;
    }

    /** An app's error, with the button the error page offers (a url to open, else a retry). */
    class ErrorInfo {
        public String title;
        public String subTitle;
        public String errorCode;
        public String errorMsg;
        public String logo;
        public String buttonText;
        public String buttonNavUrl;
        public String buttonUrl;

        public ErrorInfo(String title, String subTitle, String errorCode, String errorMsg, String logo) {
            this.title = title;
            this.subTitle = subTitle;
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
            this.logo = logo;
        }
    }

    View getErrorView(Context context, ErrorInfo errorInfo);

    /** Shows the error in the page's container. */
    void onPageLoadError(ViewGroup container, IWMLContext wmlContext, WMLPageModel pageModel, LoadErrorInfo errorInfo);

    /** Shows the app's error page. */
    void onAppLoadError(Activity activity, com.taobao.windmill.bundle.container.core.IWMLContext wmlContext, ErrorInfo errorInfo);

    void showAppLoading(Activity activity, com.taobao.windmill.bundle.container.core.IWMLContext wmlContext);

    void updateAppLoading(Activity activity, com.taobao.windmill.bundle.container.core.IWMLContext wmlContext);

    void hideAppLoading(Activity activity);

    void onRenderSuccess(Activity activity);
}
