package com.zalnotra.live.anchor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalnotra.live.anchor.base.view.MVPBaseActivity;
import com.zalnotra.live.anchor.fragment.live.LiveControllerFragment;
import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.presenter.live.AnchorBasketPresenterImpl;

/**
 * The go-live screen: holds the live controller (LiveControllerFragment, tagged "NativeFragment")
 * for the room it is opened with (KEY_LIVE_ITEM), full screen, in the room's orientation.
 */
public class AnchorLiveActivity extends MVPBaseActivity {
    public static final String ACTION_PUSH_LIVE = "com.zalnotra.live.push";
    public static final String EXTRA_LIVE_ITEM = "KEY_LIVE_ITEM";
    public static final String FRAGMENT_TAG = "NativeFragment";

    /** Opens the go-live screen for a room; newTask starts it in a task of its own. */
    public static void openAnchorLive(Context context, LiveItem liveItem, boolean newTask) {
        Intent intent = new Intent(context, AnchorLiveActivity.class);
        intent.putExtra(EXTRA_LIVE_ITEM, liveItem);
        if (newTask || !(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public String getPageSpmB() {
        return "lazlive_anchor_room";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveItem liveItem = getIntent().getParcelableExtra(EXTRA_LIVE_ITEM);
        if (liveItem == null) {
            finish();
            return;
        }
        if (liveItem.isLandscape() || liveItem.isForceLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(com.sc.lazada.R.layout.activity_anchor_live);
        hideSystemBars();
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            Bundle arguments = new Bundle();
            arguments.putParcelable(EXTRA_LIVE_ITEM, liveItem);
            arguments.putString("liveUuid", liveItem.uuid);
            arguments.putString("biz_code", getIntent().getStringExtra("biz_code"));
            arguments.putString("fromUrl", getIntent().getDataString());
            Fragment fragment = new LiveControllerFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(com.sc.lazada.R.id.anchor_live_container, fragment, FRAGMENT_TAG).commitNow();
        }
    }

    /** Shows the screen full screen, the system bars hidden. */
    public void hideSystemBars() {
        com.microsoft.clarity.bv.b.c(this);
    }

    /** The basket starts the product selector from this activity: the chosen products go on to the controller. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (requestCode == AnchorBasketPresenterImpl.REQUEST_ADD_PRODUCTS && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment instanceof LiveControllerFragment && ((LiveControllerFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
