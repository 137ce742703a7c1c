/*
 * Loads and changes a seller's notification settings on the server and reports results through a
 * NotificationSettingsCallback. Topic settings use NoticeApiService as RxJava Singles whose
 * Disposables are returned to the caller. Platform and sound settings use NetUtil requests whose
 * URLs come from the component service's API map, and each of those four methods returns silently
 * when that service or its URL is missing. A successful topic update is broadcast through the
 * shared NotificationSettingsListener, and the sound flag is mirrored into global preferences
 * under k_need_sound.
 */
package com.sc.lazada.notice.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.global.seller.center.foundation.router.service.component.IComponentService;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.e30.a;
import com.microsoft.clarity.vj.c;
import com.microsoft.clarity.zj.BaseApiObserver;
import com.sc.lazada.notice.domain.Topic;
import com.sc.lazada.notice.notificationsettings.NotificationSettingsListener;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopicModel {

    private static final String TAG = "TopicModel";

    private final NoticeApiService mApiService;
    /**
     * May be null; the topic and sound handlers check it before each call.
     */
    private final NotificationSettingsCallback mSettingsCallback;

    public TopicModel(NotificationSettingsCallback callback) {
        mSettingsCallback = callback;
        
        c mtopService = c.b();
        // Built once per model and shared by the topic list and topic update calls.
        mApiService = mtopService.a(NoticeApiService.class);
    }

    /**
     * Fetches every topic in one request and hands the list, or the error code and message, to the
     * callback. Disposing the returned handle, for example when the screen closes, stops the
     * callback from firing.
     */
    public Disposable loadCNotificationSettings() {
        a params = new a();

        return mApiService.getTopics(params.getParams())
                .map(new com.microsoft.clarity.f30.a<>())
                .subscribeWith(new BaseApiObserver<List<Topic>>() {

                    @Override
                    public void onSuccess(List<Topic> topics) {
                        com.microsoft.clarity.i30.a.a(true, null, null);

                        if (mSettingsCallback != null) {
                            mSettingsCallback.onLoadSettingsSuccess(topics);
                        }
                    }

                    @Override
                    public void onError(boolean isBlackListError, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object object){
                        com.microsoft.clarity.i30.a.a(false, errorCode, errorMsg);

                        if (mSettingsCallback != null) {
                            mSettingsCallback.onLoadSettingsError(errorCode, errorMsg);
                        }
                    }
                });
    }

    /**
     * Mutes or unmutes one topic, with the endpoint chosen by isActive: ("X", true) posts to
     * topic.unmute and ("X", false) posts to topic.mute. On success the change goes to every
     * settings listener; any failure reaches the callback with the same topicCode.
     */
    public Disposable updateNotificationSettings(final String topicCode, final boolean isActive) {
        a params = new a();
        params.a = topicCode;
        String mtopPath = isActive ? "mtop.oblaren.seller.message.topic.unmute" :
                "mtop.oblaren.seller.message.topic.mute";
        return mApiService.updateTopic(mtopPath, params.getParams())
                .map(new com.microsoft.clarity.f30.a<>())
                .subscribeWith(new BaseApiObserver<Boolean>() {

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            // Success is announced through the shared listener, not
                            // mSettingsCallback, so every registered listener hears of it.
                            NotificationSettingsListener.getInstance().dispatchUpdate(topicCode, isActive);
                        } else {
                            // A false result counts as failure: it is routed through onError with
                            // code SUCCESS and message success, so the callback receives
                            // onUpdateSettingsError just as for a network error.
                            onError(false, "SUCCESS", "success", null);
                        }
                    }

                    @Override
                    public void onError(boolean isBlackListError, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object object) {
                        if (mSettingsCallback != null) {
                            mSettingsCallback.onUpdateSettingsError(topicCode, errorCode, errorMsg);
                        }
                    }
                });
    }

    /**
     * Reports only the off state. The callback gets false as soon as any userSettingList entry has
     * status N. It is not called when no entry has status N, when the list is missing, or when the
     * request fails, which leaves the caller's current value in place.
     */
    public void loadPlatformSettings() {
        IComponentService componentService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IComponentService.class);
        if (componentService == null) return;

        String url = componentService.getApiMap().get("API_PLATFORM_GET");
        if (TextUtils.isEmpty(url)) return;

        Map<String, String> params = new HashMap<>(2);
        params.put("appName", "AliExpressSeller");
        params.put("_lang", com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode());
        NetUtil.sendRequest(url, "103", params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String v, JSONObject data) {
                AppLogger.log(TAG, data.toString());
                JSONArray array = data.optJSONArray("userSettingList");
                if (array == null) return;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if ("N".equals(item.optString("status"))) {
                        mSettingsCallback.onLoadPlatformSettingSuccess(false);
                        return;
                    }
                }
            }

            @Override
            public void onResponseError(String apiName, String v, JSONObject data) {

            }
        });
    }

    /**
     * Sets the platform switch by sending three requests to the same URL, one each for message
     * types 8, 9 and 10, all with the same status. Each outcome is only logged and the callback
     * hears nothing, so the caller must update its own view state.
     */
    public void updatePlatformSettings(boolean enablePlatform) {
        IComponentService componentService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IComponentService.class);
        if (componentService == null) return;

        String url = componentService.getApiMap().get("API_PLATFORM_UPDATE");
        if (TextUtils.isEmpty(url)) return;

        // One map serves all three requests; only messageTypeId is rewritten before each send.
        Map<String, String> params = new HashMap<>(6);
        params.put("appName", "AliExpressSeller");
        params.put("_lang", com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode());
        params.put("messageTypeId", "8");
        params.put("cycleTime", "7");
        params.put("local", com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode());
        // Status Y enables and N disables; loadPlatformSettings reads the same N back as off.
        if (enablePlatform) {
            params.put("status", "Y");
        } else {
            params.put("status", "N");
        }

        NetUtil.sendRequest(url, "100", params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String v, JSONObject data) {
                AppLogger.log(TAG, "platform update success");
            }

            @Override
            public void onResponseError(String apiName, String v, JSONObject data) {
                AppLogger.log(TAG, "platform update fail:" + data);
            }
        });

        params.put("messageTypeId", "9");
        NetUtil.sendRequest(url, "100", params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String v, JSONObject data) {
                AppLogger.log(TAG, "platform update success");
            }

            @Override
            public void onResponseError(String apiName, String v, JSONObject data) {
                AppLogger.log(TAG, "platform update fail:" + data);
            }
        });

        params.put("messageTypeId", "10");
        NetUtil.sendRequest(url, "100", params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String v, JSONObject data) {
                AppLogger.log(TAG, "platform update success");
            }

            @Override
            public void onResponseError(String apiName, String v, JSONObject data) {
                AppLogger.log(TAG, "platform update fail:" + data);
            }
        });
    }

    /**
     * Reads result.needSound from the server; optBoolean gives false when the flag is missing. The
     * value goes to the callback and into k_need_sound, but both happen only when a callback
     * exists, so a model built with null never updates the cache here.
     */
    public void loadSoundSettings() {
        IComponentService componentService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IComponentService.class);
        if (componentService == null) return;

        String url = componentService.getApiMap().get("API_SOUND_GET");
        if (TextUtils.isEmpty(url)) return;

        NetUtil.sendDefaultRequest(url, null, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String v, JSONObject data) {
                if (data == null) return;
                JSONObject result = data.optJSONObject("result");
                if (result == null) return;
                boolean needSound = result.optBoolean("needSound");
                if (mSettingsCallback != null) {
                    mSettingsCallback.onLoadSoundSuccess(needSound);
                    PreferenceStore.global().putBoolean("k_need_sound", needSound);
                }
            }

            @Override
            public void onResponseError(String apiName, String v, JSONObject data) {

            }
        });
    }

    /**
     * Sends needSound as the string true or false. The cached k_need_sound changes only after the
     * server accepts the value; on failure onUpdateSoundError fires and the cache keeps its
     * previous value.
     */
    public void updateSoundSettings(boolean needSound) {
        IComponentService componentService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IComponentService.class);
        if (componentService == null) return;

        String url = componentService.getApiMap().get("API_SOUND_SETTING");
        if (TextUtils.isEmpty(url)) return;

        Map<String, String> params = new HashMap<>(1);
        params.put("needSound", String.valueOf(needSound));
        NetUtil.sendDefaultRequest(url, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String v, JSONObject data) {
                PreferenceStore.global().putBoolean("k_need_sound", needSound);
            }

            @Override
            public void onResponseError(String apiName, String v, JSONObject data) {
                if (mSettingsCallback != null) {
                    mSettingsCallback.onUpdateSoundError();
                }
            }
        });
    }

    /**
     * Result sink for this model. There is no success method for three cases: topic update success
     * goes to NotificationSettingsListener instead, sound update success is only cached, and
     * platform updates report nothing.
     */
    public interface NotificationSettingsCallback {
        void onLoadSettingsSuccess(List<Topic> topics);
        void onLoadSettingsError(String errorCode, String errorMsg);
        void onUpdateSettingsError(String topicCode, String errorCode, String errorMsg);
        void onLoadSoundSuccess(boolean needSound);
        void onUpdateSoundError();
        void onLoadPlatformSettingSuccess(boolean enablePlatform);
    }

}
