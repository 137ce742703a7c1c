/*
 * Base for product screens: onCreate records the start time and reads the isEdit intent flag
 * (false when absent), and trackCostTime reports the time elapsed since then.
 */
package com.sc.lazada.addproduct;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.global.seller.center.globalui.base.AbsBaseActivity;

import tracking.AppTracker;

import java.util.HashMap;
import java.util.Map;

public class ProductBaseActivity extends AbsBaseActivity {

    public boolean mIsEditProduct;

    public long startTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        Intent intent = getIntent();
        if (intent != null) {
            mIsEditProduct = intent.getBooleanExtra("isEdit", false);
        }
    }


    /**
     * Sends totalTime in milliseconds and isEditProduct as 1 or 0 under the page name; called 2500
     * ms after onCreate, it sends totalTime 2500.
     */
    public void trackCostTime(String event) {
        Map<String, String> params = new HashMap<>();
        params.put("totalTime", String.valueOf(System.currentTimeMillis() - startTime));
        params.put("isEditProduct", String.valueOf(mIsEditProduct ? 1 : 0));
        AppTracker.trackEventWithArgs(getPageName(), event, params);
    }
}
