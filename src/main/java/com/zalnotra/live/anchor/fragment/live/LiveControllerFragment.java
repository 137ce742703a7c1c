/*
 * Runs the anchor's live-broadcast control screen: it reads the room from its arguments and shows
 * portrait or landscape controls. It also routes button taps to two presenters and shows the room
 * status, counters and timer that the presenter pushes back through the view callbacks. When the
 * live item carries a Weex load URL, a Weex child fragment is layered on top with the native
 * overlay hidden, and back presses, live-state events and incoming power messages are passed to it
 * as global events. Otherwise chat and join controllers fill the native overlay. Presenters are
 * built in onViewCreated, and onActivityCreated, onStart and the click handlers all depend on that
 * having happened first.
 */
package com.zalnotra.live.anchor.fragment.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.utils.NavUtils;
import com.zalnotra.live.anchor.AnchorLiveInfoActivity;
import com.zalnotra.live.anchor.base.view.MVPBaseFragment;
import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.presenter.live.AnchorBasketPresenter;
import com.zalnotra.live.anchor.presenter.live.AnchorBasketPresenterImpl;
import com.zalnotra.live.anchor.presenter.live.AnchorLiveControllerPresenter;
import com.zalnotra.live.anchor.presenter.live.AnchorLiveControllerPresenterImpl;
import com.zalnotra.live.anchor.view.live.AnchorBasketView;
import com.zalnotra.live.anchor.view.live.AnchorLiveControllerView;
import com.zalnotra.live.anchor.view.widget.AnchorFirstStartTipPop;
import com.zalnotra.live.anchor.view.widget.BasketButton;
import com.zalnotra.live.anchor.view.widget.CommonDialogFragment;
import com.zalnotra.live.anchor.view.widget.CopyLinkDialog;
import com.zalnotra.live.powermsg.MessageReceiverImpl;
import com.zalnotra.live.powermsg.PowerMessageService;
import com.zalnotra.live.weex.ILazLiveWeexRenderListener;
import com.zalnotra.live.weex.LazLiveWeexFragment;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.microsoft.clarity.zh.b;
import com.microsoft.clarity.hv.d;
import com.microsoft.clarity.ru.f;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;
import com.taobao.taolive.sdk.utils.IHandler;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXErrorCode;
import com.ut.mini.UTAnalytics;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the live controller presenter's view, as the settings popup-menu listener and as a
 * power-message listener, so one instance receives button clicks, menu picks, presenter callbacks
 * and pushed messages.
 */
