/*
 * Shows a horizontal pager of campaign cards with a dot indicator. setData builds one
 * CampaignWidgetItemView per non-null item and hands them to a CampaignsPagerAdapter, which uses
 * those same view instances as its pages; it then links the dots to the pager. Clicks go from a
 * page's click listener through the adapter's ViewPagerItemClickListener to the
 * CampaignItemClickListener set from outside, together with the matching item. Pages are narrowed
 * to six sevenths of the available width and scaled by CampaignItemViewTransformer.
 */
package com.global.seller.center.home.widgets.campaign.widget;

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
import com.global.seller.center.home.campaign.dto.CampaignItemData;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.ArrayList;
import java.util.List;

public class SsuCampaignListView extends LinearLayout {

    private ViewPager viewPager;
    private DotsIndicator anchorPointView;

    private CampaignItemClickListener listener;

    public SsuCampaignListView(Context context) {
        this(context, null);
    }

    public SsuCampaignListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SsuCampaignListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout.campaign_widget_list_view, this);
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        viewPager = (ViewPager) findViewById(HomeResources.Id.campaign_widget_pager);
        // Keeps three pages on each side attached, so lists of up to seven cards are never removed
        // and re-added while swiping.
        viewPager.setPageMargin(DisplayMetricsUtil.dpToPx(10));
        viewPager.setOffscreenPageLimit(3);
        // item宽/总宽  = 6/7
        handleItemWidth();
        anchorPointView = (DotsIndicator) findViewById(HomeResources.Id.campaign_widget_point);
        anchorPointView.setDotsColor(Color.parseColor("#4D000000"), Color.parseColor("#F85606"));
        viewPager.setPageTransformer(false, new CampaignItemViewTransformer());
    }

    /**
     * Subtracts two 15 dp and two 12 dp insets from the screen width, then divides by 7 in
     * integers before multiplying by 6. Example: a 1080 px screen at 3x density gives 1080 - 90 -
     * 72 = 918, 918 / 7 = 131, and 131 * 6 = 786 px.
     */
    private void handleItemWidth() {
        int itemWidth = (DisplayMetricsUtil.getScreenWidth() - DisplayMetricsUtil.dpToPx(15) * 2 - DisplayMetricsUtil.dpToPx(12) * 2) / 7 * 6;
        // The cast requires the pager to sit in a RelativeLayout; when it has no params yet, new
        // ones use the computed width with wrap-content height.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT);
        } else {
            params.width = itemWidth;
        }
        viewPager.setLayoutParams(params);
    }

    private void clearChildViewState(int position) {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            if (position == i) {
                viewPager.getChildAt(i).setSelected(true);
            } else {
                viewPager.getChildAt(i).setSelected(false);
            }
        }
    }

    /**
     * A null list leaves the current pages untouched, while an empty or all-null list installs an
     * empty adapter. Null entries are skipped, so pager positions index shownItems rather than the
     * input list: for [A, null, B], page 1 is B.
     */
    public void setData(final List<CampaignItemData> data) {

        if (data == null) {
            return;
        }

        List<CampaignWidgetItemView> views = new ArrayList<>();
        final List<CampaignItemData> shownItems = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == null) {
                continue;
            }
            // Every call builds fresh card views, and each one starts its own countdown handler in
            // setData.
            CampaignWidgetItemView viewItem = new CampaignWidgetItemView(getContext());
            viewItem.setData(data.get(i));
            views.add(viewItem);
            shownItems.add(data.get(i));
        }

        CampaignsPagerAdapter pagerAdapter = new CampaignsPagerAdapter(views);

        viewPager.setAdapter(pagerAdapter);
        anchorPointView.setupWithViewPager(viewPager);

        pagerAdapter.setItemClickListener(new ViewPagerItemClickListener() {
            @Override
            public void clickItem(int position) {
                // The outer listener is read at click time, so setItemClickListener may be called
                // before or after setData.
                if (listener == null) {
                    return;
                }
                // The position comes from the adapter, so check it against the shown items before indexing.
                if (position < 0 || position >= shownItems.size()) {
                    return;
                }
                listener.clickCampaignItem(position, shownItems.get(position));
            }
        });
    }

    public void setItemClickListener(CampaignItemClickListener listener) {
        this.listener = listener;
    }

    public interface CampaignItemClickListener {
        void clickCampaignItem(int position, CampaignItemData item);
    }


    /**
     * Serves a fixed list of prebuilt views, and each page's object is the view itself, which is
     * why isViewFromObject compares identity.
     */
    public static class CampaignsPagerAdapter extends PagerAdapter {

        public List<CampaignWidgetItemView> items;

        public ViewPagerItemClickListener itemClickListener;

        public void setItemClickListener(ViewPagerItemClickListener l) {
            itemClickListener = l;
        }

        public CampaignsPagerAdapter(List<CampaignWidgetItemView> items) {
            this.items = items;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (items == null || items.isEmpty()) {
                return;
            }
            // Only detaches the view; the instance stays in items and is added again if the pager
            // re-creates that position.
            container.removeView(items.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (items == null || items.isEmpty()) {
                return null;
            }
            View item = items.get(position);
            // The click listener is set again on each instantiation and captures that page's
            // position.
            item.setOnClickListener(view -> SsuCampaignListView.CampaignsPagerAdapter.this.handleItemClick(position, view));
            container.addView(item);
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

        private void handleItemClick(int position, View view) {
            if (itemClickListener != null) {
                itemClickListener.clickItem(position);
            }
        }
    }

    public interface ViewPagerItemClickListener {
        void clickItem(int position);
    }
}
