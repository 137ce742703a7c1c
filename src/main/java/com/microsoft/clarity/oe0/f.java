package com.microsoft.clarity.oe0;

import android.os.Handler;
import android.os.Looper;

import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.tao.powermsg.common.IPowerMsgDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the PowerMsg SDK's service. There is no message server here: the service keeps the
 * dispatchers by business type, the subscribed topics and each topic's messages; it delivers what a
 * run hands it (deliver, or data arriving on the ACCS channel) to the dispatcher of the message's
 * business type when its topic is subscribed, and keeps what the app sends (sent) as the server
 * would, so a topic's messages can be pulled. Every request is answered 1000 (success) on the main
 * thread.
 */
public class f {
    public static final int SUCCESS = 1000;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Map<String, IPowerMsgDispatcher> DISPATCHERS = new HashMap<>();
    private static final Set<String> TOPICS = new HashSet<>();
    private static final Map<String, List<PowerMessage>> HISTORY = new HashMap<>();
    public static final List<PowerMessage> sent = new ArrayList<>();
    public static final List<Object[]> reports = new ArrayList<>();

    private static String key(int bizCode, String channel) {
        return bizCode + "/" + (channel == null ? "" : channel);
    }

    private static void answer(final IPowerMsgCallback callback, final Map<String, Object> params) {
        if (callback != null) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(SUCCESS, params);
                }
            });
        }
    }

    private static synchronized void keep(PowerMessage message) {
        if (message.a_4 == 0) {
            message.a_4 = System.currentTimeMillis();
        }
        List<PowerMessage> list = HISTORY.get(message.c_4);
        if (list == null) {
            list = new ArrayList<>();
            HISTORY.put(message.c_4, list);
        }
        list.add(message);
    }

    /** Registers (or, with null, removes) the dispatcher of a business type. */
    public static synchronized void e(int bizCode, IPowerMsgDispatcher dispatcher) {
        f(bizCode, null, dispatcher);
    }

    public static synchronized void f(int bizCode, String channel, IPowerMsgDispatcher dispatcher) {
        if (dispatcher == null) {
            DISPATCHERS.remove(key(bizCode, channel));
        } else {
            DISPATCHERS.put(key(bizCode, channel), dispatcher);
        }
    }

    /** Subscribes a topic. */
    public static void n(int bizCode, String topic, String nick, String ext, IPowerMsgCallback callback) {
        o(bizCode, topic, null, nick, ext, callback);
    }

    public static void o(int bizCode, String topic, String channel, String nick, String ext, IPowerMsgCallback callback) {
        synchronized (f.class) {
            TOPICS.add(bizCode + "/" + topic);
        }
        answer(callback, null);
    }

    /** Unsubscribes a topic. */
    public static void r(int bizCode, String topic, String nick, String ext, IPowerMsgCallback callback) {
        s(bizCode, topic, null, nick, ext, callback);
    }

    public static void s(int bizCode, String topic, String channel, String nick, String ext, IPowerMsgCallback callback) {
        synchronized (f.class) {
            TOPICS.remove(bizCode + "/" + topic);
        }
        answer(callback, null);
    }

    /** The user's role in a topic (anchor or viewer); the server would use it for its counts. */
    public static void k(int bizCode, String topic, int role) {
        synchronized (f.class) {
            reports.add(new Object[]{"role", bizCode, topic, role});
        }
    }

    /** Sends a message to its topic. */
    public static void h(int bizCode, PowerMessage message, IPowerMsgCallback callback) {
        message.d_3 = bizCode;
        synchronized (f.class) {
            sent.add(message);
            keep(message);
        }
        answer(callback, null);
    }

    /** Sends a text (chat) message to its topic. */
    public static void j(int bizCode, h message, IPowerMsgCallback callback) {
        h(bizCode, message, callback);
    }

    /** Reports counts (likes ...) for a topic. */
    public static void a(int bizCode, String topic, Map<String, Double> counts, boolean needAck, IPowerMsgCallback callback) {
        synchronized (f.class) {
            reports.add(new Object[]{"count", bizCode, topic, counts});
        }
        answer(callback, null);
    }

    /** Pulls a topic's messages, from start, at most count of them (0: all), under "data". */
    public static void i(int bizCode, String topic, int pullType, int start, int count, IPowerMsgCallback callback) {
        List<PowerMessage> list = new ArrayList<>();
        synchronized (f.class) {
            List<PowerMessage> all = HISTORY.get(topic);
            if (all != null) {
                int end = count > 0 ? Math.min(all.size(), start + count) : all.size();
                for (int n = Math.max(start, 0); n < end; n++) {
                    list.add(all.get(n));
                }
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("data", list);
        answer(callback, params);
    }

    /** Reports that a dispatched message could not be handled (code). */
    public static void g(int bizCode, PowerMessage message, int code) {
        synchronized (f.class) {
            reports.add(new Object[]{"error", bizCode, message.c_4, code});
        }
    }

    /**
     * Hands a message over as the server would push it: kept under its topic, and dispatched on the
     * main thread when its topic is subscribed and its business type has a dispatcher.
     */
    public static void deliver(final PowerMessage message) {
        final IPowerMsgDispatcher dispatcher;
        synchronized (f.class) {
            keep(message);
            if (!TOPICS.contains(message.d_3 + "/" + message.c_4)) {
                return;
            }
            dispatcher = DISPATCHERS.get(key(message.d_3, null));
        }
        if (dispatcher != null) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    dispatcher.onDispatch(message);
                }
            });
        }
    }
}
