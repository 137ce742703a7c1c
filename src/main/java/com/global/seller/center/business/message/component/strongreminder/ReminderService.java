package com.global.seller.center.business.message.component.strongreminder;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.global.seller.center.business.message.R;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.utils.OrangeConfigCountryHelper;
import com.global.seller.center.middleware.log.AppLogger;
import com.zalnotra.msg.ui.open.ICommonUICustomer;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.ox.f;
import com.microsoft.clarity.vx.c;
import com.microsoft.clarity.zi.n;
import com.taobao.message.common.inter.service.model.pdo.ConversationDO;
import com.taobao.message.platform.MessageInitializer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Service that reloads conversations on a timer. It shows a reminder dialog when unread chats have
 * gone unanswered longer than the popup interval. This only happens within work hours and under a
 * daily show limit.
 */
public class ReminderService extends Service {

    public static final String LOG_TAG = "StrongReminderService";

    /**
     * 7 × 60 × 1000 = 420000 ms. This is the default age after which an unread chat counts as
     * overdue.
     */
    public static final long MONITOR_INTERVAL_POPUP = 7 * 60 * 1000L;

    /**
     * 8 × 60 × 1000 = 480000 ms. This is the default delay between conversation refreshes.
     */
    public static final long MONITOR_INTERVAL_REFRESH = 8 * 60 * 1000L;
    public static final String KEY_SHOW_TIMES = "reminder_show_times";
    public static final String KEY_SHOW_TIMES_CACHE_TIME = "reminder_show_times_last_cache_time";
    /**
     * Default daily limit on shown dialogs. It is parsed as an int.
     */
    public static final String DEFAULT_MAX_SHOW_TIMES = "10";
    /**
     * Default "from-to" hour window. The end hour is exclusive, so 8-23 covers 08:00 to 22:59.
     */
    public static final String DEFAULT_WORK_TIME = "8-23";

    /**
     * Dialogs shown today. onStartCommand reloads it from storage, and isMaxShowTimesReached
     * resets it when the date changes.
     */
    public int showTimes = 0;

    public StrongReminderPresenter presenter;
    public Handler monitorHandler;


    public Context appContext;
    /**
     * True while a refresh tick is scheduled. The presenter callback checks it to restart
     * monitoring.
     */
    public AtomicBoolean monitorRunning = new AtomicBoolean(false);

    public ReminderService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Holds the presenter weakly. Once the presenter is gone, the message is dropped and no next
     * tick is queued, which ends the loop.
     */
    public class ReminderHandler extends Handler {

        public WeakReference<StrongReminderPresenter> presenterRef;
        public ReminderHandler(@NonNull Looper looper, WeakReference<StrongReminderPresenter> presenterRef) {
            super(looper);
            this.presenterRef = presenterRef;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (presenterRef == null || presenterRef.get() == null) {
                return;
            }
            StrongReminderPresenter p = presenterRef.get();
            // Conversations refresh only after message data has been initialised. Either way, the
            // next tick is still queued.
            if (MessageInitializer.checkMessageDataInit(com.microsoft.clarity.la.a.a())) {
                p.refreshConversations();
            } else {
                AppLogger.log(LOG_TAG , "handleMessage: msg init not success");
            }

            // Each tick queues the next one, so only removing pending messages (stopMonitor,
            // onDestroy) breaks the loop.
            ReminderService.this.monitorHandler.sendEmptyMessageDelayed(0, ReminderService.this.getRefreshInterval());
        }
    }

    /**
     * reminder dialog show listener
     */
    private void onReminderDialogShown(DialogInterface di) {

        // reminder dialog shown, count
        ++showTimes;
        // Stored right away so the count survives the service being recreated.
        PreferenceStore
                .of(LoginModule.getInstance().getUserId())
                .putInt(KEY_SHOW_TIMES, showTimes);
        AppLogger.log(LOG_TAG, "reminder dialog show success");
    }

