/*
 * Routed share service that connects app callers to the Facebook SDK and a share library. init
 * picks the share environment and makes sure the Facebook SDK is initialized, so it is meant to
 * run before the other calls. onCreate and onDestory form a pair for each caller id: the first
 * registers a result callback, a CallbackManager and two trackers, the second removes them, and
 * onActivityResult routes login results to that id's manager in between. An access-token change
 * refetches the profile, and the resulting profile change is what reports success to the caller's
 * listener.
 */
package com.sc.lazada.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.internal.Utility;
import com.global.seller.center.middleware.kit.env.EnvConfig;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.global.seller.center.router.api.IServiceResultListener;
import com.global.seller.center.share.api.IShareService;
import com.global.seller.center.share.api.ProductInfo;
import com.zalnotra.android.share.api.ShareInitializer;
import com.sc.lazada.share.dialog.CreateVoucherActivity;
import com.sc.lazada.share.dialog.ShareDialog;
import com.sc.lazada.share.facebook.FBTokenUtils;
import com.sc.lazada.share.facebook.FacebookMgr;
import com.sc.lazada.share.facebook.ShareUtil;
import com.sc.lazada.share.facebook.pojo.FacebookPageListResponse;

import java.util.HashMap;
import java.util.Objects;

import mtopsdk.mtop.domain.EnvModeEnum;

import toast.ToastUtils;

import org.json.JSONObject;

import appcontext.AppContextHolder;
import menu.FacebookMenuBuilder;
import track.TrackUtils;

@Route(path = "/share/service")
public class ShareService implements IShareService {
    /**
     * Trackers started in onCreate, keyed by caller id, so onDestory can find and stop them; put
     * replaces any earlier entry for the same id.
     */
    public HashMap<String, ProfileTracker> profileTrackers = new HashMap<>();
    public HashMap<String, AccessTokenTracker> accessTokenTrackers = new HashMap<>();

    @Override
    public SettingsMenu getFacebookSettingMenu(Context context, int flag) {
        return FacebookMenuBuilder.build(context, flag);
    }

    @Override
    public void choosePublishPage(Context context, int type) {
        FacebookMgr.getInstance().choosePublishPage(context, type);
    }

    @Override
    public String getChoosedPageName() {
        // Yields null when no page has been chosen yet, so callers must handle a missing name.
        if (FacebookMgr.getInstance().getChoosedPage() != null) {
            return FacebookMgr.getInstance().getChoosedPage().name;
        } else {
            return null;
        }
    }

    @Override
    public void getTokenFromServer() {
        FBTokenUtils.getTokenFromServer();
    }

