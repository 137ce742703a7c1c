package com.global.seller.center.home.nsmd;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.seller.center.home.databinding.ActivityChallengeRewardFreeshippingBinding;
import com.global.seller.center.home.nsmd.adapter.ChallengeRewardBoosterAdapter;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;

/**
 * The free-shipping reward page a reward row opens: its guide and the list of items the reward
 * was applied to.
 */
public class ChallengeFreeshippingActivity extends AbsBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChallengeRewardFreeshippingBinding binding =
                ActivityChallengeRewardFreeshippingBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.challengeRewardBoosterList.setLayoutManager(new LinearLayoutManager(this));
        binding.challengeRewardBoosterList.setAdapter(new ChallengeRewardBoosterAdapter());
    }
}
