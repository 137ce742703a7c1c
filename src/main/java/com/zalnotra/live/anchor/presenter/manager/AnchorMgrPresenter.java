package com.zalnotra.live.anchor.presenter.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.bv.c;
import com.sc.lazada.R;
import com.zalnotra.live.anchor.CreateActivity;
import com.zalnotra.live.anchor.model.LiveItem;
import com.zalnotra.live.anchor.model.user.UserInfo;
import com.zalnotra.live.anchor.network.LiveNetService;
import com.zalnotra.live.anchor.network.Request;
import com.zalnotra.live.anchor.view.manager.IAnchorMgrView;

import java.util.ArrayList;
import java.util.List;

/**
 * The live manager's data: the anchor's rooms page by page from mtop.lazada.live.query.mylist (its
 * data holds the rooms under "data", "hasMore", the shop under "userInfo" and what the shop may
 * use), deletes through mtop.lazada.live.delete, and opens the create, edit, go-live and live check
 * screens.
 */
public class AnchorMgrPresenter implements IAnchorMgrPresenter {
    public static final int PAGE_SIZE = 10;
    public static final String ACTION_PUSH_LIVE = "com.zalnotra.live.push";
    public static final String ACTION_LIVE_CHECK = "com.zalnotra.live.check";
    public static final String KEY_PAGE = "KEY_ANCHOR_MGR_PAGE";

    public final IAnchorMgrView view;
    public final List<LiveItem> items = new ArrayList<>();
    public int page = 1;
    public boolean hasMore;
    public boolean canStreamPc;
    public boolean canLuckyPrice;

    public AnchorMgrPresenter(IAnchorMgrView view) {
        this.view = view;
    }

    public final Context context() {
        return ((Fragment) view).getActivity();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt(KEY_PAGE, 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_PAGE, page);
    }

    @Override
    public void reloadData() {
        LiveNetService.queryMyLives(1, PAGE_SIZE, new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject data) {
                page = 1;
                items.clear();
                items.addAll(parseItems(data));
                hasMore = data.getBooleanValue("hasMore");
                canStreamPc = data.getBooleanValue("canStreamPc");
                canLuckyPrice = data.getBooleanValue("canLuckyPrice");
                JSONObject user = data.getJSONObject("userInfo");
                if (user != null) {
                    UserInfo userInfo = JSON.toJavaObject(user, UserInfo.class);
                    view.onShowUserInfo(userInfo);
                    view.onShowLiveCheckTips(userInfo.needLiveCheck,
                        c.a(context()).getBoolean("KEY_SHOW_LIVE_CHECK_TIPS", true));
                }
                view.onShowLiveInfo(new ArrayList<>(items), hasMore);
            }

            @Override
            public void onFailure() {
                view.onLoadLiveError("lazlive_anchor_mgr", new ArrayList<>(items));
            }
        });
    }

    @Override
    public void loadMore(final OnLoadedListener listener) {
        LiveNetService.queryMyLives(page + 1, PAGE_SIZE, new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject data) {
                page++;
                List<LiveItem> more = parseItems(data);
                items.addAll(more);
                hasMore = data.getBooleanValue("hasMore");
                listener.onLoaded(more, hasMore);
            }

            @Override
            public void onFailure() {
                listener.onLoadFailed();
            }
        });
    }

    public static List<LiveItem> parseItems(JSONObject data) {
        JSONArray array = data.getJSONArray("data");
        return array == null ? new ArrayList<LiveItem>() : array.toJavaList(LiveItem.class);
    }

    @Override
    public void createForeshow() {
        context().startActivity(CreateActivity.createForeshowIntent(context(), canStreamPc, canLuckyPrice));
    }

    @Override
    public void createLive() {
        context().startActivity(CreateActivity.createLiveIntent(context(), canStreamPc, canLuckyPrice));
    }

    @Override
    public void editLive(LiveItem liveItem) {
        context().startActivity(CreateActivity.createEditIntent(context(), liveItem, canStreamPc, canLuckyPrice));
    }

    @Override
    public void startPushLive(LiveItem liveItem) {
        Intent intent = new Intent(ACTION_PUSH_LIVE).setPackage(context().getPackageName());
        intent.putExtra("KEY_LIVE_ITEM", liveItem);
        context().startActivity(intent);
    }

    @Override
    public void deleteItem(final LiveItem liveItem) {
        LiveNetService.deleteLive(liveItem.uuid, new Request.NetworkListener() {
            @Override
            public void onSuccess(JSONObject data) {
                reloadData();
            }

            @Override
            public void onFailure() {
                Toast.makeText(context(), R.string.live_anchor_manager_delete_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void checkLive() {
        context().startActivity(new Intent(ACTION_LIVE_CHECK).setPackage(context().getPackageName()));
    }
}
