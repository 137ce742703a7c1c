/*
 * Bridges JSON calls from a plugin page to native features. caller parses an envelope, takes its
 * event name and biz object, and runs an inline handler, a helper module or a registered external
 * class, each of which answers through the given CallbackContext. The mtop and mtopPost entry
 * points turn a JSON description into a network request, and CustomMTOPListener converts the
 * outcome into success or failure results, retrying at most once after a session refresh. Modules
 * that open other screens are kept in fields so onActivityResult can hand the returned Intent
 * back, matched by the request's tag or request code. At most one dialog is tracked at a time and
 * it is dismissed in onDestroy.
 */
package com.global.seller.center.foundation.plugin.bridge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mobileim.fundamental.widget.image.feature.load.BaseImageLoadFeature;
import com.alibaba.mobileim.fundamental.widget.image.load.IImageLoader;
import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.foundation.plugin.module.CropImageModule;
import com.global.seller.center.foundation.plugin.module.FileDataModule;
import com.global.seller.center.foundation.plugin.module.ModuleCommonPrint;
import com.global.seller.center.foundation.plugin.module.ModuleUpdateQaCount;
import com.global.seller.center.foundation.plugin.module.SelectFilesModule;
import com.global.seller.center.foundation.plugin.module.preview.PreviewFileModule;
import com.global.seller.center.foundation.plugin.ui.activity.QapCaptureActivity;
import com.global.seller.center.foundation.router.service.ServiceResultListener;
import com.global.seller.center.foundation.router.service.login.ILoginService;
import com.global.seller.center.foundation.router.service.share.IShareService;
import com.global.seller.center.foundation.session.IMainInterface;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.core.utils.FileTools;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.TimeUtils;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.sc.lazada.R;
import com.microsoft.clarity.ed.a;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.microsoft.clarity.jd.d;
import com.microsoft.clarity.jd.e;
import com.microsoft.clarity.jd.f;
import com.microsoft.clarity.jd.h;
import com.microsoft.clarity.jd.i;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.vd0.n;
import com.microsoft.clarity.zi.g;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.QAPPluginAnno;
import com.taobao.qianniu.qap.bridge.api.QNApi;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Results of screens launched by saveRequest(tag) come back to onActivityResult with from equal to
 * that tag, so the tag strings used in caller and in the from checks must stay identical.
 */
