/*
 * Advisor search screen: a search box fills a shared SearchParams, and a tab pager built from the
 * view model's tabs is told to refresh when a search is submitted. Pages read the current query
 * through requireSearchParams. Switching between text and number search clears the keyword and the
 * box and changes the keyboard type.
 */
package com.sc.lazada.addproduct.advisor;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.base.view.OblarenSearchView;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.adapter.ProductAdvisorPagerAdapter;
import com.sc.lazada.addproduct.advisor.uttrack.AdvisorUTTrackHelper;
import com.sc.lazada.addproduct.databinding.AddProductActivityAdvisorSearchBinding;
import com.sc.lazada.addproduct.mvvm.AdvisorSearchActivityViewModel;

public class AdvisorSearchActivity extends BaseAdvisorTabActivity<AddProductActivityAdvisorSearchBinding, AdvisorSearchActivityViewModel>
        implements SearchHost {

    /**
     * One instance for the activity's lifetime, changed in place by the search listener, so every
     * caller of requireSearchParams sees the new type and keyword; it starts as text search with
     * an empty keyword.
     */
    public final SearchParams searchParams = new SearchParams(SearchParams.TYPE_TEXT, "");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithViewBinding(AddProductActivityAdvisorSearchBinding.inflate(getLayoutInflater()));
        setTitle("");
        setSupportActionBar(binding.toolbar);
        setupSearch();
    }

    @NonNull
    @Override
    public SearchParams requireSearchParams() {
        return searchParams;
    }

    @Override
    public AdvisorSearchActivityViewModel createViewModel() {
        return new ViewModelProvider(this).get(AdvisorSearchActivityViewModel.class);
    }

    @Override
    public ViewPager2 getViewPager() {
        return binding.viewPager;
    }

    @Override
    public void notifyDataChange() {
        // A null key skips only tabs whose key is null, so every keyed tab is either notified now
        // or handed to putTab.
        notifyAllTabProductDataChange(null);
    }

    public final void setupSearch() {
        binding.searchView.requestEditTextFocus();
        binding.searchView.setOnSearchListener(new OblarenSearchView.OnSearchListener() {
            @Override
            public boolean onSearch(String keyword) {
                // An empty keyword shows a toast and returns false, leaving the previous query in
                // place.
                if (TextUtils.isEmpty(keyword)) {
                    ToastHelper.showToast(AdvisorSearchActivity.this, AddProductResources.string.add_product_advisor_error_empty_search_keyword);
                    return false;
                }
                searchParams.keyword = keyword;
                AdvisorUTTrackHelper.clickToSearch(keyword, searchParams.type);
                // The keyword is stored before notifying, so refreshed pages read the new value.
                notifyDataChange();
                return true;
            }

            @Override
            public void onTypeChanged(AppCompatEditText editText, int newType) {
                // 0 selects text search and any other value selects number search; the old keyword
                // is dropped because it may not suit the new type.
                searchParams.type = newType == 0 ? SearchParams.TYPE_TEXT : SearchParams.TYPE_NUMBER;
                searchParams.keyword = "";
                editText.setText("");
                if (newType == 1) {
                    // The signed flag lets number mode accept a leading minus sign.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        binding.viewPager.setAdapter(new ProductAdvisorPagerAdapter(this, viewModel.getTabs()));
        binding.tabLayout.setupWithViewPager2(binding.viewPager);
    }

    @Override
    public String getUTPageName() {
        return "Page_Advisor_Search";
    }

    @Override
    public String getUTSpm() {
        return AdvisorUTTrackHelper.ADVISOR_SEARCH_SPM;
    }
}
