/*
 * Drives a home-page challenge widget that shows either a list of running challenges or a rewards
 * view. Data arrives either inline with the plugin entity through setPluginData or from a remote
 * request in loadRemoteData. Both paths end in handleNsmdData, which parses the dataSource array
 * into challenge items for showChallenges. showChallenges folds newly finished, unread challenges
 * into one celebration item, hands the list to the list view and picks the display mode. The
 * skipNextLoad flag links the two paths: inline data makes the next loadData call return without a
 * request, so onResume does not refetch what was just bound. bindViews must run, through
 * onCreateView, before any method that touches the views.
 */
package com.global.seller.center.home.widgets.must_do_task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.dto.ChallengeItemData;
import com.global.seller.center.home.nsmd.dto.ChallengeStatus;
import com.global.seller.center.home.nsmd.util.ChallengeUtils;
import com.global.seller.center.home.widgets.must_do_task.view.NsmdStartChallengeListView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * NSMD challenge widget
 */
public class SsuNsmdWidget extends BaseSsuWidget {

    /**
     * Version sent with both the list request in loadRemoteData and the reward-check request.
     */
    public static final String API_VERSION = "2.0";

    /**
     * API to check if rewards are received
     */
    public static final String API_REWARD_CHECK = "mtop.oblaren.merchant.growth.challenge.reward.check";

    public TextView titleView;
    public RelativeLayout titleLayout;
    public ViewGroup rewardsLogoContainer;
    public TextView countDownView;
    /**
     * Supplies the api name used by loadRemoteData and is set in setPluginData; while it is null
     * or has no api name, the remote load only calls notifyTaskFinished.
     */
    public SsuPluginEntity pluginEntity;

    /**
     * Set when challenges came inline with the plugin data, so the following loadData returns
     * false without a request; loadData clears it, so only one load is skipped.
     */
    public boolean skipNextLoad = false;
    /**
     * Mirrors the last mode applied by setDisplayMode; onClick reads it to pick the tab to open
     * and the done_challenge_list extra.
     */
    public boolean showingRewards = false;

    /**
     * Mode codes for setDisplayMode; any other value keeps the current title and showingRewards
     * but still reapplies the visibility for the current flag.
     */
    public static final int STATE_CHALLENGE = 1;
    public static final int STATE_REWARDS = 2;
    public NsmdStartChallengeListView challengeListView;

    public SsuNsmdWidget(Context context, WidgetClickListener listener) {
        super(context, "nsmd", listener);
    }

    public SsuNsmdWidget(Context context, String name, WidgetClickListener listener) {
        super(context, name, listener);
    }

    /**
     * The two null cases differ: null data from the plugin triggers a remote fetch, while null
     * data from the remote response falls back to the rewards view. With data present, the
     * countdown is updated first, and then a missing dataSource also means rewards mode.
     */
    public final void handleNsmdData(boolean fromPluginData, JSONObject data) {
        if (fromPluginData && data == null) {
            loadRemoteData();
            return;
        }

        if (data == null) {
            setDisplayMode(STATE_REWARDS);
            return;
        }

        JSONArray dataSource = data.optJSONArray("dataSource");
        long expiredTime = data.optLong("expiredTime");
        // A missing expiredTime reads as 0 and still shows the countdown, as does any future time.
        // The new mode is set further down, and rewards mode hides the countdown again.
        if (expiredTime <= 0 || expiredTime > System.currentTimeMillis()) {
            countDownView.setVisibility(View.VISIBLE);
            countDownView.setText(String.format(context.getString(HomeResources.String.nsmd_widget_left_days), ChallengeUtils.obtainDays(expiredTime)));
        } else {
            countDownView.setVisibility(View.GONE);
        }
        if (dataSource == null) {
            setDisplayMode(STATE_REWARDS);
            return;
        }

        // Only the inline path sets the flag; remote results come back through loadRemoteData with
        // fromPluginData false and leave it as it is.
        if (fromPluginData) {
            skipNextLoad = true;
        }

        // A parse failure is only logged, so the list view and the mode stay as they were; the
        // countdown has already been updated by then.
        try {
            List<ChallengeItemData> challenges = JSON.parseArray(dataSource.toString(), ChallengeItemData.class);
            showChallenges(challenges);
        } catch (Exception e) {
            Log.d(logTag, "handleNSMDData: " + e.getMessage());
        }

    }

    /**
     * A null list means rewards mode. Otherwise addCongratulationItem changes the list in place
     * before it is shown, and the mode is chosen from the changed list. The celebration item is
     * marked finished, so it never keeps the widget in challenge mode on its own.
     */
    public final void showChallenges(List<ChallengeItemData> challenges) {
        if (challenges == null) {
            setDisplayMode(STATE_REWARDS);
            return;
        }
        addCongratulationItem(challenges);


        challengeListView.setData(challenges);

        setDisplayMode(hasUnfinishedChallenge(challenges) ? STATE_CHALLENGE : STATE_REWARDS);
    }

