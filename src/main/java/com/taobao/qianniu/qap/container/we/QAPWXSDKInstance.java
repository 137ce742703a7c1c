package com.taobao.qianniu.qap.container.we;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.debug.DebugSettings;
import com.microsoft.clarity.page.PageContext;
import com.microsoft.clarity.util.DebugTools;
import com.microsoft.clarity.util.QAPLog;
import com.microsoft.clarity.util.UriHelper;
import com.microsoft.clarity.version.VersionInfo;
import com.taobao.qianniu.qap.QAPEnvironment;
import com.taobao.qianniu.qap.app.weex.IQAPWxActivityStateListener;
import com.taobao.qianniu.qap.plugin.QAPApp;
import com.taobao.qianniu.qap.stack.QAPAppPageRecord;
import com.taobao.weex.IWXActivityStateListener;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.weex.bridge.WXBridgeManager.BundType;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Pattern;

public class QAPWXSDKInstance extends WXSDKInstance {

    /**
     * Keys under which addAppTrackParameters records app identifiers; each one is added only when
     * its value is non-empty.
     */
    public static final String SPACE_ID_PARAM = "spaceId";
    public static final String APP_KEY_PARAM = "appKey";
    public static final String APP_ID_PARAM = "appId";
    public static final String APP_VERSION_PARAM = "qapAppVersion";

    /**
     * Always recorded, using the page's naked value.
     */
    public static final String URL_PARAM = "url";

    /**
     * Page container that receives URL updates from navigateTo; nested instances get a context
     * derived from it.
     */
    public PageContext container;

    public QAPAppPageRecord pageRecord;

    /**
     * Id of the instance that created this one; it stays null for an instance built directly.
     */
    public String parentInstanceId;

    /**
     * A concurrent queue, so onActivityResult can iterate while listeners are added without a
     * ConcurrentModificationException.
     */
    public ConcurrentLinkedQueue<IQAPWxActivityStateListener> activityStateListeners;

    /**
     * Kept so child instances are built on the same context.
     */
    public Context context;

    public QAPWXSDKInstance(Context context, PageContext pageContext, QAPAppPageRecord pageRecord) {
        super(context);
        this.context = context;
        this.container = pageContext;
        this.pageRecord = pageRecord;
        // Runs before the listener queue exists; it needs only pageRecord, which is set on the
        // line above.
        addAppTrackParameters();
        // Until this line the queue is null, and registerActivityStateListener's null check then
        // passes listeners to the superclass only.
        activityStateListeners = new ConcurrentLinkedQueue<>();
    }

    /**
     * Same as newNestedInstance, except the child shares this instance's container instead of a
     * nested one; binding the new id lets QAPEnvironment map it to the same page record.
     */
    public QAPWXSDKInstance createInstance(String jsonInitData) {
        QAPWXSDKInstance instance = new QAPWXSDKInstance(context, container, pageRecord);
        instance.onActivityCreate();
        instance.setParentInstanceId(getInstanceId());
        QAPEnvironment.getInstance().bindInstance(instance.getInstanceId(), pageRecord);
        return instance;
    }

