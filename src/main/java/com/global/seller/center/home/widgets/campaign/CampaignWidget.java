/*
 * Home widget that shows campaign cards in a horizontal scroll row, each with a live countdown.
 * onCreateView must run first to set the views. bindData or a presenter result then reaches
 * showView, which picks the first entry of type "campaign", wires the header click, and reuses,
 * creates or removes CampaignsView children to match that entry's list. Skin listeners restyle the
 * header and cards. One CountDownTimer refreshes every card each second; onStop and onDestroy
 * cancel it, and onResume starts it again.
 */
package com.global.seller.center.home.widgets.campaign;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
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
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.vi.c;
import com.microsoft.clarity.vi.SkinListener;

import java.util.ArrayList;
import java.util.List;

public class CampaignWidget extends BaseWidget implements CampaignContract.View {

    public static final String TAG = "CampaignWidget";
    public LinearLayout subLayout;
    public TextView titleTextView;
    public LinearLayout emptyLayout;
    public LinearLayout scrollContent;
    public HorizontalScrollView scrollView;

    public TextView subTitleTextView;
    /**
     * One timer serves all cards built by the latest showView and is replaced each time showView
     * builds cards.
     */
    public CountDownTimer countDownTimer;

    public CampaignWidget(Context context, WidgetClickListener widgetClickListener) {
        super(context, "CampaignWidget", widgetClickListener);
        presenter = new CampaignPresenter(this);
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");

        // The plugin model is parsed as an array of CampaignEntity and handed to showView.
        List<CampaignEntity> campaignEntityList = JSON.parseArray(pluginEntity.data.model.toString(), CampaignEntity.class);

        showView(campaignEntityList);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        copyButton = layoutInflater.inflate(HomeResources.Layout2.home_campaigns_layout, container, false);

        titleTextView = copyButton.findViewById(HomeResources.Id.campagins_title);
        subTitleTextView = copyButton.findViewById(HomeResources.Id.campagins_sub_title);
        subLayout = copyButton.findViewById(HomeResources.Id.sub_layout);
        scrollContent = copyButton.findViewById(HomeResources.Id.scrollview_content);
        scrollView = copyButton.findViewById(HomeResources.Id.scrollView);

        emptyLayout = copyButton.findViewById(HomeResources.Id.empty);
        // Fake bold is set here and again in both skin callbacks, so the title stays bold
        // whichever skin is applied.
        titleTextView.getPaint().setFakeBoldText(true);
        titleTextView.setTextColor(context.getResources().getColor(HomeResources.ColorRes2.qn_5e676e));

        super.onCreateView(layoutInflater, container);

        // The festival skin uses larger text (16 and 13) than the default skin (12 and 11), and
        // different colors.
        c.e().g(com.microsoft.clarity.vi.a.e, new SkinListener() {
            @Override
            public void onFestivalSkin() {
                titleTextView.getPaint().setFakeBoldText(true);
                titleTextView.setTextSize(16);
                titleTextView.setTextColor(context.getResources().getColor(HomeResources.ColorRes2.qn_333333));
                subTitleTextView.setTextSize(13);
                subTitleTextView.setTextColor(context.getResources().getColor(HomeResources.ColorRes2.qn_777777));

            }

            @Override
            public void onDefaultSkin() {
                titleTextView.getPaint().setFakeBoldText(true);
                titleTextView.setTextSize(12);
                titleTextView.setTextColor(context.getResources().getColor(HomeResources.ColorRes2.qn_5e676e));
                subTitleTextView.setTextSize(11);
                subTitleTextView.setTextColor(context.getResources().getColor(HomeResources.ColorRes2.qn_888888));
            }
        });

        return copyButton;
    }

