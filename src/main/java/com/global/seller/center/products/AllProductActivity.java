/*
 * Product listing screen that shows a tab pager once the view model delivers the tab list.
 * onCreate inflates the layout, observes the tab list with the activity itself as the observer,
 * and starts the first load. onChanged then picks the empty state, the error state, a count-only
 * refresh, or a full pager setup, and it can jump to a tab named by the launch intent. The search
 * and edit screens are started for result, and an OK result refreshes every tab without delay.
 */
package com.global.seller.center.products;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.global.seller.center.products.adapter.ProductPagerAdapter;
import com.global.seller.center.products.data.beans.TabItem;
import com.global.seller.center.products.databinding.ProductsActivityAllProductBinding;
import com.global.seller.center.products.databinding.ProductsContentAllProductsBinding;
import com.global.seller.center.products.viewmodel.AllProductActivityViewModel;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.ri.UiResult;
import com.microsoft.clarity.rl.TipHelper;

import java.util.List;
import java.util.Map;

public class AllProductActivity extends BaseProductActivity<AllProductActivityViewModel, ProductsActivityAllProductBinding> implements Observer<UiResult<List<TabItem>>> {

    /**
     * 0x64 and 0x65 are 100 and 101; onActivityResult handles both codes the same way.
     */
    public static final int REQUEST_SEARCH_PRODUCT = 0x64;
    public static final String EXTRA_TAB = "tab";
    public static final int REQUEST_EDIT_PRODUCT = 0x65;
    /**
     * Tab name taken from the launch intent; it is set to null once matched, so later tab results
     * do not jump again.
     */
    public String pendingTabName;

    @Override
    public void bindContentView(ProductsActivityAllProductBinding binding) {
        super.bindContentView(binding);
        // Pager and tab layout sit inside binding.content, so the content binding is bound from
        // that child view.
        contentBinding = ProductsContentAllProductsBinding.bind(binding.content);
    }

