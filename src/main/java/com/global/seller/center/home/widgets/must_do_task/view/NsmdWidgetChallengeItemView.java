/*
 * Shows one challenge card: a reward logo, two text lines, a bonus-and-time line, a tag, and
 * either a join button or a see-rewards button depending on whether the challenge is finished. The
 * constructor inflates the card layout and binds its views. setData fills them from a
 * ChallengeItemData and keeps it in currentData, which onClick then uses to navigate and to log
 * click events. setViewType picks the visible button group, and setData calls it before it may
 * hide the time line, so that hiding is not undone.
 */
package com.global.seller.center.home.widgets.must_do_task.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.dto.ChallengeItemData;
import com.global.seller.center.home.nsmd.dto.ChallengeStatus;
import com.global.seller.center.home.nsmd.util.ChallengeUtils;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The Item of the challenge
 */
public class NsmdWidgetChallengeItemView extends RelativeLayout implements View.OnClickListener {

    /**
     * Started challenge
     */
    public static final int VIEW_TYPE_CHALLENGE = 1;
    /**
     * Done/Finished challenge
     */
    public static final int VIEW_TYPE_DONE_CHALLENGE = 2;

    private ImageView challengeLogoImg;
    private TextView challengeTitleTv;
    private TextView challengeContentTv;
    private ViewGroup challengeBonusAndTimeLayout;
    private TextView challengeBonusAndTimeTv;
    private TextView challengeJoinBt, seeRewardsBt;

    // congratulation view
    private RelativeLayout logoLayout;

    private ImageView animImg;

    private TextView tagTv;

    /**
     * Starts as the started-challenge type; only the two declared type values change visibility in
     * handleViewByType.
     */
    private int currentType = VIEW_TYPE_CHALLENGE;
    /**
     * Set only by setData after its null checks; read by onClick and handleCongratulationLogos.
     */
    private ChallengeItemData currentData;

    public NsmdWidgetChallengeItemView(Context context) {
        this(context, null);
    }

    public NsmdWidgetChallengeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NsmdWidgetChallengeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first, because initView's findViewById lookups search the inflated
        // children.
        LayoutInflater.from(context).inflate(HomeResources.Layout2.item_nsmd_widget_challenge_view, this);

