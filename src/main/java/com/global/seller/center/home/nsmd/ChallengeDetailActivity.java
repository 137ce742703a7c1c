/*
 * Shows the detail page of one challenge. initData asks ChallengeDetailModel for the challenge
 * named by the intent extras, and the model answers through obtainDetail. That method stores the
 * data and has handleDetailView draw the reward title, countdown, guide card, task actions,
 * progress and the status-dependent bottom bar. A Timer then runs a TimerTask that rewrites the
 * countdown once a second until expiredTime passes. Tapping the action button either re-requests
 * with join "1" for an OPEN challenge, or for a TAKEN one follows the first task's first action
 * and posts its request, whose success reloads the page the same way a pull-down does.
 */
package com.global.seller.center.home.nsmd;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.dto.ChallengeDetailData;
import com.global.seller.center.home.nsmd.dto.ChallengeItemData;
import com.global.seller.center.home.nsmd.dto.ChallengeRewardType;
import com.global.seller.center.home.nsmd.dto.ChallengeStatus;
import com.global.seller.center.home.nsmd.model.ChallengeDetailModel;
import com.global.seller.center.home.nsmd.util.ChallengeUtils;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.global.seller.center.router.api.INavigatorService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.aj.AppUriConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.taobao.phenix.intf.Phenix;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ChallengeDetailActivity extends AbsBaseActivity implements ChallengeDetailModel.ChallengeDetailCallback, View.OnClickListener {

    /**
     * Deadline in epoch milliseconds, copied from the reward by handleDetailView; -1 means none
     * was parsed, and the countdown task stops its timer when it sees -1 or a past time.
     */
    private long expiredTime = -1;
    /**
     * Challenge id from the "open_detail_param" extra, reused by every later request for this
     * page.
     */
    private String currentId;
    private ChallengeDetailModel detailModel;
    private ProgressBar progressBar;
    private TextView progressTip;
    private ImageView challengeImg;
    private TextView challengeRewardTitleTv;
    private TextView bonusTimeTv;
    private TextView bonusPreTv;
    private TextView howToWinTv;
    private TextView challengeTitleTv;
    private TextView challengeContentTv;
    private TextView readMoreTv;
    private ViewGroup guideCardLayout;
    private RoundImageView guideVideoImg;
    private ImageView guideHead;
    private TextView guideTitle;
    private TextView guideContent;
    private ViewGroup bottomActionLayout;
    private ViewGroup actionBt;
    private ImageView actionLogo;
    private TextView actionBtText;
    private ViewGroup completeTag;
    private CoPullToRefreshView refreshView;
    /**
     * A Timer cannot be reused once cancelled, so each countdown start replaces it.
     */
    private Timer timer = new Timer();
    /**
     * Latest successful response; it stays null until the first success, and while null the action
     * button does nothing. handleGuideCard reads its logo, so it must be assigned before
     * handleDetailView runs.
     */
    private ChallengeDetailData currentDetailData;

    private TimerTask countDownTask = newCountDownTask();

    /**
     * The task runs on the Timer's background thread, so it posts the text change to the UI
     * thread. Once the deadline is missing or past, it cancels whatever Timer the field holds at
     * that moment, which ends the ticking.
     */
    private TimerTask newCountDownTask() {
        return new TimerTask() {
            @Override
            public void run() {
                if (expiredTime != -1 && expiredTime >= System
                    .currentTimeMillis()) {
                    runOnUiThread(() -> bonusTimeTv
                        .setText(handleBonusTime(expiredTime)));

                } else {
                    timer.cancel();
                }
            }
        };
    }

    public ChallengeDetailActivity() {
    }

    /**
     * The refresh spinner and loading overlay are cleared on every answer, failed or not. A
     * failure or null data leaves the previous data and views in place.
     */
    @Override
    public void obtainDetail(boolean success, ChallengeDetailData detailData, String message) {
        refreshView.setRefreshComplete("");
        hideLazLoading();
        if (success && detailData != null) {
            currentDetailData = detailData;
            handleDetailView(detailData);
        }
    }

    @Override
    public void onClick(View view) {
        // Only actionBt is registered with this listener.
        if (view == actionBt) {
            handleActionByStatus();
        }
    }

    /**
     * initView must come before initData so that the view fields are set when the model's answer
     * reaches obtainDetail.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout2.activity_nsmd_challenge_detail);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown ticks so that none fire after the page is gone.
        timer.cancel();
        timer = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, so returning to the page counts as another view.
        UTTrackUtil.commitCustomEvent("NSMD_PAGE", "challenge_detail_viewed");

    }

    private void handleActionBt(ChallengeDetailData.ChallengeTaskAction action) {
        actionBtText.setText(action.text);
    }

    /**
     * challengeId and taskId are sent only when the request carries data; otherwise the map goes
     * out empty. Errors are ignored, and a success reloads the page so that status and progress
     * reflect the action.
     */
    private void handleActionRequest(ChallengeDetailData.ChallengeSubRequest request) {
        Map<String, String> params = new HashMap<>();
        if (request.data != null) {
            params.put("challengeId", request.data.challengeId);
            params.put("taskId", request.data.taskId);
        }

        NetUtil.sendMtopRequest(request.url, params, new AbsMtopListener() {
            @Override
            public void onResponseError(String api, String message, JSONObject response) {

            }

            @Override
            public void onResponseSuccess(String api, String message, JSONObject response) {
                refreshDetailPage();
            }
        });
    }

    private void handleActionByStatus() {
        if (currentDetailData == null) {
            return;
        }

        // For an OPEN challenge, the same model call is made with join "1"; the refreshed data
        // comes back through obtainDetail.
        if (currentDetailData.getStatus() == ChallengeStatus.OPEN) {
            detailModel.obtainDetail(this.currentId, "1");
        } else if (currentDetailData.getStatus() == ChallengeStatus.TAKEN) {
            // Only the first action of the first task is ever followed.
            if (currentDetailData.tasks != null && currentDetailData.tasks.get(0) != null && currentDetailData.tasks
                .get(0).actions != null && currentDetailData.tasks.get(0).actions.get(0) != null) {
                ChallengeDetailData.ChallengeTaskAction chalTask = currentDetailData.tasks.get(0).actions.get(0);
                String href = chalTask.href;
                // The link is routed by its prefix: the remindToPC link shows the remind dialog;
                // other non-http links go to the container or the navigator; http and https links
                // open directly in the container.
                if (href.startsWith("exampleseller://sc.example/campaign/remindToPC")) {
                    handleRemindDialog();
                } else if (!href.startsWith("http://") && !href.startsWith("https://")) {
                    if (href.startsWith("exampleseller://sc.example/openWebsite")) {
                        Uri uri = Uri.parse(href);
                        // For openWebsite links, the page actually opened is the one in the "url"
                        // query parameter, not the href itself.
                        String url = uri.getQueryParameter("url");
                        IContainerService service = ARouter.getInstance()
                            .navigation(IContainerService.class);
                        service.gotoContainerPage(this, url, "");
                    } else {
                        // Fall back to the remind dialog when no page handles the link
                        Dragon.configuration().setTargetNotFoundObserver(
                            (Context context, Uri targetUri) -> {
                                // The observer removes itself after showing the dialog, so it
                                // fires at most once.
                                handleRemindDialog();
                                Dragon.configuration()
                                    .removeTargetNotFoundObserver();
                                return null;
                            });
                        // The observer must be registered before this call so that an unresolved
                        // href falls back to the dialog. Navigation resolves the href within the
                        // call, so the observer is removed after it when the page was found too.
                        ARouter.getInstance()
                            .navigation(INavigatorService.class)
                            .navigate(this, href);
                        Dragon.configuration().removeTargetNotFoundObserver();
                    }
                } else {
                    IContainerService service = ARouter.getInstance().navigation(IContainerService.class);
                    service.gotoContainerPage(this, href, "");
                }

                // The action's follow-up request is sent only after navigation, and only when it
                // has a url.
                if (chalTask.request == null || TextUtils
                    .isEmpty(chalTask.request.url)) {
                    return;
                }

                this.handleActionRequest(chalTask.request);
            }
        }
    }

    /**
     * Formats the time left as an optional day count plus zero-padded "HH : MM : SS". Each unit is
     * subtracted before the next is taken, so the hours stay below 24. Example: 93,784,000 ms left
     * gives day 1, then 7,384,000 ms gives "02" hours, 184,000 ms gives "03" minutes, and 4,000 ms
     * gives "04" seconds, so the result is "1" plus the days suffix, then "02 : 03 : 04". With
     * under a day left, the day part is omitted.
     */
    private String handleBonusTime(long expiredTime) {
        long expiredTimeDiff = expiredTime - System.currentTimeMillis();
        long second = expiredTimeDiff / 1000;
        int day = (int) (second / (24 * 60 * 60));
        expiredTimeDiff -= (long) day * 24 * 60 * 60 * 1000;

        int hourTmp = (int) (expiredTimeDiff / 1000 / 60 / 60);
        String hourStr = hourTmp + "";
        if (hourTmp < 10) {
            hourStr = "0" + hourStr;
        }
        expiredTimeDiff -= (long) hourTmp * 60 * 60 * 1000;

        int minuteTmp = (int) (expiredTimeDiff / 1000 / 60);
        String minuteStr = minuteTmp + "";
        if (minuteTmp < 10) {
            minuteStr = "0" + minuteStr;
        }
        expiredTimeDiff -= (long) minuteTmp * 60 * 1000;

        int secondTmp = (int) (expiredTimeDiff / 1000);
        String secondStr = secondTmp + "";
        if (secondTmp < 10) {
            secondStr = "0" + secondStr;
        }

        StringBuilder stringBuilder = new StringBuilder();

        if (day > 0) {
            stringBuilder.append(
                day + getString(HomeResources.StringRes2.nsmd_challenge_widget_time_tip_days));
        }

        stringBuilder.append(hourStr);
        stringBuilder.append(" : ");
        stringBuilder.append(minuteStr);
        stringBuilder.append(" : ");
        stringBuilder.append(secondStr);
        return stringBuilder.toString();
    }

    /**
     * Callers must check that rewardDTO is non-null. The reward text is the unit placed before the
     * value when a unit exists, else the value alone. It is formatted into the title string, and a
     * suffix is appended for three reward types; any other type gets no suffix.
     */
    private String handleChallengeTitle(ChallengeDetailData detailData) {
        String reward = TextUtils.isEmpty(detailData.rewardDTO.unit) ? detailData.rewardDTO.rewardValue :
            detailData.rewardDTO.unit + detailData.rewardDTO.rewardValue;
        StringBuilder sb = new StringBuilder(
            String.format(getString(HomeResources.StringRes2.nsmd_reward_detail_title), reward));
        if (detailData.rewardDTO.getType() == ChallengeRewardType.FREE_SHIPPING) {
            sb.append(getString(HomeResources.StringRes2.nsmd_reward_list_empty_freeshipping));
        } else if (detailData.rewardDTO.getType() == ChallengeRewardType.TRAFFIC_BOOSTER) {
            sb.append(getString(HomeResources.StringRes2.nsmd_reward_detail_title_traffic_boost));
        } else if (detailData.rewardDTO.getType() == ChallengeRewardType.PACKAGE_VOUCHER) {
            sb.append(
                getString(HomeResources.StringRes2.nsmd_reward_detail_title_package_discount));
        }

        return sb.toString();
    }

    private void handleDetailView(ChallengeDetailData detailData) {
        if (detailData.rewardDTO != null) {
            challengeRewardTitleTv.setText(handleChallengeTitle(detailData));
            challengeImg.setImageResource(ChallengeUtils.obtainRewardLogo(detailData.rewardDTO.getType()));

            // A deadline that can't be parsed is swallowed by the catch, leaving the countdown
            // views and the timer as they were.
            try {
                long expiredTime = Long.parseLong(detailData.rewardDTO.expiredTime);
                this.expiredTime = expiredTime;
                // A deadline already past hides both countdown labels; the field is still updated.
                if (expiredTime < System.currentTimeMillis()) {
                    bonusPreTv.setVisibility(View.GONE);
                    bonusTimeTv.setVisibility(View.GONE);
                } else {
                    bonusPreTv.setVisibility(View.VISIBLE);
                    bonusTimeTv.setVisibility(View.VISIBLE);
                    bonusTimeTv.setText(handleBonusTime(expiredTime));
                    // A Timer and a TimerTask can each be scheduled only once, so each
                    // schedule replaces both.
                    timer.cancel();
                    timer = new Timer();
                    countDownTask = newCountDownTask();
                    // The text is set just above, so the first tick can wait one second and then
                    // repeat every second.
                    timer.schedule(countDownTask, 1000 * 1, 1000 * 1);
                }
            } catch (Exception ignored) {
            }
        }

        challengeTitleTv.setText(detailData.title);
        challengeContentTv.setText(detailData.description);

        // Without a usable first task, the guide card, the read-more text and the action button
        // are all hidden.
        if (detailData.tasks == null || detailData.tasks.isEmpty() || detailData.tasks.get(0) == null) {
            guideCardLayout.setVisibility(View.GONE);
            readMoreTv.setVisibility(View.GONE);
            actionBt.setVisibility(View.GONE);
        } else {
            ChallengeDetailData.ChallengeTask task = detailData.tasks.get(0);
            this.handleGuideCard(detailData.rewardDTO, task);
            this.handleTaskAction(task);
        }

        // -1.0 marks a missing progress value.
        if (-1.0 != detailData.progress) {
            this.handleProgress(detailData.progress);
        } else {
            progressTip.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        // Status is applied last so that it overrides earlier visibility: OPEN hides the progress
        // views just shown, and FINISHED hides the countdown.
        this.handleViewTypeByStatus(detailData.getStatus());
    }

    /**
     * The agree button only dismisses the dialog. The title and content are fixed strings, not
     * taken from the challenge data.
     */
    private void handleDialogView(View dialogView, BottomSheetDialog freeShippingDialog) {
        TextView agreeBt = dialogView.findViewById(HomeResources.Id.term_of_agreement_agree_bt);
        agreeBt.setOnClickListener((v) -> {
            if (freeShippingDialog != null && freeShippingDialog.isShowing()) {
                freeShippingDialog.dismiss();
            }
        });

        TextView dialogTitle = dialogView.findViewById(HomeResources.Id.dialog_title);
        TextView dialogContent = dialogView.findViewById(HomeResources.Id.dialog_content);
        dialogTitle.setText(
            getString(HomeResources.StringRes2.nsmd_challenge_action_dialog_title));
        dialogContent.setText(
            getString(HomeResources.StringRes2.nsmd_challenge_action_dialog_content));
    }

    private void handleGuideCard(ChallengeItemData.ChallengeRewardData reward, ChallengeDetailData.ChallengeTask task) {
        if (task == null) {
            guideCardLayout.setVisibility(View.GONE);
        } else {
            guideCardLayout.setVisibility(View.VISIBLE);
            guideTitle.setText(task.label);
            // The image comes from currentDetailData rather than from the parameters, which relies
            // on obtainDetail having stored it first.
            Phenix.instance().load(currentDetailData.logo).into(guideVideoImg);
            if (reward != null) {
                guideHead.setImageResource(ChallengeUtils.obtainRewardLogo(reward.getType()));
            }
            guideContent.setText(task.description);
            // Tapping the card opens the task's course page in the container; an empty courseUrl
            // makes the tap do nothing.
            guideCardLayout.setOnClickListener((v) -> {
                if (TextUtils.isEmpty(task.courseUrl)) {
                    return;
                }

                IContainerService sv = ARouter.getInstance().navigation(IContainerService.class);
                sv.gotoContainerPage(ChallengeDetailActivity.this, task.courseUrl, "");
            });
            // Tapping the video image opens the app's video-play route with the task's videoUrl;
            // an empty url is ignored.
            guideVideoImg.setOnClickListener((v) -> {
                if (TextUtils.isEmpty(task.videoUrl)) {
                    return;
                }

                Dragon.navigation(v.getContext(),
                    NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost())
                        .path("/advisor/video_play")).thenExtra()
                    .putString("video_url", task.videoUrl).start();
            });
        }

    }

    /**
     * Progress is a fraction from 0 to 1, scaled to a 0–100 bar and truncated, so 0.456 shows as
     * 45. Values outside that range, or any exception while setting the bar, hide both progress
     * views.
     */
    private void handleProgress(double progress) {
        if (progress < 0 || progress > 1) {
            progressBar.setVisibility(View.GONE);
            progressTip.setVisibility(View.GONE);
        } else {
            try {
                progressBar.setMax(100);
                progressBar.setProgress((int) (progress * 100));
                progressTip.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                progressTip.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    private void handleReadMore(ChallengeDetailData.ChallengeTaskAction action) {
        readMoreTv.setText(action.text);
    }

    private void handleRemindDialog() {
        // Showing a dialog on a finishing or destroyed activity has no valid window, so it is
        // skipped; a BadTokenException is also caught below.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        try {
            final BottomSheetDialog freeShippingDialog = new BottomSheetDialog(this);
            View dialogView = getLayoutInflater().inflate(
                HomeResources.Layout2.dialog_rewards_freeshipping_dialog, null);
            handleDialogView(dialogView, freeShippingDialog);
            freeShippingDialog.setContentView(dialogView);
            View bottomSheet = freeShippingDialog.getWindow()
                .findViewById(HomeResources.Id.design_bottom_sheet);
            // The bottom-sheet container's own background is cleared so that only the inflated
            // layout's look shows.
            bottomSheet.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            freeShippingDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

    }

    /**
     * Every action is visited in order, so a later action of the same type overwrites an earlier
     * one's text. Primary sets the button text, secondary sets the read-more text, and a null or
     * other type hides both. This class never sets those two views back to VISIBLE, so a hide
     * lasts across reloads. handleViewTypeByStatus later replaces the button text for OPEN and
     * TAKEN.
     */
    private void handleTaskAction(ChallengeDetailData.ChallengeTask task) {
        if (task != null && task.actions != null) {
            for (int k = 0; k < task.actions.size(); k++) {
                ChallengeDetailData.ChallengeTaskAction action = task.actions.get(k);
                if (action != null && "primary".equals(action.type)) {
                    handleActionBt(action);
                } else if (action != null && "secondary".equals(action.type)) {
                    handleReadMore(action);
                } else {
                    readMoreTv.setVisibility(View.GONE);
                    actionBt.setVisibility(View.GONE);
                }
            }
        }
    }

    private void handleViewTypeByStatus(ChallengeStatus status) {
        if (status == ChallengeStatus.FINISHED) {
            bonusPreTv.setVisibility(View.GONE);
            bonusTimeTv.setVisibility(View.GONE);
            completeTag.setVisibility(View.VISIBLE);
            bottomActionLayout.setVisibility(View.GONE);
        } else {
            completeTag.setVisibility(View.GONE);
            bottomActionLayout.setVisibility(View.VISIBLE);
            if (status == ChallengeStatus.OPEN) {
                actionLogo.setVisibility(View.VISIBLE);
                actionBtText.setText(getString(
                    HomeResources.StringRes2.nsmd_challenge_detail_action_start));
                progressTip.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            } else if (status == ChallengeStatus.TAKEN) {
                actionLogo.setVisibility(View.GONE);
                actionBtText
                    .setText(
                        getString(HomeResources.StringRes2.nsmd_widget_challenge_item_continue));
            }
        }
        // The joined event fires on every render with TAKEN status, including reloads after
        // pull-down or after an action succeeds.
        if (status == ChallengeStatus.TAKEN) {
            UTTrackUtil.commitClickEvent("NSMD_PAGE", "challenge_joined");
        }
    }

    /**
     * The join extra is passed on as is, possibly null. The loading overlay shown after the
     * request is hidden again in obtainDetail.
     */
    private void initData() {
        this.detailModel = new ChallengeDetailModel();
        this.detailModel.setDataListener(this);
        this.currentId = this.getIntent().getStringExtra("open_detail_param");
        String join = this.getIntent().getStringExtra("open_detail_param_join");
        this.detailModel.obtainDetail(this.currentId, join);
        this.showLazLoading();
    }

    private void initView() {
        this.progressBar = findViewById(HomeResources.Id.nsmd_challenge_detail_progress_bar);
        this.progressTip = findViewById(HomeResources.Id.nsmd_challenge_detail_progress_tip);
        this.challengeImg = findViewById(HomeResources.Id.nsmd_challenge_detail_head);
        this.challengeRewardTitleTv = findViewById(
            HomeResources.Id.nsmd_challenge_detail_reward_title);
        this.bonusTimeTv = findViewById(HomeResources.Id.nsmd_challenge_detail_reward_bonus);
        this.bonusPreTv = findViewById(
            HomeResources.Id.nsmd_challenge_detail_reward_limit_time);
        this.howToWinTv = findViewById(
            HomeResources.Id.nsmd_challenge_detail_tag_how_to_win);
        this.challengeTitleTv = findViewById(HomeResources.Id.nsmd_challenge_detail_title);
        this.challengeContentTv = findViewById(
            HomeResources.Id.nsmd_challenge_detail_content);
        this.readMoreTv = findViewById(
            HomeResources.Id.nsmd_challenge_detail_content_action);
        this.guideCardLayout = findViewById(
            HomeResources.Id.nsmd_challenge_detail_guide_layout);
        this.guideVideoImg = findViewById(
            HomeResources.Id.freeshipping_guide_card_video_img);
        this.guideHead = findViewById(HomeResources.Id.nsmd_challenge_detail_guide_head);
        this.guideTitle = findViewById(
            HomeResources.Id.nsmd_challenge_detail_guide_title);
        this.guideContent = findViewById(
            HomeResources.Id.nsmd_challenge_detail_guide_content);
        this.bottomActionLayout = findViewById(
            HomeResources.Id.nsmd_challenge_detail_bottom_action_layout);
        this.actionBt = findViewById(HomeResources.Id.nsmd_challenge_detail_action);
        this.actionLogo = findViewById(
            HomeResources.Id.nsmd_challenge_detail_action_start_logo);
        this.actionBtText = findViewById(HomeResources.Id.nsmd_challenge_detail_action_text);
        this.completeTag = findViewById(
            HomeResources.Id.nsmd_challenge_detail_tag_completed);
        // The activity itself is the listener; onClick filters for this button.
        this.actionBt.setOnClickListener(this);
        this.refreshView = (CoPullToRefreshView) this.findViewById(
            HomeResources.Id.challenge_detail_refresh_view);
        // Only pull-down reloads the page; pull-up does nothing.
        this.refreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                ChallengeDetailActivity.this.refreshDetailPage();
            }

            @Override
            public void onPullUp() {

            }
        });
    }

    /**
     * The reload sends an empty join value, unlike the "1" sent when starting an OPEN challenge;
     * its result arrives through obtainDetail.
     */
    private void refreshDetailPage() {
        detailModel.obtainDetail(currentId, "");
    }


}
