/*
 * Shows a horizontal row of equal-width campaign tabs and keeps one of them highlighted. setTabs
 * copies the list and rebuilds one CampaignTabItemView per entry, tags each with its index and
 * highlights the first. Taps and setCurrentTab both go through onClick, which reports the index to
 * the listener and then moves the highlight.
 */
package com.global.seller.center.home.campaign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.dto.CampaignTab;

import java.util.ArrayList;
import java.util.List;

public class CampaignTabView extends LinearLayout implements View.OnClickListener {
    public CampaignTabView(Context context) {
        this(context, null);
    }

    private LinearLayout tabLayout;

    private OnItemClickListener listener;

    private List<CampaignTab> tabs;

    /**
     * Returns without change when the inflated layout has no tab container. Old children are
     * removed first, so repeated setTabs calls replace the row instead of adding to it.
     */
    private void setTabData() {
        if (tabLayout == null) {
            return;
        }
        if (tabLayout.getChildCount() > 0) {
            tabLayout.removeAllViews();
        }

        for (int i = 0; i < tabs.size(); i++) {
            CampaignTabItemView itemView = new CampaignTabItemView(getContext());
            itemView.setData(tabs.get(i));

            // Width 0 with weight 1 splits the row equally; for example, four tabs each get a
            // quarter.
            LayoutParams param = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            param.weight = 1;
            tabLayout.addView(itemView, param);

            // The first tab is highlighted without notifying the listener, and an empty list
            // highlights nothing.
            if (i == 0) {
                itemView.setClickStatus();
            }

            itemView.setTag(i);
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (!(view instanceof CampaignTabItemView)) {
            return;
        }
        CampaignTabItemView tabItemView = (CampaignTabItemView) view;
        try {
            // The listener is told before the highlight moves, even when the tapped tab is already
            // selected.
            int position = (int) tabItemView.getTag();
            if (listener != null) {
                listener.clickItem(position, null);
            }
            if (position == -1) {
                return;
            }

            // Every child is cleared before the tapped one is highlighted, so only one stays
            // selected. Any exception is swallowed.
            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                ((CampaignTabItemView) (tabLayout.getChildAt(i))).setUnClickStatus();
            }
            tabItemView.setClickStatus();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Out-of-range positions are ignored. A valid one goes through onClick, so the listener fires
     * just as it does for a tap.
     */
    public void setCurrentTab(int position) {
        if (tabLayout == null || tabLayout.getChildCount() == 0) {
            return;
        }
        if (position >= 0 && position < tabLayout.getChildCount()) {
            onClick(tabLayout.getChildAt(position));
        }
    }

    /**
     * A null list keeps the current tabs. The copy means later changes to the caller's list don't
     * reach this view.
     */
    public void setTabs(List<CampaignTab> tabs) {
        if (tabs == null) {
            return;
        }
        this.tabs.clear();
        this.tabs.addAll(tabs);
        setTabData();
    }

    public CampaignTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CampaignTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(HomeResources.Layout2.layout_campaign_tab, this);
        // All constructors delegate here, so tabs is never null when setTabs runs.
        tabs = new ArrayList<>();

        tabLayout = findViewById(HomeResources.Id.campaign_tab_layout);
    }

    public void setOnTabClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
