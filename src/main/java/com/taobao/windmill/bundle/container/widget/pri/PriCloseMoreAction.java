/*
 * Provides the close-and-more capsule of a mini-app navigation bar. It inflates a two-button
 * toolbar, builds a popup menu on first use, and sends each menu selection to feedback, sharing,
 * an about page, home, authorization settings, a URL, a registered listener or a global event.
 * Default items go into menuData when the view is first created, and the context's actionSheet
 * configuration is parsed only when the menu is first built. Local start and end broadcasts switch
 * the menu icon to a blinking location icon and back. They record per-app status in a static map,
 * so theme updates and resumeLocationAnimation can restore the right icon. createView must run
 * first, because it sets context and the icon views that the other methods use.
 */
package com.taobao.windmill.bundle.container.widget.pri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.bundle.container.context.IWMLContext;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.frame.INavBarFrame;
import com.taobao.windmill.bundle.container.widget.MiniAppMenu;
import com.taobao.windmill.bundle.container.widget.navbar.ICloseableAction;
import com.taobao.windmill.bundle.container.widget.navbar.IHomeAction;
import com.taobao.windmill.bundle.container.widget.navbar.IMenuAction;
import com.taobao.windmill.service.IWMLRouterService;

import wml.miniapp.bundle.res.R;
import wml.miniapp.bundle.container.utils.LaunchFailReporter;
import wml.miniapp.bundle.container.utils.UrlConfig;
import wml.miniapp.bundle.container.widget.action.BaseMenuAction;
import wml.miniapp.bundle.event.global.GlobalEvent;

import java.util.HashMap;
import java.util.Map;

public class PriCloseMoreAction extends BaseMenuAction implements ICloseableAction, IMenuAction, MiniAppMenu.SelectMenuListener{
    /**
     * Local broadcast action names; a sender must use these exact strings for the receiver to
     * react.
     */
    private static final String locationStartAction = "location_broadcast_start";
    private static final String locationEndAction = "location_broadcast_end";
    // app ids that are currently using location
    private static Map<String, Boolean> locationStatusMap = new HashMap<>();
    private View rootView;
    private LinearLayout toolbarLayout;
    private ImageView menuIcon;
    private ImageView closeIcon;
    private View menuDivider;
    /**
     * Stays null until setBarStyle runs; every icon and background choice is made through
     * isDarkTheme(barStyle).
     */
    private String barStyle;
    private View.OnClickListener closeClickListener;
    public MiniAppMenu miniAppMenu = null;
    /**
     * Assigned by createView and used to build the menu, register the receiver and open feedback,
     * so it is null before createView.
     */
    public Context context;
    /**
     * Collects default, configured and custom items; the popup is built from it once, in
     * getOrCreateMenu.
     */
    public MiniAppMenu.MenuData menuData = new MiniAppMenu.MenuData();
    public IWMLContext wmlContext;
    public INavBarFrame navBarFrame;
    /**
     * Keyed by event name, so a later addCustomItem with the same event name replaces the earlier
     * listener.
     */
    private Map<String, OnMenuItemClickListener> customItemListeners = new HashMap<>();
    /**
     * Remembered so that a menu built after hideExtraView was called still starts with its extra
     * view hidden; nothing in this class sets it back to false.
     */
    private boolean menuHidden;