    private void showReminderDialog(final List<ConversationDO> overDueDescUnReadData, final List<String> icons, int unreadSize) {
        // The dialog needs a positive total unread count from the presenter. A non-empty overdue
        // list alone is not enough.
        if (unreadSize > 0) {
            // 提醒文案：×个聊天超过X分钟未回复
            final PendingIntent pendingIntent = buildNotificationIntent(overDueDescUnReadData);
            c
                    .e()
                    .g(new com.microsoft.clarity.vx.a.b()
                            // 需要展示的信息
                            .d(String.format(
                                    this.getString(R.string.oblaren_strong_reminder_content),
                                    overDueDescUnReadData.size(),
                                    buildUnreadTimeText(overDueDescUnReadData)
                            ))
                            .b(icons)
                            // 点击按钮之后需要跳转的页面
                            .j(this.getString(R.string.oblaren_strong_reminder_positive), pendingIntent)
                            .f(this.getString(R.string.oblaren_strong_reminder_dimiss))
                            .k(this::onReminderDialogShown)
                            .c()
                    );
        } else {
            AppLogger.log(LOG_TAG, "handleReminderDialogByData: double check non unread msg");
        }
    }

    /**
     * Intent for one conversation's chat page. NEW_TASK is needed to start an activity from a
     * non-activity context. The id extras are added after handleNotificationClickParams, so they
     * hold the final values.
     */
    public final Intent buildChatIntent(ConversationDO conversationData) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage(this.appContext.getApplicationInfo().packageName);
        intent.setData(Uri.parse("http://native.m.seller-app.example/chat_page"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        HashMap<String, String> params = new HashMap<>();
        params.put("fromCode", "push");
        intent.putExtra("sendMessageExt", params);
        intent.putExtra("conversationDO", conversationData);
        ICommonUICustomer iCommonUICustomer = f.a().b(ICommonUICustomer.class);
        iCommonUICustomer.handleNotificationClickParams(intent);

        String messageId = conversationData.latestMessageId;
        String conversationId = conversationData.entityId;
        intent.putExtra("messageId", messageId);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("sessionCode", conversationData.sessionCode);
        return intent;
    }



    /**
     * More than one overdue chat opens the chat list, and exactly one opens that chat. The list
     * must not be empty, since get(0) would throw.
     */
    public final PendingIntent buildNotificationIntent(final List<ConversationDO> overDueDescUnReadData) {
        Intent intent;
        PendingIntent pendingIntent;
        if (overDueDescUnReadData.size() > 1) {
            // 转到聊天列表
            intent = Dragon.goToTargetActivityIntentNoView(this.appContext,
                    com.microsoft.clarity.ui.a.b,
                    null,
                    com.microsoft.clarity.aj.AppUriConfig.getScheme(),
                    com.microsoft.clarity.aj.AppUriConfig.getHost());
            intent.putExtra("strongRemind",  "true");
            // The (int) cast keeps only the low 32 bits of the time, so the request code changes
            // per call and can be negative.
            pendingIntent = n.a(appContext,
                    (int) System.currentTimeMillis(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // just one,  go to chat page
            ConversationDO target = overDueDescUnReadData.get(0);
            intent = buildChatIntent(target);
            intent.putExtra("strongRemind",  "true");
            pendingIntent = n.a(appContext,
                    (int) System.currentTimeMillis(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    /**
     * Gates run in this order: daily limit, work hours, any unread, then overdue. Only having no
     * unread chat stops monitoring. Unread but not yet overdue chats keep polling so they can
     * become overdue.
     */
    public final void handleConversations(List<ConversationDO> conversations) {

        if (isMaxShowTimesReached()) {
            // 超过弹窗最大次数
            return;
        }

        if (!isWorkTime()) {
            // 不在运营时间

            return;
        }

        // 过滤出未读会话，并从未读会话中过滤出超时后没有回复的
        // 提醒文案：×个聊天超过X分钟未回复
        List<ConversationDO> overDueDescUnReadData = new ArrayList<>();

        // 过滤出未读会话
        for (int i = 0; i < conversations.size(); ++i) {
            ConversationDO conversationData = conversations.get(i);
            if (conversationData.nonReadNumber > 0) {
                overDueDescUnReadData.add(conversationData);
            }
        }
        if (overDueDescUnReadData.isEmpty()) {
            this.stopMonitor();
            AppLogger.log(LOG_TAG, "handleReminderDialogByData: no unread messages");
            return;
        }

        List<String> icons = new ArrayList<>();

        // 过滤出超时
        overDueDescUnReadData.clear();
        // The list was cleared, because the first pass only decided whether any unread chat
        // exists. icons stays index-aligned with the overdue list.
        for (int i = 0; i < conversations.size(); ++i) {
            ConversationDO conversationData = conversations.get(i);
            if (conversationData.nonReadNumber > 0) {
                if (isOverdue(conversationData)) {
                    overDueDescUnReadData.add(conversationData);
                    icons.add(conversationData.iconUrl);
                }
            }
        }
        // When overdue chats exist, the dialog waits for the presenter's total unread count and
        // uses the lists built here.
        if (overDueDescUnReadData.isEmpty()) {
            AppLogger.log(LOG_TAG, "handleReminderDialogByData: no unread and over time messages");
            return;
        }

        // 获取总的未读会话数
        presenter.fetchUnreadCount(unreadSize -> this.showReminderDialog(overDueDescUnReadData, icons, unreadSize));

    }

    /**
     * Overdue means unread with a last message older than the popup interval. With the default
     * 420000 ms, a chat at 480000 ms qualifies. A chat at exactly 420000 ms does not.
     */
    public final boolean isOverdue(ConversationDO conversationData) {
        if (conversationData == null) {
            return false;
        }

        long nowTime = System.currentTimeMillis();
        boolean isNonRead = conversationData.nonReadNumber > 0;

        if (isNonRead) {
            long unReadTime = nowTime - conversationData.latestMessageTime;
            long popInterval = getPopupInterval();
            return unReadTime > popInterval;
        }

        return false;
    }



    /**
     * Age text built from the first entry only, as the number followed by the unit string.
     * Examples: 90 min gives 1 hour, 50 h gives 2 days, and days are capped at 7.
     */
    public final String buildUnreadTimeText(List<ConversationDO> overDueDescUnReadData) {
        if (overDueDescUnReadData == null || overDueDescUnReadData.isEmpty()) {
            return "0" + getString(R.string.oblaren_strong_reminder_minutes);
        }

        ConversationDO unReadConversation = overDueDescUnReadData.get(0);
        if (unReadConversation == null || unReadConversation.nonReadNumber <= 0) {
            return "0" + getString(R.string.oblaren_strong_reminder_minutes);
        }

        long nowTime = System.currentTimeMillis();
        long unReadTime = nowTime - unReadConversation.latestMessageTime;
        // This is true only when latestMessageTime is negative, since unReadTime = nowTime −
        // latestMessageTime.
        if (unReadTime > nowTime) {
            return "0" + getString(R.string.oblaren_strong_reminder_minutes);
        } else {
            long minute = unReadTime / 1000 / 60;
            if (minute < 60) {
                return minute + getString(R.string.oblaren_strong_reminder_minutes);
            } else {
                minute /= 60;
                if (minute < 24) {
                    return minute + getString(R.string.oblaren_strong_reminder_hours);
                } else {
                    minute /= 24;
                    if (minute > 7) {
                        minute = 7;
                    }
                    return minute + getString(R.string.oblaren_strong_reminder_days);
                }
            }
        }
    }

    /**
     * 检查最大弹窗次数
     */
    public final boolean isMaxShowTimesReached() {
        // Compares the stored date string. The first call on a new date, or with nothing stored,
        // resets the count to 0. It then returns false without reading the limit.
        String nowDate = com.microsoft.clarity.oj.g.d(System.currentTimeMillis());
        if (!TextUtils.equals(nowDate, PreferenceStore.of(LoginModule.getInstance().getUserId()).getString(KEY_SHOW_TIMES_CACHE_TIME, ""))) {
            // 新的一天来了
            showTimes = 0;
            PreferenceStore.of(LoginModule.getInstance().getUserId()).putInt(KEY_SHOW_TIMES, 0);
            PreferenceStore.of(LoginModule.getInstance().getUserId()).putString(KEY_SHOW_TIMES_CACHE_TIME, nowDate);
            AppLogger.log(LOG_TAG, "overMaxTime: new day, new over time");
            return false;
        }
        // A non-numeric config value makes parseInt throw out of this method. There is no fallback
        // here.
        int maxTimes = Integer.parseInt(OrangeConfigCountryHelper.getConfigByCountry("imconfig", "strong_reminder_max_popup_time", DEFAULT_MAX_SHOW_TIMES));
        return showTimes >= maxTimes;
    }


    /**
     * The config value is in milliseconds. An unparsable value falls back to 480000.
     */
    public final long getRefreshInterval() {
        try {
            return Long.parseLong(OrangeConfigCountryHelper.getConfigByCountry("imconfig", "strong_reminder_refresh_data", String.valueOf(MONITOR_INTERVAL_REFRESH)));
        } catch (Exception e) {
            return MONITOR_INTERVAL_REFRESH;
        }
    }

    /**
     * The config value is in milliseconds. An unparsable value falls back to 420000.
     */
    public final long getPopupInterval() {
        try {
            return Long.parseLong(OrangeConfigCountryHelper.getConfigByCountry("imconfig", "strong_reminder_popup_interval", String.valueOf(MONITOR_INTERVAL_POPUP)));
        } catch (Exception e) {
            return MONITOR_INTERVAL_POPUP;
        }
    }

    /**
     * A malformed config (no '-' or non-numeric hours) counts as outside work time. The hour uses
     * the device's default time zone.
     */
    public final boolean isWorkTime() {
        try {
            String[] times = OrangeConfigCountryHelper.getConfigByCountry("imconfig", "strong_reminder_work_time", DEFAULT_WORK_TIME).split("-");
            int from = Integer.parseInt(times[0]);
            int to = Integer.parseInt(times[1]);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
            // from is inclusive and to is exclusive. A window that crosses midnight, such as 22-6,
            // matches no hour.
            return nowHour >= from && nowHour < to;
        } catch (Exception e) {
           return false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is kept for the intents and PendingIntents built later.
        appContext = this.getApplicationContext();
        this.presenter = new StrongReminderPresenter(com.microsoft.clarity.la.a.a());
        // The handler runs on the main looper. The first refresh happens one refresh interval
        // after creation.
        monitorHandler = new ReminderHandler(this.getMainLooper(), new WeakReference<>(presenter));
        this.startMonitor();
    }

    @Override
    public void onDestroy() {
        // Pending ticks are removed before the presenter is torn down, so no tick runs against it.
        monitorHandler.removeCallbacksAndMessages(null);
        presenter.destory();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request and replaces the callback each time. showTimes is reread
        // from storage so a new instance resumes today's count. START_STICKY asks the system to
        // recreate the service after it is killed.
        this.presenter.getConversations();
        this.presenter.setCallback(new com.microsoft.clarity.ab.c() {
            @Override
            public void a() {
                // Restarts the tick loop only if it is not already running, so ticks do not double
                // up.
                if (!ReminderService.this.monitorRunning.get()) {
                    AppLogger.log(LOG_TAG, "reStartMonitor: ");
                    ReminderService.this.startMonitor();
                }
            }

            @Override
            public void onGetData(List<ConversationDO> result) {
                if (result == null || result.isEmpty()) {
                    AppLogger.log(LOG_TAG, "onGetData no data");
                    // An empty result stops monitoring until the callback's a() restarts it.
                    stopMonitor();
                } else {
                    handleConversations(result);
                }
            }
        });


        // 每次start，都从缓存读取弹窗次数
        showTimes =  PreferenceStore.of(LoginModule.getInstance().getUserId()).getInt(KEY_SHOW_TIMES, 0);

        // return sticky
        return START_STICKY;
    }

    public final void startMonitor() {
        AppLogger.log(LOG_TAG, "startMonitor: ");
        monitorHandler.sendEmptyMessageDelayed(0, getRefreshInterval());
        monitorRunning.set(true);
    }

    public final void stopMonitor() {
        AppLogger.log(LOG_TAG, "stopMonitor: ");
        monitorHandler.removeCallbacksAndMessages(null);
        monitorRunning.set(false);
    }

}
