/*
 * Shows challenge cards in a ViewPager, each page a NsmdWidgetChallengeItemView built by setData,
 * with a DotsIndicator linked to the pager. The constructor inflates the layout into this view
 * before initView looks up and configures the pager and indicator. handleItemWidth sets the
 * pager's width from the screen width. Each setData call replaces the whole adapter.
 */
package com.global.seller.center.home.widgets.must_do_task.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.globalui.dotsindicator.DotsIndicator;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.dto.ChallengeItemData;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of challenge cards with a dots indicator.
 */
public class NsmdStartChallengeListView extends LinearLayout {

    private ViewPager viewPager;
    /**
     * Holds the DotsIndicator, not an AnchorPointView.
     */
    private DotsIndicator anchorPointView;

    public NsmdStartChallengeListView(Context context) {
        this(context, null);
    }

    public NsmdStartChallengeListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NsmdStartChallengeListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout2.nsmd_widget_start_challenge_view, this);

        initView();

        initData();
    }

    private void initData() {

    }

    /**
     * Integer division runs before the multiply, so the result is truncated: if DisplayMetricsUtil.getScreenWidth() gave 1080,
     * DisplayMetricsUtil.dpToPx(15) 45 and DisplayMetricsUtil.dpToPx(12) 36, then (1080 - 90 - 72) / 7 * 6 = 131 * 6 = 786.
     */
    private void handleItemWidth() {
        // Total width - margins - item spacing, then take 6/7 of it
        int w = (DisplayMetricsUtil.getScreenWidth() - DisplayMetricsUtil.dpToPx(15) * 2 - DisplayMetricsUtil.dpToPx(12) * 2) / 7 * 6;
        // The cast requires the pager's parent in the inflated layout to be a RelativeLayout, or
        // it throws ClassCastException; when there are no params yet, new ones are made with
        // height wrap_content.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = w;
        }

        viewPager.setLayoutParams(layoutParams);
    }

    private void initView() {
        viewPager = findViewById(HomeResources.Id.nsmd_widget_challenge_pager);
        // Uses the same 12dp as the spacing subtracted twice in handleItemWidth.
        viewPager.setPageMargin(DisplayMetricsUtil.dpToPx(12));
        // Keeps up to three pages on each side of the current one attached, so their views are not
        // removed and re-added on each swipe.
        viewPager.setOffscreenPageLimit(3);
        handleItemWidth();

        anchorPointView = findViewById(HomeResources.Id.nsmd_widget_challenge_indicator);
        anchorPointView.setupWithViewPager(viewPager);
        anchorPointView.setDotsColor(Color.parseColor("#4D000000"), Color.parseColor("#F85606"));
    }

    public void setData(List<ChallengeItemData> data) {
        // A null list leaves the current adapter and pages as they are.
        if (data == null) return;

        List<NsmdWidgetChallengeItemView> views = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Entries that are null or lack rewardVO are skipped, the same ones
            // NsmdWidgetChallengeItemView.setData ignores, so no blank card becomes a page.
            if (data.get(i) != null && data.get(i).rewardVO != null) {
                NsmdWidgetChallengeItemView view = new NsmdWidgetChallengeItemView(getContext());
                view.setData(data.get(i));
                views.add(view);
            }
        }
        // A new adapter is set on every call, so earlier pages are replaced, not added to; if
        // every entry was skipped the pager has zero pages.
        viewPager.setAdapter(new ChallengePagerAdapter(views));
    }

    public static class ChallengePagerAdapter extends PagerAdapter {

        public List<NsmdWidgetChallengeItemView> items;

        public ChallengePagerAdapter(List<NsmdWidgetChallengeItemView> items) {
            this.items = items;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (items == null || items.isEmpty()) return;
            container.removeView(items.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (items == null || items.isEmpty()) return null;
            // The view at this position is attached and returned as the page's key, which
            // isViewFromObject matches by identity and destroyItem removes.
            container.addView(items.get(position));
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

}
