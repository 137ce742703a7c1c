/*
 * Shows one category's products as a selectable, paged list. The activity is captured in onAttach
 * and supplies the presenter. onViewCreated builds the adapter and registers it with that
 * presenter, and onActivityCreated then reads the category from the arguments and starts the first
 * load. Results arrive through OnLoadedProducts callbacks, which switch the loading state, toggle
 * the empty view and pass data to the adapter. The hasMore flag those callbacks store tells the
 * load-more footer whether to ask for another page.
 */
package com.zalnotra.live.anchor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.base.LazLoadingFragment;
import com.zalnotra.live.anchor.ProductBaseActivity;
import com.zalnotra.live.anchor.base.view.MVPBaseLoadingFragment;
import com.zalnotra.live.anchor.model.ProductCategoryItem;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.presenter.product.IProductLoaderPresenter;
import com.zalnotra.live.slimadapter.SlimAdapter;
import com.zalnotra.live.slimadapter.SlimAdapterEx;
import com.zalnotra.live.slimadapter.ex.loadmore.SlimMoreLoader;
import com.microsoft.clarity.bv.a;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class ProductSelectorPageFragment extends MVPBaseLoadingFragment {

    public SlimAdapter adapter;
    public ProductBaseActivity activity;
    public ViewStub emptyView;
    public ProductCategoryItem category;
    /**
     * Set to true in onCreate so the first load-more check asks for a page; each loaded response
     * then overwrites it.
     */
    public boolean hasMore;

    /**
     * The category is stored under the simple name of its runtime class, and onActivityCreated
     * reads it back under ProductCategoryItem's simple name, so the keys match only when the
     * object is exactly that class.
     */
    public static ProductSelectorPageFragment newInstance(ProductCategoryItem category) {
        ProductSelectorPageFragment fragment = new ProductSelectorPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(category.getClass().getSimpleName(), category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return com.sc.lazada.R.layout.fragment_live_product_selector_page;
    }

    /**
     * Returns null before onAttach and after onDetach, because the presenter comes only from the
     * attached activity.
     */
    public final IProductLoaderPresenter getPresenter() {
        if (activity == null) {
            return null;
        }
        return activity.getPresenter();
    }

    public final void setupAdapter(RecyclerView recyclerView) {
        // Month/day with 24-hour time, shared by every row through ProductItemInjector.
        DateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm");
        adapter = SlimAdapter.create(SlimAdapterEx.class)
                .register(com.sc.lazada.R.layout.item_live_product_selector_page, new ProductItemInjector(this, dateFormat))
                .enableLoadMore(new SlimMoreLoader(getActivity(), new a(getActivity())) {

                    @Override
                    public void loadMore(final SlimMoreLoader.LoadMoreCallback callback) {
                        // The load-more footer calls this for the next page; if there is no
                        // presenter, it returns without calling the callback.
                        final IProductLoaderPresenter presenter = getPresenter();
                        if (presenter == null) {
                            return;
                        }
                        presenter.loadMore(category, new IProductLoaderPresenter.OnLoadedProducts() {
                            @Override
                            public void onLoaded(List<ProductItem> data,
                                                 boolean hasMore) {
                                // Stored before the data is handed over, so hasMore() below
                                // reflects this page when the footer next checks.
                                ProductSelectorPageFragment.this.hasMore = hasMore;
                                callback.onData(data);
                            }

                            @Override
                            public void doNothing() {
                            }

                            @Override
                            public void onError() {
                                callback.showError();
                            }
                        });

                    }

                    @Override
                    public boolean hasMore() {
                        return hasMore;
                    }
                })
                .attachTo(recyclerView);
        // Called from onViewCreated, which runs after onAttach has set the activity, so the
        // presenter comes from that activity.
        IProductLoaderPresenter presenter = getPresenter();
        presenter.addAdapter(adapter);
    }

    @Override
    public boolean isAddLoadingView() {
        return true;
    }

    /**
     * Replaces the list and sets the empty stub's visibility directly; unlike loadProducts, it
     * neither inflates the stub nor changes the loading state.
     */
    public void showProducts(List<ProductItem> data, boolean hasMore) {
        this.hasMore = hasMore;
        if (data.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter.updateData(data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        category = getArguments().getParcelable(ProductCategoryItem.class.getSimpleName());
        // The loading view is shown before the request, and the callbacks in loadProducts move it
        // to the end or fail state.
        setLoadingState(LazLoadingFragment.LoadingState.LOADING_STATE);
        loadProducts();
    }

    public final void loadProducts() {
        IProductLoaderPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.initLoad(category, new IProductLoaderPresenter.OnLoadedProducts() {
                @Override
                public void onLoaded(List<ProductItem> data, boolean hasMore) {
                    setHasMore(ProductSelectorPageFragment.this, hasMore);
                    setLoadingState(LazLoadingFragment.LoadingState.END_STATE);
                    // An empty first page inflates the empty-view stub and shows it; otherwise the
                    // stub is hidden and the adapter receives the data.
                    if (data.size() == 0) {
                        emptyViewOf(ProductSelectorPageFragment.this).inflate().setVisibility(View.VISIBLE);
                    } else {
                        emptyViewOf(ProductSelectorPageFragment.this).setVisibility(View.GONE);
                        adapter.updateData(data);
                    }
                }

                @Override
                public void doNothing() {
                    // Ends loading without touching the list or the empty view.
                    setLoadingState(LazLoadingFragment.LoadingState.END_STATE);
                }

                @Override
                public void onError() {
                    setLoadingState(LazLoadingFragment.LoadingState.FAIL_STATE);
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a ProductBaseActivity; any other host throws
        // ClassCastException here.
        activity = (ProductBaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasMore = true;
    }

    @Override
    public void onDetach() {
        // With the activity dropped, getPresenter returns null, so later loads and row bindings do
        // nothing.
        activity = null;
        super.onDetach();
    }

    @Override
    public void reTry(View view) {
        super.reTry(view);
        // Repeats the first load from the start, with the loading view shown again.
        setLoadingState(LazLoadingFragment.LoadingState.LOADING_STATE);
        loadProducts();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up before setupAdapter runs; the empty view starts as an uninflated ViewStub.
        emptyView = (ViewStub) view.findViewById(com.sc.lazada.R.id.emptyView);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.sc.lazada.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupAdapter(recyclerView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rebinds every row when the page becomes visible, so each check box reads the presenter's
        // selected items again.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * These static accessors expose the fragment's fields to other classes; setHasMore returns the
     * value it stored.
     */
    public static boolean hasMoreOf(ProductSelectorPageFragment fragment) {
        return fragment.hasMore;
    }

    public static boolean setHasMore(ProductSelectorPageFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
        return hasMore;
    }

    public static ViewStub emptyViewOf(ProductSelectorPageFragment fragment) {
        return fragment.emptyView;
    }

    public static SlimAdapter adapterOf(ProductSelectorPageFragment fragment) {
        return fragment.adapter;
    }

    public static IProductLoaderPresenter presenterOf(ProductSelectorPageFragment fragment) {
        return fragment.getPresenter();
    }

    public static ProductCategoryItem categoryOf(ProductSelectorPageFragment fragment) {
        return fragment.category;
    }
}
