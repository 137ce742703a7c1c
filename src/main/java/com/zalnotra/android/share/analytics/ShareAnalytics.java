/*
 * Turns share-panel events into UT tracking calls through AnalyticsHelper and, when
 * ShareInitializer supplies a monitor, into IShareMonitor callbacks. recordRequest stores the
 * current ShareRequest behind a WeakReference. Every event method reads that request to add common
 * parameters, and most also pass it to the monitor, which may receive null once the request is
 * gone. Each event builds a fresh map and adds the common parameters first, then its own keys and,
 * for platform events, the ShareInfo extras, so later keys win on a collision.
 */
package com.zalnotra.android.share.analytics;

import com.zalnotra.android.share.api.ShareInitializer;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.api.vo.ShareInfo;
import com.zalnotra.android.share.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ShareAnalytics {
  /**
   * Holds the last request from recordRequest without keeping it alive; it starts empty, so events
   * before any recordRequest carry only country.
   */
  private static WeakReference<ShareRequest> softReference = new WeakReference<>(null);
  public static final String TRACK_PAGE_CODE = "lazada_share_sdk";

  public static final String NODE_GET_PLATFORMLIST = "GET_PLATFORMLIST";
  public static final String NODE_SHOW_SHARE_UI = "SHOW_SHARE_UI";
  public static final String NODE_SHARE_UI_INTERACTIVE = "UI_INTERACTIVE";
  public static final String NODE_PLATFORM_PROCESS = "PLATFORM_PROCESS";
  public static final String NODE_REQUEST_CHECK = "REQUEST_CHECK";
  public static final String NODE_SHAREING = "SHARING_CHECK";
  private static final String SPMA = "a211g0";
  private static final String SPMB = "11441445";

  /**
   * country is always added from the region id. source_id, activity_id and share_type are added
   * only while a request is still reachable: activity_id only when StringUtil.isNull is false for
   * it, and share_type only when the request has a ShareInfo. A null params map is left untouched.
   */
  private static void assemblyCommonParams(HashMap<String, String> params) {
    ShareRequest request = null;
    if (softReference != null) {
      request = softReference.get();
    }

    if (params != null) {
      params.put("country",
          ShareInitializer.getInstance().getRegionId());
      if (request != null) {
        params.put("source_id",
            request.getBizCode() + "");
        if(!StringUtil.isNull(request.getActivityId())) {
          params.put("activity_id", request.getActivityId());
        }
        if (request.getShareInfo() != null) {
          params.put("share_type", request.getShareInfo().getMediaType().getValue() + "");
        }
      }
    }
  }

  /**
   * Copies every extra except bizData as a string; extras run after the event's own keys, so an
   * extra named spm or shareUrl replaces them. shareInfo must not be null.
   */
  private static void assemblyExtraParams(ShareInfo shareInfo, HashMap<String, String> params) {
    Map<String, Object> extras = shareInfo.getExtra();
    if (extras != null) {
      for (String key : extras.keySet()) {
        if ("bizData".equals(key)) {
          continue;
        }
        params.put(key, StringUtil.toString(extras.get(key)));
      }
    }
  }

  /**
   * 点击banner
   */
  public static void lazada_share_sdk_banner_click(String activityId) {
    HashMap<String, String> params = new HashMap<>();
    assemblyCommonParams(params);
    // Event keys go in after the common ones; the camelCase activityId here is a separate key from
    // the activity_id common key, so both may be sent.
    params.put("activityId", activityId);
    params.put("spm",getFullSPM("lazada_share_sdk_banner_click"));
    AnalyticsHelper.trackClickEvent(TRACK_PAGE_CODE, "lazada_share_sdk_banner_click", params);
    IShareMonitor shareMonitor = ShareInitializer.getInstance().getShareMonitor();
    if (shareMonitor != null) {
      shareMonitor.lazada_share_sdk_banner_click(softReference.get());
    }
  }

  /**
   * 显示banner
   */
  public static void lazada_share_sdk_banner_show(String activityId) {
    HashMap<String, String> params = new HashMap<>();
    assemblyCommonParams(params);
    params.put("activityId", activityId);
    params.put("spm",getFullSPM("lazada_share_sdk_banner_show"));
    AnalyticsHelper.pageExposure(TRACK_PAGE_CODE, "lazada_share_sdk_banner_show", params);
    IShareMonitor shareMonitor = ShareInitializer.getInstance().getShareMonitor();
    if (shareMonitor != null) {
      shareMonitor.lazada_share_sdk_banner_show(softReference.get());
    }
  }

  /**
   * 点击取消
   */
  public static void lazada_share_sdk_cancel_click() {

    HashMap<String, String> params = new HashMap<>();
    assemblyCommonParams(params);
    params.put("spm", getFullSPM("lazada_share_sdk_cancel_click"));
    AnalyticsHelper.trackClickEvent(TRACK_PAGE_CODE, "lazada_share_sdk_cancel_click", params);
    IShareMonitor shareMonitor = ShareInitializer.getInstance().getShareMonitor();
    if (shareMonitor != null) {
      shareMonitor.lazada_share_sdk_cancel_click(softReference.get());
    }
  }

  /**
   * 节点错误
   */
  public static void lazada_share_sdk_node_error(String platformId, String node, String msg) {
    // Reported only as a custom UT event; unlike the other events, it does not notify the monitor.
    HashMap<String, String> params = new HashMap<>(6);
    assemblyCommonParams(params);
    params.put("platform_id", platformId);
    params.put("node", node);
    params.put("message", msg);
    AnalyticsHelper.utCustomEvent(TRACK_PAGE_CODE, "lazada_share_sdk_node_error", params);
  }

  /**
   * 打开分享窗
   */
  public static void lazada_share_sdk_panel_show() {
    HashMap<String, String> params = new HashMap<>();
    assemblyCommonParams(params);
    params.put("spm", getFullSPM("lazada_share_sdk_panel_show"));
    AnalyticsHelper.pageExposure(TRACK_PAGE_CODE, "lazada_share_sdk_panel_show", params);
    IShareMonitor shareMonitor = ShareInitializer.getInstance().getShareMonitor();
    if (shareMonitor != null) {
      shareMonitor.lazada_share_sdk_panel_show(softReference.get());
    }
  }

  public static void lazada_share_sdk_pic_sync_result(String picUrl, String pair) {
    // Sent as a custom event named task_init_result, while the monitor receives it as a pic sync
    // error callback with the same url and message.
    HashMap<String, String> params = new HashMap<>(5);
    assemblyCommonParams(params);
    params.put("pic_url", picUrl);
    params.put("message", pair);
    AnalyticsHelper.utCustomEvent(TRACK_PAGE_CODE, "task_init_result", params);
    IShareMonitor shareMonitor = ShareInitializer.getInstance().getShareMonitor();
    if (shareMonitor != null) {
      shareMonitor.lazada_share_sdk_pic_sync_error(softReference.get(), picUrl, pair);
    }

  }

  /**
   * 点击分享平台
   */
  public static void lazada_share_sdk_platform_click(int platformId, ShareInfo shareInfo) {
    HashMap<String, String> params = new HashMap<>();
    assemblyCommonParams(params);
    params.put("platform_id", platformId + "");
    // shareInfo must be non-null, since its url is read directly.
    params.put("shareUrl", shareInfo.getUrl());
    params.put("spm", getFullSPM("lazada_share_sdk_platform_click"));
    assemblyExtraParams(shareInfo, params);
    AnalyticsHelper.trackClickEvent(TRACK_PAGE_CODE, "lazada_share_sdk_platform_click", params);
    IShareMonitor shareMonitor = ShareInitializer.getInstance().getShareMonitor();
    if (shareMonitor != null) {
      shareMonitor.lazada_share_sdk_platform_click(softReference.get(), platformId);
    }
  }

  /**
   * 分享结果
   */
  public static void lazada_share_sdk_share_result(int platformId, String state, ShareInfo shareInfo) {
    HashMap<String, String> params = new HashMap<>();
    assemblyCommonParams(params);
    params.put("platform_id", platformId + "");
    params.put("result", state);
    params.put("shareUrl", shareInfo.getUrl());
    params.put("spm", getFullSPM("lazada_share_sdk_share_result"));
    assemblyExtraParams(shareInfo, params);

    // The share result goes out as a control hit through trackClickEvent, with result carrying
    // state.
    AnalyticsHelper.trackClickEvent(TRACK_PAGE_CODE, "lazada_share_sdk_share_result", params);
    IShareMonitor shareMonitor = ShareInitializer.getInstance().getShareMonitor();
    if (shareMonitor != null) {
      shareMonitor.lazada_share_sdk_share_result(softReference.get(), platformId, state);
    }
  }

  /**
   * Joins four parts with dots: the runtime SPM A value from ShareInitializer, SPMB,
   * TRACK_PAGE_CODE and the type. For example, an SPM A of "x" and a type of "t" give
   * "x.11441445.{page code}.t".
   */
  private static String getFullSPM(String type) {
    return ShareInitializer.getInstance().getSPMA() + "." + SPMB + "."+ TRACK_PAGE_CODE+"."+type;
  }

  /**
   * Replaces the tracked request; the old one is dropped even if it is still in use, and passing
   * null clears the common request fields for later events.
   */
  public static void recordRequest(ShareRequest request) {
    softReference = new WeakReference<>(request);
  }
}
