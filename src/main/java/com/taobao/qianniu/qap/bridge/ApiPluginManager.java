/*
 * Routes bridge calls from a page to plugin objects. processCall runs the registered synchronous
 * permission checks, then the asynchronous ones, then invokeMethod. invokeMethod finds or creates
 * an ApiPlugin for this page by class name and calls the named method by reflection; when the
 * request allows it and no such plugin exists, it falls back to a WindVane WVApiPlugin. Methods
 * marked for the UI thread go through mainHandler, void methods go through workerHandler on one
 * shared background thread, and other methods run on the caller's thread and return their value.
 * Failure, not-found and no-permission outcomes return a JSON result and, when a callback exists,
 * also post a message that handleMessage turns into a fail call on the main thread.
 */
package com.taobao.qianniu.qap.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVAsyncAuthCheck;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVCallMethodContext;
import android.taobao.windvane.jsbridge.WVJSAPIAuthCheck;
import android.taobao.windvane.jsbridge.WVJsbridgeService;
import android.taobao.windvane.jsbridge.WVPluginEntryManager;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;

import androidx.collection.LruCache;

import com.microsoft.clarity.ed0.ApiPlugin;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.microsoft.clarity.ed0.CallMethodContext;
import com.microsoft.clarity.vd0.QAPLogger;
import com.taobao.qianniu.qap.container.IPageContext;
import com.taobao.qianniu.qap.exceptions.BridgeException;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each instance serves one page context and owns that page's plugin instances, while class
 * registrations and auth checks are static and shared by every instance.
 */
public class ApiPluginManager implements Handler.Callback {

    public static final String TAG = "ApiPluginManager";

    /**
     * Plugin处理
     */
    public static final int MSG_INVOKE = 0;
    /**
     * WVApiPlugin处理
     */
    public static final int MSG_WV_EXECUTE = 1;
    /**
     * 接口找不到
     */
    public static final int MSG_NOT_FOUND = 2;
    /**
     * 接口执行失败
     */
    public static final int MSG_FAILURE = 3;
    /**
     * 接口没有权限
     */
    public static final int MSG_NO_PERMISSION = 6;

    /**
     * MSG_DESTROY is the only message sent with no call context; handleMessage accepts it as
     * handled and does nothing else.
     */
    public static final int MSG_DESTROY = 7;

    /**
     * Passed to auth checks and plugin initialization; logging is skipped whenever it is null.
     */
    public IPageContext pageContext;
    /**
     * Plugin类集合
     */
    public static Map<String, Class<? extends ApiPlugin>> pluginClasses = new ConcurrentHashMap<>();
    /**
     * Plugin实例对象集合
     */
    public Map<String, ApiPlugin> pluginInstances = new ConcurrentHashMap<>();
    /**
     * Api权限验证处理器
     */
    public static List<QAPApiAuthCheck> apiAuthChecks = new CopyOnWriteArrayList<>();

    /**
     * Static like apiAuthChecks; copy-on-write lists let checks be added or removed while
     * processCall iterates them.
     */
    public static List<QAPAsyncApiAuthCheck> asyncApiAuthChecks = new CopyOnWriteArrayList<>();
    /**
     * UI线程处理器
     */
    public Handler mainHandler;

    /**
     * Set through setWebView; used to build the WVCallBackContext for WindVane calls and to
     * forward their events, and captured by the entry manager when findWvPlugin first creates it.
     */
    public IWVWebView webView;
    /**
     * Posts to the shared workerThread; invokeMethod uses it for void plugin methods that are not
     * marked for the UI thread.
     */
    public Handler workerHandler;
    /**
     * One background thread serves every manager; it is started once when the class loads and this
     * class never quits it.
     */
    public static HandlerThread workerThread;
    /**
     * Created lazily by findWvPlugin and then reused; lifecycle calls are forwarded to it only
     * once it exists.
     */
    public WVPluginEntryManager pluginEntryManager;

