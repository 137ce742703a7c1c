/*
 * Lets the user pick one voucher from three tabbed lists (all, follower-only and platform) and
 * then passes that voucher on. Each tab is a VoucherSelectFragment that reports taps back through
 * onSelect. The activity clears every tab's selection, marks the tapped item in the current tab
 * and enables the next button. The next button either returns the voucher as a result, when the
 * screen was opened from the create screen, or opens the create screen with it.
 */
package com.global.seller.center.business.feed.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.business.feed.voucher.beans.VoucherItem;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.sc.lazada.R;

import java.util.ArrayList;

public class VoucherSelectActivity extends AbsBaseActivity implements VoucherSelectFragment.OnItemSelectListener {
    /**
     * Request name that every fragment passes to NetUtil.r when it loads its list.
     */
    public static String VOUCHER_LIST_API = "mtop.lazada.lsms.feeds.voucher.list";
    public TextView nextButton;
    public TextView cancelButton;
    public CommonTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Holds the single chosen voucher across all tabs; while it is null the next button does
     * nothing.
     */
    public VoucherItem selectedVoucher;
    /**
     * Read from the launching intent; it decides whether next returns a result or starts a new
     * create screen.
     */
    public boolean fromCreate = false;

    public ArrayList<Fragment> fragments;

    /**
     * Tab that receives toggleSelection in onSelect; onPageSelected keeps it in step with the
     * pager.
     */
    public VoucherSelectFragment currentFragment;


    public final void initViews() {
        fromCreate = getIntent().getBooleanExtra(VoucherCreateActivity.extraFromVoucherCreate, false);

        nextButton = findViewById(R.id.tv_next);
        cancelButton = findViewById(R.id.tv_cancel);
        tabLayout = findViewById(R.id.tab_voucher_select);
        viewPager = findViewById(R.id.vp_voucher_select);

    }


    public final void setupListeners() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks with no selection are ignored, because the button is only made
                // unclickable and is never hidden.
                if (selectedVoucher != null) {
                    // When opened from the create screen, the voucher goes back as a result under
                    // the key voucher with code resultOk; otherwise a new create screen is started
                    // with the same extra. In both cases this screen then finishes.
                    if (fromCreate) {
                        Intent intent = new Intent();
                        intent.putExtra("voucher", selectedVoucher);
                        setResult(VoucherCreateActivity.resultOk, intent);

                    } else {
                        Intent intent = new Intent(VoucherSelectActivity.this, VoucherCreateActivity.class);
                        intent.putExtra("voucher", selectedVoucher);
                        startActivity(intent);
                    }
                    finish();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // List order must match tabTitles, since the pager and onPageSelected index both by
        // position: 0 All, 1 FollowerOnly, 2 Platform.
        fragments = new ArrayList<>(3);
        VoucherSelectFragment all = new VoucherSelectFragment(VoucherType.All);
        all.setOnItemSelectListener(this);
        VoucherSelectFragment follower = new VoucherSelectFragment(VoucherType.FollowerOnly);
        follower.setOnItemSelectListener(this);
        VoucherSelectFragment platform = new VoucherSelectFragment(VoucherType.Platform);
        platform.setOnItemSelectListener(this);
        fragments.add(all);
        fragments.add(follower);
        fragments.add(platform);

        String[] tabTitles = {getResources().getString(R.string.lazada_feed_voucher_all), getResources().getString(R.string.lazada_feed_voucher_follower), getResources().getString(R.string.lazada_feed_voucher_platform)};
        tabLayout.setViewPager(viewPager, tabTitles, this, fragments);

        // The first tab is the one shown at start, so it is treated as current until a page
        // change.
        currentFragment = (VoucherSelectFragment) fragments.get(0);

        // Deferred with post so the first load runs after onCreate has returned rather than during
        // it.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                currentFragment.loadVouchers(true, true);

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // hasMore is true only while the tab's attachInfo is empty and pageEnd is false. A
                // tab is therefore fetched on its first visit, but it is not fetched again on
                // later visits once a page has returned a non-empty attachInfo.
                currentFragment = (VoucherSelectFragment) fragments.get(position);
                if (currentFragment.hasMore()) {
                    currentFragment.loadVouchers(true, true);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_select);
        setStatusBarTranslucent();
        initViews();
        setupListeners();
    }

    @Override
    public void onSelect(VoucherItem item) {
        // Clearing every tab first keeps at most one item selected across the three lists, so
        // toggleSelection then always flips the tapped item to selected. Example: item 42 is
        // selected in All and the user taps item 7 in FollowerOnly; every flag goes false, 7
        // becomes true and selectedVoucher becomes 7.
        for (int i = 0; i < fragments.size(); i++) {
            ((VoucherSelectFragment) fragments.get(i)).clearSelection();

        }
        if (item != null) {
            currentFragment.toggleSelection(item.voucherId);
            selectedVoucher = item;
            nextButton.setTextColor(getResources().getColor(R.color.qn_248797));
            nextButton.setClickable(true);
        } else {
            selectedVoucher = null;
            nextButton.setTextColor(getResources().getColor(R.color.qn_e3e3e3));
            nextButton.setClickable(false);
        }

    }

    public enum VoucherType {
        All,
        FollowerOnly,
        Platform
    }


}
