/*
 * Lazily creates a process-wide singleton that, when constructed, wires the messaging stack to the
 * host application, then offers topic subscribe and unsubscribe plus one shared message receiver.
 * The constructor reads the Application from LazLivePushSDKRuntime's provider, so that runtime
 * must already hold a provider when getInstance is first called. init registers two ACCS services,
 * routes message-kit logging to android.util.Log, and passes MsgEnvironment the app key, device
 * id, a channel map and callbacks that read the user id and host from the runtime. Subscribe
 * results arrive asynchronously through IPowerMsgCallback and go to optional listeners.
 */
package com.zalnotra.live.powermsg;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.zalnotra.live.runtime.LazLivePushSDKRuntime;
import com.microsoft.clarity.kv.b;
import com.microsoft.clarity.oe0.f;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsException;
import com.taobao.tao.messagekit.core.MsgEnvironment;
import com.taobao.tao.messagekit.core.utils.MsgLog;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.EnvModeEnum;

public class PowerMessageService  {

    public static final String TAG = "PowerMessageService";

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile PowerMessageService instance;

    public com.microsoft.clarity.kv.a callbackRegistry = new com.microsoft.clarity.kv.a();

    public b config = new b();

    /**
     * Type codes passed with the shared receiver to f.e in initMessageReceiver. 109 is used only
     * when the runtime reports a seller.
     */
    public static final int MSG_TYPE_PRIMARY = 108;

    public static final int MSG_TYPE_MONITOR = 109;

    /**
     * Created on the first getMessageReceiver call and then reused for every caller.
     */
    public MessageReceiverImpl messageReceiver;

    public static interface MessageType {
        // 更新活动商详信息消息
        public static final int UPDATE_FLASH_INFO = 60001;
    }

    /**
     * Construction runs init at once, so the ACCS and environment setup happens once per instance;
     * getInstance keeps that to one instance.
     */
    public PowerMessageService() {
        init(LazLivePushSDKRuntime.getInstance().getLivePushProvider().getApplication());
    }

