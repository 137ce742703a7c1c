/*
 * A home widget that shows growth-center challenges as a horizontal row of cards, with an empty
 * state when there are none. Data reaches updateView either from bindData, which parses the block
 * list out of the entity, or through the view contract from the presenter created in the
 * constructor. Cards are reused across updates, and each card carries its GrowthBlockBean as its
 * tag. openChallengeDetail and onEvent read that tag back to find the challenge id. onCreateView
 * must run before updateView or onEvent, because it looks up the views they use.
 */
package com.global.seller.center.home.widgets.growthcenter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.growthcenter.ChallengeDetailActivity;
import com.global.seller.center.home.growthcenter.bean.GrowthBean;
import com.global.seller.center.home.growthcenter.bean.GrowthBlockBean;
import com.global.seller.center.home.growthcenter.view.GrowthCardView;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.zi.l;

import java.util.List;

public class GrowthCenterWidget extends BaseWidget implements GrowthCenterContract.View, ILocalEventCallback {

    public static final String TAG = "GrowthCenterWidget";

	public TextView titleView;
	public TextView subTitleView;
	public LinearLayout subLayout;
	public LinearLayout contentLayout;
	public HorizontalScrollView scrollView;
	public LinearLayout emptyLayout;

	public GrowthCenterWidget(Context context, WidgetClickListener listener) {
		super(context,  "GrowthCenterWidget", listener);
		//init presenter
		presenter = new GrowthCenterPresenter(this);
	}

	private void openChallengeDetail(View v) {
        Intent intent = new Intent(context, ChallengeDetailActivity.class);
        // The tag is the GrowthBlockBean set in updateView; its id is widened to long for the
        // "challengeId" extra.
        intent.putExtra("challengeId", (long) ((GrowthBlockBean)v.getTag()).id);
        context.startActivity(intent);
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");
        // The entity's model is turned into a string and parsed as a list, then wrapped in a
        // GrowthBean so that bound data follows the same rendering path as presenter data.
        List<GrowthBlockBean> blockList = JSON.parseArray(entity.data.model.toString(), GrowthBlockBean.class);
        GrowthBean growthBean = new GrowthBean();
        growthBean.model = blockList;
        updateView(growthBean);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        rootView = layoutInflater.inflate(HomeResources.Layout.home_growth_center_layout, viewGroup, false);
        titleView = rootView.findViewById(HomeResources.Id.campagins_title);
        subTitleView = rootView.findViewById(HomeResources.Id.campagins_sub_title);
        subLayout = rootView.findViewById(HomeResources.Id.sub_layout);
        contentLayout = rootView.findViewById(HomeResources.Id.scrollview_content);
        scrollView = rootView.findViewById(HomeResources.Id.scrollView);
        emptyLayout = rootView.findViewById(HomeResources.Id.empty);

        // Bold is faked on the paint, so the font itself is not changed.
        titleView.getPaint().setFakeBoldText(true);
        titleView.setTextColor(context.getResources().getColor(HomeResources.ColorRes.qn_5e676e));

        com.microsoft.clarity.qi.a.b().h(this);
        super.onCreateView(layoutInflater, viewGroup);
        return rootView;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
        com.microsoft.clarity.qi.a.b().i(this);
	}

	public void setMtopApi(String mtopApi) {
		presenter.setMtopApi(mtopApi);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onEvent(LocalMessage localMessage) {
		// Only type 17 is handled: it marks the card whose challenge id matches the message value
		// as received.
		if(localMessage == null)  return;
		if(localMessage.getType() == 17){
			try {
				// The converted value is compared with each card's bean id. Any exception, such as
				// a child that is not a GrowthCardView or has no tag, is swallowed, and the event
				// is ignored from that point.
				int challengeId = l.S(localMessage.getStringValue());

				for(int i=0;i<contentLayout.getChildCount();i++){
					GrowthCardView childAt = (GrowthCardView) contentLayout.getChildAt(i);
					if(((GrowthBlockBean)childAt.getTag()).id == challengeId){
						AppLogger.log("ffdf","hit:"+i);
						// The loop does not stop at the first hit, so duplicate ids are all
						// marked.
						childAt.setReceive(true);
					}
				}
			}catch (Exception e){

			}
		}
	}

	@Override
	public String getEventType() {
		return "growth_center";
	}


	@Override
	public void onNetworkTaskFinished() {
        AppLogger.d("dynamic_fw", TAG, "onNetworkTaskFinished()");
		// The listener is optional; without one, the finish notice goes no further than the log.
		if(listener != null){
			listener.onNetworkTaskFinished();
		}
	}

	@Override
	public void updateView(GrowthBean data) {
        AppLogger.d("dynamic_fw", TAG, "updateView");
        // A null result leaves the current cards, the visibility and the sub-layout click handler
        // exactly as they were.
        if (data == null) {
            return;
        }

		// An empty list removes all cards and shows the empty state.
		if (data.model.size() > 0) {
			emptyLayout.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			// Cards at indexes below count are reused and cards past count are created. Every
			// card is tagged and filled from its bean.
			int count = contentLayout.getChildCount();
			int size = data.model.size();
			// The spacing is computed once from dpToPx(12) and shared by every card in this pass.
			int margin = com.microsoft.clarity.oj.DisplayMetricsUtil.dpToPx(12);
			for(int i  = 0; i< size; i ++){
				GrowthCardView childAt;
				// For example, with 2 existing cards and 4 beans, cards 0 and 1 are reused and
				// cards 2 and 3 are created and appended.
				if(i < count) {
					childAt = (GrowthCardView) contentLayout.getChildAt(i);
				}else {
					childAt = new GrowthCardView(context);
					// Only newly created cards get a click listener; reused cards keep the one set
					// when they were created.
					childAt.setOnClickListener(v -> openChallengeDetail(v));
					contentLayout.addView(childAt);
				}
                GrowthBlockBean bean = data.model.get(i);
				childAt.setTag(bean);
				childAt.setChallengeId(bean.id)
				.setRewardTitle(bean.name)
				.setReward(bean.hasReward)
				.setReceive(bean.status > 0)
				.setTask(bean.tasks)
				.setRewardTimeCount(0,0,bean.deadline);
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
				if(layoutParams == null){
					layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				}

				// Every card except the last gets the right margin. With 3 beans, cards 0 and 1
				// get the margin and card 2 gets 0.
				if(i != size - 1){
					layoutParams.rightMargin = margin;
				}else{
					layoutParams.rightMargin = 0;
				}
			}

			// For example, with 5 cards and 3 beans, index 4 and then index 3 are removed.
			if(size < count){
				// remove from the end so the remaining indexes stay valid
				for(int i = count - 1; i >= size; i--){
					contentLayout.removeViewAt(i);
				}
			}
		} else {
			contentLayout.removeAllViews();
			scrollView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}

        // The handler is replaced on each non-null update. It navigates to the "growthlist" path
        // built from the configured scheme and host.
        subLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dragon.navigation(v.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("growthlist")).start();
            }
        });
	}

}
