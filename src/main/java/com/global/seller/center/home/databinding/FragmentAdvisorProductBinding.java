/*
 * Binds the views of one inflated layout into one object whose final fields hold the category and
 * time choosers, sort controls, product list and its header, pull-to-refresh container, search
 * bar, chart tip views and a nested binding for an included popup tip. Callers either use one of
 * the two inflate overloads, which both end in bind, or call bind on a view tree they already
 * have. bind resolves every child by id in a fixed order and calls the constructor only after all
 * of them are found, so a binding returned by bind holds no null view from a failed lookup.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.advisor.widget.AdvisorProductSearchBar;
import com.global.seller.center.home.advisor.widget.AdvisorSingleChooser;
import com.global.seller.center.home.HomeResources;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

/**
 * View binding for the fragment_advisor_product layout.
 */
public final class FragmentAdvisorProductBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns; bind casts the view it is given to
     * RelativeLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Same widget type as timeChooser; the two are told apart only by the id each was looked up
     * with.
     */
    @NonNull
    public final AdvisorSingleChooser categoryChooser;

    @NonNull
    public final HorizontalScrollView categoryChooserLayout;

    @NonNull
    public final LinearLayout chooseSortLayout;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final LinearLayout productListHead;

    @NonNull
    public final TextView productListHeadLastline;

    @NonNull
    public final TextView productListHeadName;

    @NonNull
    public final CoPullToRefreshView productListRefreshView;

    @NonNull
    public final AdvisorProductSearchBar productSearchView;

    @NonNull
    public final TextView sortTypeChooseTv;

    @NonNull
    public final AdvisorSingleChooser timeChooser;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final TextView chartTipTitle;

    @NonNull
    public final ImageView chartTipImg;

    /**
     * Nested binding rather than a View: bind finds the included tip view and passes it to
     * LayoutPopupTipBinding.bind, keeping the returned object here.
     */
    @NonNull
    public final LayoutPopupTipBinding tipWindow;

    public FragmentAdvisorProductBinding(@NonNull RelativeLayout rootView,
            @NonNull AdvisorSingleChooser categoryChooser,
            @NonNull HorizontalScrollView categoryChooserLayout,
            @NonNull LinearLayout chooseSortLayout, @NonNull RecyclerView productList,
            @NonNull LinearLayout productListHead,
            @NonNull TextView productListHeadLastline,
            @NonNull TextView productListHeadName,
            @NonNull CoPullToRefreshView productListRefreshView,
            @NonNull AdvisorProductSearchBar productSearchView,
            @NonNull TextView sortTypeChooseTv,
            @NonNull AdvisorSingleChooser timeChooser,
            @NonNull LinearLayout tipLayout, @NonNull TextView chartTipTitle,
            @NonNull ImageView chartTipImg, @NonNull LayoutPopupTipBinding tipWindow) {
        this.rootView = rootView;
        this.categoryChooser = categoryChooser;
        this.categoryChooserLayout = categoryChooserLayout;
        this.chooseSortLayout = chooseSortLayout;
        this.productList = productList;
        this.productListHead = productListHead;
        this.productListHeadLastline = productListHeadLastline;
        this.productListHeadName = productListHeadName;
        this.productListRefreshView = productListRefreshView;
        this.productSearchView = productSearchView;
        this.sortTypeChooseTv = sortTypeChooseTv;
        this.timeChooser = timeChooser;
        this.tipLayout = tipLayout;
        this.chartTipTitle = chartTipTitle;
        this.chartTipImg = chartTipImg;
        this.tipWindow = tipWindow;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdvisorProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached; the caller must add getRoot to a hierarchy later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdvisorProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout params suited to it;
        // attachToRoot is always false here, so the returned View is the layout's own root rather
        // than the parent, and attaching is done by hand below.
        View root = inflater.inflate(HomeResources.Layout2.fragment_advisor_product, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up fifteen children under rootView in the order below and builds the binding only when
     * every lookup succeeds.
     */
    @NonNull
    public static FragmentAdvisorProductBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing id is reported.
        int id;
        // A labeled block instead of nested ifs: any failed check breaks out to the code after the
        // block, where id still holds the failing id, because each step assigns id before
        // searching.
        missingId: {
            id = HomeResources.Id.advisor_product_category_chooser;
            // ViewBindings.findChildViewById searches the children of rootView and returns null
            // when nothing matches; its result is cast to the variable's type, so a view with the
            // right id but another class fails here with ClassCastException.
            AdvisorSingleChooser categoryChooser = ViewBindings.findChildViewById(rootView, id);
            if (categoryChooser == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_product_category_chooser_layout;
            HorizontalScrollView categoryChooserLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryChooserLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_product_choose_sort_layout;
            LinearLayout chooseSortLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseSortLayout == null) {
                break missingId;
            }

            // For example, if the first three lookups succeed and this one finds nothing, the
            // break leaves id equal to HomeResources.Id.advisor_product_list, and that is the id
            // named in the exception even if later ids are also absent.
            id = HomeResources.Id.advisor_product_list;
            RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
            if (productList == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_product_list_head;
            LinearLayout productListHead = ViewBindings.findChildViewById(rootView, id);
            if (productListHead == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_product_list_head_lastline;
            TextView productListHeadLastline = ViewBindings.findChildViewById(rootView, id);
            if (productListHeadLastline == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_product_list_head_name;
            TextView productListHeadName = ViewBindings.findChildViewById(rootView, id);
            if (productListHeadName == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_product_list_refresh_view;
            CoPullToRefreshView productListRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (productListRefreshView == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_product_search_view;
            AdvisorProductSearchBar productSearchView = ViewBindings.findChildViewById(rootView, id);
            if (productSearchView == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_product_sort_type_choose_tv;
            TextView sortTypeChooseTv = ViewBindings.findChildViewById(rootView, id);
            if (sortTypeChooseTv == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_product_time_chooser;
            AdvisorSingleChooser timeChooser = ViewBindings.findChildViewById(rootView, id);
            if (timeChooser == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_product_tip_layout;
            LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.dash_board_detail_chart_tip_title;
            TextView chartTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (chartTipTitle == null) {
                break missingId;
            }

            id = HomeResources.Id.product_advisor_chart_tip_img;
            ImageView chartTipImg = ViewBindings.findChildViewById(rootView, id);
            if (chartTipImg == null) {
                break missingId;
            }

            id = HomeResources.Id.product_page_tip_window;
            // Looked up as a plain View because only the nested binding built from it is kept.
            View tipWindow = ViewBindings.findChildViewById(rootView, id);
            if (tipWindow == null) {
                break missingId;
            }
            // The included layout is bound only after every outer lookup has passed, so all outer
            // ids are checked first.
            LayoutPopupTipBinding binding_tipWindow = LayoutPopupTipBinding.bind(tipWindow);

            return new FragmentAdvisorProductBinding((RelativeLayout) rootView, categoryChooser,
                    categoryChooserLayout, chooseSortLayout, productList, productListHead,
                    productListHeadLastline, productListHeadName, productListRefreshView,
                    productSearchView, sortTypeChooseTv, timeChooser, tipLayout, chartTipTitle,
                    chartTipImg, binding_tipWindow);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