    /**
     * A start broadcast begins the blink and marks this app's id, and an end broadcast asks the
     * running blink to stop and unmarks the id.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), locationStartAction)) {
                blinkLocationIcon();
                // The id is recorded only when both the wrapper and its inner appInfo exist;
                // otherwise the icon still blinks, but updateBarTheme and resumeLocationAnimation
                // will not treat the app as using location.
                if(wmlContext.getAppInfo()!=null&&wmlContext.getAppInfo().appInfo!=null){
                    locationStatusMap.put(wmlContext.getAppInfo().appInfo.appId, true);
                }
            } else if (TextUtils.equals(intent.getAction(), locationEndAction)) {
                restoreMenuIcon();
                if(wmlContext.getAppInfo()!=null&&wmlContext.getAppInfo().appInfo!=null){
                    locationStatusMap.remove(wmlContext.getAppInfo().appInfo.appId);
                }
            }
        }
    };

    public PriCloseMoreAction(INavBarFrame navBarFrame, IWMLContext iwmlContext) {
        this.wmlContext = iwmlContext;
        this.navBarFrame = navBarFrame;
    }

    /**
     * The first call parses the action sheet and builds the menu; later calls reuse it, and each
     * call applies the current menuHidden flag to the menu.
     */
    private MiniAppMenu getOrCreateMenu(){
        if (miniAppMenu == null) {
            // Parsing must come before buildMenu so that the configured items are already in
            // menuData when the menu is built.
            parseMenuConfig(wmlContext.getActionSheet());
            miniAppMenu = menuData.buildMenu(context);
        }
        if(miniAppMenu!=null){
            if (menuHidden) {
                miniAppMenu.hideExtraView();
            } else {
                miniAppMenu.showExtraView();
            }
        }
        return miniAppMenu;
    }

    @Override
    public View createView(Context context) {
        this.context = context;

        // The null check makes repeat calls return the same view without adding the default items
        // or the click listeners again; context is still refreshed on each call.
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.wml_close_more_div, null);

            // Wrap-content width and match-parent height let the capsule fill the height of the
            // navigation bar.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(params);

            toolbarLayout = (LinearLayout) rootView.findViewById(R.id.more_close_div);
            // Starts with the light background; updateBarTheme swaps it once a bar style is set.
            toolbarLayout.setBackgroundResource(R.drawable.wml_round_horizon_border_more);

            toolbarLayout.setOrientation(LinearLayout.HORIZONTAL);

            closeIcon = (ImageView) toolbarLayout.findViewById(R.id.right_close);
            menuIcon = (ImageView) toolbarLayout.findViewById(R.id.menu);
            menuDivider = toolbarLayout.findViewById(R.id.menu_divider);

            menuIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without app info or a router, the click does nothing: no report and no menu,
                    // since the selection handling reads both.
                    if(wmlContext.getAppInfo()==null||wmlContext.getRouter()==null){
                        return;
                    }
                    // Reports the tap, tagged with a value getHomeParam derives from the frame
                    // type and the frame's home action.
                    LaunchFailReporter.report(wmlContext, "More", new Pair<>("miniapp_object_type" , getHomeParam(navBarFrame.getFrameType() , navBarFrame.getAction(IHomeAction.class))));
                    showMenu();
                }
            });

            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close tap is always reported; the actual close happens only if a
                    // listener was set through setOnCloseClickListener.
                    LaunchFailReporter.report(wmlContext, "Close", new Pair<>("miniapp_object_type", getHomeParam(navBarFrame.getFrameType() , navBarFrame.getAction(IHomeAction.class))));
                    if (closeClickListener != null) {
                        closeClickListener.onClick(v);
                    }
                }
            });

            // Default items are added in the order feedback, share, about. The about label is the
            // fixed prefix followed by the app name, or the prefix alone when app info or the name
            // is missing.
            menuData.addDefaultItem("我要反馈", R.drawable.wml_pri_menu_feedback, null, null, MENU_TYPE.COMPLAINTS);
            menuData.addDefaultItem("分享", R.drawable.wml_pri_menu_share, null, null, MENU_TYPE.SHARE);
            menuData.addDefaultItem("关于"+(wmlContext.getAppInfo()!=null&&wmlContext.getAppInfo().appInfo.appName!=null?wmlContext.getAppInfo().appInfo.appName:""), R.drawable.wml_pri_menu_about, null, null, MENU_TYPE.ABOUT);
            // Routes selections from the built menu back to onSelectMenu.
            menuData.setSelectMenuListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(PriCloseMoreAction.locationStartAction);
            intentFilter.addAction(PriCloseMoreAction.locationEndAction);
            // Registered here so location broadcasts are handled from the first creation of the
            // view.
            LocalBroadcastManager.getInstance(this.context).registerReceiver(locationReceiver, intentFilter);
        }

        return rootView;
    }

    /**
     * Reads two keys. menuExtra supplies a title and a list of config items, and is used only when
     * that list is non-empty. menuList supplies plain menu items. Absent fields reach the menuData
     * methods as null. For example, {"menuExtra":{"title":"T","list":[{"name":"A"}]}} sets title T
     * and adds one config item A with null logo, openUrl and eventName. Any exception, such as a
     * key holding a different JSON type, is logged and ends parsing, and the items already added
     * stay.
     */
    private void parseMenuConfig(Map<String, Object> actionSheetData) {
        if (actionSheetData == null){
            return ;
        }

        try{
            JSONObject menuExtra = (JSONObject)actionSheetData.get("menuExtra");
            if(menuExtra != null){
                JSONArray array = menuExtra.getJSONArray("list");
                if (array != null && !array.isEmpty()) {
                    String title = menuExtra.getString("title");
                    menuData.setTitle(title);

                    for(int i=0; i<array.size(); i++){
                        JSONObject itemJson = array.getJSONObject(i);
                        String name = itemJson.getString("name");
                        String logo = itemJson.getString("logo");
                        String openUrl = itemJson.getString("openUrl");
                        String eventName = itemJson.getString("eventName");
                        menuData.addConfigItem(name, logo, openUrl, eventName);
                    }
                }
            }


            JSONArray menuList = (JSONArray)actionSheetData.get("menuList");
            if(menuList != null){
                for (int i = 0; i < menuList.size(); i++) {
                    JSONObject menuItemJson = menuList.getJSONObject(i);
                    menuData.addMenuItem(menuItemJson.getString("name")
                            , menuItemJson.getString("logo")
                            , menuItemJson.getString("openUrl")
                            , menuItemJson.getString("eventName"));
                }
            }
        }catch (Exception e){
            Log.e("windmill", "PriAbsPageFrame", e);
        }
    }

    /**
     * Does not stop the blink at once; it waits for repeats of the running animation. If no
     * animation is attached, the icon is left as it is.
     */
    private void restoreMenuIcon() {
        if (menuIcon != null) {
            Animation animation = menuIcon.getAnimation();
            if (animation != null) {
                // stop the blinking on the second repeat and show the normal menu icon again
                animation.setAnimationListener(new Animation.AnimationListener() {
                    // Counting starts when this listener is attached mid-cycle, so the icon blinks
                    // for one or two more 400 ms legs before it is cleared.
                    private boolean repeatSeen;

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        if (repeatSeen) {
                            menuIcon.clearAnimation();
                            // Swaps back to the plain more icon that matches the current bar
                            // style.
                            menuIcon.setImageResource(isDarkTheme(barStyle) ? R.drawable.wml_miniapp_bar_more_dark : R.drawable.wml_miniapp_bar_more_light);
                        } else {
                            repeatSeen = true;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setBarStyle(String barStyle) {
        // The style is stored for later icon changes but applied at once only when the toolbar
        // already exists.
        this.barStyle = barStyle;
        if(toolbarLayout != null){
            updateBarTheme();
        }
    }

    private void updateBarTheme() {
        // Each drawable or colour below is picked from the same isDarkTheme(barStyle) test.
        toolbarLayout.setBackgroundResource(isDarkTheme(barStyle) ? R.drawable.wml_round_horizon_border_more_drak : R.drawable.wml_round_horizon_border_more);
        // The colours are ARGB strings sharing the alpha byte 4f, black for a dark bar and white
        // for a light one.
        menuDivider.setBackgroundColor(Color.parseColor(isDarkTheme(barStyle) ? "#4f000000" : "#4fffffff"));

        closeIcon.setImageResource(isDarkTheme(barStyle) ? R.drawable.wml_miniapp_bar_close_dark : R.drawable.wml_miniapp_bar_close_light);
        if(menuIcon != null){
            // An app still marked as using location keeps the location icon in the new theme; this
            // swaps the image only and does not restart the blink.
            if (wmlContext.getAppInfo() != null && locationStatusMap.get(wmlContext.getAppInfo().appInfo.appId) != null) {
                menuIcon.setImageResource(isDarkTheme(barStyle) ? R.drawable.wml_miniapp_bar_location_dark : R.drawable.wml_miniapp_bar_location_light);
            } else {
                menuIcon.setImageResource(isDarkTheme(barStyle) ? R.drawable.wml_miniapp_bar_more_dark : R.drawable.wml_miniapp_bar_more_light);
            }
        }
    }

    @Override
    public void setOnCloseClickListener(View.OnClickListener clickListener) {
        // Invoked from the close button after the tap has been reported.
        closeClickListener = clickListener;
    }

    @Override
    public void removeItem(MENU_TYPE type) {
        // CUSTOM items cannot be removed or added by type; they enter only through addCustomItem
        // with their own title and icons.
        if (type != null && type != MENU_TYPE.CUSTOM) {
            menuData.removeItem(type);
        }
    }

    @Override
    public void addCustomItem(String title, String iconUrl, String iconSelectedUrl, String eventName, OnMenuItemClickListener listener) {
        // The item is added even without a listener; on selection a non-empty URL is opened first,
        // and the listener is looked up only when there is no URL.
        menuData.addCustomItem(title, iconUrl, iconSelectedUrl, eventName);

        // A listener is kept only with a non-empty event name, because selection looks it up by
        // that name.
        if (!TextUtils.isEmpty(eventName) && listener != null) {
            customItemListeners.put(eventName, listener);
        }
    }

    @Override
    public void addItem(MENU_TYPE type) {
        // Each of the five supported types maps to a fixed label and drawable; any other type adds
        // nothing. The about label follows the same rule as in createView.
        if (type != null && type != MENU_TYPE.CUSTOM) {
            if (type == MENU_TYPE.ABOUT) {
                menuData.addDefaultItem("关于"+(wmlContext.getAppInfo()!=null&&wmlContext.getAppInfo().appInfo.appName!=null?wmlContext.getAppInfo().appInfo.appName:""), R.drawable.wml_pri_menu_about, null, null, MENU_TYPE.ABOUT);
            } else if (type == MENU_TYPE.HOME) {
                menuData.addDefaultItem("返回首页", R.drawable.wml_pri_menu_to_home, null, null, MENU_TYPE.HOME);
            } else if (type == MENU_TYPE.AUTHORIZE_SETTING) {
                menuData.addDefaultItem("授权设置", R.drawable.wml_pri_menu_auth, null, null, MENU_TYPE.AUTHORIZE_SETTING);
            } else if (type == MENU_TYPE.COMPLAINTS) {
                menuData.addDefaultItem("我要反馈", R.drawable.wml_pri_menu_feedback, null, null, MENU_TYPE.COMPLAINTS);
            } else if (type == MENU_TYPE.SHARE) {
                menuData.addDefaultItem("分享", R.drawable.wml_pri_menu_share, null, null, MENU_TYPE.SHARE);
            }
        }
    }

    @Override
    public void resetMenuIcon() {
        // Has an effect only while a blink animation is running on the menu icon.
        restoreMenuIcon();
    }


    private void blinkLocationIcon() {
        if (menuIcon != null) {
            menuIcon.setImageResource(isDarkTheme(barStyle) ? R.drawable.wml_miniapp_bar_location_dark : R.drawable.wml_miniapp_bar_location_light);
        }

        // Fades from full to zero opacity over 400 ms, then reverses, repeating forever, so one
        // blink in and out takes 800 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0f);
        alphaAnimation.setDuration(400);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        menuIcon.startAnimation(alphaAnimation);
    }

    @Override
    public void resumeLocationAnimation() {
        // Restarts the blink only when the static map still marks this app as using location.
        AppInfoModel appInfo = wmlContext.getAppInfo();
        if(appInfo != null && locationStatusMap.get(appInfo.appInfo.appId) != null){
            blinkLocationIcon();
        }
    }

    @Override
    public void hideMenu() {
        // hideMenu and showMenu both build the menu first if it does not exist yet.
        getOrCreateMenu().hide();
    }

    @Override
    public void hideExtraView() {
        // Applied to a menu that already exists, and recorded so that getOrCreateMenu applies it
        // to one built later.
        if (miniAppMenu != null) {
            miniAppMenu.hideExtraView();
        }
        menuHidden = true;
    }

    @Override
    public void showMenu() {
        getOrCreateMenu().show();
    }

    @Override
    public void resetMenu() {

    }

    @Override
    public void onSelectMenu(MiniAppMenu.SelectedItem selectedItem) {
        handleMenuSelection(selectedItem);
    }

    /**
     * Dispatches on menuType; with no router, every action branch is skipped.
     */
    public void handleMenuSelection(MiniAppMenu.SelectedItem selectedItem){
        if(wmlContext.getRouter()!=null) {
            if (selectedItem.menuType == MENU_TYPE.COMPLAINTS) {
                // Feedback goes through the router service with the app's id, name, logo, version
                // and the orgUrl of its app code.
                WMLServiceManager.getService(IWMLRouterService.class).openFeedback(context,
                        wmlContext.getAppId(),
                        wmlContext.getAppInfo().appInfo.appName,
                        wmlContext.getAppInfo().appInfo.appLogo,
                        wmlContext.getAppInfo().appInfo.version,
                        wmlContext.getAppCode().orgUrl);

            } else if (selectedItem.menuType == MENU_TYPE.SHARE) {
                LaunchFailReporter.report(wmlContext, "Share", new Pair<>("miniapp_object_type" , "more"));
                share(navBarFrame, wmlContext, context);

            } else if (selectedItem.menuType == MENU_TYPE.ABOUT) {
                LaunchFailReporter.report(wmlContext, "About", new Pair<>("miniapp_object_type" , "more"));

                // The about page takes the configured base URL, appends appId and
                // frameTempType=priArea as query parameters, and opens it in the app as an H5
                // page.
                Uri uri = Uri.parse(UrlConfig.getUrl());
                Uri aboutUrl = uri.buildUpon()
                        .appendQueryParameter("appId", wmlContext.getAppInfo().appInfo.appId)
                        .appendQueryParameter("frameTempType", "priArea").build();
                wmlContext.getRouter().openPageInApp(aboutUrl.toString(), WMLAppManifest.PageType.H5);

            } else if (selectedItem.menuType == MENU_TYPE.HOME) {
                // Returns to the home page, passing true to popToHome.
                wmlContext.getRouter().popToHome(true);

            } else if (selectedItem.menuType == MENU_TYPE.AUTHORIZE_SETTING) {
                wmlContext.getRouter().openPageInApp("native://wml/authorizeSettings", WMLAppManifest.PageType.NATIVE);

            } else if (selectedItem.menuType == MENU_TYPE.CUSTOM) {
                // A non-empty URL takes priority; otherwise the listener registered for the item's
                // event name runs, and nothing happens if none was stored.
                if (selectedItem.url != null && selectedItem.url.length() > 0) {
                    wmlContext.getRouter().openPage(selectedItem.url);
                } else {
                    OnMenuItemClickListener listener = customItemListeners.get(selectedItem.eventName);
                    if (listener != null) {
                        listener.onItemClick(selectedItem.eventName);
                    }
                }
            } else {
                // All other items, such as configured ones, prefer their URL too; otherwise the
                // item's event name is set on the GlobalEvent instance and sent through the
                // context.
                if (selectedItem.url != null && selectedItem.url.length() > 0) {
                    wmlContext.getRouter().openPage(selectedItem.url);
                } else {
                    GlobalEvent event = GlobalEvent.getInstance();
                    event.setEventName(selectedItem.eventName);
                    wmlContext.sendGlobalEvent(event);
                }
            }
        }
        if (getOrCreateMenu()!= null || getOrCreateMenu().isShowing()) {
            LaunchFailReporter.report((IWMLContext) context, "Close", new Pair<>("miniapp_object_type" , "more"));
            getOrCreateMenu().dismiss();
        }
    }

    @Override
    public void onStart() {
        // Registers the receiver again each time the action starts, so location broadcasts update
        // the icon while it is visible.
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(locationStartAction);
        intentFilter.addAction(locationEndAction);
        LocalBroadcastManager.getInstance(context).registerReceiver(locationReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        // Unregisters before the superclass call, so no icon changes arrive while the action is
        // stopped.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(locationReceiver);
        super.onStop();
    }
}
