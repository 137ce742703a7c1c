/*
 * Screen for reviewing and creating a search ad campaign. onCreate creates the presenter and loads
 * campaign details. The first successful load with a campaign creates a CreateAdAdapter with
 * currency and number formats; later loads only resubmit the list. Changing products opens a
 * picker for a result, which the presenter turns into a new list through changeProducts. Changing
 * the ad group opens a radio dialog, calls the presenter, and updates the first ad row in
 * changeAdGroupSuccess. Continue sends campaignInfo to editCampaign. createSuccess then goes to
 * top-up in the welcome flow, or to a success page otherwise, and finishes.
 */
package com.global.seller.center.business.ads.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.AdGroup;
import com.global.seller.center.business.ads.data.model.AdInfo;
import com.global.seller.center.business.ads.data.model.AdsCampaignInfo;
import com.global.seller.center.business.ads.data.model.AdsSaveResult;
import com.global.seller.center.business.ads.data.model.AdsSelectProductModel;
import com.global.seller.center.business.ads.data.model.Product;
import com.global.seller.center.business.ads.data.model.resp.ChangeAdGroupResp;
import com.global.seller.center.business.ads.databinding.AdsActivityCreateAdBinding;
import com.global.seller.center.business.ads.presenter.CreateAdActivityPresenter;
import com.global.seller.center.business.ads.view.adapter.CreateAdAdapter;
import com.global.seller.center.business.ads.view.dialog.RadioBottomDialog;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.globalui.tooltip.TooltipPopup;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.ViewBindingCompatActivity;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.global.seller.center.router.api.InternalURLSpan;
import com.google.android.material.internal.ToolbarUtils;
import com.microsoft.clarity.aj.AppUriConfig;
import com.sc.lazada.R;
import com.microsoft.clarity.g9.a;
import com.microsoft.clarity.gf.ToastHelper;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Acts as both the adapter's click listener and the presenter's view; campaignInfo is the shared
 * state that most handlers check for null.
 */
