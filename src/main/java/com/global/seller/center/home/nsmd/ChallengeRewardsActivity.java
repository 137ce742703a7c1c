/*
 * Shows a vertical list of reward types, and tapping any row opens ChallengeFreeshippingActivity
 * whatever its position or item. initView must run before initData because it creates the adapter
 * that initData fills.
 */
package com.global.seller.center.home.nsmd;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.adapter.ChallengeRewardsAdapter;
import com.global.seller.center.home.nsmd.dto.ChallengeRewardTypeItem;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChallengeRewardsActivity extends AbsBaseActivity {

    private RecyclerView rewardsListView;
    private ChallengeRewardsAdapter rewardsAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout2.activity_challenge_rewards);
        initView();
        initData();
    }

    private void initData() {
        // The list holds five entries that are all this one ChallengeRewardTypeItem instance, so
        // any change to it shows on every row.
        ChallengeRewardTypeItem type = new ChallengeRewardTypeItem();
        List<ChallengeRewardTypeItem> data = new ArrayList<>();
        data.add(type);
        data.add(type);
        data.add(type);
        data.add(type);
        data.add(type);
        rewardsAdapter.setData(data);
        rewardsAdapter.setClickItemListener((position, item) -> {
            startActivity(new Intent(ChallengeRewardsActivity.this, ChallengeFreeshippingActivity.class));
        });
    }

    private void initView() {
        rewardsListView = findViewById(HomeResources.Id.nsmd_challenge_rewards_list);
        rewardsListView.setLayoutManager(new LinearLayoutManager(this));
        rewardsAdapter = new ChallengeRewardsAdapter();
        rewardsListView.setAdapter(rewardsAdapter);
    }
}
