/*
 * Hosts a campaign's detail screen after submission: a header plus a tabbed ViewPager with a
 * details page, a products page and, for free-shipping campaigns, a free-shipping page. onCreate
 * reads the campaign id, main info and biz type from the intent, builds the fragments and tab
 * titles in initView, then gives every fragment one shared Bundle of these values and fills the
 * header. It also registers a keyboard visibility callback that creates a HideKeyboardEvent for
 * EventBus when the keyboard is reported closed.
 */
package com.global.seller.center.home.campaign;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.adapter.CampaignContentFragmentAdapter;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.util.HideKeyboardEvent;
import com.global.seller.center.home.campaign.widget.CampaignDetailHeaderView;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.microsoft.clarity.campaign.CampaignConstants;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.greenrobot.eventbus.EventBus;

public class CampaignDetailsAfterSubmitActivity extends AbsBaseActivity {

    /**
     * Pages in tab order; each index must match the title at the same index built in initView.
     */
    public List<AbsCampaignContentFragment> contentFragments;

    public CommonTabLayout tabLayout;

    public ViewPager contentViewPager;

    public CampaignContentFragmentAdapter contentAdapter;

    public String sceneId;

    public CampaignMainInfoData mainInfo;

    public CampaignDetailHeaderView headerView;

    public int bizType;


    /**
     * Without main info setData is skipped and the header keeps its layout content.
     */
    public final void bindHeader() {
        CampaignDetailHeaderView.CampaignHeadData headData = new CampaignDetailHeaderView.CampaignHeadData();
        if (mainInfo != null) {
            headData.head = mainInfo.imgUrl;
            headData.title = mainInfo.name;
            headData.hasCommissionDiscount = mainInfo.hasCommissionDiscount;
            headerView.setData(headData);
        }
    }

    public final void initData() {
        sceneId = getIntent().getStringExtra(CampaignConstants.KEY_CAMPAIGN_ID);
        mainInfo = (CampaignMainInfoData)getIntent().getSerializableExtra(CampaignConstants.KEY_MAIN_INFO);
        // A missing biz type defaults to 0.
        bizType = getIntent().getIntExtra(CampaignConstants.KEY_BIZ_TYPE, 0);
    }

    /**
     * Order is details, products, then free shipping only when mainInfo has isFreeShipping set,
     * giving two or three pages.
     */
    public final void initFragment() {
        contentFragments = new ArrayList<>();
        CampaignDetailsFragment campaignDetailsFragment = new CampaignDetailsFragment();
        CampaignDetailProductFragment campaignDetailProductFragment = new CampaignDetailProductFragment();
        contentFragments.add(campaignDetailsFragment);
        contentFragments.add(campaignDetailProductFragment);

        if (mainInfo != null && mainInfo.isFreeShipping) {
            CampaignDetailFreeshippingFragment campaignDetailFreeshippingFragment = new CampaignDetailFreeshippingFragment();
            contentFragments.add(campaignDetailFreeshippingFragment);
        }
    }

    public final void initView() {
        tabLayout = findViewById(HomeResources.id.campaign_detail_tab);
        contentViewPager = findViewById(HomeResources.id.campaign_detail_content_view_pager);
        initFragment();
        contentAdapter = new CampaignContentFragmentAdapter(getSupportFragmentManager(), contentFragments);
        contentViewPager.setAdapter(contentAdapter);
        // ViewPager keeps up to 3 pages on each side of the current one, so all two or three
        // fragments stay alive and switching tabs does not rebuild them.
        contentViewPager.setOffscreenPageLimit(3);
        String[] titles;
        // Uses the same free-shipping test as initFragment so there is exactly one title per
        // fragment.
        if (mainInfo != null && mainInfo.isFreeShipping) {
            titles = new String[]{getString(HomeResources.string.new_campaign_detail_details), getString(HomeResources.string.new_campaign_detail_products), getString(HomeResources.string.advisor_top_bar_free_shipping)};
        } else {
            titles = new String[]{getString(HomeResources.string.new_campaign_detail_details), getString(HomeResources.string.new_campaign_detail_products)};
        }
        tabLayout.setViewPager(contentViewPager, titles);
        headerView = findViewById(HomeResources.id.campaign_detail_head);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.layout.activity_campaign_detail_after_submit);
        // initData must run before initView because initFragment and the title choice read
        // mainInfo.
        initData();
        initView();
        // Arguments are set only when main info exists; one Bundle instance is shared by every
        // page, and the source key carries SOURCE_DETAIL_SUBMIT for them.
        if (mainInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString(CampaignConstants.KEY_CAMPAIGN_ID, sceneId);
            bundle.putSerializable(CampaignConstants.KEY_MAIN_INFO, mainInfo);
            bundle.putString(CampaignConstants.KEY_SOURCE, CampaignConstants.SOURCE_DETAIL_SUBMIT);
            bundle.putInt(CampaignConstants.KEY_BIZ_TYPE, bizType);
            for (int index = 0; index < contentFragments.size(); index ++) {
                contentFragments.get(index).setArguments(bundle);
            }
            bindHeader();
        }

        registerKeyboardListener();
    }

    /**
     * post HideKeyboardEvent when the keyboard is closed
     * @param isOpen if keyboard is opened..
     */
    public static void postHideKeyboardEvent(boolean isOpen) {
        // Only the closed state leads to a HideKeyboardEvent; an open keyboard is ignored.
        if (!isOpen) {
            EventBus.getDefault().q(new HideKeyboardEvent());
        }
    }

    public final void registerKeyboardListener() {
        // Hands KeyboardVisibilityEvent.f this activity and a callback that forwards the reported
        // open state to postHideKeyboardEvent.
        KeyboardVisibilityEvent.f(CampaignDetailsAfterSubmitActivity.this, isOpen -> postHideKeyboardEvent(isOpen));
    }
}
