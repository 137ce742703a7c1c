/*
 * Builds launch intents for a screen that summarises a finished live item, and on creation titles
 * its toolbar from that item. Both factory methods store the parcelable item under
 * "KEY_LIVE_ITEM", an end time in epoch milliseconds and a caller-origin code. They differ only in
 * where the end time comes from.
 */
package com.zalnotra.live.anchor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zalnotra.android.base.LazToolbar;
import com.zalnotra.live.anchor.base.view.MVPBaseActivity;
import com.zalnotra.live.anchor.model.LiveItem;
import com.sc.lazada.R;

import java.util.Arrays;

public class AnchorLiveInfoActivity extends MVPBaseActivity {

    /**
     * Values meant for the from argument; onCreate here stores nothing from it and does not read
     * it back.
     */
    public static final int FROM_DEFAULT = 1;
    public static final int FROM_ALTERNATE = 2;
    public static final String EXTRA_LIVE_END_TIME = "KEY_LIVE_ENDTIME";
    public static final String EXTRA_FROM = "KEY_FROM";

    /**
     * Derives the end time from the item itself through getEndTime().getTime(), so the item and
     * its end time must both be non-null. Use createIntentWithEndTime when the caller already
     * holds the millisecond value.
     */
    public static Intent createIntent(Context context, LiveItem items, int from) {
        Intent intent = new Intent(context, AnchorLiveInfoActivity.class);
        intent.putExtra("KEY_LIVE_ITEM", items);
        intent.putExtra(EXTRA_LIVE_END_TIME, items.getEndTime().getTime());
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    public static Intent createIntentWithEndTime(Context context, LiveItem items, long endTime, int from) {
        Intent intent = new Intent(context, AnchorLiveInfoActivity.class);
        intent.putExtra("KEY_LIVE_ITEM", items);
        intent.putExtra(EXTRA_LIVE_END_TIME, endTime);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_Lazada_Material2);
        setContentView(R.layout.activity_anchor_live_info_summary);
        // The key is a literal repeated in both factories; if either copy drifted, liveItem would
        // come back null and the title would stay unset.
        LiveItem liveItem = getIntent().getParcelableExtra("KEY_LIVE_ITEM");
        toolbar.updateNavStyle();
        toolbar.removeDefaultMenus(Arrays.asList(LazToolbar.EDefaultMenu.Cart, LazToolbar.EDefaultMenu.Search));
        // Without an item the toolbar keeps its existing title; nothing else in onCreate depends
        // on the item.
        if (liveItem != null) {
            toolbar.setTitle(liveItem.title);
        }
    }

    @Override
    public String getPageSpmB() {
        return "lazlive_anchor_end";
    }

    @Override
    public String getPageName() {
        return "lazlive_anchor_end";
    }

    @Override
    public boolean useDefaultToolBar() {
        return true;
    }
}
