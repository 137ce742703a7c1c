/*
 * Shows a seller's three challenge reward cards (free shipping, booster, package discount) and
 * keeps them current. ChallengeHomeModel.obtainAllRewards is called with this fragment as its
 * listener, and the answer arrives in obtainReward, which fills or locks the cards and sets the
 * empty tip. The same request is sent again on resume, when the fragment is shown after being
 * hidden, on pull-down, and after a successful free shipping auto-apply. Card buttons open other
 * pages through Dragon and log click events under "Page_challengeList".
 */
package com.global.seller.center.home.nsmd;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.dto.ChallengeRewardData;
import com.global.seller.center.home.nsmd.model.ChallengeHomeModel;
import com.global.seller.center.home.nsmd.model.ChallengeRewardDataListener;
import com.global.seller.center.home.nsmd.widget.RewardListItemView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.ui.a;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.HashMap;
import java.util.Map;

public class RewardsListFragment extends AbsBaseFragment implements ChallengeRewardDataListener {

	private ChallengeHomeModel model;
	private RewardListItemView freeshipping;
	private RewardListItemView booster;
	private RewardListItemView packageDiscount;
	private CoPullToRefreshView refreshView;
	public static final int PAGE_TYPE_EMPTY = 1;
	public static final int PAGE_TYPE_REWARDS = 2;
	private LinearLayout rewardsLayout;
	/**
	 * Last booster item received in a successful answer, or null before one arrives. It is kept
	 * only to work out the remaining quota passed to the product selection page.
	 */
	private ChallengeRewardData.ChallengeRewardItemData rewardBoostData;
	private int pageType = PAGE_TYPE_EMPTY;
	private TextView emptyTipTv;

	public RewardsListFragment() {}

	/**
	 * Wires the two buttons of the free shipping sheet. The agree button dismisses the dialog only
	 * while it is showing. The view button is forced visible and opens the free shipping home page
	 * without dismissing the sheet.
	 */
	private void handleDialogView(View mView, BottomSheetDialog dialog) {
		TextView termOfAgreementIUnderstandBt = (TextView) mView.findViewById(HomeResources.Id.term_of_agreement_agree_bt);
		TextView viewFreeshipping = (TextView) mView.findViewById(HomeResources.Id.view_freeshipping_bt);
		viewFreeshipping.setVisibility(View.VISIBLE);
		termOfAgreementIUnderstandBt.setOnClickListener(v -> {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		});
		viewFreeshipping.setOnClickListener(v -> {
			Dragon.navigation(getActivity(), NavUri.get()
					.scheme(AppUriConfig.getScheme())
					.host(AppUriConfig.getHost())
					.path("/freeshipping/homepage")).start();
		});
	}

	/**
	 * Shows the tip when at least one present reward is locked, not only when all are. For
	 * example, if packageDiscount is locked and the other two are unlocked, the tip is visible.
	 * Missing items count as unlocked, and a null answer hides the tip.
	 */
	private void handleEmptyTip(ChallengeRewardData data) {
		if (data == null) {
			emptyTipTv.setVisibility(View.GONE);
			return;
		}
		boolean isLockAll = false;
		if (data.packageDiscount != null && data.packageDiscount.lock) {
			isLockAll = true;
		}
		if (data.freeshipping != null && data.freeshipping.lock) {
			isLockAll = true;
		}
		if (data.boost != null && data.boost.lock) {
			isLockAll = true;
		}
		if(isLockAll) {
			emptyTipTv.setVisibility(View.VISIBLE);
		} else {
			emptyTipTv.setVisibility(View.GONE);
		}
	}

	/**
	 * Creates the model that refreshFragment later reuses, so this must run before any refresh.
	 * The first onResume also calls refreshFragment, so the first display sends two requests.
	 */
	private void initData() {
		model = new ChallengeHomeModel();
		model.obtainAllRewards(this);
	}

