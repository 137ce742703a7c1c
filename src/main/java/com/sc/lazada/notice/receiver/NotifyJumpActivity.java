/*
 * Receives notification intents, acts on them and closes itself without showing any screen of its
 * own. onCreate passes the launching intent to handleUserCommand, which goes further only when the
 * action equals the command action from IntentUtil.getAgooCommand. handleActionCommand then reads
 * the "command" extra and, for a read message, passes the intent's extras to handleActionParams.
 * handleActionParams routes the tap to the message service, an order detail page, a chat page or
 * the navigator service. Once the action check has run, the activity finishes whether or not a
 * command was handled.
 */
package com.sc.lazada.notice.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.router.service.message.INoticeService;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.router.api.INavigatorService;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.zi.i;

import org.android.agoo.intent.IntentUtil;

public class NotifyJumpActivity extends AbsBaseActivity {
    public static final String TAG = "NotifyJumpActivity";

    /**
     * Routes a notification tap. With StringHelper.isBlank(targetUrl) and an "exts" object whose lazadaType is 1,
     * the message service handles it. Otherwise the app opens an order detail page, a chat page or
     * a generic URL. A null bundle does nothing.
     */
    public static void handleActionParams(Context context, Bundle extras, final boolean warmStart) {
        if(extras == null) return;
        String targetUrl = extras.getString("notifyContentTargetUrl");
        AppLogger.log(TAG,"notify- handleActionPrams, targetUrl: " + targetUrl);
        String bodyStr = extras.getString("body");
        AppLogger.debug(TAG,"notify- handleActionPrams, bodyStr: " + bodyStr);
        JSONObject jsonObject = null;
        if (bodyStr != null) {
            // "exts" is read only when a body is present; a parse error here leaves the method.
            // When reached from handleUserCommand, that error is caught and logged there.
            jsonObject = JSON.parseObject(bodyStr).getJSONObject("exts");
        }
        // The service is looked up once because both the lazadaType branch and the chat-page
        // branch use it; each of them skips silently when it is null.
        INoticeService messageService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INoticeService.class);
        // getIntValue yields 0 when lazadaType is missing, so such messages fall through to URL
        // routing.
        if (StringHelper.isBlank(targetUrl) && jsonObject != null && jsonObject.getIntValue("lazadaType") == 1) {
            AppLogger.debug(TAG,"notify- handleActionPrams messageService: " + messageService);
            if (messageService != null) {
                messageService.onNotificationClick(jsonObject, warmStart);
            }
        } else {
            if (StringHelper.isBlank(targetUrl)) {
                // Fallback target: the app's main page, built from AppUriConfig.getScheme() as scheme and AppUriConfig.getHost() as
                // host.
                targetUrl = AppUriConfig.getScheme()+"://" + AppUriConfig.getHost() + "/main";
            } else {
                // A URL with both orderId and tab non-empty opens order detail and returns. For
                // example, "...?orderId=123&tab=all" goes to /order/detail, while a URL lacking
                // tab continues to the checks below.
                try {
                    Uri tempUri = Uri.parse(targetUrl);
                    String orderId = tempUri.getQueryParameter("orderId");
                    String tab = tempUri.getQueryParameter("tab");
                    if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(tab)) {
                        // warmStart is passed inverted as a string: true becomes "0" and false
                        // becomes "1".
                        AppLogger.debug(TAG,"notify- handleActionPrams, gotoOrderDetailActivity");
                    // gotoOrderDetailActivity
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/order/detail")
                            .withString("orderId", orderId)
                            .withString("tab", tab)
                            .withString("warmStart", warmStart?"0":"1")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context);
                        return;
                    }
                } catch (Exception e) {
                    // A parse or routing failure is only logged, and the unchanged URL then goes
                    // on to the chat and navigator branches.
                    e.printStackTrace();
                    i.b(TAG,"notify- onNotifyClick messageService: " + e.getMessage());
                }
            }
            // indexOf must be greater than 0, so "/chat_page" counts only when it appears after
            // the first character, as in a URL with a scheme in front.
            if (!TextUtils.isEmpty(targetUrl) && targetUrl.indexOf("/chat_page") > 0) {
                if (messageService != null) {
                    messageService.onNotificationClick(targetUrl, context, extras);
                }
            } else {
                AppLogger.debug(TAG,"notify- handleActionPrams, goToTargetActivityWithNav");
                // Every other URL, including the fallback main page, is handed to the navigator
                // together with the original extras.
                INavigatorService navigatorService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INavigatorService.class);
                navigatorService.navigate(context, targetUrl, extras);
            }
        }
    }

    /**
     * Only "message_readed" and "message_deleted" are acted on, and both first go to
     * commandHandler.d. Only a read message is then routed, with warmStart true. TextUtils.equals
     * tolerates a missing command, which does nothing.
     */
    public static void handleActionCommand(Context context, Intent intent) {
        String actionCommand = intent.getStringExtra("command");
        AppLogger.debug(TAG,"actionCommand --->[" + actionCommand + "]");
        com.microsoft.clarity.hi.a commandHandler = new com.microsoft.clarity.hi.a(context);
        if (TextUtils.equals(actionCommand, "message_readed") || TextUtils.equals(actionCommand, "message_deleted")) {
            commandHandler.d(intent);
            if (TextUtils.equals(actionCommand, "message_readed")) {
                handleActionParams(context, intent.getExtras(), true);
            }
        }
    }

    public final void handleUserCommand(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            finish();
            return;
        }

        // Other non-empty actions are not handled. Throwable is caught so that finish() below
        // still runs after any failure.
        if (TextUtils.equals(action, IntentUtil.getAgooCommand(context))) {
            try {
                handleActionCommand(context, intent);
            } catch (Throwable e) {
                AppLogger.log(TAG,"onUserCommand is error,e=" + e.toString());
                AppLogger.log(TAG,Log.getStackTraceString(e));
            }
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        handleUserCommand(this, intent);
    }
}
