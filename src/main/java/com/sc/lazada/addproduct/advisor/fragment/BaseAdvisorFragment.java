/*
 * Base for advisor tab fragments. It reads the TabModel from the arguments, asks the subclass for
 * its view model in onCreate, and attaches shared observers for loading and common-info LiveData.
 * Host activity features are reached through instanceof checks on SearchHost,
 * TabProductDataObservable and TabCountObservable, so each call returns null or does nothing when
 * the activity lacks that interface. View models are fetched from the activity under a key that
 * includes the tab key, giving each tab its own instance.
 */
package com.sc.lazada.addproduct.advisor.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.globalui.base.FragmentCommonInfoObserver;
import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.global.seller.center.middleware.ui.base.ViewBindingFragment;
import com.sc.lazada.addproduct.advisor.SearchHost;
import com.sc.lazada.addproduct.advisor.TabCountObservable;
import com.sc.lazada.addproduct.advisor.TabProductDataObservable;
import com.sc.lazada.addproduct.data.model.TabModel;
import com.sc.lazada.addproduct.mvvm.BaseAdvisorViewModel;

public abstract class BaseAdvisorFragment<T extends ViewBinding, R extends BaseAdvisorViewModel> extends ViewBindingFragment<T> {

    /**
     * Written by putTabModel and read back in initData.
     */
    public static final String KEY_TAB = "key_tab";

    // region : Fields

    public TabModel tabModel;
    public R viewModel;

    // endregion

    public static void putTabModel(Bundle args, TabModel tabModel) {
        args.putParcelable(KEY_TAB, tabModel);
    }

    // region : Fragment

    @Override
    public void initData(Bundle args, Bundle bundle) {
        // Null when the arguments were not filled through putTabModel. getViewModelFromActivity
        // handles that case by using a null key part.
        tabModel = args.getParcelable(KEY_TAB);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both LiveData streams are observed with the fragment lifecycle, not the view lifecycle,
        // so their observers can fire while no view exists.
        viewModel = createViewModel();
        viewModel.loadingLiveData().observe(this, new LoadingObserver(this));
        viewModel.commonInfoLiveData().observe(this, new FragmentCommonInfoObserver(this));
    }

    // endregion

    // region : Abstract

    public abstract R createViewModel();

    // endregion

    // region : Search Host Handled

    /**
     * Get SearchParams
     * @return null if the Activity is not a SearchHost
     */
    @Nullable
    public SearchHost.SearchParams getSearchParams() {
        FragmentActivity activity = getActivity();
        if (activity instanceof SearchHost) {
            // Unlike requireSearchParams, this returns null instead of throwing when the activity
            // is not a search host.
            return ((SearchHost) activity).requireSearchParams();
        }
        return null;
    }

    @NonNull
    public SearchHost.SearchParams requireSearchParams() {
        FragmentActivity activity = getActivity();
        if (activity instanceof SearchHost) {
            return ((SearchHost) activity).requireSearchParams();
        }
        throw new IllegalStateException("Fragment " + this + " not from SearchHost.");
    }

    public boolean isSearchHost() {
        return getActivity() instanceof SearchHost;
    }

    // endregion

    // region : Data

    public void notifyProductDataChange() {
        FragmentActivity activity = getActivity();
        // Reports a general change without a tab key.
        if (activity instanceof TabProductDataObservable) {
            ((TabProductDataObservable) activity).notifyDataChange();
        }
    }

    public void notifyAllTabsProductDataChange() {
        FragmentActivity activity = getActivity();
        // Passes this tab's key, so tabModel must be set.
        if (activity instanceof TabProductDataObservable) {
            ((TabProductDataObservable) activity).notifyAllTabProductDataChange(tabModel.key);
        }
    }

    public void notifyTabCountUpdate(int count) {
        FragmentActivity activity = getActivity();
        // The count is tagged with this tab's key so the activity can update the right tab.
        if (activity instanceof TabCountObservable) {
            ((TabCountObservable) activity).notifyTabCountUpdate(tabModel.key, count);
        }
    }

    // endregion

    // region : ViewModel

    @Override
    public <E extends ViewModel> E getViewModelFromActivity(@NonNull Class<E> clazz) {
        // The key combines the class with the tab key, so the same view model class yields a
        // separate instance per tab within one activity.
        return getViewModelFromActivity(AbsBaseFragment.getViewModelKey(clazz, tabModel == null ? null : tabModel.key), clazz);
    }

    // endregion
}
