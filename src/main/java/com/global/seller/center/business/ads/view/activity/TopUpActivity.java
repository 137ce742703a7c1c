/*
 * Hosts automatic and manual top-up pages in a two-tab ViewPager2, and both pages receive the
 * launching intent's extras. A welcome-flow flag from the intent changes the title and adds a help
 * menu item that opens a tooltip with a clickable link. As the auto top-up observable, the
 * activity forwards each status change to every attached fragment that implements the observer
 * interface, so one page can react to changes made on the other.
 */
package com.global.seller.center.business.ads.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.global.seller.center.business.ads.databinding.AdsActivityTopUpBinding;
import com.global.seller.center.business.ads.view.fragment.AutoTopUpFragment;
import com.global.seller.center.business.ads.view.fragment.ManualTopUpFragment;
import com.global.seller.center.business.ads.view.itf.AutoTopUpObservable;
import com.global.seller.center.business.ads.view.itf.AutoTopUpObserver;
import com.global.seller.center.globalui.base.view.ShapeableTextView;
import com.global.seller.center.globalui.tabs.OblarenTabLayout;
import com.global.seller.center.globalui.tooltip.TooltipPopup;
import com.global.seller.center.middleware.ui.base.AutoHideSoftInputVBCompatActivity;
import com.global.seller.center.router.api.InternalURLSpan;
import com.google.android.material.internal.ToolbarUtils;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.m9.a;

import java.util.List;

public class TopUpActivity extends AutoHideSoftInputVBCompatActivity<AdsActivityTopUpBinding> implements AutoTopUpObservable {

    /**
     * Tab order is page order: position 0 is the auto page and any other position is the manual
     * page. The array length is also the page count.
     */
    public static final int[] TAB_TITLES = new int[] {
            com.sc.lazada.R.string.ads_auto_top_up,
            com.sc.lazada.R.string.ads_manual_top_up
    };

    /**
     * Read from the intent extra and false when the extra is absent; it drives both the title and
     * the menu.
     */
    public boolean welcomeFlow;

    @Override
    public void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        welcomeFlow = intent.getBooleanExtra("key_welcome_flow", false);
    }

    @Override
    public String getUTPageName() {
        return "Page_Ads_Topup";
    }

    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.g9.a.n;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(AdsActivityTopUpBinding.inflate(getLayoutInflater()));

        setSupportActionBar(binding.toolbar);
        setTitle(welcomeFlow ? com.sc.lazada.R.string.ads_create_an_ad : com.sc.lazada.R.string.ads_top_up);

        binding.viewPager.setAdapter(new TopUpPagerAdapter(this));
        // With two pages and a limit of one, the page beside the current one is kept alive, so
        // both fragments can receive status changes.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.tabLayout.setTabConfigurationListener(new OblarenTabLayout.OnTabConfigurationListener() {
            @Override
            public void onConfigureTab(RecyclerView.Adapter<?> adapter, @NonNull TabLayout.Tab tab, int position, Object o) {
                // Only the first tab uses the custom layout. Its label copies the tab layout's
                // text colours so its selected state matches the plain tab, and the shape view's
                // right edge is rebuilt with a 6dp value.
                if (position == 0) {
                    tab.setCustomView(com.sc.lazada.R.layout.ads_custom_top_up_tab);
                    AppCompatTextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                    ShapeableTextView textView = tab.getCustomView().findViewById(com.sc.lazada.R.id.shape_text_view);
                    tv.setTextColor(binding.tabLayout.getTabTextColors());
                    textView.setShapeAppearanceModel(textView
                            .getShapeAppearanceModel().toBuilder()
                            .setRightEdge(new a(DimensionUtil.dpToPx(TopUpActivity.this, 6)))
                            .build());
                }
                // Every tab gets its title here, including the custom first tab.
                tab.setText(TAB_TITLES[position]);
            }
        });
        binding.tabLayout.setupWithViewPager2(binding.viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The help item is added only in the welcome flow; otherwise the superclass result is
        // returned.
        boolean result = super.onCreateOptionsMenu(menu);
        if (welcomeFlow) {
            getMenuInflater().inflate(com.sc.lazada.R.menu.ads_menu_top_up, menu);
            return true;
        }
        return result;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == com.sc.lazada.R.id.action_question) {
            // Picks the tooltip anchor in order: the item's action view, then the toolbar's view
            // for the item, then the toolbar itself, so there is always an anchor.
            View menuView = item.getActionView();
            if (menuView == null) {
                menuView = ToolbarUtils.getActionMenuItemView(binding.toolbar, item.getItemId());
            }
            if (menuView == null) {
                menuView = binding.toolbar;
            }
            // The message is the first tip string followed by the clickable part, which is wrapped
            // in an internal link span.
            SpannableStringBuilder spannableString = com.microsoft.clarity.xe.b.D3(getString(com.sc.lazada.R.string.ads_tip_create_ad_part1))
                    .f(getString(com.sc.lazada.R.string.ads_tip_create_ad_part_click), new InternalURLSpan(com.microsoft.clarity.e9.a.a(), true))
                    .k2();
            new TooltipPopup.Builder(menuView)
                    .setMovementMethod(com.microsoft.clarity.ye.a.getInstance())
                    .setCancelable(true)
                    .setMessage(spannableString)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void notifyAutoTopUpStatusChanged(boolean isOn) {
        // Only fragments currently held by the activity's fragment manager are notified; a page
        // that has not been created yet misses the change.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof AutoTopUpObserver) {
                ((AutoTopUpObserver) fragment).onAutoTopUpStatusChanged(isOn);
            }
        }
    }

    public static class TopUpPagerAdapter extends FragmentStateAdapter {

        /**
         * The launching intent's extras are captured once when the adapter is built, and every
         * page created later receives them.
         */
        public final Bundle arguments;

        public TopUpPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            arguments = fragmentActivity.getIntent().getExtras();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return position == 0
                    ? AutoTopUpFragment.newInstance(arguments)
                    : ManualTopUpFragment.newInstance(arguments);
        }

        @Override
        public int getItemCount() {
            return TAB_TITLES.length;
        }
    }
}
