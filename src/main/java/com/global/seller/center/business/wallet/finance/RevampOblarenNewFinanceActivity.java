/*
 * Hosts two statement pages, pending and paid, in a ViewPager linked to a TabLayout, each page a
 * RevampOblarenNewFinanceFragment told its tab through the "tab" argument. Above the pager, a
 * pending summary panel and a paid summary panel are switched by the selected page.
 * refreshHeaderData fills whichever panel the caller picks from a RevampStatementBean summary.
 * Each resume logs an exposure event under the same page name that getUTPageName returns.
 */
package com.global.seller.center.business.wallet.finance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.business.wallet.R;
import com.global.seller.center.business.wallet.finance.utils.RevampStatementBean;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.ob.b;

public class RevampOblarenNewFinanceActivity extends AbsBaseActivity
{
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView pendingAmount;
    private TextView pendingDate;
    private LinearLayout pendingView;
    private LinearLayout paidView;
    private TextView paidAmount;
    private TextView paidDate;

    private TextView paidTitle;
    private TextView pendingTitle;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView( R.layout.revamp_activity_oblaren_finance);
        initView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Sent on every resume, so returning from another screen logs another exposure.
        UTTrackUtil.commitCustomEvent("Page_Account_Statement","accountStatementExpose");
    }

    private void  initView(){
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        pendingAmount = findViewById(R.id.pending_amount);
        pendingDate = findViewById(R.id.pending_date);
        pendingView = findViewById(R.id.pending_view);
        paidView = findViewById(R.id.paid_view);
        paidAmount = findViewById(R.id.paid_amount);
        paidDate = findViewById(R.id.paid_date);
        paidTitle = findViewById(R.id.paid_title);
        pendingTitle = findViewById(R.id.pending_title);
        // A fresh fragment is created per getItem call; position 0 gets "pending" and any other
        // position "paid".
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager())
        {

            @Override
            public Fragment getItem(int position)
            {
                Fragment revampOblarenNewFinanceFragment= new RevampOblarenNewFinanceFragment();
                Bundle bundle = new Bundle();
                if(position==0){
                    bundle.putString("tab", "pending");
                }else{
                    bundle.putString("tab", "paid");
                }
                revampOblarenNewFinanceFragment.setArguments(bundle);
                return revampOblarenNewFinanceFragment;
            }

            @Override
            public CharSequence getPageTitle(int position)
            {

                return getResources().getString(position ==0 ? R.string.oblaren_pending:R.string.oblaren_paid);
            }

            @Override
            public int getCount()
            {
                // Fixed at two pages, matching the 0/other mapping in getItem and getPageTitle.
                return 2;
            }
        });
        // The margin work is posted, so it runs after setupWithViewPager below has created the tab
        // views even though it is called first.
        setTabMargin();
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                // Odd index means the paid page (index 1) and even the pending page (index 0),
                // matching getItem.
                if(i%2!=0){
                    pendingView.setVisibility(View.GONE);
                    paidView.setVisibility(View.VISIBLE);
                }else{
                    pendingView.setVisibility(View.VISIBLE);
                    paidView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });

    }

    /**
     * Treats the TabLayout's first child as the LinearLayout holding one view per tab and sets
     * each one's right margin. Any exception, such as a failed cast, is printed and leaves the
     * margins unchanged.
     */
    private void setTabMargin()
    {
        if (mTabLayout != null)
        {
            mTabLayout.post(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        int rightMargin = (int) getResources().getDimension(R.dimen._5sdp);
                        LinearLayout vg = (LinearLayout) mTabLayout.getChildAt(0);
                        if (vg == null || vg.getChildCount() <= 0) {
                            return;
                        }
                        // apply the right margin to each tab view
                        int tabCount = vg.getChildCount();
                        for (int i = 0; i < tabCount; i++)
                        {
                            if (vg.getChildAt(i) == null)
                                continue;
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vg.getChildAt(i).getLayoutParams();
                            params.rightMargin = rightMargin;
                            vg.getChildAt(i).setLayoutParams(params);
                            vg.getChildAt(i).invalidate();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * isPaid picks which panel is written; a null summary changes nothing. Amount and currency
     * code are joined with no separator, so amount "120.50" with code "PHP" shows "120.50PHP". A
     * null amount shows "0", while an amount with a null code leaves the old text. Title and label
     * are written only when non-null.
     */
    public void refreshHeaderData(RevampStatementBean statementBean,boolean isPaid){
        if(statementBean.getSummary()!=null){
            if(isPaid){
                if(statementBean.getSummary().getAmount()!=null&&statementBean.getSummary().getCurrencyCode()!=null){
                    String total=statementBean.getSummary().getAmount()+statementBean.getSummary().getCurrencyCode();
                    paidAmount.setText(total);
                }else if(statementBean.getSummary().getAmount()==null){
                    paidAmount.setText("0");
                }
                if(statementBean.getSummary().getSummaryTitle()!=null){
                    paidDate.setText(statementBean.getSummary().getSummaryTitle());
                }
                if(statementBean.getSummary().getSummaryLabel()!=null){
                    paidTitle.setText(statementBean.getSummary().getSummaryLabel());
                }
            }else{
                if(statementBean.getSummary().getAmount()!=null&&statementBean.getSummary().getCurrencyCode()!=null){
                    String total=statementBean.getSummary().getAmount()+statementBean.getSummary().getCurrencyCode();
                    pendingAmount.setText(total);
                }else if(statementBean.getSummary().getAmount()==null){
                    pendingAmount.setText("0");
                }
                if(statementBean.getSummary().getSummaryTitle()!=null){
                    pendingDate.setText(statementBean.getSummary().getSummaryTitle());
                }
                if(statementBean.getSummary().getSummaryLabel()!=null){
                    pendingTitle.setText(statementBean.getSummary().getSummaryLabel());
                }

            }

        }

    }


    @Override
    public String getUTPageName() {
        // Same page name used by the exposure event in onResume.
        return "Page_Account_Statement";
    }

    @Override
    public String getUTSpm() {
        return b.c;
    }
}
