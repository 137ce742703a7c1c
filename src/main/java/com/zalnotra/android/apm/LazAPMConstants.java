/*
 * Shared integer and string constants for app performance monitoring. They cover launch kinds and
 * stages, foreground/background notification codes, page lifecycle stages, names of launch timing
 * intervals, and device-level results.
 */
package com.zalnotra.android.apm;

public interface LazAPMConstants {

    /**
     * Two code sets share this interface, the launch kind (0 or 1) and the launch stage (0, 1, 2,
     * 4), and their numbers overlap.
     */
    interface AppLaunch {
        int COLD_LAUNCH = 0;// 冷启动
        int HOT_LAUNCH = 1;// 热启动
        int LAUNCH_VISIBLE = 1;// 首屏可见（主tab出现）
        int LAUNCH_INTERACTIVE = 2;// 可交互（可点击、可响应手势）
        int LAUNCH_DRAW_START = 0;// 首屏空屏（用户可见的第一帧）
        int LAUNCH_COMPLETED = 4;// 启动过程完成

    }

    interface OtherEvent {
        int NOTIFY_FOREGROUND_2_BACKGROUND = 1;// 通知后台 - 进后台
        int NOTIFY_BACKGROUND_2_FOREGROUND = 2;// 通知后台 - 返前台
        int NOTIFY_FOR_IN_BACKGROUND = 50;// 通知切换activity时app前后台状态
    }

    /**
     * Page stages run in increasing order from initialization (0) to interactive (3).
     */
    interface Page {
        int INIT_TIME = 0;// 页面初始化时间
        int DRAW_START = 1;// 页面开始绘制
        int VISIBLE = 2;// 页面可见
        int INTERACTIVE = 3;// 可交互（可点击、可响应手势）
    }

    //launcher性能
    String INIT_TO_ENTERACTIVITY_ONCREATE = "init_to_enteractivity_oncreate";// 初始化到入口activity oncreate
    String ENTERONCREATE_TO_MAINTABONCREATE = "enterOnCreate_to_maintabOnCreate";//到主tab oncreate
    String INIT_TO_MAINTAB_ONCREATE = "init_to_maintab_oncreate";// 初始化到主tab oncreate结束时间
    String INIT_TO_RENDER_START = "init_to_render_start";// 初始化到首屏渲染开始
    String RENDER_START_TO_RENDER_FINISH = "renderstart_to_renderfinish";// 首屏渲染开始到渲染完成
    String INIT_TO_RENDER_FINISH = "init_to_render_finish";// 初始化到首屏渲染完成
    String INIT_TO_INTERACTIVE = "init_to_interactive";// 首屏交互时间
    String RENDER_FINISH_TO_INTERACTIVE = "renderfinish_to_interactive";// 渲染完成到首屏交互


    /**
     * The negative values are status codes meaning no real level was determined; 0 to 2 are actual
     * levels, with 0 marked low.
     */
    public interface DeviceLevel {
        /**
         主要表示内部异常等
         */
        int DEVICE_LEVEL_INNER_ERROR = -1;

        /**
         主要表示内部配置还没读取到,不能法准确判断设备等级
         */
        int DEVICE_LEVEL_NOT_READY = -2;

        /**
         主要表示端开关总控关闭
         */
        int DEVICE_LEVEL_CLOSE = -3;

        int DEVICE_LEVEL_0 = 0; // low

        int DEVICE_LEVEL_1 = 1;

        int DEVICE_LEVEL_2 = 2;

    }
}
