/*
 * Lists basket products in a scrolling list, numbers each row from a total the presenter reports,
 * and fetches further pages on demand. onViewCreated builds the adapter and finds the empty view.
 * onActivityCreated then asks the parent dialog's presenter for the first batch and switches
 * between the loading, empty and list states. Later batches come through the load-more hook, which
 * stores hasMore and totalCount before handing the rows over, so the row binder and hasMore() read
 * the newest values. Both data paths do nothing when getPresenter() yields null.
 */
package com.zalnotra.live.anchor.fragment.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.base.LazLoadingFragment;
import com.zalnotra.android.uikit.view.image.TUrlImageView;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.presenter.live.AnchorBasketPresenter;
import com.zalnotra.live.slimadapter.SlimAdapter;
import com.zalnotra.live.slimadapter.SlimAdapterEx;
import com.zalnotra.live.slimadapter.SlimInjector;
import com.zalnotra.live.slimadapter.ex.loadmore.SlimMoreLoader;
import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;
import com.microsoft.clarity.bv.a;

import java.util.List;

public class BasketProductPageFragment extends BasketViewFragment.BasketPageFragment {
    /**
     * Basis of the row numbers; it stays 0 until a load reports a total, and each successful load
     * overwrites it.
     */
    private int totalCount = 0;
    /**
     * Reported to the loader through hasMore(); it starts true and is replaced by every successful
     * initial or load-more result.
     */
    private boolean hasMore = true;

    private SlimAdapter adapter;
    private View emptyView;

    @Override
    public int getLayoutResId() {
        return com.sc.lazada.R.layout.fragment_basket_page;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(com.sc.lazada.R.id.emptyView);
        RecyclerView recyclerView = view.findViewById(com.sc.lazada.R.id.recyclerView);
        // A LinearLayoutManager with no orientation argument gives a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupRecyclerView(recyclerView);
    }

