/*
 * Shared base for the product-picking screens. It fixes the orientation from an intent flag and
 * creates a ProductLoaderPresenterImpl bound to itself. It then passes that presenter's state
 * through the saved-instance bundle in both directions. It also hides the soft keyboard when a
 * touch lands outside the focused text input, switching the search field's cursor on or off to
 * match. Subclasses assign searchInput and countText and override the empty view callbacks. The
 * extra keys declared here are used by the subclasses' factory methods and result intents.
 */
package com.zalnotra.live.anchor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalnotra.core.view.FontTextInputEditText;
import com.zalnotra.live.anchor.base.view.MVPBaseActivity;
import com.zalnotra.live.anchor.model.ProductCategoryItem;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.presenter.product.IProductLoaderPresenter;
import com.zalnotra.live.anchor.presenter.product.ProductLoaderPresenterImpl;
import com.zalnotra.live.anchor.view.product.IProductLoaderView;

import java.util.ArrayList;
import java.util.List;

public class ProductBaseActivity extends MVPBaseActivity implements IProductLoaderView {
    public static final String EXTRA_FROM_LIVE_MODULE = "KEY_FROM_LIVE_MODULE";
    public static final String EXTRA_PRODUCT_SELECTED_SET = "KEY_PRODUCT_SELECTED_SET";
    public static final String EXTRA_PRODUCT_SELECTED_SET_STR = "KEY_PRODUCT_SELECTED_SET_STR";
    public static final String EXTRA_PRODUCT_OK_BUTTON_NAME = "KEY_PRODUCT_OK_BUTTON_NAME";
    public static final String EXTRA_MAX_COUNT = "KEY_MAX_COUNT";
    public static final String EXTRA_ORIENTATION_LANDSCAPE = "KEY_ORIENTATION_LANDSCAPE";
    public static final String EXTRA_LIVE_UUID = "KEY_LIVEUUID";

    public FontTextInputEditText searchInput;
    public TextView countText;
    public IProductLoaderPresenter presenter;

    /**
     * Reads the list that result intents put under EXTRA_PRODUCT_SELECTED_SET. It yields null when
     * a result used the JSON string key instead, as ProductSelectorActivity does for callers that
     * are not the live module.
     */
    public static List<ProductItem> getSelectedProducts(Intent data) {
        return data.getParcelableArrayListExtra(EXTRA_PRODUCT_SELECTED_SET);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCategoriesLoaded(List<ProductCategoryItem> categoryItems) {
    }

    @Override
    public void onLoadCategoriesFaild() {
    }

    @Override
    public void onUpdateCurrentCount(int total, int count) {

    }

    @Override
    public void onResult(ArrayList<ProductItem> items) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event always goes on to super, so the touch still
        // reaches its target whether or not the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focusView = getCurrentFocus();
            // isShouldHideKeyboard returns true only for a non-null focusView, so the
            // getWindowToken call never sees null.
            if (isShouldHideKeyboard(focusView, ev)) {
                hideKeyboard(focusView.getWindowToken());
            } else {
                if (searchInput != null) {
                    searchInput.setCursorVisible(true);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * With a null token it returns false and leaves the cursor alone. Otherwise it hides the
     * cursor and asks the input method service to close the keyboard; flag 2 is
     * InputMethodManager.HIDE_NOT_ALWAYS.
     */
    public boolean hideKeyboard(IBinder token) {
        if (token != null) {
            if (searchInput != null) {
                searchInput.setCursorVisible(false);
            }
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return im.hideSoftInputFromWindow(token, 2);
        }
        return false;
    }

    /**
     * Compares the view's window rectangle with the touch point; edges are exclusive. Example: a
     * field at left 40, top 200, width 300, height 60 gives the box x 40..340, y 200..260. A tap
     * at (100,230) keeps the keyboard, while taps at (100,300) or exactly x 40 hide it. A null
     * focus or any other view type returns false, so the keyboard stays.
     */
    public final boolean isShouldHideKeyboard(View view, MotionEvent ev) {
        if (view != null && (view instanceof FontTextInputEditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_ORIENTATION_LANDSCAPE, false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The presenter must exist before it restores state and before subclass onCreate bodies,
        // which run after super.onCreate returns, call presenter.init. On a first launch
        // savedInstanceState is null and is passed through unchanged.
        initPresenter();
        presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Pairs with the restore call in onCreate, so the presenter's state survives activity
        // recreation.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public IProductLoaderPresenter getPresenter() {
        return presenter;
    }

    public final void initPresenter() {
        presenter = new ProductLoaderPresenterImpl(this);
    }

    /**
     * Both names are null here; each concrete subclass returns its own page name.
     */
    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getPageSpmB() {
        return null;
    }
}
