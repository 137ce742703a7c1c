/*
 * One reward row with three looks chosen by setType: free shipping, traffic booster and package
 * discount. setType fills the labels and logo and decides which parts show. setData then fills the
 * numbers using the type stored at that moment, so setType must be called first. setData also
 * applies the lock flag, which swaps the whole content for an empty-state view, and enables the
 * action button only while quota remains. Taps on the check-effect area and on the action button
 * go to an optional RewardListener.
 */
package com.global.seller.center.home.nsmd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.dto.ChallengeRewardData;
import com.global.seller.center.middleware.ui.view.RoundImageView;

public class RewardListItemView extends RelativeLayout implements View.OnClickListener {

    private RoundImageView rewardImg;
    private TextView rewardName;
    private TextView rewardValue;
    private TextView afterValueTv;

    private ViewGroup checkEffectLayout;
    private TextView checkEffectTv;

    private View splitView;

    private ViewGroup leftGroup;
    private TextView leftValue;
    private TextView leftHint;

    private TextView actionTv;

    private ViewGroup rewardContentView;
    private ViewGroup emptyView;

    /**
     * Defaults to free shipping, so a setData call made before any setType formats values as free
     * shipping.
     */
    private int currentType = TYPE_FREESHIPPING;

    /**
     * Holds the last value passed to setLock, which isLock reads back.
     */
    private boolean lock;
    private TextView lockText;

    private RewardListener listener;

    /**
     * These values choose both the labels in handleViewByType and the formatting in setData.
     * TYPE_LOCK has no branch in either, so it leaves the labels unchanged and both value texts
     * empty.
     */
    public static final int TYPE_FREESHIPPING = 1;
    public static final int TYPE_BOOSTER = 2;
    public static final int TYPE_PACKAGE_DISCOUNT = 3;
    public static final int TYPE_LOCK = 4;


    public RewardListItemView(Context context) {
        this(context, null);
    }

