/*
 * Handles a tap on a push notification. On creation the activity reads its launching intent and
 * builds a new intent aimed at the chat page inside this app's own package. It copies the
 * conversation, account, message and session extras onto that intent, records the click, starts
 * the chat page and then finishes itself. The action and data URI depend on b.b().j(). When that
 * check is false, an internal navigation action is used and a tracking event is also sent. An
 * error thrown while handling the click is logged, and the activity still finishes.
 */
package com.zalnotra.msg.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zalnotra.msg.ui.bases.AbsBaseActivity;
import com.zalnotra.msg.ui.open.ICommonUICustomer;
import com.microsoft.clarity.nx.e;
import com.microsoft.clarity.ox.f;
import com.microsoft.clarity.qv.b;
import com.taobao.message.kit.ConfigManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 推送点击，用来跳转到聊天页
 */
public class PushClickReceiverActivity extends AbsBaseActivity {
    public static final String TAG = "PushClickReceiverA";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no launching intent there is nothing to forward, so the activity closes without
        // starting anything.
        if (intent == null) {
            finish();
            return;
        }
        onReceive2(PushClickReceiverActivity.this, intent);
    }

    public void onReceive2(Context context, Intent intent) {
        Log.e(TAG, "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
        try {
            handleClick2(context, intent);
            // e.a() runs only when handleClick2 returned without throwing.
            e.a();
        } catch (Throwable e) {
            try {
                Log.e(TAG, "onUserCommand is error,e=" + e.toString());
            } catch (Throwable logError) {
                // If even logging fails, the activity is closed before the error is rethrown, so
                // it does not stay open.
                finish();
                throw logError;
            }
        }
        // Reached on both the success path and the logged-failure path, so the activity closes
        // after a single pass.
        finish();
    }

    public final void handleClick2(Context ctx, Intent intent) {

        Log.e(TAG, "handleClick() called with: context = [" + ctx + "], intent = [" + intent + "]");

        Intent intent1 = new Intent();
        intent1.setAction(Intent.ACTION_VIEW);
        if(!b.b().j()){
            // Overrides the ACTION_VIEW set just above, so the final action depends only on
            // b.b().j().
            intent1.setAction("com.zalnotra.wireless.action.navigator.INTERNAL_NAVIGATION");
        }
        // Limits resolution to components of this app's own package.
        intent1.setPackage(ctx.getApplicationInfo().packageName);
        if(!b.b().j()){
            intent1.setData(Uri.parse("http://native.m.zalnotra.com/chat_page?spm=a211g0.push_transit.pushclick.1"));
        }else {
            intent1.setData(Uri.parse("http://native.m.zalnotra.com/chat_page?spm=a2o8i.push_transit.pushclick.1"));
        }
        // NEW_TASK is required because the intent may be started from a non-activity Context.
        // CLEAR_TOP removes activities above an existing instance of the target.
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        Map sendMessageExt = new HashMap<>();
        sendMessageExt.put("fromCode", "push");
        intent1.putExtra("sendMessageExt", (Serializable) sendMessageExt);

        intent1.putExtra("conversationDO", intent.getSerializableExtra("conversationDO"));

        // A missing accountType is forwarded as -1.
        int accountType = intent.getIntExtra("accountType", -1);
        intent1.putExtra("accountType", accountType);

        String accountId = intent.getStringExtra("accountId");
        intent1.putExtra("accountId", accountId);

        // The customer hook receives intent1 before messageId, conversationId and sessionCode are
        // added below, so it sees only the extras set up to this point.
        f.a().b(ICommonUICustomer.class).handleNotificationClickParams(intent1);

        String messageId = intent.getStringExtra("messageId");
        String conversationId = intent.getStringExtra("conversationId");
        intent1.putExtra("messageId", messageId);
        intent1.putExtra("conversationId", conversationId);
        intent1.putExtra("sessionCode", intent.getSerializableExtra("sessionCode"));

        //埋点
        trackPushClick(intent, accountType, accountId);
        ctx.startActivity(intent1);

        // The provider may be unset, so the open-push report is skipped in that case. messageId is
        // read again from the launching intent.
        if(ConfigManager.getInstance().getMessageUTTrackProvider() != null){
            ConfigManager.getInstance().getMessageUTTrackProvider().onOpenPush(intent.getStringExtra("messageId"), "Accs");
        }
    }


    /**
     * Builds the argument map from the message and conversation ids plus the given account id; any
     * of these may be null. The map is only sent when b.b().j() is false, using the same spm value
     * as that branch's chat page URI.
     */
    public final void trackPushClick(Intent intent, int accountType, String accountId) {

        String messageId = intent.getStringExtra("messageId");
        String conversationId = intent.getStringExtra("conversationId");

        Map<String, String> args = new HashMap<>();
        args.put("messageId", messageId);
        args.put("conversationId", conversationId);
        args.put("accountId", accountId);

        if(!b.b().j()){
            com.microsoft.clarity.yx.b.a("push_transit", "pushclick", args, "a211g0.push_transit.pushclick.1");
        }

    }

}
