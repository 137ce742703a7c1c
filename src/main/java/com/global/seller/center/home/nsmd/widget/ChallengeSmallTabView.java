/*
 * Three-way segmented selector. A click, or a direct select call, marks one TextView selected with
 * white text, marks the other two unselected with black text, and reports its index to the shared
 * TabClickListener. The all tab is chosen during inflation, before any listener exists, so that
 * first selection is not reported.
 */
package com.global.seller.center.home.nsmd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;

public class ChallengeSmallTabView extends LinearLayout implements View.OnClickListener {

    /**
     * All three views come from layout_history_small_tab, and every select method dereferences
     * each of them without a null check, so all three ids must exist in that layout.
     */
    private TextView allTab;
    private TextView completeTab;
    private TextView expiredTab;

    private ChallengeHomeTabView.TabClickListener listener;

    public ChallengeSmallTabView(Context context) {
        this(context, null);
    }

    public ChallengeSmallTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChallengeSmallTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout.layout_history_small_tab, this);
        initView();
    }

    private void initView() {
        allTab = (TextView) findViewById(HomeResources.Id.history_tab_all);
        completeTab = (TextView) findViewById(HomeResources.Id.history_tab_completed);
        expiredTab = (TextView) findViewById(HomeResources.Id.history_tab_expired);
        selectAllTab();
        allTab.setOnClickListener(this);
        completeTab.setOnClickListener(this);
        expiredTab.setOnClickListener(this);
    }

    /**
     * A repeated click on the tab that is already selected runs the same select method and fires
     * the listener again.
     */
    @Override
    public void onClick(View v) {
        if (v == allTab) {
            selectAllTab();
        } else if (v == completeTab) {
            selectCompleteTab();
        } else if (v == expiredTab) {
            selectExpiredTab();
        }
    }

    /**
     * Sets both the selected state and the text colour of all three tabs, so the result does not
     * depend on which tab was selected before; index 0 goes to the listener.
     */
    public void selectAllTab() {
        allTab.setSelected(true);
        completeTab.setSelected(false);
        expiredTab.setSelected(false);
        allTab.setTextColor(Color.WHITE);
        completeTab.setTextColor(Color.BLACK);
        expiredTab.setTextColor(Color.BLACK);
        if (listener != null) {
            listener.clickTab(0);
        }
    }

    /**
     * Same pattern as selectAllTab, with index 1. Calling it from code also fires the listener, so
     * calling it from inside clickTab would recurse without end.
     */
    public void selectCompleteTab() {
        completeTab.setSelected(true);
        allTab.setSelected(false);
        expiredTab.setSelected(false);
        allTab.setTextColor(Color.BLACK);
        completeTab.setTextColor(Color.WHITE);
        expiredTab.setTextColor(Color.BLACK);
        if (listener != null) {
            listener.clickTab(1);
        }
    }

    /**
     * Reports index 2 to the listener.
     */
    public void selectExpiredTab() {
        allTab.setSelected(false);
        completeTab.setSelected(false);
        expiredTab.setSelected(true);
        allTab.setTextColor(Color.BLACK);
        completeTab.setTextColor(Color.BLACK);
        expiredTab.setTextColor(Color.WHITE);
        if (listener != null) {
            listener.clickTab(2);
        }
    }

    /**
     * Shares ChallengeHomeTabView's listener type. Here 0 means all, 1 means completed and 2 means
     * expired.
     */
    public void setOnTabClickListener(ChallengeHomeTabView.TabClickListener listener) {
        this.listener = listener;
    }
}