    public static PowerMessageService getInstance(){
        // The outer check skips locking once the instance exists. The inner check stops two racing
        // threads from each constructing it and running init twice.
        if (instance == null) {
            synchronized (PowerMessageService.class) {
                if (instance == null) {
                    instance = new PowerMessageService();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the base URL from the provider's environment code. PREPARE and ONLINE each get their
     * own host, with the ONLINE host taken from cv.a.b(), and any other code falls back to the
     * test host. Called whenever MsgEnvironment asks returnHost, so it reads the provider's
     * current environment.
     */
    public final String resolveHost(){
        String host = "https://";
        int envMode = LazLivePushSDKRuntime.getInstance().getLivePushProvider().getEnvCode();
        if (envMode == EnvModeEnum.PREPARE.getEnvMode()) {
            host += "msgacs-pre.example";
        }
        else if (envMode == EnvModeEnum.ONLINE.getEnvMode()) {
            host += com.microsoft.clarity.cv.a.b();
        }
        else {
            host += "msgacs.waptest.taobao.com";
        }
        return host;
    }

    /**
     * Ensures the receiver exists first, so callers can register listeners without calling
     * initMessageReceiver themselves.
     */
    public MessageReceiver getMessageReceiver() {
        initMessageReceiver();

        return messageReceiver;
    }

    public final void initMessageReceiver() {
        if (messageReceiver == null) {
            synchronized (this) {
                if (messageReceiver == null) {
                    messageReceiver = new MessageReceiverImpl();

                    f.e(MSG_TYPE_PRIMARY, messageReceiver);

                    // The seller check runs only on first creation. A biz type set later does not
                    // pass the receiver for type 109.
                    if (LazLivePushSDKRuntime.getInstance().isSeller()) {
                        f.e(MSG_TYPE_MONITOR, messageReceiver);
                    }
                }
            }
        }
    }

    /**
     * Passes the buyer nickname to f.n; getNickName returns an empty string when no buyer profile
     * exists. The listener may be null, and the outcome is also reported to AppMonitor keyed by
     * topic.
     */
    public void subscribeTopic(int msgType, final String topic, final SubscribeListener listener) {
        f.n(msgType, topic, LazLivePushSDKRuntime.getInstance().getNickName(), "", new IPowerMsgCallback() {
            @Override
            public void onResult(int code, Map<String, Object> params, Object... args) {
                Log.i(TAG , "subscribe onResult----- result = " + code);
                // 1000 is the only success code. Any other value goes to commitFail with the code
                // as the error code, and then to onSubscribeFail.
                if (code == 1000) {
                    AppMonitor.Alarm.commitSuccess("powermsg", "subscribeTopic", topic);
                    if (listener != null) {
                        listener.onSubscribeSuccess(code, params, args);
                    }
                }
                else {
                    AppMonitor.Alarm.commitFail("powermsg", "subscribeTopic", topic, String.valueOf(code), null);
                    if (listener != null) {
                        listener.onSubscribeFail(code, params, args);
                    }
                }
            }
        });
    }

    /**
     * Same flow as subscribeTopic with the same 1000 success code, but nothing is reported to
     * AppMonitor.
     */
    public void unsubscribeTopic(int msgType, String topic, final UnSubscribeListener listener) {
        f.r(msgType, topic, LazLivePushSDKRuntime.getInstance().getNickName(), "", new IPowerMsgCallback() {
            @Override
            public void onResult(int code, Map<String, Object> params, Object... args) {
                Log.i(TAG , "unSubscribe onResult----- result = " + code);
                if (code == 1000) {
                    if (listener != null) {
                        listener.onUnSubscribeSuccess(code, params, args);
                    }
                }
                else {
                    if (listener != null) {
                        listener.onUnSubscribeFail(code, params, args);
                    }
                }
            }
        });
    }

    /**
     * Steps run in this order: ACCS services, callback registry, logging bridge, environment, then
     * login strategy. An AccsException is only printed, so the later steps still run.
     */
    public final void init(@NonNull Application application) {
            ACCSClient accsClient;
        try {
            // Both service ids below point to the same receiver service class. The same two ids
            // appear as values 1 and 2 in the channel map passed to MsgEnvironment.
            accsClient = ACCSClient.getAccsClient("lazada");
            accsClient.registerSerivce("lazada-powermsg", "com.zalnotra.live.common.powermsg.AccsReceiverService");
            accsClient.registerSerivce("lazada-powermsg-monitor", "com.zalnotra.live.common.powermsg.AccsReceiverService");
        } catch (AccsException e) {
            e.printStackTrace();
        }

        com.microsoft.clarity.je0.b.b(callbackRegistry);

        // Passes tag and message unchanged to the matching android.util.Log level.
        MsgLog.k(new MsgLog.ILog() {
            @Override public void d(String s, String s1) {
                Log.d(s, s1);
            }

            @Override public void e(String s, String s1) {
                Log.e(s, s1);
            }

            @Override public void i(String s, String s1) {
                Log.i(s, s1);
            }

            @Override public void v(String s, String s1) {
                Log.v(s, s1);
            }

            @Override public void w(String s, String s1) {
                Log.w(s, s1);
            }
        });
        String appKey = LazLivePushSDKRuntime.getInstance().getLivePushProvider().getAppkey();
        MsgEnvironment.a(application, UTDevice.getUtdid(application),
                appKey
                , 0, new HashMap<Integer, String>() {{
                    put(1, "lazada-powermsg");
                    put(2, "lazada-powermsg-monitor");
                }}, new MsgEnvironment.IInfo() {
                    @Override public String returnUserId() {
                        return LazLivePushSDKRuntime.getInstance().getUserId2();
                    }

                    @Override public String returnToken() {
                        return null;
                    }

                    @Override public String returnHost() {
                        return resolveHost();
                    }
                });

        com.microsoft.clarity.qf0.a.d().q(application, "LAZADA");
        // Also reads the runtime on each call. getSid is always null, and getNickName is empty
        // until a buyer profile exists.
        com.microsoft.clarity.qf0.a.d().n(new ILoginStrategy() {

            @Override public String getSid() {
                return null;
            }

            @Override public String getUserId() {
                return LazLivePushSDKRuntime.getInstance().getUserId2();
            }

            @Override public String getNickName() {
                return LazLivePushSDKRuntime.getInstance().getNickName();
            }
        });
    }

    public com.microsoft.clarity.kv.a getCallbackRegistry() {
        return callbackRegistry;
    }

    public b getConfig() {
        return config;
    }

    public static interface SubscribeListener {
        void onSubscribeSuccess(int code, Map<String, Object> params, Object... args);

        void onSubscribeFail(int code, Map<String, Object> params, Object... args);
    }

    public static interface UnSubscribeListener {
        void onUnSubscribeSuccess(int code, Map<String, Object> params, Object... args);

        void onUnSubscribeFail(int code, Map<String, Object> params, Object... args);
    }
}
