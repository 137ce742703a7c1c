/*
 * Shows the basket as a bottom-sheet dialog with two swipeable pages, products first and
 * promotions second, under a tab bar. The dialog holds the presenter that the child pages reach
 * through BasketPageFragment.getPresenter(). setPresenter should therefore be called before
 * showDialog, or the pages load nothing. Tab labels show the counts passed to updateCounts, and
 * choosing a page sets the analytics tracker's next-page properties. refreshProductUI lets callers
 * rebind the product rows, for example so their send buttons follow the live state.
 */
package com.zalnotra.live.anchor.fragment.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalnotra.live.anchor.base.view.MVPBaseLoadingFragment;
import com.zalnotra.live.anchor.presenter.live.AnchorBasketPresenter;
import com.zalnotra.live.anchor.view.widget.FixHeightBottomSheetDialogFragment;
import com.sc.lazada.R;
import com.ut.mini.UTAnalytics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasketViewFragment extends FixHeightBottomSheetDialogFragment {
    /**
     * Used as the fragment tag when the dialog is shown.
     */
    public static final String TAG = "com.zalnotra.live.anchor.fragment.live.BasketViewFragment";

    private AnchorBasketPresenter presenter;
    private PagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    /**
     * -1 means the count is unknown, so the tab shows its plain title; any other value is put into
     * the title with the count.
     */
    private int productCount = -1;
    private int promotionCount = -1;

    public void updateCounts(int productCount, int promotionCount) {
        this.productCount = productCount;
        this.promotionCount = promotionCount;
        // When the dialog is hidden or has no view, the counts are only stored; onViewCreated
        // applies them the next time the view is built.
        if (isVisible() && tabLayout != null) {
            updateProductTab();
            updatePromotionTab();
        }
    }

    private void updateProductTab() {
        // Index 0 is the product page because of the page order in PagerAdapter. The lookup
        // depends on the custom tab view that onViewCreated installs.
        TextView textView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.textView);
        if (productCount == -1) {
            textView.setText(getString(R.string.live_anchor_basket_title_product));
        } else {
            // For example, productCount 5 formats the with-count title using 5, while -1 would
            // have picked the plain title above.
            textView.setText(getString(R.string.live_anchor_basket_title_product_with_count, productCount));
        }
    }

    private void updatePromotionTab() {
        TextView textView = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.textView);
        if (promotionCount == -1) {
            textView.setText(getString(R.string.live_anchor_basket_title_promotion));
        } else {
            textView.setText(getString(R.string.live_anchor_basket_title_promotion_with_count, promotionCount));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.LiveBasketViewBottomSheetDialogTheme);
        // The presenter can only be here if setPresenter ran before onCreate; otherwise the saved
        // state is not restored.
        if (presenter != null) {
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_basket_view, container, false);
    }

    @Override
    public void onDestroyView() {
        // These are cleared so that updateCounts and refreshProductUI, which check them for null,
        // do not touch views from a destroyed layout.
        pagerAdapter = null;
        tabLayout = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the same bundle before the superclass saves the
        // fragment's own state.
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Map<String, String> spmMap = new HashMap<>();
                // Page 0 is the product page; every other position is tagged as the voucher page.
                if (position == 0) {
                    spmMap.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_room.selector.product");
                } else {
                    spmMap.put("spm-url", com.microsoft.clarity.gv.b.a_5 + ".lazlive_anchor_room.selector.voucher");
                }
                // The properties are set for the next page event the tracker records, not sent as
                // an event of their own.
                UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(spmMap);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout = view.findViewById(R.id.tabLayout);
        // setupWithViewPager builds one tab per adapter page, using the titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i ++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Every tab gets the custom view, so the getCustomView() lookups in the update methods
            // find a label view.
            tab.setCustomView(R.layout.view_live_basket_tablayout);
        }
        // Labels are written here because updateCounts skips them while there is no view, and a
        // count of -1 gives the plain title.
        updateProductTab();
        updatePromotionTab();
    }

    /**
     * Refreshes the product page that the child fragment manager holds. refresh() does nothing
     * if that page's view is not created.
     */
    public void refreshProductUI() {
        // pagerAdapter is null before onViewCreated and after onDestroyView, so no page is
        // refreshed then.
        if (pagerAdapter != null) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof BasketProductPageFragment) {
                    ((BasketProductPageFragment) fragment).refresh();
                }
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setPresenter(AnchorBasketPresenter presenter) {
        this.presenter = presenter;
    }

    public void showDialog(FragmentManager manager) {
        // Shown under TAG so that the fragment manager can find this dialog.
        super.show(manager, TAG);
    }

    public static class PagerAdapter extends FragmentPagerAdapter {
        /**
         * The list order fixes the tab indices that updateProductTab and updatePromotionTab
         * assume.
         */
        private List<? extends BasketPageFragment> pages = Arrays.asList(new BasketProductPageFragment(), new BasketPromotionPageFragment());
        /**
         * titles[i] names the tab for pages[i]; the two arrays must stay the same length and
         * order.
         */
        private String[] titles = new String[] {"Product", "Promotion"};

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
            // position, so after recreation it uses the restored page instead of the one in this
            // list.
            return pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    public static abstract class BasketPageFragment extends MVPBaseLoadingFragment {
        public abstract String getPageName();

        @Override
        public boolean isAddLoadingView() {
            return true;
        }

        public AnchorBasketPresenter getPresenter() {
            // Returns the parent dialog's presenter field, or null when this page is not hosted by
            // a BasketViewFragment or no presenter has been set.
            Fragment parent = getParentFragment();
            if (parent != null && parent instanceof BasketViewFragment) {
                return ((BasketViewFragment) parent).presenter;
            }
            return null;
        }
    }
}
