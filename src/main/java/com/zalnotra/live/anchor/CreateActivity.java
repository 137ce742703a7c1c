/*
 * Opens the live-creation screen in one of three modes chosen by the intent action: creating a
 * foreshow, creating a live, or editing an existing live item. Every factory adds the PC-streaming
 * and lucky-price flags. The timed foreshow variant also adds an appointment time string, and the
 * edit variant adds the parcelable item. In this class onCreate reads only the action, to pick the
 * toolbar title, and activity results are forwarded to every attached fragment.
 */
package com.zalnotra.live.anchor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnotra.android.base.LazToolbar;
import com.zalnotra.live.anchor.base.view.MVPBaseActivity;
import com.zalnotra.live.anchor.model.LiveItem;
import com.sc.lazada.R;

import java.util.Arrays;
import java.util.List;

public class CreateActivity extends MVPBaseActivity {

    public static final String EXTRA_CAN_USE_PC_STREAMING = "CAN_USE_PC_STREAMING";
    public static final String EXTRA_CAN_USE_LUCKY_PRICE = "CAN_USE_LUCKY_PRICE";

    /**
     * Carries the same extras as createLiveIntent; only the action differs, and the action alone
     * decides the title in onCreate.
     */
    public static Intent createForeshowIntent(Context context, boolean canStreamPc, boolean canLuckyPrice) {
        Intent data = new Intent(context, CreateActivity.class);
        data.putExtra(EXTRA_CAN_USE_PC_STREAMING, canStreamPc);
        data.putExtra(EXTRA_CAN_USE_LUCKY_PRICE, canLuckyPrice);
        data.setAction(ACTION_CREATE_FORESHOW);
        return data;
    }

    public static final String ACTION_CREATE_FORESHOW = "com.zalnotra.live.create_foreshow";
    public static final String EXTRA_APPOINT_TIME = "APPOINT_Time";

    /**
     * The time string is stored exactly as the caller passes it, under "APPOINT_Time"; no format
     * is checked here.
     */
    public static Intent createForeshowIntentWithTime(Context context, boolean canStreamPc, boolean canLuckyPrice, String time) {
        Intent data = new Intent(context, CreateActivity.class);
        data.putExtra(EXTRA_CAN_USE_PC_STREAMING, canStreamPc);
        data.putExtra(EXTRA_CAN_USE_LUCKY_PRICE, canLuckyPrice);
        data.putExtra(EXTRA_APPOINT_TIME, time);
        data.setAction(ACTION_CREATE_FORESHOW);
        return data;
    }

    public static final String ACTION_CREATE_LIVE = "com.zalnotra.live.create_live";

    public static Intent createLiveIntent(Context context, boolean canStreamPc, boolean canLuckyPrice) {
        Intent data = new Intent(context, CreateActivity.class);
        data.putExtra(EXTRA_CAN_USE_PC_STREAMING, canStreamPc);
        data.putExtra(EXTRA_CAN_USE_LUCKY_PRICE, canLuckyPrice);
        data.setAction(ACTION_CREATE_LIVE);
        return data;
    }

    public static final String EXTRA_LIVE_ITEM = "ARG_KEY_LIVE_ITEM";
    public static final String ACTION_EDIT_LIVE = "com.zalnotra.live.edit";

    /**
     * The edit action is the only value onCreate tests, so an intent built here shows "Edit Live".
     * Both create actions fall through to the resource title.
     */
    public static Intent createEditIntent(Context context, LiveItem liveItem, boolean canStreamPc, boolean canLuckyPrice) {
        Intent data = new Intent(context, CreateActivity.class);
        data.setAction(ACTION_EDIT_LIVE);
        data.putExtra(EXTRA_CAN_USE_PC_STREAMING, canStreamPc);
        data.putExtra(EXTRA_CAN_USE_LUCKY_PRICE, canLuckyPrice);
        data.putExtra(EXTRA_LIVE_ITEM, liveItem);
        return data;
    }

    @Override
    public String getPageName() {
        return "lazlive_creator";
    }

    @Override
    public String getPageSpmB() {
        return "lazlive_creator";
    }

    @Override
    public boolean useDefaultToolBar() {
        return true;
    }

    /**
     * Every attached fragment receives every result, so each fragment has to match the request
     * code it started itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment f : fragmentList) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_Lazada_Material2);
        setContentView(R.layout.activity_create);
        toolbar.updateNavStyle();
        toolbar.removeDefaultMenus(Arrays.asList(LazToolbar.EDefaultMenu.Cart, LazToolbar.EDefaultMenu.Search));
        // The constant is the receiver of equals, so an intent that carries no action falls to the
        // create title instead of throwing.
        if (ACTION_EDIT_LIVE.equals(getIntent().getAction())) {
            // This title is a fixed literal, while the create title comes from a string resource.
            toolbar.setTitle("Edit Live");
        } else {
            toolbar.setTitle(R.string.live_create_activity_title);
        }
    }

    @Override
    public int toolbarMenuId() {
        // Supplies the shared default menu; onCreate then strips its Cart and Search entries.
        return LazToolbar.DEFAULT_MENU_RES;
    }
}
