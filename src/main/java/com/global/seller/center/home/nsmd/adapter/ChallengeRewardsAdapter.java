/*
 * Adapter that lists reward types, one row layout per item. A tap on a row is reported to a
 * RewardItemClickListener with the row's position and item. The list and the listener are set
 * separately, through setData and setClickItemListener.
 */
package com.global.seller.center.home.nsmd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.dto.ChallengeRewardTypeItem;

import java.util.ArrayList;
import java.util.List;

public class ChallengeRewardsAdapter extends RecyclerView.Adapter<ChallengeRewardsAdapter.RewardsViewHolder> {

	private List<ChallengeRewardTypeItem> rewardTypeItems = new ArrayList<>();

	private RewardItemClickListener listener;

	public void setData(List<ChallengeRewardTypeItem> list) {
		if (list == null) {
			return;
		}
		rewardTypeItems.clear();
		rewardTypeItems.addAll(list);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public RewardsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new RewardsViewHolder(LayoutInflater.from(parent.getContext()).inflate(HomeResources.Layout2.item_challenge_reward_type, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ChallengeRewardsAdapter.RewardsViewHolder holder, final int position) {
		// Without a listener at bind time, no click handler is attached. Rows bound before
		// setClickItemListener stay unclickable until they are bound again, for example after
		// setData.
		if (holder == null || holder.itemView == null || listener == null) {
			return;
		}
		holder.itemView.setOnClickListener(v -> {
			// The position captured at bind time is checked against the current list before the
			// item is read, because setData may have shrunk it.
			if (position >= 0 && position < rewardTypeItems.size()) {
				listener.clickRewardType(position, rewardTypeItems.get(position));
			}
		});
	}

	@Override
	public int getItemCount() {
		return rewardTypeItems.size();
	}

	public static class RewardsViewHolder extends RecyclerView.ViewHolder {

		public RewardsViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}

	public interface RewardItemClickListener {
		void clickRewardType(int position, ChallengeRewardTypeItem data);
	}

	public void setClickItemListener(RewardItemClickListener listener) {
		this.listener = listener;
	}
}
