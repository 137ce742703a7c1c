/*
 * Gives Facebook share screens a shared base that keeps the Facebook SDK's login state in step
 * with the activity's lifecycle. onCreate builds the CallbackManager and starts two trackers: a
 * profile tracker that only logs changes, and an access-token tracker that calls
 * fetchCurrentProfile on every token change. fetchCurrentProfile clears the current Profile when
 * no token is active. Otherwise it loads the Graph "me" data asynchronously and publishes a new
 * Profile. onActivityResult hands results to the CallbackManager, and onDestroy stops both
 * trackers before the superclass tears down.
 */
package com.sc.lazada.share.facebook.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.internal.Utility;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;

import org.json.JSONObject;

public abstract class AbsBaseFacebookShareActivity extends AbsBaseActivity {
    /**
     * Created in onCreate, so it is null before that, and results reach it only through
     * onActivityResult below.
     */
    public CallbackManager callbackManager;
    public AccessTokenTracker accessTokenTracker;
    public ProfileTracker profileTracker;

    /**
     * Static, so it reads only the SDK's global current token and profile and needs no activity
     * instance.
     */
    public static void fetchCurrentProfile() {
        AppLogger.info("FacebookMgr", "fetchProfileForCurrentAccessToken");
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (!AccessToken.isCurrentAccessTokenActive()) {
            // There is no active access token, so the profile is cleared.
            Profile.setCurrentProfile(null);
        } else {
            // The request runs asynchronously, so the new profile appears later through
            // Profile.setCurrentProfile, which the profile tracker then reports as a change.
            Utility.getGraphMeRequestWithCacheAsync(accessToken.getToken(),
                    new Utility.GraphMeRequestWithCacheCallback() {
                        @Override
                        public void onSuccess(JSONObject userInfo) {
                            AppLogger.info("FacebookMgr", "fetchProfileForCurrentAccessToken success, " + (userInfo != null ? userInfo.toString() : "null"));
                            String id = userInfo.optString("id");

                            if (id == null) {
                                return;
                            }
                            String linkUriString = userInfo.optString("link");
                            Uri linkUri = linkUriString != null ? Uri.parse(linkUriString) : null;

                            // Built from the Graph fields id, first_name, middle_name, last_name,
                            // name and link, each read with optString, so an absent field becomes
                            // an empty string.
                            Profile profile = new Profile(
                                    id,
                                    userInfo.optString("first_name"),
                                    userInfo.optString("middle_name"),
                                    userInfo.optString("last_name"),
                                    userInfo.optString("name"),
                                    linkUri);
                            Profile.setCurrentProfile(profile);
                        }

                        @Override
                        public void onFailure(FacebookException error) {
                            // On failure the current profile is left as it was and the error is
                            // only logged.
                            Log.e("FacebookMgr", "Got unexpected exception: " + error);
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Exceptions from the SDK callbacks are caught and logged so a failing callback does
            // not crash result handling.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            AppLogger.error("FacebookMgr", e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        profileTracker = new ProfileTracker() {
            @Override
            public void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                AppLogger.info("FacebookMgr", "profile changed, " + (oldProfile != null? oldProfile.getName() : "null") + " -> " + (currentProfile != null? currentProfile.getName() : "null"));
            }
        };
        profileTracker.startTracking();
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            public void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                // Token values are secrets, so only their presence is logged.
                AppLogger.info("FacebookMgr", "accesstoken changed, " + (oldAccessToken != null? "***" : "null") + " -> " + (currentAccessToken != null? "***" : "null"));
                // Each token change, including one that leaves no active token, refetches or
                // clears the profile.
                fetchCurrentProfile();
            }
        };
        accessTokenTracker.startTracking();
    }

    @Override
    public void onDestroy() {
        try {
            // Both trackers are stopped before super.onDestroy so they no longer deliver change
            // notifications to this activity, and the fields are nulled after stopping.
            profileTracker.stopTracking();
            profileTracker = null;
            accessTokenTracker.stopTracking();
            accessTokenTracker = null;
        } catch (Exception e) {
            AppLogger.error("FacebookMgr", e);
        }
        super.onDestroy();
    }
}