    /**
     * Only the title row gets this widget as its click listener, which is why onClick compares the
     * clicked view with titleLayout.
     */
    public final void bindViews(final View view) {
        titleLayout = view.findViewById(HomeResources.Id.nsmd_challenge_widget_title_layout);
        titleView = view.findViewById(HomeResources.Id.nsmd_challenge_widget_title);
        challengeListView = view.findViewById(HomeResources.Id.nsmd_challenge_widget_list_view);
        titleLayout.setOnClickListener(this);
        rewardsLogoContainer = view.findViewById(HomeResources.Id.nsmd_challenge_widget_rewards_logo);

        countDownView = view.findViewById(HomeResources.Id.nsmd_widget_count_down);
    }

    // Determine if there are unfinished challenges, true: still unfinished, otherwise completed
    public final boolean hasUnfinishedChallenge(List<ChallengeItemData> challenges) {
        // A null list counts as unfinished, but null entries are skipped, so an empty list or a
        // list of only nulls counts as finished. For example, statuses FINISHED and null give
        // false, while FINISHED plus any other status gives true.
        if (challenges == null) {
            return true;
        }
        boolean hasUnfinished = false;
        for (int i = 0; i < challenges.size(); i++) {
            ChallengeItemData challenge = challenges.get(i);
            if (challenge == null) {
                continue;
            }
            if (challenge.getStatus() != ChallengeStatus.FINISHED) {
                hasUnfinished = true;
            }
        }
        return hasUnfinished;
    }

