/*
 * Product search screen that reuses the tabbed pager layout of the listing screen. The search view
 * passes keywords and search-type changes to the view model. The pager is built once in onCreate
 * from the view model's tab items, tab counts are observed and passed to the tabs and fragments,
 * and pages read search parameters through SearchHost. When a page reports changed product data,
 * the screen sets RESULT_OK so the listing screen refreshes when the search screen closes.
 */
package com.global.seller.center.products;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.seller.center.globalui.base.view.OblarenSearchView;
import com.global.seller.center.products.adapter.ProductPagerAdapter;
import com.global.seller.center.products.data.beans.SearchParams;
import com.global.seller.center.products.data.beans.TabItem;
import com.global.seller.center.products.databinding.ProductsActivitySearchProductBinding;
import com.global.seller.center.products.databinding.ProductsContentAllProductsBinding;
import com.global.seller.center.products.viewmodel.SearchProductActivityViewModel;

import java.util.List;
import java.util.Map;

public class SearchProductActivity extends BaseProductActivity<SearchProductActivityViewModel, ProductsActivitySearchProductBinding>
        implements SearchHost {

    @Override
    public void bindContentView(ProductsActivitySearchProductBinding binding) {
        super.bindContentView(binding);
        // Here the pager and tabs are bound from the root of the search layout, not from a content
        // child view.
        contentBinding = ProductsContentAllProductsBinding.bind(binding.getRoot());
    }

    @Override
    public void notifyAllTabProductDataChanged(TabItem currentTabItem) {
        super.notifyAllTabProductDataChanged(currentTabItem);
        // RESULT_OK makes the caller, started with REQUEST_SEARCH_PRODUCT, refresh its tabs on
        // return.
        setResult(RESULT_OK);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(ProductsActivitySearchProductBinding.inflate(getLayoutInflater()));
        setSupportActionBar(binding.toolbar);
        binding.searchView.setOnSearchListener(new OblarenSearchView.OnSearchListener() {
            @Override
            public boolean onSearch(String keyword) {
                // The view model's boolean result is passed back to the search view unchanged.
                return viewModel.search(keyword);
            }

            @Override
            public void onTypeChanged(AppCompatEditText editText, int searchType) {
                viewModel.setSearchType(searchType);
            }
        });
        contentBinding.viewPager.setOffscreenPageLimit(2);
        // The adapter is set right away with no target child tab, unlike the listing screen, which
        // waits for loaded tabs.
        contentBinding.viewPager.setAdapter(new ProductPagerAdapter(this, viewModel.getTabItems(), null));
        contentBinding.tabLayout.setupWithViewPager2(contentBinding.viewPager);
        viewModel.getTabCounts().observe(this, new Observer<Map<String, Map<String, Integer>>>() {
            @Override
            public void onChanged(Map<String, Map<String, Integer>> tabCounts) {
                // Each emitted map goes through updateTabCounts, which ignores an empty map.
                updateTabCounts(tabCounts);
            }
        });
    }

    @Override
    public String getUTPageName() {
        return "Page_productSearchPage";
    }

    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.in.a.g;
    }

    @Override
    public SearchProductActivityViewModel createViewModel() {
        return new ViewModelProvider(this).get(SearchProductActivityViewModel.class);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<SearchParams> observer) {
        // The observer is tied to the caller's lifecycle owner, so LiveData stops delivering to it
        // once that owner is destroyed.
        viewModel.getSearchParams().observe(owner, observer);
    }

    @Override
    public List<TabItem> getTabItems() {
        return viewModel.getTabItems();
    }
}
