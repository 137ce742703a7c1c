/*
 * Renders one ad campaign card. setData binds the text fields from the campaign info, colors the
 * status badge and chooses which action buttons show. The view keeps the last position and info so
 * that onClick can hand them to the listener set through setClickListener. Detail and view clicks
 * open the campaign, while activate and deactivate clicks ask for a status change. Click handlers
 * are attached only inside setData, so a card that was never bound does not react to taps.
 */
package com.global.seller.center.business.ads.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.global.seller.center.business.ads.data.model.AdsCampaignItemInfo;
import com.global.seller.center.business.ads.databinding.AdsLayoutCampaignItemBinding;
import com.global.seller.center.business.ads.view.adapter.delegate.AdsCampaignItemDelegate;
import com.sc.lazada.R;

public class AdsCampaignItemView extends LinearLayout implements View.OnClickListener {

    private AdsLayoutCampaignItemBinding viewBinding;

    /**
     * Adapter position and campaign from the last successful setData call, passed back unchanged
     * with every click.
     */
    private int pos;
    private AdsCampaignItemInfo info;

    private AdsCampaignItemDelegate.AdsCampaignItemClickListener listener;

    public AdsCampaignItemView(Context context) {
        this(context, null);
    }

    public AdsCampaignItemView(Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsCampaignItemView(Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewBinding = AdsLayoutCampaignItemBinding.inflate(LayoutInflater.from(getContext()), this,
                true);
    }


    /**
     * Checks status in the order active, paused, then ended or disabled. If none applies, the
     * badge keeps whatever styling it had before, which may come from an earlier campaign bound to
     * the same view.
     */
    private void handleThemeByStatus() {
        if (info.isActive()) {
            viewBinding.statusText.setTextColor(Color.parseColor("#449344"));
            viewBinding.statusLayout.setBackgroundResource(R.drawable.ads_item_status_bg_449344);
            // Only active campaigns show the status dot; every other styled branch hides it.
            viewBinding.statusPoint.setVisibility(VISIBLE);
        } else if (info.isPaused()) {
            viewBinding.statusPoint.setVisibility(GONE);
            viewBinding.statusText.setTextColor(Color.parseColor("#2C7FFF"));
            viewBinding.statusLayout.setBackgroundResource(R.drawable.ads_item_status_bg_2c7fff);
        } else if (info.isEnded() || info.isDisable()) {
            viewBinding.statusPoint.setVisibility(GONE);
            viewBinding.statusText.setTextColor(Color.parseColor("#80000000"));
            viewBinding.statusLayout.setBackgroundResource(R.drawable.ads_item_status_bg_000000);
        }
    }

    /**
     * Attaching the same listener on every bind is harmless, because each call replaces the
     * previous one.
     */
    private void handleListener() {
        viewBinding.actionDetailLayout.setOnClickListener(this);
        viewBinding.actionDeactiveLayout.setOnClickListener(this);
        viewBinding.actionViewLayout.setOnClickListener(this);
        viewBinding.actionActiveLayout.setOnClickListener(this);
    }

    /**
     * Non-editable campaigns show only the view action. Editable ones show detail plus exactly one
     * of deactivate (when pause is true) or activate (when it is false).
     */
    private void handleActionByStatus(String status, boolean pause) {
        if (!info.enableEdit) {
            viewBinding.actionViewLayout.setVisibility(VISIBLE);
            viewBinding.actionDetailLayout.setVisibility(GONE);
            viewBinding.actionDeactiveLayout.setVisibility(GONE);
            viewBinding.actionActiveLayout.setVisibility(GONE);
        } else {
            viewBinding.actionViewLayout.setVisibility(GONE);
            viewBinding.actionDetailLayout.setVisibility(VISIBLE);
            if (pause) {
                viewBinding.actionDeactiveLayout.setVisibility(VISIBLE);
                viewBinding.actionActiveLayout.setVisibility(GONE);
            } else {
                viewBinding.actionActiveLayout.setVisibility(VISIBLE);
                viewBinding.actionDeactiveLayout.setVisibility(GONE);
            }
        }
    }

    public void setData(int pos, AdsCampaignItemInfo info) {
        // A null info leaves the previous binding in place, including the stored position and
        // info.
        if (info == null) return;
        this.pos = pos;
        this.info = info;

        viewBinding.budget.setText(info.dailyBudget);
        viewBinding.statusText.setText(info.status);
        viewBinding.title.setText(info.name);
        viewBinding.adGroup.setText(info.adEntityName);
        viewBinding.startDate.setText(info.startDate);

        // The end-date row is hidden when endDate is null or empty, while the start date is always
        // set.
        if (!TextUtils.isEmpty(info.endDate)) {
            viewBinding.endDateLayout.setVisibility(VISIBLE);
            viewBinding.endDate.setText(info.endDate);
        } else {
            viewBinding.endDateLayout.setVisibility(GONE);
        }

        handleThemeByStatus();
        // advertiserStatus is passed as the pause flag, so true shows the deactivate action and
        // false shows activate.
        handleActionByStatus(info.status, info.advertiserStatus);
        handleListener();
    }

    public void setClickListener(AdsCampaignItemDelegate.AdsCampaignItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Detail and view both open the campaign. Deactivate passes true and activate passes false
        // as the second argument of handleActiveStatus. With no listener set, every click does
        // nothing.
        if (v == viewBinding.actionDetailLayout || v == viewBinding.actionViewLayout) {
            if (listener != null) {
                listener.jumpToCampaignDetail(pos, info);
            }
        } else if (v == viewBinding.actionDeactiveLayout) {
            if (listener != null) {
                listener.handleActiveStatus(pos, true, info);
            }
        } else if (v == viewBinding.actionActiveLayout) {
            if (listener != null) {
                listener.handleActiveStatus(pos, false, info);
            }
        }
    }
}
