package com.sc.lazada.managereview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sc.lazada.R;
import com.sc.lazada.managereview.fragments.ProductReviewFragment;
import com.sc.lazada.managereview.fragments.SellerReviewFragment;

/**
 * Route "/managereview": product reviews and seller reviews in two tabs.
 */
public class ManageReviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.managereview_activity);
        setSupportActionBar(findViewById(R.id.review_toolbar));
        setTitle(R.string.managereview_title);
        ViewPager pager = findViewById(R.id.review_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? ProductReviewFragment.newInstance() : SellerReviewFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.managereview_tab_product : R.string.managereview_tab_seller);
            }
        });
        TabLayout tabs = findViewById(R.id.review_tabs);
        tabs.setupWithViewPager(pager);
    }
}