    /**
     * Holds at most 30 callback contexts, keyed by the plugin's request code plus className or by
     * className alone; evicted entries make onActivityResult fall back to the callback passed in.
     */
    public LruCache<String, CallbackContext> callbackCache = new LruCache<>(30);

    static {
        // Started in a static initializer so the looper exists before any constructor asks for it.
        workerThread = new HandlerThread(TAG);
        workerThread.start();
    }

    public ApiPluginManager(IPageContext pageContext) {
        this.pageContext = pageContext;
        // Both handlers use this object as their callback, so handleMessage runs on the main
        // thread for mainHandler messages and on the worker thread for workerHandler messages.
        mainHandler = new Handler(Looper.getMainLooper(), this);
        workerHandler = new Handler(workerThread.getLooper(), this);
    }
    /**
     * Rejects empty names and null classes. Registering a name again replaces the class for later
     * instantiation, but a manager that already holds an instance keeps it, because getPlugin
     * checks pluginInstances first.
     */
    public static void registerApi(String className, Class<? extends ApiPlugin> clazz) {
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("className must not blank.");
        }
        if (clazz == null){
            throw new IllegalArgumentException("clazz must not blank.");
        }
        pluginClasses.put(className, clazz);
    }

    /**
     * Removal only stops new instances; plugin instances already held by managers stay in use.
     */
    public static void unregisterApi(String className) {
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("className must not blank.");
        }
        pluginClasses.remove(className);
    }

    /**
     * Returns the live key view of the shared map, so it reflects later registrations and
     * removals.
     */
    public static Set<String> getRegisteredClassNames() {
        return pluginClasses.keySet();
    }

    public Object call(Context context, RequestContext request, CallbackContext callbackContext) {
        return processCall(context, request, callbackContext);
    }
    /**
     * 校验Api权限后调用request中指定的方法
     * @return  方法返回值
     */
    public final Object processCall(final Context context, final RequestContext request, CallbackContext callbackContext) {
        // One CallMethodContext carries the request, the callback, the chosen plugin and any
        // failure intent through every later step, including messages handled on other threads.
        final CallMethodContext  callContext = new CallMethodContext();
        callContext.callbackContext = callbackContext;
        callContext.request = request;
        try {
            // Permission is granted if any synchronous check returns true; after one does, the
            // remaining checks are iterated but not called. With no checks registered,
            // isPermission stays false and every call is refused.
            boolean isPermission = false;
            Iterator<QAPApiAuthCheck> it = apiAuthChecks.iterator();
            while (it.hasNext()) {
                QAPApiAuthCheck apiAuthCheck = it.next();
                if (!isPermission) {//尚未获得权限
                    isPermission = apiAuthCheck.apiAuthCheck(pageContext, request);
                }
            }
            if (!isPermission) {//如果没有权限
                return buildNoPermission(callContext);
            }
            // The first asynchronous check that returns true takes over the call: it later calls
            // callBackSuccess to invoke the method or callBackFail to report no permission, and
            // processCall returns null at once. When no check returns true, the call proceeds
            // synchronously.
            boolean checkResult = false;
            for (final QAPAsyncApiAuthCheck asyncApiAuthCheck : asyncApiAuthChecks){
                QAPAsyncApiAuthCheck.AsyncAuthCheckCallBack callBack = new QAPAsyncApiAuthCheck.AsyncAuthCheckCallBack(){
                    @Override
                    public void callBackSuccess(RequestContext request) {
                        try {
                            // Runs on whatever thread the check calls back on; its return value is
                            // dropped, so results reach the page only through the callback
                            // context.
                            invokeMethod(context,request,callContext);
                        }catch (BridgeException e){
                            buildFailure(callContext,e);
                            if (pageContext != null){
                                QAPLogger.error(pageContext.getPluginId(),"api执行失败:",e);
                            }
                        }
                    }

                    @Override
                    public void callBackFail(RequestContext request) {
                        buildNoPermission(callContext);
                    }
                };
                if (!checkResult){
                    checkResult = asyncApiAuthCheck.asyncApiAuthCheck(pageContext,request,callBack);
                }
            }
            if (checkResult){
                TaoLog.w(TAG,"enter  QAPAsyncApiAuthCheck preprocessor  ");
                return null;
            }
            return invokeMethod(context, request, callContext);
        } catch (Throwable e) {
            if (pageContext != null){
                QAPLogger.error(pageContext.getPluginId(),"api调用失败.", e);
            }
            // Reports the cause when there is one, so the message of a wrapped exception becomes
            // the error text.
            return buildFailure(callContext, e.getCause() != null ? e.getCause() : e);
        }
    }


    /**
     * 调用request中指定的方法，先查找qnbridge找不到再尝试查找windvane的WVApiPlugin
     * @param context   上下文对象
     * @param request   请求上下文
     * @param callContext    调用上下文
     * @return  方法返回值
     * @throws BridgeException  异常
     */
    public final Object invokeMethod(Context context, RequestContext request, CallMethodContext callContext) throws BridgeException {
        //查找QNBridge的Plugin
        ApiPlugin plugin = getPlugin(context, request.className);
        //无法找到指定的Plugin
        if (plugin == null) {
            //如果让WindVane去处理
            if (request.useWV) {
                //需要处理WIndVane的JSBridge请求
                if (WVJsbridgeService.getJSBridgePreprocessors() != null && !WVJsbridgeService.getJSBridgePreprocessors().isEmpty() && pageContext != null) {
                    //如果有预处理器
                    Iterator<WVJSAPIAuthCheck> preprocessorIterator = WVJsbridgeService.getJSBridgePreprocessors().iterator();
                    // Every synchronous WindVane preprocessor must allow the call; the first
                    // refusal ends it with a no-permission result.
                    while (preprocessorIterator.hasNext()) {
                        WVJSAPIAuthCheck preprocessor = preprocessorIterator.next();
                        if (!preprocessor.apiAuthCheck(pageContext.getValue(), request.methodName, request.methodName, request.params)) {
                            //如果没有权限
                            return buildNoPermission(callContext);
                        }
                    }
                }

                // A new WVCallMethodContext and callback are built for each asynchronous
                // preprocessor. The first one that returns true owns the call: its callback later
                // tries the WindVane plugin or reports no permission, and this method returns
                // null.
                if (WVJsbridgeService.getJSBridgeayncPreprocessors() != null && !WVJsbridgeService.getJSBridgeayncPreprocessors().isEmpty() && pageContext != null) {
                    List<WVAsyncAuthCheck> preprocessors = WVJsbridgeService.getJSBridgeayncPreprocessors();
                    for (WVAsyncAuthCheck preprocessor : preprocessors) {
                        WVCallMethodContext callMethodContext = new WVCallMethodContext();
                        callMethodContext.objectName = request.className;
                        callMethodContext.methodName = request.methodName;
                        callMethodContext.params = request.params;
                        WVAsyncAuthCheck.AsyncAuthCheckCallBack callBack = new WVAsyncAuthCheck.AsyncAuthCheckCallBack() {
                            @Override
                            public void callBackSuccess(String objectName, WVCallMethodContext callMethodContext) {
                                // The WindVane plugin is looked up only after the asynchronous
                                // check approves.
                                tryWvPlugin(context,request,callContext);
                            }

                            @Override
                            public void callBackFail(String objectName, WVCallMethodContext callMethodContext) {
                                buildNoPermission(callContext);
                            }
                        };
                        boolean check = preprocessor.AsyncapiAuthCheck(pageContext.getValue(), callMethodContext, callBack);
                        if (check) {
                            TaoLog.w(TAG,"enter  WVAsyncAuthCheck preprocessor  ");
                            return null;
                        }

                    }
                }
                // When no preprocessor takes over, a WVApiPlugin that is found runs on the main
                // thread, and null is returned because the result arrives through the callback.
                if (tryWvPlugin(context, request, callContext)) return null;
            }
            // Reached when useWV is false or no WindVane plugin matches the class name.
            return buildNotFound(callContext);
        }
        // Stored so that a queued MSG_INVOKE can reach the plugin from handleMessage.
        callContext.plugin = plugin;
        try {
            Method method = null;
            // The presence of a callback picks the signature: (String) without one, (String,
            // CallbackContext) with one. A missing method throws NoSuchMethodException, which ends
            // in buildNotFound below.
            if (callContext.callbackContext == null) {
                //无CallbackContext (同步方法)
                method = plugin.getClass().getMethod(request.methodName, String.class);
            } else {
                //有CallbackContext (可以是同步或异步)
                method = plugin.getClass().getMethod(request.methodName, String.class, CallbackContext.class);
            }
            // Methods annotated to run on the UI thread are posted to mainHandler and return null;
            // handleMessage repeats the lookup and the invocation there.
            if (isRunOnUiThread(method)) {
                //指定了需要在UI线程运行
                sendMessage(mainHandler, MSG_INVOKE, callContext);
                return null;
            }
            // A void return type, checked by its simple name, sends the call to the worker thread,
            // so void methods never run on the caller's thread.
            if(TextUtils.equals("void", method.getReturnType().getSimpleName())) {
                //调用void方法
                if(workerHandler != null) {
                    sendMessage(workerHandler, MSG_INVOKE, callContext);
                }
                return null;
            }
            // Non-void methods run synchronously here, and their return value goes back to the
            // caller.
            if (callContext.callbackContext == null) {
                //无CallbackContext (同步方法)
                return method.invoke(plugin, request.params);
            } else {
                //有CallbackContext (可以是同步或异步)
                Object value = method.invoke(plugin, request.params, callContext.callbackContext);
                // The callback is cached after the method returns. It is keyed by the plugin's
                // cache request code plus the class name, or by the class name alone when the code
                // is -1; code 200 and class "Photo" give the key "200Photo". onActivityResult
                // reads these keys back.
                int requestCode = plugin.getCacheRequestCode();
                if (requestCode != -1){
                    callbackCache.put(requestCode + request.className, callContext.callbackContext);
                }else {
                    callbackCache.put(request.className, callContext.callbackContext);
                }
                return value;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            if (pageContext != null){
                QAPLogger.error(pageContext.getPluginId(),"api执行失败:", e);
            }
            // Other reflection errors, including exceptions thrown inside the plugin method, are
            // logged and reported as failure with their cause.
            return buildFailure(callContext, e.getCause() != null ? e.getCause() : e);
        }
        // Reached only after NoSuchMethodException.
        return buildNotFound(callContext);
    }


    /**
     * 尝试走WVApiPlugin处理器
     * @param context   上下文对象
     * @param request   请求上下文
     * @param callContext 调用上下文
     * @return  true(找到且命令已发出，等待结果) false(没有找到继续后续的查找流程)
     */
    public final boolean tryWvPlugin(Context context, RequestContext request, CallMethodContext callContext) {
        // findWvPlugin may rewrite request.className and methodName to mapped originals, so later
        // steps and messages see the mapped names.
        WVApiPlugin wvPlugin = findWvPlugin(context, request);//尝试寻找指定的WVApiPlugin
        if (wvPlugin != null){
            //如果找到WVApiPlugin
            callContext.plugin = wvPlugin;
            sendMessage(mainHandler, MSG_WV_EXECUTE, callContext); //执行WVApiPlugin(必须在UI线程)
            return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj is null only for the MSG_DESTROY message sent by onDestroy.
        final CallMethodContext callContext = (CallMethodContext) msg.obj;
        StringBuilder description = new StringBuilder();
        description.append("handleMessage with type:").append(msg.what);
        if (callContext != null && callContext.request != null) {
            description.append(" className:").append(callContext.request.className);
            description.append(" methodName:").append(callContext.request.methodName);
        }
        if (pageContext != null){
            // Every message is logged before dispatch, including ones that are then ignored.
            QAPLogger.debug(pageContext.getPluginId(), description.toString(), callContext == null ? "" : (" params:" + callContext.request.params));
        }
        // A null context counts as handled only for MSG_DESTROY; any other type returns false as
        // unhandled.
        if (callContext == null){
            if (msg.what == MSG_DESTROY){
                return true;
            }
            TaoLog.e(TAG, "CallMethodContext is null, and do nothing.");
            return false;
        }
        final RequestContext request = callContext.request;
        final CallbackContext callbackContext = callContext.callbackContext;
        switch (msg.what) {
            case MSG_INVOKE:
                //调用QNBridge的Api
                ApiPlugin plugin = (ApiPlugin) callContext.plugin;
                try {
                    if (callbackContext == null) {
                        Method method = plugin.getClass().getMethod(request.methodName, String.class);
                        method.invoke(plugin, request.params);
                    } else {
                        Method method = plugin.getClass().getMethod(request.methodName, String.class, CallbackContext.class);
                        method.invoke(plugin, request.params, callbackContext);
                        int requestCode = plugin.getCacheRequestCode();
                        if (requestCode != -1){
                            callbackCache.put(requestCode + request.className, callContext.callbackContext);
                        }else {
                            callbackCache.put(request.className, callContext.callbackContext);
                        }
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    // A missing method on this queued path reports not found through the callback.
                    buildNotFound(callContext);
                } catch (Exception e) {
                    if (pageContext != null){
                        QAPLogger.error(pageContext.getPluginId(),"api执行失败:", e);
                    }
                    buildFailure(callContext, e.getCause() != null ? e.getCause() : e);
                }
                break;
            // Only tryWvPlugin sends this type, and always to mainHandler, so WindVane plugins
            // execute on the main thread.
            case MSG_WV_EXECUTE:
                //调用窗口(WindVane)的Api
                WVApiPlugin wvPlugin = (WVApiPlugin) callContext.plugin;
                // Empty params become "{}". The anonymous WVCallBackContext turns WindVane's
                // string results into ApiPluginResult and forwards events to the current webView.
                // A false return from executeSafe means the plugin did not handle the method,
                // which is reported as not found.
                if (!wvPlugin.executeSafe(request.methodName, TextUtils.isEmpty(request.params) ? "{}" : request.params, new WVCallBackContext(webView) {
                    @Override
                    public void error(String message) {//失败
                        ApiPluginResult pluginResult = new ApiPluginResult();
                        pluginResult.setCode("QAP_FAILURE");
                        pluginResult.setErrorMsg(message);
                        callbackContext.fail(pluginResult);
                    }

                    @Override
                    public void success(String message) {
                        ApiPluginResult pluginResult = new ApiPluginResult();
                        pluginResult.setData(message);
                        callbackContext.success(pluginResult);
                    }

                    @Override
                    public void fireEvent(String eventName, String jsonData) {
                        ApiPluginManager.this.webView.fireEvent(eventName, jsonData);
                    }
                })){
                    //没有处理
                    buildNotFound(callContext);
                }
                break;
            // The text comes from the intent that buildFailure attached, holding the throwable's
            // toString(); empty text falls back to "Exception".
            case MSG_FAILURE:
                //调用(QNBridge或WindVane)Api发生异常
                String message = callContext.intent.getStringExtra("data");
                if (TextUtils.isEmpty(message)) {
                    message = "Exception";
                }
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setCode("QAP_FAILURE");
                pluginResult.setErrorMsg(message);
                callbackContext.fail(pluginResult);
                break;
            // buildNotFound sends this only when a callback exists, so callbackContext is not null
            // here; the same holds for the failure and no-permission cases.
            case MSG_NOT_FOUND:
                //没有找到对应的Api方法
                ApiPluginResult pluginNotFoundResult = new ApiPluginResult();
                pluginNotFoundResult.setCode("QAP_API_NOT_FOUND");
                pluginNotFoundResult.setErrorMsg("method name not found, className:" + request.className + " methodName:" + request.methodName);
                callbackContext.fail(pluginNotFoundResult);
                break;
            // A no-permission result carries a code and no error message.
            case MSG_NO_PERMISSION:
                ApiPluginResult noPermissionResult = new ApiPluginResult();
                noPermissionResult.setCode("QAP_NO_PERMISSION");
                callbackContext.fail(noPermissionResult);
                break;
            // Unknown types return false so the Handler treats the message as unhandled.
            default:
                return false;
        }
        return true;
    }
    /**
     * 发送invoke消息
     *
     * @param handler Handler
     * @param type    消息类型
     */
    public void sendMessage(Handler handler, int type, CallMethodContext callContext) {
        // Message.obtain reuses a pooled message; the type travels in what and the context in obj.
        Message msg = Message.obtain();
        msg.what = type;
        msg.obj = callContext;
        // The message is queued before the log line is written, so handleMessage on another thread
        // may run first.
        handler.sendMessage(msg);

        StringBuilder description = new StringBuilder();
        description.append("startCall with type:").append(type);
        if (callContext != null && callContext.request != null) {
            description.append(" className:").append(callContext.request.className);
            description.append(" methodName:").append(callContext.request.methodName);
        }
        if (pageContext != null){
            QAPLogger.debug(pageContext.getPluginId(), description.toString(), callContext == null ? "" : (" params:" + callContext.request.params));
        }
    }

    /**
     * 构建执行失败的返回值
     *
     * @param callMethodContext 方法调用上下文
     * @param e                 异常
     * @return 返回值Json
     */
    public Object buildFailure(CallMethodContext callMethodContext, Throwable e) {
        // The returned JSON holds e.getMessage(), while the callback receives e.toString(), which
        // adds the class name. For IllegalStateException("busy"), the return holds "busy" and the
        // callback gets "java.lang.IllegalStateException: busy".
        ApiPluginResult pluginResult = new ApiPluginResult();
        pluginResult.setCode("QAP_FAILURE");
        pluginResult.setErrorMsg(e.getMessage());
        // With a callback, a failure reaches the caller twice: once as this return value and once
        // through the main thread.
        if (callMethodContext.callbackContext != null) {
            Intent intent = new Intent();
            intent.putExtra("data", e.toString());
            // Replaces any intent already on the context, such as activity result data from
            // onActivityResult.
            callMethodContext.intent = intent;
            sendMessage(mainHandler, MSG_FAILURE, callMethodContext);//异步处理失败
        }
        return pluginResult.toJSONObject();
    }

    /**
     * 构建找不到方法的返回值
     *
     * @param callContext 方法调用上下文
     * @return 返回值Json
     */
    public Object buildNotFound(CallMethodContext callContext) {
        ApiPluginResult pluginResult = new ApiPluginResult();
        pluginResult.setCode("QAP_API_NOT_FOUND");
        // The error text here is "className.methodName", while the message sent to the callback
        // from handleMessage uses a longer form.
        pluginResult.setErrorMsg(callContext.request.className + "." + callContext.request.methodName);
        if (callContext.callbackContext != null) {
            sendMessage(mainHandler, MSG_NOT_FOUND, callContext);//异步处理失败
        }
        return pluginResult.toJSONObject();
    }

    /**
     * Returns a QAP_NO_PERMISSION result with no message and, when a callback exists, posts
     * MSG_NO_PERMISSION so the callback fails on the main thread.
     */
    public Object buildNoPermission(CallMethodContext callContext) {
        ApiPluginResult pluginResult = new ApiPluginResult();
        pluginResult.setCode("QAP_NO_PERMISSION");
        if (callContext.callbackContext != null) {
            sendMessage(mainHandler, MSG_NO_PERMISSION, callContext);//异步处理失败
        }
        return pluginResult.toJSONObject();
    }

    /**
     * 根据类名获取Plugin实例对象
     *
     * @param context   上下文对象
     * @param className 类名
     * @return Plugin实例对象
     * @throws BridgeException Plugin创建和初始化异常
     */
    public ApiPlugin getPlugin(Context context, String className) throws BridgeException {
        // Empty names throw IllegalArgumentException, which processCall and onActivityResult catch
        // and report as failure.
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("className must not blank.");
        }
        // One instance is created per manager and class name and then reused. A name with no
        // registered class returns null, which callers treat as not found or as a reason to try
        // WindVane.
        ApiPlugin plugin = pluginInstances.get(className);
        if (plugin == null) {
            Class<? extends ApiPlugin> clazz = pluginClasses.get(className);
            if (clazz != null) {
                try {
                    // newInstance needs an accessible no-argument constructor. Creation or
                    // initialize errors are wrapped in BridgeException, and the instance is then
                    // not cached, so the next call tries again.
                    plugin = clazz.newInstance();
                    plugin.initialize(context, pageContext);
                    pluginInstances.put(className, plugin);
                } catch (Exception e) {
                    throw new BridgeException(e);
                }
            }
        }
        return plugin;
    }

    /**
     * 查找指定的WIndVane Api类
     *
     * @param request 请求上下文
     * @return WIndVane Api对象
     */
    public final WVApiPlugin findWvPlugin(Context context, RequestContext request) {
        //映射原始插件名与方法名
        Map<String, String> oldMapping = WVPluginManager.getOriginalPlugin(request.className, request.methodName);
        // WVPluginManager may map a name to an original plugin and method; the request is changed
        // in place, so callers see the mapped names.
        if (oldMapping != null) {
            request.className = oldMapping.get("name");
            request.methodName = oldMapping.get("method");
        }
        // The entry manager is created once, with the context and webView of the first lookup.
        if (pluginEntryManager == null){
            pluginEntryManager = new WVPluginEntryManager(context,webView);
        }
        Object object = pluginEntryManager.getEntry(request.className);
        // Entries that are not a WVApiPlugin are treated as not found.
        if (object instanceof WVApiPlugin) {
            return (WVApiPlugin) object;
        }else {
            return null;
        }
    }

    /**
     * 是否需要在UI线程运行
     */
    public boolean isRunOnUiThread(Method method) {
        // Without the annotation, the method does not run on the UI thread.
        QAPPluginAnno annotation = method.getAnnotation(QAPPluginAnno.class);
        return annotation != null && annotation.runOnUIThread();
    }

    public void setWebView(IWVWebView iWVWebView) {
        this.webView = iWVWebView;
    }

    /**
     * 添加Api权限验证处理器
     * @param authCheck Api权限验证器
     */
    public static void addApiAuthCheck(QAPApiAuthCheck authCheck) {
        apiAuthChecks.add(authCheck);
    }

    public static void addAsyncApiAuthCheck(QAPAsyncApiAuthCheck authCheck) {
        asyncApiAuthChecks.add(authCheck);
    }
    /**
     * 移除Api验证权限
     * @param authCheck 权限验证
     */
    public static void removeApiAuthCheck(QAPApiAuthCheck authCheck) {
        apiAuthChecks.remove(authCheck);
    }
    public static void removeAsyncApiAuthCheck(QAPAsyncApiAuthCheck authCheck) {
        asyncApiAuthChecks.remove(authCheck);
    }
    /**
     * Forwards to every plugin instance created so far and, if it exists, to the WindVane entry
     * manager.
     */
    public void onResume() {
        for (ApiPlugin pluginBase : pluginInstances.values()) {
            pluginBase.onResume();
        }
        if (pluginEntryManager != null) {
            pluginEntryManager.onResume();
        }
    }


    /**
     * Same forwarding as onResume, for pause.
     */
    public void onPause() {
        for (ApiPlugin pluginBase : pluginInstances.values()) {
            pluginBase.onPause();
        }
        if (pluginEntryManager != null) {
            pluginEntryManager.onPause();
        }
    }

    /**
     * Forwards destroy to every plugin instance and the entry manager, then posts a MSG_DESTROY
     * with no context to the worker thread, where handleMessage accepts it and does nothing else.
     * The instances stay in pluginInstances.
     */
    public void onDestroy() {
        for (ApiPlugin pluginBase : pluginInstances.values()) {
            pluginBase.onDestroy();
        }
        if (pluginEntryManager != null){
            pluginEntryManager.onDestroy();
        }
        sendMessage(workerHandler, MSG_DESTROY, null);
    }

    public void onActivityResult(Context context, IPageContext pageContext, RequestContext request, CallbackContext callbackContext,
                                 boolean recoverMode, int requestCode, int resultCode, Intent data) {

        // An empty className ends the call here only when pageContext is set; otherwise getPlugin
        // throws later and the call is reported as a failure.
        if (TextUtils.isEmpty(request.className) && this.pageContext != null) {
            QAPLogger.debug(this.pageContext.getPluginId(), "skip to call api plugin,because the className parameter is blank.");
            return;
        }
        // Looks up the cached callback first by request code plus class name, then by class name
        // alone, and removes it so each cached callback serves one result. For requestCode 300 and
        // class "Scan", the keys tried are "300Scan" and then "Scan". A cached callback replaces
        // the one passed in.
        CallbackContext cbContext = callbackCache.remove(requestCode + request.className);
        if (cbContext == null){
            cbContext = callbackCache.remove(request.className);
        }
        if (cbContext != null){
            callbackContext = cbContext;
        }
        // With no callback from either source, the call is skipped when pageContext is set.
        if (callbackContext == null && this.pageContext != null){
            QAPLogger.debug(this.pageContext.getPluginId(), "skip to call api plugin,because the callbackContext parameter is null.");
            return;
        }
        //构建调用上下文
        final CallMethodContext callContext = new CallMethodContext();
        callContext.callbackContext = callbackContext;
        callContext.request = request;
        callContext.requestCode = requestCode;
        callContext.resultCode = resultCode;
        callContext.intent = data;
        try {
            //查找QNBridge的Plugin
            ApiPlugin plugin = getPlugin(context, request.className);
            if (plugin != null) {
                callContext.plugin = plugin;
                // Recover mode is set on the callback before the plugin receives the result.
                callbackContext.setRecoverMode(recoverMode);
                plugin.onActivityResult(callbackContext, requestCode, resultCode, data);
            } else {
                //无法找到指定的Plugin
                boolean success = false;
                if (request.useWV) {
                    //尝试 获取WindVane Plugin的Api
                    WVApiPlugin wvPlugin = findWvPlugin(context,request);
                    if (wvPlugin != null){
                        //如果找到WindVane Plugin实现
                        callContext.plugin = wvPlugin;
                        // WindVane plugins get the result without any callback context.
                        wvPlugin.onActivityResult(requestCode, resultCode, data);
                        success = true;
                    }
                }
                if (!success) {
                    //没有找到WindVane Plugin实现,无法进行回调
                    buildNotFound(callContext);
                }
            }
        } catch (Throwable e) {
            if (this.pageContext != null){
                QAPLogger.error(this.pageContext.getPluginId(), "call api plugin failed.", e);
            }
            buildFailure(callContext, e.getCause() != null ? e.getCause() : e);
        }

    }
}
