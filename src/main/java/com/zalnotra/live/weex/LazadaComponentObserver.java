package com.zalnotra.live.weex;

import android.app.Activity;

import com.taobao.weex.ComponentObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the components a live Weex page creates, for the page's activity: keeps their types.
 */
public class LazadaComponentObserver implements ComponentObserver {
    public final Activity activity;
    public final List<String> created = new ArrayList<>();

    public LazadaComponentObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(String componentType) {
        created.add(componentType);
    }
}
