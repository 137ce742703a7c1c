/*
 * Voucher search screen that hosts a VoucherFragment created for search and forwards the search
 * box's input to it. onCreate adds the fragment before it registers the search listener. Both the
 * search type toggle and keyword submission go through that one fragment.
 */
package com.global.seller.center.home.voucher;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.global.seller.center.globalui.base.view.OblarenSearchView;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.databinding.ActivityVoucherSearchBinding;
import com.global.seller.center.middleware.ui.base.AutoHideSoftInputActivity;
import com.microsoft.clarity.ug.a;

public class VoucherSearchActivity extends AutoHideSoftInputActivity {

    public ActivityVoucherSearchBinding binding;
    public VoucherFragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        binding = ActivityVoucherSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fragment = VoucherFragment.newInstanceForSearch(1);
        // commitNow attaches the fragment synchronously, so search and changeSearchType can reach
        // it as soon as the listener fires.
        getSupportFragmentManager().beginTransaction().add(HomeResources.Id.container, fragment).commitNow();
        binding.searchView.requestEditTextFocus();
        binding.searchView.setOnSearchListener(new OblarenSearchView.OnSearchListener() {

            @Override
            public boolean onSearch(String text) {
                return VoucherSearchActivity.this.submitSearch(text);
            }

            @Override
            public void onTypeChanged(AppCompatEditText editText, int type) {
                // The view's type 0 maps to fragment type 1 and any other type maps to 2. The hint
                // switches between the voucher and voucher code strings to match.
                fragment.changeSearchType(type == 0 ? 1 : 2);
                binding.searchView.setHint(type == 0 ?
                        HomeResources.StringRes2.ssu_tools_voucher_home_search_voucher : HomeResources.StringRes2.ssu_tools_voucher_home_search_voucher_code);
            }
        });
    }

    /**
     * Null or empty keywords are ignored and return false; otherwise the fragment runs the search
     * and true is returned to the search view.
     */
    public final boolean submitSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            fragment.search(keyword);
            return true;
        }
        return false;
    }


    @Override
    public String getUTPageName() {
        return "Page_voucherSearchPage";
    }

    @Override
    public String getUTSpm() {
        return a.h;
    }
}
