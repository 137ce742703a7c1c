/*
 * Stands in for a web view where no real one exists. It meets the IWVWebView contract with no-op
 * script, navigation and loading methods, and it answers view, URL and context queries from the
 * wrapped render instance. It also keeps a user agent string, built once from global config, and a
 * data-on-active string, and both can be set. After destroy drops the render instance, the URL and
 * context fall back to TAG and d.b().
 */
package com.taobao.windmill.rt.web.module.compat;

import android.content.Context;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;

import com.microsoft.clarity.jk0.d;
import com.taobao.windmill.rt.app.IRenderInstance;

public class DummyWebView implements IWVWebView {

    private static final String TAG = "DummyWebView";
    private IRenderInstance mRenderInstance;
    private String UA;
    /**
     * A plain holder that is null until set and is returned unchanged.
     */
    private String mDataOnActive = null;

    public DummyWebView(IRenderInstance ins){
        this.mRenderInstance = ins;
        // The user agent is computed once here, so later config changes do not affect it unless
        // setUserAgentString is called.
        this.UA = generateUA();
    }

    @Override
    public void addJsObject(String objName, Object object) {

    }

    public void destroy() {
        // Only the reference is cleared, and getUrl and _getContext check for null, so both still
        // answer after this.
        mRenderInstance = null;
    }

    @Override
    public boolean back() {
        return false;
    }

    @Override
    public void clearCache() {

    }

    @Override
    public void evaluateJavascript(String js) {
    }

    @Override
    public void evaluateJavascript(String s, ValueCallback<String> callback) {

    }

    @Override
    public void fireEvent(String eventType, String param) {

    }

    @Override
    public Object getJsObject(String objName) {
        return null;
    }

    @Override
    public View getView() {
        return mRenderInstance.getContainerView();
    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void loadUrl(String url) {
       // 什么都没有做
    }

    @Override
    public void refresh() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public String getUrl(){
        if(mRenderInstance != null) return mRenderInstance.getBundleUrl();
        // TAG serves as the placeholder URL once no render instance is held.
        return TAG;
    }

	@Override
	public Context _getContext() {
		return mRenderInstance == null ? d.b():mRenderInstance.getContext();
	}

	@Override
	public boolean _post(Runnable runnable) {
		// The runnable is neither run nor queued, and false reports that.
		return false;
	}

    @Override
    public void setDataOnActive(String data) {
        mDataOnActive = data;
    }

    @Override
    public String getDataOnActive() {
        return mDataOnActive;
    }

    private static String generateUA(){
        StringBuilder r = new StringBuilder();
        // Each part starts with a space. The app part needs both the tag and the version to be
        // non-empty, the TTID part needs a non-empty TTID, and the WindVane suffix is always
        // added, so empty config yields just that suffix with its leading space.
        String appTag = GlobalConfig.getInstance().getAppTag();
        String appVersion = GlobalConfig.getInstance().getAppVersion();
        if(!TextUtils.isEmpty(appTag) && !TextUtils.isEmpty(appVersion)){
            r.append(" AliApp(").append(appTag).append("/").append(appVersion).append(")");
        }
        if(!TextUtils.isEmpty(GlobalConfig.getInstance().getTtid())){
            r.append(" TTID/").append(GlobalConfig.getInstance().getTtid());
        }
        r.append(" WindVane/8.5.0");
        return r.toString();
    }

    @Override
    public void setUserAgentString(String UA){
        this.UA = UA;
    }

    @Override
    public String getUserAgentString(){
        return UA;
    }

    @Override
    public Context getContext() {
        // Delegates so that both context getters give the same answer, including the fallback
        // after destroy.
        return _getContext();
    }
}
