/*
 * RecyclerView adapter for the challenge list. An entry flagged isLoadMore becomes a load-more
 * row; every other entry becomes a challenge row. A challenge row is filled from its reward title
 * and icon, remaining time, tag, progress and status. Taps are forwarded to an optional
 * ChallengeItemClickListener. While there is no listener, taps do nothing.
 */
package com.global.seller.center.home.nsmd.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.dto.ChallengeItemData;
import com.global.seller.center.home.nsmd.dto.ChallengeStatus;
import com.global.seller.center.home.nsmd.util.ChallengeUtils;
import com.global.seller.center.middleware.ui.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ChallengeListAdapter extends RecyclerView.Adapter<ChallengeListAdapter.ChallengeListViewHolder> {

	private List<ChallengeItemData> data = new ArrayList<>();
	private static final int ITEM_TYPE_COMMON = 0;
	private static final int ITEM_TYPE_LOAD_MORE = 1;
	public static final int TYPE_ONGOING = 1;
	public static final int TYPE_COMPLETE = 2;

	private int viewType = TYPE_ONGOING;

	private ChallengeItemClickListener listener;

	@Override
	public int getItemCount() {
		return data.size();
	}

	@Override
	public int getItemViewType(int position) {
		// An out-of-range position falls back to the common row type instead of throwing.
		if (position >= 0 && position < data.size()) {
			ChallengeItemData d = data.get(position);
			if (d.isLoadMore) {
				return ITEM_TYPE_LOAD_MORE;
			}
		}
		return ITEM_TYPE_COMMON;
	}

	public void setData(List<ChallengeItemData> list) {
		if (list == null) {
			return;
		}
		data.clear();
		data.addAll(list);
		notifyDataSetChanged();
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public ChallengeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == ITEM_TYPE_LOAD_MORE) {
			return new ChallengeListViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(HomeResources.Layout2.item_nsmd_challenge_list_loadmore_item, parent, false));
		} else {
			return new ChallengeListViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(HomeResources.Layout2.item_nsmd_challenge_list, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(@NonNull ChallengeListViewHolder holder, final int position) {
		if (holder == null || holder.itemView == null) {
			return;
		}
		int type = getItemViewType(position);
		if (type == ITEM_TYPE_LOAD_MORE) {
			// The load-more row gets only a click handler; none of its views are filled.
			holder.itemView.setOnClickListener(v -> {
				if (listener != null) {
					listener.loadMore();
				}
			});
		} else {
			final ChallengeItemData data = this.data.get(position);
			// A recycled holder may still hold the previous row's texts and handlers, so a row
			// without rewardVO clears them. Images and visibilities are left untouched.
			if (data == null || data.rewardVO == null) {
				holder.challengeItemMainTitle.setText("");
				holder.challengeContent.setText("");
				holder.actionBt.setOnClickListener(null);
				holder.viewRewardBt.setOnClickListener(null);
				holder.itemView.setOnClickListener(null);
				return;
			}
			//活动名称
			holder.challengeItemMainTitle.setText(data.rewardVO.title);
			//活动图标
			holder.challengeImg.setImageResource(ChallengeUtils.obtainRewardLogo(data.rewardVO.getType()));
			//活动奖励显示区域
			holder.challengeBonusReward.setVisibility(View.VISIBLE);
			//活动奖励及结束时间
			if (TextUtils.isEmpty(data.rewardVO.expiredTime)) {
				holder.bonusAndTagLayout.setVisibility(View.GONE);
			} else {
				holder.bonusAndTagLayout.setVisibility(View.VISIBLE);
				// The result is expected as "days,hours", or as "expired" or empty. For "2,5", the
				// days template gets "2" and "5". For "0,7", the no-days template gets "7". If the
				// split does not give exactly two parts, the previous text stays. A first part
				// that is not an integer makes parseInt throw.
				String rewardAndTime = ChallengeUtils.obtainBonusAndTime(data);
				if ("expired".equals(rewardAndTime) || TextUtils.isEmpty(rewardAndTime)) {
					holder.bonusAndTimeTv.setText("");
					holder.bonusAndTagLayout.setVisibility(View.GONE);
				} else {
					String[] array = rewardAndTime.split(",");
					if (array.length == 2) {
						int days = Integer.parseInt(array[0]);
						String hours = array[1];
						if (hours == null) {
							hours = "-";
						}
						if (days > 0) {
							holder.bonusAndTimeTv.setText(String.format(holder.itemView.getContext()
									.getString(HomeResources.String2.nsmd_challenge_widget_time_tip), array[0], hours));
						} else {
							holder.bonusAndTimeTv.setText(String.format(holder.itemView.getContext()
									.getString(HomeResources.String2.nsmd_challenge_widget_time_tip_no_days), hours));
						}
					}
				}
			}
			//活动tag
			if(TextUtils.isEmpty(data.challengeTag)) {
				holder.tagTv.setVisibility(View.GONE);
			} else {
				holder.tagTv.setVisibility(View.VISIBLE);
				holder.tagTv.setText(data.challengeTag);
			}
			//活动描述
			holder.challengeContent.setText(data.title);
			//如果已参与活动，则显示活动进行进度条
			if (data.getStatus() == ChallengeStatus.TAKEN && data.progress != -1) {
				//活动进度
				holder.challengeProgressLayout.setVisibility(View.VISIBLE);
				// Progress is a fraction scaled to percent and truncated: 0.35 gives 35, and 0.999
				// gives 99.
				double p = data.progress * 100;
				holder.challengeProgress.setProgress((int) p);
				holder.challengeProgress.setMax(100);
			} else {
				//活动进度
				holder.challengeProgressLayout.setVisibility(View.GONE);
			}
			// viewType is reset from each bound row's status. A value given through setViewType
			// therefore lasts only until the next bind, and getViewType reports the last bound
			// row.
			if (data.getStatus() == ChallengeStatus.FINISHED) {
				viewType = TYPE_COMPLETE;
			} else {
				viewType = TYPE_ONGOING;
			}
			if (viewType == TYPE_ONGOING) {
				//进行中
				holder.viewRewardBt.setVisibility(View.GONE);
				holder.completeTagLayout.setVisibility(View.GONE);
				holder.actionBt.setVisibility(View.VISIBLE);
			} else if (viewType == TYPE_COMPLETE) {
				//已完成
				holder.viewRewardBt.setVisibility(View.VISIBLE);
				holder.completeTagLayout.setVisibility(View.VISIBLE);
				holder.bonusAndTagLayout.setVisibility(View.VISIBLE);
				holder.actionBt.setVisibility(View.GONE);
				holder.challengeBonusReward.setVisibility(View.GONE);
			}
			holder.actionBt.setText(data.action);
			holder.viewRewardBt.setText(data.action);
			// The position is captured at bind time. It is checked again at click time because the
			// list may have been replaced, and the item is read from the current list.
			holder.actionBt.setOnClickListener(v -> {
				if (listener == null || position < 0 || position >= this.data.size()) {
					return;
				}
				listener.clickChallenge(position, this.data.get(position));
			});
			holder.viewRewardBt.setOnClickListener(v -> {
				if (listener != null) {
					listener.viewRewards();
				}
			});
			holder.itemView.setOnClickListener(v -> {
				if (listener == null || position < 0 || position >= this.data.size()) {
					return;
				}
				listener.clickItem(position, this.data.get(position));
			});
		}
	}

	public int getViewType() {
		return viewType;
	}

	public static final class ChallengeListViewHolder extends RecyclerView.ViewHolder {
		private RoundImageView challengeImg;
		private TextView challengeItemMainTitle;
		private ViewGroup challengeBonusReward;
		private TextView challengeContent;
		//活动完成tag
		private ViewGroup completeTagLayout;
		//活动进度
		private ViewGroup challengeProgressLayout;
		private TextView challengeProgressTv;
		private ProgressBar challengeProgress;
		//活动操作按钮
		private TextView actionBt;
		private TextView viewRewardBt;
		//活动奖励及过期时间
		private TextView bonusAndTimeTv;
		private ViewGroup bonusAndTagLayout;
		//活动tag
		private TextView tagTv;

		public ChallengeListViewHolder(@NonNull View itemView) {
			super(itemView);
			challengeImg = itemView.findViewById(HomeResources.Id.item_nsmd_challenge_img);
			challengeItemMainTitle = itemView.findViewById(HomeResources.Id.item_nsmd_challenge_main_title);
			challengeBonusReward = itemView.findViewById(HomeResources.Id.item_nsmd_challenge_bonus_reward);
			challengeContent = itemView.findViewById(HomeResources.Id.item_nsmd_challenge_title);
			completeTagLayout = itemView.findViewById(HomeResources.Id.item_nsmd_widget_challenge_complete_tag);
			challengeProgressLayout = itemView.findViewById(HomeResources.Id.item_nsmd_challenge_progress_layout);
			challengeProgressTv = itemView.findViewById(HomeResources.Id.item_nsmd_challenge_progress_text);
			challengeProgress = itemView.findViewById(HomeResources.Id.item_nsmd_widget_challenge_process_bar);
			actionBt = itemView.findViewById(HomeResources.Id.item_nsmd_challenge_action_button);
			viewRewardBt = itemView.findViewById(HomeResources.Id.item_nsmd_challenge_view_rewards);
			bonusAndTimeTv = itemView.findViewById(HomeResources.Id.item_nsmd_challenge_bonus_and_time_tv);
			bonusAndTagLayout = itemView.findViewById(HomeResources.Id.item_nsmd_challenge_bonus_and_tag_layout);
			tagTv = itemView.findViewById(HomeResources.Id.item_challenge_tag);
		}
	}

	public void setItemClickListener(ChallengeItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Callbacks from the list: viewRewards from the view-rewards button, clickChallenge from the
	 * action button, clickItem from a tap on the row, and loadMore from the load-more row.
	 */
	public interface ChallengeItemClickListener {

		void viewRewards();

		void clickChallenge(int position, ChallengeItemData data);

		void clickItem(int position, ChallengeItemData data);

		void loadMore();
	}
}
