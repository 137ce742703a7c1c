/*
 * Base fragment for main-tab pages that answers most ILazMainTabProxy queries by delegating to its
 * host activity when that activity implements the interface, and returns null otherwise. On each
 * resume it reports a page appearance and broadcasts a show-navigation action. On each pause it
 * reports a disappearance with the stored page properties and broadcasts a hide-navigation action.
 * Both broadcasts go through the process-local LocalBroadcastManager. Page properties set here are
 * kept for the disappear event and are also pushed to the host when it is a
 * LazMainTabProxyActivity.
 */
package com.zalnotra.android.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnotra.android.base.LazActivity;
import com.zalnotra.android.base.LazLoadingFragment;
import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.compat.usertrack.ILazPageUserTrack;
import com.zalnotra.android.compat.usertrack.LazUTTrackUtil;
import com.zalnotra.android.utils.LLog;

import java.util.HashMap;
import java.util.Map;

public abstract class LazMainTabFragment extends LazLoadingFragment implements ILazPageUserTrack, ILazMainTabProxy {
    private static final String TAG = "LazMainTabFragment";
    /**
     * Sent with every disappear event; updatePageProperties replaces this reference rather than
     * merging into it, so a null passed there is sent as is.
     */
    private Map<String, String> pageProperties = new HashMap<>();

    /**
     * Always true, so utPageAppear always takes its pageAppearDonotSkip branch.
     */
    private boolean isAutoTrack() {
        return true;
    }

    /**
     * Narrower than getProxyActivity: it matches only the concrete LazMainTabProxyActivity, and it
     * is null when the fragment is detached or hosted elsewhere.
     */
    private LazMainTabProxyActivity getLazMainTabProxyActivity(){
        FragmentActivity activity = getActivity();
        if (activity instanceof LazMainTabProxyActivity){
            return (LazMainTabProxyActivity) activity;
        }
        return null;
    }

    /**
     * Only logs; the show and hide navigation broadcasts are sent from onResume and onPause.
     */
    @Override
    public void showNavigation() {
        Log.v(TAG, "enter() called");
    }

    @Override
    public void hideNavigation() {
        Log.v(TAG, "leave() called");
    }

    @Override
    public void enableHomeTabClick(boolean enabled) {
        // The call is dropped silently when the host does not implement the interface.
        ILazMainTabProxy proxy = getProxyActivity();
        if (proxy != null) {
            proxy.enableHomeTabClick(enabled);
        }
    }

    @Override
    public Bundle getActivityArguments() {
        ILazMainTabProxy proxy = getProxyActivity();
        return null != proxy ? proxy.getActivityArguments() : null;
    }

    @Override
    public String getCurrentTabName() {
        ILazMainTabProxy proxy = getProxyActivity();
        return null != proxy ? proxy.getCurrentTabName() : null;
    }

    @Override
    public boolean isCurrentInHomeApp() {
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public LazActivity getLazActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof LazActivity) {
            return (LazActivity)activity;
        }
        return null;
    }

    /**
     * Null before attach, after detach, or when the host activity does not implement
     * ILazMainTabProxy, so every caller here checks for null.
     */
    @Nullable
    public ILazMainTabProxy getProxyActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ILazMainTabProxy) {
            return (ILazMainTabProxy)activity;
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 该方法由具体的由Activity转发
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        LLog.e(TAG, "onResume.....................");
        // Tracking runs before the broadcast, so the page appearance is reported even if no
        // receiver is registered.
        utPageAppear();
        Intent intent=new Intent();
        intent.setAction("laz_action_show_navigation");
        // Uses the application context held in LazGlobal.sApplication, so that field must be set
        // before any tab resumes.
        LocalBroadcastManager.getInstance(LazGlobal.sApplication).sendBroadcast(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        LLog.e(TAG, "onPause.....................");
        // Reported while pageProperties still holds the latest values given to
        // updatePageProperties.
        utPageDisappear();
        Intent intent=new Intent();
        intent.setAction("laz_action_hide_navigation");
        LocalBroadcastManager.getInstance(LazGlobal.sApplication).sendBroadcast(intent);
    }

    @Override
    public void updatePageProperties(Map<String, String> pageProperties) {
        this.pageProperties = pageProperties;
        LazMainTabProxyActivity proxyActivity = getLazMainTabProxyActivity();
        if (proxyActivity != null) {
            // The host's own updatePageProperties only passes the map on to LazActivity.
            proxyActivity.updatePageProperties(pageProperties);
        }
    }

    public void utPageAppear() {
        if (!isAutoTrack()) {
            LazUTTrackUtil.pageAppear(getActivity(), getPageName());
        } else {
            Log.d(TAG, "utPageAppear() called, this = " + this);
            LazUTTrackUtil.pageAppearDonotSkip(getActivity(), getPageName());
        }
    }

    public void utPageDisappear() {
        Log.d(TAG, "utPageDisappear() called, this = " + this);
        // Keyed by getPageSpmB(), while the appear events in utPageAppear are keyed by
        // getPageName().
        LazUTTrackUtil.pageDisappear(getActivity(), getPageSpmB(), pageProperties);
    }
}
