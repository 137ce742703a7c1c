/*
 * Hosts a full-screen live room inside a vertical view pager. The room's live uuid, anchor flag
 * and spm analytics values are read by parseUri from the "__original_url__" query parameter of the
 * launching or new intent. The pager gets an adapter only once a live uuid is known, and it opens
 * on START_POSITION, which leaves 100000 pages below for sliding backwards. Page selections record
 * a slide direction and update next-page analytics properties. Back presses, activity results and
 * app background or foreground events each go to a single registered listener or fragment, and
 * onDestroy undoes the registrations made in onCreate.
 */
package com.zalnotra.live.fans;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalnotra.android.lifecycle.ILifecycleCallback;
import com.zalnotra.android.lifecycle.LifecycleManager;
import com.zalnotra.android.utils.NavUtils;
import com.zalnotra.live.anchor.base.view.MVPBaseActivity;
import com.zalnotra.live.fans.adapter.FansLiveAdapter;
import com.zalnotra.live.fans.view.VerticalViewPager;
import com.zalnotra.live.powermsg.LiveCoreService;
import com.zalnotra.live.powermsg.PowerMessageService;
import com.microsoft.clarity.bv.b;
import com.microsoft.clarity.qf0.a;
import com.taobao.taolive.sdk.core.interfaces.IAppBackgroundStrategy;
import com.taobao.taolive.sdk.core.interfaces.ISmallWindowStrategy;
import com.taobao.taolive.sdk.ui.view.VideoViewManager;
import com.ut.mini.UTAnalytics;
import com.ut.mini.internal.UTTeamWork;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class FansLiveActivity extends MVPBaseActivity implements IAppBackgroundStrategy, ILifecycleCallback {
    public static final String LIVE_POSITION_KEY = "live_position";
    public static final String LIVE_LIST_KEY = "live_list";
    /**
     * The middle index the pager opens on; onNewIntent jumps 10 pages past the current one.
     */
    public static final int START_POSITION = 100000;

    public VerticalViewPager viewPager;
    public FansLiveAdapter adapter;
    /**
     * The last selected page, which onPageSelected compares against the new position.
     */
    public int currentIndex = 0;
    /**
     * Set to 1 after moving to a higher page, -1 after moving to a lower one, and 0 when the same
     * page is reselected.
     */
    public int slideDirection = 0;

    /**
     * Only one back listener is held at a time, and setting a new one replaces the old one.
     */
    public OnBackPressedListener backPressedListener;
    public IAppBackgroundListener appBackgroundListener;
    /**
     * The only receiver of onActivityResult calls forwarded by this activity.
     */
    public Fragment currentFragment;
    public String liveUuid;
    public long startTime = 0;
    /**
     * Comes from the isAnchor parameter. When true, page sliding is turned off and orientation
     * changes leave it off.
     */
    public boolean anchor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(com.sc.lazada.R.style.Theme_Lazada_Material2);
        setContentView(com.sc.lazada.R.layout.activity_fans_live);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The content is laid out under hidden status and navigation bars. The sticky immersive
        // flag hides bars again after they are swiped in.
        getWindow().getDecorView().setSystemUiVisibility(
                // hide nav bar
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // make content draw under the status and nav bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        UTTeamWork.getInstance().startExpoTrack(this);
        setSkipActivity(true);

        // The returned instance is discarded; the call is made only for what getInstance itself
        // does at startup.
        PowerMessageService.getInstance();

        // A small-window click starts this activity again with an intent that carries no URI, so
        // no new room is parsed from it.
        a.d().p(new ISmallWindowStrategy() {
            @Override
            public void onSmallWindowClick(View view, String type, String data) {
                Intent intent = new Intent(FansLiveActivity.this, FansLiveActivity.class);
                startActivity(intent);
            }
        });

        viewPager = findViewById(com.sc.lazada.R.id.live_viewpager);
        // A parse failure is printed and swallowed, which leaves liveUuid unset and the pager with
        // no adapter.
        try {
            Uri uri = getIntent().getData();
            if (uri != null) {
                parseUri(uri);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // With no live uuid the pager stays empty; onNewIntent can attach the adapter later.
        if (!TextUtils.isEmpty(liveUuid)) {
            adapter = new FansLiveAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(START_POSITION);
            // This matches currentIndex to the opening page, so the first onPageSelected compares
            // against 100000.
            currentIndex = START_POSITION;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, selecting 100001 from 100000 gives 1 and selecting 99999 gives -1.
                // Both update the next-page properties, while reselecting the same page does not.
                if (position > currentIndex) {
                    slideDirection = 1;
                    updateNextPageProperties2();
                } else if (position == currentIndex) {
                    slideDirection = 0;
                } else {
                    slideDirection = -1;
                    updateNextPageProperties2();
                }
                currentIndex = position;
            }
        });
        // The listener is removed again in onDestroy.
        LifecycleManager.getInstance().addLifecycleListener(this, false, false);
        a.d().k(this);

        // A new connector is installed on each creation, and the video manager is released in
        // onDestroy.
        VideoViewManager.getInstance().setPowerMessageConnector(new LiveCoreService());

    }

    /**
     * Does nothing if called before the pager has been found.
     */
    public void setSlideEnabled(boolean enable) {
        if (viewPager != null) {
            viewPager.setSlideable(enable);
        }
    }

    /**
     * 直播间内部跳转使用
     */
    public final void updateNextPageProperties2() {
        // Marks the next page view as a room change by appending
        // ".lazlive_fans_room.action.change" to the prefix constant.
        final Map<String, String> utParams = new HashMap<>();
        utParams.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_fans_room.action.change");
        UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(utParams);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the intent makes later getIntent calls return the new URI.
        setIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            try {
                parseUri(uri);
                // Covers a first launch that had no live uuid: the adapter is attached now, at
                // START_POSITION.
                if (adapter == null && !TextUtils.isEmpty(liveUuid)) {
                    adapter = new FansLiveAdapter(getSupportFragmentManager());
                    viewPager.setAdapter(adapter);
                    currentIndex = START_POSITION;
                    viewPager.setCurrentItem(START_POSITION);
                }
                // Worked case: from page 100000 the pager moves to 100010. Because currentIndex is
                // set before setCurrentItem, onPageSelected sees an equal position and sets
                // slideDirection to 0.
                currentIndex = getCurrentPosition() + 10;
                viewPager.setCurrentItem(currentIndex);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach only the fragment set through setCurrentFragment; with none set they stop
        // here.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are reapplied each time focus returns, because the system clears the
        // hide-navigation flag after user interaction.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    // hide nav bar
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            // make content draw under the status and nav bar
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // sticky nav bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void moveToNextPage() {
        // Moves one page above the current one, which onPageSelected records as direction 1.
        viewPager.setCurrentItem(getCurrentPosition() + 1);
    }

    public void enterImmersiveMode() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    public void moveToPreviousPage() {
        if (getCurrentPosition() > 0) {
            viewPager.setCurrentItem(getCurrentPosition() - 1);
        } else {
            viewPager.setCurrentItem(getCurrentPosition() + 1);
            viewPager.setCurrentItem(getCurrentPosition() - 1);
        }
    }

    public int getSlideDirection() {
        return slideDirection;
    }

    @Override
    public void onBackPressed() {
        // A listener that returns true consumes the press; otherwise the default back behaviour
        // runs.
        boolean handled = false;
        if (backPressedListener != null) {
            handled = backPressedListener.onBackPressed();
        }

        if (!handled) {
            super.onBackPressed();
        }
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        this.backPressedListener = listener;
    }

    public void removeOnBackPressedListener(OnBackPressedListener listener) {
        // The listener is cleared only if it is still the one held, so a stale caller cannot
        // remove a newer listener.
        if (backPressedListener == listener) {
            backPressedListener = null;
        }
    }


    public String getLiveUuid() {
        return liveUuid;
    }

    public void setLiveUuid(String params) {
        this.liveUuid = params;
    }

    public long getStartTime() {
        return startTime;
    }


    /**
     * Before anything else, the full URI string is handed to com.microsoft.clarity.pv.b. Room data
     * comes from the UTF-8 decoded "__original_url__" parameter, not from the outer URI. If that
     * parameter is empty, liveUuid and anchor keep their previous values.
     */
    public final void parseUri(Uri uri) throws UnsupportedEncodingException {
        com.microsoft.clarity.pv.b.b().i(uri.toString());
        String url = uri.getQueryParameter("__original_url__");
        if (!TextUtils.isEmpty(url)) {
            Uri surl = Uri.parse(NavUtils.utf8Decode(url));
            String spm = surl.getQueryParameter("spm");
            String spmCnt = surl.getQueryParameter("spm-url");
            // Worked case: with spm=x and no spm-url, both spm and spm-url are set to x. When both
            // are present, spm is applied here and spm-url is applied by the second update below.
            if (!TextUtils.isEmpty(spm)) {
                final Map<String, String> utParams = new HashMap<>();
                utParams.put("spm", spm);
                if (TextUtils.isEmpty(spmCnt)) {
                    utParams.put("spm-url", spm);
                }
                UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(this, utParams);
            }
            if (!TextUtils.isEmpty(spmCnt)) {
                final Map<String, String> utParams = new HashMap<>();
                utParams.put("spm-url", spmCnt);
                UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(this, utParams);
            }
            // Becomes null when the decoded URL has no liveuuid parameter.
            this.liveUuid = surl.getQueryParameter("liveuuid");
            String isAnchor = surl.getQueryParameter("isAnchor");
            if (isAnchor != null) {
                // Boolean.valueOf is true only for "true", ignoring case, so for example "1" gives
                // false.
                anchor = Boolean.valueOf(isAnchor);
            } else {
                anchor = false;
            }
            // Sliding is only turned off here; this method never turns it back on.
            if (anchor) {
                setSlideEnabled(false);
            }
        }

    }


    public boolean isAnchor() {
        return anchor;
    }


    public void setAppBackgroundListener(IAppBackgroundListener listener) {
        appBackgroundListener = listener;
    }


    public void onSwitchToBackground() {
        // Does nothing until a listener has been set through setAppBackgroundListener.
        if (appBackgroundListener != null) {
            appBackgroundListener.onAppInBackgroud();
        }
    }

    @Override
    public void onAppExit() {

    }

    public void onSwitchToForeground() {
        // Does nothing until a listener has been set through setAppBackgroundListener.
        if (appBackgroundListener != null) {
            appBackgroundListener.onAppInForeground();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        b.c(this);
    }

    @Override
    public void onDestroy() {
        // Releases the shared video manager and removes the lifecycle listener. It also sets both
        // a.d() hooks registered in onCreate back to null.
        super.onDestroy();
        VideoViewManager.getInstance().release();
        com.microsoft.clarity.pv.b.b().h();
        LifecycleManager.getInstance().removeLifecycleListener(this);
        a.d().k(null);
        a.d().p(null);
    }

    @Override
    public String getPageSpmB() {
        return "lazlive_fans_room";
    }

    @Override
    public String getPageName() {
        return "lazlive_fans_room";
    }

    public interface OnBackPressedListener {
        boolean onBackPressed();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // For viewers, landscape locks sliding and portrait unlocks it. Anchor rooms are left
        // unchanged here, so they stay locked.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!anchor) {
                viewPager.setSlideable(false);
            }
        } else {
            if (!anchor) {
                viewPager.setSlideable(true);
            }
        }
        b.c(this);
    }

}
