/*
 * Handles button actions from the host-home Weex page. Each JS method decodes the page's JSON into
 * a LiveItem where needed, then opens the matching native screen, share panel or dialog. All
 * methods take the UI context from the bound Weex instance; createLive and the copy popup cast it
 * to Activity without a check, so they need an Activity host. Start and create actions update the
 * default tracker's next-page spm-url before or after requesting navigation. The copy-link flow
 * chains clickBottomButton, the dialog's positive-click callback and showCopySuccessfullyPopup,
 * which schedules its own dismissal.
 */
package com.zalnotra.live.weex.module;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.live.anchor.AnchorLiveActivity;
import com.zalnotra.live.anchor.AnchorLiveCheckActivity;
import com.zalnotra.live.anchor.AnchorLiveInfoActivity;
import com.zalnotra.live.anchor.CreateActivity;
import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.view.widget.CommonDialogFragment;
import com.zalnotra.live.anchor.view.widget.CopyLinkDialog;
import com.zalnotra.live.runtime.LazLivePushSDKRuntime;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.microsoft.clarity.ov.f;
import com.sc.lazada.R;
import com.taobao.taolive.sdk.utils.IHandler;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.ut.mini.UTAnalytics;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class LazadaHostHomeModule extends WXModule {

  public static final String MODULE_NAME = "lazHostHome";

  /**
   * The body is identical to clickedStartLiveFromForeShow, so both entry points open the same
   * anchor screen with false as the last argument and set the same list.start spm-url; keep them
   * in step when changing either.
   */
  @JSMethod(uiThread = false)
  public void clickedContinueOperationButton(boolean enablePcStreaming, boolean enableLuckyPrice, JSONObject JSONObject) {
    AnchorLiveActivity.openAnchorLive(mWXSDKInstance.getUIContext(), JSON.toJavaObject(JSONObject, LiveItem.class), false);
    Map<String, String> map = new HashMap<>();
    map.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_mgr.list.start");
    UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(map);
  }

  @JSMethod(uiThread = false)
  public void clickedDetectStreamButton(String streamUrl) {
    Context context = mWXSDKInstance.getUIContext();
    Map<String, String> map = new HashMap<>();
    map.put("stream_url", streamUrl);
    String userId = LazLivePushSDKRuntime.getInstance().getUserId2();
    map.put("userId", userId);
    com.microsoft.clarity.gv.b.e("lazlive_anchor_mgr", com.microsoft.clarity.gv.b.E, map);
    context.startActivity(AnchorLiveCheckActivity.createCheckIntent(context, streamUrl, Long.parseLong(userId)));
  }

  @JSMethod(uiThread = false)
  public void clickedEditButton(boolean enablePcStreaming, boolean enableLuckyPrice, JSONObject JSONObject) {
    Context context = mWXSDKInstance.getUIContext();
    context.startActivity(CreateActivity.createEditIntent(context, JSON.toJavaObject(JSONObject, LiveItem.class), enablePcStreaming, enableLuckyPrice));
  }

  @JSMethod(uiThread = false)
  public void clickedShareOperationButton(boolean usePC, boolean useLuckyPrice, JSONObject JSONObject) {
    Context context = mWXSDKInstance.getUIContext();
    // The decoded item must carry uuid, shareUrl, ratio_1_1 and a start time, because each one
    // fills a field of the share request below.
    LiveItem liveItem = JSON.toJavaObject(JSONObject, LiveItem.class);
    com.microsoft.clarity.gv.b.e("lazlive_anchor_mgr", com.microsoft.clarity.gv.b.B, null);
    // The title's time part is getStartTime formatted as hour:minute, then month/day. The
    // formatter has no explicit locale or time zone, so it uses the device defaults.
    ShareRequest.build(context)
        // panel title
        .withPanelTitle(context.getString(R.string.lazlive_share_panel_title))
        // unique id of event，format: Lazlive-{id}
        .withActivityId("Lazlive-" + liveItem.uuid)
        // web url
        .withWeb(liveItem.shareUrl)
        // share title
        .withTitle(context.getString(R.string.lazlive_anchor_share_upcoming, new SimpleDateFormat("HH:mm MM/dd").format(liveItem.getStartTime())))
        // image url
        .withImage(liveItem.ratio_1_1)
        .withBizCode(800)
        .share();
  }

  @JSMethod(uiThread = false)
  public void clickedStartLiveFromForeShow(boolean enablePcStreaming, boolean enableLuckyPrice, JSONObject JSONObject) {
    AnchorLiveActivity.openAnchorLive(mWXSDKInstance.getUIContext(), JSON.toJavaObject(JSONObject, LiveItem.class), false);
    Map<String, String> map = new HashMap<>();
    map.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_mgr.list.start");
    UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(map);
  }

  @JSMethod(uiThread = false)
  public void clickedSummaryButton(boolean enablePcStreaming, boolean enableLuckyPrice, JSONObject JSONObject) {
    Context context = mWXSDKInstance.getUIContext();
    LiveItem liveItem = JSON.toJavaObject(JSONObject, LiveItem.class);
    if (TextUtils.isEmpty(liveItem.panelUrl)) {
      context.startActivity(AnchorLiveInfoActivity.createIntent(context, liveItem, 1));
    } else {
      Dragon.navigation(context, Uri.parse(liveItem.panelUrl).buildUpon().appendQueryParameter("liveUid", liveItem.uuid).build().toString()).start();
    }
  }

  @JSMethod(uiThread = false)
  public void clickBottomButton(String url) {
    Context context = mWXSDKInstance.getUIContext();
    if (context instanceof FragmentActivity) {
      CopyLinkDialog.newInstance(url)
          .setCallback(new CommonDialogFragment.EmptyCallback() {
            @Override
            public void onPositiveClick() {
              // The success popup is shown before ov.a.a receives the context, the label "Link"
              // and the URL, so the popup is already on screen when that call runs.
              super.onPositiveClick();
              showCopySuccessfullyPopup();
              com.microsoft.clarity.ov.a.a(context, "Link", url);
            }
          })
          .show(((FragmentActivity) context).getSupportFragmentManager(), null);
    }
  }

  @JSMethod(uiThread = false)
  public void createLive(boolean enablePcStreaming, boolean enableLuckyPrice, int status, String recordTime) {
    Context context = mWXSDKInstance.getUIContext();
    if (status == 0) {
      Map<String, String> map = new HashMap<>();
      map.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_mgr.tab.foreshow");
      UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(map);
      ((Activity) context).startActivity(CreateActivity.createForeshowIntentWithTime(context, enablePcStreaming, enableLuckyPrice, recordTime));
    } else if (status == 1) {
      Map<String, String> map = new HashMap<>();
      map.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_mgr.tab.start");
      UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(map);
      ((Activity) context).startActivity(CreateActivity.createLiveIntent(context, enablePcStreaming, enableLuckyPrice));
    }
  }

  /**
   * Shows a popup centred over the activity's content view, with wrap-content width and the height
   * returned by f.a(44). Making it non-focusable leaves key input with the window underneath.
   */
  private void showCopySuccessfullyPopup() {
    Context context = mWXSDKInstance.getUIContext();
    final PopupWindow popupWindow = new PopupWindow(context);
    final View contentView = LayoutInflater.from(context).inflate(R.layout.lazlive_popup_pc_stream_copy_link_successfully, null, false);
    popupWindow.setContentView(contentView);
    popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
    popupWindow.setHeight(f.a(44));
    popupWindow.setFocusable(false);
    popupWindow.setOutsideTouchable(true);
    // A background drawable is what lets an outside touch dismiss the popup on older Android
    // versions; transparent keeps only the inflated layout visible.
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupWindow.showAtLocation(((Activity) context).getWindow().<View>findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    // dismiss the popup after two seconds
    com.microsoft.clarity.jv.f handler = new com.microsoft.clarity.jv.f(new IHandler() {
      @Override
      public void handleMessage(Message msg) {
        if (popupWindow.isShowing()) {
          popupWindow.dismiss();
        }
      }
    });
    // handleMessage ignores the message code, so the value 1 has no meaning beyond triggering the
    // check.
    handler.sendEmptyMessageDelayed(1, 2000);
  }
}
