/*
 * Holds the current search keyword and search type in LiveData and turns each change into a
 * tab-count request to the product API. search replaces the keyword and keeps the current type.
 * setSearchType replaces the type and keeps the current keyword. Both build a new SearchParams,
 * pass it to loadTabs and only then publish it. loadTabs publishes to tabCounts either zeroed
 * counts (for an empty keyword) or the result of computeTabCountChanges. refresh reruns loadTabs
 * for the stored params.
 */
package com.global.seller.center.products.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.products.data.beans.SearchParams;
import com.global.seller.center.products.data.beans.TabItem;
import com.global.seller.center.products.data.beans.req.TabReq;
import com.microsoft.clarity.in.a;
import com.microsoft.clarity.oj.u;
import com.microsoft.clarity.zj.BaseApiObserver;

import java.util.List;
import java.util.Map;

/**
 * Search Page ViewModel
 */
public class SearchProductActivityViewModel extends BaseTabProductViewModel {

  public final MutableLiveData<SearchParams> searchParams = new MutableLiveData<>();
  /**
   * Outer key is a top-level tab name; the inner map holds that tab and its child tabs, keyed by
   * name, with their counts.
   */
  public final MutableLiveData<Map<String, Map<String, Integer>>> tabCounts = new MutableLiveData<>();

  public SearchProductActivityViewModel(@NonNull Application application) {
    super(application);
  }

  public boolean search(String keyword) {
    SearchParams value = searchParams.getValue();
    SearchParams newSearchParams;
    if (value == null) {
      // With no earlier params the type defaults to 0, the title search in loadTabs.
      newSearchParams = new SearchParams(validateSearchType(0), keyword);
    } else {
      newSearchParams = new SearchParams(value.searchType, keyword);
    }

    a.A(newSearchParams);

    // loadTabs runs before setValue, so with an empty keyword tabCounts is already reset when
    // searchParams observers fire.
    loadTabs(newSearchParams);
    searchParams.setValue(newSearchParams);
    return true;
  }

  public void setSearchType(int searchType) {
    SearchParams value = searchParams.getValue();
    SearchParams newSearchParams;
    if (value == null) {
      // An out-of-range type such as 7 becomes -1, which matches no case in loadTabs, so that
      // request gets no search field set.
      newSearchParams = new SearchParams(validateSearchType(searchType), "");
    } else {
      newSearchParams = new SearchParams(validateSearchType(searchType), value.keyword);
    }

    a.v(newSearchParams);

    loadTabs(newSearchParams);
    searchParams.setValue(newSearchParams);
  }

  /**
   * Reset Tabs counts
   *
   * @return the tabs whose counts were reset, keyed by tab name
   */
  public final Map<String, Map<String, Integer>> resetTabCounts() {
    // Mutates the shared tabs in place and reports only the non-zero counts it cleared. For
    // example, tab "All" with count 5 and one child at 0 gives {"All": {"All": 0}}, and unchanged
    // tabs are left out.
    Map<String, Map<String, Integer>> changesCount = new ArrayMap<>();
    for (TabItem tabItem : tabs) {
      Map<String, Integer> temp = new ArrayMap<>();
      if (tabItem.count != 0) {
        tabItem.count = 0;
        temp.put(tabItem.tabName, 0);
      }
      if (tabItem.childTabs != null && tabItem.childTabs.size() > 0) {
        for (TabItem childTab : tabItem.childTabs) {
          if (childTab.count != 0) {
            childTab.count = 0;
            temp.put(childTab.tabName, 0);
          }
        }
      }
      if (temp.size() > 0) {
        changesCount.put(tabItem.tabName, temp);
      }
    }
    return changesCount;
  }

  public void loadTabs(SearchParams newSearchParams) {
    TabReq tabReq = new TabReq();
    // A null or empty keyword sends no request and zeroes the local counts.
    if (newSearchParams == null || TextUtils.isEmpty(newSearchParams.keyword)) {
      tabCounts.setValue(resetTabCounts());
      return;
    }

    switch (newSearchParams.searchType) {
      case 0:
        // A title search fills both title fields with the same keyword.
        tabReq.localeTitle = tabReq.enTitle = newSearchParams.keyword;
        break;
      case 1:
        tabReq.productId = u.h(newSearchParams.keyword);
        break;
      case 2:
        tabReq.sellerSku = newSearchParams.keyword;
        break;
      case 3:
        tabReq.shopSku = newSearchParams.keyword;
        break;
    }

    // The subscription is added to copyButton. A failed request leaves tabCounts unchanged.
    productApi.queryTabs(tabReq).subscribeWith(new BaseApiObserver<List<TabItem>>() {
      @Override
      public void onSuccess(List<TabItem> tabItems) {
        a.c(true, "", "");
        tabCounts.setValue(computeTabCountChanges(tabItems));
      }

      @Override
      public void onError(boolean isRetry, @Nullable String msg, @Nullable String code, @Nullable Object data) {
        a.c(false, msg, msg);
      }
    }).addToComposite(copyButton);
  }

  @Override
  public void refresh() {
    loadTabs(searchParams.getValue());
  }

  /**
   * Maps 0 to 3 to themselves and every other value to -1.
   */
  public final int validateSearchType(int searchType) {
    switch (searchType) {
      case 0:
        return 0;
      case 1:
        return 1;
      case 2:
        return 2;
      case 3:
        return 3;
      default:
        return -1;
    }
  }

  public LiveData<SearchParams> getSearchParams() {
    return searchParams;
  }

  public LiveData<Map<String, Map<String, Integer>>> getTabCounts() {
    return tabCounts;
  }
}
