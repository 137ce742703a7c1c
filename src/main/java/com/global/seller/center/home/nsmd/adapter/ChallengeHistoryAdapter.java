/*
 * Adapter for a challenge history list that mixes two kinds of rows: time heading rows and
 * challenge rows. The isTimeTitle flag of each entry picks the row kind, which selects both the
 * layout and the holder class. Data is replaced as a whole through setData.
 */
package com.global.seller.center.home.nsmd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.dto.ChallengeHistoryData;

import java.util.ArrayList;
import java.util.List;

public class ChallengeHistoryAdapter extends RecyclerView.Adapter<ChallengeHistoryAdapter.BaseChallengeHistoryViewHolder> {

	private static final int VIEW_TYPE_CHALLENGE_CHALLENGE_ITEM = 0;
	private static final int VIEW_TYPE_CHALLENGE_TIME_TITLE = 1;

	private List<ChallengeHistoryData> historyData = new ArrayList<>();

	/**
	 * A null list is ignored, so the previous rows stay. Otherwise the entries are copied into the
	 * adapter's own list, and the whole list is redrawn.
	 */
	public void setData(List<ChallengeHistoryData> data) {
		if (data == null) {
			return;
		}
		historyData.clear();
		historyData.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return historyData.size();
	}

	@Override
	public int getItemViewType(int position) {
		ChallengeHistoryData data = historyData.get(position);
		if (data.isTimeTitle) {
			return VIEW_TYPE_CHALLENGE_TIME_TITLE;
		} else {
			return VIEW_TYPE_CHALLENGE_CHALLENGE_ITEM;
		}
	}

	@NonNull
	@Override
	public BaseChallengeHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_CHALLENGE_TIME_TITLE) {
			return new ChallengeHistoryTitleViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(HomeResources.Layout2.item_history_title, parent, false));

		} else {
			return new ChallengeHistoryViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(HomeResources.Layout2.item_history_challenge, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(@NonNull ChallengeHistoryAdapter.BaseChallengeHistoryViewHolder holder, int position) {

	}

	/**
	 * Common holder type, so one adapter can return either row class.
	 */
	public abstract static class BaseChallengeHistoryViewHolder extends RecyclerView.ViewHolder {

		public BaseChallengeHistoryViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}

	public static class ChallengeHistoryViewHolder extends BaseChallengeHistoryViewHolder {

		public ChallengeHistoryViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}

	public static class ChallengeHistoryTitleViewHolder extends BaseChallengeHistoryViewHolder {

		public ChallengeHistoryTitleViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}
}