	private void initView(View mView) {
		freeshipping = (RewardListItemView) mView.findViewById(HomeResources.Id.reward_item_freeshipping);
		booster = (RewardListItemView) mView.findViewById(HomeResources.Id.reward_item_booster);
		packageDiscount = (RewardListItemView) mView.findViewById(HomeResources.Id.reward_item_package);
		freeshipping.setType(1);
		booster.setType(2);
		packageDiscount.setType(3);
		emptyTipTv = (TextView) mView.findViewById(HomeResources.Id.rewards_list_empty_tip);
		refreshView = (CoPullToRefreshView) mView.findViewById(HomeResources.Id.reward_list_refresh_view);
		// A locked package card ignores taps. Otherwise it opens the package discount page and
		// then logs the click.
		packageDiscount.setOnClickListener(v -> {
			if (packageDiscount.isLock()) {
				return;
			}
			Dragon.navigation(getContext(), NavUri.get()
					.scheme(AppUriConfig.getScheme())
					.host(AppUriConfig.getHost())
					.path("/nsmd/package_discount_reward"))
					.thenExtra()
					.start();
			UTTrackUtil.commitClickEvent("Page_challengeList", "clickGotoPurchase");
		});
		freeshipping.setRewardListener(new RewardListItemView.RewardListener() {
			@Override
			public void actionCallback() {
				// On success the sheet is shown and the rewards are requested again. On failure
				// only the returned message is shown. An answer that comes after the page was left
				// does nothing.
				model.autoApply((success, data, message) -> {
					if (!isAdded()) {
						return;
					}
					if (success) {
						BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
						View sheetView = getLayoutInflater().inflate(HomeResources.Layout2.dialog_rewards_freeshipping_dialog, null);
						handleDialogView(sheetView, bottomSheetDialog);
						bottomSheetDialog.setContentView(sheetView);
						// Clears the background of the sheet container so that only the inflated
						// layout's own background shows.
						View bottomSheet = bottomSheetDialog.getWindow().findViewById(HomeResources.Id.design_bottom_sheet);
						bottomSheet.setBackgroundColor(Color.TRANSPARENT);
						bottomSheetDialog.show();
						refreshFragment();
					} else {
						ToastHelper.showToast(getContext(), message);
					}
				});
			}

			@Override
			public void checkEffect() {
				String url = a.c_3 + "?baSubTab=freeshipping";
				Dragon.navigation(getContext(), NavUri.get().url(url)).start();
				UTTrackUtil.commitClickEvent("Page_challengeList", "checkApplyFreeShipping");
			}
		});

		// Only pull-down reloads. obtainReward ends the spinner whatever the outcome; pull-up does
		// nothing.
		refreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
			@Override
			public void onPullDown() {
				refreshFragment();
			}

			@Override
			public void onPullUp() {
			}
		});

		booster.setRewardListener(new RewardListItemView.RewardListener() {
			@Override
			public void actionCallback() {
				// -1 is passed when no booster data has arrived yet. Otherwise it is the unused
				// quota; for example, quota 10 with usedQuota 3 passes 7 as "leftValue".
				int leftValue = -1;
				if (rewardBoostData != null) {
					leftValue = rewardBoostData.quota - rewardBoostData.usedQuota;
				}
				Dragon.navigation(getContext(), NavUri.get()
						.scheme(AppUriConfig.getScheme())
						.host(AppUriConfig.getHost())
						.path("/nsmd/reward_boost_select_product"))
						.thenExtra()
						.putInt("leftValue", leftValue)
						.start();
				UTTrackUtil.commitClickEvent("Page_challengeList", "clickBoostProduct");
			}

			@Override
			public void checkEffect() {
				String url = a.c_3 + "?baSubTab=product";
				Dragon.navigation(getContext(), NavUri.get().url(url)).start();
				Map<String,String> trackProperties=new HashMap<>();
				trackProperties.put("type","TrafficBooster");
				// Uses the same event name as the booster action button, with a "type" property
				// that tells the two apart.
				UTTrackUtil.commitClickEvent("Page_challengeList", "clickBoostProduct",trackProperties);
			}
		});

		rewardsLayout = (LinearLayout) mView.findViewById(HomeResources.Id.reward_list_have_rewards);
	}

	@Override
	public void obtainReward(boolean succsss, ChallengeRewardData data, String errMessage) {
		refreshView.setRefreshComplete("");
		if (succsss && data != null) {
			if (data.freeshipping != null) {
				freeshipping.setData(data.freeshipping);
			}
			if (data.boost != null) {
				booster.setData(data.boost);
				rewardBoostData = data.boost;
			}
			if (data.packageDiscount != null) {
				packageDiscount.setData(data.packageDiscount);
			}
			handleEmptyTip(data);
		} else {
			freeshipping.setLock(true);
			booster.setLock(true);
			packageDiscount.setLock(true);
		}
	}

	 @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching to the container. initView runs before initData
        // so the card fields are bound before any answer reaches obtainReward.
        View mView = inflater.inflate(HomeResources.Layout2.fragment_reward_list, container, false);
		initView(mView);
		initData();
		return mView;
    }

	 /**
	  * Hide and show transactions do not trigger onResume, so the list is reloaded here when the
	  * fragment becomes visible again.
	  */
	 @Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			refreshFragment();
		}
	}

	@Override
	public void refreshFragment() {
		super.refreshFragment();
		model.obtainAllRewards(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshFragment();
	}
}