    @Override
    public void init(Context context) {
        // Defaults to ONLINE; the pre-release check runs first, so if both pre and daily flags
        // were set, PREPARE would win over TEST.
        EnvModeEnum envMode = EnvModeEnum.ONLINE;
        if (EnvConfig.getInstance().isPreEnv()) {
            envMode = EnvModeEnum.PREPARE;
        } else if (EnvConfig.getInstance().isDailyEnv()) {
            envMode = EnvModeEnum.TEST;
        }

        // The share library receives the environment mode, application, ttid and SPM prefix from
        // the app's environment settings.
        ShareInitializer.getInstance().init(envMode);
        ShareInitializer.getInstance().setApplication(AppContextHolder.getApplication());
        ShareInitializer.getInstance().setTtid(EnvConfig.getInstance().getTtid());
        ShareInitializer.getInstance().setSPMA(com.microsoft.clarity.cj.EnvironmentHelper.getSpmPrefix());

        // The guard keeps a later init call from initializing the SDK a second time.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(AppContextHolder.getContext());
        }
        // Called only for its side effect of creating the singleton now rather than on first use.
        FacebookMgr.getInstance();
    }

    @Override
    public void onCreate(final Context context, final String id, final IServiceResultListener resultListener) {
        // An SDK session that the server does not know about is logged out, so the next login
        // starts fresh. The context is cast to Activity, so callers must pass one or the cast
        // throws.
        if (FacebookMgr.getInstance().isSdkLogin() && !FacebookMgr.getInstance().isBoundToServer()) {
            if (AppContextHolder.isDebuggable())
                ToastUtils.showToast(context, "facebook sdk is login, but not bindto lzd server, so logout");
            FacebookMgr.getInstance().logout((Activity) context, null, null);
        }

        // Adapts FacebookMgr outcomes to the caller's listener, sending null payloads; a null
        // listener turns both outcomes into no-ops.
        final FacebookMgr.Callback callback = new FacebookMgr.Callback() {
            @Override
            public void onSuccess() {
                if (resultListener != null) {
                    resultListener.onSuccess(null);
                }
            }

            @Override
            public void onFailed(){
                if(resultListener != null){
                    resultListener.onError(null, null);
                }
            }
        };
        // Each caller id gets its own CallbackManager, which onActivityResult later looks up by
        // the same id.
        CallbackManager manager = CallbackManager.Factory.create();
        FacebookMgr.getInstance().putCallback(id, callback);
        FacebookMgr.getInstance().putCallbackManager(id, manager);

        // Any profile change counts as success, including a change to null after logout, since
        // neither profile argument is inspected.
        ProfileTracker trackers = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                if (resultListener != null) {
                    resultListener.onSuccess(null);
                }
            }
        };
        trackers.startTracking();
        profileTrackers.put(id, trackers);

        // A token change leads to a profile fetch, and the profile set by that fetch then fires
        // the profile tracker above.
        AccessTokenTracker accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                AppLogger.info("FacebookMgr", "accesstoken changed, " + (oldAccessToken != null ? "present" : "null")
                        + " -> " + (currentAccessToken != null ? "present" : "null"));
                fetchProfileForCurrentAccessToken();
            }
        };
        accessTokenTracker.startTracking();
        accessTokenTrackers.put(id, accessTokenTracker);
    }

    /**
     * When the token is inactive, the profile is cleared at once. Otherwise the graph "me" data is
     * requested asynchronously and turned into the current Profile. A reply without an id leaves
     * the profile untouched. Fields missing from the JSON become empty strings through optString,
     * so a missing link gives an empty Uri rather than null.
     */
    public final void fetchProfileForCurrentAccessToken() {
        AppLogger.info("FacebookMgr", "fetchProfileForCurrentAccessToken");
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (!AccessToken.isCurrentAccessTokenActive()) {
            Profile.setCurrentProfile(null);
        } else {
            Utility.getGraphMeRequestWithCacheAsync(accessToken.getToken(),
                    new Utility.GraphMeRequestWithCacheCallback() {
                        @Override
                        public void onSuccess(JSONObject userInfo) {
                            AppLogger.info("FacebookMgr", "fetchProfileForCurrentAccessToken success, " + (userInfo != null ? userInfo.toString() : "null"));
                            String id = userInfo != null ? userInfo.optString("id", null) : null;
                            // No user ID? Do nothing...
                            if (id == null) {
                                return;
                            }
                            String link = userInfo.optString("link");
                            Profile profile = new Profile(id,
                                    userInfo.optString("first_name"),
                                    userInfo.optString("middle_name"),
                                    userInfo.optString("last_name"),
                                    userInfo.optString("name"),
                                    link != null ? Uri.parse(link) : null);
                            Profile.setCurrentProfile(profile);
                        }

                        @Override
                        public void onFailure(FacebookException error) {
                            // Failures are only logged, so the current profile keeps its previous
                            // value.
                            AppLogger.error("FacebookMgr", error);
                        }
                    });
        }
    }

    @Override
    public void onDestory(String id) {
        // Unknown ids are tolerated: remove returns null and the stop calls are skipped.
        FacebookMgr.getInstance().removeCallback(id);
        FacebookMgr.getInstance().removeCallbackManager(id);

        ProfileTracker t = profileTrackers.remove(id);
        if (t != null) {
            t.stopTracking();
        }

        AccessTokenTracker t2 = accessTokenTrackers.remove(id);
        if (t2 != null) {
            t2.stopTracking();
        }
    }

    @Override
    public void onActivityResult(String id, int requestCode, int resultCode, @Nullable Intent data) {
        try {
            // An id with no registered manager is ignored, and any exception from the SDK is
            // logged rather than passed to the activity.
            CallbackManager manager = FacebookMgr.getInstance().getCallbackManager(id);
            if (manager != null) {
                manager.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            AppLogger.error("FacebookMgr", e);
        }
    }

    @Override
    public void setChoosedPage(Object data) {

        // The object is cast to PageData, so any other type throws here; null passes the cast.
        FacebookMgr.getInstance().setChoosedPage((FacebookPageListResponse.PageData) data);
    }

    @Override
    public void share(Context context, ProductInfo productInfo) {
        // The analytics event is committed before the dialog is shown, so it is recorded even if
        // showing fails.
        TrackUtils.commitSimpleEvent("Page_share", "Page_share_type_dialog_show");

        new ShareDialog(context, productInfo).show();
    }

    @Override
    public void shareUrl(Context context, String productUrl, int promoPrice, String origPrice, String productImage, String skuId, String productName) {
        TrackUtils.commitSimpleEvent("Page_share", "Page_share _share_sdk");
        // All product fields are handed to ShareUtil unchanged; promoPrice is an int while
        // origPrice is a String, matching that method's parameters.
        ShareUtil.shareWebWithoutPlatforms(context, productUrl, promoPrice, origPrice, productImage, skuId, productName);

    }

    @Override
    public void shareVoucher(Context context, ProductInfo productInfo) {
        TrackUtils.commitSimpleEvent("Page_share", "Page_share_voucher_dialog_show");
        // Logs the voucher event, then passes the product to CreateVoucherActivity.newInstance,
        // which is given the caller's context.
        CreateVoucherActivity.newInstance(context,productInfo);
    }

}
