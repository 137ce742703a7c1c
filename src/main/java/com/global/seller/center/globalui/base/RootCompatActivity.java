/*
 * Base activity that wraps the base context in a with the locale from getLocale, and then, when
 * shouldSwitchMtopCountry allows it, asks the context holder to switch the mtop country. It
 * records an activity-create alarm on create and sends page tracking before resume and pause.
 * pageAppear sets pageAppeared only for a non-empty page name, and pageDisappear acts only after
 * such an appear, so the two stay paired. Subclasses provide the page name, spm, args and the
 * skipSpm choice.
 */
package com.global.seller.center.globalui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.middleware.track.UTTrackHost;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.fj.a;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RootCompatActivity extends BaseActivity implements UTTrackHost {

    public boolean pageAppeared = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // A null locale leaves the context unwrapped.
        final Locale locale = getLocale();
        if (locale == null) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(new a(newBase, locale));
        }

        // Runs on every attach, so once for each activity instance, unless a subclass returns
        // false from shouldSwitchMtopCountry.
        if (com.microsoft.clarity.cj.EnvironmentHelper.getContextHolder() != null && shouldSwitchMtopCountry()) {
            com.microsoft.clarity.cj.EnvironmentHelper.getContextHolder().switchMtopCountry();
        }

    }

    public boolean shouldSwitchMtopCountry() {
        return true;
    }

    public final void handleMonitor() {
        try {
            // The payload is a JSON object such as {"activityName":"MainActivity"}; JSONException
            // is checked and must be caught.
            JSONObject monitor = new JSONObject();
            monitor.put("activityName", getClass().getSimpleName());
            AppMonitor.Alarm.commitSuccess("ActivityMonitor", "activityCreate", monitor.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleMonitor();
    }

    public Locale getLocale() {
        return com.microsoft.clarity.oi.a.f();
    }

    @Override
    public void onPause() {
        // pageDisappear checks pageAppeared itself, so a page that never appeared sends nothing.
        if (enablePageUTTrack()) {
            pageDisappear();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (enablePageUTTrack()) {
            pageAppear();
        }
        super.onResume();
    }

    public void pageAppear() {
        String pageName = getUTPageName();
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        // Set only after a non-empty page name, so pageDisappear sends properties only for a page
        // that actually appeared.
        pageAppeared = true;

        UTTrackUtil.pageAppear(this, pageName, getPageAppearArgs());
    }

    public void pageDisappear() {
        if (!pageAppeared) {
            return;
        }
        pageAppeared = false;

        String spm = getUTSpm();
        // Returns early only when the spm is empty and skipSpm() is false. When skipSpm() returns
        // true, UTTrackUtil.updatePageProperties is called even with an empty spm.
        boolean skipSpm = TextUtils.isEmpty(spm) && !skipSpm();
        if (skipSpm) {
            return;
        }

        UTTrackUtil.updatePageProperties(this, spm, getPageDisappearArgs());
    }

    @Override
    public String getUTPageName() {
        return null;
    }

    public String getPageName(){
        return getClass().getSimpleName();
    }

    public Map<String, String> getPageArgs() {
        return null;
    }

    @Override
    public boolean enablePageUTTrack() {
        return true;
    }

    /**
     * Both the appear and disappear args default to getPageArgs, which is null unless overridden.
     */
    public Map<String, String> getPageAppearArgs() {
        return getPageArgs();
    }

    public Map<String, String> getPageDisappearArgs() {
        return getPageArgs();
    }

    public String getUTSpm() {
        return null;
    }

    public boolean skipSpm() {
        return false;
    }

}
