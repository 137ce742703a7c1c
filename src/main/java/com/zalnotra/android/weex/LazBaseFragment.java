/*
 * Deprecated fragment that wires a toolbar to a default listener, builds tracking spm prefixes,
 * and detects a return to the screen with changed intent data. initAppBarDefault must run before
 * the toolbar callbacks do anything; until then the navigation, view and menu handlers find no
 * listener and do nothing. The URI recorded at the first pause is compared with the activity's
 * intent data on each resume, and on a mismatch the intent data is restored and the page is tagged
 * as a return.
 */
package com.zalnotra.android.weex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalnotra.android.base.LazToolbar;
import com.zalnotra.android.compat.navigation.LazToolbarDefaultListener;
import com.zalnotra.android.utils.LLog;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTPageHitHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * please use LazBaseMonitorFragment
 */
@Deprecated
public class LazBaseFragment extends LazBaseMonitorFragment implements ILazNoActionBar, LazToolbar.OnLazToolbarAction {

    private static final String TAG = "LazBaseFragment";

    @Deprecated
    private static final String SPMA = "a211g0";

    private String h5SpmCnt;

    /**
     * Set only by initAppBarDefault, and null before that.
     */
    private LazToolbar.OnLazToolbarAction toolbarDefaultListener;

    public void initAppBarDefault(LazToolbar toolbar) {
        initAppBarDefault(toolbar, LazToolbar.DEFAULT_MENU_RES);
    }

    public void initAppBarDefault(LazToolbar toolbar, int menuRes) {
        this.toolbar = toolbar;
        this.toolbarDefaultListener = new LazToolbarDefaultListener(getContext());
        toolbar.initToolbar(this, menuRes);
    }

    /**
     * Builds the cart spm from the two-part prefix, so "x.y" becomes "x.y.searchbar.2".
     */
    private String getSpmUrlForCart() {
        return getSpmAB() + ".searchbar.2";
    }

    private String getSpmUrlForSearch() {
        return getSpmAB() + ".searchbar.1";
    }

    /**
     * Uses the first two dot-separated parts of the H5 spm value when it has at least two, so
     * "x.y.z.w" gives "x.y". Otherwise it uses the fixed prefix plus the current page name, or
     * plus "unknown" when no page name is available.
     */
    private String getSpmAB() {
        if (!TextUtils.isEmpty(h5SpmCnt)) {
            String[] strings = h5SpmCnt.split("\\.");
            if (strings.length > 1) {
                return strings[0] + "." + strings[1];
            }
        }
        UTPageHitHelper instance = UTPageHitHelper.getInstance();
        if (instance != null) {
            String currentPageName = instance.getCurrentPageName();
            if(!TextUtils.isEmpty(currentPageName)){
                return SPMA + "." + currentPageName;
            }
        }
        return SPMA + ".unknown";
    }

    public void setH5SpmCnt(String h5SpmCnt) {
        this.h5SpmCnt = h5SpmCnt;
    }

    public Uri getSpmUri() {
        return spmUri;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        LLog.i(TAG, "onCreate");
    }

    @Override
    public void onNavigationClick(View view) {
        if (toolbarDefaultListener != null) {
            toolbarDefaultListener.onNavigationClick(view);
        }
    }

    /**
     * The toolbar is torn down before the fragment's own teardown.
     */
    @Override
    public void onDestroy() {
        if (toolbar != null) {
            toolbar.onDestroy();
        }
        super.onDestroy();
        LLog.i(TAG, "onDestroy");
    }

    /**
     * Every item id is passed to the default listener; without one, the click is reported as
     * unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        getActivity();
        int id = menuItem.getItemId();

        if (toolbarDefaultListener != null) {
            if (id == com.zalnotra.android.widgets.R.id.laz_ui_item_search) {
                return toolbarDefaultListener.onMenuItemClick(menuItem);

            } else if (id == com.zalnotra.android.widgets.R.id.laz_ui_item_cart) {
                getSpmUrlForCart();
                return toolbarDefaultListener.onMenuItemClick(menuItem);

            } else {
                return toolbarDefaultListener.onMenuItemClick(menuItem);
            }
        }
        return false;
    }

    /**
     * Recorded at the first pause or set by setSpmUri; once it is non-null, later pauses keep it.
     */
    private Uri spmUri;

    @Override
    public void onPause() {
        super.onPause();
        Intent intent = getActivity().getIntent();
        if (intent != null && spmUri == null) { // 记录一次
            spmUri = intent.getData();
        }
    }

    /**
     * 判断是否是返回回来的
     */
    private boolean isBack() {
        // With nothing recorded this cannot be a return. A recorded URI that differs from the
        // current intent data, including null data, counts as coming back.
        if (spmUri == null) {
            return false;
        }
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            Uri cur = intent.getData();
            if (spmUri != null && !spmUri.equals(cur)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A preset value stops onPause from recording its own.
     */
    public void setSpmUri(Uri spmUri) {
        this.spmUri = spmUri;
    }

    private LazToolbar toolbar;

    @Override
    public void onResume() {
        super.onResume();
        // Example: with data A recorded at pause and B found at resume, the intent is set back to
        // A and the page properties get _isbk=1. After that, isBack is false until the data
        // changes again.
        if (isBack()) {
            getActivity().getIntent().setData(spmUri);
            Map<String, String> map = new HashMap<>();
            map.put("_isbk", "1");
            UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(getActivity(), map);
        }
    }

    @Override
    public void onViewClick(View view) {
        if (toolbarDefaultListener != null) {
            toolbarDefaultListener.onViewClick(view);
        }
    }
}
