/*
 * Keyword search screen for picking products. It keeps the latest typed text and runs a presenter
 * search when the search button, the keyboard search action or Enter is used. Results go into the
 * presenter's first adapter and into every ProductSelectorPageFragment. A single fragment sits in
 * R.id.content; it is made for a synthetic "search" category with id -1 unless one survived
 * recreation. Back and toolbar navigation both call the presenter's doneSelection, and onResult
 * returns the items it receives as RESULT_OK and finishes.
 */
package com.zalnotra.live.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalnotra.android.base.LazToolbar;
import com.zalnotra.core.view.FontTextInputEditText;
import com.zalnotra.live.anchor.fragment.ProductSelectorPageFragment;
import com.zalnotra.live.anchor.model.ProductCategoryItem;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.presenter.product.IProductLoaderPresenter;
import com.zalnotra.live.slimadapter.SlimAdapter;
import com.microsoft.clarity.ba0.h;
import com.sc.lazada.R;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchActivity extends ProductBaseActivity {

    public String searchKeyword;
    public ProductSelectorPageFragment selectorFragment;

    /**
     * No OK button label is stored, unlike ProductSelectorActivity. selectedProducts and liveUuid
     * may be null and are stored as given.
     */
    public static Intent createIntent(@NonNull Context context, @Nullable ArrayList<ProductItem> selectedProducts,
                                      @Nullable String liveUuid,
                                      int maxCount, @NonNull boolean isLandscape) {
        Intent data = new Intent(context, ProductSearchActivity.class);
        data.putExtra(EXTRA_PRODUCT_SELECTED_SET, selectedProducts);
        data.putExtra(EXTRA_LIVE_UUID, liveUuid);
        data.putExtra(EXTRA_MAX_COUNT, maxCount);
        data.putExtra(EXTRA_ORIENTATION_LANDSCAPE, isLandscape);
        return data;
    }

    @Override
    public String getPageName() {
        return "lazlive_anchor_product_search";
    }

    @Override
    public String getPageSpmB() {
        return "lazlive_anchor_product_search";
    }

    /**
     * super.onCreate has already created the presenter, so initView can hand it the search
     * category before presenter.init runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_Lazada_Material2);
        setContentView(R.layout.activity_select_product_search);
        initView();

        presenter.init(this);
    }

    public final void initView() {
        LazToolbar toolbar = (LazToolbar) findViewById(R.id.toolbar);
        // This local toolbar shadows the inherited toolbar field, so the field is left untouched
        // by this setup.
        toolbar.initToolbar(this, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().doneSelection();
            }
        });
        toolbar.updateNavStyle();
        countText = (TextView) findViewById(R.id.totalTextView);
        findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchProducts();
            }
        });
        searchInput = (FontTextInputEditText) findViewById(R.id.searchText);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Holds the full current text after every edit; it stays null until the user
                // types, and searchProducts passes it on as is.
                searchKeyword = s.toString();
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null for plain IME actions, which is why the Enter check tests it
                // first; either trigger starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || ((event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {

                    searchProducts();
                    // Uses the decor view's token, so the keyboard is hidden regardless of which
                    // view holds focus.
                    hideKeyboard(getWindow().getDecorView().getWindowToken());
                    return true;
                }
                return false;
            }
        });

        // After recreation the fragment manager restores the fragment into R.id.content and it is
        // reused. In that case setCategoryItem is skipped, and the presenter has only what
        // onRestoreInstanceState gave it.
        selectorFragment = (ProductSelectorPageFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (selectorFragment == null) {
            ProductCategoryItem item = new ProductCategoryItem();
            item.name = "search";
            item.id = -1L;
            presenter.setCategoryItem(item);
            selectorFragment = ProductSelectorPageFragment.newInstance(item);
        }
        // The replace runs in both branches, putting back the same instance when one was found.
        // commitAllowingStateLoss lets the commit go through even after state was saved, but such
        // a transaction is lost if the activity is then killed.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.content, selectorFragment, "ProductSearchFragment");
        t.commitAllowingStateLoss();
    }

    /**
     * Shows loading first; each of the three callbacks dismisses it, so every outcome clears the
     * loading indicator.
     */
    public final void searchProducts() {
        onShowLoading();
        getPresenter().search(searchKeyword, new IProductLoaderPresenter.OnLoadedProducts() {
            @Override
            public void onLoaded(List<ProductItem> products, boolean hasMore) {
                onDismissLoading();
                // With no registered adapters the products are dropped after loading is dismissed.
                // Otherwise only the first adapter gets the data, and every selector page fragment
                // is also given the products and the hasMore flag.
                if (getPresenter().getAdapters().size() > 0) {
                    SlimAdapter fragment = getPresenter().getAdapters().get(0);
                    fragment.updateData(products);
                    List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                    if (fragmentList != null && fragmentList.size() > 0) {
                        for (Fragment f : fragmentList) {
                            if (f instanceof ProductSelectorPageFragment) {
                                ((ProductSelectorPageFragment) f).showProducts(products, hasMore);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError() {
                onDismissLoading();
                h.b(ProductSearchActivity.this, "Please try again");
            }

            @Override
            public void doNothing() {
                onDismissLoading();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent to doneSelection instead of finishing directly, so the screen
        // closes only through onResult.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getPresenter().doneSelection();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResult(ArrayList<ProductItem> items) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_PRODUCT_SELECTED_SET, items);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Example: total 3 and count 10 show "3/10"; a count of 0 or less shows just "3".
     */
    @Override
    public void onUpdateCurrentCount(int total, int count) {
        if (count > 0) {
            countText.setText(String.format("%d/%d", total, count));
        } else {
            countText.setText("" + total);
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onCategoriesLoaded(List<ProductCategoryItem> categoryItems) {
    }

    @Override
    public void onLoadCategoriesFaild() {
    }
}
