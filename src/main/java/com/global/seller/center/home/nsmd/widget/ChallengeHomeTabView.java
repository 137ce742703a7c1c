/*
 * Two-tab header. A click, or a direct call to clickFirstTab or clickSecondTab, shows the chosen
 * tab's underline and theme colour, turns the other tab black with no line, and reports 0 or 1 to
 * an optional TabClickListener. The constructor selects the first tab before any listener can be
 * set, so that first selection is never reported. A caller that needs it calls clickFirstTab after
 * setOnTabClickListener.
 */
package com.global.seller.center.home.nsmd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;

public class ChallengeHomeTabView extends LinearLayout implements View.OnClickListener {

    private ViewGroup challengeTab;
    private ViewGroup rewardTab;

    private TextView challengeTabText;
    private TextView rewardTabText;

    private View challengeTabLine;
    private View rewardTabLine;

    private TabClickListener listener;

    public ChallengeHomeTabView(Context context) {
        this(context, null);
    }

    public ChallengeHomeTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChallengeHomeTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(HomeResources.Layout.view_challenge_home_tab, this);

        challengeTab = (ViewGroup) findViewById(HomeResources.Id.campaign_home_challenge_tab);
        rewardTab = (ViewGroup) findViewById(HomeResources.Id.campaign_home_reward_tab);
        challengeTabText = (TextView) findViewById(HomeResources.Id.campaign_home_challenge_tab_text);
        rewardTabText = (TextView) findViewById(HomeResources.Id.campaign_home_reward_tab_text);

        challengeTabLine = findViewById(HomeResources.Id.campaign_home_challenge_tab_line);
        rewardTabLine = findViewById(HomeResources.Id.campaign_home_reward_tab_line);


        challengeTab.setOnClickListener(this);
        rewardTab.setOnClickListener(this);

        clickFirstTab();
    }


    /**
     * Returns the inflated tab containers. Setting another click listener on them replaces this
     * view's, so taps would no longer switch tabs.
     */
    public View getFirstTab(){
        return challengeTab;
    }

    public View getSecondTab(){
        return rewardTab;
    }


    /**
     * Nothing is compared with the current selection, so repeating a click or a call fires the
     * listener again with the same index.
     */
    public void clickFirstTab() {
        challengeTabLine.setVisibility(VISIBLE);
        challengeTabText.setTextColor(getResources().getColor(HomeResources.Color.oblaren_seller_theme_color));

        rewardTabLine.setVisibility(GONE);
        rewardTabText.setTextColor(Color.BLACK);
        if(listener != null){
            listener.clickTab(0);
        }

    }

    public void clickSecondTab() {
        rewardTabLine.setVisibility(VISIBLE);
        rewardTabText.setTextColor(getResources().getColor(HomeResources.Color.oblaren_seller_theme_color));

        challengeTabLine.setVisibility(GONE);
        challengeTabText.setTextColor(Color.BLACK);
        if(listener != null){
            listener.clickTab(1);
        }

    }

    @Override
    public void onClick(View v) {
        // Compares by identity with the inflated containers, so clicks from any other view are
        // ignored.
        if(v == challengeTab){
            clickFirstTab();
        }else if(v == rewardTab){
            clickSecondTab();
        }
    }

    public void setOnTabClickListener(TabClickListener listener){
        this.listener = listener;
    }

    /**
     * Index 0 is the first tab and 1 the second; ChallengeSmallTabView reuses this interface and
     * adds a third index.
     */
    public interface TabClickListener{
        void clickTab(int type);
    }
}
