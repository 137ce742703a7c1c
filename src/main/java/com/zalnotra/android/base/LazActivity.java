package com.zalnotra.android.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnotra.android.uiutils.StatusbarHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's screens: whether it shows a tool bar and how the status bar looks, and the page
 * properties it reports for tracking.
 */
public abstract class LazActivity extends AppCompatActivity {
    private Map<String, String> pageProperties = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (statusBarFullTransparent()) {
            StatusbarHelper.setStatusBarStyle(this, 0f);
        }
    }

    public boolean useDefaultToolBar() {
        return true;
    }

    public boolean useStatusToolBar() {
        return true;
    }

    public boolean statusBarFullTransparent() {
        return false;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public void updatePageProperties(Map<String, String> pageProperties) {
        this.pageProperties = pageProperties != null ? pageProperties : new HashMap<>();
    }

    public Map<String, String> getPageProperties() {
        return pageProperties;
    }

    private boolean skipActivity;

    /** Whether this screen is left out of the app's page tracking (it tracks its own pages). */
    public void setSkipActivity(boolean skip) {
        skipActivity = skip;
    }

    public boolean isSkipActivity() {
        return skipActivity;
    }
}
