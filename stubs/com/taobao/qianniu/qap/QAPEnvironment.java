package com.taobao.qianniu.qap;

import androidx.fragment.app.Fragment;

import com.taobao.qianniu.qap.adapter.IQAPUserTrackAdapter;

/**
 * Stand-in for the QAP runtime's settings: the activity that hosts plugin pages, the fragment a page
 * is shown in, the page tracking hook and the web pages' hooks (links, error page; resources), as the app sets
 * them when it starts the runtime (the runtime's defaults otherwise).
 */
public class QAPEnvironment {
    private static final QAPEnvironment INSTANCE = new QAPEnvironment();
    private Class<?> activityClass;
    private Class<? extends Fragment> fragmentClass;
    private IQAPUserTrackAdapter userTrackAdapter;
    private final java.util.Map<String, Object> globalOptions = new java.util.HashMap<>();
    private final java.util.Map<String, Object> params = new java.util.HashMap<>();
    private final java.util.Map<String, com.taobao.qianniu.qap.stack.QAPAppPageRecord> instancePages = new java.util.concurrent.ConcurrentHashMap<>();

    public static QAPEnvironment getInstance() {
        return INSTANCE;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public void setActivityClass(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public void setFragmentClass(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    /** The app's parameters a plugin's Weex dialog page is rendered with. */
    public java.util.Map<String, Object> getParams() {
        return params;
    }

    /** The options every Weex page of a plugin is rendered with. */
    public java.util.Map<String, Object> getGlobalOptions() {
        return globalOptions;
    }

    /** The page a Weex instance renders. */
    public void bindInstance(String instanceId, com.taobao.qianniu.qap.stack.QAPAppPageRecord record) {
        instancePages.put(instanceId, record);
    }

    private com.taobao.qianniu.qap.adapter.IQAPWebViewAdapter webViewAdapter;
    private com.taobao.qianniu.qap.adapter.IQAPWebResourceAdapter webResourceAdapter;

    public com.taobao.qianniu.qap.adapter.IQAPWebViewAdapter getWebViewAdapter() {
        return webViewAdapter != null ? webViewAdapter : new com.microsoft.clarity.od0.b();
    }

    public void setWebViewAdapter(com.taobao.qianniu.qap.adapter.IQAPWebViewAdapter adapter) {
        webViewAdapter = adapter;
    }

    public com.taobao.qianniu.qap.adapter.IQAPWebResourceAdapter getWebResourceAdapter() {
        if (webResourceAdapter == null) {
            webResourceAdapter = new com.taobao.qianniu.qap.container.h5.QAPResourceAdapter();
        }
        return webResourceAdapter;
    }

    public void setWebResourceAdapter(com.taobao.qianniu.qap.adapter.IQAPWebResourceAdapter adapter) {
        webResourceAdapter = adapter;
    }

    public IQAPUserTrackAdapter getUserTrackAdapter() {
        return userTrackAdapter;
    }

    public void setUserTrackAdapter(IQAPUserTrackAdapter userTrackAdapter) {
        this.userTrackAdapter = userTrackAdapter;
    }
}
