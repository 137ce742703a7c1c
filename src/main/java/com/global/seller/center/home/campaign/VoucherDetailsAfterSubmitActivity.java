/*
 * Screen for a submitted voucher campaign, with a header view over a two-page pager of campaign
 * details and the voucher list. Campaign id, main info and biz type are read from the launching
 * intent, packed into one Bundle and set as the arguments of both pages. When no main info
 * arrives, neither the arguments nor the header data are set.
 */
package com.global.seller.center.home.campaign;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.adapter.CampaignContentFragmentAdapter;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.widget.CampaignVoucherHeadView;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.microsoft.clarity.campaign.CampaignConstants;

import java.util.ArrayList;
import java.util.List;

public class VoucherDetailsAfterSubmitActivity extends AbsBaseActivity {

    public String campaignId;
    public CampaignMainInfoData campaignInfo;
    public int campaignType;
    public List<AbsCampaignContentFragment> fragments;
    public CampaignContentFragmentAdapter contentAdapter;
    public ViewPager contentViewPager;
    public CommonTabLayout tabLayout;
    public CampaignVoucherHeadView headView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout.activity_voucher_detail_after_submit);

        // initView runs initFragment, so the arguments loop below can only run after it has built
        // the fragments list.
        initData();
        initView();

        if (campaignInfo == null) {
            return;
        }
        // One Bundle instance is shared by both fragments, which therefore read the same values.
        Bundle bundle = new Bundle();
        bundle.putString(CampaignConstants.KEY_CAMPAIGN_ID, campaignId);
        bundle.putSerializable(CampaignConstants.KEY_MAIN_INFO, campaignInfo);
        bundle.putSerializable(CampaignConstants.KEY_MAIN_INFO, campaignInfo);
        // Marks the pages as opened from this after-submit detail screen.
        bundle.putString(CampaignConstants.KEY_SOURCE, CampaignConstants.SOURCE_DETAIL_SUBMIT);
        bundle.putInt(CampaignConstants.KEY_BIZ_TYPE, campaignType);
        // Arguments are set here, before the pager attaches the fragments, which read them when
        // they create their views.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setArguments(bundle);
        }

        updateHeadView();
    }

    public final void updateHeadView() {
        if (campaignInfo == null) {
            return;
        }
        headView.setData(campaignInfo);
        headView.setIsCover(false, null);
    }


    public final void initData() {
        campaignId = getIntent().getStringExtra(CampaignConstants.KEY_CAMPAIGN_ID);
        campaignInfo = (CampaignMainInfoData) getIntent().getSerializableExtra(CampaignConstants.KEY_MAIN_INFO);
        // A missing biz type arrives as 0.
        campaignType = getIntent().getIntExtra(CampaignConstants.KEY_BIZ_TYPE,0);
    }

    /**
     * List order is page order: details at 0 and vouchers at 1, which must match the title array
     * in initView.
     */
    public final void initFragment() {
        fragments = new ArrayList<>();
        CampaignDetailsFragment detailsFragment = new CampaignDetailsFragment();
        VoucherDetailListFragment productsFragment = new VoucherDetailListFragment();
        fragments.add(detailsFragment);
        fragments.add(productsFragment);
    }

    public final void initView() {
        tabLayout = findViewById(HomeResources.Id.campaign_detail_tab);
        contentViewPager = findViewById(HomeResources.Id.campaign_detail_content_view_pager);
        initFragment();
        contentAdapter = new CampaignContentFragmentAdapter(getSupportFragmentManager(), fragments);
        contentViewPager.setAdapter(contentAdapter);
        // A limit of 3 exceeds the two pages, so both fragments stay alive when the user switches
        // tabs.
        contentViewPager.setOffscreenPageLimit(3);

        // The titles are paired with pages by index, in the same order as the fragments list.
        String[] title = {getString(HomeResources.String.new_campaign_detail_details), getString(HomeResources.String.new_campaign_detail_vouchers)
        };
        tabLayout.setViewPager(contentViewPager, title);
        headView = findViewById(HomeResources.Id.campaign_detail_head);
    }
}
