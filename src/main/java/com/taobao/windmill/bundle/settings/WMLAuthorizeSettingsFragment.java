/*
 * Shows an app's permission scopes as on/off rows and keeps the choices in step with local storage
 * and the server. onCreateView builds a navigation bar around the layout. loadScopeSwitches then
 * reads each scope's stored state in the background, re-syncs enabled remote scopes, and adds a
 * row plus divider for each scope that has a state. Taps only flip the in-memory scopeStates map
 * and set scopesChanged. syncScopes later sends those states to the server with an access token,
 * writes the outcome to ScopeStorage, and then either redraws the rows or sends a local broadcast.
 * Loading, token checks and the broadcast run only when the app info has licenseEnable set.
 */
package com.taobao.windmill.bundle.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;
import com.taobao.windmill.bundle.wopc.model.LicenseList;
import com.taobao.windmill.bundle.wopc.model.Scope;
import com.taobao.windmill.bundle.wopc.model.WopcAccessToken;
import com.taobao.windmill.service.IWMLAppService;
import com.taobao.windmill.service.IWMLNavBarService;

import vendor.windmill.core.res.R;
import vendor.windmill.core.module.common.util.ScopeStorage;
import vendor.windmill.core.module.common.util.UrlUtils;
import vendor.windmill.core.module.wopc.ScopeHelper;
import vendor.windmill.core.module.wopc.cache.AccessTokenStore;
import vendor.windmill.core.module.wopc.cache.LicenseStore;
import vendor.windmill.core.module.wopc.request.SyncScopesTask;
import vendor.windmill.core.module.wopc.request.UpdateScopesTask;
import vendor.windmill.core.module.wopc.request.VerifyTokenTask;
import vendor.windmill.core.module.wopc.request.RefreshTokenTask;
import vendor.windmill.core.module.wopc.report.ReportHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for every switch; updateSwitches registers it on each row's switch
 * view.
 */
public class WMLAuthorizeSettingsFragment extends WMLBaseFragment implements View.OnClickListener {

    /**
     * Log tag used when token verification throws.
     */
    private static final String TAG = "WMLAuthorizeSettingsFra";

    public static final String AUTHORIZE_SETTINGS_URL = "native://wml/authorizeSettings";
    /**
     * Action of the local broadcast sent by broadcastScopeSettings, carrying the scope states and
     * app key as extras.
     */
    public static final String OPEN_SETTINGS_ACTION = "ACTION_OPEN_SETTINGS";

    /**
     * Holds the content text and, per scope, a row followed by a divider; updateSwitches depends
     * on that pairing.
     */
    private ViewGroup container;
    /**
     * Set only in loadScopeSwitches, then used for every ScopeStorage access and the broadcast;
     * stays null when license support is off.
     */
    private Context context;
    private INavBarBridge navBar;
    /**
     * Set by any switch tap and cleared at the start of syncScopes, so each batch of taps is
     * pushed at most once.
     */
    private boolean scopesChanged;
    /**
     * Scope name to state string as shown on screen: "true", "false", or another stored value such
     * as "expired"; filled as rows are built and read by syncScopes.
     */
    private Map<String, String> scopeStates = new HashMap<>();
    private IWMLNavBarService navBarService;
    private AppInfoModel appInfoModel;
    /**
     * Text above the rows; onViewCreated sets its top margin to clear the navigation bar.
     */
    private TextView contentText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.appInfoModel = getWMContainerContext().getAppInfo();
        View rootView = inflater.inflate(R.layout.wml_authorize_activity_layout, container, false);
        this.container = rootView.findViewById(R.id.container);
        contentText = rootView.findViewById(R.id.wml_content);

        // The page's window settings are copied, not edited, so forcing the bar on leaves
        // mPageModel's window untouched; with no window, a null model is passed to the nav bar
        // service.
        final AppConfigModel.WindowModel startWindow = mPageModel.getWindow();
        AppConfigModel.WindowModel pageAuthorizeSettings = null;
        if (startWindow != null) {
            pageAuthorizeSettings = new AppConfigModel.WindowModel();
            copyWindowModel(startWindow, pageAuthorizeSettings);
            pageAuthorizeSettings.navigationBarForceEnable = true;
        }