        initView();
    }

    private void handleCongratulationLogos() {
        // Without data or a logo list, the existing logos are kept.
        if (currentData == null || currentData.logoRes == null)  {
            return;
        }

        // Clearing first stops repeated setData calls from stacking a second set of logos.
        logoLayout.removeAllViews();

        for (int i = 0; i < currentData.logoRes.size(); i++) {
            ImageView iconImg = new ImageView(getContext());
            iconImg.setImageResource(currentData.logoRes.get(i));

            // Each logo is 36dp square and starts 18dp further right than the one before, so it
            // covers half of the previous one; three logos start at 0, 18 and 36dp and span 72dp.
            LayoutParams lp = new LayoutParams(DisplayMetricsUtil.dpToPx(36), DisplayMetricsUtil.dpToPx(36));
            iconImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (i > 0) {
                int offset = DisplayMetricsUtil.dpToPx(18);
                lp.leftMargin = offset * i;
            }

            logoLayout.addView(iconImg, lp);
        }
    }

    private void handleViewByType() {
        // The started type shows the join button and the time line; the done type shows only the
        // see-rewards button; any other value leaves visibility unchanged.
        switch (currentType) {
            case VIEW_TYPE_CHALLENGE: {
                seeRewardsBt.setVisibility(GONE);
                challengeBonusAndTimeLayout.setVisibility(VISIBLE);
                challengeJoinBt.setVisibility(VISIBLE);
                break;
            }
            case VIEW_TYPE_DONE_CHALLENGE: {
                seeRewardsBt.setVisibility(VISIBLE);
                challengeBonusAndTimeLayout.setVisibility(GONE);
                challengeJoinBt.setVisibility(GONE);
                break;
            }
        }
    }

    private void initView() {
        challengeLogoImg = findViewById(HomeResources.Id.item_nsmd_widget_challenge_logo);

        challengeTitleTv = findViewById(HomeResources.Id.item_nsmd_widget_challenge_title);

        challengeBonusAndTimeLayout = findViewById(HomeResources.Id.item_nsmd_widget_challenge_time_layout);

        challengeBonusAndTimeTv = findViewById(HomeResources.Id.item_nsmd_widget_challenge_time_and_bonus);

        challengeContentTv = findViewById(HomeResources.Id.item_nsmd_widget_challenge_content);

        challengeJoinBt = findViewById(HomeResources.Id.item_nsmd_widget_challenge_join);

        seeRewardsBt = findViewById(HomeResources.Id.item_nsmd_widget_challenge_check_reward);

        logoLayout = findViewById(HomeResources.Id.item_nsmd_widget_challenge_logo_layout);

        animImg = findViewById(HomeResources.Id.item_nsmd_widget_challenge_anim);

        tagTv = findViewById(HomeResources.Id.item_nsmd_widget_challenge_tag);

        // Both buttons share this view as listener, and onClick tells them apart by identity.
        challengeJoinBt.setOnClickListener(this);
        seeRewardsBt.setOnClickListener(this);
    }

    private String obtainBonusTime(ChallengeItemData data) {
        // No expiry time
        if (TextUtils.isEmpty(data.rewardVO.expiredTime)) {
            // hide the text view
            challengeBonusAndTimeLayout.setVisibility(GONE);
            return "";
        } else {
            challengeBonusAndTimeLayout.setVisibility(VISIBLE);
        }

        StringBuilder time = new StringBuilder();
        long expiredDuration = new BigDecimal(data.rewardVO.expiredTime).subtract(new BigDecimal(System.currentTimeMillis())).longValue();
        if (expiredDuration < 0) {
            // hide the text view
            challengeBonusAndTimeLayout.setVisibility(GONE);
            return "";
        }

        int day = (int) (expiredDuration / 1000 / 60 / 60 / 24);

        String bonus = data.rewardVO.rewardValue;

        time.append(String.format(getContext().getString(HomeResources.StringRes2.nsmd_challenge_widget_time_tip), day + "", bonus));
        return time.toString();
    }

    @Override
    public void onClick(View v) {
        // join
        if (challengeJoinBt == v) {
            if (currentData == null) return;

            String param = "";
            // The join flag is "1" only for an OPEN challenge and empty otherwise; it goes with
            // the challenge id to the detail page.
            if (currentData.getStatus() == ChallengeStatus.OPEN) {
                param = "1";
            }

            Dragon.navigation(getContext(),
                            NavUri.get().scheme(AppUriConfig.getScheme())
                                    .host(AppUriConfig.getHost())
                                    .path("/nsmd/challenge_detail"))
                    .thenExtra()
                    .putString("open_detail_param", currentData.id)
                    .putString("open_detail_param_join", param)
                    .start();

            // Each click is logged on the homepage with the challenge id.
            Map<String, String> properties = new HashMap<>();
            properties.put("id", currentData.id);
            UTTrackUtil.commitClickEvent("Page_homepage", "ClickNsmdWidget", properties);

            // see reward
        } else if (seeRewardsBt == v) {
            // Opens the challenge home, passing open_reward as the open_challenge_or_reward_tab
            // extra.
            Dragon.navigation(getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/nsmd/challenge_home"))
                    .thenExtra()
                    .putSerializable("open_challenge_or_reward_tab", "open_reward")
                    .start();

            // The data's own listener runs only for congratulation cards that supply one, after
            // navigation has started.
            if (currentData != null && currentData.isCongratulation && currentData.congratulationClickListener != null) {
                currentData.congratulationClickListener.onClick(v);
            }

            Map<String, String> properties = new HashMap<>();
            properties.put("id", currentData.id);
            UTTrackUtil.commitClickEvent("Page_homepage", "ClickNsmdWidget", properties);
        }

    }

    public void setData(ChallengeItemData data) {
        // Data without rewardVO is ignored, since the logo and title below read from it.
        if (data == null || data.rewardVO == null) return;

        currentData = data;

        // Only FINISHED maps to the done layout; every other status, OPEN included, shows the join
        // layout. This must run before the bonus-time check, which may hide the time line that
        // setViewType has made visible.
        setViewType(data.getStatus() == ChallengeStatus.FINISHED ? VIEW_TYPE_DONE_CHALLENGE : VIEW_TYPE_CHALLENGE);

        // logo
        challengeLogoImg.setImageResource(ChallengeUtils.obtainRewardLogo(currentData.rewardVO.getType()));

        // title
        challengeTitleTv.setText(currentData.rewardVO.title);

        // content
        challengeContentTv.setText(data.title);

        // The result is read as "days,bonus": "3,50" fills the days tip with 3 and 50, and "0,50"
        // uses the no-days tip with 50 only. A split that does not give exactly two parts leaves
        // the text as it was, and a non-numeric first part makes Integer.parseInt throw
        // NumberFormatException.
        String bonusTimeStr = ChallengeUtils.obtainBonusAndTime(data);
        if (!"expired".equals(bonusTimeStr) && !TextUtils.isEmpty(bonusTimeStr)) {
            String[] bonusTimeArr = bonusTimeStr.split(",");
            if (bonusTimeArr.length == 2) {
                if (Integer.parseInt(bonusTimeArr[0]) > 0) {
                    challengeBonusAndTimeTv.setText(String.format(getContext().getString(HomeResources.StringRes2.nsmd_challenge_widget_time_tip), bonusTimeArr[0], bonusTimeArr[1]));
                } else {
                    // no valid days
                    challengeBonusAndTimeTv.setText(String.format(getContext().getString(HomeResources.StringRes2.nsmd_challenge_widget_time_tip_no_days), bonusTimeArr[1]));
                }
            }
        } else {
            // no valid date
            challengeBonusAndTimeTv.setText("");
            // Both "expired" and an empty result clear and hide the time line.
            challengeBonusAndTimeLayout.setVisibility(GONE);
        }


        // button
        challengeJoinBt.setText(currentData.action);
        // Both buttons get the same action text; only one is visible for a given type.
        seeRewardsBt.setText(currentData.action);

        // handle different business icon combination
        if (currentData.isCongratulation) {
            // Logos and background are set only for congratulation cards.
            handleCongratulationLogos();
            showCongratulationBg();
        }

        // A null or empty tag hides the tag view.
        if (TextUtils.isEmpty(currentData.challengeTag)) {
            tagTv.setVisibility(GONE);
        } else {
            tagTv.setVisibility(VISIBLE);
            tagTv.setText(currentData.challengeTag);
        }
    }

    private void showCongratulationBg() {
        animImg.setImageResource(HomeResources.DrawableRes2.congratulation_bg);
    }

    /**
     * Can be called without new data; it changes only which views are visible, not their text.
     */
    public void setViewType(int type) {
        this.currentType = type;

        handleViewByType();
    }

}