public class LiveControllerFragment extends MVPBaseFragment implements View.OnClickListener,
    AnchorLiveControllerView, PopupMenu.OnMenuItemClickListener, MessageReceiverImpl.OnPowerMessageListener {

  private final static String LOG_TAG = LiveControllerFragment.class.getSimpleName();
  private TextView likeCountTextView;
  private TextView watchCountTextView;
  private TextView roomIdTextView;
  private TextView stateTextView;
  private TextView liveTimeTextView;
  private RelativeLayout localVideoLayout;
  private Button startButton;
  private ImageView selectVoucherButton;
  private ImageView selectProductButton;
  private BasketButton basketButton;
  private View backButton;
  private View settingButtonView;
  private ViewStub chatViewStub;
  private ViewStub joinViewStub;
  private ConstraintLayout nativeContainer;

  /**
   * Passed to both presenters and also joined onto a fixed prefix to form the share activity id in
   * onShareUrl.
   */
  private String liveUuid = null;
  private String bizCode;
  private LiveItem liveItem;
  /**
   * Taken from the query of fromUrl; when set, it replaces the configured Weex URL, but on its own
   * it does not turn Weex mode on.
   */
  private String weexUrl;
  private String fromUrl;
  /**
   * Stays false unless the navigation URL carries needApprove=true; read by callers through
   * isNeedApprove.
   */
  private boolean needApprove = false;

  private AnchorLiveControllerPresenter liveControllerPresenter;
  private b chatController;
  private d joinController;
  private AnchorBasketPresenter basketPresenter;
  /**
   * Created once by initWeexFragment; isWeexFragmentAdded decides from this field whether events
   * are forwarded to Weex.
   */
  private LazLiveWeexFragment weexFragment;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      liveUuid = arguments.getString("liveUuid");
      bizCode = arguments.getString("biz_code");
      liveItem = arguments.getParcelable("KEY_LIVE_ITEM");
      fromUrl = arguments.getString("fromUrl");
      if (!TextUtils.isEmpty(fromUrl)) {
        Uri uri = Uri.parse(fromUrl);
        // If fromUrl wraps another URL in __original_url__, the decoded inner URL replaces uri, so
        // needApprove and weexUrl are then read from it; if decoding throws, the outer URL is
        // still used.
        String originalUrl = uri.getQueryParameter("__original_url__");
        if (!TextUtils.isEmpty(originalUrl)) {
          try {
            uri = Uri.parse(NavUtils.utf8Decode(originalUrl));
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
        }
        // parseBoolean gives false for a missing parameter or any text other than "true" (case
        // ignored).
        needApprove = Boolean.parseBoolean(uri.getQueryParameter("needApprove"));
        weexUrl = uri.getQueryParameter("weexUrl");
      }
    }
    // Registered before any view exists and removed only in onDestroy; messages that arrive before
    // the Weex fragment is added are dropped by onReceivePowerMessage.
    PowerMessageService.getInstance().getMessageReceiver().registerListener(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root;
    // A null liveItem falls back to the portrait layout; either landscape flag picks the landscape
    // one.
    if (liveItem != null
        && (liveItem.isLandscape() || liveItem.isForceLandscape())) {
      root = inflater.inflate(com.sc.lazada.R.layout.fragment_live_controller_landscape, container, false);
    } else {
      root = inflater.inflate(com.sc.lazada.R.layout.fragment_live_controller, container, false);
    }
    nativeContainer = root.findViewById(com.sc.lazada.R.id.native_container);
    likeCountTextView = root.findViewById(com.sc.lazada.R.id.likeCountTextView);
    watchCountTextView = root.findViewById(com.sc.lazada.R.id.watchCountTextView);
    roomIdTextView = root.findViewById(com.sc.lazada.R.id.roomIdTextView);
    stateTextView = root.findViewById(com.sc.lazada.R.id.stateTextView);
    liveTimeTextView = root.findViewById(com.sc.lazada.R.id.liveTimeTextView);
    root.findViewById(com.sc.lazada.R.id.settingButton).setOnClickListener(this);
    localVideoLayout = root.findViewById(com.sc.lazada.R.id.local_video_layout);
    settingButtonView = root.findViewById(com.sc.lazada.R.id.settingButton);
    startButton = root.findViewById(com.sc.lazada.R.id.startButton);
    backButton = root.findViewById(com.sc.lazada.R.id.backButton);
    backButton.setOnClickListener(this);
    // Only asks the presenter to flip the state; the button text and badges change later in
    // onStartLive and onEndLive.
    startButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        liveControllerPresenter.toggleLiveState();
      }
    });
    root.findViewById(com.sc.lazada.R.id.shareButton).setOnClickListener(this);
    root.findViewById(com.sc.lazada.R.id.switchCameraButton).setOnClickListener(this);
    basketButton = root.findViewById(com.sc.lazada.R.id.liveBasketButton);
    basketButton.setOnClickListener(this);

    selectVoucherButton = root.findViewById(com.sc.lazada.R.id.selectVoucherButton);
    selectVoucherButton.setOnClickListener(this);

    selectProductButton = root.findViewById(com.sc.lazada.R.id.selectProductButton);
    selectProductButton.setOnClickListener(this);

    chatViewStub = root.findViewById(com.sc.lazada.R.id.chat_viewstub);
    joinViewStub = root.findViewById(com.sc.lazada.R.id.join_viewstub);

    // Shown and clickable only when the room streams from a PC; a tap opens the copy-link dialog
    // in onClick.
    View pcStreamContainer =root.findViewById(com.sc.lazada.R.id.pc_stream_container);
    if (liveItem.isStreamingFromPC()) {
      pcStreamContainer.setVisibility(View.VISIBLE);
      pcStreamContainer.setOnClickListener(this);
    } else {
      pcStreamContainer.setVisibility(View.GONE);

    }

    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must run before the restore calls and before onActivityCreated, onStart and any click, all
    // of which use the presenters without a null check.
    initPresenters();
    liveControllerPresenter.onRestoreInstanceState(savedInstanceState);
    basketPresenter.onRestoreInstanceState(savedInstanceState);
    basketPresenter.onViewCreate();
    com.microsoft.clarity.ru.a.a().s(this);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    liveControllerPresenter.initInfo();
    liveControllerPresenter.onActivityCreated(savedInstanceState);
    // Weex mode skips the chat and join controllers; they are only built later if the Weex page
    // degrades through initOverlayControllers.
    if (hasWeexDynamicConfig()) {
      nativeContainer.setVisibility(View.GONE);
      initWeexFragment();
    } else {
      nativeContainer.setVisibility(View.VISIBLE);
      // Same setup as initOverlayControllers, but done directly because in native mode neither
      // controller exists yet.
      chatController = new b(getActivity());
      chatController.c(chatViewStub);
      joinController = new d(getActivity(), true);
      joinController.c(joinViewStub);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Null checks are needed because in Weex mode the controllers exist only after a degrade.
    if (chatController != null) {
      chatController.f();
    }
    if (joinController != null) {
      joinController.f();
    }
    // Uses isAdded, and the child fragment commit runs asynchronously, so on the first resume
    // after creation the tip can still appear.
    if (!isWeexFragmentAdded()) {
      //not show tip when weex page added
      AnchorFirstStartTipPop.show(getActivity(), startButton);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    this.liveControllerPresenter.onStart();
    this.basketPresenter.onStart();
  }

  @Override
  public void onStop() {
    // The presenter is stopped before the framework's own stop handling runs.
    this.liveControllerPresenter.onStop();
    super.onStop();
  }

  @Override
  public void finishActivity() {
    if (getActivity() != null) {
      this.getActivity().finish();
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    // Both presenters write into the same bundle, which onViewCreated hands back to each of them
    // on re-creation.
    liveControllerPresenter.onSaveInstanceState(outState);
    basketPresenter.onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results go only to the basket presenter, which starts the voucher and product selectors.
    basketPresenter.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * A weexUrl taken from the query wins; otherwise the configured URL is used, which
   * hasWeexDynamicConfig has already checked is non-empty.
   */
  private String getWeexLoadUrl() {
    if (!TextUtils.isEmpty(weexUrl)) {
      return weexUrl;
    } else {
      return liveItem.extInfo.hostWeexDynamicConfig.weexLoadUrl;
    }
  }

  private void initWeexFragment() {
    // The guard keeps a second Weex fragment from being created or added if this runs again.
    if (weexFragment == null) {
      weexFragment =
          LazLiveWeexFragment.newInstance(getWeexLoadUrl(), null);
      weexFragment.setRenderListener(new ILazLiveWeexRenderListener() {

        @Override
        public void onRenderSuccess() {
          // Hides the native overlay again in case an earlier degrade had shown it.
          nativeContainer.setVisibility(View.GONE);
        }

        @Override
        public void handlerDegrade(String errCode, String msg) {
          // Any degrade except a JS execution error falls back to the native chat and join
          // overlay; after a JS execution error the native overlay stays hidden.
          if (!TextUtils.equals(errCode, WXErrorCode.WX_ERR_JS_EXECUTE.getErrorCode())) {
            initOverlayControllers();
          }
        }
      });
      // commitAllowingStateLoss lets the add go through even after state was saved; the
      // transaction is applied asynchronously.
      getChildFragmentManager().beginTransaction()
          .add(com.sc.lazada.R.id.livecontrol_weex_container, weexFragment, "WeexFragment")
          .commitAllowingStateLoss();
    }
  }

  /**
   * Idempotent: it makes the overlay visible and only builds the controllers that are still
   * missing, so repeated degrades do not create duplicates.
   */
  private void initOverlayControllers() {
    nativeContainer.setVisibility(View.VISIBLE);
    if (chatController == null) {
      chatController = new b(getActivity());
      chatController.c(chatViewStub);
    }
    if (joinController == null) {
      joinController = new d(getActivity(), true);
      joinController.c(joinViewStub);
    }
  }

  private void initPresenters() {
    liveControllerPresenter = new AnchorLiveControllerPresenterImpl(this, liveItem, liveUuid,
        bizCode);
    // The basket presenter gets the delegate rather than this fragment, because the fragment
    // itself implements only the live-controller view.
    basketPresenter = new AnchorBasketPresenterImpl(new BasketViewDelegate(), liveUuid, bizCode);
  }

  /**
   * All three levels must be present and the URL non-empty; an empty URL counts as no Weex config.
   */
  private boolean hasWeexDynamicConfig() {
    return liveItem.extInfo != null && liveItem.extInfo.hostWeexDynamicConfig != null
        && !TextUtils.isEmpty(liveItem.extInfo.hostWeexDynamicConfig.weexLoadUrl);
  }

  /**
   * Adapts basket-view calls to this fragment and to one BasketViewFragment dialog, which is
   * reused for every show.
   */
  class BasketViewDelegate implements AnchorBasketView {

    /**
     * Built once with the delegate; refresh, count updates and dismiss all act on this instance
     * whether or not it is on screen.
     */
    private BasketViewFragment basketFragment = new BasketViewFragment();
    private static final String BASKET_FRAGMENT_TAG = "BasketFragment";

    @Override
    public Context getContext() {
      return LiveControllerFragment.this.getActivity();
    }

    @Override
    public void onToast(String msg) {
      LiveControllerFragment.this.onToast(msg);
    }

    @Override
    public void onToast(int resId) {
      LiveControllerFragment.this.onToast(resId);
    }

    @Override
    public void onShow() {
      Activity activity = getActivity();
      // Nothing is shown once the host activity is gone or finishing.
      if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
        return;
      }
      if (isVisible()) {
        // The tag lookup stops a second copy from being shown while one is already attached; the
        // presenter is set just before each show.
        if (getChildFragmentManager().findFragmentByTag(BASKET_FRAGMENT_TAG) == null) {
          basketFragment.setPresenter(basketPresenter);
          // Exceptions thrown by show are printed and dropped, so a failed show leaves the screen
          // unchanged.
          try {
            basketFragment
                .show(LiveControllerFragment.this.getChildFragmentManager(), BASKET_FRAGMENT_TAG);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }

    @Override
    public void onShowTotalProductCount(int totalCount) {
      if (basketButton != null) {
        basketButton.setCount(totalCount);
      }
    }

    @Override
    public void refreshProductUI() {
      if (basketFragment != null) {
        basketFragment.refreshProductUI();
      }
    }

    @Override
    public void onDismiss() {
      basketFragment.dismiss();
    }

    @Override
    public void onDismissLoading() {
      LiveControllerFragment.this.onDismissLoading();
    }

    @Override
    public void onShowLoading() {
      LiveControllerFragment.this.onShowLoading();
    }

    @Override
    public void onShowCountInfo(int voucherCount, int commodityCount) {
      basketFragment.updateCounts(voucherCount, commodityCount);
    }
  }

  public boolean onBackPressed() {
    // Back is consumed only when the Weex fragment is added and the extra check passes; then the
    // page receives a backevent with backevent=true. Returning false lets the caller handle back
    // normally.
    if (isWeexFragmentAdded() && com.microsoft.clarity.pv.a.a().c()) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("backevent", true);
      com.microsoft.clarity.pv.d.a(weexFragment, "backevent", params);
      return true;
    }
    return false;
  }

  @Override
  public void onClick(View view) {
    // Share, camera, basket and settings record a tracking event and then hand off to a presenter;
    // back finishes the activity directly.
    int vId = view.getId();
    if (vId == com.sc.lazada.R.id.shareButton) {
      com.microsoft.clarity.gv.b.e("lazlive_anchor_room", com.microsoft.clarity.gv.b.B, null);
      liveControllerPresenter.shareLive();
    } else if (vId == com.sc.lazada.R.id.switchCameraButton) {
      com.microsoft.clarity.gv.b.e("lazlive_anchor_room", com.microsoft.clarity.gv.b.C, null);
      liveControllerPresenter.toggleCamera();
    } else if (vId == com.sc.lazada.R.id.backButton) {
      getActivity().finish();
    } else if (vId == com.sc.lazada.R.id.selectVoucherButton) {
      // The page property is set before the selector opens so it attaches to that next page.
      Map<String, String> params = new HashMap<>();
      params.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_room.selector.voucher");
      UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(params);
      // The presenter is told whether the screen is currently in landscape orientation.
      basketPresenter.addVouchers(
          getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    } else if (vId == com.sc.lazada.R.id.selectProductButton) {
      Map<String, String> params = new HashMap<>();
      params.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_room.selector.product");
      UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(params);
      basketPresenter.addProducts(
          getContext().getResources().getConfiguration().orientation
              == Configuration.ORIENTATION_LANDSCAPE);
    } else if (vId == com.sc.lazada.R.id.liveBasketButton) {
      com.microsoft.clarity.gv.b.e("lazlive_anchor_room", com.microsoft.clarity.gv.b.A, null);
      basketPresenter.showDetails();
    } else if (vId == com.sc.lazada.R.id.settingButton) {
      com.microsoft.clarity.gv.b.e("lazlive_anchor_room", com.microsoft.clarity.gv.b.D, null);
      liveControllerPresenter.showSettingMenu();
    } else if (com.sc.lazada.R.id.pc_stream_container == vId && this.liveItem != null) {
      showCopyLinkDialog(view, liveItem);
    }
  }

  private void showCopyLinkDialog(View view, LiveItem liveItem) {
    // With no stream info the dialog still opens, with an empty link.
    final String linkUrl = liveItem.streamInfo != null ? liveItem.streamInfo.inputStreamUrl : "";
    CopyLinkDialog copyLinkDialog = CopyLinkDialog.newInstance(
        linkUrl
    );
    copyLinkDialog
        .setCallback(new CommonDialogFragment.EmptyCallback() {
          @Override public void onPositiveClick() {
            super.onPositiveClick();
            // copy to clipboard
            showCopyLinkSuccessPopup();
            com.microsoft.clarity.ov.a.a(view.getContext(), "Link", linkUrl);
          }
        })
        .show(getChildFragmentManager(), null);
  }

  private void showCopyLinkSuccessPopup() {
    View popupView = LayoutInflater.from(getContext())
        .inflate(com.sc.lazada.R.layout.lazlive_popup_pc_stream_copy_link_successfully, null, false);
    PopupWindow popupWindow = new PopupWindow(getContext());
    popupWindow.setContentView(popupView);
    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setHeight(com.microsoft.clarity.ov.f.a(44.0F));
    popupWindow.setFocusable(false);
    popupWindow.setOutsideTouchable(true);
    // The transparent background keeps the popup's own layout as the only visible surface.
    popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    popupWindow.showAtLocation(getActivity().getWindow()
        .<View>findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

    // dismiss the popup after two seconds
    com.microsoft.clarity.jv.f innerHandler = new com.microsoft.clarity.jv.f(new IHandler() {
      @Override
      public void handleMessage(Message msg) {
        // The isShowing check skips dismissing when an outside touch has already closed the popup.
        if (popupWindow.isShowing()) {
          popupWindow.dismiss();
        }
      }
    });
    innerHandler.sendEmptyMessageDelayed(1, 2000);
  }

  @Override
  public void onShareUrl(String url, String title, String imageUrl) {
    // The share is tagged with an activity id that joins a fixed prefix and liveUuid, plus a
    // numeric biz code.
    ShareRequest.build(getActivity())
        .withPanelTitle(getString(com.sc.lazada.R.string.lazlive_share_panel_title))
        .withActivityId("Lazlive-" + liveUuid).withWeb(url).withTitle(title).withImage(imageUrl)
        .withBizCode(800).share();
  }

  @Override
  public void onShowSettingMenu(boolean isLiving, boolean isBeautyOn, boolean canSetBeauty) {
    // The menu is skipped when the settings view was not found.
    if (settingButtonView != null) {
      PopupMenu popupMenu = new PopupMenu(getActivity(), settingButtonView);
      popupMenu.getMenuInflater().inflate(com.sc.lazada.R.menu.menu_live_anchor, popupMenu.getMenu());
      MenuItem beautyItem = popupMenu.getMenu().findItem(com.sc.lazada.R.id.actionBeauty);
      // The beauty item's title shows the opposite action: with beauty on it offers to end beauty.
      if (isBeautyOn) {
        beautyItem.setTitle(com.sc.lazada.R.string.live_anchor_controller_menu_end_beauty);
      } else {
        beautyItem.setTitle(com.sc.lazada.R.string.live_anchor_controller_menu_start_beauty);
      }
      popupMenu.setOnMenuItemClickListener(this);
      popupMenu.show();
    }
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Only the beauty item is handled; other items return false so they are not consumed.
    if (item.getItemId() == com.sc.lazada.R.id.actionBeauty) {
      Map<String, String> params = new HashMap<>();
      params.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_room.menu.0");
      UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(params);
      liveControllerPresenter.toggleBeauty();
      return true;
    }
    return false;
  }

  @Override
  public RelativeLayout onGetPreview() {
    return localVideoLayout;
  }

  @Override
  public void onStartLive() {
    // Marks the button selected with the end label, tells the basket that the room is live, sets
    // the live badge, shows the room id and hides back, so back is not available while live.
    startButton.setSelected(true);
    startButton.setText(com.sc.lazada.R.string.live_anchor_controller_end_button);
    basketPresenter.setIsLiving(true);
    stateTextView.setBackgroundResource(com.sc.lazada.R.drawable.bg_live_state_live);
    stateTextView.setText(com.sc.lazada.R.string.live_state_live);
    stateTextView.setCompoundDrawablesWithIntrinsicBounds(com.sc.lazada.R.drawable.icon_live_state_live, 0, 0, 0);
    roomIdTextView.setVisibility(View.VISIBLE);
    backButton.setVisibility(View.GONE);
  }

  @Override
  public void onEndLive(boolean canViewHistory) {
    // Back comes back in every case, but only when history can be viewed is the room marked
    // History, the next screen opened and this activity finished.
    basketPresenter.setIsLiving(false);
    backButton.setVisibility(View.VISIBLE);
    if (canViewHistory) {
      Map<String, String> params = new HashMap<>();
      params.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_room.end.0");
      UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(params);
      // switch to history
      liveItem.roomStatus = "History";
      if (TextUtils.isEmpty(liveItem.panelUrl)) {
        Intent intent = AnchorLiveInfoActivity
            .createIntentWithEndTime(getActivity(), liveItem, System.currentTimeMillis(), 2);
        startActivity(intent);
      } else {
        Uri uri = Uri.parse(liveItem.panelUrl).buildUpon()
            .appendQueryParameter("liveUid", liveItem.uuid).build();
        Dragon.navigation(getContext(), uri.toString()).start();
      }
      getActivity().finish();
    }
  }

  @Override
  public void onShowRoomInfo(LiveItem liveItem) {
    // Fills the product count, viewers, likes and room id from the item; the start time is
    // formatted as month-day hour:minute in the default locale and time zone.
    basketPresenter.setTotalProductCount(liveItem.productCount);
    watchCountTextView.setText(String.valueOf(liveItem.totalViewCount));
    likeCountTextView.setText(String.valueOf(liveItem.likeCount));
    roomIdTextView.setText(String.format("ID: %s", liveItem.roomId));
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    liveTimeTextView.setText(simpleDateFormat.format(liveItem.getStartTime()));
    // Only the exact status "Online" shows the live badge; any other status, including null, shows
    // the foreshow badge and hides the room id.
    if ("Online".equals(liveItem.roomStatus)) {
      stateTextView.setBackgroundResource(com.sc.lazada.R.drawable.bg_live_state_live);
      stateTextView.setText(com.sc.lazada.R.string.live_state_live);
      stateTextView
          .setCompoundDrawablesWithIntrinsicBounds(com.sc.lazada.R.drawable.icon_live_state_live, 0, 0, 0);
      roomIdTextView.setVisibility(View.VISIBLE);
    } else {
      stateTextView.setBackgroundResource(com.sc.lazada.R.drawable.bg_live_state_foreshow);
      stateTextView.setText(com.sc.lazada.R.string.live_state_foreshow);
      stateTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      roomIdTextView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onUpdateOnlineCount(long onlineCount) {
    watchCountTextView.setText(String.valueOf(onlineCount));
  }

  @Override
  public void onUpdateLikeNums(long likeNums) {
    likeCountTextView.setText(String.valueOf(likeNums));
  }

  @Override
  public void onUpdateLiveTime(long liveTime) {
    // Milliseconds are truncated to whole seconds; e.g. 3725400 ms gives 3725 s, hour 1, remainder
    // 125, minute 2, second 5, so "01:02:05". %02d sets only a minimum width, so 100 or more hours
    // print three digits.
    long totalSeconds = liveTime / 1000L;
    int hour = (int) (totalSeconds / 3600L);
    long remainder = totalSeconds % 3600L;
    int minute = (int) (remainder / 60L);
    int second = (int) (remainder % 60L);
    liveTimeTextView
        .setText(String.format("%02d:%02d:%02d", hour, minute, second));
  }

  @Override
  public void onMsgError(int errorCode, Object args) {

  }

  @Override
  public void onDestroy() {
    // Releases the overlay controllers, if they exist, and removes the power-message listener
    // added in onCreate.
    super.onDestroy();
    if (chatController != null) {
      chatController.d();
    }
    if (joinController != null) {
      joinController.d();
    }
    PowerMessageService.getInstance().getMessageReceiver().unregisterListener(this);
  }

  @Override public void onDestroyView() {
    // Presenters are built with the view, so they are destroyed with it; the null checks cover a
    // view that was never created.
    super.onDestroyView();
    if (basketPresenter != null) {
      basketPresenter.onDestroy();
    }
    if (liveControllerPresenter != null) {
      liveControllerPresenter.onDestroy();
    }
    com.microsoft.clarity.ru.a.a().B(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pause counterpart to the calls in onResume, again only for controllers that exist.
    if (chatController != null) {
      chatController.e();
    }
    if (joinController != null) {
      joinController.e();
    }
  }

  /**
   * Tells the Weex page, under isLiving, that the room is live; the event is ignored when no Weex
   * fragment is added.
   */
  public void onEventMainThread(f event) {
    if (isWeexFragmentAdded()) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("isLiving", true);
      com.microsoft.clarity.pv.d.a(weexFragment, "isLiving", params);
    }
  }

  /**
   * Same as the handler above, but sends isLiving=false.
   */
  public void onEventMainThread(com.microsoft.clarity.ru.b event) {
    if (isWeexFragmentAdded()) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("isLiving", false);
      com.microsoft.clarity.pv.d.a(weexFragment, "isLiving", params);
    }
  }

  /**
   * Forwards the event's a value unchanged as the livestatus event.
   */
  public void onEventMainThread(com.microsoft.clarity.ru.e event) {
    if (isWeexFragmentAdded()) {
      com.microsoft.clarity.pv.d.a(weexFragment, "livestatus", event.a);
    }
  }

  /**
   * Rebuilds each power message as JSON for the Weex page and sends it as the global event
   * powermsg, with the object under the key powermsg; nothing happens without an added fragment
   * and a live Weex instance.
   */
  @Override public void onReceivePowerMessage(com.microsoft.clarity.oe0.PowerMessage message) {
    if (isWeexFragmentAdded()) {
      WXSDKInstance instance = weexFragment.getWXSDKInstance();
      if (instance != null) {
        String dataString = null;
        // These two types carry protobuf payloads, which are parsed and turned into JSON text; a
        // parse failure leaves dataString null, so the message is sent without data.
        if (message.a_9 == 10003) {
          try {
            TBLiveMessage.ShareGood dataObj = TBLiveMessage.ShareGood.parseFrom(message.a_7);
            dataString = JSON.toJSON(dataObj).toString();
          } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
          }
        } else if (message.a_9 == 10008) {
          try {
            TBLiveMessage.ShareGoodsListMsg dataObj = TBLiveMessage.ShareGoodsListMsg.parseFrom(message.a_7);
            dataString = JSON.toJSON(dataObj).toString();
          } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
          }
        } else if (message.a_9 != 102 && message.a_9 != 101 && message.a_9 != 103) {
          // types 101 to 103 forward no payload; other types carry plain text
          dataString = new String(message.a_7);
        }
        Log.i(LOG_TAG, "PowerMessage type:" + message.a_9);
        // The whole message is converted and its raw data field removed, so the bytes never reach
        // the page; the payload is put back only if it parses as JSON to a non-null value.
        JSONObject messageObject = (JSONObject) JSON.toJSON(message);
        messageObject.remove("data");
        if (!TextUtils.isEmpty(dataString)) {
          // Text that does not parse as JSON throws here and is dropped, so such messages arrive
          // without data.
          try {
            Object dataObject = JSON.parse(dataString);
            if(dataObject != null){
              messageObject.put("data", dataObject);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        // The type is written explicitly so the page always receives it under type.
        messageObject.put("type", message.a_9);
        Map<String, Object> params = new HashMap<>();
        params.put("powermsg", messageObject);
        Log.i(LOG_TAG, "transfer powermsg to weex:" + messageObject.toJSONString());
        instance.fireGlobalEventCallback("powermsg", params);
      }
    }
  }

  public AnchorLiveControllerPresenter getLiveControllerPresenter() {
    return liveControllerPresenter;
  }

  public boolean isNeedApprove() {
    return needApprove;
  }

  /**
   * True only once the fragment has been created and actually attached, which happens after the
   * asynchronous add commits.
   */
  public boolean isWeexFragmentAdded() {
    return weexFragment != null && weexFragment.isAdded();
  }
}