    /**
     * Without an api name from the plugin entity, no request is sent and the task is reported
     * finished right away. The request always uses API_VERSION and terminal=1, whichever api is
     * named.
     */
    public final void loadRemoteData() {
        if (pluginEntity == null || pluginEntity.api == null || TextUtils.isEmpty(pluginEntity.api.name)) {
            notifyTaskFinished();
            return;
        }

        String mtopApi = pluginEntity.api.name;
        String mtopVersion = API_VERSION;
        Map<String, String> params = new HashMap<>();
        params.put("terminal", "1");
        NetUtil.sendMtopRequest(mtopApi, mtopVersion, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String method, String version, JSONObject data) {
                // The task is reported finished before the data is handled, on success and on
                // error alike; a success response with no data field changes nothing on screen.
                notifyTaskFinished();
                if (data != null && !data.isNull("data")) {
                    JSONObject jsonObject = data.optJSONObject("data");
                    handleNsmdData(false, jsonObject);
                }
            }

            @Override
            public void onResponseError(String method, String version, JSONObject data) {
                notifyTaskFinished();
            }
        });
    }

    /**
     * Title and flag are set per mode, then visibility follows the flag. Rewards mode hides the
     * countdown, overriding what handleNsmdData set just before, while challenge mode leaves the
     * countdown as it was.
     */
    public void setDisplayMode(final int displayMode) {
        switch (displayMode) {
            case STATE_CHALLENGE:
                titleView.setText(HomeResources.String.nsmd_home_widget_title);
                showingRewards = false;
                break;
            case STATE_REWARDS:
                titleView.setText(HomeResources.String.nsmd_home_widget_rewards_title);
                showingRewards = true;
                break;
            default:
                break;
        }

        if (showingRewards) {
            rewardsLogoContainer.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.GONE);
        } else {
            rewardsLogoContainer.setVisibility(View.GONE);
        }

    }

    public final void initExtraViews() {
    }

    @Override
    public boolean loadData(boolean fromPluginData) {
        if (skipNextLoad) {
            skipNextLoad = false;
            return false;
        }
        loadRemoteData();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Opens the challenge home screen on the tab that matches the current mode; for example,
        // in rewards mode the extras are open_reward and done_challenge_list true.
        if (v == titleLayout) {
            String openTab;
            if (showingRewards) {
                openTab = "open_reward";
            } else {
                openTab = "open_challenge";
            }
            Dragon.navigation(context, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/nsmd/challenge_home"))
                    .thenExtra()
                    .putSerializable("open_challenge_or_reward_tab", openTab)
                    .putBoolean("done_challenge_list", showingRewards)
                    .start();
            UTTrackUtil.commitClickEvent("Page_homepage", "ClickNsmdWidget");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        AppLogger.d("dynamic_fw", logTag, "onCreateView()");

        View rootView = inflater.inflate(HomeResources.Layout.ssu_nsmd_widget, container, false);
        // The inflated root is kept in the inherited copyButton and returned from it, and the
        // views are bound before the base class's onCreateView runs.
        copyButton = rootView;
        bindViews(rootView);
        super.onCreateView(inflater, container);
        initExtraViews();

        return copyButton;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for fresh data unless skipNextLoad was set by inline plugin data.
        loadData(true);
    }

    @Override
    public void setPluginData(SsuPluginEntity pluginEntity) {
        // The entity is stored before it is checked, so loadRemoteData can still use its api name
        // when its data is empty. A null entity or empty data shows rewards mode, and a JSON parse
        // failure is dropped without changing the view.
        this.pluginEntity = pluginEntity;
        if (pluginEntity == null) {
            setDisplayMode(STATE_REWARDS);
            return;
        }

        if (TextUtils.isEmpty(pluginEntity.data)) {
            setDisplayMode(STATE_REWARDS);
            return;
        }
        try {
            JSONObject data = new JSONObject(pluginEntity.data);
            handleNsmdData(true, data);
        } catch (Exception e) {

        }
    }


    /**
     * Joins the challenge ids with commas, for example ids 7 and 9 give "7,9", and sends them for
     * a reward check; a null or empty list sends nothing.
     */
    public final void checkRewards(final List<ChallengeItemData> challenges) {
        if (challenges == null || challenges.isEmpty()) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < challenges.size(); i++) {
            ChallengeItemData item = challenges.get(i);
            if (item != null) {
                ids.append(item.id);
                if (i < challenges.size() - 1) {
                    ids.append(",");
                }
            }
        }
        requestRewardCheck(ids.toString());
    }

    public final void requestRewardCheck(String ids) {
        Map<String, String> params = new HashMap<>();
        params.put("challengeIds", ids);
        // On success the widget reloads from the plugin api to refresh the list; an error leaves
        // the view unchanged.
        NetUtil.sendMtopRequest(API_REWARD_CHECK, API_VERSION, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String method, String version, JSONObject data) {
                loadRemoteData();
            }

            @Override
            public void onResponseError(String method, String version, JSONObject data) {

            }
        });
    }

    /**
     * Finished challenges whose reward is unread are removed from the list and replaced by one
     * celebration item at the top. For example, finished unread items A and B become a single
     * first item titled with the congratulation prefix plus "A&B", with one logo resource per
     * distinct reward type. Items without reward data are never merged.
     */
    public final void addCongratulationItem(List<ChallengeItemData> challenges) {
        List<ChallengeItemData> needDeleteList = new ArrayList<>();
        boolean hasNew = false;
        for (int i = 0; i < challenges.size(); i++) {
            ChallengeItemData item = challenges.get(i);
            if (item == null) {
                continue;
            }
            ChallengeItemData.ChallengeRewardData rewardsInfo = item.rewardVO;
            if (rewardsInfo == null) {
                continue;
            }
            if (!rewardsInfo.read && item.getStatus() == ChallengeStatus.FINISHED) {
                needDeleteList.add(item);
                hasNew = true;
            }
        }
        // No new challenge completed
        if (!hasNew) {
            return;
        }
        for (ChallengeItemData challengeItemData : needDeleteList) {
            challenges.remove(challengeItemData);
        }
        ChallengeItemData celebrationItem = new ChallengeItemData();
        celebrationItem.rewardVO = new ChallengeItemData.ChallengeRewardData();
        celebrationItem.rewardVO.title = context.getString(HomeResources.String.nsmd_widget_challenge_celebration_title);
        StringBuilder titleBuilder = new StringBuilder(context.getString(HomeResources.String.nsmd_challenge_widget_congratulation_pre));
        List<Integer> logos = new ArrayList<>();
        for (int i = 0; i < needDeleteList.size(); i++) {
            titleBuilder.append(needDeleteList.get(i).title);
            if (i < needDeleteList.size() - 1) {
                titleBuilder.append("&");
            }
            int logo = ChallengeUtils.obtainRewardLogo(needDeleteList.get(i).rewardVO.getType());
            if (!logos.contains(logo)) {
                logos.add(logo);
            }
        }
        celebrationItem.title = titleBuilder.toString();
        // The image comes from the first merged challenge; hasNew guarantees that needDeleteList
        // has at least one entry.
        celebrationItem.logo = needDeleteList.get(0).logo;
        celebrationItem.logoRes = logos;
        celebrationItem.isCongratulation = true;
        celebrationItem.action = context.getString(HomeResources.String.nsmd_challenge_widget_check_rewards);
        celebrationItem.setStatusByEnum(ChallengeStatus.FINISHED);
        // The click captures the removed challenges, so the reward check sends their ids rather
        // than the celebration item's.
        celebrationItem.congratulationClickListener = v -> onCongratulationClicked(needDeleteList, v);
        challenges.add(0, celebrationItem);
    }

    /**
     * Events of clicking getting rewards
     *
     * @param list the newly finished challenges whose rewards are checked
     * @param v    the clicked view
     */
    private void onCongratulationClicked(List<ChallengeItemData> list, View v) {
        checkRewards(list);
    }
}