    @Override
    public void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // On recreation the saved state is non-null, so the intent's tab is not applied again; a
        // null intent leaves the field unchanged.
        if (null != savedInstanceState) {
            pendingTabName = null;
        } else if (null != intent) {
            pendingTabName = intent.getStringExtra(EXTRA_TAB);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_SEARCH_PRODUCT || requestCode == REQUEST_EDIT_PRODUCT)
                && resultCode == Activity.RESULT_OK) {
            // A null exclusion and zero delay schedule a count refresh on the next main-thread
            // turn and notify every page.
            refreshTabs(null, 0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the toolbar and contentBinding are used; super.onCreate
        // has already created viewModel.
        bindContentView(ProductsActivityAllProductBinding.inflate(getLayoutInflater()));
        setSupportActionBar(binding.toolbar);
        viewModel.getTabList().observe(this, this);
        viewModel.loadingLiveData().observe(this, new LoadingObserver(this));
        contentBinding.viewPager.setOffscreenPageLimit(2);
        binding.stateView.setOnStateClickListener(new StateView.OnStateClickListener() {
            @Override
            public void onStateActionClick(View v, int action) {
                // Action 1 opens the add-product flow; any other action reloads the tabs, passing
                // true where the first load passes false.
                if (action == 1) {
                    onAddProductClick(AllProductActivity.this);
                } else {
                    viewModel.loadTabs(true, true);
                }
            }
        });
        binding.addProductBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddProductClick(AllProductActivity.this);
            }
        });
        viewModel.loadTabs(false, true);
    }

    public static void onAddProductClick(AllProductActivity activity) {
        activity.openEditProduct();
    }

    public final void openEditProduct() {
        com.microsoft.clarity.in.a.h();
        UTTrackUtil.updateNextPageProperties(com.microsoft.clarity.cl.d.e, null);
        // Started for result with REQUEST_EDIT_PRODUCT, so an OK result from the editor refreshes
        // the tabs.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/editProduct").navigation(this, REQUEST_EDIT_PRODUCT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(ProductResources.MenuRes.products_menu_activity_all_product, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == ProductResources.IdRes2.action_search) {
            com.microsoft.clarity.in.a.u();
            List<TabItem> tabs = viewModel.getTabItems();
            // With no tabs loaded, the search screen is not opened.
            if (null == tabs || tabs.isEmpty()) {
                return super.onOptionsItemSelected(item);
            }

            // The search route is built from the app's scheme and host plus "/products/search" and
            // is started for result.
            Dragon.navigation(AllProductActivity.this, NavUri.get()
                            .scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme())
                            .host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                            .path("/products/search"))
                    .thenExtra()
                    .startForResult(REQUEST_SEARCH_PRODUCT);
        }
        // Even after the search screen is launched, the return value comes from super instead of
        // true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onChanged(UiResult<List<TabItem>> result) {
        List<TabItem> tabs = result.data;
        // The pager is set up only when result.success holds and the list is non-empty. Anything else
        // hides loading and shows the error state.
        if (result.success && null != tabs && tabs.size() > 0) {
            // Counts of -1 are left out of the sum; for example, tabs with counts 3, -1 and 0 add
            // up to 3, so the pager is shown, while counts of only 0 and -1 add up to 0 and show
            // the empty state.
            int count = 0;
            for (TabItem tabItem : tabs) {
                if (tabItem.count != -1) {
                    count += tabItem.count;
                }
            }
            if (count == 0) {
                binding.stateView.showEmpty();
                // The empty state hides loading through the view model and skips pager setup.
                viewModel.hideLoading();
                return;
            } else {
                binding.stateView.hide();
            }
            // Pages already set up: only refresh the tab counts
            Map<String, Map<String, Integer>> tabCounts = (Map<String, Map<String, Integer>>) result.getTag();
            if (null != tabCounts && contentBinding.viewPager.getAdapter() != null) {
                updateTabCounts(tabCounts);
                return;
            }

            int targetTabIndex = -1;
            String targetChildTab = null;
            // Each top-level tab name is checked first, then that tab's children; the first match
            // wins. A child match gives the parent's index plus the child's name for the adapter.
            if (!TextUtils.isEmpty(pendingTabName)) {
                for (int index = 0; index < tabs.size(); index++) {
                    TabItem item = tabs.get(index);
                    if (pendingTabName.equals(item.tabName)) {
                        targetTabIndex = index;
                        pendingTabName = null;
                        break;
                    } else if (null != item.childTabs && !item.childTabs.isEmpty()) {
                        for (TabItem child : item.childTabs) {
                            if (pendingTabName.equals(child.tabName)) {
                                targetTabIndex = index;
                                targetChildTab = pendingTabName;
                                pendingTabName = null;
                                break;
                            }
                        }
                        if (targetTabIndex >= 0) {
                            break;
                        }
                    }
                }

            }
            // A new adapter is installed each time this point is reached; targetChildTab stays
            // null unless a child tab matched.
            contentBinding.viewPager.setAdapter(new ProductPagerAdapter(this, tabs, targetChildTab));
            // Index 0 is already the first page and -1 means no match, so only a positive index
            // jumps, without animation; for example, a match at index 2 opens the third page
            // directly.
            if (targetTabIndex > 0) {
                contentBinding.viewPager.setCurrentItem(targetTabIndex, false);
            }

            // The tab layout is attached after the adapter is set so it can read the pages.
            contentBinding.tabLayout.setupWithViewPager2(contentBinding.viewPager);
        } else {
            // Any failure or empty list hides loading, shows result.message as a toast, and
            // switches the state view to error; the state view's action then reloads.
            hideLoading();
            TipHelper.showToast(this, result.message);
            binding.stateView.showError();
        }
    }

    @Override
    public String getUTPageName() {
        return "Page_productHomepage";
    }

    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.in.a.e;
    }

    @Override
    public AllProductActivityViewModel createViewModel() {
        // Scoped to this activity, so the same view model instance survives configuration changes.
        return new ViewModelProvider(this).get(AllProductActivityViewModel.class);
    }

    @Override
    public List<TabItem> getTabItems() {
        return viewModel.getTabItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a custom event on every resume, not just the first.
        UTTrackUtil.commitCustomEvent("Page_productHomepage", "Page_productHomepage");
    }
}
