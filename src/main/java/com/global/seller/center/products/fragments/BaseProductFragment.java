/*
 * Common base for product-list fragments, each bound to one TabItem and a selected child position.
 * initData restores both from saved state or arguments, onSaveInstanceState writes them back, and
 * currentTab is always re-resolved from them. The activity is reached only through optional host
 * interfaces: search-parameter updates, tab count refreshes and data-changed notices. Fragments
 * without such a host skip those calls silently.
 */
package com.global.seller.center.products.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.global.seller.center.products.SearchHost;
import com.global.seller.center.products.TabCountObservable;
import com.global.seller.center.products.TabProductDataObservable;
import com.global.seller.center.products.data.beans.TabItem;

import java.util.Map;

public class BaseProductFragment extends AbsBaseFragment  implements TabObserver {

    /**
     * Bundle key shared by putTabArguments, initData and onSaveInstanceState, so arguments and
     * saved state use one layout.
     */
    public static final String TAB_KEY = "key_tab";
    public static final String SELECTED_POSITION_KEY = "key_selected_position";

    public TabItem tab;
    public TabItem currentTab;
    /**
     * -1 until initData reads a saved or argument value; an absent key in a non-null bundle reads
     * back as 0.
     */
    public int selectedPosition = -1;

    public boolean isSearchHost() {
        return getActivity() instanceof SearchHost;
    }

    public static void putTabArguments(Bundle bundle, TabItem tab, int selectedPosition) {
        bundle.putParcelable(TAB_KEY, tab);
        bundle.putInt(SELECTED_POSITION_KEY, selectedPosition);
    }

    public void notifyTabProductDataChanged() {
        FragmentActivity activity = getActivity();
        if (activity instanceof TabProductDataObservable) {
            ((TabProductDataObservable) (activity)).notifyAllTabProductDataChanged(tab);
        }
    }

    public void updateTabCount(long delayMillis) {
        FragmentActivity activity = getActivity();
        if (activity instanceof TabCountObservable) {
            ((TabCountObservable) activity).notifyTabCountUpdate(delayMillis);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Early return skips re-resolving currentTab for an unchanged position; otherwise tab must
        // be non-null.
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        this.selectedPosition = selectedPosition;
        currentTab = tab.getTab(selectedPosition);
    }

    @Override
    public void initData(Bundle arguments, Bundle savedInstanceState) {
        // Saved state wins over the arguments; with neither, tab stays null and currentTab is left
        // unset.
        if (savedInstanceState != null) {
            tab = savedInstanceState.getParcelable(TAB_KEY);
            selectedPosition = savedInstanceState.getInt(SELECTED_POSITION_KEY);
        } else if (arguments != null) {
            tab = arguments.getParcelable(TAB_KEY);
            selectedPosition = arguments.getInt(SELECTED_POSITION_KEY);
        }
        if (tab != null) {
            currentTab = tab.getTab(selectedPosition);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(TAB_KEY, tab);
        outState.putInt(SELECTED_POSITION_KEY, selectedPosition);
    }

    @Override
    public boolean onTabCountChanges(Map<String, Map<String, Integer>> tabCountsMap) {
       if ( tab == null) {
           return false;
       }
       // Removes this tab's entry from the shared map, so observers asked later no longer see it;
       // a missing entry passes null to updateCount.
       return tab.updateCount(tabCountsMap.remove(tab.tabName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof SearchHost) {
            ((SearchHost) (activity)).observe(getViewLifecycleOwner(), searchParams -> {
                // Only subclasses implementing SearchParamsObserver get the updates; the
                // subscription ends with the view lifecycle.
                if (BaseProductFragment.this instanceof SearchParamsObserver) {
                    ((SearchParamsObserver)(BaseProductFragment.this)).onSearchParamsChanged(searchParams);
                }
            });
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void updateTabCountNow() {
        // Passes a fixed 1000 ms delay to the host.
        updateTabCount(1000);
    }

    @Override
    public <T extends ViewModel> T getViewModelFromActivity(@NonNull Class<T> modelClass) {
        // The tab name goes into the key, so the key differs per tab; with no tab the name part is
        // null.
        return getViewModelFromActivity(getViewModelKey(modelClass, tab == null ? null : tab.tabName), modelClass);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
