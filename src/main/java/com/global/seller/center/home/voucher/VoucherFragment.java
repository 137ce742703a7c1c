/*
 * Shows one list of vouchers: either the list of one voucher type inside VoucherActivity's pager,
 * or, when created with a non-default search type, a search result list driven by a keyword. Loads
 * go through the presenter, which answers through the IView callbacks; list callbacks end the
 * refresh and notify a hosting VoucherActivity so it can finish its own loading state. A single
 * list request is kept, and a new refresh or page load disposes the previous one. In tab mode the
 * fragment follows the activity's app bar offset to decide when it may load more, while in search
 * mode it handles its own pull-down.
 */
package com.global.seller.center.home.voucher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.databinding.FragmentVoucherBinding;
import com.global.seller.center.home.voucher.adpter.VoucherAdapter;
import com.global.seller.center.home.voucher.dialog.DeactivateBottomDialog;
import com.global.seller.center.home.voucher.dialog.ShareBottomDialog;
import com.global.seller.center.home.voucher.mode.resp.ListMode;
import com.global.seller.center.home.voucher.mode.resp.ShowVoucher;
import com.global.seller.center.home.voucher.presenter.VoucherFragmentPresenter;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.ug.a;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class VoucherFragment extends AbsBaseFragment implements VoucherFragmentPresenter.IView,
    CoPullToRefreshView.OnRefreshHandler, AppBarLayout.OnOffsetChangedListener, VoucherAdapter.OnClickListener {
    /**
     * onActivityResult handles only this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_EDIT = 100;

    /**
     * Default voucher type, also used when the arguments carry no type.
     */
    public static final String TYPE_COLLECTABLE = "collectable";

    // search
    public static final String ARG_KEYWORD = "key_keyword";
    /**
     * Argument and saved-state key; any value other than SEARCH_TYPE_DEFAULT puts the fragment in
     * search mode.
     */
    public static final String ARG_SEARCH_TYPE = "key_search_type";
    public static final int SEARCH_TYPE_DEFAULT = 0;
    public static final int SEARCH_TYPE_OPTION_1 = 1;
    public static final int SEARCH_TYPE_OPTION_2 = 2;

    public static final String ARG_TYPE = "key_type";

    /**
     * Source-only marker for ints meant to hold one of the SEARCH_TYPE_ constants; it has no
     * effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.METHOD, ElementType.PARAMETER,
        ElementType.FIELD, ElementType.LOCAL_VARIABLE})
    public @interface SearchType {
    }

    public @SearchType
    int searchType;

    /**
     * Set from the arguments in onCreate and passed to every list request and tracking call.
     */
    public String voucherType = TYPE_COLLECTABLE;
    public String keyword;

    /**
     * True when the activity's app bar is fully collapsed; in tab mode loading more is allowed
     * only then.
     */
    public boolean appBarCollapsed = false;
    /**
     * The list request in flight, disposed before a new one starts.
     */
    public Disposable request;
    public FragmentVoucherBinding binding;
    public VoucherFragmentPresenter presenter;
    /**
     * True once the automatic load on resume has run or is not wanted; false makes the next
     * onResume load.
     */
    public boolean pendingFirstLoad = false;

    /**
     * The keyword is supplied later through search().
     */
    public static VoucherFragment newInstanceForSearch(@SearchType int searchType) {
        Bundle args = new Bundle();
        args.putInt(ARG_SEARCH_TYPE, searchType);
        VoucherFragment fragment = new VoucherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used by the activity's pager adapter.
     */
    public static VoucherFragment newInstanceForType(String voucherType) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, voucherType);
        VoucherFragment fragment = new VoucherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignored outside search mode. A new type is stored, and data reloads only when a keyword is
     * set: switching from 1 to 2 with keyword "abc" reloads, with no keyword it waits for
     * search().
     */
    public void changeSearchType(@SearchType int searchType) {
        if (!isSearching()) {
            return;
        }
        if (this.searchType != searchType) {
            this.searchType = searchType;
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            showLazLoading();
            reloadData();
        }
    }

    @Override
    public void changeStatusError(String message) {
        hideLazLoading();
        ToastHelper.showToast(getContext(), message);
    }

    @Override
    public void changeStatusSuccess(int targetStatus) {
        // 1 is the status sent by onActivate, 0 the one sent after the deactivate dialog.
        if (targetStatus == 1) {
            ToastHelper.showToast(getContext(), HomeResources.StringRes2.ssu_tools_voucher_home_success_activate);
        } else {
            ToastHelper.showToast(getContext(), HomeResources.StringRes2.ssu_tools_voucher_home_success_deactivate);
        }
    }

    public final void requestRefresh() {
        // The load-more footer stays off until a successful response reports more data.
        binding.root.setEnableFooter(false);
        if (request != null) {
            request.dispose();
        }
        // The last argument is true here and false in onPullUp.
        request = presenter.loadVouchers(searchType, voucherType, keyword, true);
    }

    @Override
    public void getVoucherDetailError(String message) {
        hideLazLoading();
        ToastHelper.showToast(getContext(), message);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void getVoucherError(boolean forShare, String message, boolean initialLoad) {
        hideLazLoading();
        // The response can arrive after onDestroyView has cleared the binding.
        if (binding != null) {
            binding.root.setRefreshComplete("");
        }
        FragmentActivity activity = getActivity();
        if (activity != null && !TextUtils.isEmpty(message)) {
            ToastHelper.showToast(activity, message);
        }
        // Reporting the failure still sets the activity's list bit, so its loading indicator stops
        // waiting.
        if (activity instanceof VoucherActivity) {
            ((VoucherActivity) activity).onVoucherListLoaded(false, initialLoad);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void getVoucherSuccess(ListMode<ShowVoucher> listMode, boolean initialLoad) {
        hideLazLoading();
        if (binding != null) {
            binding.root.setRefreshComplete("");
        }
        FragmentActivity activity = getActivity();
        // Notified before the null check, so a response without a list still completes the
        // activity's loading.
        if (activity instanceof VoucherActivity) {
            ((VoucherActivity) activity).onVoucherListLoaded(true, initialLoad);
        }
        if (listMode == null) {
            return;
        }
        if (binding != null) {
            // hasMore decides whether pulling up can fetch further data.
            binding.root.setEnableFooter(listMode.hasMore());
        }
    }

    /**
     * With fragmentInitiate true, a fragment that is not resumed but has already had its first
     * load reloads right away; any other fragment that is not resumed gets pendingFirstLoad
     * cleared, so its next onResume loads. Example: the activity reloads all tabs while page 1 was
     * never shown, so page 1 keeps false and loads when first opened.
     */
    public void loadIfVisible(boolean immediate, boolean fragmentInitiate) {
        if (immediate) {
            showLazLoading();
        }
        if (isResumed() || (pendingFirstLoad && fragmentInitiate)) {
            onPullDown();
        } else {
            // not visible yet: load on the next resume
            pendingFirstLoad = false;
        }
    }

    /**
     * An empty keyword is ignored, leaving the previous keyword and results in place.
     */
    public void search(@NonNull String keyword) {
        if (!isSearching()) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        this.keyword = keyword;
        showLazLoading();
        reloadData();
    }

    @Override
    public void onActivate(ShowVoucher voucher) {
        a.j(voucherType);
        showLazLoading();
        // The first argument is true in search mode; 1 is the target status.
        presenter.changeVoucherStatus(searchType != SEARCH_TYPE_DEFAULT, voucher, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT && resultCode == Activity.RESULT_OK) {
            showLazLoading();
            if (data != null) {
                // -1 marks a missing id; an id of 0 or more reloads only that voucher's details,
                // otherwise the whole list reloads.
                long id = data.getLongExtra("key_voucher_id", -1);
                if (id >= 0) {
                    presenter.loadVoucherDetail(id);
                    return;
                }
            }
            reloadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new VoucherFragmentPresenter(this, this);
        // For searchType, saved state wins over the arguments; voucherType always comes from the
        // arguments.
        boolean keywordOverrode = false;
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString(ARG_KEYWORD);
            searchType = savedInstanceState.getInt(ARG_SEARCH_TYPE, SEARCH_TYPE_DEFAULT);
            keywordOverrode = true;
        }
        BaseBundle args = getArguments();
        if (args != null) {
            voucherType = args.getString(ARG_TYPE, TYPE_COLLECTABLE);
            if (!keywordOverrode) {
                searchType = args.getInt(ARG_SEARCH_TYPE, SEARCH_TYPE_DEFAULT);
            }
        }
        // A search with no keyword has nothing to load, so the automatic load in onResume is
        // skipped until search() sets one.
        if (isSearching() && TextUtils.isEmpty(keyword)) {
            pendingFirstLoad = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = FragmentVoucherBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDeactivate(ShowVoucher voucher) {
        a.m(voucherType);
        Context context = getContext();
        if (context != null) {
            // The status change with target 0 is sent only after the user confirms in the dialog.
            new DeactivateBottomDialog(context,
                voucher, new DeactivateBottomDialog.OnDeactivateListener() {
                @Override
                public void onDeactivate(ShowVoucher voucher, Dialog dialog) {
                    a.n(voucherType);
                    showLazLoading();
                    presenter.changeVoucherStatus(searchType != SEARCH_TYPE_DEFAULT, voucher, 0);
                }
            }).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding and the app bar listener together keeps onOffsetChanged off a
        // destroyed view; later callbacks check binding for null.
        binding = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof VoucherActivity) {
            ((VoucherActivity) activity).removeOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEdit(ShowVoucher voucher) {
        a.o(voucherType);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Opens the edit page in edit mode for this voucher and asks for a result under
        // REQUEST_CODE_EDIT.
        Dragon.navigation(activity,
            NavUri.get().scheme(AppUriConfig.getScheme())
                .host(AppUriConfig.getHost()).path("/voucher/edit"))
            .setFragment(this)
            .thenExtra()
            .putLong("key_voucher_id", voucher.promotionId)
            .putBoolean("key_edit_mode", true)
            .startForResult(REQUEST_CODE_EDIT);
    }

    @Override
    public boolean canPullDown() {
        // In tab mode the activity's refresh view owns pull-down, so this list pulls down only in
        // search mode and only at its top.
        return isSearching() && !binding.recyclerView.canScrollVertically(-1);
    }

    @Override
    public void onPullDown() {
        requestRefresh();
    }

    @Override
    public boolean canPullUp() {
        // Loading more needs the list at its bottom, and in tab mode also a fully collapsed app
        // bar.
        return !binding.recyclerView.canScrollVertically(1)
            && (isSearching() || appBarCollapsed);
    }

    @Override
    public void onPullUp() {
        // A paging request also replaces any refresh still in flight.
        if (request != null) {
            request.dispose();
        }
        request = presenter.loadVouchers(searchType, voucherType, keyword, false);
    }

    @Override
    public void onNoDataClicked() {
        com.microsoft.clarity.cm.c.a(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed: with a
        // range of 300 and offset -100 the bar is not collapsed and the fading padding is 200; at
        // -300 it is collapsed and the padding is 0.
        appBarCollapsed = verticalOffset == -totalScrollRange;
        binding.root.setNotConsume(!appBarCollapsed);
        binding.recyclerView.setFadingPaddingBottom(totalScrollRange + verticalOffset);
        binding.recyclerView.setAlwaysFading(!appBarCollapsed);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads on its own; later resumes load only after loadIfVisible
        // cleared the flag while the fragment was hidden.
        if (!pendingFirstLoad) {
            pendingFirstLoad = true;
            onPullDown();
        }
    }

    @Override
    public void onRetryLoad() {
        FragmentActivity activity = getActivity();
        if (activity instanceof VoucherActivity) {
            // While the activity shows its empty template state it reloads the whole screen, this
            // list included, so no second request is made here.
            if (((VoucherActivity) activity).handleRetry()) {
                return;
            }
        }
        showLazLoading();
        onPullDown();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreate and onViewStateRestored read back.
        outState.putString(ARG_KEYWORD, keyword);
        outState.putInt(ARG_SEARCH_TYPE, searchType);
    }

    @Override
    public void onShare(ShowVoucher voucher) {
        a.r(voucherType);
        Context context = getContext();
        if (context != null) {
            new ShareBottomDialog(context,
                voucher, voucherType, new ShareBottomDialog.OnShareClickListener() {
                @Override
                public void onShare(ShowVoucher voucher, Uri image, Dialog dialog) {
                    showLazLoading();
                    // sharePrepared and shareError hide the loading indicator again.
                    presenter.shareVoucher(getActivity(), image, voucher.slogan);
                }
            }).show();
        }
    }

    @Override
    public void onView(ShowVoucher voucher) {
        a.o(voucherType);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Same as onEdit but without the edit-mode extra.
        Dragon.navigation(activity,
            NavUri.get().scheme(AppUriConfig.getScheme())
                .host(AppUriConfig.getHost()).path("/voucher/edit"))
            .setFragment(this)
            .thenExtra()
            .putLong("key_voucher_id", voucher.promotionId)
            .startForResult(REQUEST_CODE_EDIT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Search mode keeps its own refresh header and adds bottom padding; tab mode turns the
        // header off, leaving pull-down to the activity, and follows the app bar instead.
        if (isSearching()) {
            binding.root.setNotConsume(false);
            binding.root.setFooterOffset(0);
            binding.recyclerView.setFadingEdgeGravity(0);
            binding.recyclerView.setPaddingRelative(
                binding.recyclerView.getPaddingStart(),
                binding.recyclerView.getPaddingTop(),
                binding.recyclerView.getPaddingEnd(),
                DimensionUtil.dpToPx(view.getContext(), 12)
            );
        } else {
            binding.root.setEnableHeader(false);
            FragmentActivity activity = getActivity();
            if (activity instanceof VoucherActivity) {
                VoucherActivity voucherActivity = (VoucherActivity) activity;
                // The returned offset sets the same state onOffsetChanged would, so the list is
                // right before the first offset callback.
                int verticalOffset = voucherActivity.addAppBarOffsetListener(this);
                appBarCollapsed = verticalOffset == -voucherActivity.binding.appBar.getTotalScrollRange();
                binding.root.setNotConsume(!appBarCollapsed);
                binding.recyclerView.setFadingPaddingBottom(
                    voucherActivity.binding.appBar.getTotalScrollRange() + verticalOffset);
                binding.recyclerView.setAlwaysFading(!appBarCollapsed);
            }
        }
        binding.root.setOnRefreshHandler(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built on presenter.items, with this fragment as its click listener.
        binding.recyclerView.setAdapter(new VoucherAdapter(presenter.items, this));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reads the same saved values as onCreate.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString(ARG_KEYWORD);
            searchType = savedInstanceState.getInt(ARG_SEARCH_TYPE, SEARCH_TYPE_DEFAULT);
        }
    }

    public final boolean isSearching() {
        return searchType != SEARCH_TYPE_DEFAULT;
    }

    @Override
    @Nullable
    public RecyclerView.Adapter<?> getAdapter() {
        // Null once the view is destroyed.
        return binding != null ? binding.recyclerView.getAdapter() : null;
    }

    public void reloadData() {
        // Loads now if the fragment is resumed, otherwise on its next resume.
        loadIfVisible(false, false);
    }

    /**
     * Only hides the loading indicator shown by onActivityResult before the detail request.
     */
    @Override
    public void getVoucherDetailSuccess(ShowVoucher v) {
        hideLazLoading();
    }

    @Override
    public void shareError(Throwable throwable) {
        hideLazLoading();
    }

    @Override
    public void sharePrepared() {
        hideLazLoading();
    }

    @Override
    public void shareSuccess() {

    }
}