public class QianNiuApi extends QNApi {
    public static final String TAG = "QianNiuApi";
    /**
     * Passed to both traceStart and traceSuccess so the start and end of an mtop trace carry the
     * same id; being static, every instance and request shares the value 1.
     */
    public static int statCode = 1;
    /**
     * Static, so it is shared by all instances even though newRequest writes it through this;
     * newRequest clears it and CustomMTOPListener.onEvent sets it just before replaying a request.
     */
    public static boolean mSessionInvalidRetry = false;
    /**
     * Kept after selectFiles returns so onActivityResult can forward the picker result; each new
     * selectFiles call replaces the previous module.
     */
    private SelectFilesModule selectFilesModule;
    /**
     * Kept for the same reason as selectFilesModule, but for cropImage results; onDestroy leaves
     * it in place.
     */
    private CropImageModule cropImageModule;
    /**
     * Set by openFeedback and read without a null check in the openFeedback branch of
     * onActivityResult.
     */
    private d mOpenFeedback;
    private DialogImp mCurrentDialog;
    /**
     * Receives results whose request code is 300, the value caller passes when it starts a
     * recording.
     */
    private i videoRecordModule;
    /**
     * Event name to external API class; static, so a registration applies to every instance, and
     * caller builds a new object with newInstance on each call, which needs an accessible
     * no-argument constructor.
     */
    private static HashMap<String, Class<? extends a>> apiCallerExternalMap = new HashMap<>();
    /**
     * External API objects waiting for an activity result, keyed by their a field and looked up by
     * requestCode; an entry is removed once its result has been delivered.
     */
    private static SparseArrayCompat<a> apiCallbackMap = new SparseArrayCompat<>();
    /**
     * Bound to the main looper so dialog work and the QA count notification run on the main thread
     * whatever thread invoked caller.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The first matching branch wins, so order matters only for names checked twice; an event that
     * matches no branch and has no registered class returns without calling callbackContext.
     * Several branches, such as openQAP, publishPostToFacebookPage, socialShare by link,
     * openNative, openApp and saveHtml, also return without any callback.
     */
    @Override
    public void caller(String params, CallbackContext callbackContext) {
        com.microsoft.clarity.zi.i.b(TAG, "caller params:" + params);
        // fastjson's getJSONObject returns null when the key is absent, so bizJSON is null for an
        // envelope with no biz; only the updateQaCount branch checks for that before reading it.
        JSONObject paramsJson = JSON.parseObject(params);
        String api = paramsJson.getString("event");
        AppLogger.moduleInfo(LZDLogBase.Module.QAP, TAG, "caller：" + api);
        JSONObject bizJSON = paramsJson.getJSONObject("biz");
        // Builds the same eight fields as the userinfo method, always answering QAP_SUCCESS with
        // whatever LoginModule currently holds.
        if (TextUtils.equals(api, "getUserInfo")) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", LoginModule.getInstance().getUserId());
            jsonObject.put("user_nick", LoginModule.getInstance().getUserName());
            jsonObject.put("avatar", LoginModule.getInstance().getAvatarUrl());
            jsonObject.put("seller_id", LoginModule.getInstance().getRealSellerId());
            jsonObject.put("shop_name", LoginModule.getInstance().getShopName());
            jsonObject.put("login_email", LoginModule.getInstance().getEmail());
            jsonObject.put("phone_num", LoginModule.getInstance().getPhone());
            jsonObject.put("seller_short_code", LoginModule.getInstance().getSellerShorCode());
            ApiPluginResult pluginResult = new ApiPluginResult();
            pluginResult.setData(jsonObject);
            pluginResult.setCode("QAP_SUCCESS");
            callbackContext.success(pluginResult);
        } else if (TextUtils.equals(api, "openQAP")) {
            String qapUrl = bizJSON.getString("path");
            // An empty or missing path does nothing and sends no callback.
            if (!TextUtils.isEmpty(qapUrl)) {
                QAPInstance.getInstance().openMainQapPage(getRealContext(), qapUrl);
            }
        } else if (TextUtils.equals(api, "uploadFilesToAliyunOSS")) {
            // When the real context is not an Activity the module is still run with null instead
            // of failing, unlike selectFiles and cropImage.
            if (getRealContext() instanceof Activity) {
                new h((Activity) getRealContext()).A(bizJSON, callbackContext);
            } else {
                new h(null).A(bizJSON, callbackContext);
            }
        } else if (TextUtils.equals(api, "selectFiles")) {
            if (getRealContext() instanceof Activity) {
                // The string given to saveRequest is the same tag that onActivityResult compares
                // against from, which is how the picker result finds this module again.
                selectFilesModule = new SelectFilesModule((Activity) getRealContext(), callbackContext);
                selectFilesModule.selectFiles(bizJSON, callbackContext, saveRequest("selectFiles"));
            } else {
                // The same QAP_FAILURE result with message sdk no activity is built by every
                // branch that needs an Activity and has none.
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setErrorMsg("sdk no activity");
                pluginResult.setCode("QAP_FAILURE");
                callbackContext.fail(pluginResult);
            }
        } else if (TextUtils.equals(api, "videoRecord")) {
            if (getRealContext() instanceof Activity) {
                // The literal 300 must match the requestCode == 300 check in onActivityResult,
                // otherwise the recording result would fall through to the external API lookup.
                videoRecordModule = new i((Activity) getRealContext());
                videoRecordModule.a(bizJSON, callbackContext, 300);
            } else {
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setErrorMsg("sdk no activity");
                pluginResult.setCode("QAP_FAILURE");
                callbackContext.fail(pluginResult);
            }
        } else if (TextUtils.equals(api, "previewFile")) {
            if (getRealContext() instanceof Activity) {
                new PreviewFileModule((Activity) getRealContext()).previewFile(bizJSON, callbackContext);
            } else {
                new PreviewFileModule(null).previewFile(bizJSON, callbackContext);
            }
        } else if (TextUtils.equals(api, "cropImage")) {
            if (getRealContext() instanceof Activity) {
                // Replaces any earlier cropImageModule, so only the most recent crop request can
                // receive its result.
                cropImageModule = new CropImageModule((Activity) getRealContext());
                cropImageModule.cropImage(bizJSON, callbackContext, saveRequest("cropImage"));
            } else {
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setErrorMsg("sdk no activity");
                pluginResult.setCode("QAP_FAILURE");
                callbackContext.fail(pluginResult);
            }
        } else if (TextUtils.equals(api, "compressImage")) {
            // Run with no context at all, so it does not depend on where the call came from.
            new com.microsoft.clarity.kd.b(null).s(bizJSON, callbackContext);
        } else if (TextUtils.equals(api, "getFileData")) {
            if (getRealContext() instanceof Activity) {
                new FileDataModule((Activity) getRealContext()).getFileData(bizJSON, callbackContext);
            } else {
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setErrorMsg("sdk no activity");
                pluginResult.setCode("QAP_FAILURE");
                callbackContext.fail(pluginResult);
            }
        } else if (TextUtils.equals(api, "commonPrint")) {
            if (getRealContext() instanceof Activity) {
                new ModuleCommonPrint((Activity) getRealContext()).printData(bizJSON, callbackContext);
            } else {
                ApiPluginResult pluginResult = new ApiPluginResult();
                pluginResult.setErrorMsg("sdk no activity");
                pluginResult.setCode("QAP_FAILURE");
                callbackContext.fail(pluginResult);
            }
        } else if (TextUtils.equals(api, "showDialog")) {
            // Posted rather than called directly, so the dialog is created on the main thread and
            // the callback arrives after caller has returned.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showDialog(callbackContext, bizJSON);
                }
            });
        } else if (TextUtils.equals(api, "hideDialog")) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideDialog(callbackContext);
                }
            });
        } else if (TextUtils.equals(api, "updateQaCount")) {
            IMainInterface mainInterface = QAPInstance.getInstance().getMainInterface();
            if (mainInterface != null) {
                // containsKey alone is not enough because a present key with a null value still
                // yields null from getInteger; both checks keep a null count away from
                // updateQAUnreadCount.
                if (bizJSON != null && bizJSON.containsKey("count") && null != bizJSON.getInteger("count")) {
                    try {
                        // Failures are only printed so the local notification below still gets
                        // posted.
                        mainInterface.updateQAUnreadCount(bizJSON.getInteger("count"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Posted whether or not mainInterface exists; unlike the block above it passes
            // getInteger unchecked, so a missing count reaches notifyQaCountUpdate as null.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (bizJSON != null) {
                        ModuleUpdateQaCount.getInstance().notifyQaCountUpdate(bizJSON.getInteger("count"));
                    }
                }
            });
        } else if (TextUtils.equals(api, "getCountry")) {
            JSONObject jsonObject = new JSONObject();
            // The upper-case code is lowered before returning, so MY becomes my.
            jsonObject.put("country", com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCodeUpperCase().toLowerCase());
            ApiPluginResult pluginResult = new ApiPluginResult();
            pluginResult.setData(jsonObject);
            pluginResult.setCode("QAP_SUCCESS");
            callbackContext.success(pluginResult);
        } else if (TextUtils.equals(api, "getLanguageCode")) {
            JSONObject jsonObject = new JSONObject();
            // Under this setting-page condition the answer is fixed to en instead of the helper's
            // language code.
            if (com.microsoft.clarity.bj.a.c().b().isTaiwanSettingPage()) {
                jsonObject.put("languageCode", "en");
            } else {
                jsonObject.put("languageCode", com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode());
            }
            ApiPluginResult pluginResult = new ApiPluginResult();
            pluginResult.setData(jsonObject);
            pluginResult.setCode("QAP_SUCCESS");
            callbackContext.success(pluginResult);
        } else if (TextUtils.equals(api, "getSellerNickname")) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sellerNickname", LoginModule.getInstance().getShopName());
            ApiPluginResult pluginResult = new ApiPluginResult();
            pluginResult.setData(jsonObject);
            pluginResult.setCode("QAP_SUCCESS");
            callbackContext.success(pluginResult);
        } else if (TextUtils.equals(api, "publishPostToFacebookPage")) {
            // Only sends a broadcast built from msg, imageUrl and shortLink; the page receives no
            // callback.
            Intent intent = new Intent("REQUEST_TYPE_PUBLISH_CODE_TO_PAGE");
            intent.putExtra("msg", bizJSON.getString("msg"));
            intent.putExtra("imageUrl", bizJSON.getString("imageUrl"));
            intent.putExtra("shortLink", bizJSON.getString("shortLink"));
            com.microsoft.clarity.cj.EnvironmentHelper.getContext().sendBroadcast(intent);
        } else if (TextUtils.equals(api, "updateTodo")) {
            // no-op
        } else if (TextUtils.equals(api, "todoComplete")) {
            String typeId = bizJSON.getString("typeId");
            // A missing or empty typeId ends the call with no callback.
            if (TextUtils.isEmpty(typeId)) {
                return;
            }
            IMainInterface mainInterface = QAPInstance.getInstance().getMainInterface();
            if (mainInterface != null) {
                try {
                    mainInterface.sendTodoParams(typeId);
                } catch (RemoteException e) {
                    AppLogger.error(TAG, "sendTodoParams failed! " + e.getMessage());
                }
            } else {
                // Without mainInterface the typeId goes to com.microsoft.clarity.qi.a under code
                // 10 instead.
                com.microsoft.clarity.qi.a.b().g(10, typeId);
            }
        } else if (StringHelper.isEqualIgnoreCase(api, "sendOrders")) {
            // sendOrders and sendProducts use the case-insensitive helper, while sendVouchers and
            // openConversation use the exact one.
            new e().a(callbackContext, bizJSON);
        } else if (StringHelper.isEqualIgnoreCase(api, "sendProducts")) {
            new f().a(callbackContext, bizJSON);
        } else if (StringHelper.isEqual(api, "sendVouchers")) {
            new com.microsoft.clarity.jd.g().a(callbackContext, bizJSON);
        } else if (StringHelper.isEqual(api, "openConversation")) {
            new com.microsoft.clarity.jd.c().a(getRealContext(), callbackContext, bizJSON);
        } else if (StringHelper.isEqualIgnoreCase(api, "openFeedback")) {
            // Stored so the openFeedback branch of onActivityResult can pass the result on; the
            // tag string must match that branch.
            mOpenFeedback = new d(getRealContext(), callbackContext);
            mOpenFeedback.b(saveRequest("openFeedback"));
        } else if (StringHelper.isEqual(api, "modifyContainerLoading")) {
            // The status string is forwarded under code 7 and success is answered at once with
            // empty-string data.
            String status = bizJSON.getString("status");
            com.microsoft.clarity.qi.a.b().g(7, status);
            ApiPluginResult pluginResult = new ApiPluginResult();
            pluginResult.setCode("QAP_SUCCESS");
            pluginResult.setData("");
            callbackContext.success(pluginResult);
        } else if (StringHelper.isEqualIgnoreCase(api, "socialShare")) {
            String shareType = bizJSON.getString("shareType");
            // nativeImage loads the image and shares it as a file; any other shareType shares a
            // link through IShareService.
            if ("nativeImage".equals(shareType)) {
                AppLogger.moduleError(LZDLogBase.Module.QAP, TAG, "share to native");
                String imageUrl = bizJSON.getString("imageUrl");
                String title = bizJSON.getString("title");
                IImageLoader.LoadOptions loadOptions = new IImageLoader.LoadOptions();
                loadOptions.successListener = new BaseImageLoadFeature.LoadSuccListener() {
                    @Override
                    public void onSuccess(ImageView view, String url, Drawable drawable, boolean isImmediate, Object... args) {
                        AppLogger.moduleError(LZDLogBase.Module.QAP, TAG, "share to native, load success");
                        // A null drawable ends the flow with no callback at all.
                        if (drawable != null) {
                            shareImage(drawable, imageUrl, title, callbackContext);
                        }
                    }
                };
                loadOptions.failListener = new BaseImageLoadFeature.LoadFailListener() {
                    @Override
                    public void onFail(ImageView view, String url, int type) {
                        AppLogger.moduleError(LZDLogBase.Module.QAP, TAG, "share to native, load fail");
                        ApiPluginResult pluginResult = new ApiPluginResult();
                        pluginResult.setCode("QAP_FAILURE");
                        // The load failure is reported through success() carrying code
                        // QAP_FAILURE, so the page must read the code rather than rely on the fail
                        // callback.
                        callbackContext.success(pluginResult);
                    }
                };
                // Loading is asynchronous; one of the two listeners above answers the page later.
                com.microsoft.clarity.nl.b.l(imageUrl, loadOptions);
            } else {
                String shareLink = bizJSON.getString("shareLink");
                // 3200 applies only when sourceId is absent; a key present with a null value gives
                // 0 from getIntValue.
                int sourceId = 3200;
                if (bizJSON.containsKey("sourceId")) {
                    sourceId = bizJSON.getIntValue("sourceId");
                }
                // If no share service is registered nothing happens, and this path never answers
                // the page.
                IShareService shareService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IShareService.class);
                if (null != shareService) {
                    shareService.shareUrl(com.microsoft.clarity.cj.EnvironmentHelper.getTopContext(), shareLink, sourceId, bizJSON.getString("title"), bizJSON.getString("imageUrl"), "", bizJSON.getString("subTitle"));
                }
            }
        } else if (StringHelper.isEqualIgnoreCase(api, "secureParams")) {
            String params_secure = bizJSON.getString("params");
            // Debuggable builds dispatch the params locally under code 11, others send them
            // through mainInterface; success is answered either way, even when mainInterface is
            // null or postString throws.
            if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
                com.microsoft.clarity.qi.a.b().g(11, params_secure);
            } else {
                try {
                    IMainInterface mainInterface = QAPInstance.getInstance().getMainInterface();
                    if (mainInterface != null) {
                        mainInterface.postString(11, params_secure);
                    }
                } catch (Exception e) {
                    AppLogger.moduleError(LZDLogBase.Module.QAP, TAG, "postString Fail：" + e.getMessage());
                }
            }
            ApiPluginResult pluginResult = new ApiPluginResult();
            pluginResult.setCode("QAP_SUCCESS");
            callbackContext.success(pluginResult);
        } else if (StringHelper.isEqualIgnoreCase(api, "getActivityResource")) {
            //获取活动资源
            ApiPluginResult pluginResult = new ApiPluginResult();
            // The current time is set on the singleton before d() is read, so the returned data
            // reflects this moment; a null result is sent as an empty string.
            com.microsoft.clarity.vi.c.e().h(TimeUtils.getCurrentTime());
            JSONObject jsonObject = com.microsoft.clarity.vi.c.e().d();


            pluginResult.setData(null == jsonObject ? "" : jsonObject);
            pluginResult.setCode("QAP_SUCCESS");
            callbackContext.success(pluginResult);
        } else if (StringHelper.isEqualIgnoreCase(api, "openNative")) {
            //打开原生模块
            String url = bizJSON.getString("url");

            // setFlags replaces any flags the builder already set with CLEAR_TOP, then NEW_TASK is
            // added, which Android requires when starting an activity from a non-Activity context.
            Dragon.navigation(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), NavUri.get().url(url))
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();

        } else if (StringHelper.isEqualIgnoreCase(api, "openApp")) {
            String url = bizJSON.getString("url");
            if (!TextUtils.isEmpty(url)) {
                PackageManager packageManager = com.microsoft.clarity.cj.EnvironmentHelper.getContext().getPackageManager();
                // A url ending in Activity is taken as a full class name; anything else is treated
                // as a package name to launch.
                if (url.endsWith("Activity")) {
                    int index = url.lastIndexOf(".");
                    // For com.example.app.ui.MainActivity this gives com.example.app.ui; the loop
                    // then tries com.example.app.ui, com.example.app and com.example, and stops
                    // before com because it has no dot. If none is installed, pkgName stays
                    // com.example.app.ui.
                    String pkgName = url.substring(0, index);
                    // The activity may live in a subpackage: its app is the longest installed package its name starts with.
                    for (String prefix = pkgName; prefix.indexOf('.') > 0; prefix = prefix.substring(0, prefix.lastIndexOf('.'))) {
                        try {
                            // getPackageInfo throws NameNotFoundException for packages that are
                            // not installed, which the loop uses to move on to the next shorter
                            // prefix.
                            packageManager.getPackageInfo(prefix, 0);
                            pkgName = prefix;
                            break;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                    }
                    Intent intent = new Intent();
                    // The component takes the resolved package and the full url as the class name.
                    intent.setClassName(pkgName, url);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    com.microsoft.clarity.cj.EnvironmentHelper.getContext().startActivity(intent);
                } else {
                    // getLaunchIntentForPackage returns null when the package is absent or has no
                    // launcher entry, in which case nothing is started.
                    Intent intent = packageManager.getLaunchIntentForPackage(url);
                    if (intent != null) {
                        com.microsoft.clarity.cj.EnvironmentHelper.getContext().startActivity(intent);
                    }
                }
            } else {
                // An empty url shows the url-is-null string resource instead of launching
                // anything.
                com.microsoft.clarity.yd.f.f(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), R.string.lazada_plugin_url_is_null);
            }
        } else if (StringHelper.isEqualIgnoreCase(api, "saveHtml")) {
            //存储html
            String html = bizJSON.getString("html");
            String key = bizJSON.getString("url");
            // The page gives seconds and the cache takes milliseconds, so 3600 becomes 3600000; a
            // missing value gives 0.
            long expireTime = bizJSON.getLongValue("expireTime") * 1000;
            // Only this callback type can store html; with no url the cache key falls back to its
            // b() value. The page receives no callback here.
            if (callbackContext instanceof com.microsoft.clarity.hd0.a) {
                //获取APP全局缓存
                com.taobao.qianniu.qap.a.j().r()
                        .putCache(TextUtils.isEmpty(key) ? ((com.microsoft.clarity.hd0.a) callbackContext).b() : key, html, expireTime);
            }
        } else if (StringHelper.isEqualIgnoreCase(api, "uploadFileToLazada")) {
            // File reading and encoding are handed to ThreadUtils so caller does not wait on them.
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    String path = bizJSON.getString("localFile");
                    //需要decode一次
                    String fileStr = Uri.decode(path);
                    String base64Code = com.microsoft.clarity.yd.b.d(fileStr);
                    // An empty encoded result, for an unreadable or missing file, fails with file
                    // parse error and no request is sent.
                    if (StringHelper.isEmpty(base64Code)) {
                        ApiPluginResult pluginResult = new ApiPluginResult();
                        pluginResult.setErrorMsg("file parse error");
                        pluginResult.setCode("QAP_FAILURE");
                        callbackContext.fail(pluginResult);
                    } else {
                        //mtop request
                        JSONObject baseMtopJson = new JSONObject();
                        // The flags are strings because newRequest compares them with "1": here
                        // ecode "0" gives false and post "1" makes isPost true.
                        baseMtopJson.put("api", "mtop.lazada.lsms.image.upload");
                        baseMtopJson.put("v", "1.0");
                        baseMtopJson.put("ecode", "0");
                        baseMtopJson.put("post", "1");
                        baseMtopJson.put("timeout", "50000");

                        JSONObject param = new JSONObject();
                        param.put("base64", base64Code);
                        baseMtopJson.put("param", param);

                        // Going through mtop means the upload reply, its errors and the session
                        // retry are handled by CustomMTOPListener like any page request.
                        mtop(baseMtopJson.toJSONString(), callbackContext);
                    }
                }
            }, "uploadFileToLazada");

        } else if (StringHelper.isEqualIgnoreCase(api, "flutterCrashReport")) {
            //flutter 发送crash日志到native
            String errorMsgEn = bizJSON.getString("msg");
            // The stacktrace text becomes the cause and msg the outer message; the throw leaves
            // caller and propagates to whatever invoked it.
            String errorMsgCn = bizJSON.getString("stacktrace");
            RuntimeException runtimeException = new RuntimeException(errorMsgCn);
            throw new RuntimeException(errorMsgEn, runtimeException);
        } else {
            //支持外部扩展
            Class<? extends a> externalJsApiClazz = apiCallerExternalMap.get(api);
            // Reached only when no built-in branch matched, so registering a built-in event name
            // never takes effect.
            if (externalJsApiClazz != null) {
                try {
                    a externalJsApi = externalJsApiClazz.newInstance();
                    // When b() returns true the object gets saveRequest(api) through d() and waits
                    // in apiCallbackMap under its a field for onActivityResult; it is then run in
                    // every case.
                    if (externalJsApi.b()) {
                        externalJsApi.d(saveRequest(api));
                        apiCallbackMap.put(externalJsApi.a, externalJsApi);
                    }
                    externalJsApi.a(callbackContext, getRealContext(), bizJSON);
                } catch (InstantiationException e) {
                    // Instantiation failures are only logged and the page receives no callback.
                    com.microsoft.clarity.vd0.QAPLogger.info(TAG, "caller: " + e);
                } catch (IllegalAccessException e) {
                    com.microsoft.clarity.vd0.QAPLogger.info(TAG, "caller: " + e);
                }
            }
        }
    }

    /**
     * Builds a permission request through com.microsoft.clarity.si.a with a hint string; the
     * runnable given to i saves and shares the image, the one given to h answers QAP_FAILURE.
     * Every outcome is reported through success() with a code.
     */
    private void shareImage(final Drawable drawable, final String imageUrl, final String title, final CallbackContext callbackContext) {
        com.microsoft.clarity.si.a.b(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), g.c())
                .g(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getResources().getString(R.string.lazada_upgrade_version_storage_permission_request_hint))
                .i(new Runnable() {
                    @Override
                    public void run() {
                        // Saving the bitmap is handed to com.microsoft.clarity.pk.d under the name
                        // socialShare.
                        com.microsoft.clarity.pk.d.e().j(new Runnable() {
                            @Override
                            public void run() {
                                // The file name is the value of com.microsoft.clarity.vd0.i.f for
                                // the image URL plus .jpg; the drawable is cast to BitmapDrawable
                                // to get its pixels.
                                File f = FileTools.saveBitmap(com.microsoft.clarity.vd0.i.f(imageUrl) + ".jpg", ((BitmapDrawable) drawable).getBitmap());
                                // Only an existing regular file is shared; otherwise the page gets
                                // QAP_FAILURE.
                                if (f != null && f.exists() && f.isFile()) {
                                    // The authority is the package name plus .fileprovider, which
                                    // has to match the provider declared in the manifest or
                                    // getUriForFile throws.
                                    Uri uri = FileProvider.getUriForFile(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), com.microsoft.clarity.cj.EnvironmentHelper.getContext().getPackageName() + ".fileprovider", f);
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                    // Without the read grant the receiving app could not open the
                                    // content URI.
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    shareIntent.setType("image/*");
                                    ///设置弹出框标题
                                    shareIntent = Intent.createChooser(shareIntent, title);
                                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    com.microsoft.clarity.cj.EnvironmentHelper.getContext().startActivity(shareIntent);
                                    // Success is reported once the chooser is launched, not after
                                    // the user picks a target.
                                    ApiPluginResult pluginResult = new ApiPluginResult();
                                    pluginResult.setCode("QAP_SUCCESS");
                                    callbackContext.success(pluginResult);
                                } else {
                                    ApiPluginResult pluginResult = new ApiPluginResult();
                                    pluginResult.setCode("QAP_FAILURE");
                                    callbackContext.success(pluginResult);
                                }
                            }
                        }, "socialShare", true);
                    }
                })
                .h(new Runnable() {
                    @Override
                    public void run() {
                        ApiPluginResult pluginResult = new ApiPluginResult();
                        pluginResult.setCode("QAP_FAILURE");
                        callbackContext.success(pluginResult);
                    }
                })
                .d();
    }

    /**
     * Sends the click event with params converted to a Map; no callback is sent to the page.
     */
    @QAPPluginAnno(runOnUIThread = true)
    public void commitClickEvent(String param, CallbackContext callback) {
        JSONObject paramsJson = JSON.parseObject(param);
        String pageName = paramsJson.getString("pageName");
        String controlName = paramsJson.getString("controlName");
        com.alibaba.fastjson.JSON params = paramsJson.getJSONObject("params");
        com.microsoft.clarity.bl.UTTrackUtil.commitClickEvent(pageName, controlName, JSON.toJavaObject(params, Map.class));
        AppLogger.debug(TAG, "commitClickEvent: pageName = " + pageName +
                ", controlName = " + controlName +
                ", params = " + (params == null ? "null" : params.toString()));
    }

    @QAPPluginAnno
    public void getStatusBarHeight(CallbackContext callback) {
        // The height comes from com.microsoft.clarity.wd0.b.c and is returned as bare data with no
        // result code set.
        int statusBarHeight = com.microsoft.clarity.wd0.b.c(getRealContext());

        ApiPluginResult result = new ApiPluginResult();
        result.setData(statusBarHeight);

        callback.success(result);
    }

    /**
     * Logs through AppLogger.info using the page's tag and msg; callback is never used.
     */
    public void log_i(String param, CallbackContext callback) {
        JSONObject params = JSON.parseObject(param);
        String tag = params.getString("tag");
        String msg = params.getString("msg");

        AppLogger.info(tag, msg);
    }

    /**
     * Same as log_i at debug level.
     */
    public void log_d(String param, CallbackContext callback) {
        JSONObject params = JSON.parseObject(param);
        String tag = params.getString("tag");
        String msg = params.getString("msg");

        AppLogger.debug(tag, msg);
    }

    /**
     * Shows a short toast with msg and sends no callback.
     */
    public void showToast(String param, CallbackContext callback) {
        JSONObject msg = JSON.parseObject(param);
        String msgStr = msg.getString("msg");
        Toast.makeText(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), msgStr, Toast.LENGTH_SHORT).show();
    }

    @QAPPluginAnno(runOnUIThread = false)
    public void dialog(String param, CallbackContext callback) {
        // Parses the params and returns without using them or answering.
        JSONObject paramJSON = com.alibaba.fastjson.JSON.parseObject(param);

    }

    /**
     * Snapshot of every value passed to NetUtil.requestMtop, so CustomMTOPListener.onEvent can
     * replay exactly the same request after a session refresh.
     */
    public static class MtopRequestParams {
        public String api;
        public String version;
        public Map<String, String> params;
        public boolean ecode;
        public boolean needSession;
        public boolean isHttps;
        public boolean isSec;
        public boolean isPost;
        public int timer;
        public String dataType;
    }

    /**
     * event: mtop
     * biz: {
     * api: 'mtop.alibaba.fenxiao.hermes.finance.index.overview',
     * v: '1.0',
     * ecode: '0',
     * isSec: '0',
     * post: '0',
     * dataType: 'json',
     * timer:'50000',
     * param: {
     * param1: 'value1',
     * param2: 'value2'
     * }
     * }
     */
    @QAPPluginAnno(runOnUIThread = false)
    public void mtop(String param, CallbackContext callback) {
        // Unlike caller, param here is the request object itself, as in the javadoc, not an
        // envelope with event and biz.
        JSONObject bizJSON = com.alibaba.fastjson.JSON.parseObject(param);
        newRequest(callback, bizJSON);
    }

    @QAPPluginAnno(runOnUIThread = false)
    public void mtopPost(String param, CallbackContext callback) {
        JSONObject bizJSON = com.alibaba.fastjson.JSON.parseObject(param);
        // Same input shape as mtop but sent through the cache-aware path in newRequestPost.
        newRequestPost(callback, bizJSON);
    }

    private void newRequest(final CallbackContext callbackContext, JSONObject paramJSON) {
        // Each new request clears the shared retry flag that onEvent sets.
        this.mSessionInvalidRetry = false;
        String mtopRequest = paramJSON.getString("api");

        AppLogger.moduleInfo(LZDLogBase.Module.QAP, TAG, " mtopRequest:" + mtopRequest);
        String ecodeStr = paramJSON.getString("ecode");
        // Only the exact string "1" enables ecode; "0", any other text or a missing key give
        // false.
        boolean ecode = StringHelper.isEqual(ecodeStr, "1");
        Map<String, String> apiParams = new HashMap<>();
        try {
            // A missing param makes keySet throw; the catch logs it and the request still goes out
            // with no params and no sid.
            JSONObject mtopParam = paramJSON.getJSONObject("param");
            Set<String> keys = mtopParam.keySet();
            for (String key : keys) {
                // getString flattens each value to text, so a number 5 becomes "5" and a nested
                // object becomes its JSON text.
                apiParams.put(key, mtopParam.getString(key));
            }
            // sid is put after the page's params, so it replaces any sid the page supplied.
            if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
                apiParams.put("sid", com.microsoft.clarity.cj.EnvironmentHelper.getSession().getSessionId());
            } else {
                IMainInterface mainInterface = QAPInstance.getInstance().getMainInterface();
                if (mainInterface != null) {
                    // In non-debuggable builds sid comes from mainInterface; if that is null the
                    // request has no sid.
                    apiParams.put("sid", mainInterface.getSession());
                }
            }
        } catch (Exception e2) {
            AppLogger.moduleError(LZDLogBase.Module.QAP, TAG, "mtop Request Fail：" + e2.getMessage());
        }
        // A blank or missing v is sent as "*".
        String vStr = StringHelper.isBlank(paramJSON.getString("v")) ? "*" : paramJSON.getString("v");
        boolean isHttps = StringHelper.isEqual(paramJSON.getString("isHttps"), "1");
        boolean isSec = StringHelper.isEqual(paramJSON.getString("isSec"), "1");
        boolean isPost = StringHelper.isEqual(paramJSON.getString("post"), "1");
        // getIntValue gives 0 when timer is absent.
        int timer = paramJSON.getIntValue("timer");
        // dataType stays null unless the key is present.
        String type = paramJSON.containsKey("dataType") ? paramJSON.getString("dataType") : null;
        QianNiuApi.MtopRequestParams paramsWrapper = new MtopRequestParams();
        paramsWrapper.api = mtopRequest;
        paramsWrapper.version = vStr;
        paramsWrapper.params = apiParams;
        paramsWrapper.ecode = ecode;
        // needSession is always true here and in newRequestPost, and the retry replays that value.
        paramsWrapper.needSession = true;
        paramsWrapper.isHttps = isHttps;
        paramsWrapper.isSec = isSec;
        paramsWrapper.isPost = isPost;
        paramsWrapper.timer = timer;
        paramsWrapper.dataType = type;
        AppLogger.traceStart(statCode, TAG);
        // The call passes the same values that were stored in paramsWrapper, so a replay matches
        // this first attempt.
        NetUtil.requestMtop(mtopRequest, vStr, ecode, true, apiParams, isHttps, isSec, isPost, timer, type, new CustomMTOPListener(callbackContext, paramsWrapper));
    }

    /**
     * Mirrors newRequest but reads onlyCache and leaves the shared retry flag alone; the
     * cache-aware calls below take only the API name and params, so version, ecode and the other
     * flags end up only in paramsWrapper.
     */
    private void newRequestPost(final CallbackContext callbackContext, JSONObject paramJSON) {
        String mtopRequest = paramJSON.getString("api");
        // getBoolean returns null for a missing key, which counts as false.
        boolean onlyCache = paramJSON.getBoolean("onlyCache") != null && paramJSON.getBoolean("onlyCache");

        AppLogger.moduleInfo(LZDLogBase.Module.QAP, TAG, " mtopRequest:" + mtopRequest);
        String ecodeStr = paramJSON.getString("ecode");
        boolean ecode = StringHelper.isEqual(ecodeStr, "1");
        Map<String, String> apiParams = new HashMap<>();
        try {
            JSONObject mtopParam = paramJSON.getJSONObject("param");
            Set<String> keys = mtopParam.keySet();
            for (String key : keys) {
                apiParams.put(key, mtopParam.getString(key));
            }
            if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
                apiParams.put("sid", com.microsoft.clarity.cj.EnvironmentHelper.getSession().getSessionId());
            } else {
                IMainInterface mainInterface = QAPInstance.getInstance().getMainInterface();
                if (mainInterface != null) {
                    apiParams.put("sid", mainInterface.getSession());
                }
            }
        } catch (Exception e2) {
            AppLogger.moduleError(LZDLogBase.Module.QAP, TAG, "mtop Request Fail：" + e2.getMessage());
        }
        String vStr = StringHelper.isBlank(paramJSON.getString("v")) ? "*" : paramJSON.getString("v");
        boolean isHttps = StringHelper.isEqual(paramJSON.getString("isHttps"), "1");
        boolean isSec = StringHelper.isEqual(paramJSON.getString("isSec"), "1");
        boolean isPost = StringHelper.isEqual(paramJSON.getString("post"), "1");
        int timer = paramJSON.getIntValue("timer");
        String type = paramJSON.containsKey("dataType") ? paramJSON.getString("dataType") : null;
        QianNiuApi.MtopRequestParams paramsWrapper = new MtopRequestParams();
        paramsWrapper.api = mtopRequest;
        paramsWrapper.version = vStr;
        paramsWrapper.params = apiParams;
        paramsWrapper.ecode = ecode;
        paramsWrapper.needSession = true;
        paramsWrapper.isHttps = isHttps;
        paramsWrapper.isSec = isSec;
        paramsWrapper.isPost = isPost;
        paramsWrapper.timer = timer;
        paramsWrapper.dataType = type;
        AppLogger.traceStart(statCode, TAG);
        // Used only to shape results and errors; its session retry is reached only through onError
        // and onSystemError below.
        CustomMTOPListener customMTOPListener = new CustomMTOPListener(callbackContext, paramsWrapper);
        AbsMtopCacheResultListener mtopCacheResultListener = new AbsMtopCacheResultListener() {
            // Holds the converted cached payload between onCache and onCacheHit.
            JSONObject data;

            @Override
            public void onResponseSuccess(String api, String v, org.json.JSONObject params) {

            }

            @Override
            public void onResponseError(String api, String v, org.json.JSONObject params) {

            }

            @Override
            public void onCache(org.json.JSONObject data) {
                // Converts org.json data to fastjson by round-tripping through its string form;
                // null stays null.
                this.data = data == null ? null : JSON.parseObject(data.toString());
                // In onlyCache mode the page is answered straight from onCache; otherwise the
                // answer waits for onCacheHit or onSuccess.
                if (onlyCache) {
                    customMTOPListener.onGetData(this.data);
                }
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                try {
                    // Only the response's data object is returned, while
                    // CustomMTOPListener.onSuccess parses the whole body; a failure to read it
                    // goes to HandleError.
                    customMTOPListener.onGetData(JSON.parseObject(mtopResponse.getDataJsonObject().toString()));
                } catch (Exception e) {
                    customMTOPListener.HandleError(i, mtopResponse, o, e);
                }
            }

            @Override
            public void onCacheHit() {
                // Delivers what onCache stored, which is null if onCache never ran.
                customMTOPListener.onGetData(this.data);
            }

            @Override
            public void onError(int i1, MtopResponse mtopResponse, Object o) {
                // Errors go to the shared listener so the session retry and failure formatting
                // work the same as for mtop.
                customMTOPListener.onError(i1, mtopResponse, o);
            }

            @Override
            public void onSystemError(int i1, MtopResponse mtopResponse, Object o) {
                customMTOPListener.onSystemError(i1, mtopResponse, o);
            }
        };
        if (onlyCache) {
            NetUtil.requestCacheOnly(mtopRequest, apiParams, mtopCacheResultListener, null);
        } else {
            NetUtil.requestPostWithCache(mtopRequest, apiParams, mtopCacheResultListener);
        }
    }

    //userinfo
    @QAPPluginAnno(runOnUIThread = true)
    public void userinfo(String param, CallbackContext callback) {
        // Same fields and result as the getUserInfo event in caller.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", LoginModule.getInstance().getUserId());
        jsonObject.put("user_nick", LoginModule.getInstance().getUserName());
        jsonObject.put("avatar", LoginModule.getInstance().getAvatarUrl());
        jsonObject.put("seller_id", LoginModule.getInstance().getRealSellerId());
        jsonObject.put("shop_name", LoginModule.getInstance().getShopName());
        jsonObject.put("login_email", LoginModule.getInstance().getEmail());
        jsonObject.put("phone_num", LoginModule.getInstance().getPhone());
        jsonObject.put("seller_short_code", LoginModule.getInstance().getSellerShorCode());
        ApiPluginResult pluginResult = new ApiPluginResult();
        pluginResult.setData(jsonObject);
        pluginResult.setCode("QAP_SUCCESS");
        callback.success(pluginResult);
    }

    /**
     * One instance per request attempt; it answers the page on success, on plain errors, or after
     * a session-invalid error by triggering a login and replaying the request from its
     * paramWrapper.
     */
    public static class CustomMTOPListener implements IRemoteBaseListener, ILocalEventCallback {
        private CallbackContext mCallbackContext;
        private MtopRequestParams paramWrapper;
        /**
         * False on the first attempt and true on the listener built by onEvent, which limits the
         * replay to one; a second session-invalid response then fails instead of retrying again.
         */
        private boolean mRetried;

        public CustomMTOPListener(@NonNull CallbackContext callbackContext, @NonNull MtopRequestParams paramsWrapper) {
            this.mCallbackContext = callbackContext;
            this.paramWrapper = paramsWrapper;
        }

        @Override
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            // System errors take exactly the same path as business errors.
            this.onError(i, mtopResponse, o);
        }

        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
            try {
                // A session-invalid response is retried once; any other error, or a null response,
                // is answered as a failure in the else branch.
                if (mtopResponse != null && mtopResponse.isSessionInvalid()) {
                    if (mRetried) {
                        JSONObject jSONObject;
                        if (mtopResponse != null) {
                            AppLogger.moduleError(LZDLogBase.Module.QAP, TAG, "mtop Request Fail sig expire");
                            // The raw body is parsed as JSON and returned as data with the
                            // server's return code and message; if parsing throws, the outer catch
                            // routes it to HandleError.
                            jSONObject = JSONObject.parseObject(new String(mtopResponse.getBytedata()));
                            ApiPluginResult result = new ApiPluginResult();
                            // The server's return code is the result code here, not QAP_FAILURE.
                            result.setCode(mtopResponse.getRetCode());
                            result.setErrorMsg(mtopResponse.getRetMsg());
                            result.setData(jSONObject);
                            mCallbackContext.fail(result);
                        } else {
                            AppLogger.moduleError(LZDLogBase.Module.QAP, TAG, "mtop Request Fail response is null");
                            ApiPluginResult result = new ApiPluginResult();
                            result.setCode("QAP_FAILURE");
                            result.setErrorMsg("mtop response is null");
                            mCallbackContext.fail(result);
                        }
                    } else {
                        AppLogger.moduleError(LZDLogBase.Module.QAP, TAG, "mtop Request Fail SessionInvalid");
                        // Debuggable builds log in again through ILoginService; its onSuccess
                        // calls onEvent(null), which replays the request. With no login service
                        // the page gets no answer.
                        if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
                            ILoginService loginService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ILoginService.class);
                            if (loginService != null) {
                                loginService.autoLogin(new ServiceResultListener() {

                                    @Override
                                    public void onError(String str, String str2) {
                                        // A failed login is reported from the first response's
                                        // code and message.
                                        HandleError(i, mtopResponse, o, null);
                                    }

                                    @Override
                                    public void onSuccess(Object params) {
                                        //重新请求
                                        onEvent(null);
                                    }
                                });
                            }
                        } else {
                            // Non-debuggable builds ask mainInterface to log in; with no
                            // mainInterface the page gets no answer.
                            IMainInterface mainInterface = QAPInstance.getInstance().getMainInterface();
                            if (mainInterface != null) {
                                try {
                                    // h(this) is called before doAutoLogin, and the i(this) calls
                                    // in this catch and at the end of onEvent are its
                                    // counterparts.
                                    com.microsoft.clarity.qi.a.b().h(this);
                                    // 监听mainInterface返回的结果
                                    mainInterface.doAutoLogin(QAPInstance.getInstance().getMainToPluginListener());
                                } catch (RemoteException e) {
                                    com.microsoft.clarity.qi.a.b().i(this);
                                    // The RemoteException message becomes the error text.
                                    HandleError(i, mtopResponse, o, e);
                                }
                            }
                        }
                    }
                } else {
                    if (mtopResponse != null) {
                        AppLogger.moduleError(LZDLogBase.Module.QAP, TAG, "mtop Request Fail sig expire");
                        // Same handling as the retried case: body as data, server code and
                        // message, parse errors to HandleError.
                        JSONObject jSONObject = JSONObject.parseObject(new String(mtopResponse.getBytedata()));
                        ApiPluginResult result = new ApiPluginResult();
                        result.setCode(mtopResponse.getRetCode());
                        result.setErrorMsg(mtopResponse.getRetMsg());
                        result.setData(jSONObject);
                        mCallbackContext.fail(result);
                    } else {
                        AppLogger.moduleError(LZDLogBase.Module.QAP, TAG, "mtop Request Fail response is null");
                        ApiPluginResult result = new ApiPluginResult();
                        result.setCode("QAP_FAILURE");
                        result.setErrorMsg("mtop response is null");
                        mCallbackContext.fail(result);
                    }
                }
            } catch (Exception e2) {
                HandleError(i, mtopResponse, o, e2);
            }
        }

        /**
         * Message preference is the exception's message, else the response's retMsg, else none;
         * the code is always QAP_FAILURE.
         */
        public void HandleError(int i, MtopResponse mtopResponse, Object o, Exception e) {
            ApiPluginResult result = new ApiPluginResult();
            result.setCode("QAP_FAILURE");
            if (e != null) {
                // String concatenation turns a null exception message into the text null.
                result.setErrorMsg("" + e.getMessage());
                AppLogger.moduleError(LZDLogBase.Module.QAP, TAG, "mtop error" + e.getMessage());
            } else if (mtopResponse != null) {
                result.setErrorMsg(mtopResponse.getRetMsg());
                AppLogger.moduleError(LZDLogBase.Module.QAP, TAG, "mtop error" + mtopResponse.getRetMsg());
            }
            mCallbackContext.fail(result);
        }

        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            AppLogger.traceSuccess(statCode, LZDLogBase.Module.QAP, TAG, "mtop Request Success");
            try {
                // Parses the whole response body as JSON, not only its data part; a null response
                // or invalid JSON ends in HandleError.
                onGetData(JSON.parseObject(new String(mtopResponse.getBytedata())));
            } catch (Exception e) {
                HandleError(i, mtopResponse, o, e);
            }
        }

        /**
         * Success carries only the data, with no result code set.
         */
        public void onGetData(JSONObject data) {
            ApiPluginResult result = new ApiPluginResult();
            result.setData(data);
            mCallbackContext.success(result);

        }

        @Override
        public String getEventType() {
            // Event type string this listener reports as an ILocalEventCallback.
            return "custom_mtop";
        }

        @Override
        public void onEvent(LocalMessage message) {
            // retry the request once the session has been refreshed
            if (message == null || message.getType() == 15) {
                AppLogger.moduleDebug(LZDLogBase.Module.QAP, TAG, "mtop retry");
                mSessionInvalidRetry = true;
                // A new listener is used so the replay has mRetried set to true while this one
                // keeps false; it answers the same CallbackContext.
                CustomMTOPListener listener = new CustomMTOPListener(mCallbackContext, this.paramWrapper);
                listener.mRetried = true;
                MtopRequestParams paramWrapper = this.paramWrapper;
                NetUtil.requestMtop(paramWrapper.api, paramWrapper.version, paramWrapper.ecode, paramWrapper.needSession, paramWrapper.params,
                        paramWrapper.isHttps, paramWrapper.isSec, paramWrapper.isPost, paramWrapper.timer, paramWrapper.dataType, listener);
            }
            // Runs for every message, so this listener receives at most one event.
            com.microsoft.clarity.qi.a.b().i(this);
        }
    }

    /**
     * Opens the barcode scanner.
     */
    @QAPPluginAnno(runOnUIThread = false)
    public void scan(String param, CallbackContext callback) {
        // Without an Activity nothing is started and the page gets no callback.
        if (getRealContext() instanceof Activity) {
            com.microsoft.clarity.sq.a captureModule = new com.microsoft.clarity.sq.a((Activity) getRealContext());
            captureModule.q(QapCaptureActivity.class);
            // The scan tag given to saveRequest is the one the first branch of onActivityResult
            // checks.
            captureModule.j(saveRequest("scan"));
        }
    }

    /**
     * Routing order matters: the scan tag, then the selectFiles, cropImage and openFeedback tags,
     * then request code 300, then the external API map; a tag whose module field is null falls
     * through to the later checks.
     */
    @Override
    public void onActivityResult(CallbackContext callback, String from, int requestCode, int resultCode, Intent data) {
        if ("scan".equals(from)) {
            ApiPluginResult result = new ApiPluginResult();
            if (resultCode == Activity.RESULT_OK) {
                JSONObject jsonObject = new JSONObject();
                // The scanned text is passed through com.microsoft.clarity.yd.h.i before being
                // returned as data.
                String scanResult = data.getStringExtra("SCAN_RESULT");
                jsonObject.put("data", com.microsoft.clarity.yd.h.i(scanResult));
                String formatStr = data.getStringExtra("SCAN_RESULT_FORMAT");
                // The format name is returned only when com.microsoft.clarity.vd0.n.d accepts it,
                // otherwise OTHER.
                jsonObject.put("type", n.d(formatStr) ? formatStr : "OTHER");
                result.setData(jsonObject);
                callback.success(result);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                result.setCode("QAP_CANCELED");
                result.setErrorMsg(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(R.string.operator_canceled));
                callback.fail(result);
            } else {
                result.setCode("QAP_FAILURE");
                // Any other result code is returned in the message, so 2 gives
                // {activityResultCode:2 }.
                result.setErrorMsg("{activityResultCode:" + resultCode + " }");
                callback.fail(result);
            }
        } else if (TextUtils.equals("selectFiles", from) && selectFilesModule != null) {
            selectFilesModule.onActivityResult(requestCode, resultCode, data);
        } else if (TextUtils.equals("cropImage", from) && cropImageModule != null) {
            cropImageModule.onActivityResult(requestCode, resultCode, data);
        } else if (StringHelper.isEqualIgnoreCase(from, "openFeedback")) {
            mOpenFeedback.a(requestCode, resultCode, data);
        } else if (requestCode == 300 && videoRecordModule != null) {
            videoRecordModule.j(requestCode, resultCode, data);
        } else {
            a externalJsApi = apiCallbackMap.get(requestCode);
            if (externalJsApi != null) {
                externalJsApi.c(callback, requestCode, data);
                // Removed after delivery so each registered object receives one result.
                apiCallbackMap.remove(requestCode);
            }
        }
        // The parent class always sees the result too, after the routing above.
        super.onActivityResult(callback, from, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Only selectFilesModule is released; the crop, feedback and recording modules keep their
        // references.
        if (selectFilesModule != null) {
            selectFilesModule = null;
        }
        // A dialog still on screen is dismissed before the field is cleared so it is not left open
        // with no way to close it.
        if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
            mCurrentDialog.dismiss();
        }
        mCurrentDialog = null;
        super.onDestroy();
    }

    private void hideDialog(CallbackContext callback) {
        // The field is cleared in both cases, and success is answered even when no dialog existed.
        if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
            mCurrentDialog.dismiss();
            mCurrentDialog = null;
        } else if (mCurrentDialog != null) {
            mCurrentDialog = null;
        }
        ApiPluginResult result = new ApiPluginResult();
        result.setErrorMsg("success");
        result.setCode("QAP_SUCCESS");
        callback.success(result);
    }

    private void showDialog(CallbackContext callback, JSONObject params) {
        // A second request while one dialog is showing does not replace it; it answers success
        // with the message dialog already showing.
        if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
            ApiPluginResult result = new ApiPluginResult();
            result.setErrorMsg("dialog already showing");
            result.setCode("QAP_SUCCESS");
            callback.success(result);
            return;
        }
        //params
        String titleStr = params.getString("title");
        String contentStr = params.getString("content");
        String confirmStr = params.getString("confirm");
        String cancelstr = params.getString("cancel");
        DialogImp.Builder builder = new DialogImp.Builder();
        // Empty title or content is left off the builder rather than shown blank.
        if (!android.text.TextUtils.isEmpty(titleStr)) {
            builder.setTitle(titleStr);
        }
        if (!android.text.TextUtils.isEmpty(contentStr)) {
            builder.setContent(contentStr);
        }
        // One listener serves both buttons; onConfirm dismisses the dialog before answering,
        // onCancel only answers.
        DialogImp.DialogImpListener listener = new DialogImp.DialogImpListener() {
            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                ApiPluginResult result = new ApiPluginResult();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("event", "onConfirm");
                result.setData(jsonObject);
                result.setCode("QAP_SUCCESS");
                callback.success(result);
            }


            @Override
            public void onCancel(DialogImp dialog) {
                ApiPluginResult result = new ApiPluginResult();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("event", "onCancel");
                result.setData(jsonObject);
                result.setCode("QAP_SUCCESS");
                callback.success(result);
            }
        };
        // A button is added only for a non-empty label; with no labels and outside touch turned
        // off, the back key is the only way out.
        if (!android.text.TextUtils.isEmpty(confirmStr)) {
            builder.setConfirmButton(confirmStr, listener);
        }
        if (!android.text.TextUtils.isEmpty(cancelstr)) {
            builder.setCancelButton(cancelstr, listener);
        }
        // Built with the real context, which can differ from the context other branches use.
        mCurrentDialog = builder.build(getRealContext());
        mCurrentDialog.setCanceledOnTouchOutside(false);

        mCurrentDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back answers onCancel, then dismisses, and returns true to consume the key;
                // other keys return false and pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ApiPluginResult result = new ApiPluginResult();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("event", "onCancel");
                    result.setData(jsonObject);
                    result.setCode("QAP_SUCCESS");
                    callback.success(result);
                    mCurrentDialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        mCurrentDialog.show();

    }

    /**
     * A later registration for the same api replaces the earlier class; names already handled by
     * caller's built-in branches are never looked up here.
     */
    public static void registerExternalJsApi(String api, Class<? extends a> externalJsApiClass) {
        if (apiCallerExternalMap != null) {
            apiCallerExternalMap.put(api, externalJsApiClass);
        }
    }

    /**
     * Removing an api makes later calls with that name end without a callback; objects already
     * waiting in apiCallbackMap are not affected.
     */
    public static void unregisterExternalApi(String api) {
        if (apiCallerExternalMap != null) {
            apiCallerExternalMap.remove(api);
        }
    }
}
