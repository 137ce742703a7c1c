/*
 * Mutable description of one page, covering app, route, query and URL parameters, page id and
 * active flag, file path, load source and type, title, cache flags and config; subclasses supply
 * getPagePath.
 */
package com.taobao.windmill.rt.runtime;

import com.microsoft.clarity.fj0.WMLPerfLog;
import com.microsoft.clarity.jk0.c;

import java.util.Map;

public abstract class WMLPageObject {

    public enum Type {WEEX, WEB}

    public enum LoadType {LOAD_FROM_FILE, LOAD_ONLINE}

    public String appId;
    /**
     * 网页路由
     */
    public String route;
    public String query;
    /**
     * url参数
     */
    public Map<String, Object> params;
    /**
     * Key that AppInstance uses in getPageRenderer, setPageActive and closePage.
     */
    public String pageId;
    public boolean active;
    /**
     * FilePath
     */
    public String path;

    /**
     * 页面加载方式
     */
    public LoadType loadType = LoadType.LOAD_FROM_FILE;
    /**
     * 页面类型：WEB/WEEX
     */
    public Type pageType;
    /**
     * 页面标题
     */
    public String title;

    public boolean fromCache;

    public boolean firstLoad = false;

    public WMLPerfLog appInstance;
    /**
     * 页面配置
     */
    public c pageConfig;
    public abstract String getPagePath();
}
