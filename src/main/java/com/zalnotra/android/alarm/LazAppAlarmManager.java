/*
 * Holds the monitoring module and point names, the scene and dimension keys, and a lazily created
 * singleton. The singleton turns every alarm into one AppMonitor statistics commit. The first
 * alarm registers the five-dimension schema and later ones skip that step. Each alarm is then
 * passed to LazAppAlarmUTChecker, which may send a matching tracking event.
 */
package com.zalnotra.android.alarm;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;

import java.util.Map;

public class LazAppAlarmManager {
    // alarm module name
    public static final String LAZ_APP_ALARM_MODULE = "Lazada_Alarm";
    public static final String LAZ_APP_ALARM_MONITOR_POINT = "Common_Alarm_Monitor";
    // alarm bizScene
    public static final String LAZ_APP_ALARM_SCENE_BASIC = "bizScene_Basic";
    public static final String LAZ_APP_ALARM_SCENE_BUSINESS = "bizScene_Business";
    public static final String LAZ_APP_ALARM_SCENE_PROMO = "bizScene_Promotion";
    // alarm dimension
    public static final String LAZ_APP_ALARM_DIMEN_SCENE    = "bizScene";
    public static final String LAZ_APP_ALARM_DIMEN_TYPE     = "bizType";
    public static final String LAZ_APP_ALARM_DIMEN_CLIENT_CODE = "clientCode";
    public static final String LAZ_APP_ALARM_DIMEN_CLIENT_MSG  = "clientMsg";
    public static final String LAZ_APP_ALARM_DIMEN_ARGS        = "bizArgs";
    // alarm orange config
    public static final String LAZ_APP_ALARM_ORANGE_NAME_SPACE = "lazada_alarm_config";
    public static final String LAZ_APP_ALARM_ORANGE_KEY_UT_CHECKER = "utChecker";

    /**
     * volatile, so the double-checked locking in getInstance does not hand another thread a partly
     * built instance.
     */
    private static volatile LazAppAlarmManager sAppAlarm;
    /**
     * Written only inside the synchronized registerModule, so registration with AppMonitor happens
     * at most once for this singleton.
     */
    private volatile boolean mHasRegistered = false;

    private LazAppAlarmManager(){

    }

    public static LazAppAlarmManager getInstance(){
        if (sAppAlarm == null){
            synchronized (LazAppAlarmManager.class){
                // The second null check inside the lock stops two threads that both passed the
                // outer check from creating two managers.
                if (sAppAlarm == null) {
                    sAppAlarm = new LazAppAlarmManager();
                }
            }
        }
        return sAppAlarm;
    }

    private synchronized void registerModule(){
        if (!mHasRegistered) {
            DimensionSet dimension = DimensionSet.create();
            dimension.addDimension(LAZ_APP_ALARM_DIMEN_SCENE);      // alarm scene
            dimension.addDimension(LAZ_APP_ALARM_DIMEN_TYPE);       // alarm 业务类型
            dimension.addDimension(LAZ_APP_ALARM_DIMEN_CLIENT_CODE);   // 错误码
            dimension.addDimension(LAZ_APP_ALARM_DIMEN_CLIENT_MSG);    // 错误信息
            dimension.addDimension(LAZ_APP_ALARM_DIMEN_ARGS);          // 错误扩展参数
            // alarm() sets values for exactly these five keys, so adding a key there needs a
            // matching addDimension here.
            AppMonitor.register(LAZ_APP_ALARM_MODULE, LAZ_APP_ALARM_MONITOR_POINT, null, dimension, false);
            mHasRegistered = true;
        }
    }

    public void alarm(final String scene, @LazAppAlarm.BizType final String bizType, final String clientCode, final String clientMsg){
        alarm(scene, bizType, clientCode, clientMsg, null);
    }

    public void alarm(final String scene, @LazAppAlarm.BizType final String bizType, final String clientCode, final String clientMsg, final Map<String, String> ext){
        // Called on every alarm so that registration always precedes the first commit. After the
        // first call it only takes the lock and checks the flag.
        registerModule();

        DimensionValueSet dimenValues = DimensionValueSet.create();// 维度信息
        dimenValues.setValue(LAZ_APP_ALARM_DIMEN_SCENE, scene);         // alarm创建的业务场景
        dimenValues.setValue(LAZ_APP_ALARM_DIMEN_TYPE, bizType);        // alarm可扩展的业务类型
        dimenValues.setValue(LAZ_APP_ALARM_DIMEN_CLIENT_CODE, clientCode); // 对接口端错误code的标记
        dimenValues.setValue(LAZ_APP_ALARM_DIMEN_CLIENT_MSG, clientMsg);   // 对接口端错误描述消息的标记
        // The extra map becomes a single string, for example {orderId=42} for a HashMap with one
        // entry; a null map leaves the dimension null.
        dimenValues.setValue(LAZ_APP_ALARM_DIMEN_ARGS, ext != null ? ext.toString() : null);    // Extra

        // The null measure values mean the commit carries dimension values only.
        AppMonitor.Stat.commit(LAZ_APP_ALARM_MODULE, LAZ_APP_ALARM_MONITOR_POINT, dimenValues, null);
        // 判断是否上报UT
        LazAppAlarmUTChecker.utChecker(scene, bizType, clientCode, clientMsg, ext);
    }
}
