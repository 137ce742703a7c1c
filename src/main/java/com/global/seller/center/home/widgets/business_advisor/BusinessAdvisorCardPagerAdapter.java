package com.global.seller.center.home.widgets.business_advisor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.global.seller.center.home.HomeResources;

import java.util.List;

import tracking.TrackUtils;

/**
 * One page a ranking, under the given titles: the product ranking, then the traffic sources. Each
 * page lists its rows, numbered from 1.
 */
public class BusinessAdvisorCardPagerAdapter extends PagerAdapter {

    public final List<String> titles;
    public BusinessAdvisorCardEntity entity;

    public BusinessAdvisorCardPagerAdapter(List<String> titles) {
        this.titles = titles;
    }

    /** Shows the entity's rankings; the card's name tags the exposure event. */
    public void bind(BusinessAdvisorCardEntity entity, String cardType) {
        this.entity = entity;
        notifyDataSetChanged();
        TrackUtils.trackExposure("Page_homepage_v2", "Page_homepagev2_exposure_" + cardType);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(container.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        List<BusinessAdvisorCardEntity.RankItem> rows = entity == null ? null
                : position == 0 ? entity.productRanking : entity.trafficSourceRanking;
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                View row = LayoutInflater.from(container.getContext()).inflate(HomeResources.layout.item_business_advisor_rank, page, false);
                ((TextView) row.findViewById(HomeResources.id.tv_rank_name)).setText((i + 1) + ". " + rows.get(i).name);
                ((TextView) row.findViewById(HomeResources.id.tv_rank_value)).setText(rows.get(i).value);
                page.addView(row);
            }
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
