/*
 * Decides whether an alarm should also be sent as a custom UT tracking event. The decision uses a
 * remote OrangeConfig value, read with the namespace and key constants from LazAppAlarmManager,
 * that holds a JSON array of bizType_errorCode strings. The raw config string and its parsed list
 * are cached in static fields and reparsed only when the string changes. When an alarm's key is in
 * the list, utChecker sends an event whose page is the scene, whose event id is the bizType, and
 * whose properties are the code, the message and any extras.
 */
package com.zalnotra.android.alarm;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zalnotra.android.alarm.entity.LazAppAlarmKey;
import com.taobao.orange.OrangeConfig;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LazAppAlarmUTChecker {

    public static final String TAG = "LazAppAlarmUTChecker";

    /**
     * Parsed allow-list; it stays null until the first non-empty config arrives.
     */
    private static List<String> utCheckerList;
    /**
     * The raw config text that produced utCheckerList, compared on each call to skip reparsing an
     * unchanged config.
     */
    private static String utCheckerConfigCache;

    /**
     * Keeps only non-empty strings from the JSON array, so ["cart_E1",""] gives [cart_E1].
     * Unparseable text, or a JSON null or empty array, yields an empty list rather than null,
     * which turns checking off.
     */
    private static List<String> initUtCheckerConfig(String event){
        List<String> newEventConfig = new ArrayList<>();
        if (!TextUtils.isEmpty(event)){
            try{
                List<String> sourceUtCheckerList = JSON.parseArray(event, String.class);
                if (sourceUtCheckerList != null && sourceUtCheckerList.size() > 0){
                    for (String item: sourceUtCheckerList){
                        if (!TextUtils.isEmpty(item)){
                            newEventConfig.add(item);
                        }
                    }
                }
            }catch (Exception e){
                Log.d(TAG, "initActionConfig() parse error !");
            }
        }
        return newEventConfig;
    }

    public static boolean isNeedCheck(String bizScene, @LazAppAlarm.BizType String bizType, String errorCode){
        String utList = getConfig(LazAppAlarmManager.LAZ_APP_ALARM_ORANGE_NAME_SPACE, LazAppAlarmManager.LAZ_APP_ALARM_ORANGE_KEY_UT_CHECKER, null);
        // An empty or missing config leaves the previously parsed list and cache in place rather
        // than clearing them.
        if (!TextUtils.isEmpty(utList) && !TextUtils.equals(utCheckerConfigCache, utList)){
            utCheckerList = initUtCheckerConfig(utList);
            utCheckerConfigCache = utList;
        }
        // Matching ignores bizScene: bizType cart with code E1 is looked up as cart_E1, whatever
        // scene raised it.
        return (utCheckerList != null && !utCheckerList.isEmpty() && utCheckerList.contains(LazAppAlarmKey.getKey(bizType, errorCode)));
    }

    public static void sendCustomTrack(String pageName, String eventId, HashMap<String, String> args) {
        // eventId becomes the custom event's id and pageName its page; null args send the event
        // with no extra properties.
        UTHitBuilders.UTCustomHitBuilder utControlHitBuilder = new UTHitBuilders.UTCustomHitBuilder(eventId);
        utControlHitBuilder.setEventPage(pageName);
        if (args != null) {
            utControlHitBuilder.setProperties(args);
        }

        UTAnalytics.getInstance().getDefaultTracker().send(utControlHitBuilder.build());
    }

    public static void utChecker(final String scene, @LazAppAlarm.BizType final String bizType, final String clientCode, final  String clientMsg, final Map<String, String> ext){
        if (!isNeedCheck(scene, bizType, clientCode)){
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put(LazAppAlarmManager.LAZ_APP_ALARM_DIMEN_CLIENT_CODE, clientCode);
        properties.put(LazAppAlarmManager.LAZ_APP_ALARM_DIMEN_CLIENT_MSG, clientMsg);
        if (ext != null && !ext.isEmpty()){
            // Added after the fixed entries, so an ext key named clientCode or clientMsg
            // overwrites the alarm's own value.
            properties.putAll(ext);
        }
        sendCustomTrack(scene, bizType, properties);
    }

    private static String getConfig(String namespace, String key, String defaultValue) {
        return OrangeConfig.getInstance().getConfig(namespace, key, defaultValue);
    }
}