public class CreateAdActivity extends ViewBindingCompatActivity<AdsActivityCreateAdBinding>  implements CreateAdAdapter.OnClickListener,
        CreateAdActivityPresenter.IView {

    /**
     * Matched in onActivityResult to recognise the product picker's result.
     */
    public static final int REQUEST_SELECT_PRODUCT = 100;
    /**
     * The Campaign info.
     */
    public AdsCampaignInfo campaignInfo;
    /**
     * Taken from the campaign only when the adapter is first created, then passed to a.b when
     * Continue is tapped.
     */
    public long dailyBudget;

    public CreateAdActivityPresenter presenter;
    /**
     * Read from the "key_welcome_flow" extra, defaulting to false. It picks the button label and
     * where createSuccess goes next.
     */
    public boolean welcomeFlow;
    /**
     * Set once a product selection comes back with RESULT_OK; nothing shown here resets it.
     */
    public boolean productsChanged;

    @Override
    public String getUTPageName() {
        return "Page_Ads_Create";
    }

    @Override
    public String getUTSpm() {
        return a.l;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(AdsActivityCreateAdBinding.inflate(getLayoutInflater()));
        setSupportActionBar(binding.toolbar);
        presenter = new CreateAdActivityPresenter(this);
        presenter.loadCampaignDetail();
        // The error state's action reloads the same campaign detail.
        binding.stateView.setOnStateClickListener(new StateView.OnStateClickListener() {
            @Override
            public void onStateActionClick(View stateView, int viewClickId) {
                presenter.loadCampaignDetail();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The label depends on welcomeFlow: "continue" in the welcome flow, "create" otherwise.
        if (welcomeFlow) {
            binding.continueButton.setText(R.string.ads_continue);
        } else {
            binding.continueButton.setText(R.string.ads_create);
        }
        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a campaign detail has loaded.
                if (campaignInfo == null) {
                    return;
                }
                a.b(dailyBudget, productsChanged, campaignInfo);
                presenter.editCampaign(campaignInfo);
            }
        });
    }

    @Override
    public void handleIntent(Intent intent, @Nullable Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        welcomeFlow = intent.getBooleanExtra("key_welcome_flow", false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.ads_menu_create_ad, menu);
        return true;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_question) {
            // The tooltip anchor falls back from the item's action view, to the toolbar's view for
            // that menu item, to the toolbar itself, so the popup always has an anchor.
            View itemView = item.getActionView();
            if (itemView == null) {
                itemView = ToolbarUtils.getActionMenuItemView(binding.toolbar, item.getItemId());
            }
            if (itemView == null) {
                itemView = binding.toolbar;
            }
            // The message is the first tip text followed by a clickable part carrying an
            // InternalURLSpan; the popup can be dismissed.
            SpannableStringBuilder tooltip = com.microsoft.clarity.xe.b.D3(getString(R.string.ads_tip_create_ad_part1))
                    .f(getString(R.string.ads_tip_create_ad_part_click),
                            new InternalURLSpan(com.microsoft.clarity.e9.a.a(), true)).k2();
            new TooltipPopup.Builder(itemView).setMovementMethod(com.microsoft.clarity.ye.a.getInstance()).setCancelable(true)
                    .setMessage(tooltip).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void updateAdapterList(ItemArray itemArray) {
        // Does nothing unless the layout is bound and a CreateAdAdapter is attached. Lists sent
        // before the first successful load are dropped.
        if (binding == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = binding.recyclerView.getAdapter();
        if (adapter instanceof CreateAdAdapter) {
            ((CreateAdAdapter) adapter).submitList(itemArray);
        }
    }

    @Override
    public void getDetailSuccess(final AdsCampaignInfo campaignInfo, ItemArray itemArray) {
        binding.stateView.hide();
        this.campaignInfo = campaignInfo;
        // The adapter is built only once, on the first success with a non-null campaign. The
        // currency format puts the currency before the number: with "USD", 1234.5 shows as "USD
        // 1,234.5". The number format shows 12345 as "12,345".
        if (binding.recyclerView.getAdapter() == null && campaignInfo != null) {
            dailyBudget = campaignInfo.dailyBudget;
            DecimalFormat currencyFormat = new DecimalFormat(String.format("%s #,###.##", campaignInfo.currency));
            DecimalFormat numberFormat = new DecimalFormat("#,###");
            CreateAdAdapter adapter = new CreateAdAdapter(currencyFormat, numberFormat, this);
            binding.recyclerView.setAdapter(adapter);
        }
        // Runs on every success, so a reload refreshes an existing adapter without rebuilding it.
        updateAdapterList(itemArray);
    }

    @Override
    public void getDetailError(String error) {
        ToastHelper.showToast(this, error);
        // Shows the error state, whose action retries the load.
        binding.stateView.showError();
    }

    @Override
    public void clickChange() {
        if (campaignInfo == null) {
            return;
        }
        AdsCampaignInfo.AdEntityBean adEntity = campaignInfo.adEntity;
        // The entity id is an empty string when the campaign has no ad entity.
        String adEntityId= adEntity != null ? String.valueOf(adEntity.value) : "";
        //跳转选品页
        Dragon.navigation(this, NavUri.get()
                        .scheme(AppUriConfig.getScheme())
                        .host(AppUriConfig.getHost())
                        .path("/searchads/selectProduct"))
                .thenExtra()
                .putString("data_model", "com.global.seller.center.business.ads.data.model.AdsSelectProductModel")
                .putString("custom_item", "com.global.seller.center.business.ads.view.widget.AdsSelectProductItemView")
                .putBoolean("hide_item_select_box", false)
                .putBoolean("hide_select_line", false)
                .putBoolean("show_item_action", false)
                .putBoolean("could_pull_up_refresh", true)
                .putBoolean("could_pull_down_refresh", true)
                .putBoolean("hide_search_line", false)
                .putString("adEntityId", adEntityId)
                .putSerializable("selectedProduct", (Serializable) AdsSelectProductModel.convert2CommonProductData(campaignInfo.promotedProducts))
                .startForResult(REQUEST_SELECT_PRODUCT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so productsChanged stays unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SELECT_PRODUCT) {
            CreateAdAdapter adapter = (CreateAdAdapter) binding.recyclerView.getAdapter();
            if (adapter == null) {
                return;
            }
            // The presenter gets the adapter's current items and the returned intent, and answers
            // through changeProducts.
            productsChanged = true;
            presenter.handleSelectedProducts(adapter.getItems(), data);
        }
    }

    @Override
    public void changeProducts(List<Product> products, ItemArray itemArray) {
        if (campaignInfo != null) {
            // Replacing promotedProducts means the next picker launch starts from the new
            // selection.
            campaignInfo.promotedProducts = products;
        }
        updateAdapterList(itemArray);
    }

    @Override
    public void onAdGroupClick(final AdInfo item, int position) {
        // The dialog needs the entity's options list; without it the tap does nothing.
        if (campaignInfo == null || campaignInfo.adEntity == null || campaignInfo.adEntity.options == null) {
            return;
        }
        new RadioBottomDialog.RadioBottomDialogBuilder<AdGroup>(this)
                .setTitle(R.string.ads_ad_group)
                .setItemsWithSelection(campaignInfo.adEntity.options, item.adGroup)
                .setConfirmText(R.string.ads_done)
                .setListener(new RadioBottomDialog.OnItemSelectedListener<AdGroup>() {
                    @Override
                    public void onItemSelected(AdGroup value, int index) {
                        // The presenter is called only when a different option object is chosen.
                        // This is a reference comparison, and the campaign start time is passed
                        // along.
                        if (item.adGroup != value) {
                            presenter.changeAdGroup(value, campaignInfo.startAt);
                        }
                    }
                }).show();
    }

    @Override
    public void changeAdGroupSuccess(AdGroup value, ChangeAdGroupResp resp) {
        RecyclerView.Adapter<?> adapter = binding.recyclerView.getAdapter();
        if (!(adapter instanceof CreateAdAdapter)) {
            return;
        }
        // Only the first AdInfo row is updated, then the method returns. The campaign's name,
        // average cost per click and entity value are updated to match, so a later product change
        // sends the new entity id.
        List<TypeData> items = ((CreateAdAdapter) adapter).getItems();
        for (int i = 0; i < items.size(); i++) {
            TypeData data = items.get(i);
            if (data instanceof AdInfo) {
                AdInfo info = (AdInfo) data;
                info.adGroup = value;
                info.avgCpc = resp.avgCpc;
                if (campaignInfo != null) {
                    campaignInfo.campaignName = resp.campaignName;
                    campaignInfo.avgCpc = resp.avgCpc;
                    if (campaignInfo.adEntity != null) {
                        campaignInfo.adEntity.value = value.value;
                    }
                }
                // Redraws only the changed row.
                adapter.notifyItemChanged(i, null);
                return;
            }
        }
    }

    @Override
    public void changeAdGroupError(String error) {
        ToastHelper.showToast(this, error);
    }

    @Override
    public void createSuccess(AdsSaveResult saveResult, long dailyBudget) {
        a.g();
        // In the welcome flow it goes on to top-up with source 1, the daily budget and the save
        // result; otherwise it opens the created-success page with the save result.
        if (welcomeFlow) {
            Dragon.navigation(this, NavUri.get()
                            .scheme(AppUriConfig.getScheme())
                            .host(AppUriConfig.getHost())
                            .path("/searchads/topup"))
                    .thenExtra()
                    .putBoolean("key_welcome_flow", true)
                    .putInt("source", 1)
                    .putLong("dailyBudget", dailyBudget)
                    .putParcelable("key_ads_save_result", saveResult)
                    .start();
        } else {
            Dragon.navigation(this, NavUri.get()
                            .scheme(AppUriConfig.getScheme())
                            .host(AppUriConfig.getHost())
                            .path("/searchads/created/success"))
                    .thenExtra()
                    .putParcelable("key_ads_save_result", saveResult)
                    .start();
        }
        // Finishes in both cases, so going back does not return to this form.
        finish();
    }

    @Override
    public void createError(String error) {
        // Creation errors only show a toast; the form stays as it is for another try.
        ToastHelper.showToast(this, error);
    }
}
