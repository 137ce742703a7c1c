/*
 * Shows one tab's product advisories in a RecyclerView inside a pull-to-refresh view, with the tab
 * taken from the fragment arguments. Loading runs through a view model fetched from the activity:
 * pull-down refreshes and pull-up loads more, and each first disposes the subscription held in
 * loadDisposable. The observed results set the footer and batch button state and are handed to the
 * adapter. Adapter callbacks start title, image and recommendation updates, and photo picks and
 * product edits come back through two activity-result launchers. Host features (app bar offsets,
 * search params, pending tab updates) are found with instanceof checks on the activity, so each is
 * skipped when the activity does not implement it.
 */
package com.sc.lazada.addproduct.advisor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.seller.center.globalui.dialog.RemindBottomDialog;
import com.global.seller.center.image.api.PlPhotoPicker;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.google.android.material.appbar.AppBarLayout;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.q00.a;
import com.microsoft.clarity.ri.b;
import com.microsoft.clarity.zc.d;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.adapter.ProductAdvisorAdapter;
import com.sc.lazada.addproduct.advisor.AppBarHost;
import com.sc.lazada.addproduct.advisor.PendingUpdateTabHost;
import com.sc.lazada.addproduct.advisor.SearchHost;
import com.sc.lazada.addproduct.advisor.TabProductDataObserver;
import com.sc.lazada.addproduct.advisor.uttrack.AdvisorUTTrackHelper;
import com.sc.lazada.addproduct.data.model.ProductAdvisor;
import com.sc.lazada.addproduct.data.model.TabModel;
import com.sc.lazada.addproduct.data.model.resp.ListModel;
import com.sc.lazada.addproduct.databinding.AddProductFragmentAdvisorBinding;
import com.sc.lazada.addproduct.dialog.RecommendationDialog;
import com.sc.lazada.addproduct.mvvm.AdvisorFragmentViewModel;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The fragment is its own refresh handler, app-bar offset listener, data-change observer and
 * adapter callback, so all these events act on the same viewModel and viewBinding.
 */