    /**
     * 获取包类型
     *
     * @param url      包地址
     * @param template 包内容
     */
    public BundType detectBundleType(String url, String template) {
        try {
            // An explicit bundleType query value decides first, matching only "Vue"/"vue" and
            // "Rax"/"rax"; any other value falls through to the template checks.
            if (url != null) {
                Uri uri = Uri.parse(url);
                String bundleType = uri.getQueryParameter("bundleType");
                if ("Vue".equals(bundleType) || "vue".equals(bundleType)) {
                    return BundType.Vue;
                } else if ("Rax".equals(bundleType) || "rax".equals(bundleType)) {
                    return BundType.Rax;
                }
            }

            if (template == null) {
                return BundType.Others;
            }

            // Looks for a framework header comment at the very start of the raw template, in
            // several spacing variants.
            if (template.startsWith("// { \"framework\": \"Vue\" }") || template.startsWith("// { \"framework\": \"vue\" }") || template.startsWith("// {\"framework\" : \"Vue\"}") || template.startsWith("// {\"framework\" : \"vue\"}")) {
                return BundType.Vue;
            } else if (template.startsWith("// { \"framework\": \"Rax\" }")
                    || template.startsWith("// { \"framework\": \"rax\" }")
                    || template.startsWith("// {\"framework\" : \"Rax\"}")
                    || template.startsWith("// {\"framework\" : \"rax\"}")
                    || template.startsWith("// {\"framework\": \"Rax\"}")
                    || template.startsWith("// {\"framework\": \"rax\"}")
                    || template.startsWith("// {\"framework\":\"Rax\"}")
                    || template.startsWith("// {\"framework\":\"rax\"}")
                    ) {
                return BundType.Rax;
            }

            // Retries on at most the first 500 characters, with every newline removed and the ends
            // trimmed, so a header after leading blank lines is found: a template starting with
            // two newlines and then // {"framework" : "vue"} gives Vue here.
            if (template.length() > 500) {
                template = template.substring(0, 500);
            }
            String tmpTemplate = template.replaceAll("\n", "").trim();
            if (tmpTemplate.startsWith("// { \"framework\": \"Vue\" }") || tmpTemplate.startsWith("// { \"framework\": \"vue\" }") || tmpTemplate.startsWith("// {\"framework\" : \"Vue\"}") || tmpTemplate.startsWith("// {\"framework\" : \"vue\"}")) {
                return BundType.Vue;
            } else if (tmpTemplate.startsWith("// { \"framework\": \"Rax\" }") || tmpTemplate.startsWith("// { \"framework\": \"rax\" }") || tmpTemplate.startsWith("// {\"framework\" : \"Rax\"}") || tmpTemplate.startsWith("// {\"framework\" : \"rax\"}")) {
                return BundType.Rax;
            }

            // Last resort: a case-insensitive "use weex:vue" or "use weex:rax" anywhere in the
            // truncated template, with Vue winning if both appear.
            Pattern p1 = Pattern.compile("(use)(\\s+)(weex:vue)", Pattern.CASE_INSENSITIVE);
            boolean containVue = p1.matcher(template).find();

            Pattern p2 = Pattern.compile("(use)(\\s+)(weex:rax)", Pattern.CASE_INSENSITIVE);
            boolean containRax = p2.matcher(template).find();

            if (containVue) {
                return BundType.Vue;
            } else if (containRax) {
                return BundType.Rax;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return BundType.Others;
    }

    @Override
    public void destroy() {
        // Local listeners are dropped before the superclass tears the instance down.
        if (activityStateListeners != null) {
            activityStateListeners.clear();
        }
        super.destroy();
    }

    public void addAppTrackParameters() {
        // Needs a page record with a page; app identifiers are skipped when there is no app.
        QAPApp app = pageRecord.getQAPApp();
        if (app != null) {
            if (!TextUtils.isEmpty(app.getSpaceId())) {
                addUserTrackParameter(SPACE_ID_PARAM, app.getSpaceId());
            }

            if (!TextUtils.isEmpty(app.getAppKey())) {
                addUserTrackParameter(APP_KEY_PARAM, app.getAppKey());
            }

            if (!TextUtils.isEmpty(app.getId())) {
                addUserTrackParameter(APP_ID_PARAM, app.getId());
            }

            if (!TextUtils.isEmpty(app.getVersionName())) {
                addUserTrackParameter(APP_VERSION_PARAM, app.getVersionName());
            }
        }

        addUserTrackParameter(URL_PARAM, pageRecord.getQAPAppPage().getNakedValue());
    }

    @Override
    public WXSDKInstance newNestedInstance() {
        // The child's container is nested under this one; onActivityCreate is called on it before
        // it is bound and returned.
        QAPWXSDKInstance instance = new QAPWXSDKInstance(context, PageContext.createNested(container), pageRecord);
        instance.onActivityCreate();
        instance.setParentInstanceId(getInstanceId());
        QAPEnvironment.getInstance().bindInstance(instance.getInstanceId(), pageRecord);
        return instance;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only listeners that also implement IQAPWxActivityStateListener are reached, and the
        // superclass handler is not called.
        Iterator<IQAPWxActivityStateListener> iterator = activityStateListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRenderSuccess(int width, int height) {
        super.onRenderSuccess(width, height);
        // Debug tools are attached only in debuggable builds, after the superclass has handled the
        // render.
        if (WXEnvironment.isApkDebugable()) {
            DebugTools.attach(this, getRootView(), pageRecord.getToken());
        }
    }

    @Override
    public void registerActivityStateListener(IWXActivityStateListener listener) {
        super.registerActivityStateListener(listener);
        // Every listener goes to the superclass; QAP-type listeners are also kept for
        // activity-result dispatch.
        if (listener != null && activityStateListeners != null && (listener instanceof IQAPWxActivityStateListener)) {
            activityStateListeners.add((IQAPWxActivityStateListener) listener);
        }
    }

    @Override
    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        // Detection reads the URL already set on the instance, not a parameter.
        String url = getBundleUrl();
        BundType bundleType = detectBundleType(url, template);
        // 为Rax包在URL上追加bundleType参数
        if (bundleType == WXBridgeManager.BundType.Rax) {
            String urlmiddle = getBundleUrl();
            try {
                Uri uri = Uri.parse(urlmiddle);
                uri = uri.buildUpon()
                        .appendQueryParameter("bundleType", "rax")
                        .build();
                setBundleUrl(uri.toString());
            } catch (Exception e) {
                QAPLog.logPageError(pageRecord, "renderByUrl() add bundleType false:", e);
                //容错后修改为老的url
                setBundleUrl(urlmiddle);
            }
        }
        super.render(pageName, template, options, jsonInitData, flag);
    }


    @Override
    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        QAPLog.log("qap-app", "renderByUrl renurl: " + url);

        String finalJsonInitData = jsonInitData;
        String finalPageName = pageName;

        Map<String, Object> finalOptions = options;

        if (TextUtils.equals(pageName, "default") || (!TextUtils.isEmpty(url) && url.startsWith("qap://"))) {
            if (finalOptions == null) {
                finalOptions = new HashMap<>();
            }
            // Global options are merged into the map passed in, so a caller's non-null map is
            // modified.
            finalOptions.putAll(QAPEnvironment.getInstance().getGlobalOptions());

            if (!TextUtils.isEmpty(url) && url.startsWith("qap://")) {
                String path = url.substring("qap://".length());

                QAPApp app = pageRecord.getQAPApp();
                boolean remoteDebug = false;

                if (app != null
                        && DebugSettings.getInstance().isDebugEnabled(app.getSpaceId(), app.getId())) {
                    remoteDebug = true;
                }

                if (app != null
                        && remoteDebug
                        && !TextUtils.isEmpty(DebugSettings.getInstance().getDebugHost())) {
                    String devHost = DebugSettings.getInstance().getDebugHost();

                    if (!TextUtils.isEmpty(devHost)
                            && devHost.endsWith("/")) {
                        devHost = devHost.substring(0, devHost.lastIndexOf("/"));
                    }

                    if (path.startsWith("/")) {
                        url = devHost + path;
                    } else {
                        if (!path.startsWith("http")) {
                            url = devHost + "/" + path;
                        } else {
                            //容错机制,path返回httpURL的格式
                            url = path;
                        }
                    }
                }
            }

            JSONObject jsonObject = null;
            try {
                // A parse failure is logged and leaves jsonObject null, which is what withParams
                // then receives.
                jsonObject = JSON.parseObject(jsonInitData);
            } catch (Exception e) {
                QAPLog.logPageError(pageRecord, "renderByUrl() parse jsonInitData failed:", e);
            }
            Uri uri = UriHelper.withParams(Uri.parse(url), jsonObject);

            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }

            // The URL with parameters becomes both the page name and the bundleUrl option.
            finalPageName = uri.toString();

            finalOptions.put("bundleUrl", finalPageName);

            QAPApp app = container.getPageRecord().getQAPApp();
            finalOptions.put("QAPAppVersion", app != null ? app.getVersionName() : "NonApp");
            // True only when an app exists and debugging is enabled for it.
            finalOptions.put("debuggable", app == null || !DebugSettings.getInstance().isDebugEnabled(app.getSpaceId(), app.getId()) ? false : true);

            finalOptions.put("QAPFileVersion", VersionInfo.getFileVersion());

            finalOptions.put("QAPServiceVersion", VersionInfo.getServiceVersion());

            //添加URL里的参数
            Set<String> set = uri.getQueryParameterNames();
            if (set != null) {
                for (String key : set) {
                    if (!jsonObject.containsKey(key)) {
                        jsonObject.put(key, uri.getQueryParameter(key));
                    }
                }
            }

            finalJsonInitData = jsonObject.toJSONString();

            String bufferpath = url.substring(0, url.indexOf("?") == -1 ? url.length() : url.indexOf("?"));
            navigateTo(bufferpath);
        }

        final StringBuilder mRenderByUrlLog = new StringBuilder(64);
        mRenderByUrlLog.append(" with pageName:").append(finalPageName).append(" options:")
                .append(finalOptions).append(" jsonInitData:").append(finalJsonInitData);
        QAPLog.logPage(pageRecord, "load weex instance renderByUrl" + mRenderByUrlLog.toString());

        String finalUrl = url;
        // The rewritten url, not the page name, is what gets rendered; any exception is logged
        // with the page and not rethrown.
        try{
            super.renderByUrl(finalPageName, finalUrl, finalOptions, finalJsonInitData, flag);
        }catch (Exception e){
            QAPLog.logPageError(pageRecord, "renderByUrl(" + url + ") failed:", e);
        }

    }

    public PageContext getContainer() {
        return container;
    }

    public QAPAppPageRecord getPageRecord() {
        return pageRecord;
    }

    public String getParentInstanceId() {
        return parentInstanceId;
    }

    public void navigateTo(String url) {
        container.updateUrl(url);
    }

    @Override
    @Nullable
    public String getBundleUrl() {
        return super.getBundleUrl();
    }

    public void setParentInstanceId(String parentInstanceId) {
        this.parentInstanceId = parentInstanceId;
    }
}
