package com.global.seller.center.home.widgets.growth_center;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.growth_center.bean.GrowthCenterCardEntity;
import com.global.seller.center.middleware.core.nav.Dragon;

import java.util.ArrayList;
import java.util.List;

/**
 * One page a package: its challenges with their rewards; a tap opens the challenge's link.
 */
public class GrowthCenterCardPackagePagerAdapter extends PagerAdapter {

    public final List<GrowthCenterCardEntity> data = new ArrayList<>();

    public void setData(List<GrowthCenterCardEntity> packages) {
        data.clear();
        data.addAll(packages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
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
        List<GrowthCenterCardEntity.Challenge> challenges = data.get(position).challengeList;
        if (challenges != null) {
            for (GrowthCenterCardEntity.Challenge challenge : challenges) {
                View row = LayoutInflater.from(container.getContext()).inflate(HomeResources.layout.item_growth_center_challenge, page, false);
                ((TextView) row.findViewById(HomeResources.id.tv_challenge_name)).setText(challenge.name);
                ((TextView) row.findViewById(HomeResources.id.tv_challenge_reward)).setText(challenge.rewardDesc);
                if (!TextUtils.isEmpty(challenge.linkUrl)) {
                    row.setOnClickListener(v -> Dragon.navigation(v.getContext(), challenge.linkUrl).start());
                }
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
