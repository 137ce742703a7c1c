package com.global.seller.center.home.advisor;

import android.os.Bundle;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;

/**
 * The screen of route "/advisor/homepage": the business advisor page, given the URL's query
 * (baSubTab, productParam) as its arguments.
 */
public class BusinessAdvisorActivity extends AbsBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            BusinessAdvisorMainPageFragment fragment = new BusinessAdvisorMainPageFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(getContainerViewId(), fragment).commitNow();
        }
    }

    @Override
    public String getUTPageName() {
        return "Page_Business_Advisor";
    }
}
