package com.zalnotra.android.base;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's screens: whether it shows a toolbar and how the status bar looks, and the
 * page properties it reports for tracking.
 */
public class LazActivity extends AppCompatActivity {

    public final Map<String, String> pageProperties = new HashMap<>();

    public boolean useDefaultToolBar() {
        return true;
    }

    public boolean useStatusToolBar() {
        return true;
    }

    public boolean statusBarFullTransparent() {
        return false;
    }

    public void updatePageProperties(Map<String, String> pageProperties) {
        if (pageProperties != null) {
            this.pageProperties.putAll(pageProperties);
        }
    }
}