    private void setupRecyclerView(@NonNull RecyclerView recyclerView) {
        // Registers one row layout for ProductItem and adds the load-more hook; rows are bound by
        // the injector below each time the adapter binds a position.
        adapter = SlimAdapter.create(SlimAdapterEx.class)
                .register(com.sc.lazada.R.layout.item_live_basket_page, new SlimInjector<ProductItem>() {
                    @Override
                    public void onInject(ProductItem item, IViewInjector viewInjector, int position) {
                        // The title action also sets the price and stock views, so they are bound
                        // in the same pass. The chain goes on to set the index as totalCount -
                        // position: with totalCount 20, position 0 shows "20" and position 19
                        // shows "1".
                        viewInjector.with(com.sc.lazada.R.id.titleTextView, new IViewInjector.Action<TextView>() {
                                    @Override
                                    public void action(TextView textView) {
                                        textView.setText(item.getTitle(getActivity()));
                                        // Flash-sale rows show the flash-sale price and the
                                        // remaining stock, itemTotalStock - itemSoldCnt; for
                                        // example 50 in stock with 12 sold shows "38".
                                        if (item.isFlashSale()) {
                                            viewInjector
                                                    .visible(com.sc.lazada.R.id.leftTextView)
                                                    .visible(com.sc.lazada.R.id.leftCountTextView)
                                                    .visible(com.sc.lazada.R.id.leftPrefixTextView)
                                                    .text(com.sc.lazada.R.id.priceTextView, item.flashSaleInfo.itemDiscountPriceFormatted)
                                                    .text(com.sc.lazada.R.id.leftCountTextView, String.valueOf(item.flashSaleInfo.itemTotalStock - item.flashSaleInfo.itemSoldCnt));
                                        } else {
                                            // Rows are recycled, so a normal row must hide the
                                            // three stock views that a flash-sale row may have
                                            // made visible, and it also resets the price to the
                                            // normal discount price.
                                            viewInjector
                                                    .gone(com.sc.lazada.R.id.leftTextView)
                                                    .text(com.sc.lazada.R.id.priceTextView, item.discountPriceFormatted)
                                                    .gone(com.sc.lazada.R.id.leftPrefixTextView)
                                                    .gone(com.sc.lazada.R.id.leftCountTextView);
                                        }
                                    }
                                })
                                // Items are numbered counting down from the total count
                                .text(com.sc.lazada.R.id.indexTextView, "" + (totalCount - position))
                                .with(com.sc.lazada.R.id.iconImageView, new IViewInjector.Action<TUrlImageView>() {
                            @Override
                            public void action(TUrlImageView imageView) {
                                imageView.setImageUrl(item.getImageUrl());
                            }
                        })
                                .with(com.sc.lazada.R.id.sendButton, new IViewInjector.Action() {
                                    @Override
                                    public void action(View view) {
                                        // Visibility is decided on every bind, so a row shows the
                                        // send button only if the session was live when it was
                                        // last bound. refresh() rebinds all rows after the live
                                        // state changes.
                                        final AnchorBasketPresenter presenter = getPresenter();
                                        if (presenter == null || !presenter.isLiving()) {
                                            view.setVisibility(View.GONE);
                                        } else {
                                            view.setVisibility(View.VISIBLE);
                                            view.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // The presenter is looked up again at click time
                                                    // rather than captured, so a click after the page
                                                    // has lost its parent dialog sends nothing.
                                                    AnchorBasketPresenter p = getPresenter();
                                                    if (p != null) {
                                                        p.sendProduct(item);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                })
                .enableLoadMore(new SlimMoreLoader(getActivity(), new a(getActivity())) {
                    @Override
                    public void loadMore(final LoadMoreCallback callback) {
                        // Without a presenter nothing is requested and the callback is not
                        // invoked.
                        AnchorBasketPresenter presenter = getPresenter();
                        if (presenter != null) {
                            presenter.loadMore(new AnchorBasketPresenter.OnProductDataLoadedListener() {
                                @Override
                                public void onProductLoaded(List<ProductItem> datas, boolean hasMore, int totalCount) {
                                    // Both fields are set before onData so that hasMore() and the
                                    // rows bound for the new data see the updated values.
                                    BasketProductPageFragment.this.hasMore = hasMore;
                                    BasketProductPageFragment.this.totalCount = totalCount;
                                    callback.onData(datas);
                                }

                                @Override
                                public void onLoadFailure() {
                                    // On failure hasMore keeps its last value, so the loader can
                                    // still ask again.
                                    callback.showError();
                                }
                            });
                        }
                    }

                    @Override
                    public boolean hasMore() {
                        return hasMore;
                    }
                })
                .attachTo(recyclerView);
    }

    /**
     * Rebinding every row re-checks presenter.isLiving() for the send buttons; before
     * onViewCreated there is no adapter and the call does nothing.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onViewCreated runs before onActivityCreated, so adapter and emptyView are already set
        // when the listener below fires.
        AnchorBasketPresenter presenter = getPresenter();
        if (presenter != null) {
            // The loading view is shown first; exactly one of the END or FAIL states below
            // replaces it.
            setLoadingState(LazLoadingFragment.LoadingState.LOADING_STATE);
            presenter.initData(new AnchorBasketPresenter.OnProductDataLoadedListener() {
                @Override
                public void onProductLoaded(List<ProductItem> datas, boolean hasMore, int totalCount) {
                    BasketProductPageFragment.this.totalCount = totalCount;
                    BasketProductPageFragment.this.hasMore = hasMore;
                    setLoadingState(LazLoadingFragment.LoadingState.END_STATE);
                    // An empty first batch shows the empty view and leaves the adapter as it is. A
                    // non-empty batch hides the empty view and replaces the adapter's data.
                    if (datas.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        adapter.updateData(datas);
                    }
                }

                @Override
                public void onLoadFailure() {
                    // On failure the empty view and list are left unchanged and only the loading
                    // state changes.
                    setLoadingState(LazLoadingFragment.LoadingState.FAIL_STATE);
                }
            });
        }
    }
}