public class AdvisorFragment extends BaseAdvisorFragment<AddProductFragmentAdvisorBinding, AdvisorFragmentViewModel>
        implements CoPullToRefreshView.OnRefreshHandler, AppBarHost.OnOffsetChangedListener,
        TabProductDataObserver, ProductAdvisorAdapter.OnCallback {

    /**
     * Both keys are attached as picker extras and read back from the result intent in
     * photoPickerLauncher, telling the callback which advisor the pick was for and which image
     * kind it replaces.
     */
    public static final String KEY_ADVISOR = "key_advisor";
    public static final String KEY_LONG_IMAGE = "key_long_image";

    // region : Fields

    public boolean isAppBarCollapsed = false;
    /**
     * The current load subscription. onPullDown and onPullUp dispose it before starting a new
     * load, so an older request stops delivering once a newer one begins.
     */
    public Disposable loadDisposable;

    // 编辑产品
    public final ActivityResultLauncher<Intent> editProductLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                // Registered in a field initializer because AndroidX requires activity-result
                // launchers to be registered before the fragment is created.
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK from the edit screen notifies the activity; a cancelled edit
                    // leaves every tab's data as it is.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        notifyProductDataChange();
                    }
                }
            });

    // 图库
    public final ActivityResultLauncher<Intent> photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // A result without an intent, without photos, or without the advisor extra
                        // is dropped silently.
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }
                        // 获取Url
                        List<String> uriList = data.getStringArrayListExtra("k_photo_list");
                        // maxCount(1) in the picker means only the first URI is used below.
                        if (uriList == null || uriList.isEmpty()) {
                            return;
                        }
                        // Defaults to false, so a missing flag is treated as a white-background
                        // image.
                        boolean isLongImage = data.getBooleanExtra(KEY_LONG_IMAGE, false);
                        // This is the same advisor that onUpdateImage or onUpdateLongImage put in
                        // through ext(KEY_ADVISOR, ...).
                        ProductAdvisor advisor = data.getParcelableExtra(KEY_ADVISOR);
                        if (advisor == null) {
                            return;
                        }
                        if (isLongImage) {
                            // Long Image
                            AdvisorUTTrackHelper.submitUpdateImage(isSearchHost(), "long");
                            // The first argument names the advisor tab being fixed, and the
                            // boolean matches isLongImage.
                            viewModel.updateImage("missingLongImage", advisor.id, uriList.get(0), true);
                        } else {
                            // White Background Image
                            AdvisorUTTrackHelper.submitUpdateImage(isSearchHost(), "white");
                            viewModel.updateImage("missingWhiteImage", advisor.id, uriList.get(0), false);
                        }
                    }
                }
            });

    // endregion

    // region : Factory Method

    public static AdvisorFragment newInstance(TabModel tabModel) {
        // The TabModel goes into the arguments rather than a field so it survives fragment
        // recreation; BaseAdvisorFragment.initData reads it back.
        Bundle args = new Bundle();
        putTabModel(args, tabModel);
        AdvisorFragment fragment = new AdvisorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // endregion

    // region : Override BaseAdvisorFragment

    @Override
    public AdvisorFragmentViewModel createViewModel() {
        // The key used for the lookup includes the tab key (see getViewModelFromActivity), so each
        // tab gets its own activity-scoped instance. tabModel must already be read from the
        // arguments when the base onCreate calls this.
        AdvisorFragmentViewModel viewModel = getViewModelFromActivity(AdvisorFragmentViewModel.class);
        viewModel.setTab(tabModel, isSearchHost());
        return viewModel;
    }

    // endregion

    // region : Override ViewBinding Fragment

    @Override
    public AddProductFragmentAdvisorBinding onCreateViewBinding(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view itself.
        return AddProductFragmentAdvisorBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pull-down header is enabled only in a search host, which matches canPullDown
        // requiring search params.
        viewBinding.refreshView.setEnableHeader(isSearchHost());
        FragmentActivity activity = getActivity();
        // Must stay paired with the removal in onDestroyView, since the activity outlives this
        // view.
        if (activity instanceof AppBarHost) {
            ((AppBarHost) activity).addOnOffsetChangedListener(this);
        }
        viewBinding.refreshView.setOnRefreshHandler(this);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the view model's list and this fragment as its callback for clicks,
        // title edits and image updates.
        viewBinding.recyclerView.setAdapter(new ProductAdvisorAdapter(isSearchHost(), viewModel.getItemsWithTip(), tabModel, this));

        // The batch button is wired only for tabs that support batch updates; the observer applies
        // the same check before touching it.
        if (tabModel.batchUpdatable()) {
            // bottom action buttons
            viewBinding.batchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tracked with the current selection count, whereas a single-item update in
                    // onNameUpdate reports 1.
                    AdvisorUTTrackHelper.clickUpdateTitle(isSearchHost(), viewModel.getSelectionCount());
                    viewModel.updateAllTitles();
                }
            });
        }

        // Called after the adapter is set so the first emission finds it. Observers use the view
        // lifecycle owner and stop when the view is destroyed.
        setupObservers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentActivity activity = getActivity();
        // Stops offset callbacks from reaching this fragment after its view is gone.
        if (activity instanceof AppBarHost) {
            ((AppBarHost) activity).removeOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the activity flagged this tab or when the view model reports that loading
        // is needed (see shouldResumeLoadData).
        if (shouldResumeLoadData()) {
            refreshData();
        }
    }

    // endregion

    // region : AppBarHost.OnOffsetChangedListener

    @Override
    public void onOffsetChanged(AppBarLayout appBar, int verticalOffset, CoPullToRefreshView view, int headerViewHeight) {
        int range = appBar.getTotalScrollRange();
        // verticalOffset runs from 0 (expanded) to -range (fully collapsed), so only exact full
        // collapse counts.
        isAppBarCollapsed = verticalOffset == -range;
        viewBinding.refreshView.setNotConsume(!isAppBarCollapsed);
        // Keeps the batch button pinned to the visible bottom. Example: range 300, offset -100,
        // header 50 gives a translation of -250; at full collapse (offset -300) it becomes -50.
        viewBinding.batchBtnParent.setTranslationY(-(range + verticalOffset + headerViewHeight));
    }

    // endregion

    // region : CoPullToRefreshView.OnRefreshHandler

    @Override
    public boolean canPullUp() {
        // Load-more needs the list to be at its bottom (it cannot scroll further down), and the
        // app bar must be collapsed unless the activity is a search host.
        return (isAppBarCollapsed || isSearchHost()) && !viewBinding.recyclerView.canScrollVertically(1);
    }

    @Override
    public boolean canPullDown() {
        SearchHost.SearchParams searchParams = getSearchParams();
        // Pull-down refresh needs a search host with a non-empty keyword and the list scrolled to
        // its top.
        return searchParams != null && !searchParams.isKeywordEmpty() &&
                !viewBinding.recyclerView.canScrollVertically(-1);
    }

    @Override
    public void onPullDown() {
        // pull to refresh
        viewBinding.refreshView.setEnableFooter(false);
        // The footer was switched off just above and stays off until the observer sees a
        // successful page with hasMore. Any in-flight load is cancelled before the refresh starts.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // true here and false in onPullUp separate a refresh from a load-more request.
        loadDisposable = viewModel.loadAdvisors(tabModel, getSearchParams(), true);
    }

    @Override
    public void onPullUp() {
        // Load more
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        loadDisposable = viewModel.loadAdvisors(tabModel, getSearchParams(), false);
    }

    @Override
    public void hideLoading() {
        // Loading LiveData is observed with the fragment's own lifecycle (see
        // BaseAdvisorFragment.onCreate), so this can run while there is no view, hence the null
        // check.
        super.hideLoading();
        if (viewBinding != null) {
            viewBinding.refreshView.setRefreshComplete("");
        }
    }

    // endregion

    // region : Empty Data View

    @Override
    public void onNoDataClicked() {
        com.microsoft.clarity.cm.c.a(this);
    }

    /**
     * On Error retry clicked.
     */
    @Override
    public void onRetryLoad() {
        // Goes through reloadData, so a retry while not resumed only resets state for the next
        // onResume.
        reloadData();
    }

    // endregion

    // region : UT

    @Override
    public void pageAppear() {
        // The exposure event is tagged with this tab's key.
        AdvisorUTTrackHelper.exposeTabFragment(isSearchHost(), tabModel.key);
    }

    // endregion

    // region : AdvisorFragmentViewModel Observers

    public void refreshData() {
        // Avoids a second spinner when the parent already shows one.
        if (!isParentShowLoading()) {
            showLoading();
        }
        // Uses the same path as a user pull-down, so any running load is cancelled first.
        onPullDown();
    }

    public void reloadData() {
        // When not resumed, only resetPristine runs; onResume then checks shouldResumeLoadData and
        // loads if needed.
        if (isResumed()) {
            refreshData();
        } else {
            viewModel.resetPristine();
        }
    }

    public final void setupObservers() {
        AdvisorFragment advisorFragment = this;
        viewModel.observeAdvisors().observe(getViewLifecycleOwner(),
                new Observer<com.microsoft.clarity.ri.UiResult<ListModel<ProductAdvisor>>>() {
            @Override
            public void onChanged(com.microsoft.clarity.ri.UiResult<ListModel<ProductAdvisor>> listModel) {
                // The batch button is hidden when the list holds only a placeholder and enabled
                // only while titles are selected.
                if (tabModel.batchUpdatable()) {
                    viewBinding.batchBtn.setVisibility(viewModel.isPlaceholderOnly() ? View.GONE : View.VISIBLE);
                    viewBinding.batchBtn.setEnabled(!viewModel.isSelectionEmpty());
                }
                // On failure the footer keeps its previous state.
                if (listModel.success && listModel.data != null) {
                    viewBinding.refreshView.setEnableFooter(listModel.data.hasMore());
                }

                ProductAdvisorAdapter adapter = (ProductAdvisorAdapter) viewBinding.recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.submitList(listModel.getTag());
                }
            }
        });
        // Each scroll-event emission is forwarded to the activity as this tab's count.
        viewModel.observeScrollEvents().observe(getViewLifecycleOwner(), result -> {
            advisorFragment.onTabCountChanged(result);
        });
    }

    @Override
    public void onTabProductDataChanged() {
        // An activity-wide data change reloads now if resumed, otherwise on the next resume.
        reloadData();
    }

    public final boolean shouldResumeLoadData() {
        FragmentActivity activity = getActivity();
        // If the activity marked this tab's data as stale, the view model is reset before deciding
        // whether to load.
        if (activity instanceof PendingUpdateTabHost &&
                ((PendingUpdateTabHost) activity).needUpdateProductData(tabModel.key)) {
            // Redownload the data by the tab
            viewModel.resetPristine();
        }
        SearchHost.SearchParams searchParams = getSearchParams();
        // Whether a non-empty search keyword is present is passed along to canLoadMore.
        return viewModel.canLoadMore(searchParams != null && !searchParams.isKeywordEmpty());
    }

    private void onTabCountChanged(b result) {
        // The value is unboxed to int, so it must be a non-null Integer.
        notifyTabCountUpdate((Integer) result.a_5);
    }

    // endregion

    // region : Update Name & Image

    // Update title
    @Override
    public void onNameUpdate(int position, ProductAdvisor advisor) {
        AdvisorUTTrackHelper.clickUpdateTitle(isSearchHost(), 1);
        viewModel.updateTitle(advisor);
    }

    @Override
    public void onTitleChanged(int position, ProductAdvisor advisor, String oldValue) {
        String newValue = advisor.newTitle;
        // A title counts as good at 30 characters or more.
        boolean wasGood = oldValue != null && oldValue.length() >= 30;
        boolean isGood = newValue != null && newValue.length() >= 30;
        // Only crossing that threshold changes selection. Example: old 25 chars and new 31 selects
        // the advisor and enables the button; old 31 and new 40 changes nothing; old 35 and new 10
        // deselects it.
        if (wasGood == isGood) {
            return;
        }
        if (isGood) {
            // Enabled directly, without waiting for the next advisors emission.
            viewBinding.batchBtn.setEnabled(true);
            viewModel.addSelected(advisor);
        } else if (wasGood) {
            viewModel.removeSelected(advisor);
            // The button is disabled only once the last selected title drops below the threshold.
            if (viewModel.isSelectionEmpty()) {
                viewBinding.batchBtn.setEnabled(false);
            }
        }
    }

    // Update image
    @Override
    public void onUpdateImage(int position, ProductAdvisor advisor) {
        AdvisorUTTrackHelper.clickUpdateImage(isSearchHost(), "white");
        // A single gallery image, with no camera and no GIFs, is picked. The ext values come back
        // in the result intent handled by photoPickerLauncher.
        PlPhotoPicker.from()
                .pickMode(1)
                .needCamera(false)
                .maxCount(1)
                .setExcludeGif(true)
                .sizeLimit(330, 5000, 330, 5000)
                .ext(KEY_ADVISOR, advisor)
                .ext(KEY_LONG_IMAGE, false)
                .startForResult(getContext(), photoPickerLauncher);
    }

    // Update long image
    @Override
    public void onUpdateLongImage(int position, ProductAdvisor advisor) {
        AdvisorUTTrackHelper.clickUpdateImage(isSearchHost(), "long");
        // Same picker setup as onUpdateImage, except KEY_LONG_IMAGE is true, which routes the
        // result to the long-image update.
        PlPhotoPicker.from()
                .pickMode(1)
                .needCamera(false)
                .maxCount(1)
                .setExcludeGif(true)
                .sizeLimit(330, 5000, 330, 5000)
                .ext(KEY_ADVISOR, advisor)
                .ext(KEY_LONG_IMAGE, true)
                .startForResult(getContext(), photoPickerLauncher);
    }

    // Update recommend img
    @Override
    public void onRecommendationImage(int position, ProductAdvisor product) {
        AdvisorUTTrackHelper.clickUpdateImage(isSearchHost(), "recommend_white");
        Context context = getContext();
        // No context means the fragment is detached, so no dialog is shown; the click has already
        // been tracked above.
        if (context == null) {
            return;
        }
        RecommendationDialog dialog = new RecommendationDialog(context, isSearchHost(), product,
                new RecommendationDialog.OnUseRecommendationListener() {
            @Override
            public void onUsedRecommendation(ProductAdvisor product) {
                // The advisor returned by the dialog replaces the existing one in the view model's
                // list.
                viewModel.replaceAdvisor(product);
            }
        });
        dialog.show();
    }

    // endregion

    // region : Product Click

    @Override
    public void onProductClick(int position, ProductAdvisor advisor) {
        // Tracked before the activity check, so a click on a detached fragment is still counted.
        AdvisorUTTrackHelper.clickProductItem(isSearchHost());
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // 缺少视频提示
        if ("missingVideo".equals(tabModel.key) && !a.a()) {
            // On the missingVideo tab, when the check above fails, a reminder dialog is shown and
            // the editor is not opened.
            new RemindBottomDialog.Builder(activity)
                    .setTitle(R.string.add_product_advisor_missing_video_remind_title)
                    .setContent(R.string.add_product_advisor_missing_video_remind_content)
                    .setPositiveText(R.string.close)
                    .show();
            return;
        }
        UTTrackUtil.updateNextPageProperties(
                d.l,
                null);
        // Launched through editProductLauncher, so a RESULT_OK return triggers
        // notifyProductDataChange. The product id is passed as a string.
        Dragon.navigation(activity,
                        NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/product/editProduct"))
                .setLauncher(editProductLauncher)
                .thenExtra()
                .putString("id", String.valueOf(advisor.id))
                .putString("type", "normal")
                .putString("original_page", getActivityUTPageName())
                .start();
    }

    // endregion
}
