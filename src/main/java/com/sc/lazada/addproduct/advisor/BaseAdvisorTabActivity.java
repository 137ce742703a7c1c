/*
 * Base for advisor screens with a tab pager: subclasses supply the view model and the pager, and a
 * data change is pushed to every tab except the one that raised it. Tab pages that can be notified
 * right away get onTabProductDataChanged. The others are passed to the view model's putTab, and
 * needUpdateProductData lets a page ask later whether a change is pending for its key.
 */
package com.sc.lazada.addproduct.advisor;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.middleware.ui.base.AutoHideSoftInputVBCompatActivity;
import com.microsoft.clarity.gf.g;
import com.sc.lazada.addproduct.data.model.TabModel;
import com.sc.lazada.addproduct.mvvm.BaseAdvisorTabViewModel;

import java.util.List;
import java.util.Objects;

public abstract class BaseAdvisorTabActivity<T extends ViewBinding, E extends BaseAdvisorTabViewModel>
        extends AutoHideSoftInputVBCompatActivity<T>
        implements PendingUpdateTabHost, TabProductDataObservable {

    public E viewModel;

    public abstract E createViewModel();

    public abstract ViewPager2 getViewPager();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so a subclass that uses viewModel in its own onCreate must
        // call super first.
        viewModel = createViewModel();
    }

    @Override
    public void notifyAllTabProductDataChange(String observerKey) {
        List<TabModel> tabs = viewModel.getTabs();
        ViewPager2 pager = getViewPager();
        if (tabs == null || tabs.isEmpty() || pager == null) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            TabModel model = tabs.get(i);
            // Skips the tab that raised the change; a null key skips only tabs whose key is null.
            if (Objects.equals(model.key, observerKey)) {
                continue;
            }
            Fragment fragment = g.d(pager, getSupportFragmentManager(), i);
            if (fragment instanceof TabProductDataObserver) {
                // A tab that is told directly is passed to removeTab before its
                // onTabProductDataChanged call.
                viewModel.removeTab(model);
                ((TabProductDataObserver) fragment).onTabProductDataChanged();
            } else {
                // page has not been initialized
                viewModel.putTab(model);
            }
        }
    }

    @Override
    public boolean needUpdateProductData(String observerKey) {
        // Reports true only when removeTabByKey returns a non-null entry for the key.
        return viewModel.removeTabByKey(observerKey) != null;
    }
}
