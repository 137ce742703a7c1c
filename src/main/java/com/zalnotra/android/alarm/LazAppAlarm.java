/*
 * Entry points for reporting client-side errors, grouped by alarm scene. Each of the nested
 * classes Basic, Business and Promotion fixes one scene constant from LazAppAlarmManager. It hands
 * the caller's bizType, code, message and optional extra map to the shared manager singleton. The
 * manager records the alarm and then decides whether to also send a tracking event. The BizType
 * annotation lists the accepted business-type strings.
 */
package com.zalnotra.android.alarm;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * Lazada App Application Monitoring Alarm
 */
public class LazAppAlarm {

    /**
     * LAZADA BIZ_TYPE
     */
    public static final String BIZ_TYPE_HOMEPAGE = "home";      // 首页
    public static final String BIZ_TYPE_CHECKOUT = "checkout";  // 结算
    public static final String BIZ_TYPE_CART     = "cart";      // 购物车
    public static final String BIZ_TYPE_TEST     = "test";      // 测试
    public static final String BIZ_TYPE_PDP      = "pdp";       // 详情页
    public static final String BIZ_TYPE_ADDRESS  = "address";   // 地址
    public static final String BIZ_TYPE_LOGIN    = "login";     // 登录
    public static final String BIZ_TYPE_PAYMENT  = "payment";   // 支付
    public static final String BIZ_TYPE_ACCOUNT  = "account";   // 账户
    public static final String BIZ_TYPE_DELIVERY = "delivery";  // 配送
    public static final String BIZ_TYPE_MESSAGE  = "message";   // 消息
    public static final String BIZ_TYPE_STORE    = "store";     // 店铺

    /**
     * Source retention means the annotation is gone after compilation, so only lint checks that a
     * BizType argument is one of these twelve constants. javac still accepts any other string, and
     * it is reported as given.
     */
    @StringDef({BIZ_TYPE_CHECKOUT, BIZ_TYPE_HOMEPAGE, BIZ_TYPE_CART, BIZ_TYPE_TEST, BIZ_TYPE_PDP,
            BIZ_TYPE_ADDRESS, BIZ_TYPE_LOGIN, BIZ_TYPE_PAYMENT, BIZ_TYPE_ACCOUNT, BIZ_TYPE_DELIVERY,
            BIZ_TYPE_MESSAGE, BIZ_TYPE_STORE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BizType{}


    /**
     * 错误业务场景
     */
    /**
     *  Basic Type
     */
    public static final class Basic {
        /**
         * 基础指标发生了错误
         */
        public static void alarm (@BizType String bizType, String clientCode, String clientMsg) {
            // Without bizArgs, the manager's four-argument overload passes null as the extra map,
            // so the alarm's bizArgs dimension is null.
            LazAppAlarmManager.getInstance().alarm(LazAppAlarmManager.LAZ_APP_ALARM_SCENE_BASIC, bizType, clientCode, clientMsg);
        }

        public static void alarm (@BizType String bizType, String clientCode, String clientMsg, Map<String, String> bizArgs) {
            // bizArgs is flattened with Map.toString() into one dimension value. If the UT check
            // matches, its entries are also merged into the tracking event's properties.
            LazAppAlarmManager.getInstance().alarm(LazAppAlarmManager.LAZ_APP_ALARM_SCENE_BASIC, bizType, clientCode, clientMsg, bizArgs);
        }
    }

    /**
     * businessException Type
     */
    public static final class Business {
        /**
         * 业务状态发生了错误
         */
        public static void alarm (@BizType String bizType, String clientCode, String clientMsg) {
            // Same flow as Basic, but tagged with the bizScene_Business scene value.
            LazAppAlarmManager.getInstance().alarm(LazAppAlarmManager.LAZ_APP_ALARM_SCENE_BUSINESS, bizType, clientCode, clientMsg);
        }

        public static void alarm (@BizType String bizType, String clientCode, String clientMsg, Map<String, String> bizArgs) {
            LazAppAlarmManager.getInstance().alarm(LazAppAlarmManager.LAZ_APP_ALARM_SCENE_BUSINESS, bizType, clientCode, clientMsg, bizArgs);
        }
    }

    /**
     * Promotion Type
     */
    public static final class Promotion {
        /**
         * 营销状态发生了错误
         */
        public static void alarm (@BizType String bizType, String clientCode, String clientMsg) {
            // Tagged with bizScene_Promotion; the scene string also becomes the page name of any
            // tracking event sent for this alarm.
            LazAppAlarmManager.getInstance().alarm(LazAppAlarmManager.LAZ_APP_ALARM_SCENE_PROMO, bizType, clientCode, clientMsg);
        }

        public static void alarm (@BizType String bizType, String clientCode, String clientMsg, Map<String, String> bizArgs) {
            LazAppAlarmManager.getInstance().alarm(LazAppAlarmManager.LAZ_APP_ALARM_SCENE_PROMO, bizType, clientCode, clientMsg, bizArgs);
        }
    }
}
