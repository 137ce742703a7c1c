/*
 * Abstract host activity for main tabs, whose subclasses supply the currently shown
 * LazMainTabFragment. Activity results and key presses are offered to that fragment first. A
 * result is then still passed to the default handling, while a key press reaches the default
 * handling only if the fragment did not consume it. The default and status toolbars are switched
 * off permanently and the status bar is made fully transparent.
 */
package com.zalnotra.android.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.zalnotra.android.base.LazActivity;
import com.zalnotra.android.uiutils.StatusbarHelper;
import com.zalnotra.android.utils.LLog;

import java.util.Map;

public abstract class LazMainTabProxyActivity extends LazActivity {
    private static final String TAG = "LazMainTabProxyActivity";

    /**
     * May return null; both forwarding methods below skip the fragment in that case.
     */
    public abstract LazMainTabFragment getCurrentFragment();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarHelper.setStatusBarStyle(this, 0.0f);
    }

    @Override
    public final boolean useDefaultToolBar() {
        return false;
    }

    @Override
    public final boolean useStatusToolBar() {
        return false;
    }

    @Override
    public boolean statusBarFullTransparent() {
        return true;
    }

    @Override
    public void updatePageProperties(Map<String, String> pageProperties) {
        super.updatePageProperties(pageProperties);
    }

  @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LLog.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // The fragment sees the result before super does, and super is called whether or not a
        // fragment exists.
        LazMainTabFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LLog.d(TAG, "onKeyDown() called with: keyCode = [" + keyCode + "], event = [" + event + "]");
        LazMainTabFragment fragment = getCurrentFragment();
        // LazMainTabFragment.onKeyDown returns false unless a subclass overrides it, so by default
        // every key falls through to the activity's super handling.
        boolean handle = fragment != null ? fragment.onKeyDown(keyCode, event) : false;
        if (!handle) {
            handle = super.onKeyDown(keyCode, event);
        }
        return handle;
    }
}