    public RewardListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout.reward_list_item, this);
        initView();
    }

    private void initView() {
        rewardImg = (RoundImageView) findViewById(HomeResources.Id.rewards_list_item_head_img);
        rewardName = (TextView) findViewById(HomeResources.Id.rewards_list_item_head_name);
        rewardValue = (TextView) findViewById(HomeResources.Id.rewards_list_item_value);
        afterValueTv = (TextView) findViewById(HomeResources.Id.rewards_list_item_after_tv);
        checkEffectLayout = (ViewGroup) findViewById(HomeResources.Id.rewards_list_item_check_effect);
        checkEffectTv = (TextView) findViewById(HomeResources.Id.rewards_list_item_check_effect_tv);
        splitView = findViewById(HomeResources.Id.rewards_list_item_split_line);
        leftGroup = (ViewGroup) findViewById(HomeResources.Id.rewards_list_item_left_layout);
        leftValue = (TextView) findViewById(HomeResources.Id.rewards_list_item_left_value);
        leftHint = (TextView) findViewById(HomeResources.Id.rewards_list_item_left_tv);
        actionTv = (TextView) findViewById(HomeResources.Id.rewards_list_item_action);

        // These are the only two clickable views here; onClick tells them apart by identity.
        checkEffectLayout.setOnClickListener(this);
        actionTv.setOnClickListener(this);

        rewardContentView = (ViewGroup) findViewById(HomeResources.Id.rewards_list_item_content);
        emptyView = (ViewGroup) findViewById(HomeResources.Id.rewards_list_item_empty);
        lockText = (TextView) findViewById(HomeResources.Id.rewards_list_item_empty_text);
    }

    @Override
    public void onClick(View v) {
        // A null listener makes both taps do nothing. checkEffectLayout is visible only when
        // usedQuota is positive, and a disabled actionTv receives no clicks, so actionCallback
        // cannot fire once the quota is used up.
        if (v == checkEffectLayout) {
            if (listener != null) {
                listener.checkEffect();
            }
        } else if (v == actionTv) {
            if (listener != null) {
                listener.actionCallback();
            }
        }
    }

    /**
     * A null item changes nothing, not even the lock state.
     */
    public void setData(ChallengeRewardData.ChallengeRewardItemData data) {
        if (data == null) {
            return;
        }
        setLock(data.lock);

        String value = "";
        // The shown value depends on the type: free shipping puts unit before usedQuota, booster
        // shows usedQuota alone, package discount shows the full quota, and any other type shows
        // nothing.
        if (currentType == TYPE_FREESHIPPING) {
            value = data.unit + data.usedQuota;
        } else if (currentType == TYPE_BOOSTER) {
            value = data.usedQuota + "";
        } else if (currentType == TYPE_PACKAGE_DISCOUNT) {
            value = data.quota + "";
        }
        rewardValue.setText(value);

        String leftV = "";
        // The remaining amount is quota minus usedQuota, shown only for free shipping and booster.
        // Example: quota 5, usedQuota 2 and unit "$" as free shipping give the value "$2" and the
        // remaining "$3".
        if(currentType == TYPE_FREESHIPPING){
            leftV = data.unit + (data.quota -  data.usedQuota);
        }else if(currentType == TYPE_BOOSTER){
            leftV = (data.quota - data.usedQuota) + "";
        }

        // This check runs for every type, including package discount, whose button
        // handleViewByType hides. Zero or negative remaining quota greys out the button and
        // disables it.
        if(data.quota - data.usedQuota <= 0){
            actionTv.setBackgroundResource(HomeResources.DrawableRes.grey_color_circle_rec_bg_bt_3);
            actionTv.setEnabled(false);
        }else {
            actionTv.setBackgroundResource(HomeResources.DrawableRes.theme_color_circle_rec_bg_bt_3);
            actionTv.setEnabled(true);
        }

        leftValue.setText(leftV);
        // The check-effect entry appears only once some quota has been used.
        if (data.usedQuota > 0) {
            checkEffectLayout.setVisibility(VISIBLE);
        } else {
            checkEffectLayout.setVisibility(GONE);
        }

    }

    public boolean isLock() {
        return lock;
    }

    /**
     * The content view and the empty view always have opposite visibility. The lockText in the
     * empty view is set by handleViewByType, so it matches the type only if setType ran earlier.
     */
    public void setLock(boolean lock) {
        this.lock = lock;
        if (lock) {
            // 展示空数据提示
            emptyView.setVisibility(View.VISIBLE);
            rewardContentView.setVisibility(View.GONE);
        } else {
            // 隐藏空数据提示，展示正常的数据
            rewardContentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    public void setType(int type) {
        this.currentType = type;
        handleViewByType();

    }

    /**
     * Each case sets the reward name, suffix text, lock text and logo for its type; a type with no
     * case leaves all of these as they were set before.
     */
    private void handleViewByType() {
        switch (currentType) {
            case TYPE_BOOSTER:
                rewardName.setText(getContext().getString(HomeResources.StringRes.nsmd_challenge_rewards_type_trafficbooster));
                afterValueTv.setText(getContext().getString(HomeResources.StringRes.nsmd_challenge_reward_auto_applied));
                checkEffectTv.setVisibility(VISIBLE);
                actionTv.setText(getContext().getString(HomeResources.StringRes.nsmd_reward_select_product_boost));
                splitView.setVisibility(View.VISIBLE);
                leftGroup.setVisibility(View.VISIBLE);
                lockText.setText(getContext().getString(HomeResources.StringRes.nsmd_challenge_rewards_type_trafficbooster));
                rewardImg.setImageResource(HomeResources.DrawableRes.nsmd_traffic_booster_logo);
                break;
            case TYPE_PACKAGE_DISCOUNT:
                rewardName.setText(getContext().getString(HomeResources.StringRes.nsmd_challenge_rewards_type_packagediscounts));
                afterValueTv.setText(getContext().getString(HomeResources.StringRes.nsmd_challenge_reward_voucher_available));
                checkEffectTv.setVisibility(GONE);
                actionTv.setVisibility(View.GONE);
                splitView.setVisibility(View.GONE);
                leftGroup.setVisibility(View.GONE);
                lockText.setText(getContext().getString(HomeResources.StringRes.nsmd_reward_list_empty_package_discount));
                rewardImg.setImageResource(HomeResources.DrawableRes.nsmd_package_discount_logo);
                break;
            case TYPE_FREESHIPPING:
                rewardName.setText(getContext().getString(HomeResources.StringRes.nsmd_reward_list_empty_freeshipping));
                afterValueTv.setText(getContext().getString(HomeResources.StringRes.nsmd_challenge_reward_applied));
                checkEffectTv.setVisibility(VISIBLE);
                actionTv.setText(getContext().getString(HomeResources.StringRes.nsmd_challenge_reward_apply));
                splitView.setVisibility(View.VISIBLE);
                leftGroup.setVisibility(View.VISIBLE);
                leftHint.setText(getContext().getString(HomeResources.StringRes.nsmd_challenge_reward_to_apply));
                lockText.setText(getContext().getString(HomeResources.StringRes.nsmd_reward_list_empty_freeshipping));
                rewardImg.setImageResource(HomeResources.DrawableRes.nsmd_freeshipping_logo);
                break;
        }
    }

    public void setRewardListener(RewardListener listener) {
        this.listener = listener;
    }

    /**
     * Neither method receives the item, so a listener shared by several rows must know on its own
     * which row it belongs to.
     */
    public interface RewardListener {
        void checkEffect();

        void actionCallback();
    }
}