        navBarService = WMLServiceManager.getService(IWMLNavBarService.class);
        ViewGroup page = (ViewGroup) inflater.inflate(R.layout.wml_page_layout, container, false);
        navBar = navBarService.getNavBar(getContext(), getWMContainerContext(), pageAuthorizeSettings, mPageModel, rootView);
        // The content is added first and the bar second, so the bar is the later, topmost child of
        // the page.
        page.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With an opaque bar the content's margins are cleared; the cast requires wml_content's
        // parent to be a LinearLayout.
        if (startWindow != null && !startWindow.translucent) {
            LinearLayout.LayoutParams containerLayoutParams = (LinearLayout.LayoutParams) this.container.findViewById(R.id.wml_content).getLayoutParams();
            containerLayoutParams.setMargins(0, 0, 0, 0);
        }
        page.addView(navBar.getContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return page;
    }
    @Override
    public void onStop() {
        syncScopes(false);
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Without a container context, the bar listeners, title and scope rows are never set up.
        if(null == getWMContainerContext()){
            return ;
        }
        navBarService.onPageShown(navBar, getWMContainerContext());
        // Back leaves through the router when one exists, then syncs with broadcast on so
        // receivers get the final states. The close button only finishes the activity, which
        // leaves the sync to onStop.
        navBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getWMContainerContext() != null && getWMContainerContext().getRouter() != null) {
                    getWMContainerContext().getRouter().pop();
                } else {
                    getActivity().finish();
                }
                syncScopes(true);
            }
        });
        navBar.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // A translucent bar overlays the content, so its height is added to the 10dp gap; for
        // example, a bar height of H px gives a top margin of dip2px(10) + H.
        if (!navBar.isTranslucent()) {
            ((ViewGroup.MarginLayoutParams) contentText.getLayoutParams()).topMargin = UrlUtils.dip2px(10f);
        } else {
            ((ViewGroup.MarginLayoutParams) contentText.getLayoutParams()).topMargin = UrlUtils.dip2px(10f) + navBar.getBarHeight();

        }

        WMLServiceManager.getService(IWMLNavBarService.class).setTitle(navBar, "授权设置");
        WMLServiceManager.getService(IWMLNavBarService.class).setNavBarTextStyle(navBar, "dark");
        // Rows are added to container later, once the background load finishes.
        loadScopeSwitches();
    }

    @SuppressLint("StaticFieldLeak")
    private void refreshAccessToken() {
        // Runs only when licensing is on and a token is cached. The token is verified on a
        // background thread and then removed from AccessTokenStore whatever the verdict, so a
        // later syncScopes with enabled remote scopes goes through RefreshTokenTask. The verdict
        // is not used after the task ends.
        if (appInfoModel != null && appInfoModel.appInfo != null && appInfoModel.appInfo.licenseEnable && AccessTokenStore.getToken(appInfoModel.appInfo.appKey)
                != null) {
            new AsyncTask<Void, Void, Object>() {
                @Override
                public Object doInBackground(Void... params) {
                    try {
                        boolean verifyValid = verifyAccessToken(appInfoModel.appInfo.appKey);
                        AccessTokenStore.removeToken(appInfoModel.appInfo.appKey);
                        return verifyValid;
                    } catch (Exception e) {
                        Log.e(TAG, "doInBackground: ", e);
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Object valid) {
                    super.onPostExecute(valid);
                }
            }.execute();
        }
    }

    /**
     * Runs the verification synchronously, so it belongs on a worker thread. Returns the task's
     * data as the verdict, or false when appKey is null or no token is cached.
     */
    private boolean verifyAccessToken(String appKey) {
        if (appKey != null) {
            WopcAccessToken accessToken = AccessTokenStore.getToken(appKey);
            if (accessToken != null) {
                VerifyTokenTask.Params params = new VerifyTokenTask.Params(appKey, accessToken.accessToken);
                VerifyTokenTask verifyTokenTask = new VerifyTokenTask(params);
                IWMLAppService.Result result = verifyTokenTask.execute();
                return (Boolean) result.data;
            }
        }
        return false;
    }

    /**
     * Does nothing unless licensing is enabled. Stored states are read and remote ones re-synced
     * off the main thread, then the rows are built on it.
     */
    private void loadScopeSwitches() {
        if (appInfoModel != null && appInfoModel.appInfo != null && appInfoModel.appInfo.licenseEnable) {
            // Captured on the main thread because the background work and later storage calls
            // reuse this field.
            context = getContext();
            new AsyncTask<Void, Void, Collection<Scope>>() {
                @Override
                public Collection<Scope> doInBackground(Void... params) {
                    LicenseList licenseList = ScopeHelper.getLicenseList(appInfoModel.appInfo.appKey);
                    if (licenseList == null) {
                        return null;
                    }
                    final JSONArray needSyncNativeScopeNames = new JSONArray();
                    Collection<Scope> scopes = licenseList.getScopes();
                    final JSONObject scopeSwitches = new JSONObject();
                    if (scopes != null) {
                        for (Scope scope : scopes) {
                            // An empty stored state means no recorded choice; such scopes get no
                            // row and are not synced.
                            String state = ScopeStorage.getString(
                                context, ScopeHelper.buildScopeKey(scope.scopeName, appInfoModel.appInfo.appKey, scope.isLocal()),
                                "");
                            if (!TextUtils.isEmpty(state)) {
                                // Only remote scopes stored as enabled are re-checked with the
                                // server; local scopes keep their stored value.
                                if (!scope.isLocal()) {
                                    if ("true".equals(state)) {
                                        needSyncNativeScopeNames.add(scope.scopeName);
                                    }
                                }
                                scopeSwitches.put(scope.scopeName, state);
                            }
                        }
                    }
                    if (!needSyncNativeScopeNames.isEmpty()) {
                        final String appKey = appInfoModel.appInfo.appKey;
                        WopcAccessToken accessToken = AccessTokenStore.getToken(appKey);
                        // With no cached token, an empty token string is still sent.
                        String tokenValue = "";
                        if (accessToken != null) {
                            tokenValue = accessToken.accessToken;
                        }
                        SyncScopesTask.Params syncParams = new SyncScopesTask.Params(appKey,
                                needSyncNativeScopeNames.toJSONString(), tokenValue);
                        SyncScopesTask syncScopesTask = new SyncScopesTask(syncParams);
                        final IWMLAppService.Result result = syncScopesTask.execute();
                        if (result != null && result.success) {
                            // Storage writes and the redraw for the server reply run on the UI
                            // thread through the container's message queue.
                            container.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (result.data != null) {
                                        // Server states override the stored ones for the same
                                        // names. Each is then persisted under a key whose local
                                        // flag is looked up again by name.
                                        scopeSwitches.putAll((Map<? extends String, ?>) result.data);
                                        for (String scope : ((JSONObject) result.data).keySet()) {
                                            String syncState = ((JSONObject) result.data).getString(scope);
                                            String appKey = appInfoModel.appInfo.appKey;
                                            ScopeStorage.putString(
                                                    context,
                                                    ScopeHelper.buildScopeKey(scope, appKey, ScopeHelper.isLocalScope(scope, appKey)), syncState);
                                        }
                                    }
                                    updateSwitches(scopeSwitches);
                                }
                            });
                        } else {
                            // The error report uses the reply's api name and, when data is
                            // present, its "api" field; otherwise it uses an empty string.
                            if (result != null) {
                                ReportHelper.reportError(getContext(), appInfoModel.appInfo.appKey,
                                        result.apiName,
                                        result.data != null ? ((JSONObject) result.data).getString("api") : "");
                            }
                            // Every scope in the batch is marked "expired" in the map and in
                            // storage under its remote key. For example, a remote scope stored as
                            // "true" whose sync fails is read back as "expired" and drawn as off.
                            for (Object scope : needSyncNativeScopeNames) {
                                scopeSwitches.put((String) scope, "expired");
                                ScopeStorage.putString(context,
                                        ScopeHelper.buildScopeKey((String) scope, appInfoModel.appInfo.appKey, false), "expired");
                            }
                            container.post(new Runnable() {
                                @Override
                                public void run() {
                                    updateSwitches(scopeSwitches);
                                }
                            });
                        }
                    }
                    // Scopes are returned on both paths, so onPostExecute still builds the rows.
                    return scopes;
                }

                @Override
                public void onPostExecute(Collection<Scope> scopes) {
                    super.onPostExecute(scopes);
                    // Reads storage again instead of reusing the background map, so an "expired"
                    // written on failure is what the row shows.
                    JSONObject scopeSwitches = new JSONObject();
                    if (scopes != null) {
                        for (Scope scope : scopes) {
                            String state = ScopeStorage.getString(
                                    context, ScopeHelper.buildScopeKey(scope.scopeName, appInfoModel.appInfo.appKey, scope.isLocal()),
                                    "");
                            // Each scope with a stored state gets one row, whose switch carries
                            // the Scope as its tag, followed by a 1px divider. updateSwitches and
                            // onClick rely on that tag and on the row/divider pairing.
                            if (!TextUtils.isEmpty(state)) {
                                // Seeds scopeStates so a tap toggles from the state that is shown.
                                scopeStates.put(scope.scopeName, state);
                                View item = View.inflate(context, R.layout.wml_authorize_item, null);
                                ImageView switchView = item.findViewById(R.id.wml_switch_view);
                                if ("true".equals(state)) {
                                    switchView.setBackgroundResource(R.drawable.wml_authorize_set_on);
                                } else {
                                    switchView.setBackgroundResource(R.drawable.wml_authorize_set_off);
                                }
                                TextView scopeName = item.findViewById(R.id.wml_scope_name);
                                scopeName.setText(scope.displayName);
                                item.setPadding(UrlUtils.dp2px(12), 0, UrlUtils.dp2px(12), 0);
                                switchView.setTag(scope);
                                container.addView(item);
                                scopeSwitches.put(scope.scopeName, state);
                                View line = new View(context);
                                line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                                line.setBackgroundColor(Color.parseColor("#D8D8D8"));
                                container.addView(line);
                            }
                        }
                    }
                    updateSwitches(scopeSwitches);
                }
            }.execute();
        }
    }

    /**
     * Copies the fifteen window fields listed below from startWindow into pageAuthorizeSettings.
     * Any field not assigned here keeps the value the new model was constructed with.
     */
    private void copyWindowModel(AppConfigModel.WindowModel startWindow, AppConfigModel.WindowModel pageAuthorizeSettings) {
        pageAuthorizeSettings.titleBarColor = startWindow.titleBarColor;
        pageAuthorizeSettings.navigationBarBackgroundBg = startWindow.navigationBarBackgroundBg;
        pageAuthorizeSettings.navigationBarLogo = startWindow.navigationBarLogo;
        pageAuthorizeSettings.navigationBarTag = startWindow.navigationBarTag;
        pageAuthorizeSettings.backgroundTextStyle = startWindow.backgroundTextStyle;
        pageAuthorizeSettings.navigationBarTextStyle = startWindow.navigationBarTextStyle;
        pageAuthorizeSettings.defaultTitle = startWindow.defaultTitle;
        pageAuthorizeSettings.navigationBarTitleBg = startWindow.navigationBarTitleBg;
        pageAuthorizeSettings.navigationBarForceEnable = startWindow.navigationBarForceEnable;
        pageAuthorizeSettings.translucent = startWindow.translucent;
        pageAuthorizeSettings.showNavigationBar = startWindow.showNavigationBar;
        pageAuthorizeSettings.pullInterceptDistance = startWindow.pullInterceptDistance;
        pageAuthorizeSettings.backgroundImageUrl = startWindow.backgroundImageUrl;
        pageAuthorizeSettings.backgroundImageColor = startWindow.backgroundImageColor;
        pageAuthorizeSettings.backgroundImageResize = startWindow.backgroundImageResize;
    }

    /**
     * Broadcasts stored choices as JSON of scope name to boolean: "true" maps to true, and any
     * other non-empty value, such as "false" or "expired", maps to false. Scopes with no stored
     * state are left out. Reads the cached list from LicenseStore and still broadcasts an empty
     * object when none is cached.
     */
    private void broadcastScopeSettings() {
        if(appInfoModel != null && appInfoModel.appInfo != null && appInfoModel.appInfo.licenseEnable){
            LicenseList licenseList = LicenseStore.getLicenseList(appInfoModel.appInfo.appKey);
            JSONObject settings = new JSONObject();
            if (licenseList != null) {
                Collection<Scope> scopes = licenseList.getScopes();
                if (scopes != null) {
                    for (Scope scope : scopes) {
                        String state = ScopeStorage.getString(
                                context, ScopeHelper.buildScopeKey(scope.scopeName, appInfoModel.appInfo.appKey, scope.isLocal()),
                                "");
                        if (!TextUtils.isEmpty(state)) {
                            if ("true".equals(state)) {
                                settings.put(scope.scopeName, true);
                            } else {
                                settings.put(scope.scopeName, false);
                            }
                        }
                    }
                }
            }
            Intent intent = new Intent(OPEN_SETTINGS_ACTION);
            intent.putExtra("scope", settings.toJSONString());
            intent.putExtra("appkey", appInfoModel.appInfo.appKey);
            // Sent through LocalBroadcastManager, so only receivers registered in this app process
            // get it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * The broadcast flag selects how the result is delivered: true calls broadcastScopeSettings,
     * false redraws the rows. With no taps since the last sync, it only broadcasts, and only if
     * asked.
     */
    private void syncScopes(final boolean broadcast) {
        if (!scopesChanged) {
            if (broadcast) {
                broadcastScopeSettings();
            }
            return;
        }
        // Cleared before the network work, so a tap during the request starts a new batch.
        scopesChanged = false;
        // Returns without broadcasting when app info is missing, even if a broadcast was
        // requested.
        if (appInfoModel == null || appInfoModel.appInfo == null) {
            return;
        }
        new AsyncTask<Void, Void, JSONObject>() {
            @Override
            public JSONObject doInBackground(Void... params) {
                LicenseList licenseList = ScopeHelper.getLicenseList(appInfoModel.appInfo.appKey);
                if (licenseList == null) {
                    return null;
                }
                JSONObject scopes = new JSONObject();
                JSONObject syncResult = new JSONObject();
                // An enabled non-local scope needs a server-side update with an access token
                boolean hasMissToken = false;
                // Builds two views of scopeStates: scopes holds booleans for remote scopes only
                // and goes to the server, while syncResult holds every state string and goes to
                // storage. For example, a remote "true" and a local "false" give scopes {a:true}
                // and syncResult {a:"true", b:"false"}.
                for (Map.Entry<String, String> entry : scopeStates.entrySet()) {
                    if ("true".equals(entry.getValue()) && !ScopeHelper.isLocalScope(entry.getKey(), appInfoModel.appInfo.appKey)) {
                        hasMissToken = true;
                    }
                    Scope scope = licenseList.getScope(entry.getKey());
                    if (!scope.isLocal()) {
                        scopes.put(entry.getKey(), "true".equals(entry.getValue()));
                    }
                    syncResult.put(entry.getKey(), entry.getValue());
                }
                // With no enabled remote scope, nothing is sent to the server: the cached token is
                // verified and dropped, and the local states are returned for storage.
                if (!hasMissToken) {
                    refreshAccessToken();
                    return syncResult;
                }
                WopcAccessToken accessToken = AccessTokenStore.getToken(appInfoModel.appInfo.appKey);
                // A missing or failed token is refreshed for the enabled remote scope names. The
                // switch states are then sent with the new token.
                if (accessToken == null || accessToken.isFailure()) {
                    JSONArray array = new JSONArray();
                    // Only enabled remote scope names are sent with the refresh request.
                    for (String key : scopes.keySet()) {
                        if (scopes.getBooleanValue(key)) {
                            array.add(key);
                        }
                    }
                    RefreshTokenTask.Params refreshParams = new RefreshTokenTask.Params(appInfoModel.appInfo.appKey,
                            array.toJSONString());
                    RefreshTokenTask refreshTokenTask = new RefreshTokenTask(refreshParams);
                    IWMLAppService.Result result = refreshTokenTask.execute();
                    // A successful refresh replaces the cached token. On failure, accessToken
                    // stays missing or failed and the update below is skipped.
                    if (result != null && result.success) {
                        accessToken = (WopcAccessToken) result.data;
                        AccessTokenStore.saveToken(appInfoModel.appInfo.appKey, accessToken);
                    }
                }
                if (accessToken != null && !accessToken.isFailure()) {
                    UpdateScopesTask.Params updateParams = new UpdateScopesTask.Params(scopes.toJSONString(),
                            accessToken.accessToken);
                    UpdateScopesTask task = new UpdateScopesTask(updateParams);
                    IWMLAppService.Result result = task.execute();
                    // Server states override the local strings for the same names. A failed update
                    // returns null, so nothing is stored and the rows keep their tapped look.
                    if (result != null && result.success && result.data != null) {
                        syncResult.putAll((Map<? extends String, ?>) result.data);
                        return syncResult;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(final JSONObject scopeSwitches) {
                super.onPostExecute(scopeSwitches);
                // Each returned state is persisted with its local flag looked up by name, which is
                // the key that loadScopeSwitches and broadcastScopeSettings read back.
                if (scopeSwitches != null) {
                    for (String scope : scopeSwitches.keySet()) {
                        String state = scopeSwitches.getString(scope);
                        String appKey = appInfoModel.appInfo.appKey;
                        ScopeStorage.putString(context,
                                ScopeHelper.buildScopeKey(scope, appKey, ScopeHelper.isLocalScope(scope, appKey)),
                                state
                        );
                    }
                }
                if (broadcast) {
                    broadcastScopeSettings();
                } else {
                    updateSwitches(scopeSwitches);
                }
            }
        }.execute();
    }

    /**
     * Applies scopeSwitches to the drawn rows and to scopeStates, then attaches this fragment as
     * each switch's click listener; a null map only attaches listeners. Does nothing once the
     * fragment is detached.
     */
    private void updateSwitches(JSONObject scopeSwitches) {
        if (isDetached()) {
            return;
        }
        int childCount = container.getChildCount();
        // Scope items sit at odd indices, each followed by a divider line
        for (int i = 1; i < childCount; i = i + 2) {
            View child = container.getChildAt(i);
            View switchView = child.findViewById(R.id.wml_switch_view);
            Scope scope = (Scope) switchView.getTag();
            if (scopeSwitches != null) {
                // Boolean.valueOf is true only for "true" in any letter case, so "false",
                // "expired" or a missing name all show as off.
                if (Boolean.valueOf(scopeSwitches.getString(scope.scopeName))) {
                    switchView.setBackgroundResource(R.drawable.wml_authorize_set_on);
                } else {
                    switchView.setBackgroundResource(R.drawable.wml_authorize_set_off);
                }
                // A scope missing from the map is recorded as null, which onClick treats as not
                // enabled.
                scopeStates.put(scope.scopeName, scopeSwitches.getString(scope.scopeName));
            }
            switchView.setOnClickListener(this);
        }
    }

    @Override
    public INavBarBridge getNavBar() {
        return navBar;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.wml_switch_view) {
            Scope scope = (Scope) v.getTag();
            if (scope != null) {
                if ("true".equals(scopeStates.get(scope.scopeName))) {
                    v.setBackgroundResource(R.drawable.wml_authorize_set_off);
                    scopeStates.put(scope.scopeName, "false");
                } else {
                    v.setBackgroundResource(R.drawable.wml_authorize_set_on);
                    scopeStates.put(scope.scopeName, "true");
                }
            }
            scopesChanged = true;
        }
    }

    @Override
    public boolean onBack() {
        return false;
    }
}