    public void showView(List<CampaignEntity> campaignsListResponses) {

        AppLogger.d("dynamic_fw", TAG, "showView()");
        // A null or empty list returns before any view changes, so the previous content stays on
        // screen.
        if (campaignsListResponses == null || campaignsListResponses.size() <= 0) {
            return;
        }
        CampaignEntity clickedEntity = null;
        // Only the first entry whose widgetsType is "campaign" is used; all other entries are
        // ignored.
        for (CampaignEntity campaignsListResponse : campaignsListResponses) {
            String campaignsTag = "campaign";
            if (campaignsTag.equals(campaignsListResponse.widgetsType)) {
                clickedEntity = campaignsListResponse;
                break;
            }
        }
        if (clickedEntity != null) {
            subLayout.setVisibility(View.VISIBLE);
            final CampaignEntity finalClickedEntity = clickedEntity;
            subLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (widgetClickListener != null) {
                        // The header reports click type 2, while each card reports type 3.
                        widgetClickListener.onClick(v, finalClickedEntity.reDirectUrl, 2);
                    }
                }
            });
        } else {
            subLayout.setVisibility(View.GONE);
        }

        // Without a campaign entry or with an empty widgetsList, nothing below runs, so the empty
        // view, scroll row and timer keep their previous state.
        if (clickedEntity != null && clickedEntity.widgetsList != null && clickedEntity.widgetsList.size() > 0) {
            final List<CampaignEntity.CampaignContent> campagins = clickedEntity.widgetsList;
            emptyLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // childCount is read before any view is added, so only children that already exist are
            // reused; they must all be CampaignsView.
            int childCount = scrollContent.getChildCount();
            int count = campagins.size();
            final int where = DisplayMetricsUtil.dpToPx(12);
            final List<CampaignsView> campaignsViews = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                final CampaignEntity.CampaignContent campaignsListResponse = campagins.get(i);
                CampaignsView campaignsView;
                // With 2 existing children and 4 campaigns, children 0 and 1 are rebound and cards
                // 2 and 3 are created and appended.
                if (i < childCount) {
                    campaignsView = (CampaignsView) scrollContent.getChildAt(i);
                } else {
                    campaignsView = new CampaignsView(context, widgetClickListener);
                    scrollContent.addView(campaignsView);
                }
                ViewGroup.MarginLayoutParams params = (LinearLayout.MarginLayoutParams) campaignsView.getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                // Every card except the last gets a 12dp right gap: with 3 cards, cards 0 and 1
                // get the gap and card 2 gets 0.
                if (i != count - 1) {
                    params.rightMargin = where;
                } else {
                    params.rightMargin = 0;
                }
                campaignsView.BindData(campaignsListResponse);
                // campaignsViews holds only the cards of this call; the skin and timer callbacks
                // below capture it.
                campaignsViews.add(campaignsView);
            }
            // Children are removed from the highest index down; with 5 children and 3 campaigns,
            // index 4 goes first, then 3.
            if (count < childCount) {
                // Remove surplus children from the end so indices stay valid
                for (int i = childCount - 1; i >= count; --i) {
                    scrollContent.removeViewAt(i);
                }
            }

            // Festival and default skins both hide the badge and bold the title; they differ in
            // the countdown background and in text colors.
            c.e().g(com.microsoft.clarity.vi.a.j, new SkinListener() {
                @Override
                public void onFestivalSkin() {
                    for (CampaignsView view : campaignsViews) {
                        view.setCountdownBackground(HomeResources.DrawableRes2.home_campaigns_time_bg_99, HomeResources.ColorRes2.qn_333333);
                        view.setShowBadge(false);
                        view.getTitleTextView().setTextColor(Color.BLACK);
                        view.getTitleTextView().getPaint().setFakeBoldText(true);
                        view.getTimeTextView().setTextColor(Color.BLACK);
                    }
                }

                @Override
                public void onDefaultSkin() {
                    for (CampaignsView view : campaignsViews) {
                        view.setCountdownBackground(HomeResources.DrawableRes2.home_campaigns_time_bg, HomeResources.ColorRes2.qn_ffffff);
                        view.setShowBadge(false);
                        view.getTitleTextView().setTextColor(context.getResources().getColor(HomeResources.ColorRes2.qn_333333));
                        view.getTitleTextView().getPaint().setFakeBoldText(true);
                        view.getTimeTextView().setTextColor(context.getResources().getColor(HomeResources.ColorRes2.qn_999999));
                    }
                }
            });

            // The old timer is cancelled first so that only one timer updates the cards.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Integer.MAX_VALUE milliseconds is about 24.8 days of one-second ticks. Each tick
            // ignores millisUntilFinished and passes the current elapsedRealtime, because each
            // card works out its own time left.
            countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    for (CampaignsView view : campaignsViews) {
                        view.setCountdownText(SystemClock.elapsedRealtime());
                    }
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // The timer is cancelled but still referenced, so onResume can start it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // CountDownTimer.start begins a fresh full-length count, so ticking resumes where it left
        // off.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void onNetworkTaskFinished() {
        // Passes completion on to the registered listener, if there is one.
        AppLogger.d("dynamic_fw", TAG, "onNetworkTaskFinished()");
        if (networkTaskListener != null) {
            networkTaskListener.onNetworkTaskFinished();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy the timer is cancelled and its reference dropped, so a later onResume does
        // not restart it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
