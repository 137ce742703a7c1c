/*
 * Category-tabbed product picker. On creation it wires the toolbar, tabs, pager, count label and
 * OK button. It then initialises the inherited presenter, loads categories for the live UUID and
 * builds a search presenter limited by the presenter's max count. Loaded categories become a pager
 * adapter linked to the tabs. The search menu item hands the current selection to the search
 * presenter, which also receives forwarded activity results. The OK button calls doneSelection,
 * and onResult returns the items as a parcelable list or as a JSON string, depending on
 * isFromLive.
 */
package com.zalnotra.live.anchor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.zalnotra.android.base.LazToolbar;
import com.zalnotra.core.view.FontTabLayout;
import com.zalnotra.live.anchor.adapter.ProductSelectorPagerAdapter;
import com.zalnotra.live.anchor.model.ProductCategoryItem;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.presenter.product.IProductSearchPresenter;
import com.zalnotra.live.anchor.view.product.IProductSelectorResultView;
import com.microsoft.clarity.ba0.h;
import com.sc.lazada.R;
import com.microsoft.clarity.yu.a;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectorActivity extends ProductBaseActivity implements IProductSelectorResultView {
    public TextView okButton;

    /**
     * The label travels to onCreate, which applies it only when it is non-empty; otherwise the
     * layout's own text remains.
     */
    public static Intent createIntentWithOkButton(@NonNull Context context, @Nullable ArrayList<ProductItem> selectedProducts,
                                                  @Nullable String liveUuid,
                                                  int maxCount, @NonNull String okButtonName, @NonNull boolean isLandspace) {
        Intent data = new Intent(context, ProductSelectorActivity.class);
        data.putExtra(EXTRA_PRODUCT_SELECTED_SET, selectedProducts);
        data.putExtra(EXTRA_PRODUCT_OK_BUTTON_NAME, okButtonName);
        data.putExtra(EXTRA_LIVE_UUID, liveUuid);
        data.putExtra(EXTRA_MAX_COUNT, maxCount);
        data.putExtra(EXTRA_ORIENTATION_LANDSCAPE, isLandspace);
        return data;
    }

    public static Intent createIntent(@NonNull Context context, @Nullable ArrayList<ProductItem> selectedProducts,
                                      @Nullable String liveUuid,
                                      int maxCount, @NonNull boolean isLandspace) {
        // Defaults the label to the live_product_selector_ok_button string.
        return createIntentWithOkButton(context, selectedProducts, liveUuid, maxCount, context.getString(R.string.live_product_selector_ok_button), isLandspace);
    }

    @Override
    public String getPageName() {
        return "lazlive_anchor_product";
    }

    @Override
    public String getPageSpmB() {
        return "lazlive_anchor_product";
    }

    public FontTabLayout tabLayout;
    public ViewPager viewPager;
    @Nullable
    public ProductSelectorPagerAdapter pagerAdapter;
    @Nullable
    public IProductSearchPresenter searchPresenter;

    public final void initViews() {
        // Assigns the inherited toolbar field, whereas ProductSearchActivity sets up a local
        // variable.
        toolbar = (LazToolbar) findViewById(R.id.toolbar);
        toolbar.initSearchToolBar(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation finishes without calling doneSelection, so unless a result was set
                // earlier the caller receives RESULT_CANCELED.
                ProductSelectorActivity.this.finish();
            }
        });
        toolbar.setTitle(R.string.live_product_selector_title);
        toolbar.updateNavStyle();
        tabLayout = (FontTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        countText = (TextView) findViewById(R.id.totalTextView);
        okButton = (TextView) findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().doneSelection();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers any result delivered before onCreate assigns searchPresenter.
        if (searchPresenter != null) {
            searchPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_Lazada_Material2);
        setContentView(R.layout.activity_product_selector);
        initViews();
        String okBtnName = getIntent().getStringExtra(EXTRA_PRODUCT_OK_BUTTON_NAME);
        String liveUuid = getIntent().getStringExtra(EXTRA_LIVE_UUID);
        if (!TextUtils.isEmpty(okBtnName)) {
            okButton.setText(okBtnName);
        }
        // Order matters: init comes before loadCategories, and the search presenter is built last
        // because it reads getMaxCount from the initialised presenter.
        getPresenter().init(this);
        getPresenter().loadCategories(liveUuid);
        searchPresenter = new a(this, getPresenter().getMaxCount());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int menuId = item.getItemId();
        if (menuId == R.id.laz_ui_item_search) {
            // Hands over the current selection and live UUID before searching, so the search
            // starts from the picker's present state.
            searchPresenter.setItems(getPresenter().getSelectedItems(), getPresenter().getLiveUuid());
            searchPresenter.search();
            return true;
        }
        return super.onMenuItemClick(item);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onUpdateCurrentCount(int total, int count) {
        // Example: total 3 and count 10 show "3/10"; a count of 0 or less shows just "3".
        if (count > 0) {
            countText.setText(String.format("%d/%d", total, count));
        } else {
            countText.setText("" + total);
        }
    }

    @Override
    public void onShowProduct(List<ProductItem> products, boolean hasMore) {
        // Products are forwarded only once categories have produced a pager adapter; any that
        // arrive earlier are dropped.
        if (pagerAdapter != null) {
            getPresenter().setItems(products);
        }
    }

    @Override
    public void onCategoriesLoaded(List<ProductCategoryItem> categoryItems) {
        // A null list leaves the pager without an adapter; load failures go through
        // onLoadCategoriesFaild instead.
        if (categoryItems == null) {
            return;
        }
        pagerAdapter = new ProductSelectorPagerAdapter(getSupportFragmentManager(), categoryItems);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With zero or one category the tab strip is hidden, since a single tab offers no choice.
        if (categoryItems.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadCategoriesFaild() {
        h.b(this, getString(R.string.live_anchor_load_categories_fail));
    }

    @Override
    public void onResult(ArrayList<ProductItem> items) {
        Intent data = new Intent();
        // Live-module callers get parcelables, which ProductBaseActivity.getSelectedProducts can
        // read. Other callers get a fastjson string under EXTRA_PRODUCT_SELECTED_SET_STR, for
        // which that helper returns null.
        if (this.getPresenter().isFromLive()) {
            data.putParcelableArrayListExtra(EXTRA_PRODUCT_SELECTED_SET, items);
        } else {
            data.putExtra(EXTRA_PRODUCT_SELECTED_SET_STR, JSON.toJSONString(items));
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
