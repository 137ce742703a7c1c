/*
 * Adapter that inflates one booster row layout for each applied reward item. Its list is replaced
 * only through setData, and the row count follows the list size.
 */
package com.global.seller.center.home.nsmd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.dto.ChallengeRewardAppliedItem;

import java.util.ArrayList;
import java.util.List;

public class ChallengeRewardBoosterAdapter extends RecyclerView.Adapter<ChallengeRewardBoosterAdapter.BoosterViewHolder> {

	private List<ChallengeRewardAppliedItem> data = new ArrayList<>();

	/**
	 * A null list is ignored, so the previous rows remain. Otherwise the entries are copied into
	 * the adapter's list, and every row is redrawn.
	 */
	public void setData(List<ChallengeRewardAppliedItem> list) {
		if (list == null) {
			return;
		}
		data.clear();
		data.addAll(list);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public BoosterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new BoosterViewHolder(LayoutInflater.from(parent.getContext()).inflate(HomeResources.Layout2.item_challenge_reward_booster, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ChallengeRewardBoosterAdapter.BoosterViewHolder holder, int position) {

	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	public static class BoosterViewHolder extends RecyclerView.ViewHolder {

		public BoosterViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}
}
