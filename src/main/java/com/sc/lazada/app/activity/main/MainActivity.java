package com.sc.lazada.app.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.livestream.LivestreamActivity;
import com.global.seller.center.livestream.LivestreamManager;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.router.api.INavigatorService;
import com.global.seller.center.storepickup.api.IStorePickupService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblaren.sellercenter.R;
import com.zalnotra.android.base.LazActivity;
import com.zalnotra.android.maintab.ILazMainTabProxy;
import com.zalnotra.android.maintab.LazMainTabFragment;
import com.zalnotra.android.maintab.LazMainTabProxyActivity;

import java.util.ArrayList;
import java.util.List;

import service.ServiceLocator;

/**
 * The main screen ("/launcher/main"): a bottom bar with the tabs home, tools, messages and me. A
 * tab shows when its page's fragment is in the app; the tab's fragment shows above the bar, and
 * the bar hides and shows when the pages ask for it, or switches tab (LocalMessage 32, as the home
 * tab's notice action asks for the messages tab).
 */
@Route(path = "/launcher/main")
public class MainActivity extends LazMainTabProxyActivity implements ILazMainTabProxy, ILocalEventCallback {

    /** Name, title, icon and fragment class of each tab, in bar order. */
    public static final Object[][] TABS = {
            {"home", R.string.main_tab_home, R.drawable.ic_tab_home, "com.global.seller.center.home.SsuHomepageFragment"},
            {"tools", R.string.main_tab_tools, R.drawable.ic_tab_tools, "com.global.seller.center.home.SsuToolsFragment"},
            {"messages", R.string.main_tab_messages, R.drawable.ic_tab_messages, "com.zalnotra.msg.ui.fragment.MessagesFragment"},
            {"me", R.string.main_tab_me, R.drawable.ic_tab_me, "com.sc.lazada.me.ui.FragmentMe"},
    };

    public final List<Object[]> tabs = new ArrayList<>();
    public BottomNavigationView tabBar;
    public String currentTab;
    public boolean homeTabClickable = true;
    public LivestreamManager livestreamManager;

    private final BroadcastReceiver navigationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("laz_action_show_navigation".equals(intent.getAction())) {
                showNavigation();
            } else {
                hideNavigation();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        tabBar = findViewById(R.id.main_tab_bar);
        Menu menu = tabBar.getMenu();
        for (Object[] tab : TABS) {
            try {
                Class.forName((String) tab[3]);
            } catch (ClassNotFoundException e) {
                continue;
            }
            menu.add(Menu.NONE, tabs.size(), Menu.NONE, (Integer) tab[1]).setIcon((Integer) tab[2]);
            tabs.add(tab);
        }
        tabBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Object[] tab = tabs.get(item.getItemId());
                if ("home".equals(tab[0]) && !homeTabClickable) {
                    return false;
                }
                showTab(tab);
                return true;
            }
        });
        IntentFilter filter = new IntentFilter("laz_action_show_navigation");
        filter.addAction("laz_action_hide_navigation");
        LocalBroadcastManager.getInstance(this).registerReceiver(navigationReceiver, filter);
        com.microsoft.clarity.qi.a.b().h(this);
        if (!tabs.isEmpty()) {
            showTab(tabs.get(0));
        }
        // The link the app was opened with (SplashActivity.handleDeepLink) opens once the main screen
        // is up: the app's own links as its route, others (registration) in the web container.
        android.net.Uri pendingLink = deeplink.DeepLinkManager.getInstance().getPending();
        if (pendingLink != null) {
            deeplink.DeepLinkManager.getInstance().clearPending();
            if (com.microsoft.clarity.aj.AppUriConfig.getHost().equals(pendingLink.getHost())) {
                com.global.seller.center.middleware.core.nav.Dragon.navigation(this, pendingLink.buildUpon().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).build().toString()).start();
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.global.seller.center.foundation.router.service.container.IContainerService.class)
                        .gotoContainerPage(this, pendingLink.toString(), "");
            }
        }
        final ViewGroup video = findViewById(R.id.main_livestream_video);
        livestreamManager = new LivestreamManager(this, video);
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceLocator.getInstance().build("/livestream/main")
                        .withInt(LivestreamActivity.EXTRA_MODE, LivestreamActivity.MODE_LIVE)
                        .withString(LivestreamActivity.EXTRA_LIVE_STREAM_INFO, (String) video.getTag())
                        .navigation(MainActivity.this);
            }
        });
        findViewById(R.id.main_livestream_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                livestreamManager.closeVideoByUser();
            }
        });
        livestreamManager.fetchLivestreamInfoAndShow();
    }

    /** A code scanned from the home tab: a pickup code opens the pickup mini app, any other link its screen. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == com.microsoft.clarity.sq.a.a && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra("SCAN_RESULT");
            if (!ServiceLocator.getInstance().getService(IStorePickupService.class).processCode(this, code)) {
                ServiceLocator.getInstance().getService(INavigatorService.class).navigate(this, code);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        livestreamManager.onResume();
    }

    @Override
    public void onPause() {
        livestreamManager.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        livestreamManager.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(navigationReceiver);
        com.microsoft.clarity.qi.a.b().i(this);
        super.onDestroy();
    }

    @Override
    public String getEventType() {
        return "main";
    }

    /** "fragment_message" (the home tab's notice action) selects the messages tab. */
    @Override
    public void onEvent(LocalMessage message) {
        if (message.getType() == LocalMessage.MSG_SWITCH_HOME_FRAGMENT && "fragment_message".equals(message.getStringValue())) {
            for (int i = 0; i < tabs.size(); i++) {
                if ("messages".equals(tabs.get(i)[0])) {
                    tabBar.setSelectedItemId(i);
                }
            }
        }
    }

    public void showTab(Object[] tab) {
        String name = (String) tab[0];
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
        if (fragment == null) {
            fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), (String) tab[3]);
            fragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_tab_content, fragment, name).commitNow();
        currentTab = name;
    }

    @Override
    public LazMainTabFragment getCurrentFragment() {
        Fragment fragment = currentTab == null ? null : getSupportFragmentManager().findFragmentByTag(currentTab);
        return fragment instanceof LazMainTabFragment ? (LazMainTabFragment) fragment : null;
    }

    @Override
    public void showNavigation() {
        tabBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNavigation() {
        tabBar.setVisibility(View.GONE);
    }

    @Override
    public Bundle getActivityArguments() {
        return getIntent().getExtras();
    }

    @Override
    public String getCurrentTabName() {
        return currentTab;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public boolean isCurrentInHomeApp() {
        return "home".equals(currentTab);
    }

    @Override
    public void enableHomeTabClick(boolean enabled) {
        homeTabClickable = enabled;
    }

    @Override
    public LazActivity getLazActivity() {
        return this;
    }
}
