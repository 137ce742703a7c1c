/*
 * Parses a page URL into the pieces a container window needs and pairs it with a manifest page
 * entry and a default window. The private constructor strips any scheme except plugin, keeps the
 * path with its query as the entry URL, and splits the query off into a page name and a JSON map
 * of parameters. Instances come only from PageModelBuilder: build2 wraps the raw URL as its own
 * page entry, while bindManifest looks the page name up in the manifest and may switch it to its
 * H5 variant. Getters that read the page entry rely on one of those two builder methods having set
 * it.
 */
package com.taobao.windmill.bundle.container.router;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.utils.VersionUtils;

import java.io.Serializable;

/**
 * 为窗口提供参数信息
 */
public class WMLPageModel implements Serializable{

    public boolean isFirstPage;

    public boolean isHomePage;

    /**
     * Set by bindManifest when an H5 tab page has its url rewritten.
     */
    public boolean isDowngrade;
    /**
     * Url path
     * e.g.:
     * pages/IdPage/IdPage。
     * pages/IdPage?id=1234567
     */
    private String mOrgUrl;

    private String mPageName;

    private String mQuery;
    private JSONObject mParameter;

    private String mScheme;

    /**
     * mPageName with mQuery
     */
    private String mPathWithQuery;

    /**
     * Page的数据源
     */
    private WMLAppManifest.PageModel mPageModel;

    /**
     * Page 全局Window 属性
     */
    private AppConfigModel.WindowModel mWindowModel;

    /**
     * Tab 页面索引
     */
    public int tabIndex;

    //跳转动画
    private int enterAnim;
    private int exitAnim;

    //返回动画
    private int popEnterAnim;
    private int popExitAnim;

    /**
     * PageModel builder
     */
    public static class PageModelBuilder {

        public final WMLPageModel pageModel;

        public PageModelBuilder(String url) {
            pageModel = new WMLPageModel(url);
        }

        public WMLPageModel build2() {
            // Uses the original URL, scheme and query included, for both page-entry values with no
            // manifest lookup; this model gets no default window.
            WMLAppManifest.PageModel temp = new WMLAppManifest.PageModel(null, pageModel.mOrgUrl, pageModel.mOrgUrl);
            pageModel.setPageModel(temp);
            return pageModel;
        }

        public WMLPageModel bindManifest(Activity activity,WMLAppManifest manifest,boolean isTab){
            // Returns null when there is no manifest or the page name is not listed in it, so
            // callers must handle a missing page.
            if(manifest == null){
                return null;
            }

            WMLAppManifest.PageModel temp = manifest.findPageByPageName(pageModel.getPageName());
            if(temp == null){
                return null;
            }else{
                // Tab pages, and pages that need a downgrade, switch to their H5 url when one
                // exists; an H5 tab without an h5Url instead has its own url rewritten and is
                // marked as downgraded.
                if((isTab || VersionUtils.needDowngrade(activity, temp)) && !TextUtils.isEmpty(temp.h5Url)){
                    temp.type = WMLAppManifest.PageType.H5;
                    temp.url = temp.h5Url;
                }else if(isTab && temp.type == WMLAppManifest.PageType.H5){
                    temp.url = com.microsoft.clarity.qj0.a.r(temp.url);
                    pageModel.isDowngrade = true;
                }
                pageModel.setPageModel(temp);
                // The manifest's default window becomes the fallback used by getWindow.
                pageModel.setWindowModel(manifest.defaultWindow);
            }

            return pageModel;
        }


    }

    private WMLPageModel(String url) {
        mOrgUrl = url;
        Uri uri = Uri.parse(mOrgUrl);
        mQuery = uri.getEncodedQuery();
        mScheme = uri.getScheme();
        mPageName = mOrgUrl;

        // Blanking the scheme leaves a leading "://" or ":/" in the rebuilt string, and the
        // replaceFirst calls remove it.
        if(!TextUtils.isEmpty(mScheme) && !"plugin".equals(mScheme)){
            Uri.Builder builder = uri.buildUpon();
            Uri buildUri = builder.scheme("").build();
            mPathWithQuery = mPageName = buildUri.toString().replaceFirst("://","").replaceFirst(":/","");
        }else{
            mPathWithQuery = mPageName;
        }

        if(!TextUtils.isEmpty(mQuery)){
            Uri pageUri = Uri.parse(mPageName);
            Uri.Builder builder = pageUri.buildUpon();
            Uri buildUri = builder.clearQuery().build();
            mPageName = buildUri.toString();

            // 参数取自去掉 query 之前的地址
            mParameter = new JSONObject();
            // A repeated key keeps only its first value, because getQueryParameter returns the
            // first occurrence.
            for(String key : pageUri.getQueryParameterNames()){
                mParameter.put(key, pageUri.getQueryParameter(key));
            }
        }
    }

    /**
     * 获取Window
     */
    public AppConfigModel.WindowModel getWindow() {

        // Needs a page entry set by a builder; returns null when neither the page entry nor the
        // manifest default defines a window.
        AppConfigModel.WindowModel windowModel = mPageModel.window;

        // 优先使用PageModel里的Window
        if (windowModel != null) {
            return windowModel;
        }

        // 兼顾使用全局 Window
        if (mWindowModel != null) {
            return mWindowModel;
        }
        return null;
    }

    public String getEnterUrl(){
        // The scheme-stripped URL with its query, for example "pages/Id?id=12", unlike
        // getPageName, which drops the query.
        return mPathWithQuery;
    }

    private void setPageModel(WMLAppManifest.PageModel pageModel) {
        mPageModel = pageModel;
    }

    private void setWindowModel(AppConfigModel.WindowModel windowModel) {
        mWindowModel = windowModel;
    }

    public void setCustomAnimations(int enterAnim,int exitAnim,int popEnterAnim,int popExitAnim){
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }

    /**
     * The param field appears only when the URL had a query, since mParameter is built only then.
     */
    public JSONObject toJsonObj(){
        JSONObject backResult = new JSONObject();
        backResult.put("url", getPageName());
        if(mParameter != null){
            backResult.put("param", mParameter);
        }
        return backResult;
    }

    public String getDowngradeUrl(){
        // Reads the page entry's h5Url, which bindManifest may already have copied into url.
        return mPageModel.h5Url;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public int getPopEnterAnim() {
        return popEnterAnim;
    }

    public int getPopExitAnim() {
        return popExitAnim;
    }

    public WMLAppManifest.PageModel getPageModel() {
        return mPageModel;
    }

    /**
     * 跳转的url
     */
    public String getPageUrl() {
        return mPageModel.url;
    }

    /**
     * page 的 pagename
     */
    public String getPageName() {
        return mPageName;
    }

    /**
     * page的type
     */
    public WMLAppManifest.PageType getPageType() {
        return mPageModel.type;
    }

    public String getEnterPageUrl(){
        // The query that was stripped from the page name is appended to the page entry's url,
        // which can differ from the requested path after an H5 switch.
        if(!TextUtils.isEmpty(mQuery)){
            String url = getPageUrl();
            return com.microsoft.clarity.qj0.a.e(url, mQuery);
        }
        return getPageUrl();
    }
}
