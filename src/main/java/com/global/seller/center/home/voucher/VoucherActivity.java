/*
 * Runs the voucher home screen: a collapsible app bar holds a snapping carousel of voucher
 * templates, and below it a tab strip and a pager with one voucher list fragment per type. Loading
 * is tracked with two bits in loadFlags. The template callbacks set one bit, and a fragment's list
 * request sets the other through onVoucherListLoaded. Only when both are set does
 * finishLoadingIfComplete hide the loading indicator and end the pull-to-refresh. Pull-down, retry
 * and edit-page results clear the relevant bit before reloading, so the indicator waits for the
 * new responses.
 */
package com.global.seller.center.home.voucher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.PagerLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.global.seller.center.globalui.behavior.Behavior;
import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.databinding.ActivityVoucherBinding;
import com.global.seller.center.home.voucher.adpter.VoucherTemplateAdapter;
import com.global.seller.center.home.voucher.mode.resp.VoucherTemplate;
import com.global.seller.center.home.voucher.mode.resp.VoucherTemplateResp;
import com.global.seller.center.home.voucher.presenter.VoucherActivityPresenter;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AutoHideSoftInputActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.gf.g;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.ug.a;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public class VoucherActivity extends AutoHideSoftInputActivity implements CoPullToRefreshView.OnRefreshHandler,
    VoucherTemplateAdapter.OnClickListener, VoucherActivityPresenter.IView {

  /**
   * Set once the template request has finished, whether it succeeded or failed.
   */
  public static final int TEMPLATE_LOADED_FLAG = 1;
  /**
   * Set when a list fragment reports that its request ended; cleared by selectTabByType before
   * tabs reload.
   */
  public static final int LIST_LOADED_FLAG = 1 << 1;
  /**
   * Both bits together (value 3), so a loadFlags of 1 alone still waits for a list.
   */
  public static final int LOAD_COMPLETE_MASK = TEMPLATE_LOADED_FLAG | LIST_LOADED_FLAG;

  /**
   * onActivityResult reacts only to this code together with RESULT_OK.
   */
  public static final int REQUEST_CODE_EDIT = 100;

  public ActivityVoucherBinding binding;
  public VoucherActivityPresenter presenter;

  /**
   * Starts at 0, so the first load finishes only after both the initial template request and a
   * first list request report back.
   */
  public int loadFlags = 0;
  /**
   * True while the template area shows its empty state; handleRetry uses it to decide whether a
   * retry reloads the whole screen.
   */
  public boolean showingEmpty;

  @Override
  public String getUTPageName() {
    return "Page_voucherHomepage";
  }

  @Override
  public String getUTSpm() {
    return a.f;
  }

  /**
   * Returns the current offset so the calling fragment can set its collapsed state without waiting
   * for the first callback; 0, read by callers as fully expanded, when the app bar has no
   * behavior.
   */
  public int addAppBarOffsetListener(AppBarLayout.OnOffsetChangedListener listener) {
    binding.appBar.addOnOffsetChangedListener(listener);
    AppBarLayout.Behavior behavior =
        (Behavior) ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
    return behavior != null ? behavior.getTopAndBottomOffset() : 0;
  }

  /**
   * Called from a fragment's onDestroyView, so the app bar stops calling into a fragment whose
   * binding is gone.
   */
  public void removeOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener listener) {
    binding.appBar.removeOnOffsetChangedListener(listener);
  }

  @Override
  public boolean canPullDown() {
    Behavior behavior = (Behavior) ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
    if (behavior == null) {
      return false;
    }
    View scrollTarget = behavior.getScrollTarget();
    if (scrollTarget == null) { // no scroll target: pull only while the app bar is fully expanded
      return behavior.getTopAndBottomOffset() == 0;
    } else {
      // pull only when the target is at its top and the behavior is locked or fully expanded
      return !scrollTarget.canScrollVertically(-1) && (behavior.isNestedScrollLocked() || behavior.getTopAndBottomOffset() == 0);
    }
  }

  @Override
  public boolean canPullUp() {
    // Loading more is done by each list fragment's own refresh view, so the screen-level one never
    // pulls up.
    return false;
  }

  @Override
  public void onPullUp() {
  }

  /**
   * The arguments are not used here; success and failure both only set the list bit.
   */
  public void onVoucherListLoaded(boolean success, boolean initialLoad) {
    loadFlags |= LIST_LOADED_FLAG;
    finishLoadingIfComplete();
  }

  /**
   * A partial state leaves the indicator and the refresh running until the other response arrives.
   */
  public final void finishLoadingIfComplete() {
    if ((loadFlags & LOAD_COMPLETE_MASK) == LOAD_COMPLETE_MASK) {
      hideLazLoading();
      binding.refreshView.setRefreshComplete("");
    }
  }

  /**
   * Collapses the app bar without animation and locks its nested scrolling, so the empty template
   * area cannot be dragged open. Without force this happens only when the carousel has no adapter
   * or no items, which keeps templates from an earlier load visible after a failed refresh.
   */
  public final void showEmptyState(boolean force) {
    RecyclerView.Adapter adapter = binding.recVoucherRecyclerview.getAdapter();
    if (force || adapter == null || adapter.getItemCount() == 0) {
      showingEmpty = true;
      binding.appBar.setExpanded(false, false);
      Behavior behavior = (Behavior) ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
      if (behavior != null) {
        behavior.setNestedScrollLocked(true);
      }
    }
  }

  /**
   * Reloads the list of the given voucher type, or of every tab when the type is empty.
   *
   * @param smoothScroll If true, also switch the pager to the tab of that type.
   */
  public final void selectTabByType(String voucherType, boolean smoothScroll) {
    // With no adapter or no pages nothing reloads and the bits stay as they were.
    PagerAdapter adapter = binding.viewPager.getAdapter();
    if (adapter != null) {
      int count = adapter.getCount();
      if (count <= 0) {
        return;
      }
      boolean refreshTab = false;
      for (int i = 0; i < count; i++) {
        // Positions whose fragment comes back null are skipped.
        VoucherFragment fragment =
            (VoucherFragment) g.c(binding.viewPager, getSupportFragmentManager(), i);
        if (fragment != null) {
          if (TextUtils.isEmpty(voucherType)) {
            if (!refreshTab) {
              // Cleared once, before the first reload; onVoucherListLoaded sets it again when a
              // fragment's request ends.
              loadFlags &= ~LIST_LOADED_FLAG;
              refreshTab = true;
            }
            // fragmentInitiate true lets a tab that has loaded before but is not the current page
            // reload right away; a never-shown tab instead loads on its first resume.
            fragment.loadIfVisible(false, true);
          } else if (voucherType.equals(fragment.voucherType)) {
            if (smoothScroll) {
              // If the fragment is not resumed yet after the switch, the loadIfVisible call below
              // leaves its load to its onResume.
              binding.viewPager.setCurrentItem(i);
            }
            if (!refreshTab) {
              loadFlags &= ~LIST_LOADED_FLAG;
            }
            fragment.loadIfVisible(false, false);
            // Only the first tab whose type matches is reloaded; when none matches, nothing
            // reloads.
            return;
          }
        }
      }
    }
  }

  @Override
  public void getVoucherTemplateError(String message) {
    // Set on failure too, so a failed template request does not hold the loading indicator.
    loadFlags |= TEMPLATE_LOADED_FLAG;
    finishLoadingIfComplete();
    showEmptyState(false);
  }

  @Override
  public void getVoucherTemplateSuccess(VoucherTemplateResp resp) {
    loadFlags |= TEMPLATE_LOADED_FLAG;
    finishLoadingIfComplete();
    // Cleared before checking the response, so handleRetry takes over again only if this response
    // also ends in the empty state.
    showingEmpty = false;
    // Example: showOneStep false, or a response with no templates, forces the empty state even
    // while older items sit in the carousel.
    if (!resp.showOneStep || resp.isEmpty()) {
      showEmptyState(true);
      return;
    }
    BaseAdapter adapter = (VoucherTemplateAdapter) binding.recVoucherRecyclerview.getAdapter();
    if (adapter != null) {
      adapter.setItems(resp.dataList);
    }
    // Undoes the lock from showEmptyState and reopens the app bar so the new templates are
    // visible.
    Behavior behavior = (Behavior) ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
    if (behavior != null) {
      behavior.setNestedScrollLocked(false);
    }
    binding.appBar.setExpanded(true);
  }

  /**
   * @return true if retry is handled.
   */
  public boolean handleRetry() {
    if (showingEmpty) { // retry here only while the template area shows the empty state
      // onPullDown reloads the templates and every tab, and the cleared bit keeps the loading
      // indicator up until both are back.
      loadFlags &= ~TEMPLATE_LOADED_FLAG;
      showLazLoading();
      onPullDown();
      return true;
    }
    return false;
  }

  /**
   * Needs the binding inflated in onCreate.
   */
  public final void initView() {
    binding.refreshView.setOnRefreshHandler(this);
    RecyclerView rv = binding.recVoucherRecyclerview;
    // The snap helper makes the carousel settle on one item at a time; this activity is passed as
    // the adapter's click listener.
    rv.setLayoutManager(new PagerLayoutManager(this, DisplayMetricsUtil.dpToPx(12), DisplayMetricsUtil.dpToPx(52), 0, false));
    new PagerSnapHelper().attachToRecyclerView(rv);
    rv.setAdapter(new VoucherTemplateAdapter(this));

    // Tab titles come from the pager adapter's getPageTitle.
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    PagerAdapter adapter = new VoucherPagerAdapter(this, getSupportFragmentManager());
    binding.viewPager.setAdapter(adapter);

    binding.searchBar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        a.q();
        Dragon.navigation(VoucherActivity.this,
            NavUri.get().scheme(AppUriConfig.getScheme())
                .host(AppUriConfig.getHost()).path("/voucher/search"))
            .start();
      }
    });
    // The edit page is started for REQUEST_CODE_EDIT, so a RESULT_OK from it reloads the tab named
    // in its result.
    binding.addVoucherBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        a.k();
        Dragon.navigation(VoucherActivity.this,
            NavUri.get().scheme(AppUriConfig.getScheme())
                .host(AppUriConfig.getHost()).path("/voucher/edit"))
            .startForResult(REQUEST_CODE_EDIT);
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Missing data or a missing type extra gives a null type, which selectTabByType treats as
    // reload every tab.
    if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
      String voucherType = data == null ? null : data.getStringExtra("key_type");
      selectTabByType(voucherType, true);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarTranslucent();
    binding = ActivityVoucherBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // The presenter must exist before initView and loadTemplate; the lists load when their
    // fragments resume.
    presenter = new VoucherActivityPresenter(this, this);
    initView();
    showLazLoading();
    presenter.loadTemplate();
  }

  @Override
  public void onPullDown() {
    // Clearing only the template bit is enough because selectTabByType with a null type clears the
    // list bit itself.
    loadFlags &= ~TEMPLATE_LOADED_FLAG;
    presenter.loadTemplate();
    selectTabByType(null, false);
  }

  /**
   * Opens the edit page with the chosen template as a parcelable extra; its result comes back to
   * onActivityResult like the add button's.
   */
  @Override
  public void onVoucherTemplateTry(VoucherTemplate template) {
    a.s();

    Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme())
        .host(AppUriConfig.getHost()).path("/voucher/edit"))
        .thenExtra()
        .putParcelable("key_voucher_template", template)
        .startForResult(REQUEST_CODE_EDIT);
  }

  /**
   * Pages follow TYPE_VALUES by position, so page 0 lists collectable vouchers and page 1 the code
   * type, while the page count and titles come from a string array resource.
   * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the current page, so isResumed in
   * VoucherFragment holds only for the visible tab.
   */
  public static class VoucherPagerAdapter extends FragmentPagerAdapter {
    public final String[] TYPE_VALUES = {
        VoucherFragment.TYPE_COLLECTABLE,
        "code"
    };

    public final String[] titles;

    public VoucherPagerAdapter(Context context, @NonNull FragmentManager fm) {
      super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      titles = context.getResources().getStringArray(
          HomeResources.ArrayRes.ssu_tools_voucher_home_voucher_type
      );
    }

    @Override
    public int getCount() {
      return titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      // The type argument is taken from TYPE_VALUES at the same index as the title.
      return VoucherFragment.newInstanceForType(TYPE_VALUES[position]);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }
  }
}
